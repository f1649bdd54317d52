/*
 * Receives callbacks from a remote call service over binder and turns them, together with watched
 * Settings.System keys, into calls on registered PTT and phone-state listeners. Six binder
 * callbacks carry data. Each packs its argument into a Message with a fixed what code and posts it
 * to a main-looper Handler whose callback is this object, so handleMessage runs the listeners on
 * the main thread. The regi and register methods each install a ContentObserver on one or two
 * settings keys, and that observer calls the phone-state listeners directly. The first observer
 * change sets useNewApi, after which the binder path stops delivering call-list and RSSI events.
 * Each register method pairs with an unRegister method that takes a Context.
 */
package com.dream.callapi;

import android.content.Context;
import android.database.ContentObserver;
import android.os.Handler;
import android.os.Looper;
import android.os.Message;
import android.os.RemoteException;
import android.provider.Settings;
import android.util.Log;

import com.dream.call.listener.DreamPhoneStateListener;
import com.dream.call.param.dsp.PhysicalPttListener;

import java.util.concurrent.CopyOnWriteArrayList;

public class DrmCallClientListenerStub extends IDrmCallSrvListener.Stub implements Handler.Callback{
	/**
	 * 此类用户接收service返回调用接口的消息
	 */
	private static String PTT_STATUS = "ptt_status";
	private static String TOP_STATUS = "top_status";
	private static String PHONE_STATUS_INCALL = "phone_status_incall";
	public static String CHANNEL_KEY_DOWN = "channel_key_down";
	public static String CHANNEL_KEY_UP = "channel_key_up";

	private boolean state = false;//true 标识拦截ptt中断处理
	/**
	 * Set to true by the first change any settings observer sees and never reset here. From then
	 * on handleMessage drops binder messages 10022 and 10023 so listeners are not told twice;
	 * 7000 and 7014 (for the physical PTT listeners, which no observer feeds), 10024 and 10025
	 * are delivered either way. Volatile because observers may write it on a different looper
	 * thread than the main thread that reads it.
	 */
	private volatile boolean useNewApi = false;
	private final String TAG = DrmCallClientListenerStub.class.getSimpleName(); 
	/**
	 * Copy-on-write lists, iterated on the main thread and on observer threads, so a listener may
	 * add or remove itself during a dispatch loop without the remaining listeners missing it.
	 */
	private CopyOnWriteArrayList<PhysicalPttListener> mPhysicalPttListeners = new CopyOnWriteArrayList<>();
	private CopyOnWriteArrayList<DreamPhoneStateListener> mDreamPhoneStateListener = new CopyOnWriteArrayList<>();
	private  ContentObserver pttContentObserver = null;
	private  ContentObserver topKeyContentObserver = null;
	private  ContentObserver callStateObserver = null;
	private  ContentObserver rssiContentObserver = null;
	private  ContentObserver channelKeyUpContentObserver = null;
	private  ContentObserver channelKeyDownContentObserver = null;
	/**
	 * Bound to the main looper with this object as its Handler.Callback, so every posted binder
	 * message is handled by handleMessage on the main thread, whichever binder thread sent it.
	 */
	private Handler mMsgHandler = new Handler(Looper.getMainLooper(), this);

	/**
	 * Adds the listener only if an equal one is not already present, so registering twice does not
	 * double the callbacks; removing an absent listener is a no-op.
	 */
	public void addPhysicalPttListener(PhysicalPttListener listener){
		if(!mPhysicalPttListeners.contains(listener))
			mPhysicalPttListeners.add(listener);
	}
	public void removePhysicalPttListener(PhysicalPttListener listener){
		mPhysicalPttListeners.remove(listener);
	}

	/**
	 * Phone-state listeners receive events from both paths: binder messages dispatched in
	 * handleMessage and the settings observers registered below.
	 */
	public void addDreamPhoneStateListener(DreamPhoneStateListener listener){
		if(!mDreamPhoneStateListener.contains(listener))
			mDreamPhoneStateListener.add(listener);
	}

	public void removeDreamPhoneStateListener(DreamPhoneStateListener listener){
		if(mDreamPhoneStateListener.contains(listener))
			mDreamPhoneStateListener.remove(listener);
	}

