/*
 * Holds the plotting style settings: colours as #AARRGGBB strings, line sizes as numeric strings,
 * and solid-line flags. Each property is delegated to SPDelegate with a default value and its own
 * key string.
 */
package com.cn.talrovo.chinafree.ui.plotting

import com.cn.talrovo.chinafree.delegate.SPDelegate

object BiaoHuiConfig {
    /**
     * 颜色配置
     */

    var colorJgjt by SPDelegate("#ffff6170", "PLOTTING_JGJT_COLOR")

    var colorJglx by SPDelegate("#fffe5656", "PLOTTING_JGLX_COLOR")

    var colorPtlx by SPDelegate("#ff10c07c", "PLOTTING_CTLX_COLOR")

    // 撤退路线 / 供水路线
    var colorCtlx by SPDelegate("#ffffa92e", "PLOTTING_CTLX_ROUTE_COLOR")

    var colorGslx by SPDelegate("#ff3f8cff", "PLOTTING_GSLX_COLOR")

    /**
     * Every other colour default starts with the alpha byte ff, but this one starts with 99, so
     * the polygon colour is partly transparent by default.
     */
    var colorDbx by SPDelegate("#99998DFF", "PLOTTING_DBX_COLOR")

    var colorDbxSzm by SPDelegate("#ffff6170", "PLOTTING_DBX_SZM_COLOR")


    /**
     * 尺寸配置
     */

    var sizeJgjt by SPDelegate("14", "PLOTTING_JGJT_LINE_SIZE")

    /**
     * Sizes are kept as strings such as "14", so callers must convert them to numbers before
     * drawing.
     */
    var sizeJglx by SPDelegate("14", "PLOTTING_JGLX_LINE_SIZE")

    var sizePtlx by SPDelegate("14", "PLOTTING_CTLX_LINE_SIZE")

    var sizeCtlx by SPDelegate("14", "PLOTTING_CTLX_ROUTE_LINE_SIZE")

    var sizeGslx by SPDelegate("14", "PLOTTING_GSLX_LINE_SIZE")

    var sizeDbx by SPDelegate("14", "PLOTTING_DBX_LINE_SIZE")

    var sizeDbxSzm by SPDelegate("14", "PLOTTING_DBX_SZM_LINE_SIZE")


    /**
     * Only these four route kinds have a solid-line flag. isSolidLineCtlx is the only one that
     * defaults to false.
     */
    var isSolidLineJglx by SPDelegate(true, "PLOTTING_JGLX_SOLID_LINE")

    var isSolidLinePtlx by SPDelegate(true, "PLOTTING_CTLX_SOLID_LINE")

    var isSolidLineCtlx by SPDelegate(false, "PLOTTING_CTLX_ROUTE_SOLID_LINE")

    var isSolidLineGslx by SPDelegate(true, "PLOTTING_GSLX_SOLID_LINE")
}
