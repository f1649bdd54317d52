/*
 * Holds two feature switches that are read from shared preferences when the object is first used,
 * defaulting to false and true; assigning them does not save them back.
 */
package com.cn.talrovo.chinafree.znzh.base

import com.haoge.easyandroid.easy.EasySharedPreferences

object FunConfigConstant {
    //默认false
    const val SP_FUN_CONFIG_SFJQGDWYCL:String="FUN_CONFIG_SFJQGDWYCL"
    var SFJQGDWYCL :Boolean = EasySharedPreferences.getSPValue(SP_FUN_CONFIG_SFJQGDWYCL, false)

    //默认true
    const val SP_FUN_CONFIG_QYLYBF:String="FUN_CONFIG_QYLYBF"
    var QYLYBF :Boolean = EasySharedPreferences.getSPValue(SP_FUN_CONFIG_QYLYBF, true)
}
