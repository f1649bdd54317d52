package com.dream.api.infc;

import java.lang.annotation.ElementType;
import java.lang.annotation.Retention;
import java.lang.annotation.RetentionPolicy;
import java.lang.annotation.Target;

/**
 * Marks a manager method as limited to some devices ("PNC560") or NB modes ("NB_Ens_C");
 * ProxyFactory reads it at call time.
 */
@Retention(RetentionPolicy.RUNTIME)
@Target(ElementType.METHOD)
public @interface LimitDevice {
    String[] value();
}
