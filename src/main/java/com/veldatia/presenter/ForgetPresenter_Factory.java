/*
 * Hands out ForgetPresenter objects by building each one with the no-argument constructor and
 * passing it through the stored members injector. That injector fills its dependencies before the
 * object is returned.
 */
package com.veldatia.presenter;

import dagger.MembersInjector;
import dagger.internal.Factory;
import dagger.internal.MembersInjectors;

public final class ForgetPresenter_Factory implements Factory<ForgetPresenter> {
    private final MembersInjector<ForgetPresenter> forgetPresenterMembersInjector;

    public ForgetPresenter_Factory(MembersInjector<ForgetPresenter> forgetPresenterMembersInjector) {
        this.forgetPresenterMembersInjector = forgetPresenterMembersInjector;
    }

    @Override
    public ForgetPresenter get() {
        // Each get call makes a new presenter, so no instance is shared between calls unless a
        // caller keeps the result.
        return MembersInjectors.injectMembers(this.forgetPresenterMembersInjector, new ForgetPresenter());
    }

    public static Factory<ForgetPresenter> create(MembersInjector<ForgetPresenter> forgetPresenterMembersInjector) {
        return new ForgetPresenter_Factory(forgetPresenterMembersInjector);
    }
}
