/*
 * Sends registration, control-channel, handover, roaming and single-station requests to
 * mEnsTRegisterManager and routes its replies to SDK listeners. Replies and unsolicited events
 * arrive through one proxy listener, created and registered on the first registerListener and
 * dropped when listenerList empties. Each proxy method calls its base method first and then calls
 * every registered listener with the same arguments. A separate path delivers channel broadcasts
 * to ChannelInfoListener objects, through a trunking or MPT platform listener chosen by
 * ClassUtil.getNbMode() at registration time.
 */
package com.dream.api.manager.ens;

import android.dsp.ens.EnsMptManager;
import android.dsp.ens.EnsTrunkingManager;
import android.os.Bundle;

import com.dream.api.base.BaseManagerImpl;
import com.dream.api.utils.ClassUtil;

import java.util.concurrent.CopyOnWriteArrayList;
import java.util.List;

public class RegistrationTManagerImpl extends BaseManagerImpl implements
		RegistrationTManager {
	/**
	 * Copy-on-write lists let a listener register or unregister from inside a callback. Each
	 * dispatch loop walks the snapshot taken when it started.
	 */
	private List<EnsTRegisterManagerListener> listenerList = new CopyOnWriteArrayList<EnsTRegisterManagerListener>();
	private List<ChannelInfoListener> channelInfoListenerList = new CopyOnWriteArrayList<ChannelInfoListener>();
	private android.dsp.proxy.EnsTRegisterManagerListener managerListener;
	/**
	 * This is created only when getNbMode reports NB_Ens_T, and it stays null otherwise.
	 */
	private EnsTrunkingManager.EnsTrunkingManagerListener ensTrunkingManagerListener;
	/**
	 * This is created only when getNbMode reports NB_Ens_MPT, and it stays null otherwise.
	 */
	private EnsMptManager.EnsMptManagerListener ensMptManagerListener;

	@Override
	public void initManager() {
		initEnsTRegisterManager();
	}

	@Override
	public void sendEnsTRegisterStatusQuery(int IdOfRequest) {
		mEnsTRegisterManager.sendEnsTRegisterStatusQuery(IdOfRequest);
	}

	@Override
	public void setEnsTSwitchControlChannel(int ChannelType, int ChannelNumber) {
		mEnsTRegisterManager.setEnsTSwitchControlChannel(ChannelType,
				ChannelNumber);

	}

	@Override
	public void setEnsTHandoverSwitch(int Option) {
		mEnsTRegisterManager.setEnsTHandoverSwitch(Option);
	}

	@Override
	public int getEnsTSingleStationStatus() {
		// Unlike the other requests here, this one returns its status directly to the caller.
		return mEnsTRegisterManager.getEnsTSingleStationStatus();
	}

	@Override
	public void getRoamStatus() {
		// Nothing is returned here. Only registered listeners see the proxy's getRoamStatusAck.
		mEnsTRegisterManager.getRoamStatus();
	}

	@Override
	public void registerListener(EnsTRegisterManagerListener listener) {
		// initManagerListener does nothing once the proxy exists, so repeated registrations add
		// listeners without registering the proxy again.
		if (listener != null) {
			initManagerListener();
			listenerList.add(listener);
		}
	}

	@Override
	public void unregisterListener(EnsTRegisterManagerListener listener) {
		if (listener != null) {
			listenerList.remove(listener);
		}
		// This check runs even when the argument is null. Once the list is empty, the proxy is
		// unregistered and cleared, and the next registerListener creates and registers a new one.
		if (listenerList.size() == 0) {
			mEnsTRegisterManager.unregisterListener(managerListener);
			managerListener = null;
		}
	}

	private void initManagerListener() {
		if (managerListener == null) {
			// Every override calls its base method first, then forwards the arguments unchanged to
			// each listener in list order.
			managerListener = new android.dsp.proxy.EnsTRegisterManagerListener() {

				@Override
				public void sendEnsTRegisterStatusQueryAck(int requestID,
						int statusCode) {
					super.sendEnsTRegisterStatusQueryAck(requestID, statusCode);
					for (EnsTRegisterManagerListener listener : listenerList) {
						listener.sendEnsTRegisterStatusQueryAck(requestID,
								statusCode);
					}
				}

				@Override
				public void setSwitchControlChannelInfomationAck(Bundle bundle,
						int result) {
					super.setSwitchControlChannelInfomationAck(bundle, result);
					for (EnsTRegisterManagerListener listener : listenerList) {
						listener.setSwitchControlChannelInfomationAck(bundle,
								result);
					}
				}

				@Override
				public void setHandoverSwitchAck(Bundle bundle, int result) {
					super.setHandoverSwitchAck(bundle, result);
					for (EnsTRegisterManagerListener listener : listenerList) {
						listener.setHandoverSwitchAck(bundle, result);
					}
				}

				@Override
				public void getSingleStationStatusAck(int requestID,
						int resultCode) {
					super.getSingleStationStatusAck(requestID, resultCode);
					for (EnsTRegisterManagerListener listener : listenerList) {
						listener.getSingleStationStatusAck(requestID,
								resultCode);
					}
				}

				@Override
				public void getRoamStatusAck(int requestID, int resultCode) {
					super.getRoamStatusAck(requestID, resultCode);
					for (EnsTRegisterManagerListener listener : listenerList) {
						listener.getRoamStatusAck(requestID, resultCode);
					}
				}

				@Override
				public void unsolHandoverSwitch(int result) {
					super.unsolHandoverSwitch(result);
					for (EnsTRegisterManagerListener listener : listenerList) {
						listener.unsolHandoverSwitch(result);
					}
				}

				@Override
				public void unsolRegisterStatus(int nStatus, int nFailReason) {
					super.unsolRegisterStatus(nStatus, nFailReason);
					for (EnsTRegisterManagerListener listener : listenerList) {
						listener.unsolRegisterStatus(nStatus, nFailReason);
					}
				}

				@Override
				public void unsolRoamStatus(int result) {
					super.unsolRoamStatus(result);
					for (EnsTRegisterManagerListener listener : listenerList) {
						listener.unsolRoamStatus(result);
					}
				}

				@Override
				public void unsolSingleStationStatus(int result) {
					super.unsolSingleStationStatus(result);
					for (EnsTRegisterManagerListener listener : listenerList) {
						listener.unsolSingleStationStatus(result);
					}
				}

			};
			// Registration sits inside the null check, so the platform receives this proxy only
			// once per creation. Callbacks run on the main looper.
			mEnsTRegisterManager.registerListener(managerListener, 0, null,
					mContext.getMainLooper());
		}
	}

	@Override
	public void registerChannelInfoListener(ChannelInfoListener listener) {
		if (listener != null) {
			// The platform listener is set up before the add, based on the mode at this moment. In
			// a mode other than the two checked, the listener is still stored but receives
			// nothing.
			initChannelInfoListener();
			channelInfoListenerList.add(listener);
		}
	}

	@Override
	public void unRegisterChannelInfoListener(ChannelInfoListener listener) {
		// A null argument does nothing, so unlike unregisterListener, it cannot trigger a release.
		if (listener != null) {
			channelInfoListenerList.remove(listener);
			releaseChannelInfoListener();
		}

	}

	private void releaseChannelInfoListener() {
		// Release unregisters whichever platform listener is currently set, regardless of the
		// current mode, and clears its field.
		if (channelInfoListenerList.size() == 0) {
			// 模式下的回调
			if (ensTrunkingManagerListener != null) {
				mDspManager.getEnsTrunkingManager().unregisterListener(
						ensTrunkingManagerListener);
				ensTrunkingManagerListener = null;
			}
			if (ensMptManagerListener != null) {
				mDspManager.getEnsMptManager().unregisterListener(
						ensMptManagerListener);
				ensMptManagerListener = null;
			}
		}

	}

	private void initChannelInfoListener() {
		// 模式下的回调
		if (ClassUtil.getNbMode().equals("NB_Ens_T")) {
			if (ensTrunkingManagerListener == null) {
				ensTrunkingManagerListener = new EnsTrunkingManager.EnsTrunkingManagerListener() {
					public void HRCPP_ENS_T_Broadcast_ChannelInformation(
							String StationAlias, int StationNumber, int RSSI,
							int ChannelNumber, int SlotNumber, int RxFrequency,
							int TxFrequency) {
						for (ChannelInfoListener channelInfoListener : channelInfoListenerList) {
							channelInfoListener
									.HRCPP_ENS_T_Broadcast_ChannelInformation(
											StationAlias, StationNumber, RSSI,
											ChannelNumber, SlotNumber,
											RxFrequency, TxFrequency);
						}
					}
				};
				// Registered once per creation, with callbacks delivered on the main looper.
				mDspManager.getEnsTrunkingManager().registerListener(
						ensTrunkingManagerListener, mContext.getMainLooper());

			}
		}
		if (ClassUtil.getNbMode().equals("NB_Ens_MPT")) {
			if (ensMptManagerListener == null) {
				ensMptManagerListener = new EnsMptManager.EnsMptManagerListener() {
					public void HRCPP_MPT_Broadcast_ControlChannelInformation(
							int ChannelNumber, int RSSI, int RxFrequency,
							int TxFrequency) {
						for (ChannelInfoListener channelInfoListener : channelInfoListenerList) {
							channelInfoListener
									.HRCPP_MPT_Broadcast_ControlChannelInformation(
											ChannelNumber, RSSI, RxFrequency,
											TxFrequency);
						}

					}
				};
				mDspManager.getEnsMptManager().registerListener(
						ensMptManagerListener, mContext.getMainLooper());
			}

		}

	}

}
