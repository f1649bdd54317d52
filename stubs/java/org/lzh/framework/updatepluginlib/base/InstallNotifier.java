// Stand-in for UpdatePlugin (org.lzh.framework.updatepluginlib), which no registry serves: only the members this app calls.
package org.lzh.framework.updatepluginlib.base;

import android.app.Activity;
import android.app.Dialog;

import org.lzh.framework.updatepluginlib.UpdateBuilder;
import org.lzh.framework.updatepluginlib.model.Update;

import java.io.File;

/** Builds the "install now" dialog after the download; its buttons answer with the send* methods. */
public abstract class InstallNotifier {
    protected Update update;
    protected File file;
    protected UpdateBuilder builder;

    public final void setBuilder(UpdateBuilder builder) { this.builder = builder; }

    public final void setUpdate(Update update) { this.update = update; }

    public final void setFile(File file) { this.file = file; }

    public abstract Dialog create(Activity activity);

    public final void sendToInstall() {
        if (builder != null) builder.install(file);
    }

    public final void sendCheckIgnore() {
        if (builder != null) builder.ignore(update);
    }

    public final void sendUserCancel() {
        if (builder != null) builder.cancel();
    }
}
