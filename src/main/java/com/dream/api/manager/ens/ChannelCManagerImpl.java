/*
 * Adapts a platform zone and channel manager to the SDK's own bean types. Queries read from
 * mEnsCChannelManager and copy each platform bean field by field into a com.dream.api.bean object,
 * so callers get SDK types rather than platform ones. Platform callbacks arrive through a single
 * proxy listener. It is built on the first registration and dropped once listenerList is empty,
 * and it converts each event's bean before passing it to every registered listener.
 */
package com.dream.api.manager.ens;

import android.dsp.ens.bean.DSEnsCZoneChannelInfo;

import com.dream.api.base.BaseManagerImpl;
import com.dream.api.bean.DSEnsCChannelInfo;
import com.dream.api.bean.DSEnsCZoneInfo;
import com.dream.api.utils.LogUtil;

import java.util.ArrayList;
import java.util.List;

public class ChannelCManagerImpl extends BaseManagerImpl implements
		ChannelCManager {
	/**
	 * Listeners that the proxy callbacks fan out to. A listener added twice is called twice, and
	 * remove drops only one copy.
	 */
	private List<EnsCChannelManagerListener> listenerList = new ArrayList<EnsCChannelManagerListener>();
	/**
	 * The single proxy shared by all listeners. It is null until the first registerListener and
	 * becomes null again after the list empties.
	 */
	private android.dsp.proxy.EnsCChannelManagerListener ensCChannelManagerListener;

	@Override
	public void initManager() {
		initEnsCChannelManager();
	}

	@Override
	public void setEnsCZoneChannel(int zoneNum, int channelNum) {
		// The bounds are 1 to 64 for zones and 1 to 128 for channels. The numbers are passed
		// through unchanged, unlike getEnsCZoneChannelInfo, which converts them to zero-based
		// indexes.
		if (zoneNum < 1 || zoneNum > 64 || channelNum < 1 || channelNum > 128) {
			LogUtil.e("Invalid parameter");
			return;
		}
		mEnsCChannelManager.setEnsCZoneChannel(zoneNum, channelNum);
	}

	@Override
	public DSEnsCChannelInfo getEnsCZoneChannelInfo(int zoneNum, int channelNum) {
		LogUtil.d("getEnsCZoneChannelInfo zoneNum:" + zoneNum + ",channelNum:"
				+ channelNum);
		DSEnsCChannelInfo cChannelInfo = null;
		// Zone 0 with channel 0 means the current channel. Any other pair containing a zero or a
		// negative number matches neither branch, so null is returned without a log entry.
		if (zoneNum == 0 && channelNum == 0) {
			android.dsp.ens.bean.DSEnsCZoneChannelInfo info = mEnsCChannelManager
					.getCurrentZoneChannelInfo();
			cChannelInfo = new DSEnsCChannelInfo(info.channelAlias,
					info.channelIndex, info.channelType);
		} else if (zoneNum > 0 && channelNum > 0) {
			// Callers count from 1 and the platform lists count from 0. For zone 2, channel 3, the
			// code reads the zone list at index 1 and that zone's channel list at index 2. If only
			// one zone exists, 1 < 1 fails, and null is returned after the error log.
			zoneNum = zoneNum - 1;
			channelNum = channelNum - 1;
			int zoneSize = mEnsCChannelManager.getEnsCZoneList().size();
			if (zoneNum < zoneSize) {
				List<android.dsp.ens.bean.DSEnsCChannelInfo> list = mEnsCChannelManager
						.getEnsCZoneOfChannelList(zoneNum);
				int channelSize = list.size();
				if (channelNum < channelSize) {
					android.dsp.ens.bean.DSEnsCChannelInfo info = list
							.get(channelNum);
					cChannelInfo = new DSEnsCChannelInfo(info.channelAlias,
							info.channelIndex, info.channelType);
				} else {
					LogUtil.e("channelNum is out of boundary! channelSize="
							+ channelSize + " in zone " + (zoneNum + 1));
				}
			} else {
				LogUtil.e("zoneNum is out of boundary! zoneSize=" + zoneSize);
			}
		}
		return cChannelInfo;
	}

	@Override
	public int getEnsCChannelNumberofZone(int zoneNum) {
		// An out-of-range zone returns -1, while a platform that returns no list gives 0, so
		// callers can tell the two results apart.
		if (zoneNum < 1 || zoneNum > 64) {
			LogUtil.e("Invalid parameter");
			return -1;
		}
		List<android.dsp.ens.bean.DSEnsCChannelInfo> list = mEnsCChannelManager
				.getEnsCZoneOfChannelList(zoneNum - 1);
		if (list != null)
			return list.size();
		return 0;
	}

	@Override
	public com.dream.api.bean.DSEnsCZoneChannelInfo getCurrentZoneChannelInfo() {
		android.dsp.ens.bean.DSEnsCZoneChannelInfo info = mEnsCChannelManager
				.getCurrentZoneChannelInfo();
		// Unlike getEnsCZoneChannelInfo, this copies all six fields, including the zone number and
		// zone alias.
		return new com.dream.api.bean.DSEnsCZoneChannelInfo(info.zoneNum, info.channelNum,
				info.channelType, info.channelIndex, info.zoneAlias,
				info.channelAlias);
	}

	@Override
	public List<DSEnsCZoneInfo> getEnsCZoneList() {
		List<DSEnsCZoneInfo> list = new ArrayList<DSEnsCZoneInfo>();
		List<android.dsp.ens.bean.DSEnsCZoneInfo> zoneList = mEnsCChannelManager
				.getEnsCZoneList();
		for (android.dsp.ens.bean.DSEnsCZoneInfo zone : zoneList) {
			list.add(new DSEnsCZoneInfo(zone.zoneAlias, zone.zoneId,
					zone.ChannelSumOfZone));
		}
		return list;
	}

	@Override
	public void registerListener(EnsCChannelManagerListener listener) {
		// A null listener is ignored. initListener runs before the add, so the proxy is hooked up
		// before the listener can expect events.
		if (listener != null) {
			initListener();
			listenerList.add(listener);
		}
	}

	@Override
	public void unregisterListener(EnsCChannelManagerListener listener) {
		if (listener != null) {
			listenerList.remove(listener);
		}
		// This check runs even when the argument is null, so unregisterListener(null) with an
		// empty list also tears down the proxy. The next registerListener then builds a fresh one.
		if (listenerList.size() == 0) {
			mEnsCChannelManager.unregisterListener(ensCChannelManagerListener);
			ensCChannelManagerListener = null;
		}
	}

	private void initListener() {
		if (ensCChannelManagerListener == null) {
			ensCChannelManagerListener = new android.dsp.proxy.EnsCChannelManagerListener() {
				@Override
				public void onUnsolCurrentZoneChannel(
						DSEnsCZoneChannelInfo info) {
					super.onUnsolCurrentZoneChannel(info);
					for (EnsCChannelManagerListener listener : listenerList) {
						listener.onUnsolCurrentZoneChannel(new com.dream.api.bean.DSEnsCZoneChannelInfo(
								info.zoneNum, info.channelNum, info.channelType,
								info.channelIndex, info.zoneAlias,
								info.channelAlias));
					}
				}

				@Override
				public void onsetZoneChannelAck(int result) {
					super.onsetZoneChannelAck(result);
					// The loop walks a copy, so a listener can register or unregister from inside
					// this callback without disturbing the iteration.
					for (EnsCChannelManagerListener listener : new ArrayList<EnsCChannelManagerListener>(listenerList)) {
						listener.onsetZoneChannelAck(result);
					}
				}
			};
		}
		// Callbacks are delivered on the main looper, so listener code runs on the main thread.
		mEnsCChannelManager.registerListener(ensCChannelManagerListener,
				mContext.getMainLooper());
	}
}
