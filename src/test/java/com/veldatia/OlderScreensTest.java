/*
 * Tests of the older "mine" page and of screens reached only from it or by a route: points
 * history, the info-change form, unit information and a placeholder screen. Each test runs after
 * login(), starts its screen with any extras it needs, waits for server text and checks intents,
 * toasts, list state or the UserManager user.
 */
package com.veldatia;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;

import android.content.Intent;
import android.support.v4.app.FragmentActivity;
import android.view.MotionEvent;
import android.view.View;

import com.evsarix.common.UserManager;
import com.scwang.smartrefresh.layout.SmartRefreshLayout;
import com.veldatia.ui.activity.ChangeInfoActivity;
import com.veldatia.ui.activity.IntegrateConvertActivity;
import com.veldatia.ui.activity.LoginActivity;
import com.veldatia.ui.activity.MyPointsActivity;
import com.veldatia.ui.activity.PersonalInformationActivity;
import com.veldatia.ui.activity.TianJinEmptyActivity;
import com.veldatia.ui.fragment.PersonFragment;

import org.junit.Before;
import org.junit.Test;

/** The older 我的 page and the screens only it or a route reaches. */
public class OlderScreensTest extends VeldatiaTestBase {

    @Before
    public void loggedIn() {
        login();
    }

    @Test
    public void olderMinePageOpensTheShopAndSwitchesAccount() {
        // The older page shows the user's name, opens the shop, and logs out when the account is
        // switched.
        PersonFragment fragment = new PersonFragment();
        FragmentActivity host = host(fragment);
        assertTrue(shows(fragment.getView(), "张明"));
        tap(fragment.getView().findViewById(R.id.mIntegralConvert));
        assertEquals(IntegrateConvertActivity.class.getName(), nextName(host));
        // Switching account starts the login screen and leaves UserManager logged out.
        tap(fragment.getView().findViewById(R.id.mChangeAccountBtn));
        assertEquals(LoginActivity.class.getName(), nextName(host));
        assertFalse(UserManager.Companion.getInstance().isLogined());
    }

    @Test
    public void olderPointsPageListsMyRecords() {
        // The "num" extra "125.50" is displayed as "125.5", so the screen reformats the number
        // rather than showing the string as given.
        MyPointsActivity activity = start(MyPointsActivity.class,
                new Intent(app(), MyPointsActivity.class).putExtra("num", "125.50"));
        View root = activity.getWindow().getDecorView();
        assertTrue(shows(root, "125.5"));
        waitFor(() -> shows(root, "学习教育") && shows(root, "+30"));

        // a pull-up past the last page: the list stops offering more
        SmartRefreshLayout refresh = activity.findViewById(R.id.mSmartRefreshLayout);
        // Each row is an action and a y coordinate, all at x 10. The finger goes down at 600 and
        // moves up through 500 to 100, a 500-pixel upward drag that asks the refresh layout to
        // load more. When the last page has already been loaded, isNoMoreData becomes true.
        for (int[] move : new int[][]{{MotionEvent.ACTION_DOWN, 600}, {MotionEvent.ACTION_MOVE, 500}, {MotionEvent.ACTION_MOVE, 100}, {MotionEvent.ACTION_UP, 100}}) {
            refresh.dispatchTouchEvent(MotionEvent.obtain(0, 0, move[0], 10, move[1], 0));
        }
        waitFor(refresh::isNoMoreData);
    }

    @Test
    public void infoChangeRefusesAnUnchangedValueAndSavesANewOne() {
        // Type 2 with a current value opens the address form. Submitting it unchanged is refused,
        // and a value of only a space counts as empty.
        ChangeInfoActivity activity = start(ChangeInfoActivity.class, new Intent(app(), ChangeInfoActivity.class)
                .putExtra("type", 2).putExtra("value", "人民路1号"));
        assertTrue(shows(activity, "家庭住址"));
        click(activity, R.id.mSubmitBtn);
        assertEquals("提交信息未做修改", toast());
        type(activity, R.id.mInfoEt, " ");
        click(activity, R.id.mSubmitBtn);
        assertEquals("请填写信息后提交", toast());
        type(activity, R.id.mInfoEt, "人民路2号");
        click(activity, R.id.mSubmitBtn);
        // A changed value is sent, the screen finishes, and the new address is stored on the user.
        waitFor(activity::isFinishing);
        assertEquals("人民路2号", UserManager.Companion.getInstance().getUser().getAddress());
    }

    @Test
    public void unitInformationAndPlaceholderScreens() {
        // The unit screen fills from the server, so the test waits for the organisation and the
        // address before checking the contact name.
        PersonalInformationActivity unit = start(PersonalInformationActivity.class);
        waitFor(() -> shows(unit, "县委组织部") && shows(unit, "人民路1号"));
        assertTrue(shows(unit, "赵刚"));
        assertTrue(shows(start(TianJinEmptyActivity.class), "功能建设中，敬请期待"));
    }
}
