/*
 * Robolectric tests of the personal-centre fragment and the profile, personal-data, password,
 * settings, push and about screens that it leads to. Each test runs after the login in the @Before
 * method. A test starts a screen through the base-class helpers and waits for text loaded from the
 * server. It then drives taps and typing and checks the intents started, the toasts, the
 * UserManager user and the server's answers. Some tests change shared state, such as the user's
 * post name, avatar and push flag, so their assertions compare against values the tests set
 * themselves.
 */
package com.veldatia;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNotEquals;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.content.Intent;
import android.net.Uri;
import android.support.v4.app.FragmentActivity;
import android.view.View;
import android.widget.CheckedTextView;
import android.widget.TextView;

import com.base.widgets.PersonalLabelItem;
import com.evsarix.common.UserManager;
import com.netease.nimlib.sdk.NIMClient;
import com.netease.nimlib.sdk.StatusCode;
import com.veldatia.ui.activity.AboutUsActivity;
import com.veldatia.ui.activity.ChangePwdActivity;
import com.veldatia.ui.activity.EditPersonalDataActivity;
import com.veldatia.ui.activity.LoginActivity;
import com.veldatia.ui.activity.MyPointForFeiXiActivity;
import com.veldatia.ui.activity.PersonalDataActivity;
import com.veldatia.ui.activity.PersonalInfoActivity;
import com.veldatia.ui.activity.PushSettingActivity;
import com.veldatia.ui.activity.RongYuActivity;
import com.veldatia.ui.activity.SettingActivity;
import com.veldatia.ui.fragment.PostalPersonFragment;

import cn.jpush.android.api.JPushInterface;

import java.io.File;
import java.io.FileOutputStream;
import java.text.SimpleDateFormat;
import java.util.Date;

import org.junit.Before;
import org.junit.Test;
import org.robolectric.shadows.ShadowDialog;

/** The 我的中心 tab and the screens it opens: profile, password, settings, push, about. */
public class CentreTest extends VeldatiaTestBase {

    /**
     * Runs before every test, so each screen below opens with the user from login() already signed
     * in.
     */
    @Before
    public void loggedIn() {
        login();
    }

    @Test
    public void myCentreShowsTheUserAndOpensItsEntries() {
        // The fragment's view is read straight after host(...), and the same root serves every
        // lookup and tap in this test.
        PostalPersonFragment fragment = new PostalPersonFragment();
        FragmentActivity host = host(fragment);
        View root = fragment.getView();
        // Waits for the organisation text before checking the user's name, so both checks read a
        // filled screen.
        waitFor(() -> shows(root, "县委组织部"));
        assertTrue(shows(root, "张明"));
        // Waits until the name and party views have a measured width, so the points text is read,
        // and the taps below made, only after layout.
        waitFor(() -> root.findViewById(R.id.mTvName).getWidth() > 0 && root.findViewById(R.id.mTvParty).getWidth() > 0);
        // The points text captured here is the value the test expects as the "num" extra of the
        // points screen.
        String points = ((TextView) root.findViewById(R.id.mTvSign)).getText().toString();

        // Each tap is followed by a check on the next started intent, so the points, settings and
        // honours entries are verified in turn.
        tap(root.findViewById(R.id.mIntegralScore));
        Intent next = next(host);
        assertEquals(MyPointForFeiXiActivity.class.getName(), next.getComponent().getClassName());
        assertEquals(points, next.getStringExtra("num"));
        tap(root.findViewById(R.id.mIvSetting));
        assertEquals(SettingActivity.class.getName(), nextName(host));
        tap(root.findViewById(R.id.mRongYu));
        assertEquals(RongYuActivity.class.getName(), nextName(host));
    }

    @Test
    public void profileShowsTheAccountAndUploadsANewAvatar() throws Exception {
        // The nation label is filled asynchronously, so the test waits for it before reading the
        // other fields.
        PersonalInfoActivity activity = start(PersonalInfoActivity.class);
        PersonalLabelItem nation = activity.findViewById(R.id.mNation);
        waitFor(() -> "汉族".equals(nation.getValue()));
        assertEquals("组织部第一党支部", text(activity, R.id.mOrganizName));
        assertEquals(ACCOUNT, ((PersonalLabelItem) activity.findViewById(R.id.mAccount)).getValue());
        assertEquals("男", ((PersonalLabelItem) activity.findViewById(R.id.mGender)).getValue());

        // Tapping the header starts a picker, and the test answers that very intent with RESULT_OK
        // and a file Uri, as if a photo had been chosen.
        click(activity, R.id.mAccountHeader);
        Intent picker = next(activity);
        // The file only needs to exist with some bytes in it, so a few bytes are written to the
        // cache directory.
        File photo = new File(activity.getCacheDir(), "head.png");
        try (FileOutputStream out = new FileOutputStream(photo)) {
            out.write(new byte[]{(byte) 0x89, 'P', 'N', 'G'});
        }
        shadowOf(activity).receiveResult(picker, Activity.RESULT_OK, new Intent().setData(Uri.fromFile(photo)));
        // Passes once the stored user's head-image path ends with the picked file's name, showing
        // that the upload result reached UserManager.
        waitFor(() -> UserManager.Companion.getInstance().getUser().getHeadImage().endsWith("/head.png"));
    }

