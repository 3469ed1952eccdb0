/*
 * Hands out OpenPartyPresenter instances built with the no-argument constructor, each passed
 * through the stored members injector. The presenter is returned only after its dependency fields
 * have been filled.
 */
package com.veldatia.presenter;

import dagger.MembersInjector;
import dagger.internal.Factory;
import dagger.internal.MembersInjectors;

public final class OpenPartyPresenter_Factory implements Factory<OpenPartyPresenter> {
    private final MembersInjector<OpenPartyPresenter> openPartyPresenterMembersInjector;

    public OpenPartyPresenter_Factory(MembersInjector<OpenPartyPresenter> openPartyPresenterMembersInjector) {
        this.openPartyPresenterMembersInjector = openPartyPresenterMembersInjector;
    }

    @Override
    public OpenPartyPresenter get() {
        // Each call builds a separate presenter, so repeated get calls never return the same
        // object from this factory.
        return MembersInjectors.injectMembers(this.openPartyPresenterMembersInjector, new OpenPartyPresenter());
    }

    public static Factory<OpenPartyPresenter> create(MembersInjector<OpenPartyPresenter> openPartyPresenterMembersInjector) {
        return new OpenPartyPresenter_Factory(openPartyPresenterMembersInjector);
    }
}
