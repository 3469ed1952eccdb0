/*
 * Gives an InformationDetailsActivity its InformationDetailsPresenter by field injection: the
 * provider passed to create is stored, and injectMembers reads one presenter from it per call.
 */
package com.brivavel.ui.activity;

import com.brivavel.presenter.InformationDetailsPresenter;

import dagger.MembersInjector;

import javax.inject.Provider;

public final class InformationDetailsActivity_MembersInjector
    implements MembersInjector<InformationDetailsActivity> {
  private final Provider<InformationDetailsPresenter> mPresenterProvider;

  public InformationDetailsActivity_MembersInjector(
      Provider<InformationDetailsPresenter> mPresenterProvider) {
    this.mPresenterProvider = mPresenterProvider;
  }

  public static MembersInjector<InformationDetailsActivity> create(
      Provider<InformationDetailsPresenter> mPresenterProvider) {
    return new InformationDetailsActivity_MembersInjector(mPresenterProvider);
  }

  @Override
  public void injectMembers(InformationDetailsActivity instance) {
    if (instance == null) {
      throw new NullPointerException("Cannot inject members into a null reference");
    }
    // Whether separate activities share a presenter depends solely on the provider's scoping,
    // since this class keeps no presenter of its own; the field must stay non-private for this
    // write.
    instance.mPresenter = mPresenterProvider.get();
  }
}
