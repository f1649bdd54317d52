/*
 * Unchecked exception that prefixes its message with an SDK marker.
 */
package com.dream.api.utils;

import java.io.Serializable;

public class SDKException extends RuntimeException implements Serializable {
    private static final long serialVersionUID = -3957991694388351695L;

    public SDKException(String detailMessage) {
        super("DreamSDKException: " + detailMessage);
    }
}