    public void setInterceptPttState(boolean interceptPttState){
		state = interceptPttState;
	}

	public boolean getinterceptPttState(){
		return state;
	}

	/**
	 * The empty overrides from here on satisfy IDrmCallSrvListener. In this class only the two
	 * dsp_onPhysicalPtt variants and the four drm_call callbacks further down forward anything.
	 */
	@Override
	public void ensc_onDigitalSetupCallReply(int result) throws RemoteException {
	}

	@Override
	public void ensc_onDigitalHangupCallReply(int ret) throws RemoteException {
	}

	@Override
	public void ensc_onDigitalCallStatusChanged() throws RemoteException {
	}

	@Override
	public void ensc_onAnalogStatusNotify() throws RemoteException {
	}

	@Override
	public void ensc_onAnalogEmergencyStatusNotify() throws RemoteException {
	}

	@Override
	public void ensc_onEncryptStateChanged(int type, int state, int reserved)
			throws RemoteException {
	}

	@Override
	public void enst_onSetupCallReply(int result, int reserved)
			throws RemoteException {
	}

	@Override
	public void enst_onTxDemandReply(int ret, int reserved)
			throws RemoteException {
	}

	@Override
	public void enst_onTxCeasedReply(int ret, int reserved)
			throws RemoteException {
	}

	@Override
	public void enst_onHangupCallReply(int ret, int reserved)
			throws RemoteException {
	}

	@Override
	public void enst_onAnswerCallReply(int ret, int reserved)
			throws RemoteException {
	}

	@Override
	public void enst_onCallStatusChanged() throws RemoteException {
	}

	@Override
	public void enst_onCallSetupTimeUpdate() throws RemoteException {
	}

	@Override
	public void enst_onEncryptStateChanged(int state, int reserved)
			throws RemoteException {
	}

	@Override
	public void mpt_onAnswerCallReply(int result, byte[] reserved)
			throws RemoteException {
	}

	@Override
	public void mpt_onCallSetupFailed(int result) throws RemoteException {
	}

	@Override
	public void mpt_onCallSetupTimeUpdate() throws RemoteException {
	}

	@Override
	public void mpt_onCallStatusChanged() throws RemoteException {
	}

	@Override
	public void mpt_onHangupCallReply(int result, byte[] reserved)
			throws RemoteException {
	}

	@Override
	public void mpt_onSetupCallReply(int result, byte[] reserved)
			throws RemoteException {
	}

	@Override
	public void mpt_onTxCeasedReply(int result, byte[] reserved)
			throws RemoteException {
	}

	@Override
	public void mpt_onTxDemandReply(int result, byte[] reserved)
			throws RemoteException {
	}

	@Override
	public void tftsbd_onSetupCallReply(int result) throws RemoteException {
	}

	@Override
	public void tftsbd_onCallIncoming() throws RemoteException {
	}

	@Override
	public void tftsbd_onCallConnect() throws RemoteException {
	}

	@Override
	public void tftsbd_onCallingPartyNotification() throws RemoteException {
	}

	@Override
	public void tftsbd_onTxDemandReply(int result) throws RemoteException {
	}

	@Override
	public void tftsbd_onTxCeaseReply(int result) throws RemoteException {
	}

	@Override
	public void tftsbd_onTxCeasedNotification() throws RemoteException {
	}

	@Override
	public void tftsbd_onChannelStatusUpdate(int report, int priority,
			int occupiedType) throws RemoteException {
	}

	@Override
	public void tftsbd_onHangupReply(int resultCode) throws RemoteException {
	}

	@Override
	public void tftsbd_onCallRelease() throws RemoteException {
	}

	@Override
	public void tftsbd_onCallOutNotification() throws RemoteException {
	}

	@Override
	public void tftsbd_onTxGranted() throws RemoteException {
	}

	@Override
	public void tftsbd_onE2EEModeChanged(int netMode, int e2eeType)
			throws RemoteException {
	}

	@Override
	public void tftsbt_onCallAnswerReply(int result) throws RemoteException {
	}

	@Override
	public void tftsbt_onSetupCallReply(int result) throws RemoteException {
	}

