// Stand-in for JPush (cn.jpush.android), which no registry serves: only the members this app calls; no push service runs.
package cn.jpush.android.api;

import java.io.Serializable;

/** A custom (pass-through) message. */
public class CustomMessage implements Serializable {
    public String messageId;
    public String title;
    public String message;
    public String contentType;
    public String extra;
}