    /** Both birth-date pickers open on today, which lies in their range. */
    @Test
    public void birthDatePickersOfferToday() {
        // The expected value uses the same yyyy-MM-dd pattern that both screens show.
        String today = new SimpleDateFormat("yyyy-MM-dd").format(new Date());
        PersonalInfoActivity info = start(PersonalInfoActivity.class);
        click(info, R.id.mBirthDate);
        // Confirming the dialog without moving the picker keeps the initial date, so the label
        // must then read today.
        clickLater(ShadowDialog.getLatestDialog().getWindow().getDecorView(), "确定");
        assertEquals(today, ((PersonalLabelItem) info.findViewById(R.id.mBirthDate)).getValue());

        // The same check is repeated on the second screen, whose date sits in a plain TextView
        // read through text().
        PersonalDataActivity data = start(PersonalDataActivity.class);
        click(data, R.id.mLlBirthDate);
        clickLater(ShadowDialog.getLatestDialog().getWindow().getDecorView(), "确定");
        assertEquals(today, text(data, R.id.mTvBirthDate));
    }

    @Test
    public void personalDataFieldIsEditedAndSaved() {
        PersonalDataActivity data = start(PersonalDataActivity.class);
        assertEquals(ACCOUNT, text(data, R.id.mTvAccent));
        // The occupation row opens the edit screen, and its title extra names the field being
        // edited.
        click(data, R.id.mLlOccupation);
        Intent toEdit = next(data);
        assertEquals("具体岗位", toEdit.getStringExtra("title"));

        // The edit screen is started with the exact intent that the data screen produced, so its
        // extras drive what it edits.
        EditPersonalDataActivity edit = start(EditPersonalDataActivity.class, toEdit);
        type(edit, R.id.mEtText, "组织员");
        click(edit, R.id.mTvSave);
        // The user model holds the new post name once the save has finished the edit screen.
        waitFor(edit::isFinishing);
        assertEquals("组织员", UserManager.Companion.getInstance().getUser().getPostName());
        // The edit screen's result is delivered by hand under request code 666, after which the
        // occupation row must show the saved value.
        shadowOf(data).receiveResult(toEdit, 666,
                shadowOf(edit).getResultIntent());
        assertEquals("组织员", text(data, R.id.mTvOccupation));
    }

    @Test
    public void passwordChangeNeedsBothFieldsAndTheRightOldPassword() {
        ChangePwdActivity activity = start(ChangePwdActivity.class);
        // Validation runs in order: an empty old password is refused first, then an empty new one,
        // and only then does the server check the old password.
        click(activity, R.id.mSubmit);
        assertEquals("请输入当前密码", toast());
        type(activity, R.id.mPwdEt, "000000");
        click(activity, R.id.mSubmit);
        assertEquals("请输入新密码", toast());
        type(activity, R.id.mPwdNewEt, PASSWORD);
        click(activity, R.id.mSubmit);
        // The server rejects the wrong old password, and the screen stays open.
        waitFor(() -> "原密码错误".equals(toast()));
        assertFalse(activity.isFinishing());

        // The new password typed earlier is PASSWORD itself, so with PASSWORD as the old one the
        // change succeeds and the screen finishes.
        type(activity, R.id.mPwdEt, PASSWORD);
        click(activity, R.id.mSubmit);
        waitFor(activity::isFinishing);
        assertEquals("密码修改成功", toast());
    }

    @Test
    public void settingsOpenTheirScreensAndLogoutEndsTheSession() {
        SettingActivity activity = start(SettingActivity.class);
        clickRow(activity.getWindow().getDecorView(), "修改密码");
        assertEquals(ChangePwdActivity.class.getName(), nextName(activity));
        clickRow(activity.getWindow().getDecorView(), "关于我们");
        assertEquals(AboutUsActivity.class.getName(), nextName(activity));
        // Before logout, the alias from JPushInterface.standInAlias() equals the account.
        assertEquals(ACCOUNT, JPushInterface.standInAlias());

        // Logout starts the login screen and clears the login flag. The alias is cleared
        // asynchronously, so the test waits for it, and the NIM client must no longer report
        // LOGINED.
        click(activity, R.id.mTvLogout);
        assertEquals(LoginActivity.class.getName(), nextName(activity));
        assertFalse(UserManager.Companion.getInstance().isLogined());
        waitFor(() -> JPushInterface.standInAlias() == null);
        assertNotEquals(StatusCode.LOGINED, NIMClient.getStatus());
    }

    @Test
    public void pushSettingIsReadAndSwitchedOnTheServer() {
        PushSettingActivity activity = start(PushSettingActivity.class);
        CheckedTextView push = activity.findViewById(R.id.mPushSwitch);
        // The switch starts checked once the server value has loaded. Each tap toggles it, and the
        // server's getUserIsPush.do answer is read back each time, first "n" and then "y". The
        // test ends with the switch on.
        waitFor(push::isChecked);
        tap(push);
        waitFor(() -> !push.isChecked());
        assertEquals("n", returned(post("hzlqswserver/getUserIsPush.do", "account=" + ACCOUNT)));
        tap(push);
        waitFor(push::isChecked);
        assertEquals("y", returned(post("hzlqswserver/getUserIsPush.do", "account=" + ACCOUNT)));
    }

    @Test
    public void aboutShowsTheVersionAndItsDialogs() {
        AboutUsActivity activity = start(AboutUsActivity.class);
        assertTrue(shows(activity, "v1.8.5"));
        // The long press opens a dialog after a short delay, hence pass(100). The dialog is then
        // dismissed before the download row opens the next one.
        activity.findViewById(R.id.mIvCode).performLongClick();
        pass(100);
        assertTrue(shows(ShadowDialog.getLatestDialog().getWindow().getDecorView(), "内部版本号：2020"));
        ShadowDialog.getLatestDialog().dismiss();
        click(activity, R.id.mLlDownload);
        assertTrue(shows(ShadowDialog.getLatestDialog().getWindow().getDecorView(), "扫码下载"));
    }
}