	@Override
	public void tftsbt_onCallIncoming() throws RemoteException {
	}

	@Override
	public void tftsbt_onCallConnect() throws RemoteException {
	}

	@Override
	public void tftsbt_onCallOutNotification() throws RemoteException {
	}

	@Override
	public void tftsbt_onOutgoingCallProgressNotificaiton()
			throws RemoteException {
	}

	@Override
	public void tftsbt_onTxDemandReply(int result) throws RemoteException {
	}

	@Override
	public void tftsbt_onTxCeaseReply(int result) throws RemoteException {
	}

	@Override
	public void tftsbt_onTxGranted() throws RemoteException {
	}

	@Override
	public void tftsbt_onHangupCallReply(int result) throws RemoteException {
	}

	@Override
	public void tftsbt_onCallRelease() throws RemoteException {
	}

	@Override
	public void tftsbt_onAIEIndicationAck(int cCInstance,
			boolean isAIEEncryption, boolean isSilentMode) throws RemoteException {
	}

	@Override
	public void tftsbt_onEmergencyAlarmStatusChanged(int status, int endCause)
			throws RemoteException {
	}

	@Override
	public void tftsbt_onPreSetupCall() throws RemoteException {
	}

	@Override
	public void tftsbt_onE2EEModeChanged(int netMode, int e2eeType)
			throws RemoteException {
	}

	@Override
	public void tftsbt_onCadIndicationAck() throws RemoteException {
	}

	@Override
	public void phone_onPhoneBind(boolean bind) throws RemoteException {
	}

	@Override
	public void phone_onAudioMode(int newMode) throws RemoteException {
	}

	@Override
	public void phone_onMute(boolean muted) throws RemoteException {
	}

	@Override
	public void phone_onSupportedAudioMode(int modeMask)
			throws RemoteException {
	}

	@Override
	public void phone_onIncomingCall() throws RemoteException {
	}

	@Override
	public void phone_onCallUpdate() throws RemoteException {
	}

	@Override
	public void phone_onDisconnect() throws RemoteException {
	}

	@Override
	public void phone_onBringToForeground(boolean showDialpad)
			throws RemoteException {
	}

	@Override
	public void roip_tftsb_onConnected() throws RemoteException {
	}

	@Override
	public void roip_tftsb_onConnectBBIFailed() throws RemoteException {
	}

	@Override
	public void roip_tftsb_onDisconnected() throws RemoteException {
	}

	@Override
	public void roip_tftsb_onGroupAttached() throws RemoteException {
	}

	@Override
	public void roip_tftsb_onGroupAttachFailed() throws RemoteException {
	}

	@Override
	public void roip_tftsb_onGroupDetached() throws RemoteException {
	}

	@Override
	public void roip_tftsb_onDynGroupAttached() throws RemoteException {
	}

	@Override
	public void roip_tftsb_onDynGroupDetached() throws RemoteException {
	}

	@Override
	public void roip_tftsb_onReceivedShortData() throws RemoteException {
	}

	@Override
	public void roip_tftsb_onShortDataConfirmedByUser(byte resultCode,
			String user_name) throws RemoteException {
	}

	@Override
	public void roip_tftsb_onShortDataNotDelivered(byte resultCode)
			throws RemoteException {
	}

	@Override
	public void roip_tftsb_onReceivedStatus() throws RemoteException {
	}

	@Override
	public void roip_tftsb_onShortDataSent() throws RemoteException {
	}

	@Override
	public void roip_tftsb_onIncomingConcatenatedSDS() throws RemoteException {
	}

	@Override
	public void roip_tftsb_onReceivedEncryptedShortData()
			throws RemoteException {
	}

	@Override
	public void roip_tftsb_onPrepareMessageForEncryption(byte[] id)
			throws RemoteException {
	}

	@Override
	public void roip_tftsb_onShortDataFailed() throws RemoteException {
	}

	@Override
	public void roip_tftsb_onStatusSent() throws RemoteException {
	}

	@Override
	public void roip_tftsb_onStatusFailed() throws RemoteException {
	}

	@Override
	public void roip_tftsb_onCallIncoming() throws RemoteException {
	}

