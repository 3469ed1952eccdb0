// Stand-in for Huawei HMSAgent (DeleteTokenHandler) written for this project.
package com.huawei.android.hms.agent.push.handler;

/** Told the result of HMSAgent.Push.deleteToken; 0 is success. */
public interface DeleteTokenHandler {
    void onResult(int rst);
}
