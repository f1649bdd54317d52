/*
 * Leaf node holding only a name: it starts collapsed and getChildNode always returns null, so it
 * never has children to expand.
 */
package com.cn.talrovo.chinafree.znzh.ui.adapter;

import androidx.annotation.Nullable;

import com.chad.library.adapter.base.entity.node.BaseNode;

import java.util.List;

public class ThirdNode extends RootNode {

    public ThirdNode(String dept_name) {
        this.dept_name = dept_name;
        setExpanded(false);
    }


    @Nullable
    @Override
    public List<BaseNode> getChildNode() {
        return null;
    }
}
