/*
 * Picks and creates the manager implementation for the running radio by reflection. Builder
 * methods append a suffix to a base class name; the suffix comes from system properties and from
 * which platform classes are present. getObject then loads that class, and if it is absent it
 * falls back to a generic class for the platform and then to a default one. isNB and isPDC550
 * classify the platform by class presence and steer every suffix. The class also keeps one static
 * key listener, available only on the NB platform.
 */
package com.dream.api.utils;

import android.dsp.proxy.DspManager;
import android.os.Build;
import android.os.SystemProperties;
import android.text.TextUtils;

import com.dream.api.manager.SDKManager;

import java.lang.reflect.Constructor;
import java.lang.reflect.InvocationTargetException;
import java.lang.reflect.Method;

public class ClassUtil {

    private static final String BUSINESS = "Business";
    private static final String DEFAULT = "Default";
    private static final String NB = "NB";

    private ClassUtil(){}

    /**
     * Tries up to three names in order: the exact name, then "<prefix>NB" or "<prefix>Business",
     * then "<prefix>Default". It throws SDKException only when all three fail.
     */
    public static Object getObject(String name) {
        Object object = getReflectObject(name);
        if (object == null) {
            // The prefix is everything before the first underscore, plus "_". For "a.b.Impl_X" it
            // is "a.b.Impl_", giving "a.b.Impl_NB". An underscore earlier in the name would cut
            // the prefix there. A name with no underscore gets "_" appended whole.
            String prefix = name.split("_")[0] + "_";
            String mode = isNB() ? NB : BUSINESS;
            Object secondObject = getReflectObject(prefix + mode);
            if (secondObject == null) {
                Object defaultObject = getReflectObject(prefix + DEFAULT);
                if (defaultObject == null) {
                    throw new SDKException("Not support this Manager !");
                } else {
                    LogUtil.d("getObject defaultObject:" + defaultObject);
                    return defaultObject;
                }
            } else {
                LogUtil.d("getObject secondObject:" + secondObject);
                return secondObject;
            }
        } else {
            LogUtil.d("getObject subObject:" + object);
            return object;
        }
    }

    /**
     * Returns null rather than throwing. A missing class is ignored silently, while a class that
     * exists but cannot be built through its no-arg constructor is logged. Either case lets
     * getObject move to its next candidate.
     */
    private static Object getReflectObject(String name){
        Object object = null;
        try {
            Class<?> cls = Class.forName(name);
            Constructor<?> con = cls.getDeclaredConstructor();
            // Allows private no-arg constructors to be used.
            con.setAccessible(true);
            object = con.newInstance();
        } catch (ClassNotFoundException e) {
            // ignore
        } catch (IllegalAccessException e) {
            LogUtil.printException(e);
        } catch (InstantiationException e) {
            LogUtil.printException(e);
        } catch (NoSuchMethodException e) {
            LogUtil.printException(e);
        } catch (InvocationTargetException e) {
            LogUtil.printException(e);
        }
        return object;
    }

    public static String getSmsManagerImplName() {
        String name = "com.dream.api.manager.data.SmsManagerImpl_";
        // An empty NB mode yields a name ending in "_". That name is tried as is, and getObject's
        // prefix fallback handles it if the load fails.
        name = name + getNbMode();
        return name;
    }

    public static String getShortDataManagerImplName() {
        String name = "com.dream.api.manager.data.ShortDataManagerImpl_";
        name = name + getNbMode();
        return name;
    }

    public static String getCommonManagerImplName() {
        String name = "com.dream.api.manager.common.CommonManagerImpl_";
        name = name + getDeviceMode();
        return name;
    }

    public static String getCallManagerImplName() {
        String name = "com.dream.api.manager.call.CallManagerImpl_";
        name = name + getCallMode();
        return name;
    }

    /**
     * Each model check overwrites the previous result, so later matches win. The NB and PDC550
     * platform checks run last and override any model match, with NB taking priority. An unknown
     * model ends with an empty tag, which is replaced by the tag from the default-call property.
     */
    private static String getCallMode() {
        String callMode = "";
        String mode = SystemProperties.get("ro.product.model", "");
        if ("PNC550".equals(mode)){
            if (Build.VERSION.SDK_INT < Build.VERSION_CODES.P) {
                callMode = "PNC550_1";
            } else{
                callMode = "PNC550";
            }
        }
        if ("PNC560".equals(mode)){
            callMode = "PNC560";
        }
        if ("PNC460".equals(mode)){
            callMode = "PNC560";
        }
        if ("ST-500R".equals(mode)){
            callMode = "PNC560";
        }
        if ("ST-400R".equals(mode)){
            callMode = "PNC560";
        }
        if ("MNC360".equals(mode)){
            callMode = "MNC360";
        }
        if ("PNC370SE".equals(mode) || "PNC360S".equals(mode) || "POC868".equals(mode) || "RPC 360s".equals(mode)){
            callMode = "PNC360S";
        }
        if (mode.startsWith("PNC380")){
            callMode = "PNC380";
        }
        if (isNB()){
            callMode = NB;
        } else if (isPDC550()){
            callMode = "PDC550";
        }
        if (TextUtils.isEmpty(callMode)){
            callMode = PropUtil.getDefaultCallTag();
            LogUtil.e("this device is not compatible, use default callMode");
        }
        LogUtil.d("getCallMode: callMode:" + callMode + ",mode:" + mode);
        return callMode;
    }

