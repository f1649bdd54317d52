package com.vincent.abcl.library_core.entity;

import java.io.Serializable;

/** One option of a layer attribute: the stored key and the shown value. */
public class Value implements Serializable {
    private String key;
    private String value;
    private boolean isDefault;

    public String getKey() { return key; }
    public void setKey(String key) { this.key = key; }
    public String getValue() { return value; }
    public void setValue(String value) { this.value = value; }
    public boolean isDefault() { return isDefault; }
    public void setDefault(boolean isDefault) { this.isDefault = isDefault; }
}