	@Override
	public void roip_tftsb_onCallSetup() throws RemoteException {
	}

	@Override
	public void roip_tftsb_onTftsbRoIPPendingCallSetup()
			throws RemoteException {
	}

	@Override
	public void roip_tftsb_onTxNotGranted() throws RemoteException {
	}

	@Override
	public void roip_tftsb_onTxGranted() throws RemoteException {
	}

	@Override
	public void roip_tftsb_onTxDemandQueued() throws RemoteException {
	}

	@Override
	public void roip_tftsb_onTxCeased() throws RemoteException {
	}

	@Override
	public void roip_tftsb_onTxGranted2Others() throws RemoteException {
	}

	@Override
	public void roip_tftsb_onCallQueued() throws RemoteException {
	}

	@Override
	public void roip_tftsb_onCalledRinging() throws RemoteException {
	}

	@Override
	public void roip_tftsb_onCallResumed() throws RemoteException {
	}

	@Override
	public void roip_tftsb_onCallEstablished() throws RemoteException {
	}

	@Override
	public void roip_tftsb_onCallError() throws RemoteException {
	}

	@Override
	public void roip_tftsb_onCallCanceled() throws RemoteException {
	}

	@Override
	public void roip_tftsb_onTxDemanded() throws RemoteException {
	}

	@Override
	public void roip_tftsb_onTxInterrupted() throws RemoteException {
	}

	@Override
	public void roip_tftsb_onCallReleased() throws RemoteException {
	}

	@Override
	public void notification_onAttemptStartIncallUI() throws RemoteException {
	}

	@Override
	public void dsp_onPhysicalPtt(boolean isDown) throws RemoteException {
		// Message arg fields are ints, so the press state is encoded as 1 for down and 0 for up;
		// handleMessage decodes it with arg1 == 1.
		Message msg = mMsgHandler.obtainMessage(7000);
		msg.arg1 = isDown ? 1:0;
		mMsgHandler.sendMessage(msg);

	}

	@Override
	public void dsp_onPhysicalPttforThirdpart(boolean isDown) throws RemoteException {
		// This callback uses its own what code, 7014, but handleMessage treats it exactly like
		// 7000, so the same physical PTT listeners are told.
		Message msg = mMsgHandler.obtainMessage(7014);
		msg.arg1 = isDown ? 1:0;
		mMsgHandler.sendMessage(msg);
	}

	@Override
	public void record_solGetCallRecordingState(int state, String mTid)
			throws RemoteException {
	}

	@Override
	public void record_solGetIsCallRecorderEnabled(boolean state, String mTid)
			throws RemoteException {
	}

	@Override
	public void record_solGetCallRecordingTime() throws RemoteException {
	}

	@Override
	public void record_unsolOnRecordError(int type, String mTid)
			throws RemoteException {
	}

	@Override
	public void record_unsolOnRecordState() throws RemoteException {
	}

	@Override
	public void ui_currentShowCallChanged() throws RemoteException {
	}

	@Override
	public void ui_callDisplayedModeChanged(String callId, int oldMode, int newMode)
			throws RemoteException {
	}

	@Override
	public void poc_notifyCallResponse() throws RemoteException {
	}

	@Override
	public void poc_notifyCallStateChange() throws RemoteException {
	}

	@Override
	public void poc_notifyConnectionState(int status, int ret, String retString)
			throws RemoteException {
	}

	@Override
	public void poc_notifySendLocationDataRequest() throws RemoteException {
	}

	@Override
	public void poc_notifySendMessageResponse() throws RemoteException {
	}

	@Override
	public void poc_notifyStatusMessageReceived() throws RemoteException {
	}

	@Override
	public void poc_notifyTextMessageReceived() throws RemoteException {
	}

	@Override
	public void dsp_audio_onUnsolModeListChanged(int[] modeList)
			throws RemoteException {
	}

	@Override
	public void dsp_audio_onUnsolAudioModeChanged(int newMode)
			throws RemoteException {
	}

	@Override
	public void dsp_audio_onSolGetAudioModeData() throws RemoteException {
	}

	@Override
	public void gps_onGpsData() throws RemoteException {
	}

