/*
 * Node of the zbqxlx tree that can be a branch or a leaf; its constructors fill the parent's
 * fields through setters.
 */
package com.cn.talrovo.chinafree.ui.me.adapter.zbqxlx;

import com.chad.library.adapter.base.entity.node.BaseNode;

import java.util.List;

public class ZbqclxSecondNode extends ZbqclxRootNode {
    public ZbqclxSecondNode(List<BaseNode> childNode,String parentStr) {
        this.childNode = childNode;
        setZbqcmc(parentStr);
        setExpanded(false);
    }

    public ZbqclxSecondNode(String zbqcmc){
        setZbqcmc(zbqcmc);
    }
    /**
     * Sets no children, so the node stays a leaf until setChildNode is called.
     */
    public ZbqclxSecondNode(String id,String zbqcmc,String zbqclbdm,int jjtype,String parent_id){
        setId(id);
        setZbqcmc(zbqcmc);
        setJjtype(jjtype);
        setZbqclbdm(zbqclbdm);
        setParent_id(parent_id);
    }
    @Override
    public List<BaseNode> getChildNode() {
        return childNode;
    }
}
