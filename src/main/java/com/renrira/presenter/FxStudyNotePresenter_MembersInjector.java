/*
 * Populates an already constructed FxStudyNotePresenter with a lifecycle provider, a Context and a
 * PartyWorldService, taken from the three providers captured in the constructor.
 * FxStudyNotePresenter_Factory runs this right after creating each presenter, and the static
 * create method is the entry point that wires in the providers.
 */
package com.renrira.presenter;

import android.content.Context;

import com.renrira.service.PartyWorldService;
import com.trello.rxlifecycle.LifecycleProvider;

import dagger.MembersInjector;

import javax.inject.Provider;

public final class FxStudyNotePresenter_MembersInjector
    implements MembersInjector<FxStudyNotePresenter> {
  private final Provider<LifecycleProvider<?>> lifecycleProvider;

  private final Provider<Context> contextProvider;

  private final Provider<PartyWorldService> serviceProvider;

  public FxStudyNotePresenter_MembersInjector(
      Provider<LifecycleProvider<?>> lifecycleProvider,
      Provider<Context> contextProvider,
      Provider<PartyWorldService> serviceProvider) {
    this.lifecycleProvider = lifecycleProvider;
    this.contextProvider = contextProvider;
    this.serviceProvider = serviceProvider;
  }

  public static MembersInjector<FxStudyNotePresenter> create(
      Provider<LifecycleProvider<?>> lifecycleProvider,
      Provider<Context> contextProvider,
      Provider<PartyWorldService> serviceProvider) {
    return new FxStudyNotePresenter_MembersInjector(
        lifecycleProvider, contextProvider, serviceProvider);
  }

  @Override
  public void injectMembers(FxStudyNotePresenter instance) {
    // Null is refused up front, so no provider is consulted when there is no target.
    if (instance == null) {
      throw new NullPointerException("Cannot inject members into a null reference");
    }
    // The three fields are assigned directly, each from a fresh provider get call, in the order
    // lifecycle, context, service.
    instance.lifecycleProvider = lifecycleProvider.get();
    instance.context = contextProvider.get();
    instance.service = serviceProvider.get();
  }
}
