/*
 * Fills the three injectable fields of an existing UploadUserImagePresenter: a LifecycleProvider,
 * an Android Context and a UserService. Each value comes from its own javax.inject Provider on
 * every injectMembers call. The fields are assigned directly from this package, so they cannot be
 * private.
 */
package com.veldatia.presenter;

import android.content.Context;

import com.trello.rxlifecycle.LifecycleProvider;
import com.veldatia.service.UserService;

import dagger.MembersInjector;

import javax.inject.Provider;

public final class UploadUserImagePresenter_MembersInjector
    implements MembersInjector<UploadUserImagePresenter> {
  private final Provider<LifecycleProvider<?>> lifecycleProvider;
  private final Provider<Context> contextProvider;
  private final Provider<UserService> serviceProvider;

  public UploadUserImagePresenter_MembersInjector(
      Provider<LifecycleProvider<?>> lifecycleProvider,
      Provider<Context> contextProvider,
      Provider<UserService> serviceProvider) {
    this.lifecycleProvider = lifecycleProvider;
    this.contextProvider = contextProvider;
    this.serviceProvider = serviceProvider;
  }

  public static MembersInjector<UploadUserImagePresenter> create(
      Provider<LifecycleProvider<?>> lifecycleProvider,
      Provider<Context> contextProvider,
      Provider<UserService> serviceProvider) {
    return new UploadUserImagePresenter_MembersInjector(
        lifecycleProvider, contextProvider, serviceProvider);
  }

  @Override
  public void injectMembers(UploadUserImagePresenter instance) {
    // Rejecting null here means the failure names its cause instead of appearing as an NPE on the
    // first field write.
    if (instance == null) {
      throw new NullPointerException("Cannot inject members into a null reference");
    }
    // The Providers are called in field order. If one of their get() calls throws, the exception
    // propagates and any later fields stay unset.
    instance.lifecycleProvider = lifecycleProvider.get();
    instance.context = contextProvider.get();
    instance.service = serviceProvider.get();
  }
}
