package com.dream.api.infc;

/** Manager interface of the device SDK (implemented by LedVibrationManagerImpl*, reached through SDKManager). */
public interface LedVibrationManager {
    void controlLED(int LedMask, int LedAction, int LedColor, int LedActionTime, int LedDurationTime, int LedSleepTime, int LedReserved);
    void controlVibration(int Action, int ActionTime, int DurationTime, int SleepTime, int Reserved);
}

