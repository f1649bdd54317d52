/*
 * Holds one record read and written by Gson, with each String field bound to a JSON key and
 * starting as an empty string, so a key missing from the JSON reads back as empty rather than
 * null.
 */
package com.vincent.abcl.library_core.entity;

import com.google.gson.annotations.SerializedName;

public class BiaohuiDataBean {

    @SerializedName(value = "bhlx")
    private String bhlx = "";
    @SerializedName(value = "bhdxlxdm")
    private String bhdxlxdm = "";
    @SerializedName(value = "mc")
    private String mc = "";
    @SerializedName(value = "glid")
    private String glid = "";
    @SerializedName(value = "lx")
    private String lx = "";
    @SerializedName(value = "bhys")
    private String bhys = "";
    @SerializedName(value = "bhzbs")
    private String bhzbs = "";
    /**
     * The JSON key sszqid differs from the field name, so code that builds or parses this JSON by
     * hand must use sszqid, while getZqid and setZqid reach the field.
     */
    @SerializedName(value = "sszqid")
    private String zqid = "";

    /**
     * The annotation repeats the field's own name, so the key stays id, and it starts empty like
     * the rest.
     */
    @SerializedName(value = "id")
    private String id = "";

    public String getBhlx() {
        return bhlx;
    }

    public void setBhlx(String bhlx) {
        this.bhlx = bhlx;
    }

    public String getBhdxlxdm() {
        return bhdxlxdm;
    }

    public void setBhdxlxdm(String bhdxlxdm) {
        this.bhdxlxdm = bhdxlxdm;
    }

    public String getMc() {
        return mc;
    }

    public void setMc(String mc) {
        this.mc = mc;
    }

    public String getGlid() {
        return glid;
    }

    public void setGlid(String glid) {
        this.glid = glid;
    }

    public String getLx() {
        return lx;
    }

    public void setLx(String lx) {
        this.lx = lx;
    }

    public String getBhys() {
        return bhys;
    }

    public void setBhys(String bhys) {
        this.bhys = bhys;
    }

    public String getBhzbs() {
        return bhzbs;
    }

    public void setBhzbs(String bhzbs) {
        this.bhzbs = bhzbs;
    }

    public String getZqid() {
        return zqid;
    }

    public void setZqid(String zqid) {
        this.zqid = zqid;
    }

    public String getId() {
        return id;
    }

    public void setId(String id) {
        this.id = id;
    }
}
