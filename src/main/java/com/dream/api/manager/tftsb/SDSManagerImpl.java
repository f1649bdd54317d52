/*
 * Wraps the platform SDS manager so apps can query or set the SDS format and send and receive SDS
 * messages and short data in two net modes. Send calls check the net mode and arguments, split
 * destination numbers into MCC, MNC and SSI, work out an end-to-end encryption flag from
 * configuration, and then call mTftsbSDSManager. Replies come back in two ways. Per-request
 * BroadcastReceivers listen on reply actions and pass the result to the listener stored by the
 * most recent call. One shared TftsbSDSManagerListener forwards short-data replies, reports and
 * received data to the T or D listener field. Listener and receiver fields are shared state that
 * each call overwrites, and initManager runs the base-class initializers before the other methods
 * use the inherited manager fields.
 */
package com.dream.api.manager.tftsb;

import android.app.PendingIntent;
import android.content.BroadcastReceiver;
import android.content.Context;
import android.content.Intent;
import android.content.IntentFilter;
import android.dsp.bean.CInt4Pracel;
import android.dsp.proxy.TftsbSDSManagerListener;
import android.dsp.tftsb.bean.DsTftsbMNI;
import android.dsp.tftsb.bean.DsTftsbTReceivedShortData;
import android.dsp.tftsb.bean.DsTftsbTSendShortData;
import android.util.Log;

import com.dream.api.base.BaseManagerImpl;
import com.dream.api.bean.CInt4PracelBean;
import com.dream.api.bean.DuTftsbDReceiveSDS;
import com.dream.api.bean.DuTftsbTReceiveSDS;
import com.dream.api.bean.DuTftsbTSendReport;
import com.dream.api.bean.TftsbDReceiveShortMessage;
import com.dream.api.bean.TftsbTShortData;
import com.dream.api.utils.LogUtil;
import com.dream.api.utils.SDKException;

import java.io.UnsupportedEncodingException;
import java.util.HashMap;
import java.util.Map;

public class SDSManagerImpl extends BaseManagerImpl implements SDSManager {

	/**
	 * Reply receivers are created and registered on first use. A non-null field means that
	 * receiver is currently registered with mContext, which is why every path that unregisters one
	 * also sets it to null.
	 */
	private TftsbPGetSDSFormatReceiver mTftsbPGetSDSFormatReceiver = null;
	private TftsbPSetSDSFormatReceiver mTftsbPSetSDSFormatReceiver = null;
	/**
	 * Each request overwrites its listener, so when two requests of the same kind overlap, only
	 * the latest caller gets the reply.
	 */
	private SDSListener.TftsbPGetSDSFormatListener mTftsbPGetSDSFormatListener = null;
	private SDSListener.TftsbPSetSDSFormatListener mTftsbPSetSDSFormatListener = null;
	private TftsbDSendMessageReceiver mTftsbDSendMessageReceiver = null;
	private SDSListener.TftsbDSendMessageListener mTftsbDSendMessageListener = null;
	private TftsbTSendMessageReceiver mTftsbTSendMessageReceiver = null;
	private SDSListener.TftsbTSendMessageListener mTftsbTSendMessageListener = null;
	/**
	 * The short-data listeners for the two net modes are both served by the single mSDSListener
	 * object, so whether that object stays registered depends on whether either field is set.
	 */
	private SDSListener.TftsbTShortDataListener mShortDataTListener = null;
	private SDSListener.TftsbDShortDataListener mShortDataDListener = null;
	/**
	 * A received T short-data message must carry this sub-ID to be forwarded; it starts at 4 and
	 * registerTftsbTShortDataListener replaces it.
	 */
	private int mSubID = 4;

	@Override
	public void initManager() {
		initTftsbConfigurationManager();
		initTftsbSDSManager();
		initCommonManager();
		initSecurityManager();
	}

	@Override
	public void getTftsbPSDSFormat(SDSListener.TftsbPGetSDSFormatListener listener) {

		// This receiver is registered once and then stays registered across calls; only
		// unregisterGetSDSFormat removes it, whereas the set-format and send receivers remove
		// themselves after one reply.
		if (mTftsbPGetSDSFormatReceiver == null) {
			mTftsbPGetSDSFormatReceiver = new TftsbPGetSDSFormatReceiver();
			IntentFilter intent = new IntentFilter();
			// The set-format receiver listens on this same action, so while both are registered,
			// one reply reaches both receivers and each calls its own listener.
			intent.addAction("com.dream.action.tftsb_operate_format_sds_reply");
			mContext.registerReceiver(mTftsbPGetSDSFormatReceiver, intent);
		}

		// The listener is stored before the request is made, so the reply, whenever it arrives,
		// goes to this listener.
		mTftsbPGetSDSFormatListener = listener;
		mTftsbSDSManager.getTftsbOperateFormatSDS();

	}

	@Override
	public int getTftsbSDSType() {

		return mTftsbSDSManager.getTftsbSDSType();
	}

	@Override
	public void unregisterGetSDSFormat() {
		if (mTftsbPGetSDSFormatReceiver != null) {
			// Unregistering and setting the field to null together let a later getTftsbPSDSFormat
			// register a fresh receiver; when nothing is registered this does nothing.
			mContext.unregisterReceiver(mTftsbPGetSDSFormatReceiver);
			mTftsbPGetSDSFormatReceiver = null;
		}
	}

