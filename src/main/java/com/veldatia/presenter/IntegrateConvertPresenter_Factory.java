/*
 * Creates IntegrateConvertPresenter objects by calling the no-argument constructor and passing the
 * new object through the stored members injector. That injector sets the presenter's dependency
 * fields, and the same object comes back to the caller of get.
 */
package com.veldatia.presenter;

import dagger.MembersInjector;
import dagger.internal.Factory;
import dagger.internal.MembersInjectors;

public final class IntegrateConvertPresenter_Factory implements Factory<IntegrateConvertPresenter> {
    private final MembersInjector<IntegrateConvertPresenter> integrateConvertPresenterMembersInjector;

    public IntegrateConvertPresenter_Factory(MembersInjector<IntegrateConvertPresenter> integrateConvertPresenterMembersInjector) {
        this.integrateConvertPresenterMembersInjector = integrateConvertPresenterMembersInjector;
    }

    @Override
    public IntegrateConvertPresenter get() {
        // A new presenter is constructed on every call, so repeated get calls never return the
        // same object from this factory.
        return MembersInjectors.injectMembers(this.integrateConvertPresenterMembersInjector, new IntegrateConvertPresenter());
    }

    public static Factory<IntegrateConvertPresenter> create(MembersInjector<IntegrateConvertPresenter> integrateConvertPresenterMembersInjector) {
        return new IntegrateConvertPresenter_Factory(integrateConvertPresenterMembersInjector);
    }
}
