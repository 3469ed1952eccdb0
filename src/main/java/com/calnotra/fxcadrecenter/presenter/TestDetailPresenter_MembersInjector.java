/*
 * Sets the lifecycleProvider, context and service fields of an existing TestDetailPresenter from
 * three providers fixed at construction or through create. TestDetailPresenter_Factory runs it on
 * every presenter it constructs. Each injectMembers call requests a value from every provider
 * anew, so sharing across presenters is decided by the providers.
 */
package com.calnotra.fxcadrecenter.presenter;

import android.content.Context;

import com.calnotra.fxcadrecenter.service.FxCadreService;
import com.trello.rxlifecycle.LifecycleProvider;

import dagger.MembersInjector;

import javax.inject.Provider;

public final class TestDetailPresenter_MembersInjector
    implements MembersInjector<TestDetailPresenter> {
  private final Provider<LifecycleProvider<?>> lifecycleProvider;

  private final Provider<Context> contextProvider;

  private final Provider<FxCadreService> serviceProvider;

  public TestDetailPresenter_MembersInjector(
      Provider<LifecycleProvider<?>> lifecycleProvider,
      Provider<Context> contextProvider,
      Provider<FxCadreService> serviceProvider) {
    this.lifecycleProvider = lifecycleProvider;
    this.contextProvider = contextProvider;
    this.serviceProvider = serviceProvider;
  }

  public static MembersInjector<TestDetailPresenter> create(
      Provider<LifecycleProvider<?>> lifecycleProvider,
      Provider<Context> contextProvider,
      Provider<FxCadreService> serviceProvider) {
    return new TestDetailPresenter_MembersInjector(
        lifecycleProvider, contextProvider, serviceProvider);
  }

  @Override
  public void injectMembers(TestDetailPresenter instance) {
    // Rejects a null target with NullPointerException before any provider is queried.
    if (instance == null) {
      throw new NullPointerException("Cannot inject members into a null reference");
    }
    // Direct assignment requires these fields to be reachable from this package, so they cannot be
    // private. The assignments run in order, and a failure in one provider leaves the fields after
    // it unassigned.
    instance.lifecycleProvider = lifecycleProvider.get();
    instance.context = contextProvider.get();
    instance.service = serviceProvider.get();
  }
}
