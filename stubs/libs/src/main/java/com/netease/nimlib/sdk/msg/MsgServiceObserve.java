// Stand-in for the NetEase NIM SDK written for this project.
package com.netease.nimlib.sdk.msg;

import com.netease.nimlib.sdk.Observer;
import com.netease.nimlib.sdk.msg.model.IMMessage;
import com.netease.nimlib.sdk.msg.model.RecentContact;

import java.util.List;

/** Observers of incoming messages and recent-contact changes of the logged-in account. */
public interface MsgServiceObserve {
    void observeReceiveMessage(Observer<List<IMMessage>> observer, boolean register);

    void observeRecentContact(Observer<List<RecentContact>> observer, boolean register);

    void observeRecentContactDeleted(Observer<RecentContact> observer, boolean register);
}
