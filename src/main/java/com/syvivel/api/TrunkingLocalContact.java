package com.syvivel.api;

/** A user known to this terminal (group member or contact): number (UDN) and name. */
public class TrunkingLocalContact {

    private final String udn;
    private final String name;

    public TrunkingLocalContact(String udn, String name) {
        this.udn = udn;
        this.name = name;
    }

    public String getUdn() { return udn; }

    public String getName() { return name; }
}
