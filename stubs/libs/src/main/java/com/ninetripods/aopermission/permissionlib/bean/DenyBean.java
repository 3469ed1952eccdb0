// Stand-in for aop-permission (com.ninetripods.aopermission) written for this project.
package com.ninetripods.aopermission.permissionlib.bean;

import java.util.List;

/** A refused request: its code and the permissions refused. */
public class DenyBean {
    private int requestCode;
    private List<String> denyList;

    public int getRequestCode() { return requestCode; }
    public void setRequestCode(int requestCode) { this.requestCode = requestCode; }
    public List<String> getDenyList() { return denyList; }
    public void setDenyList(List<String> denyList) { this.denyList = denyList; }
}
