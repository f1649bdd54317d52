/*
 * Holds one node of a tree of coded items, each with a code, a name and a unit code and name,
 * linked to its parent through parent_id and to its children through a list. The list starts null
 * and is only created when addChild adds the first child, so readers of getChildren must allow for
 * null on a leaf.
 */
package com.vincent.abcl.library_core.entity;

import java.util.ArrayList;
import java.util.List;

public class BaseQczblxBean {

    private String id;
    private String zbqclbdm;
    private String zbqcmc;
    private String jldwdm;
    private String jldwmc;
    private List<BaseQczblxBean> children;

    private String parent_id;

    /**
     * Appends to whatever list is already in place, including one given through setChildren; when
     * there is none yet, it first makes an empty ArrayList.
     */
    public void addChild(BaseQczblxBean bean) {
        if (children == null) {
            children = new ArrayList<>();
        }
        this.children.add(bean);
    }

    public String getId() {
        return id;
    }

    public String getZbqclbdm() {
        return zbqclbdm;
    }

    public void setZbqclbdm(String zbqclbdm) {
        this.zbqclbdm = zbqclbdm;
    }

    public String getZbqcmc() {
        return zbqcmc;
    }

    public void setZbqcmc(String zbqcmc) {
        this.zbqcmc = zbqcmc;
    }

    public String getJldwdm() {
        return jldwdm;
    }

    public void setJldwdm(String jldwdm) {
        this.jldwdm = jldwdm;
    }

    public String getJldwmc() {
        return jldwmc;
    }

    public void setJldwmc(String jldwmc) {
        this.jldwmc = jldwmc;
    }

    public List<BaseQczblxBean> getChildren() {
        return children;
    }

    public void setChildren(List<BaseQczblxBean> children) {
        this.children = children;
    }

    public void setId(String id) {
        this.id = id;
    }

    public String getParent_id() {
        return parent_id;
    }

    public void setParent_id(String parent_id) {
        this.parent_id = parent_id;
    }
}