	@Override
	public void setTftsbPSDSFormat(int format, SDSListener.TftsbPSetSDSFormatListener listener) {

		// Any failure, including one from registration or from the platform call, is logged and
		// rethrown as SDKException with the method name added in front.
		try {
			if (mTftsbPSetSDSFormatReceiver == null) {
				mTftsbPSetSDSFormatReceiver = new TftsbPSetSDSFormatReceiver();
				IntentFilter intent = new IntentFilter();
				intent.addAction("com.dream.action.tftsb_operate_format_sds_reply");
				mContext.registerReceiver(mTftsbPSetSDSFormatReceiver, intent);
			}

			mTftsbPSetSDSFormatListener = listener;
			mTftsbSDSManager.setTftsbOperateFormatSDS(format);
		} catch (Exception e) {
			LogUtil.printException(e);
			throw new SDKException("setTftsbPSDSFormat: " + e.getMessage());
		}

	}

	@Override
	public void sendTftsbDMessage(int requestId, int modeType, int e2eeMode, int callType, int priorityLevel,
			String destSsi, String msg, SDSListener.TftsbDSendMessageListener listener) {

		// Forwards to the overload without the e2ee argument, where the end-to-end flag comes from
		// isTftsbDmoE2ee.
		sendTftsbDMessage(requestId, modeType, callType, priorityLevel, destSsi, msg, listener);
	}

	@Override
	public void sendTftsbDMessage(int requestId, int modeType, int callType, int priorityLevel, String destSsi,
			String msg, SDSListener.TftsbDSendMessageListener listener) throws SDKException {

		try {
			// Net mode 0 is rejected here and net mode 1 in the T send path, so each send is
			// allowed only in its own mode; the SDKException thrown is caught below and wrapped a
			// second time.
			if (mTftsbConfigurationManager.getTftsbNetMode() == 0) {
				throw new SDKException("Current net mode is TMO.");
			}

			// The same lazy registration as above; this receiver removes itself after its first
			// reply, so each send after that registers a new one.
			if (mTftsbDSendMessageReceiver == null) {
				mTftsbDSendMessageReceiver = new TftsbDSendMessageReceiver();
				IntentFilter intent = new IntentFilter();
				intent.addAction("com.dream.action.tftsb_d_send_sds_reply");
				mContext.registerReceiver(mTftsbDSendMessageReceiver, intent);
			}

			// Splits destSsi by length. For example, with an MCC length of 3 and an MNC length of
			// 2, "4600012345678" gives mcc 460, mnc 0 and dest 12345678.
			Map<String, String> map = handleMccMnc(destSsi);

			// The map holds strings, so the values are parsed back here; a non-numeric SSI part
			// throws NumberFormatException, which the catch turns into SDKException.
			int dmcc = Integer.parseInt(map.get("mcc"));
			int dmnc = Integer.parseInt(map.get("mnc"));
			int dssi = Integer.parseInt(map.get("dest"));
			LogUtil.d("DMO, mcc:" + dmcc + ", mnc:" + dmnc + ", dest:" + dssi);
			mTftsbDSendMessageListener = listener;

			// Only requestId, modeType, callType, priorityLevel, the parsed address and msg come
			// from the caller; the other arguments are fixed values, and the E2EE flag is derived
			// from configuration.
			mTftsbSDSManager.setTftsbDSDSMessage(requestId, 0, modeType, 0, 3, isTftsbDmoE2ee(), callType, priorityLevel, 0, 0, 0, dmcc, dmnc,
					dssi, "", 0, msg);
		} catch (Exception e) {
			LogUtil.printException(e);
			throw new SDKException("sendTftsbDMessage: " + e.getMessage());
		}
	}

	/**
	 * Parses a destination string into MCC, MNC and SSI by its length. When the string is longer
	 * than 8, its last 8 characters are the SSI, up to cpsMncLength characters before them are the
	 * MNC, and any characters left at the front are the MCC. A part the string does not supply
	 * comes from the current registered MNI, or stays 0 when getTftsbCurrentMNI returns null.
	 */
	private Map<String, String> handleMccMnc(String dest) throws SDKException {

		int mcc = 0;
		int mnc = 0;
		String ssi;
		// Stays 1 for any destination that carries its own MCC or MNC; it is set to 0 only for a
		// bare SSI of at most 8 characters.
		int calledIdType = 1;

		// A null dest throws NullPointerException here; the send methods catch it and wrap it in
		// SDKException.
		int destLen = dest.length();
		int cpsMccLength = mTftsbManager.getTftsbMccLength();
		int cpsMncLength = mTftsbManager.getTftsbMncLength();

		// Invalid parameters of MCC or MNC.
		if (cpsMccLength < 0 || cpsMncLength < 0) {

			throw new SDKException("cpsMccLength or cpsMncLength invalid.");
		}
		// The maximum length of SDS(SSI_MCC_MNC) is MCC + MNC + 8.
		if (destLen > (cpsMccLength + 8 + cpsMncLength)) {

			// With an MCC length of 3 and an MNC length of 2 the limit is 13 characters, so a
			// 14-character destination stops here.
			throw new SDKException("tftsbDestLen invalid.");
		}

		// A bare SSI takes both network codes from the current MNI, so "1234" is sent as SSI 1234
		// on the registered network.
		if (destLen <= 8) {
			DsTftsbMNI mni = mTftsbRegistrationManager.getTftsbCurrentMNI();
			if (mni != null) {
				mcc = mni.MCC;
				mnc = mni.MNC;
			}

			ssi = dest;
			calledIdType = 0;
		} else if (destLen <= (8 + cpsMncLength)) {
			// An SSI with only an MNC in front takes its MCC from the MNI. With an MNC length of
			// 2, "0112345678" gives mnc 1 and SSI 12345678, and a 9-character string takes a
			// 1-digit MNC.
			DsTftsbMNI mni = mTftsbRegistrationManager.getTftsbCurrentMNI();
			if (mni != null) {
				mcc = mni.MCC;
			}

			int mncLen = destLen - 8;
			try {
				mnc = Integer.parseInt(dest.substring(0, mncLen));
			} catch (Exception e) {
				LogUtil.printException(e);
				Log.d("SDK", "tftsbMnc exception, " + e.getMessage());
				throw new SDKException("NumberFormatException, tftsbMnc Integer exception.");
			}

			ssi = dest.substring(destLen - 8);
		} else {
			// In the full form, the MCC is whatever is left after the SSI and a full-length MNC,
			// so its length is between 1 and cpsMccLength given the checks above.
			int mccLen = destLen - 8 - cpsMncLength;
			try {
				mcc = Integer.parseInt(dest.substring(0, mccLen));
				mnc = Integer.parseInt(dest.substring(destLen - 8 - cpsMncLength, destLen - 8));
			} catch (NumberFormatException e) {

				LogUtil.printException(e);
				Log.d("SDK", "tftsbMcc or tftsbMnc exception, " + e.getMessage());
				throw new SDKException("NumberFormatException, tftsbMcc or tftsbMnc Integer exception.");
			}

			ssi = dest.substring(destLen - 8);
		}

		// Values are returned as strings under the keys "mcc", "mnc", "dest" and "calledIdType",
		// and every caller parses them back to int.
		Map<String, String> map = new HashMap<String, String>();
		map.put("mcc", Integer.toString(mcc));
		map.put("mnc", Integer.toString(mnc));
		map.put("dest", ssi);
		map.put("calledIdType", Integer.toString(calledIdType));

		return map;
	}

