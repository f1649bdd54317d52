package com.syvivel.pnaslibraryapi;

import android.os.RemoteException;
import android.text.TextUtils;

import com.syvivel.api.ITrunkingService;
import com.syvivel.api.TrunkingGroupContact;
import com.syvivel.api.TrunkingLocalContact;
import com.syvivel.common.DeviceInfo;
import com.syvivel.pnaslibraryapi.callback.StandbyGroupInfoChangedCallbackEvent;
import com.syvivel.service.PnasDatabase;

import java.util.ArrayList;
import java.util.List;

/** Groups and contacts of the logged-in user, read from the trunking service's store and cached. */
public class PnasContactUtil {

    private static final PnasContactUtil INSTANCE = new PnasContactUtil();

    private List<TrunkingGroupContact> groupCache;
    private String standbyGroupGdn;

    public static PnasContactUtil getInstance() {
        return INSTANCE;
    }

    private PnasDatabase db() {
        return PnasDatabase.get(PnasApplicationUtil.getInstance().getApplication());
    }

    public synchronized void clearCache() {
        groupCache = null;
    }

    /** The user's groups without background groups (also kept in TrunkingGroupContact.myGroupList_NoBG). */
    public synchronized List<TrunkingGroupContact> getMyGroupList() {
        if (groupCache == null) {
            List<TrunkingGroupContact> list = new ArrayList<>();
            for (TrunkingGroupContact g : db().queryGroups()) {
                if (g.getGroupType() != TrunkingGroupContact.TYPE_BACKGROUND) {
                    list.add(g);
                }
            }
            groupCache = list;
            TrunkingGroupContact.myGroupList_NoBG.clear();
            TrunkingGroupContact.myGroupList_NoBG.addAll(list);
        }
        return groupCache;
    }

    public boolean isGroupNumber(String number) {
        return !TextUtils.isEmpty(number) && db().queryGroup(number) != null;
    }

    /** Members of the group other than the logged-in user. */
    public List<TrunkingLocalContact> getGroupContactListWithoutMe(String groupGdn) {
        List<TrunkingLocalContact> list = new ArrayList<>();
        if (TextUtils.isEmpty(groupGdn)) {
            return list;
        }
        String me = PnasUserUtil.getInstance().getUdn();
        for (TrunkingLocalContact c : db().queryGroupMembers(groupGdn)) {
            if (!c.getUdn().equals(me)) {
                list.add(c);
            }
        }
        return list;
    }

    /** Name of a user or group number, or "" when unknown. */
    public String getNameByUdn(String udn) {
        if (TextUtils.isEmpty(udn)) {
            return "";
        }
        String name = db().queryName(udn);
        return name == null ? "" : name;
    }

    public String getStandbyGroupGdn() {
        if (standbyGroupGdn == null) {
            standbyGroupGdn = DeviceInfo.getString("Key_StandByGroup");
        }
        return standbyGroupGdn;
    }

    /** Asks the service to make the group the standby (talk) group; the change comes back as an event. */
    public void setStandbyGroup(String groupGdn) {
        ITrunkingService service = PnasSDK.getInstance().getService();
        if (service == null) {
            return;
        }
        try {
            service.setStandbyGroup(groupGdn);
        } catch (RemoteException e) {
            e.printStackTrace();
        }
    }

    public void onStandbyGroupInfoChangedCallbackEvent(StandbyGroupInfoChangedCallbackEvent event) {
        TrunkingGroupContact group = event.getTrunkingGroupContact();
        standbyGroupGdn = group == null ? "" : group.getGroupGdn();
    }
}
