/*
 * Turns SQInfo codes into display text, using CommonUtils.xzqhMap and the SbyqqbSjzd dictionaries,
 * and pairs contact names with phone numbers.
 */
package com.cn.talrovo.chinafree.ui.sbyqqb.bean

import com.cn.talrovo.chinafree.ui.sbyqqb.SbyqqbSjzd
import com.cn.talrovo.chinafree.utils.CommonUtils
import com.vincent.abcl.library_core.entity.SQInfo

fun SQInfo.getXzqhText(): String {
    xzqhdm?.let {
        if(it.isNullOrBlank())return ""
        // A code missing from the map is shown as the raw code.
        return CommonUtils.xzqhMap[it]?:it
    }
    return ""
}

/**
 * If the dictionary cannot be loaded, the raw xb code is returned; if it loads but has no match,
 * the result is an empty string.
 */
fun SQInfo.getXbText(): String {
    if(!SbyqqbSjzd.checkAndLoadXB())
        return xb?:""
    SbyqqbSjzd.xb.forEach{
        if(it.dict_key == xb)
            return it.dict_value?:""
    }
    return ""
}

fun SQInfo.getJbText(): String {
    if(!SbyqqbSjzd.checkAndLoadJB())
        return jb?:""
    SbyqqbSjzd.jb.forEach{
        if(it.dict_key == jb)
            return it.dict_value?:""
    }
    return ""
}

/**
 * Lines are paired by index, and extra lines in the longer string are dropped: "A\nB" with "1"
 * yields only Zhy("A", "1").
 */
fun SQInfo.getZhyList(): ArrayList<Zhy> {
    val data = arrayListOf<Zhy>()
    val arr1 = zhy?.split("\n")
    val arr2 = zhylxdh?.split("\n")
    if (!arr1.isNullOrEmpty() && !arr2.isNullOrEmpty()) {
        arr1.forEachIndexed { index, s ->
            if(index < arr2.size){
                data.add(Zhy(s,arr2[index]))
            }
        }
    }
    return data
}
