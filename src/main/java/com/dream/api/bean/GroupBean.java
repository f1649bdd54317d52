/*
 * Pairs a number string with an allowed flag in a mutable holder. The constructor takes the flag
 * first, and nothing here checks or parses the number.
 */
package com.dream.api.bean;

public class GroupBean {
    String num;
    boolean isAllowed;

    public GroupBean(boolean isAllowed, String  num) {
        this.num = num;
        this.isAllowed = isAllowed;
    }

    public String getNum() {
        return num;
    }

    public void setNum(String  num) {
        this.num = num;
    }

    public boolean isAllowed() {
        return isAllowed;
    }

    public void setAllowed(boolean allowed) {
        isAllowed = allowed;
    }
}
