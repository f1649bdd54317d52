/*
 * Bridges the SDK's ENS T messaging calls to the platform's EnsSMSManager, mirroring the C variant
 * but with a message type and ID conversion in both directions. sendEnsTMessage stores a one-shot
 * listener and registers a receiver lazily for its reply broadcast.
 * registerEnsTMessagePendingIntent asks the platform to broadcast send reports and incoming
 * messages, which getEnsTSendReport and getEnsTReceiveMsg copy into SDK beans. Short data goes out
 * with its target turned into an air-interface ID. Incoming short data has its source ID turned
 * back into a phone number before ensSMSManagerListener hands it to the ShortDataListener held in
 * the shared listener field.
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
import com.dream.api.bean.DSEnsTMsgReport;
import com.dream.api.bean.DSEnsTReceiveMessage;
import com.dream.api.utils.LogUtil;
import com.dream.api.utils.SDKException;

public class SmsTManagerImpl extends BaseManagerImpl implements SmsTManager {

	/**
	 * Non-null while a reply receiver is registered; the receiver nulls it after delivering a
	 * result.
	 */
	private EnsTSendMessageReceiver mEnsTSendMessageReceiver = null;
	/**
	 * Replaced by each send, so only the latest caller's listener hears the next reply.
	 */
	private SmsTListener.SendEnsTMessageListener mSendEnsTMessageListener = null;
	private SmsTListener.ShortDataListener listener;

	@Override
	public void initManager() throws SDKException {
		initEnsSMSManager();
	}

	@Override
	public void sendEnsTMessage(int serialNum, int callType, String targetID,
			int msgType, String msg, SmsTListener.SendEnsTMessageListener sendEnsTMessageListener)
			throws SDKException {

		try {
			// Skipping registration when a receiver already exists keeps a single receiver on the
			// reply action.
			if (mEnsTSendMessageReceiver == null) {
				mEnsTSendMessageReceiver = new EnsTSendMessageReceiver();
				IntentFilter filter = new IntentFilter();
				filter.addAction("com.dream.action.ens_t_send_message_reply");
				mContext.registerReceiver(mEnsTSendMessageReceiver, filter);
			}
			this.mSendEnsTMessageListener = sendEnsTMessageListener;

			// Converts the dialed string to the numeric air-interface ID that the platform
			// expects, according to callType.
			int ensTargetID = DspDialRulesUtils.phoneNumber2AirInterfaceID(mContext, targetID, callType);

			mEnsSMSManager.sendEnsTSendMessage(serialNum, callType, ensTargetID, msgType, msg);

		} catch (Exception e) {
			// Any failure here is logged and rethrown as SDKException with the method name
			// prefixed to the original message.
			LogUtil.printException(e);
			throw new SDKException("sendEnsTMessage: " + e.getMessage());
		}
	}

	@Override
	public void registerEnsTMessagePendingIntent() throws SDKException {

		// Request code 0 is shared by both PendingIntents, but their different actions keep them
		// separate, and FLAG_UPDATE_CURRENT lets repeated calls update them instead of adding
		// more.
		PendingIntent sendEnsTMsgPendingIntent = PendingIntent.getBroadcast(
				mContext, 0, new Intent("com.dream.action.ens_t_send_report_sdk"),
				PendingIntent.FLAG_UPDATE_CURRENT);

		mEnsSMSManager.registerEnsSMSManagerListener(
				8, sendEnsTMsgPendingIntent);
		PendingIntent receiveEnsTMsgPendingIntent = PendingIntent
				.getBroadcast(mContext, 0,
						new Intent("com.dream.action.ens_t_rev_message_sdk"),
						PendingIntent.FLAG_UPDATE_CURRENT);
		mEnsSMSManager.registerEnsSMSManagerListener(
				2,
				receiveEnsTMsgPendingIntent);

	}

	@Override
	public void sendEnsTShortData(com.dream.api.bean.DSEnsShortData sd) throws SDKException {

		// The caller's bean is changed in place: TargetID is stringified (for example 1001 becomes
		// "1001"), converted per CallType and written back, so sending the same object twice
		// converts an already converted ID.
		sd.TargetID = DspDialRulesUtils
				.phoneNumber2AirInterfaceID(mContext, sd.TargetID + "", sd.CallType);

		mEnsSMSManager.sendEnsTShortData(transferEnsSD(sd));

	}

	@Override
	public void registerEnsTShortDataListener(
			SmsTListener.ShortDataListener listener) throws SDKException {

		// A null argument leaves the current listener and the platform registration untouched.
		if (listener != null) {		
			this.listener = listener;
			mEnsSMSManager.registerEnsSMSManagerListener(this.ensSMSManagerListener);
		}

	}

	@Override
	public void unRegisterEnsTShortDataListener(
			SmsTListener.ShortDataListener listener) throws SDKException {

		// The argument is only checked for null; any non-null value detaches the listener.
		if (listener != null) {		
			this.listener = null;
			mEnsSMSManager.unregisterEnsSMSManagerListener(this.ensSMSManagerListener);
		}

	}

	@Override
	public DSEnsTMsgReport getEnsTSendReport(Intent intent) {

		// Requires a "report" extra, since its fields are read with no null check.
		android.dsp.ens.bean.DSEnsTMsgReport mInfo = intent
				.getParcelableExtra("report");

		return new DSEnsTMsgReport(mInfo.Result, mInfo.CallType,
				mInfo.SourceID, mInfo.TargetID, mInfo.MsgType, mInfo.Reserved);

	}

	@Override
	public DSEnsTReceiveMessage getEnsTReceiveMsg(Intent intent) {

		// The incoming message type comes from the platform's ensT package, and each field is
		// copied one by one into a fresh SDK bean.
		android.dsp.ensT.bean.DSEnsTReceiveMessage msg = intent
				.getParcelableExtra("message");

		DSEnsTReceiveMessage message = new DSEnsTReceiveMessage();
		message.serialNum = msg.serialNum;
		message.callType = msg.callType;
		message.sourceID = msg.sourceID;
		message.targetID = msg.targetID;
		message.msgType = msg.msgType;
		message.year = msg.year;
		message.month = msg.month;
		message.day = msg.day;
		message.hour = msg.hour;
		message.minute = msg.minute;
		message.second = msg.second;
		message.reserved = msg.reserved;
		message.dataLen = msg.dataLen;
		message.message = msg.message;

		return message;

	}

	// EnsTSendMessageReceiver 的监听
	private class EnsTSendMessageReceiver extends BroadcastReceiver {
		@Override
		public void onReceive(Context context, Intent intent) {
			// Without a stored listener the broadcast is ignored and the receiver remains
			// registered.
			if (mSendEnsTMessageListener != null) {
				int result = intent.getIntExtra("result", -1);
				mSendEnsTMessageListener.onCallback(result);
				LogUtil.d("EnsTSendMessageReceiver-onReceive-callback listener");
				// Each registration serves one reply, after which the next send registers again.
				if (mEnsTSendMessageReceiver != null) {
					mContext.unregisterReceiver(mEnsTSendMessageReceiver);
					mEnsTSendMessageReceiver = null;
				}
			}
		}

	}

	// ShortDataListener 接口监听
	EnsSMSManagerListener ensSMSManagerListener = new EnsSMSManagerListener() {

		@Override
		public void solEnsTSendShortDataReply(int result) {
			super.solEnsTSendShortDataReply(result);
			if (listener != null) {
				listener.sendEnsTShortDataReply(result);
			}
		}

		@Override
		public void unsolEnsTSendShortDataResult(DSEnsShortData sd) {
			super.unsolEnsTSendShortDataResult(sd);
			if (listener != null) {
				listener.sendEnsTShortDataResult(transferEnsSD(sd));

			}

		}

		@Override
		public void unsolEnsTReceivedShortData(DSEnsShortData sd) {
			super.unsolEnsTReceivedShortData(sd);
			if (listener != null) {
				// Only incoming data has its SrcID mapped from air-interface ID back to a phone
				// number, and only while a listener is set. The number must parse as an int, or
				// Integer.parseInt throws NumberFormatException out of this callback.
				sd.SrcID = Integer.parseInt(DspDialRulesUtils
						.airInterfaceID2PhoneNumber(mContext, sd.SrcID + "", sd.CallType));  

				listener.receiveEnsTShortData(transferEnsSD(sd));

			}

		}

	};

}
