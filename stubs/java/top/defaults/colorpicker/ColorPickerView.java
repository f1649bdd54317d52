// Stand-in for ColorPicker (top.defaults.colorpicker), which no registry serves: only the members this app calls.
package top.defaults.colorpicker;

import android.content.Context;
import android.content.res.TypedArray;
import android.graphics.Canvas;
import android.graphics.Color;
import android.graphics.ComposeShader;
import android.graphics.LinearGradient;
import android.graphics.Paint;
import android.graphics.PorterDuff;
import android.graphics.RadialGradient;
import android.graphics.RectF;
import android.graphics.Shader;
import android.graphics.SweepGradient;
import android.util.AttributeSet;
import android.util.TypedValue;
import android.view.MotionEvent;
import android.view.View;

import com.cn.talrovo.chinafree.R;

import java.util.ArrayList;
import java.util.List;

/**
 * A colour wheel (hue around, saturation outwards) with a brightness bar and, when enabled, an alpha bar
 * below it. Touching picks the colour; every change goes to the subscribed observers.
 */
public class ColorPickerView extends View {
    private final List<ColorObserver> observers = new ArrayList<>();
    private final float[] hsv = {0f, 0f, 1f};
    private int alpha = 255;
    private int initialColor = Color.WHITE;
    private boolean enabledAlpha, enabledBrightness = true;
    private final Paint paint = new Paint(Paint.ANTI_ALIAS_FLAG);
    private final Paint marker = new Paint(Paint.ANTI_ALIAS_FLAG);
    private final RectF brightnessBar = new RectF(), alphaBar = new RectF();
    private float cx, cy, radius;
    private int touching; // 1 wheel, 2 brightness, 3 alpha

    public ColorPickerView(Context context) {
        this(context, null);
    }

    public ColorPickerView(Context context, AttributeSet attrs) {
        super(context, attrs);
        if (attrs != null) {
            TypedArray a = context.obtainStyledAttributes(attrs, R.styleable.ColorPickerView);
            enabledAlpha = a.getBoolean(R.styleable.ColorPickerView_enableAlpha, false);
            enabledBrightness = a.getBoolean(R.styleable.ColorPickerView_enableBrightness, true);
            a.recycle();
        }
        marker.setStyle(Paint.Style.STROKE);
        marker.setStrokeWidth(dp(2));
        marker.setColor(Color.DKGRAY);
    }

    private float dp(float v) {
        return TypedValue.applyDimension(TypedValue.COMPLEX_UNIT_DIP, v, getResources().getDisplayMetrics());
    }

    public void setEnabledAlpha(boolean enabled) {
        enabledAlpha = enabled;
        requestLayout();
        invalidate();
    }

    public void setEnabledBrightness(boolean enabled) {
        enabledBrightness = enabled;
        requestLayout();
        invalidate();
    }

    /** Sets the colour the picker starts from (and returns to on reset). */
    public void setInitialColor(int color) {
        initialColor = color;
        setColor(color, false);
    }

    /** Back to the initial colour. */
    public void reset() {
        setColor(initialColor, false);
    }

    public int getColor() {
        return Color.HSVToColor(enabledAlpha ? alpha : 255, hsv);
    }

    public void subscribe(ColorObserver observer) {
        observers.add(observer);
        observer.onColor(getColor(), false, true);
    }

    public void unsubscribe(ColorObserver observer) {
        observers.remove(observer);
    }

    private void setColor(int color, boolean fromUser) {
        Color.colorToHSV(color, hsv);
        alpha = Color.alpha(color);
        notifyColor(fromUser);
    }

    private void notifyColor(boolean fromUser) {
        invalidate();
        int color = getColor();
        for (ColorObserver o : observers) o.onColor(color, fromUser, true);
    }

    @Override
    protected void onMeasure(int widthMeasureSpec, int heightMeasureSpec) {
        int width = MeasureSpec.getSize(widthMeasureSpec);
        if (MeasureSpec.getMode(widthMeasureSpec) == MeasureSpec.UNSPECIFIED) width = (int) dp(240);
        int bars = (enabledBrightness ? 1 : 0) + (enabledAlpha ? 1 : 0);
        int height = width + (int) (bars * dp(36));
        setMeasuredDimension(width, resolveSize(height, heightMeasureSpec));
    }

