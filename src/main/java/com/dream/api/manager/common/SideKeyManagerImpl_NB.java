/*
 * Side-key handling for one device variant: extra broadcast actions are added, and device key
 * codes and press types are translated into SDK values before dispatch. Three sources feed
 * callBackKey: broadcasts through dealReceiveData, the ClassUtil key callback through onNbKeyEvent
 * (passed on unchanged), and a CommonManager listener that only forwards long presses of the
 * volume keys and short presses of the front P1/P2 buttons. That CommonManager listener is
 * registered when the first SDK listener is added and unregistered when the list becomes empty.
 * Key codes in a fixed control list are dropped from the broadcast path.
 */
package com.dream.api.manager.common;

import android.content.Context;
import android.content.Intent;
import android.content.IntentFilter;
import android.dsp.proxy.CommonManager;
import android.dsp.proxy.CommonManagerListener;
import android.dsp.proxy.DspManager;
import android.os.Looper;

import com.dream.api.infc.SideKeyListener;
import com.dream.api.manager.SDKManager;
import com.dream.api.utils.ClassUtil;
import com.dream.api.utils.LogUtil;

import java.util.ArrayList;
import java.util.List;

class SideKeyManagerImpl_NB extends SideKeyManagerImpl_Default implements ClassUtil.NbKeyListener {

    /**
     * Device key codes that changeKeyCode maps to SDK codes, for example 224 becomes 1007.
     */
    private static final int KEY_VOICE_UP   = 22;
    private static final int KEY_VOICE_DOWN = 23;
    private static final int KEY_SK2 = 11;
    private static final int KEY_SK3 = 12;
    private static final int KEY_Front_P1_Button = 2;
    private static final int KEY_Front_P2_Button = 3;
    private static final int KEY_P1 = 224;
    private static final int KEY_P2 = 225;
    private static final int KEY_P3 = 226;

    private static final String ACTION_NB_SIDE_KEY = "com.dream.thirdpartyDefine";
    private static final String ACTION_NB_SK1_DOWN = "com.dream.sk1_down";
    private static final String ACTION_NB_SK1_UP   = "com.dream.sk1_up";

    /**
     * Device press types; changeOperation maps 0 to 2, 2 to 4 and 5 to 3.
     */
    private final int ACTION_SHORT_PRESS  = 0;
    private final int ACTION_LONG_PRESS   = 2;
    //双击
    private final int ACTION_DOUBLE_CLICK = 5;

    /**
     * Raw list of boxed Integers, so contains(keycode) autoboxes the int and matches by value.
     */
    private List callManagerControlKey = new ArrayList();

    //是否分发蓝色按键
    private boolean shouldBTKey = true;
    /**
     * Assigned in this constructor body, which runs after the superclass constructor has already
     * registered the receiver with its own context.
     */
    private Context mContext;

    private CommonManagerListener blueRingKeyListener;
    private CommonManager commonManager;

    SideKeyManagerImpl_NB() {
        mContext = SDKManager.getApplicationContext();
        // Routes ClassUtil key events into onNbKeyEvent.
        ClassUtil.setNbKeyListener(this);
        initControlData();
        DspManager mDspManager =
                (DspManager) SDKManager.getApplicationContext().getSystemService(
                        "dsp_service");
        // If the service lookup gives null, commonManager stays null and the add and remove
        // methods skip CommonManager registration, so only broadcasts and ClassUtil events arrive.
        if (mDspManager != null){
            commonManager = mDspManager.getCommonManager();
        }
        blueRingKeyListener = new CommonManagerListener(){
            public void unsolKeyStatus(int KeyCode, int doAction){
                // Only a volume long press passes here; for example KeyCode 22 with doAction 2
                // becomes callBackKey(1010, 4). A volume short press is ignored on this path.
                if (((KeyCode == KEY_VOICE_UP)||(KeyCode == KEY_VOICE_DOWN)) && doAction == ACTION_LONG_PRESS ){
                    if(shouldBTKey) changeValue(KeyCode, doAction);
                }else if( ((KeyCode == KEY_Front_P1_Button)||(KeyCode == KEY_Front_P2_Button)) && doAction == ACTION_SHORT_PRESS ){
                    if(shouldBTKey) changeValue(KeyCode, doAction);
                }
            }
        };
    }

