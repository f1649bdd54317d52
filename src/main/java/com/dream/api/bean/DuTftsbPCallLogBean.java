package com.dream.api.bean;

/** A call log entry the radio reports after a call was set up: type, number and time. */
public class DuTftsbPCallLogBean {
    public int type;
    public int numType;
    public int year;
    public int month;
    public int day;
    public int hour;
    public int minute;
    public String number;
    public int callMode;

    public DuTftsbPCallLogBean(int type, int numType, int year, int month, int day, int hour, int minute,
                               String number, int callMode) {
        this.type = type;
        this.numType = numType;
        this.year = year;
        this.month = month;
        this.day = day;
        this.hour = hour;
        this.minute = minute;
        this.number = number;
        this.callMode = callMode;
    }

    @Override
    public String toString() {
        return "DuTftsbPCallLogBean{type=" + type + ", numType=" + numType + ", time=" + year + "-" + month + "-" + day
                + " " + hour + ":" + minute + ", number=" + number + ", callMode=" + callMode + "}";
    }
}