	@Override
	public void sendTftsbTMessage(int requestId, int aiservice, int calltype, int calledIdtype, int e2ee, String ssi,
			String msg, SDSListener.TftsbTSendMessageListener listener) {
		// Forwards to the shorter overload without the e2ee argument; the E2EE flag comes from
		// isTftsbTmoE2ee(calledIdtype).
		sendTftsbTMessage(requestId, aiservice, calltype, calledIdtype, ssi, msg, listener);

	}

	@Override
	public void sendTftsbTMessage(int requestId, int aiservice, int calltype, int calledIdtype, String ssi,
			String msg, SDSListener.TftsbTSendMessageListener listener) {

		try {
			// Rejects net mode 1, mirroring the net mode 0 check in the D send path.
			if (mTftsbConfigurationManager.getTftsbNetMode() == 1) {
				throw new SDKException("Current net mode is DMO.");
			}

			if (mTftsbTSendMessageReceiver == null) {
				mTftsbTSendMessageReceiver = new TftsbTSendMessageReceiver();
				IntentFilter intent = new IntentFilter();
				intent.addAction("com.dream.action.tftsb_t_send_sds_reply");
				mContext.registerReceiver(mTftsbTSendMessageReceiver, intent);
			}

			Map<String, String> map = handleMccMnc(ssi);

			int dmcc = Integer.parseInt(map.get("mcc"));
			int dmnc = Integer.parseInt(map.get("mnc"));
			int dssi = Integer.parseInt(map.get("dest"));
			// As derived from the destination length, this is 0 for a bare SSI of up to 8
			// characters and 1 otherwise.
			int tftsbCalledIdType = Integer.parseInt(map.get("calledIdType"));
			Log.d("SDK", "TMO, mcc:" + dmcc + ", mnc:" + dmnc + ", dest:" + dssi);

			mTftsbTSendMessageListener = listener;

			// The called identity type sent is the one derived from the destination; the caller's
			// calledIdtype only decides whether the PABX or PSTN encryption checks in
			// isTftsbTmoE2ee apply.
			mTftsbSDSManager.setTftsbTSDSMessage(requestId, aiservice, calltype, tftsbCalledIdType, 0, 0,
					isTftsbTmoE2ee(calledIdtype), dmcc, dmnc, dssi, "", msg);
		} catch (Exception e) {
			LogUtil.printException(e);
			throw new SDKException("sendTftsbTMessage: " + e.getMessage());
		}

	}

	@Override
	public void registerTftsbMessagePendingIntent() throws SDKException {
		// Each report or incoming-message event is tied to a broadcast with its own action. The
		// request code 0 is shared, but the different actions keep the four PendingIntents
		// distinct, and FLAG_UPDATE_CURRENT reuses the existing one for an action when this method
		// is called again.
		PendingIntent sendDmoReportPending = PendingIntent.getBroadcast(mContext, 0,
				new Intent("com.dream.action.tftsb_d_send_report_sdk"), PendingIntent.FLAG_UPDATE_CURRENT);
		mTftsbSDSManager.registerTftsbSDSManagerListener(6, sendDmoReportPending);

		PendingIntent dmoRevMsgPending = PendingIntent.getBroadcast(mContext, 0,
				new Intent("com.dream.action.tftsb_d_rev_sds_sdk"), PendingIntent.FLAG_UPDATE_CURRENT);
		mTftsbSDSManager.registerTftsbSDSManagerListener(1, dmoRevMsgPending);

		PendingIntent sendTmoReportPending = PendingIntent.getBroadcast(mContext, 0,
				new Intent("com.dream.action.tftsb_t_send_report_sdk"), PendingIntent.FLAG_UPDATE_CURRENT);
		mTftsbSDSManager.registerTftsbSDSManagerListener(8, sendTmoReportPending);

		PendingIntent tmoRevMsgPending = PendingIntent.getBroadcast(mContext, 0,
				new Intent("com.dream.action.tftsb_t_rev_sds_sdk"), PendingIntent.FLAG_UPDATE_CURRENT);
		mTftsbSDSManager.registerTftsbSDSManagerListener(2, tmoRevMsgPending);
	}

