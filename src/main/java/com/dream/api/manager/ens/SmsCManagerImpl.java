/*
 * Bridges the SDK's ENS C messaging calls to the platform's EnsSMSManager. sendEnsCMessage sends a
 * text message and takes its one-shot reply from a broadcast caught by a lazily registered
 * receiver. Send reports and incoming messages arrive as broadcasts;
 * registerEnsCMessagePendingIntent sets these up, and callers decode them with getEnsCSendReport
 * and getEnsCReceiveMsg. Short data goes out directly, and its replies, results and incoming data
 * come back through the single ensSMSManagerListener. That listener forwards them to whichever
 * ShortDataListener is held in the shared listener field.
 */
package com.dream.api.manager.ens;

import android.app.PendingIntent;
import android.content.BroadcastReceiver;
import android.content.Context;
import android.content.Intent;
import android.content.IntentFilter;
import android.dsp.ens.bean.DSEnsShortData;
import android.dsp.proxy.EnsSMSManagerListener;
import android.util.DspDialRulesUtils;

import com.dream.api.base.BaseManagerImpl;
import com.dream.api.bean.CInt5Pracel;
import com.dream.api.bean.DSEnsCReceiveMessage;
import com.dream.api.utils.LogUtil;
import com.dream.api.utils.SDKException;

public class SmsCManagerImpl extends BaseManagerImpl implements SmsCManager {

	/**
	 * Set by sendEnsCMessage and cleared by the receiver once it has delivered a result, so a
	 * later send registers a fresh one.
	 */
	private EnsCSendMessageReceiver mEnsCSendMessageReceiver = null;
	/**
	 * Overwritten by every send, so when sends overlap only the most recent caller's listener gets
	 * the reply.
	 */
	private SmsCListener.EnsCSendMessageListener mSendEnsCMessageListener = null;
	/**
	 * Read by ensSMSManagerListener's callbacks, which drop events while it is null.
	 */
	private SmsCListener.ShortDataListener listener;

	@Override
	public void initManager() throws SDKException {
		initEnsSMSManager();
	}

	@Override
	public void sendEnsCMessage(int serialNum, int callType, String targetID,
			String msg, SmsCListener.EnsCSendMessageListener listener)
			throws SDKException {

		try {
			// Reusing a receiver that is still registered avoids registering a second one for the
			// same action.
			if (mEnsCSendMessageReceiver == null) {
				mEnsCSendMessageReceiver = new EnsCSendMessageReceiver();
				IntentFilter filter = new IntentFilter();
				filter.addAction("com.dream.action.ens_c_send_message_reply");
				mContext.registerReceiver(mEnsCSendMessageReceiver, filter);
			}
			this.mSendEnsCMessageListener = listener;

			// The dialed number string is mapped to the numeric air-interface ID according to
			// callType before it reaches the platform.
			int ensTargetID = DspDialRulesUtils.phoneNumber2AirInterfaceID(
					mContext, targetID, callType);

			mEnsSMSManager.sendEnsCSendMessage(serialNum, callType,
					ensTargetID, msg);
		} catch (Exception e) {
			// Any failure, including one from receiver registration or ID conversion, is logged
			// and rethrown as SDKException carrying the original message.
			LogUtil.printException(e);
			throw new SDKException("sendEnsCMessage: " + e.getMessage());
		}
	}

	@Override
	public void registerEnsCMessagePendingIntent() throws SDKException {
		// Both PendingIntents use request code 0 with FLAG_UPDATE_CURRENT; they stay distinct
		// because their actions differ, and calling this method again updates them rather than
		// adding duplicates.
		PendingIntent sendEnsCMsgPendingIntent = PendingIntent.getBroadcast(
				mContext, 0, new Intent("com.dream.action.ens_c_send_report_sdk"),
				PendingIntent.FLAG_UPDATE_CURRENT);

		mEnsSMSManager.registerEnsSMSManagerListener(
				6, sendEnsCMsgPendingIntent);

		PendingIntent receiveEnsCMsgPendingIntent = PendingIntent
				.getBroadcast(mContext, 0, new Intent(
						"com.dream.action.ens_c_rev_message_sdk"),
						PendingIntent.FLAG_UPDATE_CURRENT);

		mEnsSMSManager.registerEnsSMSManagerListener(
				1, receiveEnsCMsgPendingIntent);

	}

