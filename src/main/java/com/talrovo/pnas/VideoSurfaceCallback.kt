package com.talrovo.pnas

import android.util.Log
import android.view.Surface
import android.view.SurfaceHolder

/**
 * Hands a call window's video surface to the PNAS video stream: flag 1 is the remote picture,
 * 0 the local camera preview. The current surfaces are kept in [surfaces] by flag.
 */
class VideoSurfaceCallback(private val flag: Int) : SurfaceHolder.Callback {

    companion object {
        val surfaces = HashMap<Int, Surface>()
    }

    override fun surfaceCreated(holder: SurfaceHolder) {
        surfaces[flag] = holder.surface
        Log.d("VideoSurfaceCallback", "surface $flag created")
    }

    override fun surfaceChanged(holder: SurfaceHolder, format: Int, width: Int, height: Int) {
        surfaces[flag] = holder.surface
    }

    override fun surfaceDestroyed(holder: SurfaceHolder) {
        surfaces.remove(flag)
    }
}
