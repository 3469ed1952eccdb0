package com.cydezo;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNotNull;
import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.content.Intent;
import android.os.Looper;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import com.base.dao.AddressBookInfo;
import com.base.dao.UserInfoBean;
import com.base.utils.ClickHelper;
import com.brirator.ScreenTestBase;
import com.evsarix.common.UserManager;
import com.netease.nim.uikit.api.NimUIKit;
import com.netease.nimlib.sdk.NIMClient;
import com.netease.nimlib.sdk.auth.AuthService;
import com.netease.nimlib.sdk.auth.LoginInfo;

import java.lang.reflect.Field;
import java.time.Duration;
import java.util.function.BooleanSupplier;

import org.junit.Before;
import org.robolectric.Robolectric;
import org.robolectric.shadows.ShadowToast;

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