    /**
     * Unlike getCallMode, this returns the raw model for models it does not remap and never falls
     * back to a default tag. An empty model stays empty unless a platform check replaces it.
     */
    private static String getDeviceMode() {
        String mode = SystemProperties.get("ro.product.model", "");
        if (Build.VERSION.SDK_INT < Build.VERSION_CODES.P && "PNC550".equals(mode)){
            mode = "PNC550_1";
        }
        if (mode.startsWith("PNC380")){
            mode = "PNC380";
        }
        if (isNB()){
            mode = NB;
        } else if (isPDC550()){
            mode = "PDC550";
        }
        LogUtil.d("getDeviceMode: " + mode);
        return mode;
    }

    /**
     * Returns an empty string when the dsp service is unavailable or when the DSP type or its mode
     * value is not one listed here. Type 0 reads the ENS mode, type 1 reads the net mode of its
     * configuration manager, and each known value maps to its own suffix.
     */
    public static String getNbMode() {
        String mode = "";
        DspManager mDspManager = (DspManager) SDKManager.getApplicationContext().
                getSystemService("dsp_service");
        if (mDspManager == null){
            return mode;
        } else {
            if (mDspManager.getDspType() == 0){
                int ensMode = mDspManager.getEnsManager().getCurrentMode();
                LogUtil.d("getNbMode ensMode: " + ensMode);
                if (ensMode == 0){
                    return "NB_Ens_C";
                } else if (ensMode == 1){
                    return "NB_Ens_T";
                } else if (ensMode == 2){
                    return "NB_Ens_MPT";
                }
                return mode;
            } else if (1 == mDspManager.getDspType()){
                int tftsbMode = mDspManager.getTftsbManager().getTftsbConfigurationManager().getTftsbNetMode();
                LogUtil.d("getNbMode tftsbMode: " + tftsbMode);
                if (tftsbMode == 0){
                    return "NB_Tftsb_TMO";
                } else if (tftsbMode == 1){
                    return "NB_Tftsb_DMO";
                } else if (tftsbMode == 2){
                    return "NB_Tftsb_Repeater";
                } else if (tftsbMode == 3){
                    return "NB_Tftsb_Gateway";
                }
                return mode;
            }
            LogUtil.d("getNbMode: " + mode);
            return mode;
        }
    }

    /**
     * Looks only at methods declared on the object's own runtime class, not inherited ones, and
     * does not set accessibility. A missing method throws NoSuchMethodException. Access or
     * invocation failures are logged and return null, so null can mean either a failure or a null
     * result.
     */
    public static Object reflectMethod(Object obj, String name, Class<?>[] paramsType, Object[] params)
            throws NoSuchMethodException {
        Method method;
        Object object = null;

        try {
            method = obj.getClass().getDeclaredMethod(name,paramsType);
            object = method.invoke(obj, params);
        } catch (IllegalAccessException e) {
            LogUtil.printException(e);
        } catch (InvocationTargetException e) {
            LogUtil.printException(e);
        }

        return object;
    }

    /**
     * A single listener shared process-wide; each set replaces the previous one.
     */
    private static NbKeyListener listener;

    public interface NbKeyListener {
        void onNbKeyEvent(int keycode, int event);
    }

    public static void setNbKeyListener(NbKeyListener listener) {
        // Off the NB platform the call is ignored, so getNbKeyListener returns null there too.
        if (!isNB()) return;
        ClassUtil.listener = listener;
    }

    public static NbKeyListener getNbKeyListener() {
        if (!isNB()) return null;
        return listener;
    }

    public static boolean hasReflectClass(String name){
        boolean flag = true;
        try {
            // Class.forName also initializes the class when it is found.
            Class.forName(name);
        } catch (ClassNotFoundException e) {
            flag = false;
        }
        return flag;
    }

    public static boolean hasReflectMethod(Object obj, String method, Class<?>[] clzz){
        boolean flag = true;
        try {
            obj.getClass().getDeclaredMethod(method, clzz);
        } catch (NoSuchMethodException e) {
            flag = false;
        }
        return flag;
    }


    /**
     * The check is not cached, so each call repeats both class lookups. Both classes must be
     * present.
     */
    public static boolean isNB(){
        return hasReflectClass("android.dsp.proxy.DspManager")
                && hasReflectClass("android.dsp.proxy.CommonManager");
    }

    public static boolean isPDC550(){
        return hasReflectClass("android.dsp.DspManager")
                && hasReflectClass("android.dsp.common.CommonManager");
    }
}
