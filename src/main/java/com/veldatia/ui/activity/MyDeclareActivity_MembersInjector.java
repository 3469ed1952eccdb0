/*
 * Gives a MyDeclareActivity its MyDeclarePresenter. After the null guard, the held Provider is
 * called once and its result is stored in mPresenter.
 */
package com.veldatia.ui.activity;

import com.veldatia.presenter.MyDeclarePresenter;

import dagger.MembersInjector;

import javax.inject.Provider;

public final class MyDeclareActivity_MembersInjector implements MembersInjector<MyDeclareActivity> {
  /**
   * Captured unchanged by both the constructor and create(). The two differ only in how they are
   * invoked.
   */
  private final Provider<MyDeclarePresenter> mPresenterProvider;

  public MyDeclareActivity_MembersInjector(Provider<MyDeclarePresenter> mPresenterProvider) {
    this.mPresenterProvider = mPresenterProvider;
  }

  public static MembersInjector<MyDeclareActivity> create(
      Provider<MyDeclarePresenter> mPresenterProvider) {
    return new MyDeclareActivity_MembersInjector(mPresenterProvider);
  }

  @Override
  public void injectMembers(MyDeclareActivity instance) {
    if (instance == null) {
      throw new NullPointerException("Cannot inject members into a null reference");
    }
    instance.mPresenter = mPresenterProvider.get();
  }
}