    private void initControlData(){
        // Clearing first keeps the list free of duplicates if this is called again.
        callManagerControlKey.clear();
        callManagerControlKey.add(16);
        callManagerControlKey.add(17);
        callManagerControlKey.add(90);
        callManagerControlKey.add(91);
        callManagerControlKey.add(92);
        callManagerControlKey.add(93);
        callManagerControlKey.add(103);
    }

    @Override
    protected void addAction(IntentFilter intentFilter) {
        intentFilter.addAction(ACTION_NB_SIDE_KEY);
        intentFilter.addAction(ACTION_NB_SK1_DOWN);
        intentFilter.addAction(ACTION_NB_SK1_UP);
    }

    /*
     * 先将CommonManager的listener 设为这个，处理前三个按键（blue ring,）
     * 如果是其它按键，再交给DreamListener,或者BroadCast处理
     */
    @Override
    public void addSideKeyListener(SideKeyListener sideKeyListener) {
        // The size is checked before super adds, so registration happens only when the first
        // non-null listener arrives.
        if (sideKeyListener != null && mListeners.size() == 0 && commonManager != null){
            // A thread without a Looper passes the main looper, so callbacks are delivered on the
            // main thread.
            if(Looper.myLooper() != null) {
                commonManager.registerCommonManagerListener(blueRingKeyListener);
            } else {
                commonManager.registerCommonManagerListener(blueRingKeyListener, mContext.getMainLooper());
            }
        }
        super.addSideKeyListener(sideKeyListener);
    }

    @Override
    public void removeSideKeyListener(SideKeyListener sideKeyListener) {
        super.removeSideKeyListener(sideKeyListener);
        // Checked after super removes, so the CommonManager listener is unregistered once the last
        // SDK listener is gone.
        if (sideKeyListener != null && mListeners.size() == 0 && commonManager != null){
            commonManager.unregisterCommonManagerListener(blueRingKeyListener);
        }
    }

    @Override
    protected void dealReceiveData(Intent intent) {
        String action = intent.getAction();

        // This path uses the extra keys "key" and "operation", not the "keyCode"/"operator" keys
        // of the base action.
        int keycode = intent.getIntExtra("key", 0);
        int doAction = intent.getIntExtra("operation", -1);

        LogUtil.d("SideKeyManager keycode= " + keycode + " doAction: " + doAction);

        // The check runs before the action is examined, so it also drops SK1 broadcasts whose
        // "key" extra is in the list, for example 16.
        if (callManagerControlKey.contains(keycode)) {
            LogUtil.d("CallManager control current keycode= " + keycode
                    + ", so return it from broadcastReceiver ");
            return;
        }

        if (ACTION_NB_SK1_DOWN.equals(action)){
            // SK1 is reported with the fixed code 1001 and the base down/up values 0 and 1,
            // without translation.
            callBackKey(1001, ACTION_DOWN);
        }else if (ACTION_NB_SK1_UP.equals(action)){
            callBackKey(1001, ACTION_UP);
        } else {
            // Broadcasts of the device-defined action are translated; for example key 12 with
            // operation 0 becomes callBackKey(1005, 2).
            changeValue(keycode, doAction);
        }
    }

    @Override
    public void onNbKeyEvent(int keyCode, int keyOperation) {
        // No control-list filtering and no translation on this path.
        callBackKey(keyCode, keyOperation);
    }

    private void changeValue(int keyCode, int keyOperation){
        callBackKey(changeKeyCode(keyCode), changeOperation(keyOperation));
    }

    private int changeKeyCode(int keyCode){
        switch (keyCode){
            case KEY_P1:
                return 1007;
            case KEY_P2:
                return 1008;
            case KEY_P3:
                return 1009;
            case KEY_SK2:
                return 1004;
            case KEY_SK3:
                return 1005;
            case KEY_VOICE_DOWN:
                return 1011;
            case KEY_VOICE_UP:
                return 1010;
            case KEY_Front_P1_Button:
                return 1017;
            case KEY_Front_P2_Button:
                return 1018;
            default:
                // Unmapped codes pass through unchanged; for example 100 stays 100.
                return keyCode;
        }
    }

    private int changeOperation(int doAction){
        switch (doAction) {
            case ACTION_SHORT_PRESS:
                return 2;
            case ACTION_LONG_PRESS:
                return 4;
            case ACTION_DOUBLE_CLICK:
                return 3;
            default:
                // Unmapped operations pass through unchanged, including the default of -1.
                return doAction;
        }
    }
}
