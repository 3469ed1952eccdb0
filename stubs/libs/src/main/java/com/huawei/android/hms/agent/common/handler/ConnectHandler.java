// Stand-in for Huawei HMSAgent (ConnectHandler) written for this project.
package com.huawei.android.hms.agent.common.handler;

/** Told the result of HMSAgent.connect; 0 is success. */
public interface ConnectHandler {
    void onConnect(int rst);
}
