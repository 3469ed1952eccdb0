// Stand-in for Huawei HMSAgent (GetTokenHandler) written for this project.
package com.huawei.android.hms.agent.push.handler;

/** Told whether a token request was accepted (0); the token itself reaches PushReceiver.onToken. */
public interface GetTokenHandler {
    void onResult(int rtnCode);
}
