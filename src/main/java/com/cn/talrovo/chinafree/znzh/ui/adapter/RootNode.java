package com.cn.talrovo.chinafree.znzh.ui.adapter;

import com.chad.library.adapter.base.entity.node.BaseExpandNode;

/**
 * A node of the unit (机构) tree: id, name, depth (jjtype, 0 for the top level), parent id, the
 * raw record it came from (extraParam) and whether the user ticked it. The fields are open to
 * this package; other callers use the accessors (Kotlin sees them as properties).
 */
public abstract class RootNode extends BaseExpandNode {
    protected String id;
    protected String dept_name;
    protected int jjtype;
    protected String parent_id;
    protected Object extraParam;
    protected boolean isSelect;

    public String getId() {
        return id;
    }

    public String getDept_name() {
        return dept_name;
    }

    public int getJjtype() {
        return jjtype;
    }

    public String getParent_id() {
        return parent_id;
    }

    public Object getExtraParam() {
        return extraParam;
    }

    public boolean isSelect() {
        return isSelect;
    }

    public void setSelect(boolean select) {
        this.isSelect = select;
    }
}