	/**
	 * Stays registered after each reply and keeps delivering to the latest listener; -1 is passed
	 * for either extra the broadcast does not carry.
	 */
	private class TftsbPGetSDSFormatReceiver extends BroadcastReceiver {
		@Override
		public void onReceive(Context context, Intent intent) {
			if (mTftsbPGetSDSFormatListener != null) {
				int result = intent.getIntExtra("result", -1);
				int format = intent.getIntExtra("result_sol_data", -1);
				mTftsbPGetSDSFormatListener.onCallback(result, format);
			}
		}
	}

	private class TftsbPSetSDSFormatReceiver extends BroadcastReceiver {
		@Override
		public void onReceive(Context context, Intent intent) {
			// The receiver removes itself only when a listener is set; with no listener the
			// broadcast is ignored and the receiver stays registered.
			if (mTftsbPSetSDSFormatListener != null) {
				int result = intent.getIntExtra("result", -1);
				mTftsbPSetSDSFormatListener.onCallback(result);
				if (mTftsbPSetSDSFormatReceiver != null) {
					mContext.unregisterReceiver(mTftsbPSetSDSFormatReceiver);
					mTftsbPSetSDSFormatReceiver = null;
				}
			}
		}
	}

	/**
	 * A one-shot receiver for the D send reply: it reports "result" (-1 if absent) and then
	 * unregisters and clears its field.
	 */
	private class TftsbDSendMessageReceiver extends BroadcastReceiver {
		@Override
		public void onReceive(Context context, Intent intent) {
			if (mTftsbDSendMessageListener != null) {
				int result = intent.getIntExtra("result", -1);
				mTftsbDSendMessageListener.onCallback(result);
				if (mTftsbDSendMessageReceiver != null) {
					mContext.unregisterReceiver(mTftsbDSendMessageReceiver);
					mTftsbDSendMessageReceiver = null;
				}
			}
		}
	}

	/**
	 * The same one-shot pattern, for the T send reply.
	 */
	private class TftsbTSendMessageReceiver extends BroadcastReceiver {
		@Override
		public void onReceive(Context context, Intent intent) {
			if (mTftsbTSendMessageListener != null) {
				int result = intent.getIntExtra("result", -1);
				mTftsbTSendMessageListener.onCallback(result);
				if (mTftsbTSendMessageReceiver != null) {
					mContext.unregisterReceiver(mTftsbTSendMessageReceiver);
					mTftsbTSendMessageReceiver = null;
				}
			}
		}
	}

	@Override
	public void sendTftsbTShortData(TftsbTShortData info) throws SDKException {

		try {
			// Check the net mode
			if (mTftsbConfigurationManager.getTftsbNetMode() == 1) {

				throw new SDKException("Current net mode is DMO.");
			}

			// Check the data length
			int length = info.getData().length;
			// T short data is capped at 138 bytes, two fewer than the 140 allowed for D short
			// data.
			if (length > 138) {

				throw new SDKException("Data must be less than or equal to 138 bytes.");
			}

			// Check the EsnCalled
			if (info.getCalledIdType() == 3 || info.getCalledIdType() == 4) {
				// Called identity types 3 and 4, and forward address type 3, carry an ESN;
				// isFormatRight requires it to be all digits and at most 24 characters.
				if (!isFormatRight(info.getEsn())) {

					throw new SDKException("Esn must less than 24 decimal digits");
				}
			}

			// Check the ForwardAddressType
			if (info.getForwardAddressType() == 3) {
				if (!isFormatRight(info.getForwardESN())) {

					throw new SDKException("ForwardESN must less than 24 decimal digits");
				}
			}

			// Transfer to the object of DsTftsbTSendShortData in SDS layer
			DsTftsbTSendShortData dsData = transferData(info);
			if (dsData == null) {

				throw new SDKException("dsData is null.");
			} else {
				Log.d("SDK", "dsData: " + dsData.toString());

				// The outcome arrives later through the T callbacks of mSDSListener, and reaches
				// the caller only if registerTftsbTShortDataListener has been called.
				mTftsbSDSManager.HRCPP_TFTSB_T_SendShortData(dsData);
			}
		} catch (Exception e) {
			LogUtil.printException(e);
			throw new SDKException("sendTftsbTShortData: " + e.getMessage());

		}
	}

	@Override
	public void sendTftsbDShortData(int CallType, int CalledIdType, int Mcc, int Mnc, int Ssi, byte[] Data)
			throws SDKException {
		try {

			int netMode = mTftsbConfigurationManager.getTftsbNetMode();

			if (netMode == 0) {

				throw new SDKException("Current net mode is TMO.");
			}

			// For D short data, CallType and CalledIdType may each be only 0 or 1.
			if (CallType != 0 && CallType != 1) {

				throw new SDKException("CallType must input 0 or 1.");
			}

			if (CalledIdType != 0 && CalledIdType != 1) {

				throw new SDKException("CalledIdType must input 0 or 1.");
			}

			int length = Data.length;

			if (length > 140) {

				throw new SDKException("Data must be less than or equal to 140 bytes.");
			}

			// The SSI must fit in 24 bits, so 0 to 16777215 (2^24 - 1) inclusive is accepted.
			if (Ssi < 0) {

				throw new SDKException("ssi must be more than 0. ");
			} else if (Ssi > 16777215) {

				throw new SDKException("ssi must be less than or equal to 16777215 ");
			}

			int e2ee = isTftsbDmoE2ee();
			mTftsbSDSManager.HRCPP_TFTSB_D_SendShortData(CallType, e2ee, CalledIdType, Mcc, Mnc, Ssi, Data);
		} catch (Exception e) {
			LogUtil.printException(e);

			throw new SDKException("sendTftsbDShortData: " + e.getMessage());
		}
	}

