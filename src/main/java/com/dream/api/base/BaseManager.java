package com.dream.api.base;

/** Common contract of the SDK managers built on the DSP proxy services. */
public interface BaseManager {
    void initManager();
}
