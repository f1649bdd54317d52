/*
 * Decides whether a frame shows motion by comparing it with the frame from the previous call. The
 * first frame is only stored, and calcInterval sets the sampling step and the number of changed
 * samples needed to report motion. Every later call compares against the stored frame and then
 * replaces it. The step is kept per instance, but mThreshold is static, so all instances use the
 * value that was set last.
 */
package com.dradarex.videoplugin.modules.camera.motiondetect;

import android.util.Log;

public class MotionDetectionLuma implements IMotionDetection {
	private static final String TAG = "CAM-Motion";
	private static final byte mPixelThreshold = (byte) 20;
	private static int mThreshold = 10000;
	private static int mPreviousWidth = 0;
	private static int mPreviousHeight = 0;
	private static int counter = 0;

	private byte[] mPrevious = null;
	private int interval = 10;

	// Picks the sampling step for the frame size and sets the changed-pixel threshold
	static private int calcInterval(int width, int height){
		int interval;
		int threshold = 1000;
		int step = 1;
		// Example: 640x480 = 307200 pixels gives step 5, threshold (307200/5)/10 = 6144 and
		// interval 307200/61440 = 5. For 320x240 = 76800 pixels, the result is step 10 and
		// threshold 7680/3 = 2560.
		int pixelNumber = height*width;
		if (pixelNumber <= 100000){
			step = 10;
			threshold = (pixelNumber / step) / 3;
		}else if (pixelNumber > 100000 && pixelNumber <= 400000
				|| pixelNumber > 400000 && pixelNumber <= 1000000){
			step = 5;
			threshold = (pixelNumber / step) / 10;
		}else {
			step = 7;
			threshold = (pixelNumber / step) / 10;
		}

		mThreshold = threshold;
		interval = pixelNumber / (pixelNumber / step);
		counter++;

		return interval;
	}

	@Override
	public boolean detect(byte[] data, int width, int height) {
		if (data == null) {
			return false;
		}
		if (mPrevious == null) {
			mPrevious = data;
			mPreviousWidth = width;
			mPreviousHeight = height;
			interval = calcInterval(width, height);
			Log.e(TAG, "previous interval = " + interval + "mthreshold=" + mThreshold);
			return false;
		} else {
			boolean output = isDifferent(data, width, height);
            // The new frame is stored even when the comparison bailed out, so the next call
            // compares against it.
            mPrevious = data;
            mPreviousWidth = width;
            mPreviousHeight = height;
			return output;
		}
	}

	/**
	 * {@inheritDoc}
	 */
	@Override
	public byte[] getPrevious() {
		return (mPrevious != null) ? mPrevious.clone() : null;
	}

	protected boolean isDifferent(byte[] data, int width, int height) {
		if (data == null) {
			return false;
		}
        if (mPrevious == null) {
            return false;
        }
		// A frame whose length or size differs never counts as motion.
		if (data.length != mPrevious.length) {
			return false;
		}
        if (mPreviousWidth != width || mPreviousHeight != height) {
            return false;
        }

		int frameSize = width * height;
        int changedPixels = 0;

        // Only the first width*height bytes are compared, which is the luma plane in a YUV420SP
        // frame. Every interval-th sample is checked, and the loop stops as soon as the count
        // passes mThreshold.
        for (int i = 0; i < frameSize; i+=interval){
            // Masking with 0xff treats the bytes as 0..255 brightness values, and a sample counts
            // as changed when it moves by 20 or more.
            int pixDiff = Math.abs((data[i] & 0xff) - (mPrevious[i] & 0xff));
            if (pixDiff >= mPixelThreshold) {
                changedPixels++;
                if (changedPixels > mThreshold)
                    break;
            }
        }
        if (changedPixels> mThreshold){
            return true;
        }else
		    return false;
	}
}
