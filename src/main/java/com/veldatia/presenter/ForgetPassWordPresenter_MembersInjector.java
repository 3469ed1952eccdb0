/*
 * Fills the lifecycle, context and user service fields of an already built ForgetPassWordPresenter
 * from three providers held since construction. The caller gets an injector from create or the
 * constructor, then calls injectMembers once per presenter. Nothing here changes after
 * construction.
 */
package com.veldatia.presenter;

import android.content.Context;

import com.trello.rxlifecycle.LifecycleProvider;
import com.veldatia.service.UserService;

import dagger.MembersInjector;

import javax.inject.Provider;

public final class ForgetPassWordPresenter_MembersInjector implements MembersInjector<ForgetPassWordPresenter> {
    /**
     * Each provider is asked for a value on every injectMembers call, so whether two presenters
     * share a value is up to that provider's own binding.
     */
    private final Provider<LifecycleProvider<?>> lifecycleProvider;
    private final Provider<Context> contextProvider;
    private final Provider<UserService> userServiceProvider;

    public ForgetPassWordPresenter_MembersInjector(Provider<LifecycleProvider<?>> lifecycleProvider, Provider<Context> contextProvider, Provider<UserService> userServiceProvider) {
        this.lifecycleProvider = lifecycleProvider;
        this.contextProvider = contextProvider;
        this.userServiceProvider = userServiceProvider;
    }

    public static MembersInjector<ForgetPassWordPresenter> create(Provider<LifecycleProvider<?>> lifecycleProvider, Provider<Context> contextProvider, Provider<UserService> userServiceProvider) {
        return new ForgetPassWordPresenter_MembersInjector(lifecycleProvider, contextProvider, userServiceProvider);
    }

    @Override
    public void injectMembers(ForgetPassWordPresenter instance) {
        // A null target fails at once with NullPointerException, before any provider is called.
        if (instance == null) {
            throw new NullPointerException("Cannot inject members into a null reference");
        } else {
            // The fields are written directly from this class, so they cannot be private in the
            // presenter.
            instance.lifecycleProvider = this.lifecycleProvider.get();
            instance.context = this.contextProvider.get();
            instance.userService = this.userServiceProvider.get();
        }
    }
}
