/*
 * Empty LED and vibration controls for devices without them. Both calls do nothing, and the NB
 * subclass overrides them.
 */
package com.dream.api.manager.common;

import com.dream.api.infc.LedVibrationManager;

class LedVibrationManagerImpl_Default implements LedVibrationManager {


    @Override
    public void controlLED(int LedMask, int LedAction, int LedColor, int LedActionTime, int LedDurationTime, int LedSleepTime, int LedReserved) {

    }

    @Override
    public void controlVibration(int Action, int ActionTime, int DurationTime, int SleepTime, int Reserved) {

    }
}
