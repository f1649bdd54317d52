package com.syvivel.config;

/**
 * Whether the terminal's top (emergency) button may start an emergency call; on while the
 * "feature_top_button_emergency" setting is set.
 */
public final class FeatureSwitch {

    private FeatureSwitch() {
    }

    public static boolean isEnabled() {
        return Preferences.isEnabled("feature_top_button_emergency");
    }
}
