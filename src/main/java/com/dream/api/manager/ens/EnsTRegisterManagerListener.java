/*
 * Gives every registration callback an empty body. A subclass overrides only the acknowledgements
 * and unsolicited events it needs, then passes itself to
 * RegistrationTManagerImpl.registerListener, which calls these methods on the main looper.
 */
package com.dream.api.manager.ens;

import android.os.Bundle;

public class EnsTRegisterManagerListener implements
		IEnsTRegisterManagerListener {

	@Override
	public void sendEnsTRegisterStatusQueryAck(int requestID, int statusCode) {
		
	}

	@Override
	public void setSwitchControlChannelInfomationAck(Bundle bundle, int result) {
		
	}

	@Override
	public void setHandoverSwitchAck(Bundle bundle, int result) {
		
	}

	@Override
	public void getSingleStationStatusAck(int requestID, int resultCode) {
		
	}

	@Override
	public void getRoamStatusAck(int requestID, int resultCode) {
		
	}

	@Override
	public void unsolHandoverSwitch(int result) {
		
		
	}

	@Override
	public void unsolRegisterStatus(int nStatus, int nFailReason) {
		
		
	}

	@Override
	public void unsolRoamStatus(int result) {
		
		
	}

	@Override
	public void unsolSingleStationStatus(int result) {
		
		
	}

}
