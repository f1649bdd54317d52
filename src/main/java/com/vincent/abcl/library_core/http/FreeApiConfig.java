package com.vincent.abcl.library_core.http;

import com.vincent.abcl.library_core.BuildConfig;

import kotlin.Unit;
import kotlin.jvm.functions.Function1;

/**
 * Values behind FreeApi.Config: the server URLs of the selected environment and the provincial
 * ("Zd") node. Plain getters/setters, so callers may use property or accessor syntax.
 * The node address comes from BuildConfig; the system property "node.service.base.url" overrides
 * it (used to point runs at a local server).
 */
public class FreeApiConfig {

    private static final String NODE_BASE =
            System.getProperty("node.service.base.url", BuildConfig.NODE_SERVICE_BASE_URL);

    private String serverUrl = "";
    private String hostUrlToken = "";
    private boolean openP2s = BuildConfig.NODE_IS_OPEN_P2S;
    private String loginUrl = "";
    private String cfUrl = "";
    private String znzhUrl = "";
    /** Public too: Kotlin reads it as FreeApi.Config.SJGLUrl2. */
    public String SJGLUrl2 = "";
    private String environment = "";
    private String environmentDeptName = "";
    private String systemCode = "";
    private String systemName = "";

    // provincial node: base URL + path token, then one project per client
    private String serverZdUrl = join(NODE_BASE, BuildConfig.NODE_SERVICE_BASE_PATH);
    private String loginZdUrl = join(serverZdUrl, BuildConfig.NODE_API_LOGIN_PROJECT) + "/";
    private String znzhZdUrl = join(serverZdUrl, BuildConfig.NODE_API_BASE_PROJECT) + "/";
    private boolean isOpenZdP2s = BuildConfig.NODE_IS_OPEN_P2S;

    private static String join(String base, String path) {
        return base.endsWith("/") ? base + path : base + "/" + path;
    }

    /** serverUrl + project + "/" */
    public Function1<String, String> getNameCall() {
        return ConfigNameCall.INSTANCE;
    }

    /** serverZdUrl + project + "/" */
    public Function1<String, String> getNameZdCall() {
        return ConfigNameZdCall.INSTANCE;
    }

    /** Back to the built-in default server. */
    public Function1<String, Unit> getResetAll() {
        return ConfigResetAll.INSTANCE;
    }

    public String getServerUrl() { return serverUrl; }
    public void setServerUrl(String v) { serverUrl = v; }
    public String getHostUrlToken() { return hostUrlToken; }
    public void setHostUrlToken(String v) { hostUrlToken = v; }
    public boolean getOpenP2s() { return openP2s; }
    public boolean isOpenP2s() { return openP2s; }
    public void setOpenP2s(boolean v) { openP2s = v; }
    public String getLoginUrl() { return loginUrl; }
    public void setLoginUrl(String v) { loginUrl = v; }
    public String getCfUrl() { return cfUrl; }
    public void setCfUrl(String v) { cfUrl = v; }
    public String getZnzhUrl() { return znzhUrl; }
    public void setZnzhUrl(String v) { znzhUrl = v; }
    public String getSJGLUrl2() { return SJGLUrl2; }
    public void setSJGLUrl2(String v) { SJGLUrl2 = v; }
    public String getEnvironment() { return environment; }
    public void setEnvironment(String v) { environment = v; }
    public String getEnvironmentDeptName() { return environmentDeptName; }
    public void setEnvironmentDeptName(String v) { environmentDeptName = v; }
    public String getSystemCode() { return systemCode; }
    public void setSystemCode(String v) { systemCode = v; }
    public String getSystemName() { return systemName; }
    public void setSystemName(String v) { systemName = v; }
    public String getServerZdUrl() { return serverZdUrl; }
    public void setServerZdUrl(String v) { serverZdUrl = v; }
    public String getLoginZdUrl() { return loginZdUrl; }
    public void setLoginZdUrl(String v) { loginZdUrl = v; }
    public String getZnzhZdUrl() { return znzhZdUrl; }
    public void setZnzhZdUrl(String v) { znzhZdUrl = v; }
    public boolean isOpenZdP2s() { return isOpenZdP2s; }
    public void setOpenZdP2s(boolean v) { isOpenZdP2s = v; }
}
