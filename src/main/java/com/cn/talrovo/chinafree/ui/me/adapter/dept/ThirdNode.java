/*
 * Leaf node of the department tree that reports a null child list and starts collapsed.
 */
package com.cn.talrovo.chinafree.ui.me.adapter.dept;

import com.chad.library.adapter.base.entity.node.BaseNode;

import java.util.List;

public class ThirdNode extends RootNode {
    public ThirdNode(String dept_name) {
        this.dept_name = dept_name;
        setExpanded(false);
    }

    @Override
    public List<BaseNode> getChildNode() {
        return null;
    }
}
