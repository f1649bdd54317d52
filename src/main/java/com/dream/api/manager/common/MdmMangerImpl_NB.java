/*
 * MDM manager that reads its configuration through the dream interface system service.
 * getMdmCPSParam forwards the request straight to that service. getPocConfigInfo fetches the
 * decrypted poc_config JSON and adds an issi field read from the TftsbManager when the DSP reports
 * type 1.
 */
package com.dream.api.manager.common;

import android.dream.DreamInterfaceManager;
import android.dsp.proxy.DspManager;
import android.dsp.proxy.EnsManager;
import android.dsp.proxy.TftsbManager;

import org.json.JSONException;
import org.json.JSONObject;

public class MdmMangerImpl_NB extends MdmMangerImpl_Default {
	protected DspManager mDspManager = null;
	protected TftsbManager mTftsbManager = null;
	protected EnsManager mEnsManager = null;
    DreamInterfaceManager mDreamInterfaceManager ;


    MdmMangerImpl_NB() {
		// Looked up once in the constructor; both overrides depend on it.
		mDreamInterfaceManager = (DreamInterfaceManager) mContext.getSystemService("dream_interface_service");
	}

	@Override
	public String getMdmCPSParam(int param) {
		return mDreamInterfaceManager.getMdmCPSParam(param);
	}

	@Override
	public String getPocConfigInfo() {
		mDspManager = (DspManager) mContext.getSystemService("dsp_service");
		String issi = null;
		// The ISSI is read only when the DSP type is 1, and the TftsbManager is fetched once and
		// then cached. For any other type, issi stays null, and org.json's put with a null value
		// removes any existing issi key instead of adding one.
		if (mDspManager.getDspType() == 1) {
			if (mTftsbManager == null) {
				mTftsbManager = mDspManager.getTftsbManager();
			}
			issi = String.valueOf(mTftsbManager.getTftsbISSI());
		}
		// There are three outcomes: a null config gives an empty string, valid JSON gives that
		// JSON with issi set, and a JSONException falls through to the null below.
		String config = mDreamInterfaceManager.getMdmCPSParamDecrypt("poc_config");
		if (config != null) {
			JSONObject json = null;
			try {
				json = new JSONObject(config);
				json.put("issi", issi);
				return json.toString();
			} catch (JSONException e) {
				e.printStackTrace();
			}
		} else {
			return "";
		}
        return null;
	}
}
