/*
 * Base for the lone worker managers. It keeps the listener list and, on construction, registers
 * one broadcast receiver whose actions the subclass supplies. Each broadcast reaches the inner
 * receiver, which hands it to the subclass's onAnalysisBroadcast, and that method walks
 * mListeners. Every control and query method here returns false or 0, or does nothing, unless a
 * subclass overrides it.
 */
package com.dream.api.manager.common;

import android.content.BroadcastReceiver;
import android.content.Context;
import android.content.Intent;
import android.content.IntentFilter;
import android.os.RemoteException;

import com.dream.api.bean.LoneWorkerConfig;
import com.dream.api.infc.LoneWorkerListener;
import com.dream.api.infc.LoneWorkerManager;
import com.dream.api.manager.SDKManager;

import java.util.ArrayList;
import java.util.List;

abstract class LoneWorkerManagerImpl_Default implements LoneWorkerManager {
	/**
	 * A plain ArrayList with no duplicate check. Registering the same listener twice makes it
	 * receive each event twice, and one unregister call removes only one copy.
	 */
	protected List<LoneWorkerListener> mListeners = new ArrayList<LoneWorkerListener>();
	protected Context mContext = SDKManager.getApplicationContext();

	private static final String TAG = "LoneWorkerManagerImpl_D";

	private LoneWorkerReceiver mLoneWorkerReceiver;

	public LoneWorkerManagerImpl_Default() {
		// This runs the subclass's addAction before the subclass's own instance field
		// initializers. addAction should therefore rely only on constants or on fields of this
		// base.
		initReceiver();
	}

	private void initReceiver() {
		// The null check means each instance registers at most one receiver.
		if (null == mLoneWorkerReceiver) {
			mLoneWorkerReceiver = new LoneWorkerReceiver();
			IntentFilter intentFilter = new IntentFilter();
			addAction(intentFilter);
			mContext.registerReceiver(mLoneWorkerReceiver, intentFilter);
		}
	}

	protected abstract void addAction(IntentFilter intentFilter);

	protected abstract void onAnalysisBroadcast(Context context, Intent intent);


	/**
	 * Inner class, so it can reach the enclosing manager's abstract onAnalysisBroadcast, which
	 * does the real work.
	 */
	protected class LoneWorkerReceiver extends BroadcastReceiver {
		@Override
		public void onReceive(Context context, Intent intent) {
			onAnalysisBroadcast(context, intent);
		}
	}

	@Override
	public void registerCallback(LoneWorkerListener callback) throws RemoteException {
		// A null callback is ignored silently rather than rejected.
		if (null != callback) {
			mListeners.add(callback);
		}
	}

	@Override
	public void unregisterCallback(LoneWorkerListener callback) throws RemoteException {
		if (null != callback) {
			mListeners.remove(callback);
		}
	}

	@Override
	public boolean start(LoneWorkerConfig config) throws RemoteException, IllegalArgumentException, NullPointerException {
		return false;
	}

	@Override
	public boolean stop() throws RemoteException {
		return false;
	}

	@Override
	public int isStarted() throws RemoteException {
		return 0;
	}

	@Override
	public int getState() throws RemoteException {
		return 0;
	}

	@Override
	public void setMenuVisibility(int visibility) throws RemoteException, IllegalArgumentException {

	}

	@Override
	public int isMenuVisible() throws RemoteException {
		return 0;
	}

	@Override
	public void freeze(int reason) throws RemoteException, IllegalArgumentException {

	}

	@Override
	public int isFreezed() throws RemoteException {
		return 0;
	}

	@Override
	public void notifyPocIncallState(int state) throws RemoteException, IllegalArgumentException {

	}
}