	/**
	 * One listener object serves both modes: T callbacks go to mShortDataTListener and D callbacks
	 * to mShortDataDListener, and each is skipped while its listener is null. Every override calls
	 * the base implementation before forwarding.
	 */
	TftsbSDSManagerListener mSDSListener = new TftsbSDSManagerListener() {

		@Override
		public void HRCPP_TFTSB_T_SendShortData_Reply(int Result) {
			super.HRCPP_TFTSB_T_SendShortData_Reply(Result);
			if (mShortDataTListener != null) {
				mShortDataTListener.sendShortDataReply(Result);
			}
		}

		@Override
		public void HRCPP_TFTSB_T_Broadcast_SendShortDataResult(int SDSReport) {
			super.HRCPP_TFTSB_T_Broadcast_SendShortDataResult(SDSReport);
			if (mShortDataTListener != null) {
				mShortDataTListener.sendShortDataResult(SDSReport);
			}
		}

		@Override
		public void HRCPP_TFTSB_T_Broadcast_ReceivedShortData(DsTftsbTReceivedShortData mess) {
			super.HRCPP_TFTSB_T_Broadcast_ReceivedShortData(mess);
			if (mShortDataTListener != null) {
				// Forwards a message only when its SubID is 4 or above 200 and equals mSubID.
				// After registering with 210, SubID 210 is delivered while 4 and 211 are dropped;
				// a subPID from 5 to 200 lets no message through.
				if (mess.SubID == 4 || mess.SubID > 200) {
					if (mess.SubID == mSubID) {
						// The fully qualified name selects the SDK bean, as opposed to the
						// imported platform class of the same simple name, and each field is
						// assigned across by name.
						com.dream.api.bean.DsTftsbTReceivedShortData bean = new com.dream.api.bean.DsTftsbTReceivedShortData();
						bean.E2EEncryption = mess.E2EEncryption;
						bean.CallingIdType = mess.CallingIdType;
						bean.CallingSsi = mess.CallingSsi;
						bean.CallingMcc = mess.CallingMcc;
						bean.CallingMnc = mess.CallingMnc;
						bean.NumOfCallingESN = mess.NumOfCallingESN;
						bean.CallingESN = mess.CallingESN;
						bean.CalledIdType = mess.CalledIdType;
						bean.CalledSsi = mess.CalledSsi;
						bean.CalledMcc = mess.CalledMcc;
						bean.CalledMnc = mess.CalledMnc;
						bean.CalledSNA = mess.CalledSNA;
						bean.NumOfCalledESN = mess.NumOfCalledESN;
						bean.CalledESN = mess.CalledESN;
						bean.Length = mess.Length;
						bean.SubID = mess.SubID;
						bean.Data = mess.Data;
						mShortDataTListener.receivedShortData(bean);
					}
				}
			}
		}

		@Override
		public void HRCPP_TFTSB_D_SendShortData_Reply(int Result) {
			super.HRCPP_TFTSB_D_SendShortData_Reply(Result);
			if (mShortDataDListener != null) {
				mShortDataDListener.sendShortDataReply(Result);
			}
		}

		@Override
		public void HRCPP_TFTSB_D_Broadcast_SendShortDataResult(int SDSReport) {
			super.HRCPP_TFTSB_D_Broadcast_SendShortDataResult(SDSReport);
			if (mShortDataDListener != null) {
				mShortDataDListener.sendShortDataResult(SDSReport);
			}
		}

		@Override
		public void HRCPP_TFTSB_D_Broadcast_ReceivedShortData(int E2EEncryption, int CallingIdType, int CallingMcc,
				int CallingMnc, int CallingSsi, int CalledIdType, int CalledMcc, int CalledMnc, int CalledSsi,
				byte[] Data) {
			super.HRCPP_TFTSB_D_Broadcast_ReceivedShortData(E2EEncryption, CallingIdType, CallingMcc, CallingMnc,
					CallingSsi, CalledIdType, CalledMcc, CalledMnc, CalledSsi, Data);
			if (mShortDataDListener != null) {
				// D received data arrives as separate arguments and is wrapped in one
				// TftsbDReceiveShortMessage for the listener.
				mShortDataDListener.receivedShortData(new TftsbDReceiveShortMessage(E2EEncryption, CallingIdType, CallingMcc,
						CallingMnc, CallingSsi, CalledIdType, CalledMcc, CalledMnc, CalledSsi, Data));
			}
		}
	};

	@Override
	public void registerTftsbDShortDataListener(SDSListener.TftsbDShortDataListener callback) {
		try {
			// The listener field is set before the shared object is registered, so callbacks that
			// follow the registration are forwarded.
			mShortDataDListener = callback;
			mTftsbSDSManager.registerTftsbSDSManagerListener(mSDSListener);
		} catch (Exception e) {
			LogUtil.printException(e);
			throw new SDKException("registerTftsbDShortDataListener, " + e.getMessage());

		}

	}

