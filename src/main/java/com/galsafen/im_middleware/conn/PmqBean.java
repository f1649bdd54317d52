package com.galsafen.im_middleware.conn;

import java.util.List;

/**
 * Reply of PMQ /mq/message/take: {code, data:{confirm, array:[{from, to, gid, time, data:{code,
 * message}}]}}.
 */
public class PmqBean {
    private DataBean data;

    public DataBean getData() {
        return data;
    }

    public void setData(DataBean data) {
        this.data = data;
    }

    public static class DataBean {
        /** Cursor of this take; sent back with the next one. */
        private String confirm;
        private List<ArrayBean> array;

        public String getConfirm() {
            return confirm;
        }

        public void setConfirm(String confirm) {
            this.confirm = confirm;
        }

        public List<ArrayBean> getArray() {
            return array;
        }

        public void setArray(List<ArrayBean> array) {
            this.array = array;
        }
    }

    /** One queued message: sender, receiver or group, send time and content. */
    public static class ArrayBean {
        private String from;
        private String to;
        private String gid;
        private long time;
        private MessageData data;

        public String getFrom() {
            return from;
        }

        public void setFrom(String from) {
            this.from = from;
        }

        public String getTo() {
            return to;
        }

        public void setTo(String to) {
            this.to = to;
        }

        public String getGid() {
            return gid;
        }

        public void setGid(String gid) {
            this.gid = gid;
        }

        public long getTime() {
            return time;
        }

        public void setTime(long time) {
            this.time = time;
        }

        public MessageData getData() {
            return data;
        }

        public void setData(MessageData data) {
            this.data = data;
        }
    }

    /** Content: the message code (3, 14, 24 chat; others notices) and its payload. */
    public static class MessageData {
        private String code;
        private Object message;

        public String getCode() {
            return code;
        }

        public void setCode(String code) {
            this.code = code;
        }

        public Object getMessage() {
            return message;
        }

        public void setMessage(Object message) {
            this.message = message;
        }
    }
}
