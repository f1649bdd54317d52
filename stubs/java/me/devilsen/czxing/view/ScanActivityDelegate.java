// Stand-in for czxing (me.devilsen.czxing), which no registry serves: only the members this app calls; no decoder is bundled.
package me.devilsen.czxing.view;

import android.app.Activity;

import me.devilsen.czxing.code.BarcodeFormat;

/** Hooks of the scan screen. */
public final class ScanActivityDelegate {
    private ScanActivityDelegate() {
    }

    public interface OnScanDelegate {
        void onScanResult(Activity activity, String result, BarcodeFormat format);
    }
}
