// Stand-in for the NetEase NIM UIKit module (NimUIKit) written for this project.
package com.netease.nim.uikit.api;

import android.content.Context;

import com.netease.nimlib.sdk.AbortableFuture;
import com.netease.nimlib.sdk.NIMClient;
import com.netease.nimlib.sdk.RequestCallback;
import com.netease.nimlib.sdk.auth.AuthService;
import com.netease.nimlib.sdk.auth.LoginInfo;
import com.netease.nimlib.sdk.msg.MsgService;
import com.netease.nimlib.sdk.msg.constant.SessionTypeEnum;

import java.util.ArrayList;
import java.util.Collections;
import java.util.List;

/**
 * UIKit facade over the NIM stand-in. The app has no chat screen of its own (the UIKit's session
 * activities are not in this project), so startP2PSession/startTeamSession record the request and
 * clear the session's unread count, as opening the chat would; tests read the requests through
 * standInSessionRequests().
 */
public final class NimUIKit {
    /** One request to open a chat. */
    public static final class SessionRequest {
        public final SessionTypeEnum sessionType;
        public final String sessionId;

        SessionRequest(SessionTypeEnum sessionType, String sessionId) {
            this.sessionType = sessionType;
            this.sessionId = sessionId;
        }

        @Override
        public String toString() {
            return sessionType + ":" + sessionId;
        }
    }

    private static String account;
    private static final List<SessionRequest> sessionRequests = new ArrayList<>();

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
        startSession(SessionTypeEnum.P2P, account);
    }

    public static void startTeamSession(Context context, String teamId) {
        startSession(SessionTypeEnum.Team, teamId);
    }

    private static void startSession(SessionTypeEnum type, String id) {
        synchronized (NimUIKit.class) {
            sessionRequests.add(new SessionRequest(type, id));
        }
        NIMClient.getService(MsgService.class).clearUnreadCount(id, type);
    }

    /** The chats the app asked to open, oldest first. Stand-in test entry. */
    public static synchronized List<SessionRequest> standInSessionRequests() {
        return Collections.unmodifiableList(new ArrayList<>(sessionRequests));
    }

    /** Forgets the account and the recorded requests. Stand-in test entry. */
    public static synchronized void standInReset() {
        account = null;
        sessionRequests.clear();
    }
}
