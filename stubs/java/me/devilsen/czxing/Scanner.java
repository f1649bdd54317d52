// Stand-in for czxing (me.devilsen.czxing), which no registry serves: only the members this app calls; no decoder is bundled.
package me.devilsen.czxing;

import android.content.Context;

import me.devilsen.czxing.view.ScanActivityDelegate;

/**
 * Scanner.with(ctx).showAlbum(..).setOnScanResultDelegate(..).start(). There is no camera
 * decoder here: start() begins a scan that waits for the code the camera reads, which deliver()
 * hands it (the launcher's scan: step); one scan takes one code.
 */
public final class Scanner {
    private static ScanActivityDelegate.OnScanDelegate current;
    private final Context context;
    private ScanActivityDelegate.OnScanDelegate delegate;

    private Scanner(Context context) {
        this.context = context;
    }

    public static Scanner with(Context context) {
        return new Scanner(context);
    }

    public Scanner showAlbum(boolean show) {
        return this;
    }

    public Scanner setOnScanResultDelegate(ScanActivityDelegate.OnScanDelegate delegate) {
        this.delegate = delegate;
        return this;
    }

    public void start() {
        current = delegate;
    }

    /** Hands [result] to the scan in progress (the last start()'s delegate), as a QR code; false when none is. */
    public static boolean deliver(android.app.Activity activity, String result) {
        ScanActivityDelegate.OnScanDelegate scan = current;
        current = null;
        if (scan != null) scan.onScanResult(activity, result, me.devilsen.czxing.code.BarcodeFormat.QR_CODE);
        return scan != null;
    }
}
