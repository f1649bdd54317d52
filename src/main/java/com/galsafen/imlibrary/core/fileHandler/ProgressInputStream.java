/*
 * Wraps an InputStream and reports read progress to a ProgressCallback after each read. Bytes
 * returned by the wrapped stream are added to a running total and passed on with the expected
 * total and their ratio. A negative total means the length is unknown, and then each read reports
 * -1 for all three values.
 */
package com.galsafen.imlibrary.core.fileHandler;

import java.io.IOException;
import java.io.InputStream;

/**
 * 输入流封装
 **/
class ProgressInputStream extends InputStream {
    private final InputStream stream;
    private final ProgressCallback listener;
    private long total;
    private long totalRead;

    ProgressInputStream(InputStream stream, ProgressCallback listener, long totalBytes) {
        this.stream = stream;
        this.listener = listener;
        this.total = totalBytes;
    }

    @Override
    public int read() throws IOException {
        final int read = stream.read();
        // Unknown length: -1 values are reported and nothing is counted.
        if (total < 0){
            listener.onProgressChanged(-1,-1,-1);
            return read;
        }
        // A read of -1 at end of stream is not counted and not reported.
        if (read >= 0) {
            totalRead++;
            listener.onProgressChanged(totalRead, total, totalRead * 1.0f / total);
        }
        return read;
    }

    @Override
    public int read(byte[] b, int off, int len) throws IOException {
        final int read = stream.read(b, off, len);
        if (total < 0){
            listener.onProgressChanged(-1,-1,-1);
            return read;
        }
        // With total 1000, reads of 400 and then 600 report 0.4 and then 1.0.
        if (read >= 0) {
            totalRead += read;
            listener.onProgressChanged(totalRead, total, totalRead * 1.0f / total);
        }
        return read;
    }

    @Override
    public void close() throws IOException {
        if (stream != null) {
            stream.close();
        }
    }
}
