// Stand-in for aop-permission (com.ninetripods.aopermission) written for this project.
package com.ninetripods.aopermission.permissionlib.bean;

/** A request the user dismissed: its code. */
public class CancelBean {
    private int requestCode;

    public int getRequestCode() { return requestCode; }
    public void setRequestCode(int requestCode) { this.requestCode = requestCode; }
}
