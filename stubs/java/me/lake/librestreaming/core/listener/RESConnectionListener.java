// Stand-in for librestreaming (me.lake.librestreaming), which no registry serves: only the members this app uses.
package me.lake.librestreaming.core.listener;

/** The push connection's state: result 0 is success, anything else a failure. */
public interface RESConnectionListener {
    void onOpenConnectionResult(int result);

    void onWriteError(int errno);

    void onCloseConnectionResult(int result);
}
