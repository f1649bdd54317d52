package com.vincent.abcl.library_core.entity;

import java.io.Serializable;

/** 两客一危 dangerous-goods road transport record; field names as the server sends them. */
public class Lkyw implements Serializable {
    public String PRODUCTNAME;
    public String NNUM1;
    public String GOODFITUNITS;
    public String TASKCREATEDATE;
    public String VECSCOPE;
    public String DRIVERNAME;
    public String DRIVERPHONE;
    public String SUPERCARGONAME;
    public String SUPERCARGOPHONE;
    public String TRANSPORTTASKDATE;
    public String BRANUM;
    public String TRAILERNUM;
    public String LOADADDRESS;
    public String RECEVICEADDRESS;
    public String TRANSPORT_NAME;
    public String TRANSPORT_PHONE;
    public String HIPPER_PHONE;
    public String RECEIP_NAME;

    public String getPRODUCTNAME() { return PRODUCTNAME; }
    public String getNNUM1() { return NNUM1; }
    public String getGOODFITUNITS() { return GOODFITUNITS; }
    public String getTASKCREATEDATE() { return TASKCREATEDATE; }
    public String getVECSCOPE() { return VECSCOPE; }
    public String getDRIVERNAME() { return DRIVERNAME; }
    public String getDRIVERPHONE() { return DRIVERPHONE; }
    public String getSUPERCARGONAME() { return SUPERCARGONAME; }
    public String getSUPERCARGOPHONE() { return SUPERCARGOPHONE; }
    public String getTRANSPORTTASKDATE() { return TRANSPORTTASKDATE; }
    public String getBRANUM() { return BRANUM; }
    public String getTRAILERNUM() { return TRAILERNUM; }
    public String getLOADADDRESS() { return LOADADDRESS; }
    public String getRECEVICEADDRESS() { return RECEVICEADDRESS; }
    public String getTRANSPORT_NAME() { return TRANSPORT_NAME; }
    public String getTRANSPORT_PHONE() { return TRANSPORT_PHONE; }
    public String getHIPPER_PHONE() { return HIPPER_PHONE; }
    public String getRECEIP_NAME() { return RECEIP_NAME; }
}
