/*
 * Fills in the active-call hooks of CallManagerImpl_PNC. Each get, set or clear goes to the
 * matching handup_ method of the dream_interface_service system service. The preferred priority is
 * read from a secure system setting.
 */
package com.dream.api.manager.call;

import android.dream.DreamInterfaceManager;
import android.provider.Settings;

class CallManagerImpl_MNC360 extends CallManagerImpl_PNC {

    /**
     * Field initializers run after the superclass constructors finish, so mContext is already set
     * here. This field is still null while those constructors run, including any
     * addBroadcastActions override they reach.
     */
    private DreamInterfaceManager mDreamManager = (DreamInterfaceManager) mContext.getSystemService("dream_interface_service");

    /**
     * Private, so no other class can create this one with new.
     */
    private CallManagerImpl_MNC360() {

    }

    @Override
    protected int getActiveCallType() {
        return mDreamManager.handup_getActiveCallType();
    }

    @Override
    protected int getActiveCallPriority() {
        return mDreamManager.handup_getActiveCallPriority();
    }

    @Override
    protected int setActiveCallType(int type) {
        return mDreamManager.handup_setActiveCallType(type);
    }

    @Override
    protected int setActiveCallTypePriority(int type, int priority) {
        return mDreamManager.handup_setActiveCallTypePriority(type,priority);
    }

    @Override
    protected void clearActiveCallType(int activeCallType) {
        mDreamManager.handup_clearActiveCallType(activeCallType);
    }

    @Override
    protected int getPreferredCallPriority() {
        // Falls back to 2 when the secure setting is absent or not an integer.
        return Settings.Secure.getInt(mContext.getContentResolver(), "preferred_voice_call_and_poc_priority_mode", 2);
    }

    @Override
    protected String getActiveCallTypeChangedBroadcastAction() {
        return ACTION_DREAM_ACTIVE_CALL_TYPE_CHANGED;
    }
}
