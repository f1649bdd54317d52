package com.vincent.abcl.library_core.entity;

import java.io.Serializable;

/** One link of a 信息 (sxh) record, e.g. key "image"/"video"/"xy" with the file id or position. */
public class SxhLx implements Serializable {
    public String key;
    public String value;

    public SxhLx(String key, String value) {
        this.key = key;
        this.value = value;
    }
}
