/*
 * Lets the user draw a polyline by touch and reports its vertices. Each ACTION_DOWN appends a
 * vertex and the following moves drag the newest one, except that the first move of all adds the
 * second vertex; onDraw joins consecutive vertices with straight lines. Other touch actions pass
 * the lift point to ogcListener.onUp once two vertices exist. lastStep undoes the last vertex, and
 * save hands pointList with type to screenLocationImp 100 ms later. drawAL draws an arrowhead on
 * myCanvas, which onDraw sets, and appends its three points to the same list.
 */
package com.cn.talrovo.chinafree.ui.plotting;

import android.content.Context;
import android.graphics.Canvas;
import android.graphics.Color;
import android.graphics.Paint;
import android.graphics.PointF;
import android.util.AttributeSet;
import android.view.MotionEvent;
import android.view.View;

import com.cn.talrovo.chinafree.entity.DrawEntity;
import com.cn.talrovo.chinafree.listener.ScreenLocationImp;

import java.util.ArrayList;
import java.util.List;

public class FoldLine extends View {
    private Context mContext;
    private Canvas myCanvas = null;
    private String paintColor = "#5fFF0000";//#5fFF0000
    private Paint myPaint = new Paint();
    private String TAG = "SingleArrow";
    private MotionEvent mCurrentDownEvent;
    private MotionEvent mPreviousUpEvent;
//    将每个 pointf 点存入List中
    private List<PointF> pointList = new ArrayList<>();
    private List<PointF> mPointLag = new ArrayList<>();
    private ScreenLocationImp screenLocationImp;
    private int clicknum = 0;
    private OnGestureChangeListener ogcListener;
    private final int DOUBLE_TAP_TIMEOUT = 200;
    /**
     * Sent with the points in save; it is 41 unless the three-argument constructor supplies
     * another value.
     */
    private int type = 41;

    /**
     * This constructor does not keep screenLocationImp; the two constructors that take one store
     * it after chaining here.
     */
    public FoldLine(Context context, AttributeSet attrs, int defStyleAttr, ScreenLocationImp screenLocationImp) {
        super(context, attrs, defStyleAttr);
        setPaintDefaultStyle();
    }

    public FoldLine(Context context) {
        this(context, null, null);
        mContext = context;
    }

    public FoldLine(Context context, ScreenLocationImp screenLocationImp) {
        this(context, null, screenLocationImp);
        mContext = context;
        this.screenLocationImp = screenLocationImp;
    }

    public FoldLine(Context context, ScreenLocationImp screenLocationImp, int mType) {
        this(context, null, screenLocationImp);
        mContext = context;
        this.screenLocationImp = screenLocationImp;
        this.type = mType;
    }

    public FoldLine(Context context, AttributeSet attrs, ScreenLocationImp screenLocationImp) {
        this(context, attrs, 0, screenLocationImp);
    }

    public void setPaintDefaultStyle() {
        myPaint.setAntiAlias(true); //设置画笔的锯齿效果
        myPaint.setColor(Color.parseColor(paintColor));  //设置画笔颜色
        myPaint.setStyle(Paint.Style.FILL); //设置填充样式
        myPaint.setStrokeWidth(10);//设置画笔宽度
    }

    //    循环画线
    @Override
    protected void onDraw(Canvas canvas) {
        super.onDraw(canvas);
        myCanvas = canvas;
        // Fewer than two points draws nothing; n points give n−1 segments, each from point i−1 to
        // point i.
        if (pointList != null && pointList.size() >= 2) {
            for (int i = 0; i < pointList.size(); i++) {
                if (i != 0)
                    myCanvas.drawLine(pointList.get(i).x, pointList.get(i).y, pointList.get(i - 1).x, pointList.get(i - 1).y, myPaint);
            }
        }

    }

    //画箭头
    public void drawAL(float sx, float sy, float ex, float ey) {
        // L/H is 7/10, so awrad is always atan(0.7) ≈ 0.611 rad, while the barb length is a fixed
        // 6 dp that does not scale with sceenC.
        double sceenC = Math.sqrt(Math.abs((int) (ex - sx)) * Math.abs((int) (ex - sx)) + Math.abs((int) (ey - sy)) * Math.abs((int) (ey - sy)));
        double H = sceenC / 7;
        double L = sceenC / 10;
        // 箭头夹角
        double awrad = Math.atan(L / H);
        double arraow_len = dp2px(6);
        // Each barb end is end minus the shaft vector rotated by ±awrad and rescaled to
        // arraow_len; e.g. shaft (100, 0) with an 18 px barb gives (ex−14.7, ey−10.3) and
        // (ex−14.7, ey+10.3).
        double[] arrXY_1 = rotateVec(ex - sx, ey - sy, awrad, true, arraow_len);
        double[] arrXY_2 = rotateVec(ex - sx, ey - sy, -awrad, true, arraow_len);

        // p1
        double x_3 = ex - arrXY_1[0];
        double y_3 = ey - arrXY_1[1];
        // p2
        double x_4 = ex - arrXY_2[0];
        double y_4 = ey - arrXY_2[1];

        Double X3 = new Double(x_3);
        Double Y3 = new Double(y_3);
        Double X4 = new Double(x_4);
        Double Y4 = new Double(y_4);

        // 画线
        myCanvas.drawLine(sx, sy, ex, ey, myPaint);
        myCanvas.drawLine(X3.intValue(), Y3.intValue(), ex, ey, myPaint);
        myCanvas.drawLine(X4.intValue(), Y4.intValue(), ex, ey, myPaint);
        // Appended in the order p1, tip, p2, so the next onDraw joins them to the previous last
        // vertex and to each other as ordinary polyline segments.
        pointList.add(new PointF(X3.intValue(), Y3.intValue()));
        pointList.add(new PointF(ex, ey));
        pointList.add(new PointF(X4.intValue(), Y4.intValue()));
    }


