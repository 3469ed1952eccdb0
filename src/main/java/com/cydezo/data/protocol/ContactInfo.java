package com.cydezo.data.protocol;

import com.cydezo.ui.weight.SortModel;

/**
 * A contact offered for a new group chat, filled from the local address book. staffId is what
 * the create-team request sends; the sort letter comes from the shown name's pinyin.
 */
public class ContactInfo extends SortModel {
    private String accId;
    private String account;
    private String nickName;
    private String staffId;
    private String staffName;
    private String headImage;
    private String userId;

    /**
     * The shown name: staff name, else nickname, else account.
     */
    @Override
    public String getName() {
        if (staffName != null && staffName.trim().length() > 0) return staffName;
        if (nickName != null && nickName.trim().length() > 0) return nickName;
        return account;
    }

    public String getAccId() {
        return accId;
    }

    public void setAccId(String accId) {
        this.accId = accId;
    }

    public String getAccount() {
        return account;
    }

    public void setAccount(String account) {
        this.account = account;
    }

    public String getNickName() {
        return nickName;
    }

    public void setNickName(String nickName) {
        this.nickName = nickName;
    }

    public String getStaffId() {
        return staffId;
    }

    public void setStaffId(String staffId) {
        this.staffId = staffId;
    }

    public String getStaffName() {
        return staffName;
    }

    public void setStaffName(String staffName) {
        this.staffName = staffName;
    }

    public String getHeadImage() {
        return headImage;
    }

    public void setHeadImage(String headImage) {
        this.headImage = headImage;
    }

    public String getUserId() {
        return userId;
    }

    public void setUserId(String userId) {
        this.userId = userId;
    }
}
