/*
 * Writes a MessagePresenter, taken from a provider, into the mPresenter field of a
 * MessageActivity. The provider is stored when the injector is built and is queried again on every
 * injectMembers call.
 */
package com.cydezo.ui.activity;

import com.cydezo.presenter.MessagePresenter;

import dagger.MembersInjector;

import javax.inject.Provider;

public final class MessageActivity_MembersInjector implements MembersInjector<MessageActivity> {
  private final Provider<MessagePresenter> mPresenterProvider;

  public MessageActivity_MembersInjector(Provider<MessagePresenter> mPresenterProvider) {
    this.mPresenterProvider = mPresenterProvider;
  }

  public static MembersInjector<MessageActivity> create(
      Provider<MessagePresenter> mPresenterProvider) {
    return new MessageActivity_MembersInjector(mPresenterProvider);
  }

  @Override
  public void injectMembers(MessageActivity instance) {
    if (instance == null) {
      // Null activities fail here, before any provider lookup happens.
      throw new NullPointerException("Cannot inject members into a null reference");
    }
    // Any exception thrown by the provider passes up to the caller unchanged.
    instance.mPresenter = mPresenterProvider.get();
  }
}
