package com.vincent.abcl.library_core.entity;

import java.io.Serializable;
import java.util.List;

/**
 * 机构 (department) tree node. A plain bean (platform types), since its callers disagree on the
 * nullability of its fields. As a tree item it shows dept_name and hangs under parent_id.
 */
public class BaseJgxxBean implements Serializable, ITreeListItem, SearchAble {
    public String id;
    public String dept_name;
    public String area_number;
    public String parent_id;
    /** 机构性质代码, e.g. 0300 总队, 0500 大队, 15xx 科室 */
    public String jgxzdm;
    public List<BaseJgxxBean> children;
    /** Staff of this unit, cached by the address books once loaded; not part of the JSON. */
    public transient List<PersonnelBean> childrenPerson;

    @Override
    public String getText() {
        return dept_name;
    }

    @Override
    public String getNodeId() {
        return id;
    }

    @Override
    public String getParentNodeId() {
        return parent_id;
    }

    /** Address books search units by name. */
    @Override
    public String searchText() {
        return dept_name;
    }
}
