package com.dream.call.param.dsp;

/** Physical PTT key events of the radio. */
public interface PhysicalPttListener {
    void onPhysicalPtt(boolean down);
}
