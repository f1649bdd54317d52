/*
 * Fallback MDM manager whose two queries both return null. It holds the application context so
 * that subclasses can look up system services through it.
 */
package com.dream.api.manager.common;

import android.content.Context;

import com.dream.api.infc.MdmManger;
import com.dream.api.manager.SDKManager;

public class MdmMangerImpl_Default implements MdmManger {
	protected Context mContext = SDKManager.getApplicationContext();;

	@Override
	public String getMdmCPSParam(int param) {
		return null;
	}

	@Override
	public String getPocConfigInfo() {
		return null;
	}
}
