package com.cn.talrovo.chinafree.ui.me.adapter.dept;

import com.chad.library.adapter.base.entity.node.BaseExpandNode;

/**
 * Base node of the department tree. jjtype is the depth, which drives the indent and the arrow;
 * extraParam keeps the source bean (department or area). isSelect is mutated directly by the
 * provider, which allows one selected node at a time.
 */
public abstract class RootNode extends BaseExpandNode {
    //保存当前层级的信息
    public String id;
    public String dept_name;
    public String parent_id;
    public int jjtype;
    public Object extraParam;
    public boolean isSelect;

    public String getId() {
        return id;
    }

    public String getDept_name() {
        return dept_name;
    }

    public String getParent_id() {
        return parent_id;
    }

    public int getJjtype() {
        return jjtype;
    }

    public Object getExtraParam() {
        return extraParam;
    }

    public boolean isSelect() {
        return isSelect;
    }

    public void setSelect(boolean select) {
        isSelect = select;
    }
}
