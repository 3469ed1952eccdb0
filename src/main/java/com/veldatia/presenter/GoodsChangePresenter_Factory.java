/*
 * Produces GoodsChangePresenter instances by constructing one with the no-argument constructor and
 * running the stored members injector on it. The result is handed back with its dependency fields
 * already set.
 */
package com.veldatia.presenter;

import dagger.MembersInjector;
import dagger.internal.Factory;
import dagger.internal.MembersInjectors;

public final class GoodsChangePresenter_Factory implements Factory<GoodsChangePresenter> {
    private final MembersInjector<GoodsChangePresenter> goodsChangePresenterMembersInjector;

    public GoodsChangePresenter_Factory(MembersInjector<GoodsChangePresenter> goodsChangePresenterMembersInjector) {
        this.goodsChangePresenterMembersInjector = goodsChangePresenterMembersInjector;
    }

    @Override
    public GoodsChangePresenter get() {
        // A fresh presenter is built on every get call, so the factory keeps no instance of its
        // own between calls.
        return MembersInjectors.injectMembers(this.goodsChangePresenterMembersInjector, new GoodsChangePresenter());
    }

    public static Factory<GoodsChangePresenter> create(MembersInjector<GoodsChangePresenter> goodsChangePresenterMembersInjector) {
        return new GoodsChangePresenter_Factory(goodsChangePresenterMembersInjector);
    }
}
