/*
 * Listens for ten widget key-event broadcast actions whose names end in the digits 0 to 9. For
 * each matching broadcast, widgetKeyStatus is called with that digit on every registered listener.
 * The receiver is created and registered on the application context in the constructor;
 * addWidgetKeyListener checks for it again, but the null guard makes that a no-op. Listeners are
 * kept in a copy-on-write list so that dispatch can run while listeners are being added or
 * removed.
 */
package com.dream.api.manager.common;

import android.content.BroadcastReceiver;
import android.content.Context;
import android.content.Intent;
import android.content.IntentFilter;

import com.dream.api.infc.WidgetKeyListener;
import com.dream.api.infc.WidgetKeyManager;
import com.dream.api.manager.SDKManager;
import com.dream.api.utils.LogUtil;

import java.util.List;
import java.util.concurrent.CopyOnWriteArrayList;

/**
 * @Description: Widget的按键事件
 */
public class WidgetKeyManagerImpl_Default implements WidgetKeyManager {

    /**
     * Copy-on-write list, so a listener removed during dispatch does not break the loop already
     * running in onReceive.
     */
    protected List<WidgetKeyListener> mListeners = new CopyOnWriteArrayList<>();
    private Context mContext = SDKManager.getApplicationContext();

    /**
     * Stays null until initReceiver runs; its non-null state is what stops a second registration.
     */
    protected WidgetKeyReceiver mWidgetKeyReceiver;

    WidgetKeyManagerImpl_Default(){
        initReceiver();
    }

    private void initReceiver(){
        // Logged on every call, including the calls that find the receiver already registered.
        LogUtil.d("WidgetKeyManager action 111");
        if (mWidgetKeyReceiver == null){
            mWidgetKeyReceiver = new WidgetKeyReceiver();
            IntentFilter intentFilter = new IntentFilter();
            // The trailing digit of each action is the value passed to widgetKeyStatus; an action
            // added here with no matching branch in onReceive is received but ignored.
            intentFilter.addAction("com.dream.widget.keyEvent.0");
            intentFilter.addAction("com.dream.widget.keyEvent.1");
            intentFilter.addAction("com.dream.widget.keyEvent.2");
            intentFilter.addAction("com.dream.widget.keyEvent.3");
            intentFilter.addAction("com.dream.widget.keyEvent.4");
            intentFilter.addAction("com.dream.widget.keyEvent.5");
            intentFilter.addAction("com.dream.widget.keyEvent.6");
            intentFilter.addAction("com.dream.widget.keyEvent.7");
            intentFilter.addAction("com.dream.widget.keyEvent.8");
            intentFilter.addAction("com.dream.widget.keyEvent.9");

            mContext.registerReceiver(mWidgetKeyReceiver, intentFilter);

        }
    }

    @Override
    public void addWidgetKeyListener(WidgetKeyListener widgetKeyListener) {
        // After construction this only re-checks the guard, because the constructor has already
        // registered the receiver.
        initReceiver();
        if (widgetKeyListener != null){
            // Duplicates are allowed; a listener added twice gets each key event twice.
            mListeners.add(widgetKeyListener);
        }
    }

    @Override
    public void removeWidgetKeyListener(WidgetKeyListener widgetKeyListener) {
        if (widgetKeyListener != null){
            // Removes one occurrence; an unknown listener leaves the list unchanged.
            mListeners.remove(widgetKeyListener);
        }
    }

    protected class WidgetKeyReceiver extends BroadcastReceiver {

        @Override
        public void onReceive(Context context, Intent intent) {
            // A null intent or an action with no matching branch produces no callbacks.
            if (intent != null){
                String action = intent.getAction();
                LogUtil.d("WidgetKeyManager action = " + action);
                // For example, a broadcast of "com.dream.widget.keyEvent.3" skips the first three
                // branches and calls widgetKeyStatus(3) on each listener.
                if ("com.dream.widget.keyEvent.0".equals(action)){
                    for (WidgetKeyListener widgetKeyListener : mListeners){
                        widgetKeyListener.widgetKeyStatus(0);
                    }
                }else if ("com.dream.widget.keyEvent.1".equals(action)){
                    for (WidgetKeyListener widgetKeyListener : mListeners){
                        widgetKeyListener.widgetKeyStatus(1);
                    }
                }else if ("com.dream.widget.keyEvent.2".equals(action)){
                    for (WidgetKeyListener widgetKeyListener : mListeners){
                        widgetKeyListener.widgetKeyStatus(2);
                    }
                }else if ("com.dream.widget.keyEvent.3".equals(action)){
                    for (WidgetKeyListener widgetKeyListener : mListeners){
                        widgetKeyListener.widgetKeyStatus(3);
                    }
                }else if ("com.dream.widget.keyEvent.4".equals(action)){
                    for (WidgetKeyListener widgetKeyListener : mListeners){
                        widgetKeyListener.widgetKeyStatus(4);
                    }
                }else if ("com.dream.widget.keyEvent.5".equals(action)){
                    for (WidgetKeyListener widgetKeyListener : mListeners){
                        widgetKeyListener.widgetKeyStatus(5);
                    }
                }else if ("com.dream.widget.keyEvent.6".equals(action)){
                    for (WidgetKeyListener widgetKeyListener : mListeners){
                        widgetKeyListener.widgetKeyStatus(6);
                    }
                }else if ("com.dream.widget.keyEvent.7".equals(action)){
                    for (WidgetKeyListener widgetKeyListener : mListeners){
                        widgetKeyListener.widgetKeyStatus(7);
                    }
                }else if ("com.dream.widget.keyEvent.8".equals(action)){
                    for (WidgetKeyListener widgetKeyListener : mListeners){
                        widgetKeyListener.widgetKeyStatus(8);
                    }
                }else if ("com.dream.widget.keyEvent.9".equals(action)){
                    for (WidgetKeyListener widgetKeyListener : mListeners){
                        widgetKeyListener.widgetKeyStatus(9);
                    }
                }


            }

        }
    }

}
