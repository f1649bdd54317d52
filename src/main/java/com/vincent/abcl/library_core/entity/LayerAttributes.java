package com.vincent.abcl.library_core.entity;

import com.chad.library.adapter.base.entity.MultiItemEntity;

import java.io.Serializable;
import java.util.List;

/**
 * One field of a map layer (getLayerAttributes): its column, label, unit, whether it is required
 * (1) and its input type (0 text, 1 number, 2 choice from data, 3 image, 4 address, 5 yes/no).
 * value holds what the form entered (text, number, boolean or picked key).
 */
public class LayerAttributes implements Serializable, MultiItemEntity {
    private String name;
    private String attribute;
    private Object value;
    private String unit;
    private int isRequired;
    private int type;
    private List<Value> data;

    public String getName() { return name; }
    public void setName(String name) { this.name = name; }
    public String getAttribute() { return attribute; }
    public void setAttribute(String attribute) { this.attribute = attribute; }
    public Object getValue() { return value; }
    public void setValue(Object value) { this.value = value; }
    public String getUnit() { return unit; }
    public void setUnit(String unit) { this.unit = unit; }
    public int getIsRequired() { return isRequired; }
    public void setIsRequired(int isRequired) { this.isRequired = isRequired; }
    public int getType() { return type; }
    public void setType(int type) { this.type = type; }
    public List<Value> getData() { return data; }
    public void setData(List<Value> data) { this.data = data; }

    /** The form row layout follows the input type. */
    @Override
    public int getItemType() { return type; }
}
