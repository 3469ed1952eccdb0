package com.base.presenter;

import android.content.Context;
import android.net.ConnectivityManager;
import android.net.NetworkInfo;

import com.base.presenter.view.BaseView;
import com.trello.rxlifecycle.LifecycleProvider;

import javax.inject.Inject;

/**
 * Presenter 基类: the generated *_MembersInjector classes write lifecycleProvider and context,
 * screens set mView (as a field or through setMView).
 */
public class BasePresenter<V extends BaseView> {

    public V mView;

    @Inject
    public LifecycleProvider<?> lifecycleProvider;

    @Inject
    public Context context;

    public void setMView(V view) {
        this.mView = view;
    }

    public LifecycleProvider<?> getLifecycleProvider() {
        return lifecycleProvider;
    }

    /**
     * 检查网络是否可用; the view is told when it is not.
     */
    public boolean checkNetWork() {
        ConnectivityManager manager = (ConnectivityManager) context.getSystemService(Context.CONNECTIVITY_SERVICE);
        NetworkInfo info = manager == null ? null : manager.getActiveNetworkInfo();
        if (info != null && info.isConnected()) {
            return true;
        }
        mView.onError("网络不可用");
        return false;
    }
}