	@Override
	public void unRegisterTftsbDShortDataListener(SDSListener.TftsbDShortDataListener callback) {
		try {
			// mSDSListener is the same object the T short-data registration uses, so it is
			// detached only when no T listener remains.
			mShortDataDListener = null;
			if (mShortDataTListener == null) {
				mTftsbSDSManager.unregisterTftsbSDSManagerListener(mSDSListener);
			}
		} catch (Exception e) {
			LogUtil.printException(e);
			throw new SDKException("unRegisterTftsbDShortDataListener, " + e.getMessage());

		}

	}

	@Override
	public int getTftsbTShortDataPID() throws SDKException {
		int netMode = mTftsbConfigurationManager.getTftsbNetMode();
		if (netMode == 1) {
			throw new SDKException("Current net mode is DMO.");
		} else {
			// Reads the PID from the T SDS application settings, which is allowed only outside net
			// mode 1.
			return mTftsbSDSManager.tftsb_t_SDSApplication_t().ShortDataApplicationPID;
		}
	}

	/**
	 * True when the string has at most 24 characters and every one passes Character.isDigit.
	 * "0123" passes, "12a" and any 25-character string fail, and null throws NullPointerException.
	 */
	public boolean isFormatRight(String Esn) {
		if (Esn.length() > 24) {
			return false;
		} else {

			for (int i = 0; i < Esn.length(); i++) {
				if (!Character.isDigit(Esn.charAt(i))) {
					return false;
				}
			}
		}
		return true;
	}

	/**
	 * get the length the UTF-16BE bytes
	 * 
	 * @param text
	 *            input text
	 * @return length
	 */
	private int getLength_UTF_16BE(String text) {
		byte[] temp = null;
		try {
			temp = text.getBytes("UTF-16BE");
		} catch (UnsupportedEncodingException e) {
			LogUtil.printException(e);
		}
		return temp.length;
	}

	/**
	 * if E2EEncryptService is open
	 * 
	 * @param callIdType
	 * @return 0 is not open, 1 is open
	 */
	private int isTftsbTmoE2ee(int callIdType) {
		// Returns 1 only when all of these hold: the configured E2EE mode is 1, the T SDS
		// application E2EE flag is 1, and the encrypt service is 1 or 2. A PABX or PSTN called
		// type must also have its encryption setting at 1. Finally, the configured E2EE type must
		// be 1, or be 0 or 2 with its own license index granted. Any other path, including an
		// exception, returns 0.
		int e2ee = 0;

		final int EnCRIPT_DATA = 1;
		final int ENCRIPT_VOICE_DATA = 2;
		final int PROTOCAL_PABX = 3;
		final int PROTOCAL_PSTN = 4;

		try {
			// With no mTftsbManager the result is 0 before any configuration is read.
			if (mTftsbManager == null) {

				return e2ee;
			}

			int netMode = mTftsbConfigurationManager.getTftsbNetMode();
			int e2EEType = mTftsbManager.getTftsbE2EEType();
			int e2eeTypeFromMdm = mTftsbConfigurationManager.Tftsb_Get_E2EEType(netMode);
			int e2eeModeFromMdm = mTftsbConfigurationManager.getTftsbE2EEMode(netMode);

			boolean isTMOE2eeEnable = false;
			boolean isPidE2eeEnable = false;

			if (e2eeModeFromMdm == 1) {
				isTMOE2eeEnable = true;
			}

			if (mTftsbSDSManager.tftsb_t_SDSApplication_t().SDSApplicationE2EE == 1) {
				isPidE2eeEnable = true;
			}
			int e2eeService = mTftsbManager.getTftsbE2EEEncryptService();
			int nbTFCardsStatus = mCommonManager.getNBEncryptCardStatus();

			Log.i("SDK", "e2eeService:" + e2eeService + ",e2EEType: " + e2EEType + " ,e2eeTypeFromMdm: "
					+ e2eeTypeFromMdm + " ,callIdType: " + callIdType + " ,isTMOE2eeEnable:" + isTMOE2eeEnable
					+ " ,isPidE2eeEnable: " + isPidE2eeEnable + " ,nbTFCardsStatus: " + nbTFCardsStatus);
			if (isTMOE2eeEnable && isPidE2eeEnable) {

				if (e2eeService != EnCRIPT_DATA && e2eeService != ENCRIPT_VOICE_DATA) {

					return e2ee;
				}

				// Only called types 3 and 4 add a condition; other types go straight to the E2EE
				// type check.
				if (callIdType == PROTOCAL_PABX) {

					int bEncryption = mTftsbManager.getTftsbConfigurationManager().TFTSB_T_Get_PABXEncryption();

					if (bEncryption != 1) {

						return e2ee;
					}
				}

				if (callIdType == PROTOCAL_PSTN) {

					int bEncryption = mTftsbManager.getTftsbConfigurationManager().TFTSB_T_Get_PSTNEncryption();

					if (bEncryption != 1) {

						return e2ee;
					}

				}

				// Type 1 needs no license check, while types 0 and 2 each query a different
				// license index.
				if (e2eeTypeFromMdm == 0) {

					boolean st = mDspSecurityManager.getLicenseByIndex(200);

					if (st == true) {

						e2ee = 1;
						return e2ee;
					}

				} else if (e2eeTypeFromMdm == 2) {
					boolean st = mDspSecurityManager.getLicenseByIndex(403);

					if (st == true) {
						e2ee = 1;
						return e2ee;
					}
				} else if (e2eeTypeFromMdm == 1) {

					e2ee = 1;

					return e2ee;
				}

				// Check the status of e2ee authorization
				boolean e2eeIsEnable = mDspSecurityManager.isEnhancedE2eeEnable();

				if (e2eeIsEnable == false) {
					return e2ee;
				}

			}

		} catch (Exception e) {
			Log.i("SDK", "isTftsbTmoE2ee exception: " + e.getMessage());
			LogUtil.printException(e);
		}

		return e2ee;
	}

