package com.vincent.abcl.library_core.entity;

import java.io.Serializable;

/** 重点单位 as the add/edit form fills it. */
public class ZDDWAddBean implements Serializable {
    private String id;
    private String dwmc;
    private String dwpyjc;
    private String dwdh;
    private String dwdz;
    private String gis_x;
    private String gis_y;
    private String fr;
    private String frsfz;
    private String frdbdh;
    private String xzqy;
    private String cslxdm;
    private String dept_id;

    public ZDDWAddBean(String id, String dwmc, String dwpyjc, String dwdh, String dwdz, String gis_x, String gis_y, String fr, String frsfz, String frdbdh, String xzqy, String cslxdm, String dept_id) {
        this.id = id;
        this.dwmc = dwmc;
        this.dwpyjc = dwpyjc;
        this.dwdh = dwdh;
        this.dwdz = dwdz;
        this.gis_x = gis_x;
        this.gis_y = gis_y;
        this.fr = fr;
        this.frsfz = frsfz;
        this.frdbdh = frdbdh;
        this.xzqy = xzqy;
        this.cslxdm = cslxdm;
        this.dept_id = dept_id;
    }

    public String getId() { return id; }
    public void setId(String v) { id = v; }
    public String getDwmc() { return dwmc; }
    public void setDwmc(String v) { dwmc = v; }
    public String getDwpyjc() { return dwpyjc; }
    public void setDwpyjc(String v) { dwpyjc = v; }
    public String getDwdh() { return dwdh; }
    public void setDwdh(String v) { dwdh = v; }
    public String getDwdz() { return dwdz; }
    public void setDwdz(String v) { dwdz = v; }
    public String getGis_x() { return gis_x; }
    public void setGis_x(String v) { gis_x = v; }
    public String getGis_y() { return gis_y; }
    public void setGis_y(String v) { gis_y = v; }
    public String getFr() { return fr; }
    public void setFr(String v) { fr = v; }
    public String getFrsfz() { return frsfz; }
    public void setFrsfz(String v) { frsfz = v; }
    public String getFrdbdh() { return frdbdh; }
    public void setFrdbdh(String v) { frdbdh = v; }
    public String getXzqy() { return xzqy; }
    public void setXzqy(String v) { xzqy = v; }
    public String getCslxdm() { return cslxdm; }
    public void setCslxdm(String v) { cslxdm = v; }
    public String getDept_id() { return dept_id; }
    public void setDept_id(String v) { dept_id = v; }
}