	@Override
	public void drm_call_sevice_onCallListChangeonAddToCallList()
			throws RemoteException {
		// This message carries no payload. handleMessage turns it into onIncomingCall followed by
		// hangUp on each phone-state listener, unless useNewApi is already set.
		Message msg = mMsgHandler.obtainMessage(10022);
		mMsgHandler.sendMessage(msg);
	}

	@Override
	public void drm_call_onNBRssi_change(int onNBRssi) throws RemoteException {
		// The raw RSSI value travels unchanged in arg1, negative values included, and
		// handleMessage drops it once useNewApi is true.
		Message msg = mMsgHandler.obtainMessage(10023);
		msg.arg1 = onNBRssi;
		mMsgHandler.sendMessage(msg);	
		
	}

	@Override
	public void drm_call_onVoipCall_setup(String userId)
			throws RemoteException {
		// The user id rides in obj and is cast back to String in handleMessage; a null id reaches
		// the listeners as null.
		Message msg = mMsgHandler.obtainMessage(10024);
		msg.obj = userId;
		mMsgHandler.sendMessage(msg);
	}

	@Override
	public void drm_call_onVoipDefaultContact_set(String userId)
			throws RemoteException {
		// This event is delivered whether or not useNewApi is set; handleMessage passes obj to
		// each listener's onSetDefaultContact.
		Message msg = mMsgHandler.obtainMessage(10025);
		msg.obj = userId;
		mMsgHandler.sendMessage(msg);
	}

	@Override
	public boolean handleMessage(Message msg) {
		Log.d(TAG, "SDK handleMessage, what=" + msg.what + ", arg1=" + msg.arg1 + ", arg2=" + msg.arg2
				+ ", obj=" + msg.obj);
		// Any Throwable from a listener is caught and printed here, which ends the current
		// dispatch loop. Listeners after the one that threw miss that event, but the main thread
		// keeps running.
		try {
			// The codes match those chosen by the binder callbacks above; any other code falls
			// through to default and is ignored.
			switch (msg.what) {
			case 7000:
				for (PhysicalPttListener listener : mPhysicalPttListeners) {
					listener.onPhysicalPtt(msg.arg1 == 1);
				}
				break;
			case 7014:
				for (PhysicalPttListener listener : mPhysicalPttListeners) {
					listener.onPhysicalPtt(msg.arg1 == 1);
				}
				break;
			case 10022:
				// Skipped once any settings observer has fired; callStateObserver issues the same
				// onIncomingCall then hangUp pair from the settings side.
				if (!useNewApi) {
					for (DreamPhoneStateListener listen : mDreamPhoneStateListener) {
						listen.onIncomingCall();
						listen.hangUp();
					}
				}
				break;
				case 10023:
					// rssiContentObserver delivers onNBRssiChange from the settings side, so this
					// binder copy is skipped once useNewApi is set.
					if (!useNewApi) {
						for (DreamPhoneStateListener listen : mDreamPhoneStateListener) {
							listen.onNBRssiChange(msg.arg1);
						}
					}
					break;
				case 10024:
					for (DreamPhoneStateListener listen : mDreamPhoneStateListener) {
						listen.onNewCallSetup((String) msg.obj);
					}
					break;
				case 10025:
					Log.v(TAG, "HYT_CALL_SEVICE_onVoipDefaultContactSet " + mDreamPhoneStateListener);
					for (DreamPhoneStateListener listen : mDreamPhoneStateListener) {
						Log.v(TAG, "onVoipDefaultContactSet" + (String) msg.obj);
						listen.onSetDefaultContact((String) msg.obj);
					}
					break;
				default:
					break;
				}
				
		} catch (Throwable e) {
			e.printStackTrace();
		}
		// Returning true marks the message as handled, so Handler's own handleMessage is never
		// called for it.
		return true;
	}


