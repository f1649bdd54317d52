/*
 * Switches LEDs on one device type by calling a hidden method on the platform's DSP common manager
 * through reflection, and logs what it returns. The context, the DSP manager and the common
 * manager are all fetched by field initializers when an instance is created, so construction needs
 * the dsp_service system service to be present.
 */
package com.dream.api.manager.common;

import android.content.Context;
import android.dsp.DspManager;
import android.dsp.common.CommonManager;

import com.dream.api.manager.SDKManager;
import com.dream.api.utils.ClassUtil;
import com.dream.api.utils.LogUtil;

class LedVibrationManagerImpl_PDC550 extends LedVibrationManagerImpl_Default {
	protected Context mContext = SDKManager.getApplicationContext();
	private DspManager mDspManager = (DspManager) mContext.getSystemService("dsp_service");
	/**
	 * Taken once per instance and reused by every controlLED call.
	 */
	private CommonManager mCommonManager = mDspManager.getCommonManager();


	public LedVibrationManagerImpl_PDC550() {

	}

	@Override
	public void controlLED(int deviceIndex, int operation, int color, int cycle, int onTime, int offTime, int reversed) {
		try {
			// The seven ints are passed in the same order as the seven parameter types. Only
			// NoSuchMethodException is caught, and it is only logged, so the caller gets no signal
			// that the LED call did not happen.
			Object result = ClassUtil.reflectMethod(mCommonManager, "HRCPP_Control_LED",
					new Class[]{int.class, int.class, int.class, int.class, int.class, int.class, int.class},
					new Object[]{deviceIndex, operation, color, cycle, onTime, offTime, reversed});
			LogUtil.d("controlLED: result " + result);
		} catch (NoSuchMethodException e) {
			LogUtil.e("NoSuchMethodError: " + e.getMessage());
		}
	}
}
