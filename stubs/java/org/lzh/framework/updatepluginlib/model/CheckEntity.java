// Stand-in for UpdatePlugin (org.lzh.framework.updatepluginlib), which no registry serves: only the members this app calls.
package org.lzh.framework.updatepluginlib.model;

import java.util.HashMap;
import java.util.Map;

/** Where and how the check worker asks for the latest version. */
public class CheckEntity {
    private String method = "GET";
    private String url;
    private Map<String, String> params = new HashMap<>();
    private Map<String, String> headers = new HashMap<>();

    public String getMethod() { return method; }
    public CheckEntity setMethod(String method) { this.method = method; return this; }
    public String getUrl() { return url; }
    public CheckEntity setUrl(String url) { this.url = url; return this; }
    public Map<String, String> getParams() { return params; }
    public CheckEntity setParams(Map<String, String> params) { this.params = params; return this; }
    public Map<String, String> getHeaders() { return headers; }
    public CheckEntity setHeaders(Map<String, String> headers) { this.headers = headers; return this; }
}
