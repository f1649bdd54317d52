// Stand-in for the radio terminal framework (android.dsp), which only the device firmware provides: plain beans, managers and listeners as this app calls them.
package android.dsp.proxy;

import android.dsp.ens.bean.DSEnsTControlChannelInformation;
import android.os.Bundle;

/** Callbacks from the framework; no-op by default. */
public abstract class EnsTRegisterManagerListener {
    public void getRoamStatusAck(int requestID, int resultCode) { }
    public void getSingleStationStatusAck(int requestID, int resultCode) { }
    public void sendEnsTRegisterStatusQueryAck(int requestID, int statusCode) { }
    public void setHandoverSwitchAck(Bundle bundle, int result) { }
    public void setSwitchControlChannelInfomationAck(Bundle bundle, int result) { }
    public void unsolControlChannelInfomation( DSEnsTControlChannelInformation mDSEnsTControlChannelInformation) { }
    public void unsolHandoverSwitch(int result) { }
    public void unsolRegisterStatus(int nStatus, int nFailReason) { }
    public void unsolRoamStatus(int result) { }
    public void unsolSingleStationStatus(int result) { }
}
