/*
 * Extends the default side key manager to accept more key broadcast actions and report keys in a
 * uniform code and operation form, depending on the device model. addAction adds the smart key
 * short and long actions and two side key actions to the given filter. dealReceiveData checks the
 * model in a series of independent tests. Smart key presses are reported directly as key 1003 with
 * operation 2 for short or 4 for long. Side key broadcasts pass their raw keycode and action
 * through changeKeyCode and changeOperation before callBackKey. A model that matches no test gets
 * nothing reported.
 */
package com.dream.api.manager.common;

import android.content.Intent;
import android.content.IntentFilter;

import com.dream.api.utils.LogUtil;
import com.dream.api.utils.PropUtil;

class SideKeyManagerImpl_Business extends SideKeyManagerImpl_Default {
    /**侧键键值扩展**/
    private final static int KEY_TOP_BUTTON = 132;//顶部定制
    private final static int KEY_LOCK = 134;//加解密
    private final static int KEY_HAND_MICROPHONE = 138;//手咪板
    private final static int KEY_PDC550_BLUETOOTH_RING = 139;
    private final static int KEY_PDC550_WIRELESS_HEADSET = 140;
    private final static int KEY_PDC550_WIRE_HEADSET = 141;
    private final static int KEY_PTT = 142;
    private final static int KEY_PNC560_SK1 = 338;
    private final static int KEY_PDC550_TOP_BUTTON = 285;//PDC550顶部开关键键值
    private final static int KEY_PDC550_CHANNEL_SWITCH = 292;//PDC550通道开关键键值
    private final static int KEY_PDC550_SK1 = 288;//PDC550 SK1
    private final static int KEY_PDC550_SK2 = 289;//PDC550 SK2
    private final static int KEY_PDC550_CHANNEL_UP = 166;//PDC550 通道加减
    private final static int KEY_PDC550_CHANNEL_DOWN = 167;//PDC550 通道加减

    //意图过滤
    private static final String ACTION_SIDE_KEY_DEFAULT = "key.intent.action.onkeyevent";
    private static final String ACTION_SIDE_KEY = "key.intent.action.onkeyevent";//侧键
    private static final String ACTION_OPERATION_SHORT_PRESS = "key.intent.action.smartkey.shortdefine";//单击智能键
    private static final String ACTION_SIDE_KEY_MEIG = "com.meigsmart.meigkeyaccessibility.onkeyevent";
    private static final String ACTION_OPERATION_LONG_PRESS = "key.intent.action.smartkey.longdefine";//长按智能键

    @Override
    protected void addAction(IntentFilter intentFilter) {
        // 定制类型过滤
        intentFilter.addAction(ACTION_OPERATION_SHORT_PRESS);
        intentFilter.addAction(ACTION_OPERATION_LONG_PRESS);
        intentFilter.addAction(ACTION_SIDE_KEY);
        //美格方案使用智能键
        intentFilter.addAction(ACTION_SIDE_KEY_MEIG);
    }

