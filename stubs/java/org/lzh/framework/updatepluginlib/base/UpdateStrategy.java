// Stand-in for UpdatePlugin (org.lzh.framework.updatepluginlib), which no registry serves: only the members this app calls.
package org.lzh.framework.updatepluginlib.base;

import org.lzh.framework.updatepluginlib.model.Update;

/** Which dialogs are shown and whether the download is installed at once. */
public abstract class UpdateStrategy {
    public abstract boolean isShowUpdateDialog(Update update);

    public abstract boolean isShowDownloadDialog();

    public abstract boolean isAutoInstall();
}
