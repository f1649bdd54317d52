/*
 * Draws one translucent red arrow between two points and lets the user place it, then drag either
 * end. In the first gesture, the press sets start and each move sets end; later gestures move
 * start or end when the press lands within 30 px of it. Every redraw runs drawAL, which builds the
 * arrow path and refills mPointLag with its outline. On ACTION_UP, a callback posted 100 ms later
 * hides the handle dots and hands a copy of mPointLag, tagged 42, to screenLocationImp. start and
 * end are shared by reference with mMovePointsList and mPointLag, so moving them moves those
 * entries too.
 */
package com.cn.talrovo.chinafree.ui.plotting;

import android.content.Context;
import android.graphics.Canvas;
import android.graphics.Color;
import android.graphics.Paint;
import android.graphics.Path;
import android.graphics.PointF;
import android.graphics.PorterDuff;
import android.graphics.PorterDuffXfermode;
import android.util.AttributeSet;
import android.util.Log;
import android.view.MotionEvent;
import android.view.View;

import com.cn.talrovo.chinafree.entity.DrawEntity;
import com.cn.talrovo.chinafree.listener.ScreenLocationImp;
import com.cn.talrovo.chinafree.utils.DrawUtils;

import java.util.ArrayList;
import java.util.List;

public class DirectionTuji extends View {
    private Canvas myCanvas = null;
    /**
     * An #AARRGGBB string, so the arrow is red with partial alpha; drawAL applies it again each
     * time because the handle dots switch the paint to gray.
     */
    private String paintColor = "#5fFF0000";//#5fFF0000
    private Paint myPaint = new Paint();
    private float currentX = 0;
    private float currentY = 0;
    private PointF current;
    private PointF start;
    private PointF end;
    private Context mContext;
    /**
     * True until the first ACTION_UP. While true, a press sets start and moves set end; afterwards
     * a press only picks a handle to drag.
     */
    boolean isFirst = true;
    private String TAG = "SingleArrow";
    /**
     * Points drawn as gray handle dots; it holds the start and end objects themselves, not copies,
     * so dragged handles follow without the list being rebuilt.
     */
    private List<PointF> mMovePointsList = new ArrayList<>();
    /**
     * moveStart and moveEnd record which handle the current gesture grabbed; ACTION_UP resets
     * whichever was set.
     */
    private boolean moveStart = false;
    private boolean moveEnd = false;
    private ScreenLocationImp screenLocationImp;
    /**
     * Turned off by the delayed ACTION_UP callback; after that no dots are drawn and ACTION_DOWN
     * returns false, so the view stops receiving gestures.
     */
    private boolean isShowControl = true;
    /**
     * Outline points of the drawn arrow, filled by drawAL and sent to screenLocationImp.
     */
    private List<PointF> mPointLag = new ArrayList<>();

    /**
     * Only this constructor stores screenLocationImp; the others pass theirs through here, and
     * DirectionTuji(Context) passes null, so that view reports no outline.
     */
    public DirectionTuji(Context context, AttributeSet attrs, int defStyleAttr, ScreenLocationImp screenLocationImp) {
        super(context, attrs, defStyleAttr);
        this.screenLocationImp = screenLocationImp;
        setPaintDefaultStyle();
    }

    public DirectionTuji(Context context) {
        this(context, null, null);
        mContext = context;
    }

    public DirectionTuji(Context context, ScreenLocationImp screenLocationImp) {
        this(context, null, screenLocationImp);
        mContext = context;
    }

    public DirectionTuji(Context context, AttributeSet attrs, ScreenLocationImp screenLocationImp) {
        this(context, attrs, 0, screenLocationImp);
    }

    /**
     * Besides styling the paint, it resets start and end to (0,0), so it must run before the first
     * onDraw reads them.
     */
    public void setPaintDefaultStyle() {
        myPaint.setAntiAlias(true); //设置画笔的锯齿效果
        myPaint.setColor(Color.parseColor(paintColor));  //设置画笔颜色
        myPaint.setStyle(Paint.Style.FILL); //设置填充样式
        myPaint.setStrokeWidth(3);//设置画笔宽度
        start = new PointF(0, 0);
        end = new PointF(0, 0);
    }

