// Stand-in for the iFlytek speech SDK (com.iflytek.cloud), which no registry serves: only the members this app calls; no speech engine runs.
package com.iflytek.cloud;

/** An error code with its description. */
public class SpeechError extends Exception {
    private final int errorCode;

    public SpeechError(int errorCode, String description) {
        super(description);
        this.errorCode = errorCode;
    }

    public int getErrorCode() {
        return errorCode;
    }

    public String getErrorDescription() {
        return getMessage();
    }
}
