/*
 * Branch node of the department tree: a RootNode with its own child list that is set back to
 * collapsed whenever that list is set or extended.
 */
package com.cn.talrovo.chinafree.ui.me.adapter.dept;

import com.chad.library.adapter.base.entity.node.BaseNode;

import java.util.List;

public class SecondNode extends RootNode {
    private List<BaseNode> childNode;


    public SecondNode(List<BaseNode> childNode,String parentStr) {
        this.childNode = childNode;
        dept_name = parentStr;
        setExpanded(false);
    }
    public void setChildNode(List<BaseNode> childNode) {
        this.childNode = childNode;
        setExpanded(false);
    }
    /**
     * Appends to the existing list, so the list must already be set; the name-only and id
     * constructors leave it null.
     */
    public void addChildNode(BaseNode baseNode){
        this.childNode.add(baseNode);
        setExpanded(false);
    }
    public SecondNode(String dept_name){
        this.dept_name = dept_name;
    }
    /**
     * Leaves the child list null, so below level 0 the row shows no arrow until setChildNode is
     * called.
     */
    public SecondNode(String id,String dept_name,int jjtype,String parent_id){
        this.id = id;
        this.dept_name = dept_name;
        this.jjtype = jjtype;
        this.parent_id = parent_id;
    }
    public SecondNode(String id,String dept_name,int jjtype,String parent_id,Object extraParam){
        this.id = id;
        this.dept_name = dept_name;
        this.jjtype = jjtype;
        this.parent_id = parent_id;
        this.extraParam = extraParam;
    }
    @Override
    public List<BaseNode> getChildNode() {
        return childNode;
    }
}
