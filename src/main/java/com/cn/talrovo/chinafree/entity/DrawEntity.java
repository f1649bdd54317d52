/*
 * Holds one plotted drawing: a list of screen points, a shape type code, an optional text anchor
 * point, an image id and a label string. Each of the four constructors sets its own subset of
 * these. Anything it does not set keeps its default: type 0, imageName 0, vehiclename of two
 * spaces, text_pointF null.
 */
package com.cn.talrovo.chinafree.entity;

import android.graphics.PointF;

import java.util.List;

public class DrawEntity {

    private List<PointF> list;
    /**
     * Anchor for text. It is only set by the three-argument PointF constructor or the setter, and
     * is null otherwise.
     */
    private  PointF text_pointF;
    private int type = 0;//最近一次绘制的图形标识

    private String vehiclename ="  ";//车辆地图标绘显示标绘车牌及车辆状态

    public DrawEntity(List<PointF> list, int type) {
        this.list = list;
        this.type = type;
    }

    public DrawEntity(List<PointF> list, int type, int imageName,String vehiclename) {
        this.list = list;
        this.type = type;
        this.imageName = imageName;
        this.vehiclename = vehiclename;
    }

    public DrawEntity(List<PointF> list,int type,PointF text_pointF) {
        this.list = list;
        this.type = type;
        this.text_pointF = text_pointF;
    }
    public DrawEntity(List<PointF> list,int type,String vehiclename) {
        this.list = list;
        this.type = type;
        this.vehiclename = vehiclename;
    }



    /**
     * Although this is declared after the constructors, field initializers run before any
     * constructor body, so the value assigned in the four-argument constructor is not reset to 0.
     */
    private int imageName =0;

    public int getImageName() {
        return imageName;
    }

    public void setImageName(int imageName) {
        this.imageName = imageName;
    }

    public List<PointF> getList() {
        return list;
    }

    public void setList(List<PointF> list) {
        this.list = list;
    }

    public int getType() {
        return type;
    }

    public void setType(int type) {
        this.type = type;
    }

    @Override
    public String toString() {
        // Only list, type and imageName appear here; text_pointF and vehiclename are left out of
        // the output.
        return "DrawEntity{" +
                "list=" + list +
                ", type=" + type +
                ", imageName=" + imageName +
                '}';
    }

    public PointF getText_pointF() {
        return text_pointF;
    }

    public void setText_pointF(PointF text_pointF) {
        this.text_pointF = text_pointF;
    }

    public String getVehiclename() {
        return vehiclename;
    }

    public void setVehiclename(String vehiclename) {
        this.vehiclename = vehiclename;
    }
}
