package com.vincent.abcl.library_core.entity;

import java.io.Serializable;

/** 灾情点 (disaster point). A plain bean (platform types): callers read its id as always present. */
public class ZqdData implements Serializable {
    public String id;
    public String mc;
    public String dz;
    public String ms;
    public String sjmc;
    public String gis_x;
    public String gis_y;
}
