package com.dream.api.manager.tftsb;

/** Callback of the TFTSB configuration manager. */
public interface ConfigListener {
    void onTftsbTFrequencyChanged(String frequency);
}