	/**
	 * Must run on a thread with a Looper: new Handler() with no arguments binds the observer's
	 * callbacks to the calling thread's looper and throws if there is none.
	 */
	public void regiPtt(final Context mContext) {
		pttContentObserver = new ContentObserver(new Handler()) {
			// Press state is kept per observer, so a value other than 0 or 1 can still release a
			// press that was reported down.
			boolean isDown = false;
			public void onChange(boolean selfChange) {
				useNewApi = true;
				// Starts at -1 so that a missing setting is not mistaken for 0 or 1.
				int op = -1;
				try {
					op = android.provider.Settings.System.getInt(mContext.getContentResolver(), PTT_STATUS);
				} catch (Settings.SettingNotFoundException e) {
					Log.e(TAG, "ptt_status error");
				}

				// Reports on 0 or 1, or on any other value while pressed. Example: value 1 gives
				// isDown true and onPTT(true); a later value 5 gives isDown false and
				// onPTT(false); value 5 again while up notifies nobody.
				if (op == 1 || op == 0 || isDown) {
					isDown = (op == 1);
					for (DreamPhoneStateListener listen : mDreamPhoneStateListener) {
						listen.onPTT(isDown);
					}
				}
			}
		};

		// With notifyForDescendants set to true, changes to URIs below this key's URI also trigger
		// onChange.
		mContext.getContentResolver().registerContentObserver(android.provider.Settings.System.getUriFor(PTT_STATUS),
				true, pttContentObserver);
	}

	/**
	 * Nulling the field makes repeated calls no-ops.
	 */
	public void unRegisterPtt(Context mContext) {
		if (pttContentObserver != null) {
			mContext.getContentResolver().unregisterContentObserver(pttContentObserver);
			pttContentObserver = null;
		}
	}

	/**
	 * Like regiPtt, this needs a Looper on the calling thread because of new Handler().
	 */
	public void regiTopKey(final Context mContext) {
		topKeyContentObserver = new ContentObserver(new Handler()) {
			boolean isDown = false;
			public void onChange(boolean selfChange) {
				useNewApi = true;
				// Unlike regiPtt, a missing setting returns before any listener is told.
				int op;
				try {
					op = android.provider.Settings.System.getInt(mContext.getContentResolver(), TOP_STATUS);
				} catch (Settings.SettingNotFoundException e) {
					Log.e(TAG, "top_status error");
					return;
				}
				// The snapshot is taken before the loop because the loop writes isDown once per
				// listener. Example: isDown is true, value 7 arrives and two listeners are
				// registered. The first iteration sets isDown false, but wasDown is still true, so
				// the second listener also gets onTopButton(false).
				final boolean wasDown = isDown;
				for (DreamPhoneStateListener listen : mDreamPhoneStateListener) {

					// The switch runs inside the listener loop, so isDown changes only when at
					// least one listener is registered; with none, the press state stays as it
					// was.
					switch (op) {
					case 1:// ACTION_DOWN
						listen.onTopButton(true);
						isDown = true;
						break;
					// A release also counts as a short click, which is told before
					// onTopButton(false).
					case 0:// ACTION_UP
						listen.onTopButtonShortClick();
						listen.onTopButton(false);
						isDown = false;
						break;
					// A long click leaves isDown untouched, so a later 0 still produces both a
					// short click and a release.
					case 2:// long_click
						listen.onTopButtonLongClick();
						break;
					// Value 3 releases the button without reporting a short click.
					case 3:
						listen.onTopButton(false);
						isDown = false;
						break;
					default:
						if (wasDown) {
							listen.onTopButton(false);
							isDown = false;
						}
						break;
					}
				}
			}
		};

		mContext.getContentResolver().registerContentObserver(android.provider.Settings.System.getUriFor(TOP_STATUS),
				true, topKeyContentObserver);
	}

	public void unRegisterTopKey(Context mContext) {
		if (topKeyContentObserver != null) {
			mContext.getContentResolver().unregisterContentObserver(topKeyContentObserver);
			topKeyContentObserver = null;
		}
	}

