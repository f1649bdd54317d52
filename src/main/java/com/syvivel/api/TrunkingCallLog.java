package com.syvivel.api;

/**
 * A stored call: number, name, call type (optCallTypeDesc, see PnasManager.isVideoByCallTypeDesc)
 * and start time in ms.
 */
public class TrunkingCallLog {

    private final long id;
    private final String number;
    private final String name;
    private final int optCallTypeDesc;
    private final long date;

    public TrunkingCallLog(long id, String number, String name, int optCallTypeDesc, long date) {
        this.id = id;
        this.number = number;
        this.name = name;
        this.optCallTypeDesc = optCallTypeDesc;
        this.date = date;
    }

    public long getId() { return id; }

    public String getNumber() { return number; }

    public String getName() { return name; }

    public int getOptCallTypeDesc() { return optCallTypeDesc; }

    public long getDate() { return date; }

    @Override
    public String toString() {
        return "TrunkingCallLog{number=" + number + ", name=" + name + ", type=" + optCallTypeDesc + ", date=" + date + "}";
    }
}
