// Stand-in for the iFlytek speech SDK (com.iflytek.cloud), which no registry serves: only the members this app calls; no speech engine runs.
package com.iflytek.cloud;

/** Told the result code of creating a recognizer (0 = ready). */
public interface InitListener {
    void onInit(int code);
}
