/*
 * Walks the account screens through VeldatiaTestBase: splash, login, two-step registration and
 * password reset, against a server reached by post. Each test starts logged out, with external
 * storage permissions granted. SMS codes are fetched by posting the request straight to the server
 * and reading the value that returned gives. Screens are chained by reading the Intent each one
 * starts and building the next from it, and results are passed back with receiveResult.
 */
package com.veldatia;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.Manifest;
import android.app.Activity;
import android.content.Intent;

import com.base.dao.UserBean;
import com.base.utils.AppPrefsUtils;
import com.evsarix.common.UserManager;
import com.netease.nimlib.sdk.NIMClient;
import com.netease.nimlib.sdk.StatusCode;
import com.veldatia.ui.activity.ForgetActivity;
import com.veldatia.ui.activity.ForgetPassWordActivity;
import com.veldatia.ui.activity.LoginActivity;
import com.veldatia.ui.activity.Register2Activity;
import com.veldatia.ui.activity.RegisterActivity;
import com.veldatia.ui.activity.SplashActivity;

import cn.jpush.android.api.JPushInterface;

import org.junit.Before;
import org.junit.Test;
import org.robolectric.Robolectric;
import org.robolectric.android.controller.ActivityController;

/** Start, login, registration and password reset. */
public class AccountTest extends VeldatiaTestBase {

    @Before
    public void loggedOutWithStorage() {
        // UserManager is a shared instance, so a login kept from an earlier test is ended first.
        if (UserManager.Companion.getInstance().isLogined()) {
            UserManager.Companion.getInstance().outLogin();
        }
        // Both storage permissions are granted up front, so the screens' permission checks pass
        // without a prompt.
        shadowOf(app()).grantPermissions(Manifest.permission.READ_EXTERNAL_STORAGE, Manifest.permission.WRITE_EXTERNAL_STORAGE);
    }

    /** Runs the splash (its GIF time and its 1 s timers) until it opens the next screen. */
    private static String splashTarget(Activity splash) {
        // A one-slot array lets the lambda hand the found class name back out.
        String[] name = new String[1];
        waitFor(() -> {
            Intent next = next(splash);
            if (next == null) {
                // When the splash itself has started nothing yet, the application's own record of
                // started activities is checked as well.
                next = shadowOf(org.robolectric.RuntimeEnvironment.getApplication()).getNextStartedActivity();
            }
            // An Intent without a component does not end the wait; polling goes on until a class
            // name is found.
            if (next != null && next.getComponent() != null) {
                name[0] = next.getComponent().getClassName();
            }
            return name[0] != null;
        });
        return name[0];
    }

    @Test
    public void splashWithoutStoredLoginOpensLogin() {
        Activity splash = start(SplashActivity.class);
        assertEquals(LoginActivity.class.getName(), splashTarget(splash));
    }

    @Test
    public void splashWithStoredLoginLogsInAndOpensMain() {
        // A saved UserBean with login status 1 is what the splash finds and uses to sign in by
        // itself.
        UserBean stored = new UserBean(ACCOUNT, PASSWORD);
        stored.setLoginUserName(ACCOUNT);
        stored.setLoginStatus(1);
        stored.save();
        Activity splash = start(SplashActivity.class);
        // The main screen is matched by class name only, as a string.
        assertEquals("com.brirator.MainActivity", splashTarget(splash));
        assertEquals(ACCOUNT, UserManager.Companion.getInstance().getUser().getAccount());
        // The version information fetched at login is stored under "app_version_info" and must
        // include versionCode2.
        assertTrue(AppPrefsUtils.INSTANCE.getString("app_version_info").contains("versionCode2"));
        // The push alias is set to the account, and the NIM client reports LOGINED.
        assertEquals(ACCOUNT, JPushInterface.standInAlias());
        assertEquals(StatusCode.LOGINED, NIMClient.getStatus());
    }

    @Test
    public void loginWithTheIdCardAccount() {
        LoginActivity activity = start(LoginActivity.class);
        type(activity, R.id.mLoginPageAccountEt, ACCOUNT);
        type(activity, R.id.mLoginPagePasswordEt, PASSWORD);
        click(activity, R.id.mLoginrPageEnterBtn);
        waitFor(() -> activity.isFinishing());
        assertEquals(ACCOUNT, UserManager.Companion.getInstance().getUser().getAccount());
        // The first stored UserBean keeps the password exactly as typed.
        assertEquals(PASSWORD, org.litepal.crud.DataSupport.findAll(UserBean.class).get(0).getPassword());
        assertTrue(AppPrefsUtils.INSTANCE.getString("app_version_info").contains("versionCode2"));
    }

