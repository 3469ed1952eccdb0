/*
 * Supplies PointsRankingPresenter objects by building each one with its no-argument constructor
 * and then passing it through the held members injector, which fills its fields before the object
 * is handed back to the caller.
 */
package com.veldatia.presenter;

import dagger.MembersInjector;
import dagger.internal.Factory;
import dagger.internal.MembersInjectors;

public final class PointsRankingPresenter_Factory implements Factory<PointsRankingPresenter> {
  private final MembersInjector<PointsRankingPresenter> pointsRankingPresenterMembersInjector;

  public PointsRankingPresenter_Factory(MembersInjector<PointsRankingPresenter> pointsRankingPresenterMembersInjector) {  
    this.pointsRankingPresenterMembersInjector = pointsRankingPresenterMembersInjector;
  }

  @Override
  public PointsRankingPresenter get() {  
    // A new presenter is created on every get(), so this factory never returns the same instance
    // twice.
    return MembersInjectors.injectMembers(pointsRankingPresenterMembersInjector, new PointsRankingPresenter());
  }

  public static Factory<PointsRankingPresenter> create(MembersInjector<PointsRankingPresenter> pointsRankingPresenterMembersInjector) {  
      return new PointsRankingPresenter_Factory(pointsRankingPresenterMembersInjector);
  }
}
