/*
 * Answers device identity and build queries. Model and serial number come from PropUtil. The IMEI
 * comes from calling TelephonyManager's getFirstImei by reflection. Two version checks parse a
 * numeric slice of the "ro.build.dream.version" system property.
 */
package com.dream.api.manager.common;

import android.content.Context;
import android.os.SystemProperties;
import android.telephony.TelephonyManager;

import com.dream.api.infc.DeviceManager;
import com.dream.api.manager.SDKManager;
import com.dream.api.utils.ClassUtil;
import com.dream.api.utils.LogUtil;
import com.dream.api.utils.PropUtil;

class DeviceManagerImpl_Default implements DeviceManager {
    protected Context mContext = SDKManager.getApplicationContext();

    @Override
    public String getCurrentDevice() {
        return PropUtil.getDeviceMode();
    }

    @Override
    public String getDeviceSN() {
        return PropUtil.getDeviceSN();
    }

    @Override
    public String getDeviceImei() {
        String deviceId = null;
        TelephonyManager tm = mContext.getSystemService(TelephonyManager.class);
        try {
            // The reflective call returns null when getFirstImei is missing, and the exception is
            // only logged.
            deviceId = (String) ClassUtil.reflectMethod(tm, "getFirstImei", null, null);
            LogUtil.d("getDeviceImei " + deviceId);

        } catch (NoSuchMethodException e) {
            LogUtil.e("NoSuchMethodError: " + e.getMessage());
        }
        return deviceId;
    }

    @Override
    public int getDeviceType() {
        // The default implementation always reports the fixed value -1.
        return -1;
    }

    @Override
    public boolean isVersionAfterTwo() {
        // When the property read yields null, the method returns false before any parsing.
        String version = SystemProperties.get("ro.build.dream.version", null);
        if (version == null) return false;
        // Takes the characters at indices 5 and 6. For example, a value with "12" there parses to
        // 12, and 12 >= 10 gives true, while "09" parses to 9 and gives false. A shorter string
        // throws StringIndexOutOfBoundsException, and non-digits throw NumberFormatException.
        version = version.substring(5, 7);
        int versionNo = Integer.parseInt(version);
        if (versionNo >= 10) {
            return true;
        }
        return false;
    }

    @Override
    public boolean isExistShelterMode() {
        String version = SystemProperties.get("ro.build.dream.version", null);
        if (version == null) return false;
        version = version.substring(5, 7);
        int versionNo = Integer.parseInt(version);
        // Uses the same slice and threshold as isVersionAfterTwo, so both methods return the same
        // result for any property value.
        return versionNo >= 10;
    }


}
