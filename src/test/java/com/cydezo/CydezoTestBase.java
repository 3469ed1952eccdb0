package com.cydezo;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNotNull;

import android.app.Activity;
import android.content.Intent;
import android.view.View;

import com.base.dao.AddressBookInfo;
import com.base.dao.UserInfoBean;
import com.brirator.ScreenTestBase;
import com.evsarix.common.UserManager;
import com.netease.nim.uikit.api.NimUIKit;
import com.netease.nimlib.sdk.NIMClient;
import com.netease.nimlib.sdk.auth.AuthService;
import com.netease.nimlib.sdk.auth.LoginInfo;
import com.netease.nimlib.sdk.msg.MessageBuilder;
import com.netease.nimlib.sdk.msg.constant.SessionTypeEnum;
import com.netease.nimlib.sdk.team.model.Team;

import java.util.Collections;

import org.junit.Before;

/** Helpers of the com.cydezo tests: the seeded user signed in to the app and to the IM stand-in. */
public abstract class CydezoTestBase extends ScreenTestBase {
    protected static final String ME_IM = "im110101199003077774";
    /** 王芳, the third seeded user */
    protected static final String WANG = "110101199003079999";
    protected static final String WANG_IM = "im110101199003079999";

    @Before
    public void signedInToAppAndIm() throws Exception {
        NIMClient.standInReset();
        NimUIKit.standInReset();
        signInAs(ACCOUNT, ME_IM, "1");
    }

    protected static void signInAs(String account, String accId, String staffId) {
        UserInfoBean user = new UserInfoBean();
        user.setAccount(account);
        user.setAccId(accId);
        user.setStaffId(staffId);
        user.setGovDuty("4");
        UserManager.Companion.getInstance().login(user, account, "e10adc3949ba59abbe56e057f20f883e", false);
        NIMClient.getService(AuthService.class).login(new LoginInfo(accId, "token"));
    }

    /** A team that 王芳 made with the user, and a message she wrote in it. */
    protected static Team teamChat(String name, String text) {
        Team team = NIMClient.standInCreateTeam(WANG_IM, name, null, Collections.singletonList(ME_IM));
        NIMClient.standInSendMessageAs(WANG_IM, MessageBuilder.createTextMessage(team.getId(), SessionTypeEnum.Team, text));
        return team;
    }

    /** A contact in the local address book, as the address book tab stores it. */
    protected static AddressBookInfo contact(int groupId, String name, String accId, String userId, String mobile) {
        AddressBookInfo info = new AddressBookInfo();
        info.setGroupId(groupId);
        info.setContactId(userId);
        info.setContactName(name);
        info.setAccId(accId);
        info.setUserId(userId);
        info.setMobileNumber(mobile);
        info.setDelete("n");
        info.save();
        return info;
    }

    /** Taps the shown text, after the double-tap guard's interval. */
    protected static void tap(View root, String text) {
        pass(600);
        click(root, text);
    }

    protected static void longPress(View root, String text) {
        View view = find(root, text);
        while (!view.isLongClickable()) {
            view = (View) view.getParent();
        }
        view.performLongClick();
        idle();
    }

    /** A view with this id in the list row that shows the text. */
    protected static View inRow(View root, String text, int id) {
        View view = find(root, text);
        assertNotNull("no row " + text, view);
        while (view.findViewById(id) == null) {
            view = (View) view.getParent();
        }
        return view.findViewById(id);
    }

    /** Shows the screen the app started last, checking which one it is. */
    protected <T extends Activity> T follow(Class<T> type) {
        Intent intent = nextStarted();
        assertNotNull("no screen started", intent);
        assertEquals(type.getName(), intent.getComponent().getClassName());
        return start(type, intent);
    }

}
