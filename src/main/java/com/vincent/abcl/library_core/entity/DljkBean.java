package com.vincent.abcl.library_core.entity;

/** Answer of the provincial login (xfjy_SysLogin on loginZdUrl). */
public class DljkBean {
    private String id;
    private String account;
    private String token;
    private String real_name;
    private String dept_id;
    private String dept_name;
    private String jgxzdm;
    private String xzqdm;
    private String dlzdlx;
    private String cf_ryjbxx_id;
    private Jbxx jbxx;
    private Pmq pmq;

    public String getId() { return id; }
    public String getAccount() { return account; }
    public String getToken() { return token; }
    public String getReal_name() { return real_name; }
    public String getDept_id() { return dept_id; }
    public String getDept_name() { return dept_name; }
    public String getJgxzdm() { return jgxzdm; }
    public String getXzqdm() { return xzqdm; }
    public String getDlzdlx() { return dlzdlx; }
    public String getCf_ryjbxx_id() { return cf_ryjbxx_id; }
    public Jbxx getJbxx() { return jbxx; }
    public Pmq getPmq() { return pmq; }

    /** 人员基本信息 */
    public static class Jbxx {
        private String yddh;
        private String fjtp;
        private String zwmc;
        private String gpsbh;

        public String getYddh() { return yddh; }
        public String getFjtp() { return fjtp; }
        public String getZwmc() { return zwmc; }
        public String getGpsbh() { return gpsbh; }
    }

    /** Message-queue (PMQ) account of this user. */
    public static class Pmq {
        private String name;
        private String gid;
        private String aid;
        private String access_token;
        private String uid;

        public String getName() { return name; }
        public String getGid() { return gid; }
        public String getAid() { return aid; }
        public String getAccess_token() { return access_token; }
        public String getUid() { return uid; }
    }
}
