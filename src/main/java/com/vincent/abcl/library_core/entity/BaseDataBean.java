package com.vincent.abcl.library_core.entity;

import java.io.Serializable;
import java.util.List;

/**
 * 数据字典 / 行政区划 tree node. A plain bean (platform types), since its callers disagree on the
 * nullability of its fields. Searched by its label (dict_value).
 */
public class BaseDataBean implements Serializable, SearchAble, ITreeListItem {
    public String id;
    public String parent_id;
    public String parent_key;
    public String dict_key;
    public String dict_value;
    public boolean hasChildren;
    public List<BaseDataBean> children;
    /** the same entry as the case-library dictionaries send it: id, title, value, parentId */
    public String title;
    public String value;
    public String parentId;

    @Override
    public String searchText() {
        return dict_value;
    }

    // As a tree node (行政区划 picker): the key, else the id; the parent's key, else parent_id.
    @Override
    public String getText() {
        return dict_value;
    }

    @Override
    public String getNodeId() {
        return dict_key != null ? dict_key : id;
    }

    @Override
    public String getParentNodeId() {
        return parent_key != null ? parent_key : parent_id;
    }
}
