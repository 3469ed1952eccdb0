/*
 * Populates the lifecycleProvider, context and service fields of an existing TestListPresenter
 * from three providers given at construction or via create. TestListPresenter_Factory invokes it
 * on every presenter it creates. All three providers are asked again on every injectMembers call,
 * so whether values are shared depends on them.
 */
package com.calnotra.fxcadrecenter.presenter;

import android.content.Context;

import com.calnotra.fxcadrecenter.service.FxCadreService;
import com.trello.rxlifecycle.LifecycleProvider;

import dagger.MembersInjector;

import javax.inject.Provider;

public final class TestListPresenter_MembersInjector
    implements MembersInjector<TestListPresenter> {
  private final Provider<LifecycleProvider<?>> lifecycleProvider;

  private final Provider<Context> contextProvider;

  private final Provider<FxCadreService> serviceProvider;

  public TestListPresenter_MembersInjector(
      Provider<LifecycleProvider<?>> lifecycleProvider,
      Provider<Context> contextProvider,
      Provider<FxCadreService> serviceProvider) {
    this.lifecycleProvider = lifecycleProvider;
    this.contextProvider = contextProvider;
    this.serviceProvider = serviceProvider;
  }

  public static MembersInjector<TestListPresenter> create(
      Provider<LifecycleProvider<?>> lifecycleProvider,
      Provider<Context> contextProvider,
      Provider<FxCadreService> serviceProvider) {
    return new TestListPresenter_MembersInjector(lifecycleProvider, contextProvider, serviceProvider);
  }

  @Override
  public void injectMembers(TestListPresenter instance) {
    // A null target throws NullPointerException before any provider is touched.
    if (instance == null) {
      throw new NullPointerException("Cannot inject members into a null reference");
    }
    // Direct field writes mean these fields cannot be private. They are set in the order shown, so
    // an exception from one provider leaves the later fields unset.
    instance.lifecycleProvider = lifecycleProvider.get();
    instance.context = contextProvider.get();
    instance.service = serviceProvider.get();
  }
}
