/*
 * Forwards registration queries and settings to the inherited registration manager and relays its
 * asynchronous replies and unsolicited reports to API listeners. One platform listener is created
 * lazily on the first registration and registered with the main looper. Each of its callbacks
 * calls the platform base method and then loops over the API listener list. Removing the last API
 * listener unregisters and drops the platform listener, so the next registration creates a new
 * one. Platform beans are turned into API beans: MNI entries when they are listed, TSI entries for
 * each query reply, and a registration report reduced to its status.
 */
package com.dream.api.manager.tftsb;

import android.dsp.tftsb.bean.DsTftsbPTsiType;
import android.dsp.tftsb.bean.DuTftsbTRegistration;
import android.os.Bundle;

import com.dream.api.base.BaseManagerImpl;
import com.dream.api.bean.DsTftsbMNI;

import java.util.ArrayList;
import java.util.List;
import java.util.concurrent.CopyOnWriteArrayList;

public class RegistrationManagerImpl extends BaseManagerImpl implements RegistrationManager {
    /**
     * Single platform listener shared by all API listeners; it is null while none are registered.
     */
    private android.dsp.proxy.TftsbRegistrationManagerListener tftsbRegistrationManagerListener;
    /**
     * CopyOnWriteArrayList lets a listener register or unregister from inside a callback without a
     * ConcurrentModificationException, because each loop iterates over a snapshot.
     */
    private List<com.dream.api.manager.tftsb.TftsbRegistrationManagerListener> listenerList = new CopyOnWriteArrayList<>();

    @Override
    public void initManager() {
        // Only the registration manager is initialised here, and it is the only inherited manager
        // this class uses.
        initTftsbRegistrationManager();
    }

    @Override
    public int getTftsbQueryTSI() {
        return mTftsbRegistrationManager.getTftsbQueryTSI();
    }

    @Override
    public int getTftsbTRegistrationState() {
        return mTftsbRegistrationManager.getTftsbTRegistrationState();
    }

    @Override
    public void setTftsbMNIselect(int index) {
        mTftsbRegistrationManager.setTftsbMNIselect(index);
    }

    @Override
    public int getTftsbTQueryTMOMode() {
        return mTftsbRegistrationManager.getTftsbTQueryTMOMode();
    }

    @Override
    public int setTftsbTMNIAutoSwitch(int Enable, int Reserved) {
        // Returns the platform call's int result unchanged; the outcome is also reported later
        // through HRCPP_TFTSB_T_Set_MNIAutoSwitch_Reply.
        return mTftsbRegistrationManager.HRCPP_TFTSB_T_Set_MNIAutoSwitch(Enable,Reserved);
    }

    @Override
    public int getTftsbTAutoSwitchMNI() {
        return mTftsbRegistrationManager.TFTSB_T_Get_AutoSwitchMNI();
    }

    @Override
    public List<DsTftsbMNI> getTftsbMNIList() {
        // Builds a new API list with one DsTftsbMNI per platform entry, carrying only the network
        // name, MCC and MNC, in the platform's order.
        List<DsTftsbMNI> list = new ArrayList<>();
        for (android.dsp.tftsb.bean.DsTftsbMNI tftsbMni:mTftsbRegistrationManager.getTftsbMNIList()){
            list.add(new DsTftsbMNI(tftsbMni.NetworkName,tftsbMni.MCC,tftsbMni.MNC));
        }
        return list;
    }

    @Override
    public int getTftsbMNIselected() {
        return mTftsbRegistrationManager.getTftsbMNIselected();
    }

    @Override
    public void registerListener(com.dream.api.manager.tftsb.TftsbRegistrationManagerListener listener) {
        // Null listeners are ignored, and the platform listener is ensured before the add.
        if (listener!= null){
            initListener();
            this.listenerList.add(listener);
        }
    }

    @Override
    public void unregisterListener(com.dream.api.manager.tftsb.TftsbRegistrationManagerListener listener) {
        if(listener != null ){
            this.listenerList.remove(listener);
        }
        // This check also runs after a null argument; an empty list unregisters the platform
        // listener and clears the field.
        if (this.listenerList.size() == 0 ){
            mTftsbRegistrationManager.unregisterListener(tftsbRegistrationManagerListener);
            tftsbRegistrationManagerListener = null;
        }
    }

