package com.syvivel.terminaladapt;

/** Terminal manager of devices with a special work mode (1 = special mode active). */
public class SpecialTerminalManager extends GeneralTerminalManager {

    public int workMode = 0;
}
