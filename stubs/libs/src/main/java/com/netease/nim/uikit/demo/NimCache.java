// Stand-in for the NetEase NIM UIKit demo class NimCache written for this project.
package com.netease.nim.uikit.demo;

import com.netease.nim.uikit.api.NimUIKit;

/** Holds the logged-in IM account for the app; also tells NimUIKit. */
public class NimCache {
    private static String account;

    public static synchronized String getAccount() {
        return account;
    }

    public static synchronized void setAccount(String newAccount) {
        account = newAccount;
        NimUIKit.setAccount(newAccount);
    }
}
