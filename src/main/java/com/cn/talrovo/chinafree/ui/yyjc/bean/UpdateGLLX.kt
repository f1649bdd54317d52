package com.cn.talrovo.chinafree.ui.yyjc.bean

/** The common-apps fill mode (yygl_UpdateGLLX). */
data class UpdateGLLX(val gllx: String)
