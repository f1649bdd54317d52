package com.cn.talrovo.chinafree.base;

import android.os.Bundle;

import com.galsafen.event_center.EventCenter;
import com.galsafen.event_center.EventListener;
import com.vincent.abcl.librarybase.base.BaseActivity;

/**
 * Base of the chat and knowledge screens: a BaseActivity that hears the chat event center
 * (EventCenter) while it exists. Subclasses name their topics in getEventTopics() and handle them
 * in onEvent.
 */
public abstract class BasicActivity extends BaseActivity implements EventListener {

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        EventCenter.INSTANCE.registerEventListener(this, getEventTopics());
    }

    @Override
    protected void onDestroy() {
        EventCenter.INSTANCE.unregisterEventListener(this, getEventTopics());
        super.onDestroy();
    }

    /** Topics this screen listens to; none by default. */
    protected String[] getEventTopics() {
        return null;
    }

    @Override
    public void onEvent(String topic, int msgCode, int resultCode, Object data) {
    }
}