    /**
     * 计算
     */
    public double[] rotateVec(float px, float py, double ang, boolean isChLen, double newLen) {
        double mathstr[] = new double[2];
        // 矢量旋转函数，参数含义分别是x分量、y分量、旋转角、是否改变长度、新长度
        double vx = px * Math.cos(ang) - py * Math.sin(ang);
        double vy = px * Math.sin(ang) + py * Math.cos(ang);
        if (isChLen) {
            // Rescales to newLen by dividing by the rotated length d, which equals the input
            // length; (0, 10) with newLen 6 becomes (0, 6), and a zero input vector makes d 0 and
            // the results NaN.
            double d = Math.sqrt(vx * vx + vy * vy);
            vx = vx / d * newLen;
            vy = vy / d * newLen;
            mathstr[0] = vx;
            mathstr[1] = vy;
        }
        return mathstr;
    }

    @Override
    public boolean onTouchEvent(MotionEvent event) {
        switch (event.getAction()) {
            case MotionEvent.ACTION_DOWN:
                // Every press starts a new vertex at the press point.
                pointList.add(new PointF(event.getX(), event.getY()));
                if (ogcListener != null) {
                    ogcListener.onDown();
                }
                invalidate();
                break;
            case MotionEvent.ACTION_MOVE:
                // Only the first gesture's first move adds a vertex; every other move drags the
                // last vertex, which is the one this gesture's ACTION_DOWN added.
                if (pointList.size() < 2) {
                    pointList.add(new PointF(event.getX(), event.getY()));
                } else {
                    updateLastPoint(event.getX(), event.getY());
                }
                invalidate();
                break;
            default:
                // default catches ACTION_UP, ACTION_CANCEL and any other action; the listener is
                // told only once a segment exists.
                if (ogcListener != null && pointList.size() >= 2) {
                    ogcListener.onUp(new PointF(event.getX(), event.getY()));
                }
                break;

        }
        return true;//onTouchEvent返回true时才能响应move事件
    }

    private boolean isConsideredDoubleTap(MotionEvent mCurrentDownEvent, MotionEvent mPreviousUpEvent,
                                          MotionEvent secondDown) {
        if (secondDown.getEventTime() - mPreviousUpEvent.getEventTime() > DOUBLE_TAP_TIMEOUT) {
            return false;
        }

        int deltaX = (int) mPreviousUpEvent.getX() - (int) secondDown.getX();
        int deltaY = (int) mPreviousUpEvent.getY() - (int) secondDown.getY();
        return (deltaX * deltaX + deltaY * deltaY < 10000);
    }

    private void updateLastPoint(float x, float y) {
        if (pointList.size() == 0) {
            PointF pf = new PointF(x, y);
            pointList.add(pf);
        } else {
            // Moves the existing PointF in place rather than replacing it, so any holder of
            // pointList, such as a DrawEntity from save, sees the change.
            PointF pf = pointList.get(pointList.size() - 1);
            pf.x = x;
            pf.y = y;
        }
    }


    /**
     * Both branches post the same callback. The list is passed by reference, so later touches
     * change what the receiver sees. With a null screenLocationImp, as from FoldLine(Context),
     * nothing is posted.
     */
    public void save() {
        if (screenLocationImp == null) return;
        if (pointList.size() < 2) {
            postDelayed(() -> screenLocationImp.getScreenLocation(new DrawEntity(pointList, type)), 100);
            return;
        }
        postDelayed(() -> screenLocationImp.getScreenLocation(new DrawEntity(pointList, type)), 100);

    }

    /**
     * With 4 vertices, it drops the 4th and reports the 3rd to onUp; with 2 or fewer, it clears
     * everything and calls onDown.
     */
    public void lastStep() {
        if (pointList.size() > 2) {
            pointList.remove(pointList.size() - 1);
            if (ogcListener != null && pointList.size() >= 2) {
                PointF prePoint = pointList.get(pointList.size() - 1);
                ogcListener.onUp(new PointF(prePoint.x, prePoint.y));
            }
        } else {
            pointList.clear();
            ogcListener.onDown();
        }
        // postInvalidate queues the redraw and, unlike invalidate, may be called off the UI
        // thread.
        postInvalidate();
    }

    public void setOgcListener(OnGestureChangeListener ogcListener) {
        this.ogcListener = ogcListener;
    }

    private int dp2px(int size) {
        // Converts dp to px and truncates, e.g. density 2.75 × 6 = 16.5 gives 16.
        float density = getResources().getDisplayMetrics().density;
        return (int) (density * size);
    }
}
