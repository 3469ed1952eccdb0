/*
 * Assigns the lifecycle, context and user service fields of an existing PersonalDataPresenter,
 * each taken from one of three providers captured at construction. The usual use is create, then
 * injectMembers for every presenter built. The provider references never change after
 * construction.
 */
package com.veldatia.presenter;

import android.content.Context;

import com.trello.rxlifecycle.LifecycleProvider;
import com.veldatia.service.UserService;

import dagger.MembersInjector;

import javax.inject.Provider;

public final class PersonalDataPresenter_MembersInjector implements MembersInjector<PersonalDataPresenter> {
    /**
     * Providers are asked for new values on each injectMembers call, so whether presenters share
     * an object is decided by each provider's binding.
     */
    private final Provider<LifecycleProvider<?>> lifecycleProvider;
    private final Provider<Context> contextProvider;
    private final Provider<UserService> userServiceProvider;

    public PersonalDataPresenter_MembersInjector(Provider<LifecycleProvider<?>> lifecycleProvider, Provider<Context> contextProvider, Provider<UserService> userServiceProvider) {
        this.lifecycleProvider = lifecycleProvider;
        this.contextProvider = contextProvider;
        this.userServiceProvider = userServiceProvider;
    }

    public static MembersInjector<PersonalDataPresenter> create(Provider<LifecycleProvider<?>> lifecycleProvider, Provider<Context> contextProvider, Provider<UserService> userServiceProvider) {
        return new PersonalDataPresenter_MembersInjector(lifecycleProvider, contextProvider, userServiceProvider);
    }

    @Override
    public void injectMembers(PersonalDataPresenter instance) {
        // A null presenter fails with NullPointerException before any provider is called.
        if (instance == null) {
            throw new NullPointerException("Cannot inject members into a null reference");
        } else {
            // The fields are written directly from this class, so they must be declared without
            // private access in the presenter.
            instance.lifecycleProvider = this.lifecycleProvider.get();
            instance.context = this.contextProvider.get();
            instance.userService = this.userServiceProvider.get();
        }
    }
}
