// Stand-in for UpdatePlugin (org.lzh.framework.updatepluginlib), which no registry serves: only the members this app calls.
package org.lzh.framework.updatepluginlib.base;

import android.app.Activity;
import android.app.Dialog;

import org.lzh.framework.updatepluginlib.UpdateBuilder;
import org.lzh.framework.updatepluginlib.model.Update;

/** Builds the "new version" dialog; its buttons answer with the send* methods. */
public abstract class CheckNotifier {
    protected Update update;
    protected UpdateBuilder builder;

    public final void setBuilder(UpdateBuilder builder) { this.builder = builder; }

    public final void setUpdate(Update update) { this.update = update; }

    public abstract Dialog create(Activity context);

    /** Starts the download. */
    public final void sendDownloadRequest() {
        if (builder != null) builder.download(update);
    }

    /** Remembers this version as ignored; it is not offered again. */
    public final void sendUserIgnore() {
        if (builder != null) builder.ignore(update);
    }

    public final void sendUserCancel() {
        if (builder != null) builder.cancel();
    }
}
