/*
 * Draws a filled arrow between two touch-set points on a custom View and lets the user drag either
 * end until a near-stationary tap ends editing. onTouchEvent writes the shared start and end
 * PointF objects and the handle list, then calls invalidate. onDraw passes start and end to
 * drawAL, which rebuilds the outline, stores its vertices in mPointLag and paints gray handle
 * dots. The first gesture places the arrow: down sets start and moves set end. Later gestures drag
 * whichever end lies within 30 pixels of the touch, and the ending tap sends mPointLag to the
 * ScreenLocationImp listener.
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
import android.widget.Toast;

import com.cn.talrovo.chinafree.entity.DrawEntity;
import com.cn.talrovo.chinafree.listener.ScreenLocationImp;
import com.cn.talrovo.chinafree.utils.DrawUtils;

import java.util.ArrayList;
import java.util.List;

public class StraightArrowFine extends View {
    private Context mContext;
    private Canvas myCanvas                   = null;                  //画布
    private String paintColor                 = "#5fFF0000";            //画笔颜色
    private Paint myPaint                     = new Paint();
    private float currentX                    = 0;
    private float currentY                    = 0;
    /**
     * True until the first ACTION_UP; while it is set, ACTION_DOWN places start and ACTION_MOVE
     * drags end, so the first gesture lays down the whole arrow.
     */
    boolean   isFirst = true;

    private String TAG ="SingleArrow";
    /**
     * Outline vertices of the drawn arrow in path order, starting at the two tail corners; the
     * ending tap reports this list.
     */
    private List<PointF> mPointLag = new ArrayList<>();

    private PointF  start;
    private PointF  end;
    /**
     * Points drawn as gray handles; it holds start and end themselves, so moving those objects
     * moves the dots without rebuilding the list.
     */
    private List<PointF> mMovePointsList =new ArrayList<>();
    /**
     * Set on ACTION_DOWN when the touch lands near start (moveEnd: near end) and cleared on
     * ACTION_UP; while set, ACTION_MOVE drags that end.
     */
    private boolean moveStart=false;
    private boolean moveEnd=false;
    /**
     * Once the ending tap clears it, nothing sets it again: handles are no longer drawn and every
     * later ACTION_DOWN returns false.
     */
    private boolean isShowControl=true;
    private ScreenLocationImp screenLocationImp;

    public StraightArrowFine(Context context, AttributeSet attrs, int defStyleAttr, ScreenLocationImp screenLocationImp) {
        super(context, attrs, defStyleAttr);
        this.screenLocationImp=screenLocationImp;
        // Every other constructor chains here, so start and end are non-null before onDraw reads
        // them.
        setPaintDefaultStyle();
    }

    /**
     * mContext is assigned in this constructor and the next two, and the toast on ACTION_UP
     * reads it.
     */
    public StraightArrowFine(Context context) {
        this(context, null, null);
        this.mContext = context;
    }

    public StraightArrowFine(Context context,ScreenLocationImp screenLocationImp) {
        this(context, null,screenLocationImp);
        this.mContext = context;
    }

    public StraightArrowFine(Context context, AttributeSet attrs,ScreenLocationImp screenLocationImp) {
        this(context, attrs, 0,screenLocationImp);
        this.mContext = context;
    }

    public void setPaintDefaultStyle(){
        myPaint.setAntiAlias(true);
        myPaint.setColor(Color.parseColor(paintColor));
        myPaint.setStyle(Paint.Style.FILL);
        myPaint.setStrokeWidth(3);

        start=new PointF(0,0);
        end=new PointF(0,0);
    }


    @Override
    protected void onDraw(Canvas canvas) {

        super.onDraw(canvas);

        // drawAL draws through myCanvas, so the field must be set before the call.
        myCanvas = canvas;

        drawAL(start.x, start.y, end.x, end.y);

    }

    public void drawAL(float sx, float sy, float ex, float ey) {
        // Length of the start-to-end vector, from deltas truncated to int; every size below scales
        // with it.
        double sceenC = Math.sqrt(Math.abs((int) (ex - sx)) * Math.abs((int) (ex - sx)) + Math.abs((int) (ey - sy)) * Math.abs((int) (ey - sy)));
        double H = sceenC / 6;// 箭头高度
        double L = sceenC / 9; // 底边的一半
        double H_tail = sceenC;// 尾部箭头高度
        double L_tail = sceenC / 6; // 底边的一半
        // The angles depend only on ratios: atan(L/H) = atan((1/9)/(1/6)) = atan(2/3), about 33.7
        // degrees, and awrad_tail = atan(1/6), about 9.5 degrees. Example: start (0,0) and end
        // (180,0) give length 180, H 30, L 20, arraow_len about 36.1 and arraow_len_tail about
        // 182.5.
        double awrad = Math.atan(L / H); // 箭头角度
        double arraow_len = Math.sqrt(L * L + H * H); // 箭头的长度
        double awrad_tail = Math.atan(L_tail / H_tail); // 箭头角度
        double arraow_len_tail = Math.sqrt(L_tail * L_tail + H_tail * H_tail); // 箭头的长度

        // Each offset is DrawUtils.rotateVec of the start-to-end vector with a signed angle and a
        // length: ±awrad for head corners 3 and 4, ±awrad/2 at two thirds of that length for inner
        // points 5 and 6, and ±awrad_tail for the tail corners.
        double[] arrXY_1 = DrawUtils.rotateVec(ex - sx, ey - sy, awrad, true, arraow_len);
        double[] arrXY_2 = DrawUtils.rotateVec(ex - sx, ey - sy, -awrad, true, arraow_len);
        double[] arrXY_3 = DrawUtils.rotateVec(ex - sx, ey - sy, awrad / 2, true, arraow_len / 3 * 2);
        double[] arrXY_4 = DrawUtils.rotateVec(ex - sx, ey - sy, -awrad / 2, true, arraow_len / 3 * 2);
        double[] arrXY_1_tail = DrawUtils.rotateVec(ex - sx, ey - sy, awrad_tail, true, arraow_len_tail);
        double[] arrXY_2_tail = DrawUtils.rotateVec(ex - sx, ey - sy, -awrad_tail, true, arraow_len_tail);

        // 箭头各点
        double x_3 = ex - arrXY_1[0];
        // Each vertex is the end point minus its offset.
        double y_3 = ey - arrXY_1[1];
        double x_4 = ex - arrXY_2[0];
        double y_4 = ey - arrXY_2[1];
        double x_5 = ex - arrXY_3[0];
        double y_5 = ey - arrXY_3[1];
        double x_6 = ex - arrXY_4[0];
        double y_6 = ey - arrXY_4[1];

        double x_3_tail = ex - arrXY_1_tail[0];
        double y_3_tail = ey - arrXY_1_tail[1];
        double x_4_tail = ex - arrXY_2_tail[0];
        double y_4_tail = ey - arrXY_2_tail[1];
        // intValue truncates toward zero, so every vertex lands on whole pixels.
        Double X3_tail = new Double(x_3_tail);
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

        // Colour, style and width are reset because the previous call left the paint gray with
        // width 20 for the handle dots.
        myPaint.setColor(Color.parseColor(paintColor));
        myPaint.setStyle(Paint.Style.FILL);
        myPaint.setStrokeWidth(3);
        Path triangle = new Path();
        // First subpath: tip, 3, 5, 6, 4; with FILL style it is filled as though closed.
        triangle.moveTo(ex, ey);
        triangle.lineTo(x3, y3);
        triangle.lineTo(x5, y5);
        triangle.lineTo(x6, y6);
        triangle.lineTo(x4, y4);
        // A second subpath starts at the tail corners. The branch below extends it to the inner
        // head points, and close() joins it back to tail corner 3, forming the shaft.
        triangle.moveTo(x3_tail, y3_tail);
        triangle.lineTo(x4_tail, y4_tail);
        // mPointLag is emptied on every redraw and on ACTION_UP. It therefore holds the points of
        // the latest frame only.
        this.mPointLag.clear();
        this.mPointLag.add(new PointF(x3_tail, y3_tail));
        this.mPointLag.add(new PointF(x4_tail, y4_tail));

        // Runs only when tail corner 3 differs from inner point 5 in both x and y; otherwise the
        // shaft stays the single tail edge and mPointLag keeps only the two tail corners.
        if (Math.abs(x3_tail - x5) > 0 && Math.abs(y3_tail - y5) > 0) {
            // DrawUtils.isHaveIntersection on segment 5-6 and the tail corners decides whether 6
            // or 5 follows the tail edge. mPointLag then records the outline tail3, tail4, around
            // the head and back in the matching order.
            if (DrawUtils.isHaveIntersection(x5, y5, x6, y6, new PointF(x3_tail, y3_tail), new PointF(x4_tail, y4_tail))) {
                triangle.lineTo(x6, y6);
                triangle.lineTo(x5, y5);
                this.mPointLag.add(new PointF(x6, y6));
                this.mPointLag.add(new PointF(x4, y4));
                this.mPointLag.add(new PointF(ex, ey));
                this.mPointLag.add(new PointF(x3, y3));
                this.mPointLag.add(new PointF(x5, y5));
            } else {
                triangle.lineTo(x5, y5);
                triangle.lineTo(x6, y6);
                this.mPointLag.add(new PointF(x5, y5));
                this.mPointLag.add(new PointF(x4, y4));
                this.mPointLag.add(new PointF(ex, ey));
                this.mPointLag.add(new PointF(x3, y3));
                this.mPointLag.add(new PointF(x6, y6));
            }
        }

        triangle.close();
        myCanvas.drawPath(triangle, myPaint);

        //标注点
        myPaint.setColor(Color.GRAY);
        myPaint.setStrokeWidth(20);
        if (isShowControl) {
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
        // Only ACTION_DOWN can make this false; returning false there means the view receives no
        // further events of that gesture.
        boolean touchEven = true;
        switch (event.getAction()) {
            case MotionEvent.ACTION_DOWN:
                if (!isShowControl) {
                    touchEven =false;
                }
                // First gesture: start is set and added to the handle list as the same object, and
                // break skips the handle hit tests.
                if(isFirst){
                    start.x = event.getX();
                    start.y = event.getY();
                    mMovePointsList.add(start);
                    break;
                }else if((start.x-30)<event.getX()&&event.getX()<( start.x+30) &&(start.y-30)<event.getY()&&event.getY()<( start.y+30) ){
                    moveStart=true;
                }else if((end.x-30)<event.getX()&&event.getX()<( end.x+30) &&(end.y-30)<event.getY()&&event.getY()<( end.y+30) ){
                    moveEnd=true;
                }else {
                    currentX = event.getX();
                    currentY = event.getY();
                }
                break;
            case MotionEvent.ACTION_MOVE:
                if(moveStart){
                    start.x = event.getX();
                    start.y = event.getY();
                }else if(moveEnd){
                    end.x = event.getX();
                    end.y = event.getY();
                }else if(isFirst){
                    end.x = event.getX();
                    end.y = event.getY();
                }


                invalidate();
                break;
            case MotionEvent.ACTION_UP:
                isFirst=false;
                // distenceX holds the y movement and distenceY the x movement; the test below
                // treats both alike.
                float distenceX = event.getY() - currentY;
                float distenceY = event.getX() - currentX;
                // Both absolute movement values must be under 5. Editing then ends: the handles are
                // hidden, and the collected points are reported with the code 41.
                if (Math.abs(distenceX) < 5&&Math.abs(distenceY) < 5 ) {
                    Toast.makeText(mContext,"已取消编辑",Toast.LENGTH_SHORT).show();
                    isShowControl=false;
                    if (screenLocationImp != null) {
                        screenLocationImp.getScreenLocation(new DrawEntity(mPointLag,41));
                    }
                    Log.e(TAG, "onTouchEvent: 已取消编辑已取消编辑已取消编辑已取消编辑--" );
                }
                // The handle list is rebuilt on every release: start and end themselves after a
                // handle drag, otherwise a copy of end taken now plus start.
                if (mMovePointsList != null){
                    mMovePointsList.clear();
                }
                if(moveStart){
                    start.x = event.getX();
                    start.y = event.getY();
                    mMovePointsList.add(start);
                    mMovePointsList.add(end);
                    moveStart=false;
                }else if(moveEnd){
                    end.x = event.getX();
                    end.y = event.getY();
                    mMovePointsList.add(start);
                    mMovePointsList.add(end);
                    moveEnd=false;
                }else{
                    PointF movePoint=new PointF(0,0);
                    movePoint.x = end.x;
                    movePoint.y = end.y;
                    mMovePointsList.add(movePoint);
                    mMovePointsList.add(start);
                }
                // Cleared after the report above; the invalidate below makes onDraw refill it from
                // the current start and end.
                mPointLag.clear();
                invalidate();
                break;
            default:
                break;
        }
        return touchEven;
    }

    /**
     * Draws a CLEAR-mode paint over the whole canvas, which sets each pixel it covers to
     * transparent.
     */
    private void clearCanvas(Canvas canvas) {  //清除画布各种效果  包括画笔
        Paint tempPaint = new Paint();
        tempPaint.setAntiAlias(true);
        tempPaint.setStyle(Paint.Style.STROKE);
        tempPaint.setXfermode(new PorterDuffXfermode(PorterDuff.Mode.CLEAR));
        canvas.drawPaint(tempPaint);
    }

}
