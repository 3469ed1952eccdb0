/*
 * Sets the lifecycle, context and user service fields on a MyDeclarePresenter that already exists,
 * drawing each value from a provider fixed when the injector is created. The normal order is
 * create, then injectMembers for each presenter built.
 */
package com.veldatia.presenter;

import android.content.Context;

import com.trello.rxlifecycle.LifecycleProvider;
import com.veldatia.service.UserService;

import dagger.MembersInjector;

import javax.inject.Provider;

public final class MyDeclarePresenter_MembersInjector implements MembersInjector<MyDeclarePresenter> {
    /**
     * Each provider is asked again on every injectMembers call, so whether presenters share a
     * value is up to that provider.
     */
    private final Provider<LifecycleProvider<?>> lifecycleProvider;
    private final Provider<Context> contextProvider;
    private final Provider<UserService> userServiceProvider;

    public MyDeclarePresenter_MembersInjector(Provider<LifecycleProvider<?>> lifecycleProvider, Provider<Context> contextProvider, Provider<UserService> userServiceProvider) {
        this.lifecycleProvider = lifecycleProvider;
        this.contextProvider = contextProvider;
        this.userServiceProvider = userServiceProvider;
    }

    public static MembersInjector<MyDeclarePresenter> create(Provider<LifecycleProvider<?>> lifecycleProvider, Provider<Context> contextProvider, Provider<UserService> userServiceProvider) {
        return new MyDeclarePresenter_MembersInjector(lifecycleProvider, contextProvider, userServiceProvider);
    }

    @Override
    public void injectMembers(MyDeclarePresenter instance) {
        // A null presenter causes NullPointerException before any provider is touched.
        if (instance == null) {
            throw new NullPointerException("Cannot inject members into a null reference");
        } else {
            // These fields are set directly from another class, so the presenter must not declare
            // them private.
            instance.lifecycleProvider = this.lifecycleProvider.get();
            instance.context = this.contextProvider.get();
            instance.userService = this.userServiceProvider.get();
        }
    }
}
