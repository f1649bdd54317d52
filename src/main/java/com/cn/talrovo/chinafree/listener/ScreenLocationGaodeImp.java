/*
 * Extends the basic screen-location callback with hooks for a touch-down event, single-point
 * plots, regular shapes and two-point plots.
 */
package com.cn.talrovo.chinafree.listener;

import android.graphics.PointF;

import com.cn.talrovo.chinafree.entity.DrawEntity;

public interface ScreenLocationGaodeImp extends ScreenLocationImp {

    void getACTION_DOWN_Event();

    //获取点标绘数据
    void getPointLocation(PointF pointF);

    //规则图形
    void getRegularGraphPointLocation(DrawEntity drawEntity);

    //获取两点标绘数据
    void getTwoPointLocation(DrawEntity drawEntity);


}
