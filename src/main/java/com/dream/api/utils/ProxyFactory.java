/*
 * Wraps a manager implementation in a dynamic proxy for a given interface. Each call through the
 * proxy is checked against the LimitDevice annotation on the interface method. A method limited to
 * NB modes is skipped with a placeholder result when the current mode is not listed. A device
 * limit only logs, and the call still goes to the wrapped manager.
 */
package com.dream.api.utils;

import com.dream.api.infc.LimitDevice;

import java.lang.reflect.InvocationHandler;
import java.lang.reflect.InvocationTargetException;
import java.lang.reflect.Method;
import java.lang.reflect.Proxy;

public class ProxyFactory implements InvocationHandler {

    /**
     * Each getProxyManager call overwrites this, so every proxy made by one factory forwards to
     * the most recently set manager.
     */
    private Object manager;

    public static ProxyFactory newInstance() {
        return new ProxyFactory();
    }

    public <T> T getProxyManager(String name, Class<T> critera) {
        // Throws SDKException from ClassUtil when no implementation class can be built.
        manager = ClassUtil.getObject(name);
        return (T) Proxy.newProxyInstance(manager.getClass().getClassLoader(), new Class[]{critera}, this);
    }

    public <T> T getProxyManager(Object sManager, Class<T> critera) {
        manager = sManager;
        return (T) Proxy.newProxyInstance(manager.getClass().getClassLoader(), new Class[]{critera}, this);
    }

    @Override
    public Object invoke(Object proxy, Method method, Object[] args) throws Throwable {
        // The annotation is read from the interface method the proxy received, not from the
        // implementation.
        LimitDevice limit = method.getAnnotation(LimitDevice.class);
        String methodName = method.getName();
        if (check(limit, methodName)) {
            return getNullValue(method.getReturnType());
        }
        try {
            return method.invoke(manager, args);
        } catch (InvocationTargetException e) {
            // Rethrows the implementation's own exception so callers do not see the reflection
            // wrapper.
            throw e.getCause();
        }
    }

    /**
     * Returns true only to block a call. The first annotation value decides the kind: an "NB_"
     * prefix means a list of NB modes, and anything else means a list of device models. A device
     * mismatch logs and still returns false.
     */
    private boolean check(LimitDevice limit, String methodName) {
        if (limit != null) {
            String[] values = limit.value();
            if (values[0].startsWith("NB_")){
                if (!PropUtil.isSupportMode(values)) {
                    LogUtil.noSupportLog(
                            logModeStr("%s method is not support current mode %s", methodName));
                    return true;
                } else {
                    LogUtil.supportLog(logModeStr("%s method is support current mode %s", methodName));
                }
            } else {
                if (!PropUtil.isSupport(values)) {
                    LogUtil.noSupportLog(
                            logStr("Need to test %s method whether it works on current device %s", methodName));
                } else {
                    LogUtil.supportLog(logStr("%s method is support current device %s", methodName));
                }
            }
        }else{
            LogUtil.supportLog(logStr("%s method is support all device, current device is %s", methodName));
        }
        return false;
    }

    private String logStr(String str, String methodName){
        return String.format(str, methodName, PropUtil.getDeviceMode());
    }

    private String logModeStr(String str, String methodName){
        return String.format(str, methodName, ClassUtil.getNbMode());
    }

    private Object getNullValue(Class<?> clazz){
        Object obj = null;
        if (Byte.TYPE.equals(clazz)) {
            obj = (byte) -1;
        } else if (Short.TYPE.equals(clazz)) {
            obj = (short) -1;
        } else if (Integer.TYPE.equals(clazz)) {
            obj = -1;
        } else if (Long.TYPE.equals(clazz)) {
            obj = (long) -1;
        } else if (Float.TYPE.equals(clazz)) {
            obj = -1f;
        } else if (Double.TYPE.equals(clazz)) {
            obj = -1d;
        } else if (Character.TYPE.equals(clazz)) {
            obj = (char) -1;
        } else if (Boolean.TYPE.equals(clazz)) {
            obj = false;
        }
        return obj;
    }
}