	/**
	 * if E2EEncryptService is open
	 * 
	 * @return 0 is not open, 1 is open
	 */
	private int isTftsbDmoE2ee() {
		// Returns 1 only when the configured DMO E2EE mode is 1, the DMO SDS application E2EE flag
		// is 1 and the encrypt service is 1 or 2. Unlike the T variant, no license or called-type
		// check applies, and an exception leaves 0.
		int e2ee = 0;

		final int EnCRIPT_DATA = 1;
		final int ENCRIPT_VOICE_DATA = 2;

		try {
			if (mTftsbManager == null) {

				return e2ee;
			}

			int netMode = mTftsbConfigurationManager.getTftsbNetMode();
			mTftsbConfigurationManager.Tftsb_Get_E2EEType(netMode);
			int e2eeMode = mTftsbConfigurationManager.getTftsbE2EEMode(netMode);

			boolean isE2eeEnable = false;
			boolean isE2eeOpen = false;

			if (e2eeMode == 1) {
				isE2eeEnable = true;
			}

			if (mTftsbSDSManager.getDmoSDSApplication_t().SDSApplicationE2EE == 1) {
				isE2eeOpen = true;
			}
			int e2eeService = mTftsbManager.getTftsbE2EEEncryptService();

			if (e2eeService == EnCRIPT_DATA || e2eeService == ENCRIPT_VOICE_DATA) {

				if (isE2eeEnable && isE2eeOpen) {
					e2ee = 1;
					return e2ee;
				}
			}

		} catch (Exception e) {
			Log.i("SDK", "isTftsbDmoE2ee exception: " + e.getMessage());
			LogUtil.printException(e);
		}

		return e2ee;
	}

	/**
	 * Transfer TftsbTShortData to DsTftsbTSendShortData objects
	 * 
	 * @param source
	 * @return DsTftsbTSendShortData result
	 */
	private DsTftsbTSendShortData transferData(TftsbTShortData source) {

		// isTftsbTmoE2ee catches its own exceptions, so a failure there gives an E2EE flag of 0
		// rather than aborting the transfer.
		int e2ee = isTftsbTmoE2ee(source.getCalledIdType());
		Log.d("SDK", "[dev01] transferData e2ee:" + e2ee);
		DsTftsbTSendShortData result = null;
		try {
			result = new DsTftsbTSendShortData();
			result.CallType = source.getCallType();
			result.CalledIdType = source.getCalledIdType();
			result.E2EE = e2ee;
			result.SSI = source.getSsi();
			result.SNA = source.getSna();
			result.TLUsed = source.getTlUsed();
			result.Data = source.getData();
			result.Length = source.getData().length;

			if (source.getEsn() != null) {

				try {
					// ESN digits are sent as ASCII bytes and the count is their byte length, so
					// "123456" gives NumOfCalledESN 6.
					result.ESN = source.getEsn().getBytes("US-ASCII");
					result.NumOfCalledESN = result.ESN.length;
				} catch (UnsupportedEncodingException e) {

					LogUtil.printException(e);
				}

			} else {

				result.ESN = null;
				result.NumOfCalledESN = 0;
			}

			// The caller's sub-ID becomes the PID of the outgoing message.
			result.PID = source.getSubId();

			result.DeliveryReportRequest = source.getDeliveryReportRequest();
			result.ServiceSelection = source.getServiceSelection();
			result.StorageForwardControl = source.getStorageForwardControl();
			result.ValidityPeriod = source.getValidityPeriod();

			// Only validates the SSI; the parsed values are not used
			Map<String, String> map = handleMccMnc("" + source.getSsi());

			int mcc = Integer.parseInt(map.get("mcc"));
			int mnc = Integer.parseInt(map.get("mnc"));
			int dest = Integer.parseInt(map.get("dest"));
			int calledIdType = Integer.parseInt(map.get("calledIdType"));

			// Mcc and Mnc come from the caller, not from the parsed map.
			result.Mcc = source.getMcc();
			result.Mnc = source.getMnc();
			result.ForwardAddressType = source.getForwardAddressType();
			result.ForwardSNA = source.getForwardSNA();
			result.ForwardMcc = source.getForwardMcc();
			result.ForwardMnc = source.getForwardMnc();
			result.ForwardSsi = source.getForwardSsi();

			if (source.getForwardESN() != null) {

				try {
					result.ForwardESN = source.getForwardESN().getBytes("US-ASCII");
					result.NumOfForwardESN = result.ForwardESN.length;
				} catch (UnsupportedEncodingException e) {

					LogUtil.printException(e);
				}

			} else {

				result.ForwardESN = null;
				result.NumOfForwardESN = 0;
			}

		} catch (NumberFormatException e) {
			// A failure is only logged: result is already non-null, so the caller gets it with
			// every field after the failing step left at its default.
			LogUtil.printException(e);
			LogUtil.d("transferData: " + e.getMessage());
		} catch (SDKException e) {
			LogUtil.printException(e);
			LogUtil.d("transferData: " + e.getMessage());
		}
		return result;
	}

