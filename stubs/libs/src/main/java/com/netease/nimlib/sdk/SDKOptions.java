// Stand-in for the NetEase NIM SDK written for this project.
package com.netease.nimlib.sdk;

/** Options given to NIMClient.init; the stand-in only keeps them. */
public class SDKOptions {
    public String appKey;
}
