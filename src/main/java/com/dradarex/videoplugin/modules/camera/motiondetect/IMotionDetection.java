package com.dradarex.videoplugin.modules.camera.motiondetect;

/** Compares camera preview frames and tells whether something moved. */
public interface IMotionDetection {

    /** @return true when the frame (YUV420SP) differs enough from the previous one */
    boolean detect(byte[] data, int width, int height);

    /** @return the previous frame kept for comparison, or null */
    byte[] getPrevious();
}
