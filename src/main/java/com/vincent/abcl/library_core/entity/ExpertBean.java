package com.vincent.abcl.library_core.entity;

import com.chad.library.adapter.base.entity.node.BaseNode;

import java.io.Serializable;
import java.util.List;

/** 专家 (expert) leaf of the expert tree. A Java bean, so Kotlin reads name/phone as properties. */
public class ExpertBean extends BaseNode implements Serializable {
    private String name;
    private String iphone;
    public String zjlx;

    public String getName() {
        return name;
    }

    public String getIphone() {
        return iphone;
    }

    /** The expert's phone number (iphone). */
    public String getPhone() {
        return iphone;
    }

    @Override
    public List<BaseNode> getChildNode() {
        return null;
    }
}
