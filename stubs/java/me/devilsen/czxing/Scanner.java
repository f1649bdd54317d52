// Stand-in for czxing (me.devilsen.czxing), which no registry serves: only the members this app calls; no decoder is bundled.
package me.devilsen.czxing;

import android.content.Context;
import android.widget.Toast;

import me.devilsen.czxing.view.ScanActivityDelegate;

/**
 * Scanner.with(ctx).showAlbum(..).setOnScanResultDelegate(..).start(). There is no camera
 * decoder here, so start() only tells the user; the delegate is kept and can be fed a result
 * with deliver() (e.g. text typed in instead of scanned).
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
        Toast.makeText(context, "扫码功能不可用", Toast.LENGTH_SHORT).show();
    }

    /** Hands [result] to the delegate of the last start(), as a QR code. */
    public static void deliver(android.app.Activity activity, String result) {
        if (current != null) current.onScanResult(activity, result, me.devilsen.czxing.code.BarcodeFormat.QR_CODE);
    }
}
