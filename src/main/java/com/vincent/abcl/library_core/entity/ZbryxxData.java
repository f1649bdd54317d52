package com.vincent.abcl.library_core.entity;

import java.io.Serializable;

/** A person on duty in a unit (值班人员): user id and names. A plain bean: callers differ on nullability. */
public class ZbryxxData implements Serializable {
    public String id;
    public String name;
    public String real_name;
}