    //OnDraw
    @Override
    protected void onDraw(Canvas canvas) {
        super.onDraw(canvas);
        myCanvas = canvas;
        drawAL(start.x, start.y, end.x, end.y);
    }

    //画箭头
    public void drawAL(float sx, float sy, float ex, float ey) {
        // 计算箭头高度，大于方向箭头高度 |_|_L
        // s代表斜边长度（this）被箭头（L）等份为6份
        double sceenC = Math.sqrt(Math.abs((int) (ex - sx)) * Math.abs((int) (ex - sx)) + Math.abs((int) (ey - sy)) * Math.abs((int) (ey - sy)));
        // sceenC truncates each difference to int before squaring, e.g. deltas 30.7 and 40.2
        // become 30 and 40, so sceenC is 50, H is about 8.33 and L about 5.56.
        double H = sceenC / 6;
        double L = sceenC / 9;
        double H_tail = sceenC;
        double L_tail = sceenC / 9;

        // Because L/H is always 6/9, awrad is a fixed atan(2/3) ≈ 0.588 rad and only the length
        // scales: arraow_len ≈ 0.2 × sceenC, about 10.02 for 50.
        double awrad = Math.atan(L / H);
        double arraow_len = Math.sqrt(L * L + H * H);
        // The tail angle is a fixed atan(1/9) ≈ 0.111 rad, with length about 1.006 × sceenC, about
        // 50.31 for 50.
        double awrad_tail = Math.atan(L_tail / H_tail);
        double arraow_len_tail = Math.sqrt(L_tail * L_tail + H_tail * H_tail);

        double[] arrXY_1 = DrawUtils.rotateVec(ex - sx, ey - sy, awrad, true, arraow_len);
        double[] arrXY_2 = DrawUtils.rotateVec(ex - sx, ey - sy, -awrad, true, arraow_len);
        // Points 5 and 6 use 3/5 of awrad (≈ 0.353 rad) and length H divided by that angle's
        // cosine, the length whose projection at that angle equals H; for sceenC 50 that is about
        // 8.88.
        double[] arrXY_3 = DrawUtils.rotateVec(ex - sx, ey - sy, (awrad) / 5 * 3, true, H / Math.cos((awrad) / 5 * 3));
        double[] arrXY_4 = DrawUtils.rotateVec(ex - sx, ey - sy, -(awrad) / 5 * 3, true, H / Math.cos((awrad) / 5 * 3));
        double[] arrXY_1_tail = DrawUtils.rotateVec(ex - sx, ey - sy, awrad_tail, true, arraow_len_tail);
        double[] arrXY_2_tail = DrawUtils.rotateVec(ex - sx, ey - sy, -awrad_tail, true, arraow_len_tail);
        //中点3

        double x_3 = ex - arrXY_1[0];
        // Every outline point is placed by subtracting its vector from end, so points 3 to 6 and
        // both tail points are positioned relative to the tip.
        double y_3 = ey - arrXY_1[1];
        //中点4
        double x_4 = ex - arrXY_2[0];
        double y_4 = ey - arrXY_2[1];

        //其次点5
        double x_5 = ex - arrXY_3[0];
        double y_5 = ey - arrXY_3[1];
        //其次点6
        double x_6 = ex - arrXY_4[0];
        double y_6 = ey - arrXY_4[1];

        double x_3_tail = ex - arrXY_1_tail[0];
        double y_3_tail = ey - arrXY_1_tail[1];
        //中点4
        double x_4_tail = ex - arrXY_2_tail[0];
        double y_4_tail = ey - arrXY_2_tail[1];

        Double X3_tail = new Double(x_3_tail);
        // Double.intValue truncates toward zero, so the path lies on whole pixels; e.g. 12.9
        // becomes 12 and -3.7 becomes -3.
        int x3_tail = X3_tail.intValue();
        Double Y3_tail = new Double(y_3_tail);
        int y3_tail = Y3_tail.intValue();
        Double X4_tail = new Double(x_4_tail);
        int x4_tail = X4_tail.intValue();
        Double Y4_tail = new Double(y_4_tail);
        int y4_tail = Y4_tail.intValue();

        Double X3 = new Double(x_3);
        int x3 = X3.intValue();
        Double Y3 = new Double(y_3);
        int y3 = Y3.intValue();
        Double X4 = new Double(x_4);
        int x4 = X4.intValue();
        Double Y4 = new Double(y_4);
        int y4 = Y4.intValue();


        Double X5 = new Double(x_5);
        int x5 = X5.intValue();
        Double Y5 = new Double(y_5);
        int y5 = Y5.intValue();
        Double X6 = new Double(x_6);
        int x6 = X6.intValue();
        Double Y6 = new Double(y_6);
        int y6 = Y6.intValue();

        // Set here because the handle-dot code below leaves the paint gray with width 20.
        myPaint.setColor(Color.parseColor(paintColor));
        myPaint.setStyle(Paint.Style.FILL);
        myPaint.setStrokeWidth(3);
        Path triangle = new Path();
        // The head contour end→3→5→6→4 is left open; with FILL style it is still filled as if
        // closed.
        triangle.moveTo(ex, ey);
        triangle.lineTo(x3, y3);

        triangle.lineTo(x5, y5);
        triangle.lineTo(x6, y6);
        triangle.lineTo(x4, y4);
        // moveTo starts a second contour for the shaft: from tail point 3 to tail point 4, then to
        // the head's inner points, ended by close().
        triangle.moveTo(x3_tail, y3_tail);
        triangle.lineTo(x4_tail, y4_tail);

        // mPointLag is rebuilt on every draw, so it always holds a single copy of the outline.
        mPointLag.clear();
        mPointLag.add(new PointF(x3_tail, y3_tail));
        mPointLag.add(new PointF(x4_tail, y4_tail));
        // Skipped when tail point 3 shares an x or a y with point 5; the shaft contour is then
        // only the edge tail3–tail4, and mPointLag keeps only those two points.
        if (Math.abs(x3_tail - x5) > 0 && Math.abs(y3_tail - y5) > 0) {
            // The isHaveIntersection result for segment 5–6 against tail3–tail4 decides whether
            // tail4 links to 6 then 5, or to 5 then 6. mPointLag gets the matching order: one
            // inner point, then the head ring 4, end, 3, and the other inner point last.
            if (DrawUtils.isHaveIntersection(x5, y5, x6, y6, new PointF(x3_tail, y3_tail), new PointF(x4_tail, y4_tail))) {
                triangle.lineTo(x6, y6);
                triangle.lineTo(x5, y5);
                mPointLag.add(new PointF(x6, y6));
                mPointLag.add(new PointF(x4, y4));
                // end is added itself, not copied, so this entry follows any later drag until the
                // list is cleared.
                mPointLag.add(end);
                mPointLag.add(new PointF(x3, y3));
                mPointLag.add(new PointF(x5, y5));
            } else {
                triangle.lineTo(x5, y5);
                triangle.lineTo(x6, y6);
                mPointLag.add(new PointF(x5, y5));
                mPointLag.add(new PointF(x4, y4));
                mPointLag.add(end);
                mPointLag.add( new PointF(x3, y3));
                mPointLag.add(new PointF(x6, y6));
            }

        }
        triangle.close();
        myCanvas.drawPath(triangle, myPaint);
        //示意点
        myPaint.setColor(Color.GRAY);  //设置画笔颜色
        myPaint.setStrokeWidth(20);
        if(isShowControl){
            if (mMovePointsList != null && mMovePointsList.size() > 0) {
                for (int i = 0; i < mMovePointsList.size(); i++) {
                    myCanvas.drawPoint(mMovePointsList.get(i).x, mMovePointsList.get(i).y, myPaint);
                    Log.e(TAG, "drawAL:mMovePointsList =  " + mMovePointsList.size());
                }
            }
        }

    }

