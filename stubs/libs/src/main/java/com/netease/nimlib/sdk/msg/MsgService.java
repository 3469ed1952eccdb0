// Stand-in for the NetEase NIM SDK written for this project.
package com.netease.nimlib.sdk.msg;

import com.netease.nimlib.sdk.InvocationFuture;
import com.netease.nimlib.sdk.msg.constant.SessionTypeEnum;
import com.netease.nimlib.sdk.msg.model.IMMessage;
import com.netease.nimlib.sdk.msg.model.QueryDirectionEnum;
import com.netease.nimlib.sdk.msg.model.RecentContact;

import java.util.List;

/** Messages and recent contacts of the logged-in account. */
public interface MsgService {
    InvocationFuture<Void> sendMessage(IMMessage message, boolean resend);

    /** Recent contacts, newest first. */
    InvocationFuture<List<RecentContact>> queryRecentContacts();

    void deleteRecentContact2(String account, SessionTypeEnum sessionType);

    /** Stores the tag and extension of a recent contact got from queryRecentContacts. */
    void updateRecent(RecentContact recent);

    void clearUnreadCount(String account, SessionTypeEnum sessionType);

    int getTotalUnreadCount();

    /** Up to limit messages of the anchor session older (QUERY_OLD) or newer than the anchor. */
    InvocationFuture<List<IMMessage>> queryMessageListEx(IMMessage anchor, QueryDirectionEnum direction, int limit, boolean asc);
}
