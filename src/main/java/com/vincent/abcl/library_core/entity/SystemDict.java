package com.vincent.abcl.library_core.entity;

import java.io.Serializable;

/** A system dictionary entry (key, shown value, parent). A plain bean: callers differ on nullability. */
public class SystemDict implements Serializable {
    public String id;
    public String dict_key;
    public String dict_value;
    public String parent_id;
}
