// Stand-in for czxing (me.devilsen.czxing), which no registry serves: only the members this app calls; no decoder is bundled.
package me.devilsen.czxing.code;

/** Code formats a scan can report. */
public enum BarcodeFormat {
    AZTEC, CODABAR, CODE_39, CODE_93, CODE_128, DATA_MATRIX, EAN_8, EAN_13, ITF, MAXICODE, PDF_417,
    QR_CODE, RSS_14, RSS_EXPANDED, UPC_A, UPC_E, UPC_EAN_EXTENSION
}
