/*
 * A RootNode subtype that owns its own child list. It is built from a name, from id, name, level
 * and parent id with an optional extra object, or from children and a name. Every way of setting
 * children also marks the node collapsed.
 */
package com.cn.talrovo.chinafree.znzh.ui.adapter;

import androidx.annotation.Nullable;

import com.chad.library.adapter.base.entity.node.BaseNode;

import java.util.ArrayList;
import java.util.List;

public class SecondNode extends RootNode {

    public SecondNode(String dept_name) {
        this.dept_name = dept_name;
    }

    public SecondNode(String id, String dept_name, int jjtype, String parent_id) {
        this.id = id;
        this.dept_name = dept_name;
        this.jjtype = jjtype;
        this.parent_id = parent_id;
    }

    public SecondNode(String id, String dept_name, int jjtype, String parent_id, Object extraParam) {
        this.id = id;
        this.dept_name = dept_name;
        this.jjtype = jjtype;
        this.parent_id = parent_id;
        this.extraParam = extraParam;
    }

    public SecondNode(List<BaseNode> childNode, String content) {
        this.childNode = childNode;
        this.dept_name = content;
        setExpanded(false);
    }


    /**
     * Stores the given list itself rather than a copy, so later changes to the caller's list show
     * in the tree.
     */
    public void setChildNode(List<BaseNode> childNode) {
        this.childNode = childNode;
        this.setExpanded(false);

    }

    public void addChildNode(BaseNode itemNode) {
        // Creates the child list when none was set first, as with the name-only and id-based
        // constructors.
        if (this.childNode == null) {
            this.childNode = new ArrayList<>();
        }
        this.childNode.add(itemNode);
        this.setExpanded(false);
    }

    /**
     * Stays null until children are given; RootNodeProvider treats null or empty as a leaf below
     * level 0.
     */
    private List<BaseNode> childNode;

    @Nullable
    @Override
    public List<BaseNode> getChildNode() {
        return childNode;
    }

}