    @Override
    protected void dealReceiveData(Intent intent) {
        String action = intent.getAction();
        // Missing extras give keycode 0 and action -1. Neither is matched by the mapping switches,
        // so both pass through unchanged.
        int keycode = intent.getIntExtra("keycode", 0);
        int doAction = intent.getIntExtra("action", -1);
        LogUtil.d("SideKeyManager keycode= " + keycode + " doAction: " + doAction);
        // For this model group, side keys arrive on ACTION_SIDE_KEY.
        if ((PropUtil.getDeviceMode().startsWith("PNC380")) || "PNC360S".equals(PropUtil.getDeviceMode()) || "RPC 360s".equals(PropUtil.getDeviceMode()) || "PNC370SE".equals(PropUtil.getDeviceMode()) || "POC868".equals(PropUtil.getDeviceMode()) || "MNC360".equals(PropUtil.getDeviceMode())) {
            if (ACTION_OPERATION_SHORT_PRESS.equals(action)) { // 智能键短按
                callBackKey(1003, 2);
            }
            if (ACTION_OPERATION_LONG_PRESS.equals(action)) { // 智能键长按
                callBackKey(1003, 4);
            }
            if (ACTION_SIDE_KEY.equals(action)) {//侧键短按、长按
                changeValue(keycode, doAction);
            }
        }
        // This model group handles smart keys the same way, but its side keys arrive on
        // ACTION_SIDE_KEY_MEIG instead.
        if ("PNC560".equals(PropUtil.getDeviceMode()) || "PNC460".equals(PropUtil.getDeviceMode()) || "ST-500R".equals(PropUtil.getDeviceMode()) || "ST-400R".equals(PropUtil.getDeviceMode())) {
            if (ACTION_OPERATION_SHORT_PRESS.equals(action)) { // 智能键短按
                callBackKey(1003, 2);
            }
            if (ACTION_OPERATION_LONG_PRESS.equals(action)) { // 智能键长按
                callBackKey(1003, 4);
            }
            if (ACTION_SIDE_KEY_MEIG.equals(action)) {//侧键短按、长按
                changeValue(keycode, doAction);
            }
        }
        if ("PDC550".equals(PropUtil.getDeviceMode())) {
            if (ACTION_SIDE_KEY.equals(action)) {//PDC550 按键广播
                // The channel switch key is dropped without a callback.
                if (keycode == KEY_PDC550_CHANNEL_SWITCH) {
                    return;
                } else if (keycode == KEY_PDC550_CHANNEL_DOWN || keycode == KEY_PDC550_CHANNEL_UP) {
                    // Channel up and down have no usable action value, so the keycode itself
                    // becomes the action. For example, keycode 166 maps to key 1006 with operation
                    // 5, and 167 maps to 1006 with operation 6.
                    doAction = keycode;
                }
                changeValue(keycode, doAction);
            }
        }
        // For this model only the ACTION_SIDE_KEY_MEIG side key action is handled; smart key
        // actions are ignored.
        if ("PNC550".equals(PropUtil.getDeviceMode())) {
            if (ACTION_SIDE_KEY_MEIG.equals(action)) {
                changeValue(keycode, doAction);
            }
        }
    }

    private void changeValue(int keycode, int doAction) {
        // Maps the keycode and the action independently, then reports the pair as one callback.
        int key = changeKeyCode(keycode);
        int opt = changeOperation(doAction);
        callBackKey(key, opt);
    }

    //统一按键键值
    private int changeKeyCode(int keyCode) {
        // Keycodes not listed are returned unchanged. For example, KEY_PTT (142) maps to 1001, and
        // 338 maps to 1003.
        int key = keyCode;
        switch (keyCode) {
            case KEY_LOCK: {//加解密功能键按键
                key = 1003;
                break;
            }
            case KEY_PDC550_BLUETOOTH_RING:
            case KEY_PTT:
            case KEY_PDC550_WIRELESS_HEADSET:
            case KEY_PDC550_WIRE_HEADSET:
            case KEY_HAND_MICROPHONE: {//手咪按键接入
                key = 1001;
                break;
            }
            case KEY_TOP_BUTTON://顶部定制
            case KEY_PDC550_TOP_BUTTON: {
                key = 1002;
                break;
            }
            case KEY_PNC560_SK1:
                key = 1003;
                break;
            case KEY_PDC550_CHANNEL_DOWN:
            case KEY_PDC550_CHANNEL_UP:
                key = 1006;
                break;
            case KEY_PDC550_SK1:
                key = 1004;
                break;
            case KEY_PDC550_SK2:
                key = 1005;
                break;
        }
        return key;
    }

    //统一按键操作
    private int changeOperation(int action) {
        // 0 and 1 are kept as they are, 166 and 167 become 5 and 6, and any other value, such as
        // the default -1, is returned unchanged.
        int option = action;
        switch (action) {
            case 0: {//短按
                option = 0;
                break;
            }
            case 1: {//长按
                option = 1;
                break;
            }
            case KEY_PDC550_CHANNEL_UP: {//向上滑动
                option = 5;
                break;
            }
            case KEY_PDC550_CHANNEL_DOWN:{//向下滑动
                option = 6;
                break;
            }
        }
        return option;
    }
}
