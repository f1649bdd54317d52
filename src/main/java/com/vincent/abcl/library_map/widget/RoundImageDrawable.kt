/*
 * Draws a bitmap as a circle or a rounded rectangle by filling that shape with a paint whose
 * shader is the bitmap. The constructor may rescale the bitmap in circle mode and fixes the square
 * side used for the circle. A rounded-rectangle draw needs setBounds to run first, because
 * setBounds creates the rectangle that draw reads.
 */
package com.vincent.abcl.library_map.widget

import android.graphics.Bitmap
import android.graphics.BitmapShader
import android.graphics.Canvas
import android.graphics.ColorFilter
import android.graphics.Matrix
import android.graphics.Paint
import android.graphics.PixelFormat
import android.graphics.RectF
import android.graphics.Shader
import android.graphics.drawable.Drawable

class RoundImageDrawable(bitmap: Bitmap, private val isCircle: Boolean = true, private val radius: Float = -1f) :
    Drawable() {

    private val mPaint: Paint = Paint()
    private var bitmap: Bitmap = bitmap
    private var mWidth: Int = 0       // 显示图像的宽
    private lateinit var rectF: RectF // 用于圆角

    init {
        if (isCircle) {
            if (radius != -1f) {
                val matrix = Matrix()
                // Scales each axis so the bitmap becomes radius by radius pixels, e.g. 200x100
                // with radius 50 gives 0.25 and 0.5, a 50x50 result.
                val scaleWidth = radius / this.bitmap.width
                val scaleHeight = radius / this.bitmap.height
                matrix.postScale(scaleWidth, scaleHeight)
                this.bitmap = Bitmap.createBitmap(this.bitmap, 0, 0, this.bitmap.width, this.bitmap.height, matrix, true)
            }
        }
        // The shader has no matrix, so the image is painted at the canvas origin at its pixel
        // size, and CLAMP repeats edge pixels past it.
        val bitmapShader = BitmapShader(this.bitmap, Shader.TileMode.CLAMP, Shader.TileMode.CLAMP)
        mPaint.isAntiAlias = true
        mPaint.shader = bitmapShader
        mWidth = Math.min(this.bitmap.width, this.bitmap.height)
    }

    override fun draw(canvas: Canvas) {
        if (isCircle) {
            // The circle sits in the top-left square of side mWidth, whatever the bounds are.
            canvas.drawCircle(mWidth / 2f, mWidth / 2f, mWidth / 2f, mPaint)
        } else {
            canvas.drawRoundRect(rectF, radius, radius, mPaint)
        }
    }

    override fun setAlpha(alpha: Int) {
        mPaint.alpha = alpha
    }

    override fun getOpacity(): Int {
        return PixelFormat.TRANSLUCENT
    }

    override fun setColorFilter(colorFilter: ColorFilter?) {
        mPaint.colorFilter = colorFilter
    }

    override fun setBounds(left: Int, top: Int, right: Int, bottom: Int) {
        super.setBounds(left, top, right, bottom)
        // In rounded-rectangle mode, calling draw before any setBounds call throws, because rectF
        // is lateinit.
        rectF = RectF(left.toFloat(), top.toFloat(), right.toFloat(), bottom.toFloat())
    }

    /**
     * 源码中内置的getIntrinsicWidth()方法返回的是-1
     * 使Drawable能根据它绑定的View宽、高自适应
     *
     * 返回原始宽度
     */
    override fun getIntrinsicWidth(): Int {
        return if (!isCircle) {
            bitmap.width
        } else {
            mWidth
        }
    }

    /**
     * 返回原始高度
     */
    override fun getIntrinsicHeight(): Int {
        return if (!isCircle) {
            bitmap.height
        } else {
            mWidth
        }
    }

}