	public void regiPhoneCallState(final Context mContext) {

		// Like regiPtt, this needs a Looper on the calling thread because of new Handler().
		callStateObserver = new ContentObserver(new Handler()) {
			@Override
			public void onChange(boolean selfChange) {
				useNewApi = true;
				// Defaults to 0, so a missing setting is reported as a call end.
				int op = 0;
				try {
					op = android.provider.Settings.System.getInt(mContext.getContentResolver(), PHONE_STATUS_INCALL);
				} catch (Settings.SettingNotFoundException e) {
					Log.e(TAG, "phone_status_incall error");
				}

				if (op == 0) {
					for (DreamPhoneStateListener listen : mDreamPhoneStateListener) {
						listen.onCallEnd();
					}
				} else {
					// Any nonzero value gives the same onIncomingCall then hangUp pair that binder
					// message 10022 produces.
					for (DreamPhoneStateListener listen : mDreamPhoneStateListener) {
						listen.onIncomingCall();
						listen.hangUp();
					}
				}

			}
		};

		mContext.getContentResolver().registerContentObserver(android.provider.Settings.System.getUriFor(PHONE_STATUS_INCALL),
				true, callStateObserver);
	}
	public void unRegisterPhoneCallState(Context mContext) {
		if (callStateObserver != null) {
			mContext.getContentResolver().unregisterContentObserver(callStateObserver);
			callStateObserver = null;
		}
	}

	public void regiRssi(final Context mContext) {

		rssiContentObserver = new ContentObserver(new Handler()) {
			@Override
			public void onChange(boolean selfChange) {
				useNewApi = true;
				int Rssi = 0;
				// The setting is read inside the loop, once per listener, so each listener gets
				// the value current at its turn. A missing key skips that listener with a stack
				// trace, and the loop goes on. With no listeners nothing is read, but useNewApi is
				// still set.
				for (DreamPhoneStateListener listen : mDreamPhoneStateListener) {
					try {
						Rssi = android.provider.Settings.System.getInt(mContext.getContentResolver(),
								"HYT_CALL_SEVICE_onNBRssiChange");
						listen.onNBRssiChange(Rssi);
					} catch (Settings.SettingNotFoundException e) {
						e.printStackTrace();
					}
				}

				
			}
		};

		mContext.getContentResolver().registerContentObserver(
				android.provider.Settings.System.getUriFor("HYT_CALL_SEVICE_onNBRssiChange"), true,
				rssiContentObserver);
	}
	public void unRegisterRssi(Context mContext) {
		if (rssiContentObserver != null) {
			mContext.getContentResolver().unregisterContentObserver(rssiContentObserver);
			rssiContentObserver = null;
		}
	}

	public void registerChannelKey(final Context mContext) {
		// Both channel observers use the main looper explicitly, so unlike the other register
		// methods this one works from a thread without a Looper. Neither observer reads its
		// setting; any change counts as one event.
		channelKeyUpContentObserver = new ContentObserver(new Handler(Looper.getMainLooper())) {

			@Override
			public void onChange(boolean selfChange) {
				useNewApi = true;
				// The key-up observer passes true, and the key-down observer below passes false.
				for (DreamPhoneStateListener listen : mDreamPhoneStateListener) {
					listen.onChannelButtonChanged(true);
				}

			}
		};

		channelKeyDownContentObserver = new ContentObserver(new Handler(Looper.getMainLooper())) {

			@Override
			public void onChange(boolean selfChange) {
				useNewApi = true;
				for (DreamPhoneStateListener listen : mDreamPhoneStateListener) {
					listen.onChannelButtonChanged(false);
				}
			}
		};

		mContext.getContentResolver().registerContentObserver(android.provider.Settings.System.getUriFor(CHANNEL_KEY_UP),
				true, channelKeyUpContentObserver);

		mContext.getContentResolver().registerContentObserver(android.provider.Settings.System.getUriFor(CHANNEL_KEY_DOWN),
				true, channelKeyDownContentObserver);
	}

	/**
	 * Each observer is checked and cleared separately, so a repeated call does nothing.
	 */
	public void unRegisterChannelKey(Context mContext) {
		if (channelKeyUpContentObserver != null) {
			mContext.getContentResolver().unregisterContentObserver(channelKeyUpContentObserver);
			channelKeyUpContentObserver = null;
		}
		if (channelKeyDownContentObserver != null) {
			mContext.getContentResolver().unregisterContentObserver(channelKeyDownContentObserver);
			channelKeyDownContentObserver = null;
		}
	}
}
