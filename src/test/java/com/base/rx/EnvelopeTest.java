/*
 * Checks how server result codes are handled. BaseFunc and BaseFuncBoolean turn a Result into a
 * value or a BaseException. BaseSubscriber.onError sends each code to the view's error text or,
 * for 1003, to a sign-in dialog. A recording BaseView collects the error texts shown, and the
 * tests compare them in order.
 */
package com.base.rx;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertTrue;

import android.app.Activity;
import android.app.Dialog;

import com.base.dao.UserInfoBean;
import com.base.data.protocol.Result;
import com.base.presenter.view.BaseView;
import com.brirator.ScreenTestBase;
import com.evsarix.common.UserManager;

import java.util.ArrayList;
import java.util.List;

import org.junit.Test;
import org.robolectric.Robolectric;
import org.robolectric.shadows.ShadowDialog;

import rx.Observable;
import rx.observers.TestSubscriber;

/** The response envelope: BaseFunc, BaseFuncBoolean and what BaseSubscriber does with each code. */
public class EnvelopeTest extends ScreenTestBase {

    /**
     * Error texts in the order onError received them. The list is fresh for each test because
     * JUnit makes a new instance per test.
     */
    private final List<String> errors = new ArrayList<>();

    private final BaseView view = new BaseView() {
        @Override public void finishRefresh() { }
        @Override public void hideLoading() { }
        @Override public void showLoading() { }
        @Override public void onError(String text) { errors.add(text); }
    };

    @Test
    public void code1000PassesReturnObjectOnAndOtherCodesBecomeErrors() {
        TestSubscriber<String> ok = new TestSubscriber<>();
        Observable.just(new Result<>(1000, "payload")).flatMap(new BaseFunc<String>()).subscribe(ok);
        ok.assertValue("payload");

        TestSubscriber<Boolean> bool = new TestSubscriber<>();
        // BaseFuncBoolean ignores the payload and emits true for code 1000.
        Observable.just(new Result<>(1000, "ignored")).flatMap(new BaseFuncBoolean<String>()).subscribe(bool);
        bool.assertValue(true);

        TestSubscriber<String> refused = new TestSubscriber<>();
        Observable.just(new Result<>(1002, "密码错误")).flatMap(new BaseFunc<String>()).subscribe(refused);
        // Code 1002 reaches the subscriber as an error, not a value, and its BaseException keeps
        // the code and the text passed in.
        BaseException e = (BaseException) refused.getOnErrorEvents().get(0);
        assertEquals(1002, e.getResultCode());
        assertEquals("密码错误", e.getResult());
    }

    @Test
    public void code2011AndOtherCodesShowTheirMessage() {
        // Code 2011 shows a fixed text in place of the exception's own, while 1002 shows its text
        // unchanged.
        new BaseSubscriber<String>(view, true).onError(new BaseException(2011, "ignored"));
        new BaseSubscriber<String>(view, true).onError(new BaseException(1002, "密码错误"));
        assertEquals(2, errors.size());
        assertEquals("未添加会议记录请稍后再试", errors.get(0));
        assertEquals("密码错误", errors.get(1));
    }

    @Test
    public void code1003ShowsKickOutDialogWhoseButtonLogsTheUserOut() {
        UserInfoBean user = new UserInfoBean();
        user.setAccount(ACCOUNT);
        user.setKey("k1");
        // The user is signed in first so that the dialog's button has a session to end.
        UserManager.Companion.getInstance().login(user, ACCOUNT, "e10adc3949ba59abbe56e057f20f883e", true);
        Activity top = Robolectric.buildActivity(Activity.class).setup().get();

        // Code 1003 shows a dialog instead of calling onError, which the empty errors list
        // confirms.
        new BaseSubscriber<String>(view, true).onError(new BaseException(1003, "kicked"));

        Dialog dialog = ShadowDialog.getLatestDialog();
        assertTrue(dialog.isShowing());
        assertTrue(errors.isEmpty());
        click(dialog.getWindow().getDecorView(), "重新登陆");
        // Sign-out may finish on a later looper turn, so the test polls for up to 10 s before it
        // checks the user and the activity started above.
        idleUntil(() -> UserManager.Companion.getInstance().getUser() == null);
        assertNull(UserManager.Companion.getInstance().getUser());
        assertTrue(top.isFinishing());
    }
}
