// Stand-in for librestreaming (me.lake.librestreaming), which no registry serves: only the members this app uses.
package me.lake.librestreaming.ws;

/** The push options. */
public class StreamAVOption {
    public String streamUrl = "";
}