    private void initListener(){
        if (tftsbRegistrationManagerListener == null) {
            tftsbRegistrationManagerListener = new android.dsp.proxy.TftsbRegistrationManagerListener() {

                @Override
                public void getTftsbQueryTSIAck(int result, DsTftsbPTsiType[] data) {
                    super.getTftsbQueryTSIAck(result, data);
                    for(com.dream.api.manager.tftsb.TftsbRegistrationManagerListener listener : RegistrationManagerImpl.this.listenerList){
                        // A fresh API array is built for each listener inside the loop, so one
                        // listener changing its array does not affect what the next one receives.
                        // Each entry copies type, Mcc, Mnc and Ssi at the same index.
                        com.dream.api.bean.DsTftsbPTsiType[]  tsiTypes= new com.dream.api.bean.DsTftsbPTsiType[data.length];
                        for (int i =0;i<data.length;i++){
                            tsiTypes[i] = new com.dream.api.bean.DsTftsbPTsiType(data[i].type,data[i].Mcc,data[i].Mnc,data[i].Ssi);
                        }
                        listener.getTftsbQueryTSIAck(result,tsiTypes);
                    }
                }

                @Override
                public void getTftsbTRegistrationStateAck(int result, int state) {
                    super.getTftsbTRegistrationStateAck(result, state);
                    for(com.dream.api.manager.tftsb.TftsbRegistrationManagerListener listener : RegistrationManagerImpl.this.listenerList){
                        listener.getTftsbTRegistrationStateAck(result,state);
                    }
                }

                @Override
                public void setTftsbMNIselectAck(Bundle request, int result) {
                    super.setTftsbMNIselectAck(request, result);
                    for(com.dream.api.manager.tftsb.TftsbRegistrationManagerListener listener : RegistrationManagerImpl.this.listenerList){
                        listener.setTftsbMNIselectAck(request,result);
                    }
                }

                @Override
                public void getTftsbTQueryTMOModeAck(int result, int TMOmode) {
                    super.getTftsbTQueryTMOModeAck(result, TMOmode);
                    for(com.dream.api.manager.tftsb.TftsbRegistrationManagerListener listener : RegistrationManagerImpl.this.listenerList){
                        listener.getTftsbTQueryTMOModeAck(result,TMOmode);
                    }
                }

                @Override
                public void unsolTftsbTMOMode(int mode) {
                    super.unsolTftsbTMOMode(mode);
                    for(com.dream.api.manager.tftsb.TftsbRegistrationManagerListener listener : RegistrationManagerImpl.this.listenerList){
                        listener.unsolTftsbTMOMode(mode);

                    }
                }

                @Override
                public void HRCPP_TFTSB_P_Broadcast_SignalQuality(int RssiLevel, int Rssi, int Ber, int ServingCellChannel, int Reserved) {
                    super.HRCPP_TFTSB_P_Broadcast_SignalQuality(RssiLevel, Rssi, Ber, ServingCellChannel, Reserved);
                    for(com.dream.api.manager.tftsb.TftsbRegistrationManagerListener listener : RegistrationManagerImpl.this.listenerList){
                        listener.HRCPP_TFTSB_P_Broadcast_SignalQuality(RssiLevel, Rssi, Ber, ServingCellChannel, Reserved);
                    }
                }

                @Override
                public void HRCPP_TFTSB_T_Set_MNIAutoSwitch_Reply(int Result) {
                    super.HRCPP_TFTSB_T_Set_MNIAutoSwitch_Reply(Result);
                    for(com.dream.api.manager.tftsb.TftsbRegistrationManagerListener listener : RegistrationManagerImpl.this.listenerList){
                        listener.HRCPP_TFTSB_T_Set_MNIAutoSwitch_Reply(Result);
                    }
                }

                @Override
                public void HRCPP_TFTSB_P_Broadcast_CurMNI(int Index, int Mcc, int Mnc) {
                    super.HRCPP_TFTSB_P_Broadcast_CurMNI(Index, Mcc, Mnc);
                    for(com.dream.api.manager.tftsb.TftsbRegistrationManagerListener listener : RegistrationManagerImpl.this.listenerList){
                        listener.HRCPP_TFTSB_P_Broadcast_CurMNI(Index, Mcc, Mnc);
                    }
                }

                @Override
                public void unsolTftsbTRegistration(DuTftsbTRegistration data) {
                    super.unsolTftsbTRegistration(data);
                    for(com.dream.api.manager.tftsb.TftsbRegistrationManagerListener listener : RegistrationManagerImpl.this.listenerList){
                        // Only the status field of the platform registration report reaches API
                        // listeners.
                        listener.unsolTftsbTRegistration(data.status);
                    }
                }
            };
            // The main looper is passed as the dispatch looper; this runs only when a new platform
            // listener has just been created.
            mTftsbRegistrationManager.registerListener(tftsbRegistrationManagerListener,0,null,mContext.getMainLooper());
        }
    }

}
