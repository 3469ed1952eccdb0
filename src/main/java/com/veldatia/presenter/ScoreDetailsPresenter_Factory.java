/*
 * Produces ScoreDetailsPresenter objects: each get() constructs one with no arguments and passes
 * it through the stored members injector, which fills its fields before the presenter reaches the
 * caller.
 */
package com.veldatia.presenter;

import dagger.MembersInjector;
import dagger.internal.Factory;
import dagger.internal.MembersInjectors;

public final class ScoreDetailsPresenter_Factory implements Factory<ScoreDetailsPresenter> {
  private final MembersInjector<ScoreDetailsPresenter> scoreDetailsPresenterMembersInjector;

  public ScoreDetailsPresenter_Factory(MembersInjector<ScoreDetailsPresenter> scoreDetailsPresenterMembersInjector) {  
    this.scoreDetailsPresenterMembersInjector = scoreDetailsPresenterMembersInjector;
  }

  @Override
  public ScoreDetailsPresenter get() {  
    // Construction is repeated on every call, so two calls never return the same presenter object.
    return MembersInjectors.injectMembers(scoreDetailsPresenterMembersInjector, new ScoreDetailsPresenter());
  }

  public static Factory<ScoreDetailsPresenter> create(MembersInjector<ScoreDetailsPresenter> scoreDetailsPresenterMembersInjector) {  
      return new ScoreDetailsPresenter_Factory(scoreDetailsPresenterMembersInjector);
  }
}
