/*
 * Listens for side-key broadcasts and passes each key event to registered listeners. One receiver
 * is registered on the application context for a base action plus any actions a subclass adds
 * through addAction. For the base action, the code and operation extras are read here and sent to
 * callBackKey. Any other action goes to the subclass's dealReceiveData. callBackKey notifies every
 * listener and then re-sends the event as a local broadcast.
 */
package com.dream.api.manager.common;

import android.content.BroadcastReceiver;
import android.content.Context;
import android.content.Intent;
import android.content.IntentFilter;

import com.dream.api.broadcast.LocalBroadcastManager;
import com.dream.api.infc.SideKeyListener;
import com.dream.api.infc.SideKeyManager;
import com.dream.api.manager.SDKManager;
import com.dream.api.utils.LogUtil;

import java.util.List;
import java.util.concurrent.CopyOnWriteArrayList;

abstract class SideKeyManagerImpl_Default implements SideKeyManager {

    private static final String BASE_SIDE_KEY_ACTION = "com.dream.side.key.action";

    private SideKeyReceiver mSideKeyReceiver;
    /**
     * Captured when the instance is built and used both for the receiver registration and for the
     * local re-broadcast.
     */
    private Context mContext = SDKManager.getApplicationContext();

    /**
     * Copy-on-write list, so listeners can be added or removed while callBackKey is iterating
     * without disturbing that dispatch.
     */
    protected List<SideKeyListener> mListeners = new CopyOnWriteArrayList<>();

    SideKeyManagerImpl_Default(){
        // Runs during the superclass constructor, so a subclass's addAction executes before that
        // subclass's own field initializers and constructor body.
        initReceiver();
    }

    /**
     * 递交事件的行为
     */
    protected static final int ACTION_DOWN = 0;
    /**
     * Operation values that subclasses pass to callBackKey for plain down/up events.
     */
    protected static final int ACTION_UP   = 1;

    private void initReceiver(){
        // The null check makes repeated calls (the constructor and then every addSideKeyListener)
        // register the receiver only once.
        if (mSideKeyReceiver == null) {
            mSideKeyReceiver = new SideKeyReceiver();
            IntentFilter mIntentFilter = new IntentFilter();
            mIntentFilter.addAction(BASE_SIDE_KEY_ACTION);
            // Subclass actions go into the same filter, so a single receiver handles both base and
            // subclass broadcasts.
            addAction(mIntentFilter);
            mContext.registerReceiver(mSideKeyReceiver, mIntentFilter);
        }
    }

    /**
     * 添加关注的广播Action
     * @param intentFilter
     */
    protected abstract void addAction(IntentFilter intentFilter);

    @Override
    public void addSideKeyListener(SideKeyListener sideKeyListener) {
        initReceiver();
        if (sideKeyListener != null) {
            // Duplicates are not filtered; a listener added twice is called twice for each event.
            mListeners.add(sideKeyListener);
        }
    }

    @Override
    public void removeSideKeyListener(SideKeyListener sideKeyListener) {
        if (sideKeyListener != null){
            // Removes only one occurrence; removing a listener that is not present changes
            // nothing.
            mListeners.remove(sideKeyListener);
        }
    }

    private class SideKeyReceiver extends BroadcastReceiver{

        @Override
        public void onReceive(Context context, Intent intent) {
            if (intent != null){
                String action = intent.getAction();
                LogUtil.d("SideKeyManager action= " + action);
                // Missing extras default to keyCode 0 and operator -1, and those values are still
                // dispatched.
                if (BASE_SIDE_KEY_ACTION.equals(action)){
                    int keyCode = intent.getIntExtra("keyCode", 0);
                    int keyOperation = intent.getIntExtra("operator", -1);
                    callBackKey(keyCode, keyOperation);
                }else {
                    // Reached for every other action that passed the filter, meaning only the
                    // actions added in addAction.
                    dealReceiveData(intent);
                }
            }
        }
    }

    /**
     * 回调key值
     * @param keycode
     * @param keyOperation
     */
    protected void callBackKey(int keycode, int keyOperation){
        LogUtil.d("callBackKey, keycode: " + keycode + " keyOperation: " + keyOperation);
        for (SideKeyListener sideKeyListener : mListeners){
            sideKeyListener.unsolKeyStatus(keycode, keyOperation);
        }
        // Runs after the listener loop and also when there are no listeners, so the local
        // broadcast always goes out.
        sendKeyBroadcast(keycode, keyOperation);
    }

    private void sendKeyBroadcast(final int keyCode, final int keyOperation){
        Intent newIntent = new Intent();
        // Uses the same extra keys as the incoming base action, so receivers can read it in the
        // same way.
        newIntent.setAction("com.dream.api.keyEvent");
        newIntent.putExtra("keyCode", keyCode);
        newIntent.putExtra("operator", keyOperation);

        LocalBroadcastManager localBroadcastManager = LocalBroadcastManager.getInstance(mContext);
        localBroadcastManager.sendBroadcast(newIntent);
    }

    /**
     * 处理广播数据
     * @param intent
     */
    protected abstract void dealReceiveData(Intent intent);
}
