/*
 * Assigns the lifecycle, context and user service fields of an existing IntegrateConvertPresenter
 * from three providers stored at construction. Callers obtain an instance via create and invoke
 * injectMembers once for each presenter, after it has been constructed. The injector itself holds
 * only its final provider references.
 */
package com.veldatia.presenter;

import android.content.Context;

import com.trello.rxlifecycle.LifecycleProvider;
import com.veldatia.service.UserService;

import dagger.MembersInjector;

import javax.inject.Provider;

public final class IntegrateConvertPresenter_MembersInjector implements MembersInjector<IntegrateConvertPresenter> {
    /**
     * Values are requested from these providers on every injectMembers call, so sharing between
     * presenters is decided by each provider's binding.
     */
    private final Provider<LifecycleProvider<?>> lifecycleProvider;
    private final Provider<Context> contextProvider;
    private final Provider<UserService> userServiceProvider;

    public IntegrateConvertPresenter_MembersInjector(Provider<LifecycleProvider<?>> lifecycleProvider, Provider<Context> contextProvider, Provider<UserService> userServiceProvider) {
        this.lifecycleProvider = lifecycleProvider;
        this.contextProvider = contextProvider;
        this.userServiceProvider = userServiceProvider;
    }

    public static MembersInjector<IntegrateConvertPresenter> create(Provider<LifecycleProvider<?>> lifecycleProvider, Provider<Context> contextProvider, Provider<UserService> userServiceProvider) {
        return new IntegrateConvertPresenter_MembersInjector(lifecycleProvider, contextProvider, userServiceProvider);
    }

    @Override
    public void injectMembers(IntegrateConvertPresenter instance) {
        // A null presenter is refused with NullPointerException before any provider is called.
        if (instance == null) {
            throw new NullPointerException("Cannot inject members into a null reference");
        } else {
            // The presenter's fields are written directly here, so they must stay non-private for
            // this class to compile.
            instance.lifecycleProvider = this.lifecycleProvider.get();
            instance.context = this.contextProvider.get();
            instance.userService = this.userServiceProvider.get();
        }
    }
}
