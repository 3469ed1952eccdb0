/*
 * Supplies PersonalDataPresenter objects by calling the no-argument constructor and passing the
 * new object through the stored members injector. The injector fills the presenter's dependency
 * fields, and the same object is returned from get.
 */
package com.veldatia.presenter;

import dagger.MembersInjector;
import dagger.internal.Factory;
import dagger.internal.MembersInjectors;

public final class PersonalDataPresenter_Factory implements Factory<PersonalDataPresenter> {
    private final MembersInjector<PersonalDataPresenter> personalDataPresenterMembersInjector;

    public PersonalDataPresenter_Factory(MembersInjector<PersonalDataPresenter> personalDataPresenterMembersInjector) {
        this.personalDataPresenterMembersInjector = personalDataPresenterMembersInjector;
    }

    @Override
    public PersonalDataPresenter get() {
        // Every call constructs a new presenter, so callers who want one shared instance have to
        // keep the returned object themselves.
        return MembersInjectors.injectMembers(this.personalDataPresenterMembersInjector, new PersonalDataPresenter());
    }

    public static Factory<PersonalDataPresenter> create(MembersInjector<PersonalDataPresenter> personalDataPresenterMembersInjector) {
        return new PersonalDataPresenter_Factory(personalDataPresenterMembersInjector);
    }
}
