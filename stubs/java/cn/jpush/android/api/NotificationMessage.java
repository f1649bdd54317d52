// Stand-in for JPush (cn.jpush.android), which no registry serves: only the members this app calls; no push service runs.
package cn.jpush.android.api;

import java.io.Serializable;

/** A notification as shown in the status bar. */
public class NotificationMessage implements Serializable {
    public String msgId;
    public int notificationId;
    public String notificationTitle;
    public String notificationContent;
    public String notificationExtras;
}
