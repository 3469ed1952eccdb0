/*
 * Sets the lifecycle, context and user service fields on an existing ForgetPresenter, taking each
 * value from a provider captured at construction. The usual path is create, then injectMembers on
 * every new presenter. The injector itself holds no changing state.
 */
package com.veldatia.presenter;

import android.content.Context;

import com.trello.rxlifecycle.LifecycleProvider;
import com.veldatia.service.UserService;

import dagger.MembersInjector;

import javax.inject.Provider;

public final class ForgetPresenter_MembersInjector implements MembersInjector<ForgetPresenter> {
    /**
     * These providers are queried again on each injectMembers call, so any sharing of values
     * across presenters comes from how each provider is bound.
     */
    private final Provider<LifecycleProvider<?>> lifecycleProvider;
    private final Provider<Context> contextProvider;
    private final Provider<UserService> userServiceProvider;

    public ForgetPresenter_MembersInjector(Provider<LifecycleProvider<?>> lifecycleProvider, Provider<Context> contextProvider, Provider<UserService> userServiceProvider) {
        this.lifecycleProvider = lifecycleProvider;
        this.contextProvider = contextProvider;
        this.userServiceProvider = userServiceProvider;
    }

    public static MembersInjector<ForgetPresenter> create(Provider<LifecycleProvider<?>> lifecycleProvider, Provider<Context> contextProvider, Provider<UserService> userServiceProvider) {
        return new ForgetPresenter_MembersInjector(lifecycleProvider, contextProvider, userServiceProvider);
    }

    @Override
    public void injectMembers(ForgetPresenter instance) {
        // Rejects a null presenter with NullPointerException before any provider is called.
        if (instance == null) {
            throw new NullPointerException("Cannot inject members into a null reference");
        } else {
            // These direct field writes require the presenter's fields to be reachable from this
            // package, not private.
            instance.lifecycleProvider = this.lifecycleProvider.get();
            instance.context = this.contextProvider.get();
            instance.userService = this.userServiceProvider.get();
        }
    }
}
