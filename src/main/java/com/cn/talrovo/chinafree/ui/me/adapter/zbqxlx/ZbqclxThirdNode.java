/*
 * Leaf node of the zbqxlx tree: it always reports null children, so the provider enables its
 * checkbox.
 */
package com.cn.talrovo.chinafree.ui.me.adapter.zbqxlx;

import com.chad.library.adapter.base.entity.node.BaseNode;

import java.util.List;

public class ZbqclxThirdNode extends ZbqclxRootNode {
    public ZbqclxThirdNode(String zbqcmc) {
        setZbqcmc(zbqcmc);
        setExpanded(false);
    }

    @Override
    public List<BaseNode> getChildNode() {
        return null;
    }
}