	@Override
	public void registerTftsbTShortDataListener(SDSListener.TftsbTShortDataListener callback, int subPID) {
		try {
			// mSubID is replaced before the listener is stored, so the next received message is
			// filtered against the new sub-ID.
			mSubID = subPID;
			mShortDataTListener = callback;
			mTftsbSDSManager.registerTftsbSDSManagerListener(mSDSListener);
		} catch (Exception e) {
			LogUtil.printException(e);
			throw new SDKException("registerTftsbTShortDataListener, " + e.getMessage());
		}
	}

	@Override
	public void unRegisterTftsbTShortDataListener(SDSListener.TftsbTShortDataListener callback) {
		try {

			// mSDSListener is the same object the D short-data registration uses, so it is
			// detached only when no D listener remains.
			mShortDataTListener = null;
			if (mShortDataDListener == null) {
				mTftsbSDSManager.unregisterTftsbSDSManagerListener(mSDSListener);
			}
		} catch (Exception e) {
			LogUtil.printException(e);
			throw new SDKException("unRegisterTftsbTShortDataListener, " + e.getMessage());
		}
	}

	@Override
	public CInt4PracelBean getTftsbDSendReport(Intent intent) {
		// A missing "report" extra makes the field reads throw NullPointerException; the four ints
		// are copied into the SDK's own bean type.
		CInt4Pracel pracel = intent.getParcelableExtra("report");
		return new CInt4PracelBean(pracel.mInt1, pracel.mInt2, pracel.mInt3, pracel.mInt4);
	}

	@Override
	public DuTftsbDReceiveSDS getTftsbDReceiveMsg(Intent intent) {
		// Copies every field of the platform parcelable into the same-named field of the SDK bean;
		// a missing "message" extra throws NullPointerException.
		android.dsp.tftsb.bean.DuTftsbDReceiveSDS revMsg = intent.getParcelableExtra("message");
		DuTftsbDReceiveSDS dll = new DuTftsbDReceiveSDS();

		dll.serialNum = revMsg.serialNum;
		dll.year = revMsg.year;
		dll.month = revMsg.month;
		dll.day = revMsg.day;
		dll.hour = revMsg.hour;
		dll.minute = revMsg.minute;
		dll.second = revMsg.second;
		dll.E2EEncryption = revMsg.E2EEncryption;
		dll.modeType = revMsg.modeType;
		dll.mccCalled = revMsg.mccCalled;
		dll.mncCalled = revMsg.mncCalled;
		dll.issi_gssiCalled = revMsg.issi_gssiCalled;
		dll.callingTSIType = revMsg.callingTSIType;
		dll.mccCalling = revMsg.mccCalling;
		dll.mncCalling = revMsg.mncCalling;
		dll.issi_gssiCalling = revMsg.issi_gssiCalling;
		dll.numCallingEsn = revMsg.numCallingEsn;
		dll.callingESN = revMsg.callingESN;
		dll.ack = revMsg.ack;
		dll.priorityLevel = revMsg.priorityLevel;
		dll.AIEncryption = revMsg.AIEncryption;
		dll.communicationType = revMsg.communicationType;
		dll.getwayMacc = revMsg.getwayMacc;
		dll.getwayMnc = revMsg.getwayMnc;
		dll.getwayAdd = revMsg.getwayAdd;
		dll.dataLength = revMsg.dataLength;
		dll.data = revMsg.data;

		return dll;
	}

	@Override
	public DuTftsbTSendReport getTftsbTSendReport(Intent intent) {
		// Copies the report, instance and local delivery status into the SDK report bean; a
		// missing "report" extra throws NullPointerException.
		android.dsp.tftsb.bean.DuTftsbTSendReport sendReport = intent.getParcelableExtra("report");
		return new DuTftsbTSendReport(sendReport.sdsReport, sendReport.sdsInstance, sendReport.localDeliverStatus);
	}

	@Override
	public DuTftsbTReceiveSDS getTftsbTReceiveMsg(Intent intent) {
		// The T counterpart of getTftsbDReceiveMsg, copying the T message fields, including
		// calling and called identities and external subscriber numbers, by name.
		android.dsp.tftsb.bean.DuTftsbTReceiveSDS revMsg = intent.getParcelableExtra("message");
		DuTftsbTReceiveSDS dll = new DuTftsbTReceiveSDS();

		dll.serialNum = revMsg.serialNum;
		dll.year = revMsg.year;
		dll.month = revMsg.month;
		dll.day = revMsg.day;
		dll.hour = revMsg.hour;
		dll.minute = revMsg.minute;
		dll.second = revMsg.second;
		dll.E2EEncryption = revMsg.E2EEncryption;
		dll.sequenceNum = revMsg.sequenceNum;
		dll.maxNumOfMessage = revMsg.maxNumOfMessage;
		dll.aiService = revMsg.aiService;
		dll.callingPartIdentity = revMsg.callingPartIdentity;
		dll.ssiCalling = revMsg.ssiCalling;
		dll.mccCalling = revMsg.mccCalling;
		dll.mncCalling = revMsg.mncCalling;
		dll.snaCalling = revMsg.snaCalling;
		dll.externalSubscriberNumberCalling = revMsg.externalSubscriberNumberCalling;
		dll.calledPartIdentity = revMsg.calledPartIdentity;
		dll.ssiCalled = revMsg.ssiCalled;
		dll.mccCalled = revMsg.mccCalled;
		dll.mncCalled = revMsg.mncCalled;
		dll.snaCalled = revMsg.snaCalled;
		dll.externalSubscriberNumberCalled = revMsg.externalSubscriberNumberCalled;
		dll.dataLength = revMsg.dataLength;
		dll.data = revMsg.data;
		return dll;
	}
}
