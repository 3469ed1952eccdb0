/*
 * Fills the lifecycle, context and user service fields of an existing MoreGoodsPresenter, taking
 * each from a provider captured at construction. Use goes through create, then injectMembers on
 * each newly built presenter. The injector never changes after construction.
 */
package com.veldatia.presenter;

import android.content.Context;

import com.trello.rxlifecycle.LifecycleProvider;
import com.veldatia.service.UserService;

import dagger.MembersInjector;

import javax.inject.Provider;

public final class MoreGoodsPresenter_MembersInjector implements MembersInjector<MoreGoodsPresenter> {
    /**
     * The providers are consulted again on each injection, so whether values are shared across
     * presenters depends on each provider's binding.
     */
    private final Provider<LifecycleProvider<?>> lifecycleProvider;
    private final Provider<Context> contextProvider;
    private final Provider<UserService> userServiceProvider;

    public MoreGoodsPresenter_MembersInjector(Provider<LifecycleProvider<?>> lifecycleProvider, Provider<Context> contextProvider, Provider<UserService> userServiceProvider) {
        this.lifecycleProvider = lifecycleProvider;
        this.contextProvider = contextProvider;
        this.userServiceProvider = userServiceProvider;
    }

    public static MembersInjector<MoreGoodsPresenter> create(Provider<LifecycleProvider<?>> lifecycleProvider, Provider<Context> contextProvider, Provider<UserService> userServiceProvider) {
        return new MoreGoodsPresenter_MembersInjector(lifecycleProvider, contextProvider, userServiceProvider);
    }

    @Override
    public void injectMembers(MoreGoodsPresenter instance) {
        // A null target is rejected with NullPointerException before any provider is called.
        if (instance == null) {
            throw new NullPointerException("Cannot inject members into a null reference");
        } else {
            // Direct assignment from this class means these presenter fields cannot be private.
            instance.lifecycleProvider = this.lifecycleProvider.get();
            instance.context = this.contextProvider.get();
            instance.userService = this.userServiceProvider.get();
        }
    }
}
