package com.dradarex.videoplugin.modules.camera.motiondetect;

import android.graphics.Bitmap;

/** Converts camera preview frames to bitmaps. */
public final class ImageConverter {

    private ImageConverter() {
    }

    /** YUV420SP (NV21) frame to an ARGB_8888 bitmap; null for a frame too short for its size. */
    public static Bitmap yuv420SP2RGBABitmap(byte[] yuv, int width, int height) {
        int frameSize = width * height;
        if (yuv == null || width <= 0 || height <= 0 || yuv.length < frameSize * 3 / 2) {
            return null;
        }
        int[] argb = new int[frameSize];
        for (int j = 0, yp = 0; j < height; j++) {
            int uvp = frameSize + (j >> 1) * width;
            int u = 0;
            int v = 0;
            for (int i = 0; i < width; i++, yp++) {
                int y = Math.max((0xff & yuv[yp]) - 16, 0);
                if ((i & 1) == 0) {
                    v = (0xff & yuv[uvp++]) - 128;
                    u = (0xff & yuv[uvp++]) - 128;
                }
                int y1192 = 1192 * y;
                int r = clamp(y1192 + 1634 * v);
                int g = clamp(y1192 - 833 * v - 400 * u);
                int b = clamp(y1192 + 2066 * u);
                argb[yp] = 0xff000000 | ((r << 6) & 0xff0000) | ((g >> 2) & 0xff00) | ((b >> 10) & 0xff);
            }
        }
        return Bitmap.createBitmap(argb, width, height, Bitmap.Config.ARGB_8888);
    }

    private static int clamp(int value) {
        return value < 0 ? 0 : Math.min(value, 262143);
    }
}