    @Test
    public void loginRefusesBadAccountAndWrongPassword() {
        LoginActivity activity = start(LoginActivity.class);
        // With both fields empty the login is refused at once, with a toast, and the button stays
        // usable.
        click(activity, R.id.mLoginrPageEnterBtn);
        assertEquals("身份证号码输入错误", toast());
        assertTrue(activity.findViewById(R.id.mLoginrPageEnterBtn).isEnabled());

        // Eighteen digits alone are not a valid ID number, so the same toast follows.
        type(activity, R.id.mLoginPageAccountEt, "123456789012345678");
        type(activity, R.id.mLoginPagePasswordEt, PASSWORD);
        click(activity, R.id.mLoginrPageEnterBtn);
        assertEquals("身份证号码输入错误", toast());

        type(activity, R.id.mLoginPageAccountEt, ACCOUNT);
        type(activity, R.id.mLoginPagePasswordEt, "");
        click(activity, R.id.mLoginrPageEnterBtn);
        // A valid ID with an empty password gets past the local check; the refusal comes later,
        // hence the wait, and leaves nobody logged in.
        waitFor(() -> "密码错误".equals(toast()));
        assertTrue(activity.findViewById(R.id.mLoginrPageEnterBtn).isEnabled());
        assertFalse(UserManager.Companion.getInstance().isLogined());
    }

    @Test
    public void registerWithAnSmsCodeThenSetThePassword() {
        String account = "110101199501011234";
        RegisterActivity first = start(RegisterActivity.class);
        type(first, R.id.mRegisterAccount, account);
        click(first, R.id.mGetCodeTv);
        waitFor(() -> "发送成功".equals(toast()));
        // the code the user receives (a new one replaces the app's)
        String code = returned(post("hzlqswserver/getVerificationCode.do", "account=" + account + "&msgType=1"));
        // Types a code sure to differ from the real one: "000000", or "111111" when the real code
        // is "000000".
        type(first, R.id.mRegisterValidateCode, "000000".equals(code) ? "111111" : "000000");
        click(first, R.id.mRegisterNext);
        waitFor(() -> "验证码错误".equals(toast()));
        type(first, R.id.mRegisterValidateCode, code);
        click(first, R.id.mRegisterNext);
        Intent[] step2 = new Intent[1];
        // Each poll stores the Intent the first screen starts, so it can be read once the wait
        // ends.
        waitFor(() -> (step2[0] = next(first)) != null);
        assertEquals(account, step2[0].getStringExtra("account"));

        Register2Activity second = start(Register2Activity.class, step2[0]);
        type(second, R.id.mRegisterPsd, "654321");
        type(second, R.id.mRegisterName, "李四");
        type(second, R.id.mRegisterSex, "1");
        click(second, R.id.register_finish);
        // Finishing step 2 leads to the login screen.
        waitFor(() -> LoginActivity.class.getName().equals(nextName(second)));
        // A direct login post for the new account must succeed with resultCode 1000.
        assertTrue(post("hzlqswserver/userLogin.do", "account=" + account + "&password=c3a5d5e3db1f84500ea96e43e1d80fe1")
                .contains("\"resultCode\":1000"));
    }

    @Test
    public void forgottenPasswordIsResetWithACodeAndFilledIn() {
        // The login screen is kept as a controller so the reset result can be delivered to it at
        // the end.
        ActivityController<LoginActivity> login = Robolectric.buildActivity(LoginActivity.class).setup();
        click(login.get(), R.id.mLoginPageForgetPwdBtn);
        Intent toForget = next(login.get());
        assertEquals(ForgetActivity.class.getName(), toForget.getComponent().getClassName());

        ActivityController<ForgetActivity> forget = Robolectric.buildActivity(ForgetActivity.class, toForget).setup();
        click(forget.get(), R.id.mBtnSendCode);
        // Asking for a code with no account typed is refused with a toast.
        assertEquals("请输入手机号", toast());
        type(forget.get(), R.id.mEtPhone, ACCOUNT);
        click(forget.get(), R.id.mBtnSendCode);
        // The send button turning disabled marks the code request as accepted.
        waitFor(() -> !forget.get().findViewById(R.id.mBtnSendCode).isEnabled());
        String code = returned(post("hzlqswserver/resetPasswordFirstStep.do", "account=" + ACCOUNT));
        type(forget.get(), R.id.mEtCode, code);
        click(forget.get(), R.id.mBtnNext);
        Intent[] toReset = new Intent[1];
        waitFor(() -> (toReset[0] = next(forget.get())) != null);
        assertEquals(ForgetPassWordActivity.class.getName(), toReset[0].getComponent().getClassName());

        ForgetPassWordActivity reset = start(ForgetPassWordActivity.class, toReset[0]);
        // Completing stays disabled until a new password is typed.
        assertFalse(reset.findViewById(R.id.mBtnComplete).isEnabled());
        type(reset, R.id.mEtPassWord, PASSWORD);
        click(reset, R.id.mBtnComplete);
        waitFor(reset::isFinishing);
        Intent result = shadowOf(reset).getResultIntent();
        // The reset screen finishes with result code 666 and an Intent that is handed back down
        // the chain.
        assertEquals(666, shadowOf(reset).getResultCode());

        // Given that result, the forget screen finishes and passes its own result on to login,
        // which fills in the password field.
        shadowOf(forget.get()).receiveResult(toReset[0], 666, result);
        assertTrue(forget.get().isFinishing());
        shadowOf(login.get()).receiveResult(toForget, 666, shadowOf(forget.get()).getResultIntent());
        assertEquals(PASSWORD, text(login.get(), R.id.mLoginPagePasswordEt));
    }
}
