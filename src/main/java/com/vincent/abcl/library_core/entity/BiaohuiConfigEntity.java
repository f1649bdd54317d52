/*
 * Carries the drawing style of a map mark for Gson, with each field bound to a JSON key and most
 * given a starting value, so a key absent from the JSON keeps that value: white font, fill #4287ff
 * at opacity 0.8, solid, source app. The boolean can be read through both isSolid and getSolid,
 * which return the same field.
 */
package com.vincent.abcl.library_core.entity;

import com.google.gson.annotations.SerializedName;

public class BiaohuiConfigEntity {

    /**
     * Without an annotation, Gson reads and writes this under its own field name, type, and it
     * starts null.
     */
    private String type;
    @SerializedName(value = "imgNo")
    private String imgNo = "";

    @SerializedName(value = "font_color")
    private String fontColor = "#ffffff";
    @SerializedName(value = "line_width")
    private String lineWidth = "";
    @SerializedName(value = "line_color")
    private String lineColor = "";
    @SerializedName(value = "fill_color")
    private String fillColor = "#4287ff";
    @SerializedName(value = "line_lx")
    private String lineLx = "";
    /**
     * Stored as a float, so a JSON number such as 0.5 reads in directly, while a missing key
     * leaves 0.8.
     */
    @SerializedName(value = "fill_opacity")
    private float fillOpacity = 0.8f;
    @SerializedName(value = "solid")
    private boolean isSolid = true;
    @SerializedName(value = "bhly")
    private String bhly = "app";

    public String getImgNo() {
        return imgNo;
    }

    public void setImgNo(String imgNo) {
        this.imgNo = imgNo;
    }

    public String getFontColor() {
        return fontColor;
    }

    public void setFontColor(String fontColor) {
        this.fontColor = fontColor;
    }

    public String getLineWidth() {
        return lineWidth;
    }

    public void setLineWidth(String lineWidth) {
        this.lineWidth = lineWidth;
    }

    public String getLineColor() {
        return lineColor;
    }

    public void setLineColor(String lineColor) {
        this.lineColor = lineColor;
    }

    public String getFillColor() {
        return fillColor;
    }

    public void setFillColor(String fillColor) {
        this.fillColor = fillColor;
    }

    public String getType() {
        return type;
    }

    public void setType(String type) {
        this.type = type;
    }

    public void setLineLx(String lx) {
        this.lineLx = lx;
    }

    public String getLineLx() {
        return lineLx;
    }

    public void setFillOpacity(float fo) {
        this.fillOpacity = fo;
    }

    public float getFillOpacity() {
        return this.fillOpacity;
    }

    public void setSolid(boolean solid) {
        this.isSolid = solid;
    }

    public boolean isSolid() {
        return this.isSolid;
    }

    public String getBhly() {
        return bhly;
    }

    public void setBhly(String bhly) {
        this.bhly = bhly;
    }


    /** The style's own line path (arrow routes); any JSON shape. */
    @SerializedName(value = "line")
    private Object line;
    /** Uploaded icon path, shown in place of imgNo when set. */
    @SerializedName(value = "img")
    private String img;

    // Kotlin callers use the property name "solid".
    public boolean getSolid() {
        return this.isSolid;
    }

    /**
     * Gson fills an Object field with its own generic types, so a JSON array arrives as a List, an
     * object as a Map and numbers as Double, and callers must cast to match.
     */
    public Object getLine() {
        return line;
    }

    public void setLine(Object line) {
        this.line = line;
    }

    /**
     * Returns null when the JSON has no img key, since this field has no starting value, unlike
     * imgNo, which starts empty.
     */
    public String getImg() {
        return img;
    }

    public void setImg(String img) {
        this.img = img;
    }
}
