// Stand-in for the NetEase NIM SDK written for this project.
package com.netease.nimlib.sdk.auth;

import com.netease.nimlib.sdk.AbortableFuture;

/** Login and logout. In the stand-in any non-empty account and token log in. */
public interface AuthService {
    AbortableFuture<LoginInfo> login(LoginInfo info);

    void logout();
}
