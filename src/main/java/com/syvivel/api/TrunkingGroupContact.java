package com.syvivel.api;

import java.util.List;
import java.util.concurrent.CopyOnWriteArrayList;

/** A talk group: GDN (group number), name and type (0 normal, 1 dynamic, 2 background). */
public class TrunkingGroupContact {

    public static final int TYPE_BACKGROUND = 2;

    /** The user's groups without background groups, refreshed by PnasContactUtil. */
    public static final List<TrunkingGroupContact> myGroupList_NoBG = new CopyOnWriteArrayList<>();

    private final String groupGdn;
    private final String groupName;
    private final int groupType;

    public TrunkingGroupContact(String groupGdn, String groupName, int groupType) {
        this.groupGdn = groupGdn;
        this.groupName = groupName;
        this.groupType = groupType;
    }

    public static List<TrunkingGroupContact> getMyGroupList_NoBG() {
        return myGroupList_NoBG;
    }

    public String getGroupGdn() { return groupGdn; }

    public String getGroupName() { return groupName; }

    public int getGroupType() { return groupType; }

    @Override
    public String toString() {
        return "TrunkingGroupContact{gdn=" + groupGdn + ", name=" + groupName + ", type=" + groupType + "}";
    }
}
