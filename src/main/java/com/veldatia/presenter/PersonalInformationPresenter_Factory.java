/*
 * Produces PersonalInformationPresenter instances by creating each with the no-argument
 * constructor and passing it through the members injector supplied at construction. That injector
 * sets the presenter's dependency fields, and the injected object is returned.
 */
package com.veldatia.presenter;

import dagger.MembersInjector;
import dagger.internal.Factory;
import dagger.internal.MembersInjectors;

public final class PersonalInformationPresenter_Factory implements Factory<PersonalInformationPresenter> {
    private final MembersInjector<PersonalInformationPresenter> personalInformationPresenterMembersInjector;

    public PersonalInformationPresenter_Factory(MembersInjector<PersonalInformationPresenter> personalInformationPresenterMembersInjector) {
        this.personalInformationPresenterMembersInjector = personalInformationPresenterMembersInjector;
    }

    @Override
    public PersonalInformationPresenter get() {
        // A distinct presenter is built on every get call, so no instance carries over between
        // calls unless a caller stores the returned object.
        return MembersInjectors.injectMembers(this.personalInformationPresenterMembersInjector, new PersonalInformationPresenter());
    }

    public static Factory<PersonalInformationPresenter> create(MembersInjector<PersonalInformationPresenter> personalInformationPresenterMembersInjector) {
        return new PersonalInformationPresenter_Factory(personalInformationPresenterMembersInjector);
    }
}
