/*
 * Supplies LoginPresenter instances by building each with the no-argument constructor and running
 * the stored members injector on it. The injected object is then returned.
 */
package com.veldatia.presenter;

import dagger.MembersInjector;
import dagger.internal.Factory;
import dagger.internal.MembersInjectors;

public final class LoginPresenter_Factory implements Factory<LoginPresenter> {
    private final MembersInjector<LoginPresenter> loginPresenterMembersInjector;

    public LoginPresenter_Factory(MembersInjector<LoginPresenter> loginPresenterMembersInjector) {
        this.loginPresenterMembersInjector = loginPresenterMembersInjector;
    }

    @Override
    public LoginPresenter get() {
        // Every get call constructs a new presenter, so this factory never hands out the same
        // instance twice.
        return MembersInjectors.injectMembers(this.loginPresenterMembersInjector, new LoginPresenter());
    }

    public static Factory<LoginPresenter> create(MembersInjector<LoginPresenter> loginPresenterMembersInjector) {
        return new LoginPresenter_Factory(loginPresenterMembersInjector);
    }
}
