package com.vincent.abcl.library_core.entity;

import com.haoge.easyandroid.easy.PreferenceSupport;

/**
 * 登录用户 (detachment server, xfjy_SysLogin), kept in preferences; apply() saves it.
 * Java bean: callers use both property and accessor syntax.
 */
public class UserEntity extends PreferenceSupport {
    private String id = "";
    private String account = "";
    private String name = "";
    private String real_name = "";
    private String token = "";
    private String dept_id = "";
    private String dept_name = "";
    private String cf_ryjbxx_id = "";
    private String fjtp = "";
    private String dlzdlx = "";
    private String jgxzdm = "";
    private String yddh = "";
    private String xzqdm = "";
    private String zwmc = "";
    private String gpsbh = "";

    public String getId() { return id; }
    public void setId(String v) { id = v; }
    public String getAccount() { return account; }
    public void setAccount(String v) { account = v; }
    public String getName() { return name; }
    public void setName(String v) { name = v; }
    public String getReal_name() { return real_name; }
    public void setReal_name(String v) { real_name = v; }
    public String getToken() { return token; }
    public void setToken(String v) { token = v; }
    public String getDept_id() { return dept_id; }
    public void setDept_id(String v) { dept_id = v; }
    public String getDept_name() { return dept_name; }
    public void setDept_name(String v) { dept_name = v; }
    public String getCf_ryjbxx_id() { return cf_ryjbxx_id; }
    public void setCf_ryjbxx_id(String v) { cf_ryjbxx_id = v; }
    public String getFjtp() { return fjtp; }
    public void setFjtp(String v) { fjtp = v; }
    public String getDlzdlx() { return dlzdlx; }
    public void setDlzdlx(String v) { dlzdlx = v; }
    public String getJgxzdm() { return jgxzdm; }
    public void setJgxzdm(String v) { jgxzdm = v; }
    public String getYddh() { return yddh; }
    public void setYddh(String v) { yddh = v; }
    public String getXzqdm() { return xzqdm; }
    public void setXzqdm(String v) { xzqdm = v; }
    public String getZwmc() { return zwmc; }
    public void setZwmc(String v) { zwmc = v; }
    public String getGpsbh() { return gpsbh; }
    public void setGpsbh(String v) { gpsbh = v; }
}
