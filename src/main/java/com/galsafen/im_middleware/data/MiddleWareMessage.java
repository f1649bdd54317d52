package com.galsafen.im_middleware.data;

/**
 * A message as the middleware passes it on: PMQ code, sender, target (user or group), time and the
 * untyped payload.
 */
public class MiddleWareMessage {
    private String code;
    private String fromId;
    private String toId;
    private long date;
    private Object data;

    public String getCode() {
        return code;
    }

    public void setCode(String code) {
        this.code = code;
    }

    public String getFromId() {
        return fromId;
    }

    public void setFromId(String fromId) {
        this.fromId = fromId;
    }

    public String getToId() {
        return toId;
    }

    public void setToId(String toId) {
        this.toId = toId;
    }

    /**
     * The send time in milliseconds; getTime reads the same value.
     */
    public void setDate(long date) {
        this.date = date;
    }

    public long getTime() {
        return date;
    }

    public Object getData() {
        return data;
    }

    public void setData(Object data) {
        this.data = data;
    }
}
