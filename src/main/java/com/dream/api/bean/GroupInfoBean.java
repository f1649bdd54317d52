package com.dream.api.bean;

/** The radio's current talk group: folder, MCC, MNC and group id. */
public class GroupInfoBean {
    public int folderId;
    public String mcc;
    public String mnc;
    public String groupId;

    public GroupInfoBean(int folderId, String mcc, String mnc, String groupId) {
        this.folderId = folderId;
        this.mcc = mcc;
        this.mnc = mnc;
        this.groupId = groupId;
    }

    @Override
    public String toString() {
        return "GroupInfoBean{folderId=" + folderId + ", mcc=" + mcc + ", mnc=" + mnc + ", groupId=" + groupId + "}";
    }
}
