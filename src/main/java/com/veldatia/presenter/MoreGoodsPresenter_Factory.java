/*
 * Returns MoreGoodsPresenter objects made with the no-argument constructor and then passed through
 * the stored members injector. That injector fills the presenter's dependency fields before the
 * object is returned.
 */
package com.veldatia.presenter;

import dagger.MembersInjector;
import dagger.internal.Factory;
import dagger.internal.MembersInjectors;

public final class MoreGoodsPresenter_Factory implements Factory<MoreGoodsPresenter> {
    private final MembersInjector<MoreGoodsPresenter> moreGoodsPresenterMembersInjector;

    public MoreGoodsPresenter_Factory(MembersInjector<MoreGoodsPresenter> moreGoodsPresenterMembersInjector) {
        this.moreGoodsPresenterMembersInjector = moreGoodsPresenterMembersInjector;
    }

    @Override
    public MoreGoodsPresenter get() {
        // Because a new presenter is built on each call, nothing is shared between get calls
        // unless the caller keeps the result.
        return MembersInjectors.injectMembers(this.moreGoodsPresenterMembersInjector, new MoreGoodsPresenter());
    }

    public static Factory<MoreGoodsPresenter> create(MembersInjector<MoreGoodsPresenter> moreGoodsPresenterMembersInjector) {
        return new MoreGoodsPresenter_Factory(moreGoodsPresenterMembersInjector);
    }
}
