/*
 * Callback receiving a completed plot as a DrawEntity, or a cancel carrying a type code.
 */
package com.cn.talrovo.chinafree.listener;

import com.cn.talrovo.chinafree.entity.DrawEntity;

public interface ScreenLocationImp {
    void getScreenLocation(DrawEntity drawEntity);
    void cancelPlotting(int type);
}
