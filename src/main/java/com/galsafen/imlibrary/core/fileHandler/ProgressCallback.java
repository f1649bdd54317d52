package com.galsafen.imlibrary.core.fileHandler;

/**
 * Byte progress of a stream; -1 for all three when the length is unknown.
 */
interface ProgressCallback {
    void onProgressChanged(long numBytes, long totalBytes, float percent);
}
