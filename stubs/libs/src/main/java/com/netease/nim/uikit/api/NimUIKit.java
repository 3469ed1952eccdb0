// Stand-in for the NetEase NIM UIKit module (NimUIKit) written for this project.
package com.netease.nim.uikit.api;

import android.app.Activity;
import android.content.Context;
import android.content.Intent;

import com.netease.nim.uikit.business.session.SessionActivity;
import com.netease.nimlib.sdk.AbortableFuture;
import com.netease.nimlib.sdk.NIMClient;
import com.netease.nimlib.sdk.RequestCallback;
import com.netease.nimlib.sdk.auth.AuthService;
import com.netease.nimlib.sdk.auth.LoginInfo;
import com.netease.nimlib.sdk.msg.constant.SessionTypeEnum;

/**
 * UIKit facade over the NIM stand-in. startP2PSession/startTeamSession open the UIKit's session
 * screen (the stand-in SessionActivity, which the app declares in its manifest).
 */
public final class NimUIKit {
    private static String account;

    private NimUIKit() {
    }

    /** Logs in through AuthService; on success the account becomes the UIKit's account, then callback is told. */
    public static AbortableFuture<LoginInfo> login(LoginInfo loginInfo, final RequestCallback<LoginInfo> callback) {
        AbortableFuture<LoginInfo> future = NIMClient.getService(AuthService.class).login(loginInfo);
        future.setCallback(new RequestCallback<LoginInfo>() {
            @Override
            public void onSuccess(LoginInfo param) {
                setAccount(param.getAccount());
                if (callback != null) callback.onSuccess(param);
            }

            @Override
            public void onFailed(int code) {
                if (callback != null) callback.onFailed(code);
            }

            @Override
            public void onException(Throwable exception) {
                if (callback != null) callback.onException(exception);
            }
        });
        return future;
    }

    public static void logout() {
        NIMClient.getService(AuthService.class).logout();
        setAccount(null);
    }

    public static synchronized String getAccount() {
        return account;
    }

    public static synchronized void setAccount(String newAccount) {
        account = newAccount;
    }

    public static void startP2PSession(Context context, String account) {
        startSession(context, SessionTypeEnum.P2P, account);
    }

    public static void startTeamSession(Context context, String teamId) {
        startSession(context, SessionTypeEnum.Team, teamId);
    }

    private static void startSession(Context context, SessionTypeEnum type, String id) {
        Intent intent = new Intent(context, SessionActivity.class).putExtra(SessionActivity.EXTRA_ACCOUNT, id)
                .putExtra(SessionActivity.EXTRA_TYPE, type);
        if (!(context instanceof Activity)) intent.addFlags(Intent.FLAG_ACTIVITY_NEW_TASK);
        context.startActivity(intent);
    }

    /** Forgets the account. Stand-in test entry. */
    public static synchronized void standInReset() {
        account = null;
    }
}
