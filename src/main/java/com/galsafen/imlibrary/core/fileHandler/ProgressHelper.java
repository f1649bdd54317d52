package com.galsafen.imlibrary.core.fileHandler;

import java.io.IOException;

import okhttp3.MediaType;
import okhttp3.RequestBody;
import okio.BufferedSink;
import okio.Okio;

/**
 * Wraps request bodies so the bytes written report their progress.
 */
public class ProgressHelper {

    public static RequestBody withProgress(RequestBody body, ProgressUIListener listener) {
        return new RequestBody() {
            @Override
            public MediaType contentType() {
                return body.contentType();
            }

            @Override
            public long contentLength() throws IOException {
                return body.contentLength();
            }

            @Override
            public void writeTo(BufferedSink sink) throws IOException {
                ProgressOutputStream out = new ProgressOutputStream(sink.outputStream(), listener, contentLength());
                BufferedSink progressSink = Okio.buffer(Okio.sink(out));
                body.writeTo(progressSink);
                progressSink.flush();
            }
        };
    }
}
