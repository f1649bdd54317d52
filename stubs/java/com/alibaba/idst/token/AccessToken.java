// Stand-in for the Alibaba Cloud speech SDK (com.alibaba.idst), which no registry serves: only the members this app calls; no speech service runs.
package com.alibaba.idst.token;

/** Token for the speech service; without the service no token is issued (empty, expired). */
public class AccessToken {
    private final String accessKeyId;
    private final String accessKeySecret;
    private String token = "";
    private long expireTime;

    public AccessToken(String accessKeyId, String accessKeySecret) {
        this.accessKeyId = accessKeyId;
        this.accessKeySecret = accessKeySecret;
    }

    /** Would ask the service for a token; here the token stays empty and already expired. */
    public void apply() {
        token = "";
        expireTime = 0L;
    }

    public String getToken() { return token; }

    public long getExpireTime() { return expireTime; }
}
