/*
 * Decorates an OutputStream so each write reports the bytes written so far, the expected total and
 * their ratio to a ProgressCallback. Bytes are passed to the wrapped stream first and reported
 * afterwards, so a write that throws is never reported. A negative total means the length is
 * unknown, and then each write reports -1 for all three values.
 */
package com.galsafen.imlibrary.core.fileHandler;

import java.io.IOException;
import java.io.OutputStream;

/**
 * 装饰者模式，对输出流增加进度监听，
 **/
class ProgressOutputStream extends OutputStream {
    private final OutputStream stream;
    private final ProgressCallback listener;
    private long total;
    private long totalWritten;

    ProgressOutputStream(OutputStream outputStream, ProgressCallback listener, long totalBytes) {
        this.stream = outputStream;
        this.listener = listener;
        this.total = totalBytes;
    }

    @Override
    public void write(byte b[], int off, int len) throws IOException {
        // Written before counting, so progress only includes bytes the wrapped stream accepted.
        stream.write(b, off, len);
        if (total < 0){
            this.listener.onProgressChanged(-1,-1,-1);
            return;
        }
        // Adds the smaller of len and the array length: an 8192-byte buffer written with len 100
        // adds 100, with len 8192 adds 8192.
        if (len < b.length){
            this.totalWritten += len;
        }else{
            this.totalWritten += b.length;
        }
        this.listener.onProgressChanged(totalWritten, total, totalWritten * 1.0f / total);
    }

    @Override
    public void write(int b) throws IOException {
        stream.write(b);
        if (total < 0){
            this.listener.onProgressChanged(-1,-1,-1);
            return;
        }
        // A single-byte write adds one, so with total 4 the fourth call reports 1.0.
        this.totalWritten++;
        this.listener.onProgressChanged(totalWritten, total, totalWritten * 1.0f / total);
    }

    @Override
    public void close() throws IOException {
        if (stream != null) {
            stream.close();
        }
    }

    /**
     * Forwarded to the wrapped stream so buffered bytes are pushed through.
     */
    @Override
    public void flush() throws IOException {
        if (stream != null) {
            stream.flush();
        }
    }
}