    @Override
    protected void onSizeChanged(int w, int h, int oldw, int oldh) {
        int bars = (enabledBrightness ? 1 : 0) + (enabledAlpha ? 1 : 0);
        float wheelHeight = h - bars * dp(36);
        radius = Math.max(0f, Math.min(w, wheelHeight) / 2f - dp(8));
        cx = w / 2f;
        cy = wheelHeight / 2f;
        float top = wheelHeight + dp(8);
        brightnessBar.set(dp(16), top, w - dp(16), top + dp(20));
        if (enabledBrightness) top += dp(36);
        alphaBar.set(dp(16), top, w - dp(16), top + dp(20));
    }

    @Override
    protected void onDraw(Canvas canvas) {
        if (radius <= 0) onSizeChanged(getWidth(), getHeight(), 0, 0);
        if (radius <= 0) return;
        int[] hues = new int[7];
        for (int i = 0; i < 7; i++) hues[i] = Color.HSVToColor(new float[]{(i * 60) % 360, 1f, 1f});
        Shader sweep = new SweepGradient(cx, cy, hues, null);
        Shader sat = new RadialGradient(cx, cy, radius, Color.WHITE, 0x00FFFFFF, Shader.TileMode.CLAMP);
        paint.setShader(new ComposeShader(sweep, sat, PorterDuff.Mode.SRC_OVER));
        canvas.drawCircle(cx, cy, radius, paint);
        paint.setShader(null);
        if (hsv[2] < 1f) {
            paint.setColor(Color.argb((int) ((1f - hsv[2]) * 255), 0, 0, 0));
            canvas.drawCircle(cx, cy, radius, paint);
        }
        double angle = Math.toRadians(hsv[0]);
        float mx = cx + (float) Math.cos(angle) * hsv[1] * radius, my = cy + (float) Math.sin(angle) * hsv[1] * radius;
        canvas.drawCircle(mx, my, dp(6), marker);
        if (enabledBrightness) {
            paint.setShader(new LinearGradient(brightnessBar.left, 0, brightnessBar.right, 0, Color.BLACK,
                    Color.HSVToColor(new float[]{hsv[0], hsv[1], 1f}), Shader.TileMode.CLAMP));
            canvas.drawRect(brightnessBar, paint);
            paint.setShader(null);
            float x = brightnessBar.left + hsv[2] * brightnessBar.width();
            canvas.drawLine(x, brightnessBar.top, x, brightnessBar.bottom, marker);
        }
        if (enabledAlpha) {
            int opaque = Color.HSVToColor(hsv);
            paint.setShader(new LinearGradient(alphaBar.left, 0, alphaBar.right, 0, opaque & 0x00FFFFFF, opaque,
                    Shader.TileMode.CLAMP));
            canvas.drawRect(alphaBar, paint);
            paint.setShader(null);
            float x = alphaBar.left + alpha / 255f * alphaBar.width();
            canvas.drawLine(x, alphaBar.top, x, alphaBar.bottom, marker);
        }
    }

    @Override
    public boolean onTouchEvent(MotionEvent event) {
        float x = event.getX(), y = event.getY();
        if (event.getActionMasked() == MotionEvent.ACTION_DOWN) {
            float dx = x - cx, dy = y - cy;
            if (Math.sqrt(dx * dx + dy * dy) <= radius + dp(8)) touching = 1;
            else if (enabledBrightness && y >= brightnessBar.top - dp(8) && y <= brightnessBar.bottom + dp(8)) touching = 2;
            else if (enabledAlpha && y >= alphaBar.top - dp(8) && y <= alphaBar.bottom + dp(8)) touching = 3;
            else touching = 0;
        }
        if (touching == 0) return false;
        if (touching == 1) {
            float dx = x - cx, dy = y - cy;
            hsv[0] = (float) ((Math.toDegrees(Math.atan2(dy, dx)) + 360) % 360);
            hsv[1] = Math.min(1f, (float) Math.sqrt(dx * dx + dy * dy) / radius);
        } else if (touching == 2) {
            hsv[2] = Math.max(0f, Math.min(1f, (x - brightnessBar.left) / brightnessBar.width()));
        } else {
            alpha = (int) (255 * Math.max(0f, Math.min(1f, (x - alphaBar.left) / alphaBar.width())));
        }
        notifyColor(true);
        if (event.getActionMasked() == MotionEvent.ACTION_UP) {
            touching = 0;
            performClick();
        }
        return true;
    }

    @Override
    public boolean performClick() {
        return super.performClick();
    }
}
