package com.galsafen.imlibrary.listener;

import java.io.IOException;

/**
 * Progress of a file upload; speed is in bytes per second.
 */
public interface UpLoadListener {
    void upLoadStart(long totalBytes);

    void upLoadProgressChange(long numBytes, long totalBytes, float percent, float speed);

    /**
     * The upload finished; fileUrl is the server's URL of the stored file. Called on OkHttp's thread.
     */
    void upLoadSuccess(String fileUrl);

    /**
     * The upload failed, e.g. on a network error. Called on OkHttp's thread.
     */
    void upLoadFailed(IOException e);
}
