/*
 * Tests the user session that UserManager keeps in a single LitePal UserBean row, and the request
 * parameters ParamsHelper builds from it. Logging in, changing the password and logging out must
 * each update that row and the login key the requests use. The signing test shows that the cid
 * depends on its inputs and on the current login key.
 */
package com.evsarix.common;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNotEquals;
import static org.junit.Assert.assertTrue;

import com.base.dao.UserBean;
import com.base.dao.UserInfoBean;
import com.brirator.AppTestBase;

import java.util.List;
import java.util.Map;

import okhttp3.MultipartBody;
import okio.Buffer;

import org.junit.Test;
import org.litepal.crud.DataSupport;

/** The user session kept through LitePal, and the request signing that depends on it. */
public class UserSessionTest extends AppTestBase {

    /**
     * A login result carrying the given key, which becomes the key requests are signed with.
     */
    private static UserInfoBean loginResult(String key) {
        UserInfoBean user = new UserInfoBean();
        user.setAccount(ACCOUNT);
        user.setAccId("im1");
        user.setToken("tk1");
        user.setGovDuty("4");
        user.setKey(key);
        return user;
    }

    private static UserBean stored() {
        List<UserBean> all = DataSupport.findAll(UserBean.class);
        // Login, a password change and logout must all keep exactly one user row.
        assertEquals(1, all.size());
        return all.get(0);
    }

    @Test
    public void loginPasswordUpdateAndLogoutAreKept() {
        UserManager manager = UserManager.Companion.getInstance();
        manager.login(loginResult("key-1"), ACCOUNT, "hash1", false);
        assertTrue(manager.isLogined());
        // With govDuty "4" set, the user counts as a county leader.
        assertTrue(manager.isCountyLeader());
        assertEquals("key-1", ParamsHelper.INSTANCE.getLOGINKEY());
        UserBean row = stored();
        assertEquals(1, row.getLoginStatus());
        // The keepPwd flag of false is stored as 0.
        assertEquals(0, row.isKeepPwd());
        assertEquals("im1", row.getImAccount());

        manager.updatePwd("hash2");
        assertEquals("hash2", stored().getPassword());

        manager.outLogin();
        assertFalse(manager.isLogined());
        assertEquals(0, stored().getLoginStatus());
        // After logout the login key reads back as "LOGIN_KEY_PLACEHOLDER".
        assertEquals("LOGIN_KEY_PLACEHOLDER", ParamsHelper.INSTANCE.getLOGINKEY());
    }

    @Test
    public void requestsCarryTheCommonFieldsAndACidSignedWithTheLoginKey() throws Exception {
        Map<String, String> params = ParamsHelper.INSTANCE.getParams();
        // Each request's common fields carry these fixed values, plus a timestamp.
        assertEquals("10000268", params.get("enterpriseId"));
        assertEquals("1", params.get("accountType"));
        assertEquals("android_1.1.6", params.get("clientType"));
        assertTrue(params.containsKey("timeStamp"));

        String a = ParamsHelper.INSTANCE.createCid3(ACCOUNT, "", "123");
        // The same inputs give the same cid, and changing the third argument from "123" to "124"
        // changes it.
        assertEquals(a, ParamsHelper.INSTANCE.createCid3(ACCOUNT, "", "123"));
        assertNotEquals(a, ParamsHelper.INSTANCE.createCid3(ACCOUNT, "", "124"));
        UserManager.Companion.getInstance().login(loginResult("key-2"), ACCOUNT, "hash1", true);
        // After logging in with key "key-2", the same inputs give a different cid, because the cid
        // is signed with the login key.
        assertNotEquals(a, ParamsHelper.INSTANCE.createCid3(ACCOUNT, "", "123"));

        // Even with no files or fields, the multipart body carries the account and a "cid" part,
        // read back by writing it into a buffer.
        MultipartBody body = ParamsHelper.INSTANCE.getFileParams("", new java.util.ArrayList<>(), new java.util.WeakHashMap<>());
        Buffer buffer = new Buffer();
        body.writeTo(buffer);
        String text = buffer.readUtf8();
        assertTrue(text.contains(ACCOUNT));
        assertTrue(text.contains("name=\"cid\""));
    }
}
