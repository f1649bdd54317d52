package com.cn.talrovo.chinafree.ui.yyjc.bean;

/** One configuration row of getPzxx: {param_key, param_value}. */
public class PzxxBean {
    private String param_key;
    private String param_value;

    public String getParam_key() { return param_key; }
    public String getParam_value() { return param_value; }
}
