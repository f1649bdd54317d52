/*
 * Relays roam and scan switch notifications from mEnsCRoamScanManager to SDK listeners through one
 * proxy. The proxy is created and registered on the first registerListener and unregistered once
 * listenerList is empty.
 */
package com.dream.api.manager.ens;

import com.dream.api.base.BaseManagerImpl;

import java.util.ArrayList;
import java.util.List;

public class RoamCManagerImpl extends BaseManagerImpl implements RoamCManager {
	private List<EnsCRoamScanListener> listenerList = new ArrayList<EnsCRoamScanListener>();
	private android.dsp.proxy.EnsCRoamScanListener ensCRoamScanListener;

	@Override
	public void initManager() {
		initEnsManager();
		initEnsCRoamScanManager();
	}

	private void initListener() {
		// The null check means the proxy is registered only once. After the list empties,
		// unregisterListener clears the proxy, and the next registration creates it again.
		if (ensCRoamScanListener == null) {
			ensCRoamScanListener = new android.dsp.proxy.EnsCRoamScanListener() {

				@Override
				public void unsolEnsCScanSwitch(int nOnOff) {
					super.unsolEnsCScanSwitch(nOnOff);
					for (EnsCRoamScanListener listener : listenerList) {
						listener.unsolEnsCScanSwitch(nOnOff);
					}
				}

				@Override
				public void unsolEnsCRoamSwitch(int nOnOff) {
					super.unsolEnsCRoamSwitch(nOnOff);
					for (EnsCRoamScanListener listener : listenerList) {
						listener.unsolEnsCRoamSwitch(nOnOff);
					}
				}
			};
			mEnsCRoamScanManager.registerListener(ensCRoamScanListener,
					mContext.getMainLooper());
		}

	}

	@Override
	public void registerListener(EnsCRoamScanListener listener) {
		if (listener != null) {
			initListener();
			// initListener runs before the add, so the proxy is registered before the first
			// listener is stored. A null listener is ignored.
			listenerList.add(listener);
		}
	}

	@Override
	public void unregisterListener(EnsCRoamScanListener listener) {
		if (listener != null) {
			listenerList.remove(listener);
		}
		// This also runs when the argument is null, so unregisterListener(null) with no listeners
		// registered tears down the proxy.
		if (listenerList.size() == 0) {
			mEnsCRoamScanManager.unregisterListener(ensCRoamScanListener);
			ensCRoamScanListener = null;
		}
	}

}
