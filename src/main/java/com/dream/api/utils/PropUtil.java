/*
 * Reads device identity and call state from system properties for the rest of the SDK. It resolves
 * the model name and serial number, matches the model or the NB mode against lists, and checks the
 * model against the constants declared in Device. It also maps an integer property to the default
 * call tag used for unrecognized models. Several methods depend on ClassUtil for platform
 * detection.
 */
package com.dream.api.utils;

import android.dream.DreamInterfaceManager;
import android.os.Build;
import android.os.SystemProperties;
import android.text.TextUtils;

import com.dream.api.constant.Device;

import java.lang.reflect.Field;

public class PropUtil {

    /**
     * 默认类型
     */
    private static final int TYPE_DEFAULT = 0;

    /**
     * PNC380系列
     */
    private static final int TYPE_PNC380 = 1;

    /**
     * PNC550系列
     */
    private static final int TYPE_PNC550 = 2;

    /**
     * PNC550_1
     */
    private static final int TYPE_PNC550_1 = 3;

    /**
     * PDC550系列
     */
    private static final int TYPE_PDC550 = 4;

    /**
     * nb
     */
    private static final int TYPE_NB = 5;

    /**
     * 第三方
     */
    private static final int TYPE_THIRD = 100;

    /**
     * Both call-status readers return 0 when the property is unset.
     */
    public static int getDreamCallStatus(){
        return SystemProperties.getInt("sys.dmr.prop.in_nb_call", 0);
    }

    public static int getThirdCallStatus(){
        return SystemProperties.getInt("sys.dmr.prop.in_poc_call", 0);
    }

    /**
     * One specific model and product-name pair is reported under its own label rather than the raw
     * model. Otherwise the model is returned, or "" when unset.
     */
    public static String getDeviceMode(){
        String currentDevice = SystemProperties.get("ro.product.model", "");
        String name = SystemProperties.get("ro.product.name", "");
        LogUtil.d("getDeviceMode: " + "currentDevice:" + currentDevice + ",name:" + name);
        if (currentDevice.equals("PNC380") && name.equals("msm8909_512")) {
            return "PNC380L";
        }
        if (!TextUtils.isEmpty(currentDevice)){
            return currentDevice;
        }
        return "";
    }

    /**
     * NB devices read one serial property and fall back to a second when it is empty. Other
     * devices start from the radio serial property, and certain models then override it. On a
     * recent platform the value comes through DreamInterfaceManager, and the property is read
     * directly if that method is missing at runtime. A model outside these lists keeps the radio
     * serial property.
     */
    public static String getDeviceSN() {
        String sn = "";
        if (ClassUtil.isNB()) {
            sn = SystemProperties.get("persist.dream.serialno", "");
            if (TextUtils.isEmpty(sn)){
                sn = SystemProperties.get("persist.sys.serialno", "");
            }
        } else {
            sn = SystemProperties.get("persist.radio.sn", "");
            if (getDeviceMode().equals("PNC550")) {
                if (Build.VERSION.SDK_INT < Build.VERSION_CODES.P) {
                    sn = SystemProperties.get("sys.device.id", "");
                } else {
                    try {
                        sn = DreamInterfaceManager.getInstance().getSystemProperties("persist.radio.sn");
                    }catch (NoSuchMethodError e){
                        LogUtil.e("NoSuchMethodError: getDeviceSN() ");
                        sn = SystemProperties.get("persist.radio.sn", "");
                    }
                }
            } else if (getDeviceMode().equals("PNC560") || getDeviceMode().equals("PNC460")
                    || getDeviceMode().equals("ST-500R") || getDeviceMode().equals("ST-400R")) {
                try {
                    String mode = getDeviceMode();
                    sn = DreamInterfaceManager.getInstance().getSystemProperties("persist.sys.serialno");
                    LogUtil.d("DeviceMode: " + mode + " getDeviceSN(): " + sn);
                }catch (NoSuchMethodError e){
                    LogUtil.e("NoSuchMethodError: getDeviceSN() ");
                    sn = SystemProperties.get("persist.sys.serialno", "");
                }
            }
        }
        return  sn;
    }

    /**
     * Re-reads the model for each candidate. It returns false for an empty argument list.
     */
    public static boolean isSupport(String... device){
        for (String s : device){
            if (s.equals(getDeviceMode())) {
                return true;
            }
        }
        return false;
    }

    /**
     * Calls getNbMode for each candidate, so the DSP service is queried every time. An empty
     * current mode matches only a candidate "".
     */
    public static boolean isSupportMode(String... mode){
        for (String s : mode){
            if (s.equals(ClassUtil.getNbMode())) {
                return true;
            }
        }
        return false;
    }

    /**
     * Treats each declared field of Device as a static String constant; the class object passed to
     * get is ignored for static fields. It returns false when no constant equals the model.
     */
    public static boolean isCompatibleDevice(){
        boolean isCompatible = false;
        Class<?> clz = Device.class;
        Field[] fields = clz.getDeclaredFields();
        for (Field field : fields) {
            try {
                String device = (String) field.get(clz);
                if (getDeviceMode().equals(device)) {
                    return true;
                }
            } catch (IllegalAccessException e) {
                e.printStackTrace();
            }
        }
        return isCompatible;
    }

    /**
     * 获取未适配的设备对应的默认tag
     */
    public static String getDefaultCallTag(){
        String tag = "Default";
        // Unset or unlisted property values fall through the shared default case and keep
        // "Default". For example, 4 yields "PDC550" and 100 yields "THIRD".
        int type = SystemProperties.getInt("sys.dream.prop.default_call_tag", TYPE_DEFAULT);
        switch (type){
            case TYPE_DEFAULT:
            default:
                break;
            case TYPE_PNC380:
                tag = "PNC380";
                break;
            case TYPE_PNC550:
                tag = "PNC550";
                break;
            case TYPE_PNC550_1:
                tag = "PNC550_1";
                break;
            case TYPE_PDC550:
                tag = "PDC550";
                break;
            case TYPE_NB:
                tag = "NB";
                break;
            case TYPE_THIRD:
                tag = "THIRD";
                break;
        }
        return tag;
    }

}
