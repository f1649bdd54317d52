package com.dream.api.manager.ens;

/** Callback of the ENS manager (EnsCRoamScanListener). */
public interface EnsCRoamScanListener {
    void unsolEnsCScanSwitch(int nOnOff);
    void unsolEnsCRoamSwitch(int nOnOff);
}
