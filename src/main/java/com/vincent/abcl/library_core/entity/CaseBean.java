package com.vincent.abcl.library_core.entity;

import java.io.Serializable;
import java.util.List;

/** A new incident pushed to the app: the incident, its units and vehicles. */
public class CaseBean implements Serializable {
    public CJXXData zqxx;
    public List<ZzbInfo> zzbList;
    public List<EquipmentVehicleBean> carList;
}
