/*
 * Expandable tree node for the zbqxlx picker. It keeps its data, level, selection flag and child
 * list in public fields that the provider reads directly.
 */
package com.cn.talrovo.chinafree.ui.me.adapter.zbqxlx;

import com.chad.library.adapter.base.entity.node.BaseExpandNode;
import com.chad.library.adapter.base.entity.node.BaseNode;

import java.util.List;

public class ZbqclxRootNode extends BaseExpandNode  {
    //保存当前层级的信息
    public String zbqcmc;
    public String zbqclbdm;
    public String jldwmc;
    public String jldwdm;
    /**
     * Level depth: it scales the row indent and picks the arrow and checkbox rules, with 0 as the
     * top level.
     */
    public int jjtype;
    public String id;
    public String parent_id;
    /**
     * A null or empty list marks a leaf, and only leaf rows get an enabled checkbox from the
     * provider.
     */
    public List<BaseNode> childNode;
    public boolean isSelect;

    public String getZbqclbdm() {
        return zbqclbdm;
    }

    public void setZbqclbdm(String zbqclbdm) {
        this.zbqclbdm = zbqclbdm;
    }

    /**
     * Replacing or extending the children also collapses the node, so it is shown closed after any
     * change.
     */
    public void setChildNode(List<BaseNode> childNode) {
        this.childNode = childNode;
        setExpanded(false);
    }
    /**
     * childNode must already be non-null, since this appends to the existing list.
     */
    public void addChildNode(BaseNode baseNode){
        this.childNode.add(baseNode);
        setExpanded(false);
    }
    public boolean isSelect() {
        return isSelect;
    }

    public void setSelect(boolean select) {
        isSelect = select;
    }

    public int getJjtype() {
        return jjtype;
    }

    public void setJjtype(int jjtype) {
        this.jjtype = jjtype;
    }

    public String getId() {
        return id;
    }

    public void setId(String id) {
        this.id = id;
    }



    public String getZbqcmc() {
        return zbqcmc;
    }

    public void setZbqcmc(String zbqcmc) {
        this.zbqcmc = zbqcmc;
    }

    public String getParent_id() {
        return parent_id;
    }

    public void setParent_id(String parent_id) {
        this.parent_id = parent_id;
    }

    @Override
    public List<BaseNode> getChildNode() {
        return childNode;
    }

}
