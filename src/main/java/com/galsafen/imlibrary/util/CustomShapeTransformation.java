/*
 * A Glide BitmapTransformation that cuts an image to the outline of a drawable resource. It sizes
 * the output to the drawable's aspect ratio and paints the drawable as a mask. It then draws the
 * source over the mask with SRC_IN, so only pixels inside the shape remain.
 */
package com.galsafen.imlibrary.util;

import android.content.Context;
import android.graphics.Bitmap;
import android.graphics.Canvas;
import android.graphics.Paint;
import android.graphics.PorterDuff;
import android.graphics.PorterDuffXfermode;
import android.graphics.drawable.Drawable;

import androidx.core.content.ContextCompat;

import com.bumptech.glide.load.engine.bitmap_recycle.BitmapPool;
import com.bumptech.glide.load.resource.bitmap.BitmapTransformation;

import java.security.MessageDigest;

/**
 * 按形状裁剪
 */
public class CustomShapeTransformation extends BitmapTransformation {

    private Context mContext;
    private int mShapeRes;
    /**
     * Shared by all instances; each constructor sets the same SRC_IN mode on it.
     */
    private static Paint mPaint = new Paint();

    public CustomShapeTransformation(Context context, int shapeRes) {
        mContext = context;
        mShapeRes = shapeRes;
        mPaint.setXfermode(new PorterDuffXfermode(PorterDuff.Mode.SRC_IN));
    }

    @Override
    public Bitmap transform(BitmapPool pool, Bitmap toTransform, int outWidth, int outHeight) {
        Drawable shape = ContextCompat.getDrawable(mContext, mShapeRes);
        float shapeWidth = shape.getMinimumWidth();
        float shapeHeight = shape.getMinimumHeight();
        int width = toTransform.getWidth();
        int height = toTransform.getHeight();
        // Keeps the shorter side and derives the other from the shape's ratio. Example: a 100×50
        // shape and a 400×300 image give width 300 × 2 = 600 and height 300. The same shape with a
        // 300×400 image gives height 300 × 0.5 = 150.
        if (width > height) {
            width = (int) (height * (shapeWidth / shapeHeight));
        } else {
            height = (int) (width * (shapeHeight / shapeWidth));
        }
        Bitmap toReuse = pool.get(width, height, toTransform.getConfig() != null ? toTransform.getConfig() : Bitmap.Config.ARGB_8888);
        Bitmap bitmap = pool.get(width, height, Bitmap.Config.ARGB_8888);

        // if the bitmap we get is null create a new one
        if (bitmap == null) {
            bitmap = Bitmap.createBitmap(width, height, Bitmap.Config.ARGB_8888);
        }
        Canvas canvas = new Canvas(bitmap);
        // The shape drawable is drawn first, then pixels from toTransform are drawn inside it.
        shape.setBounds(0, 0, width, height);
        shape.draw(canvas);
        // The source is drawn unscaled at the origin, so any part outside width×height is cut off.
        canvas.drawBitmap(toTransform, 0, 0, mPaint);
        return bitmap;
    }

    @Override
    public void updateDiskCacheKey(MessageDigest messageDigest) {

    }
}
