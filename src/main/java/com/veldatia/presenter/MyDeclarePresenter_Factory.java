/*
 * Builds MyDeclarePresenter instances with the no-argument constructor and runs the stored members
 * injector over each one. The fully injected object is then returned from get.
 */
package com.veldatia.presenter;

import dagger.MembersInjector;
import dagger.internal.Factory;
import dagger.internal.MembersInjectors;

public final class MyDeclarePresenter_Factory implements Factory<MyDeclarePresenter> {
    private final MembersInjector<MyDeclarePresenter> myDeclarePresenterMembersInjector;

    public MyDeclarePresenter_Factory(MembersInjector<MyDeclarePresenter> myDeclarePresenterMembersInjector) {
        this.myDeclarePresenterMembersInjector = myDeclarePresenterMembersInjector;
    }

    @Override
    public MyDeclarePresenter get() {
        // Each get call creates a distinct presenter, so callers wanting one shared instance must
        // hold on to it themselves.
        return MembersInjectors.injectMembers(this.myDeclarePresenterMembersInjector, new MyDeclarePresenter());
    }

    public static Factory<MyDeclarePresenter> create(MembersInjector<MyDeclarePresenter> myDeclarePresenterMembersInjector) {
        return new MyDeclarePresenter_Factory(myDeclarePresenterMembersInjector);
    }
}