	@Override
	public void sendEnsCShortData(com.dream.api.bean.DSEnsShortData sd) throws SDKException {

		mEnsSMSManager.sendEnsCShortData(transferEnsSD(sd));

	}

	@Override
	public void registerEnsCShortDataListener(
			SmsCListener.ShortDataListener listener) throws SDKException {
		// A null listener is ignored rather than clearing the one already stored.
		if (listener != null) {		
			this.listener = listener;
			mEnsSMSManager.registerEnsSMSManagerListener(this.ensSMSManagerListener);
		}
	}

	@Override
	public void unRegisterEnsCShortDataListener(
			SmsCListener.ShortDataListener listener) throws SDKException {

		// Any non-null argument clears the stored listener and detaches the platform listener,
		// whether or not it is the instance that was registered.
		if (listener != null) {		
			this.listener = null;
			mEnsSMSManager.unregisterEnsSMSManagerListener(this.ensSMSManagerListener);
		}

	}

	@Override
	public CInt5Pracel getEnsCSendReport(Intent intent) {
		// The intent must carry a "report" extra, since its five ints are copied into the SDK bean
		// with no null check.
		android.dsp.bean.CInt5Pracel mInfo = intent.getParcelableExtra("report");
		return new CInt5Pracel(mInfo.mInt1, mInfo.mInt2,
				mInfo.mInt3, mInfo.mInt4, mInfo.mInt5);

	}

	@Override
	public DSEnsCReceiveMessage getEnsCReceiveMsg(Intent intent) {

		android.dsp.ens.bean.DSEnsCReceiveMessage msg = intent
				.getParcelableExtra("message");
		return new DSEnsCReceiveMessage(msg.serialNum, msg.callType,
				msg.sourceID, msg.targetID, msg.year, msg.month, msg.day,
				msg.hour, msg.second, msg.minute, msg.ChannelType, msg.msg);
	}

	private class EnsCSendMessageReceiver extends BroadcastReceiver {
		@Override
		public void onReceive(Context context, Intent intent) {
			// With no send listener stored, the broadcast is ignored and the receiver stays
			// registered for the next send.
			if (mSendEnsCMessageListener != null) {
				int result = intent.getIntExtra("result", -1);
				mSendEnsCMessageListener.onCallback(result);
				// Unregistering itself makes each registration handle exactly one reply.
				if (mEnsCSendMessageReceiver != null) {
					mContext.unregisterReceiver(mEnsCSendMessageReceiver);
					mEnsCSendMessageReceiver = null;
				}
			}
		}
	}



	/**
	 * A single instance is registered with and unregistered from the platform, and each callback
	 * forwards only while listener is set.
	 */
	EnsSMSManagerListener ensSMSManagerListener = new EnsSMSManagerListener() {

		@Override
		public void solEnsCSendShortDataReply(int result) {
			super.solEnsCSendShortDataReply(result);
			if (listener != null) {
				listener.sendEnsCShortDataReply(result);
			}
		}

		@Override
		public void unsolEnsCSendShortDataResult(DSEnsShortData sd) {
			super.unsolEnsCSendShortDataResult(sd);
			if (listener != null) {
				listener.sendEnsCShortDataResult(transferEnsSD(sd));

			}

		}

		@Override
		public void unsolEnsCReceivedShortData(DSEnsShortData sd) {
			super.unsolEnsCReceivedShortData(sd);
			if (listener != null) {
				listener.receiveEnsCShortData(transferEnsSD(sd));

			}

		}

	};

}
