/*
 * Maps a talk key and a 16-position channel knob, both reported as broadcasts, onto PTT and
 * standby-group selection. The talk-key action passes "up" or "down" to the agent's PTT methods.
 * Each knob event derives a channel from 1 to 16 and compares it with the previous channel. The
 * step moves an index into the sorted group list, wrapping across 16 and 1 and around the list,
 * and the group at that index becomes standby through the service's group manager. The channel and
 * index fields are static, so they persist across instances of this manager.
 */
package com.syvivel.terminaladapt;

import android.content.BroadcastReceiver;
import android.content.Context;
import android.content.Intent;
import android.content.IntentFilter;
import android.os.Bundle;

import com.syvivel.api.TrunkingGroupContact;
import com.syvivel.service.TrunkingService;
import com.syvivel.utils.Logger;
import com.syvivel.utils.comparators.GroupContactComparator;

import java.util.ArrayList;
import java.util.Collections;
import java.util.List;

/**
 * Terminal manager for devices with a talk key and a channel knob
 */
public final class MingZhiTerminalManager extends GeneralTerminalManager {
    private static final String LOG_TAG = "TerminalManagerMingZhi";

    /**
     * Starts at -1, so the first knob event moves nothing and simply selects the group at the
     * stored index, 0 at start.
     */
    private static int lastChannel = -1;                    //按键之前的频道
    private static int currentChannel = -1;                 //按键之后的频道
    /**
     * Index into the sorted copy of the group list; the wrap step below keeps it within the list
     * size.
     */
    private static int standByGroupIndex = 0;               //当前的待机组在list组列表中的索引

    private KeyTalkKnobReceiver keyTalkKnobReceiver;    //手台的按键设置

    @Override
    public void destroy() {
        super.destroy();
        if (null != keyTalkKnobReceiver) {
            service.unregisterReceiver(keyTalkKnobReceiver);
        }
    }

    @Override
    public void init(TrunkingService service, TerminalAdapteAgent agent) {
        super.init(service, agent);
        Logger.debug(LOG_TAG, "initTerminalManager ");

        keyTalkKnobReceiver = new KeyTalkKnobReceiver();
        IntentFilter intentFilter = new IntentFilter();
        intentFilter.addAction("sprocomm.intent.action.keyTalk");
        intentFilter.addAction("sprocomm.intent.action.KNOB");
        service.registerReceiver(keyTalkKnobReceiver, intentFilter);
    }

    /**
     * Receives talk key and channel knob broadcasts
     */
    final class KeyTalkKnobReceiver extends BroadcastReceiver {

        @Override
        public void onReceive(Context context, Intent intent) {
            Logger.debug(LOG_TAG, "onReceive " + intent.getAction());
            try {
                if ("sprocomm.intent.action.keyTalk".equals(intent.getAction())) {
                    Bundle extras = intent.getExtras();
                    if (extras != null) {
                        String keyCode = extras.getString("keycode_action");
                        if (agent != null) {
                            if ("up".equals(keyCode)) {
                                agent.onPttUp();
                            } else if ("down".equals(keyCode)) {
                                agent.onPttDown();
                            }
                        }
                    }
                } else if ("sprocomm.intent.action.KNOB".equals(intent.getAction())) {
                    // Shifted before the extras are read, so even an event without extras
                    // overwrites lastChannel with the current value.
                    lastChannel = currentChannel;
                    Bundle extras = intent.getExtras();
                    if (extras != null) {
                        int keycode = extras.getInt("knob_keycode", -1);
                        // Example: keycode 21 gives 21 % 16 + 1 = 6. A missing extra (-1) gives 0,
                        // which the range check rejects.
                        currentChannel = keycode % 16 + 1;
                        Logger.debug("HardKeyUtil", "Channel == " + currentChannel);
                        //只有频道码值小于等于16，表明是有效的频道
                        if (currentChannel <= 16 && currentChannel > 0) {
                            List<TrunkingGroupContact> list = null;
                            List<TrunkingGroupContact> grouplist = TrunkingGroupContact.getMyGroupList_NoBG();

                            //一旦发现群组数量大于0，就进行下面的逻辑
                            if (grouplist != null && !grouplist.isEmpty()) {
                                // Copied before sorting so the list returned by
                                // getMyGroupList_NoBG is not reordered in place.
                                list = new ArrayList<>(grouplist.size());
                                for (int i = 0; i < grouplist.size(); i++) {
                                    list.add(i, grouplist.get(i));
                                }
                                Collections.sort(list, new GroupContactComparator());
                            }
                            if (list != null) {
                                // With a single group there is nothing to switch to, so the
                                // standby group is left alone.
                                if (list.size() > 1) {
                                    // Turning from 16 to 1 counts as one step forward and from 1
                                    // to 16 as one step back, not as 15 steps. Otherwise the index
                                    // moves by the raw difference, e.g. channel 3 to 6 adds 3.
                                    if (lastChannel == 16 && currentChannel == 1) {
                                        standByGroupIndex++;
                                    } else if (lastChannel == 1 && currentChannel == 16) {
                                        standByGroupIndex--;
                                    } else if (lastChannel > 0 && lastChannel <= 16) {
                                        standByGroupIndex += currentChannel - lastChannel;
                                    }
                                    //发现当前的待机组的索引值小于0，就跳到最后一个去
                                    if (standByGroupIndex < 0) {
                                        // Java's % keeps the sign, hence the added size. Example:
                                        // index -3 with 5 groups gives (5 + (-3 % 5)) % 5 = 2.
                                        standByGroupIndex = (list.size() + standByGroupIndex % list.size()) % list.size();
                                        //如果超过最后一个则跳到第一个
                                    } else if (standByGroupIndex >= list.size()) {
                                        // Example: index 7 with 5 groups becomes 2.
                                        standByGroupIndex = standByGroupIndex % list.size();
                                    }
                                    Logger.error("HardKeyUtil", "lastChannel = " + lastChannel + ",curChannel = " + currentChannel + ",standByGroupIndex == " + standByGroupIndex);
                                    TrunkingGroupContact curGroup = list.get(standByGroupIndex);
                                    //调用服务的切换待机组的方法，参数分别是组名、组gdn、组类型
                                    if (service != null && service.groupManager != null) {
                                        service.groupManager
                                                .setStandbyGroup(curGroup.getGroupName(), curGroup.getGroupGdn(),
                                                        curGroup.getGroupType());
                                    }
                                }
                            }

                        }
                    }
                }
            } catch (Exception e) {
                // Failures in the lookup or the service call are printed and swallowed so the
                // receiver never throws.
                e.printStackTrace();
            }
        }
    }
}
