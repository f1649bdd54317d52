package com.vincent.abcl.library_core.entity;

import com.chad.library.adapter.base.entity.node.BaseExpandNode;
import com.chad.library.adapter.base.entity.node.BaseNode;

import java.util.ArrayList;
import java.util.List;

/** 专家类型 group of the expert tree. A Java bean, so Kotlin reads name as a property. */
public class ExpertGroupBean extends BaseExpandNode {
    private final String name;
    private final List<BaseNode> childNode = new ArrayList<>();

    public ExpertGroupBean(String name) {
        this.name = name;
    }

    public String getName() {
        return name;
    }

    @Override
    public List<BaseNode> getChildNode() {
        return childNode;
    }
}
