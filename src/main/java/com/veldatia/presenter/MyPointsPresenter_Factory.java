/*
 * Provides MyPointsPresenter objects by constructing each with its no-argument constructor and
 * passing it through the stored members injector. That injector fills the dependency fields before
 * the object is returned.
 */
package com.veldatia.presenter;

import dagger.MembersInjector;
import dagger.internal.Factory;
import dagger.internal.MembersInjectors;

public final class MyPointsPresenter_Factory implements Factory<MyPointsPresenter> {
    private final MembersInjector<MyPointsPresenter> myPointsPresenterMembersInjector;

    public MyPointsPresenter_Factory(MembersInjector<MyPointsPresenter> myPointsPresenterMembersInjector) {
        this.myPointsPresenterMembersInjector = myPointsPresenterMembersInjector;
    }

    @Override
    public MyPointsPresenter get() {
        // A new presenter is created on every get call, so this factory keeps no instance between
        // calls.
        return MembersInjectors.injectMembers(this.myPointsPresenterMembersInjector, new MyPointsPresenter());
    }

    public static Factory<MyPointsPresenter> create(MembersInjector<MyPointsPresenter> myPointsPresenterMembersInjector) {
        return new MyPointsPresenter_Factory(myPointsPresenterMembersInjector);
    }
}
