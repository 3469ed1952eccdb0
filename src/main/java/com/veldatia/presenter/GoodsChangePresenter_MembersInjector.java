/*
 * Injects the lifecycle provider, context and user service into a GoodsChangePresenter that
 * already exists, pulling each value from one of three providers fixed at construction. Callers
 * obtain the injector through create and then call injectMembers for each presenter they build.
 */
package com.veldatia.presenter;

import android.content.Context;

import com.trello.rxlifecycle.LifecycleProvider;
import com.veldatia.service.UserService;

import dagger.MembersInjector;

import javax.inject.Provider;

public final class GoodsChangePresenter_MembersInjector implements MembersInjector<GoodsChangePresenter> {
    /**
     * Each provider is called anew for every injection, so whether presenters receive the same
     * object depends on that provider.
     */
    private final Provider<LifecycleProvider<?>> lifecycleProvider;
    private final Provider<Context> contextProvider;
    private final Provider<UserService> userServiceProvider;

    public GoodsChangePresenter_MembersInjector(Provider<LifecycleProvider<?>> lifecycleProvider, Provider<Context> contextProvider, Provider<UserService> userServiceProvider) {
        this.lifecycleProvider = lifecycleProvider;
        this.contextProvider = contextProvider;
        this.userServiceProvider = userServiceProvider;
    }

    public static MembersInjector<GoodsChangePresenter> create(Provider<LifecycleProvider<?>> lifecycleProvider, Provider<Context> contextProvider, Provider<UserService> userServiceProvider) {
        return new GoodsChangePresenter_MembersInjector(lifecycleProvider, contextProvider, userServiceProvider);
    }

    @Override
    public void injectMembers(GoodsChangePresenter instance) {
        // A null argument throws NullPointerException before any provider is touched.
        if (instance == null) {
            throw new NullPointerException("Cannot inject members into a null reference");
        } else {
            // The fields are assigned directly from outside the presenter class, so they have to
            // be non-private.
            instance.lifecycleProvider = this.lifecycleProvider.get();
            instance.context = this.contextProvider.get();
            instance.userService = this.userServiceProvider.get();
        }
    }
}
