package com.vincent.abcl.library_core.entity;

import java.io.Serializable;

/**
 * 装备车辆 (vehicle) record, cf_zbclxx. A plain bean (platform types): its callers differ on the
 * nullability of its fields. As a row of the data-maintenance list it uses the car provider.
 */
public class EquipmentVehicleBean extends ProviderMultiEntity implements Serializable {
    public int sfzzc = 1;//是否主战车 1是
    public String id;
    public String clmc;//车辆名称
    public String cphm;//车牌号码
    public String gpsbh;
    public String dthh;//电台呼号
    public String dept_id;
    public String dept_name;
    public String cllxdm;
    public String cldjdm;
    public String clztdm;//车辆状态代码 1执勤
    public String clzzzt;//车辆日常状态
    public String clzzztmc;
    public String cllxmc;
    public String clgn;
    public String bz;
    public int clczsx;//出动顺序
    public String cljc;//车辆简称
    public String clztmc;

    public EquipmentVehicleBean() {
    }

    public EquipmentVehicleBean(int sfzzc, String id, String clmc, String cphm, String gpsbh, String dthh,
                                String dept_id, String dept_name, String cllxdm, String cldjdm, String clztdm,
                                String clzzzt, String clzzztmc, String cllxmc, String clgn, String bz, int clczsx) {
        this.sfzzc = sfzzc;
        this.id = id;
        this.clmc = clmc;
        this.cphm = cphm;
        this.gpsbh = gpsbh;
        this.dthh = dthh;
        this.dept_id = dept_id;
        this.dept_name = dept_name;
        this.cllxdm = cllxdm;
        this.cldjdm = cldjdm;
        this.clztdm = clztdm;
        this.clzzzt = clzzzt;
        this.clzzztmc = clzzztmc;
        this.cllxmc = cllxmc;
        this.clgn = clgn;
        this.bz = bz;
        this.clczsx = clczsx;
    }

    @Override
    public int getType() {
        return CAR;
    }
}