    @Override
    public boolean onTouchEvent(MotionEvent event) {
        // ACTION_DOWN turns this false once isShowControl is off, so the rest of that gesture is
        // not delivered to the view.
        boolean isSelect = true;//onTouchEvent返回true时才能响应move事件
        switch (event.getAction()) {
            case MotionEvent.ACTION_DOWN:
                if(!isShowControl)  isSelect = false;
                if (isFirst) {
                    start.x = event.getX();
                    start.y = event.getY();
                    mMovePointsList.add(start);
                } else {
                    // Hit test uses a 60 × 60 px box centred on the handle, with strict bounds;
                    // start is tested first, so where the boxes overlap, start wins.
                    if (start.x - 30.0F < event.getX() && event.getX() < start.x + 30.0F && start.y - 30.0F < event.getY() && event.getY() < start.y + 30.0F) {
                        moveStart = true;
                    } else {
                        if (end.x - 30.0F < event.getX() && event.getX() < end.x + 30.0F && end.y - 30.0F < event.getY() && event.getY() < end.y + 30.0F) {
                            moveEnd = true;
                        } else {
                            // A press on neither handle only records its position for the check at
                            // ACTION_UP.
                            currentX = event.getX();
                            currentY = event.getY();
                        }
                    }
                }
                break;
            case MotionEvent.ACTION_MOVE:
                if (moveStart) {
                    start.x = event.getX();
                    start.y = event.getY();
                } else {
                    if (moveEnd) {
                        end.x = event.getX();
                        end.y = event.getY();
                    } else {
                        // Away from the handles, moves stretch end only during the first gesture;
                        // later they change nothing.
                        if (isFirst) {
                            end.x = event.getX();
                            end.y = event.getY();
                        }

                    }
                }
                invalidate();
                break;
            case MotionEvent.ACTION_UP:
                isFirst = false;
                // This only logs when the release is within 5 px of currentX/currentY; everything
                // below runs either way.
                if ((event.getY() - currentY) < 5 && (event.getX() - currentX) < 5) {
                    Log.e(TAG, "onTouchEvent: 已取消编辑已取消编辑已取消编辑已取消编辑--");
                }

                // Runs after 100 ms. It hides the handles and sends a copy of mPointLag as it
                // stands at that moment, i.e. what the last onDraw put there; the invalidate
                // inside only queues a redraw.
                postDelayed(() -> {
                    isShowControl = false;
                    invalidate();
                    if (screenLocationImp != null)
                        screenLocationImp.getScreenLocation(new DrawEntity(new ArrayList<>(mPointLag), 42));
                    }
                    ,100);

                // Rebuilds the handle list; after a drag it again holds start and end.
                if (mMovePointsList != null) mMovePointsList.clear();
                if (moveStart) {
                    start.x = event.getX();
                    start.y = event.getY();
                    mMovePointsList.add(start);
                    mMovePointsList.add(end);
                    moveStart = false;
                } else {
                    if (moveEnd) {
                        end.x = event.getX();
                        end.y = event.getY();
                        mMovePointsList.add(start);
                        mMovePointsList.add(end);
                        moveEnd = false;
                    } else {
                        // With no handle grabbed, the release point becomes a new dot beside
                        // start; in the first gesture that is where end was last moved, but as a
                        // separate object.
                        PointF movePoint = new PointF(0, 0);
                        movePoint.x = event.getX();
                        movePoint.y = event.getY();
                        mMovePointsList.add(movePoint);
                        mMovePointsList.add(start);
                    }
                }
                // Emptied here and refilled by the onDraw that invalidate queues.
                mPointLag.clear();
                invalidate();
                break;

        }
        return isSelect;
    }



    //绘制前清除画布
    private void clearCanvas(Canvas canvas) {
        Paint paint = new Paint();
        paint.setAntiAlias(true);
        paint.setStyle(Paint.Style.STROKE);
        paint.setXfermode(new PorterDuffXfermode(PorterDuff.Mode.CLEAR));    //这里为clear
        canvas.drawPaint(paint);
    }

}
