// Stand-in for UpdatePlugin (org.lzh.framework.updatepluginlib), which no registry serves: only the members this app calls.
package org.lzh.framework.updatepluginlib;

import org.lzh.framework.updatepluginlib.base.CheckNotifier;
import org.lzh.framework.updatepluginlib.base.CheckWorker;
import org.lzh.framework.updatepluginlib.base.DownloadCallback;
import org.lzh.framework.updatepluginlib.base.InstallNotifier;
import org.lzh.framework.updatepluginlib.base.UpdateParser;
import org.lzh.framework.updatepluginlib.base.UpdateStrategy;

/** The shared settings every UpdateBuilder starts from. */
public final class UpdateConfig {
    private static final UpdateConfig DEFAULT = new UpdateConfig();

    private String url;
    private Class<? extends CheckWorker> checkWorker;
    private CheckNotifier checkNotifier;
    private InstallNotifier installNotifier;
    private UpdateParser updateParser;
    private UpdateStrategy updateStrategy;
    private DownloadCallback downloadCallback;

    public static UpdateConfig getConfig() {
        return DEFAULT;
    }

    public UpdateConfig setUrl(String url) { this.url = url; return this; }
    public String getUrl() { return url; }

    public UpdateConfig setCheckWorker(Class<? extends CheckWorker> checkWorker) { this.checkWorker = checkWorker; return this; }
    public Class<? extends CheckWorker> getCheckWorker() { return checkWorker; }

    public UpdateConfig setCheckNotifier(CheckNotifier checkNotifier) { this.checkNotifier = checkNotifier; return this; }
    public CheckNotifier getCheckNotifier() { return checkNotifier; }

    public UpdateConfig setInstallNotifier(InstallNotifier installNotifier) { this.installNotifier = installNotifier; return this; }
    public InstallNotifier getInstallNotifier() { return installNotifier; }

    // void setter with a getter: Kotlin writes it as the property updateParser.
    public void setUpdateParser(UpdateParser updateParser) { this.updateParser = updateParser; }
    public UpdateParser getUpdateParser() { return updateParser; }

    public UpdateConfig setUpdateStrategy(UpdateStrategy updateStrategy) { this.updateStrategy = updateStrategy; return this; }
    public UpdateStrategy getUpdateStrategy() { return updateStrategy; }

    public UpdateConfig setDownloadCallback(DownloadCallback downloadCallback) { this.downloadCallback = downloadCallback; return this; }
    public DownloadCallback getDownloadCallback() { return downloadCallback; }
}
