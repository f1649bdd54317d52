/*
 * Describes one form field, optionally with nested children, and tells a multi-type list adapter
 * which row layout to use from its multiple, name and type values; it also picks the keyboard
 * input type and flags fields that take both typed and picked input.
 */
package com.cn.talrovo.chinafree.ui.yyjc.bean

import com.chad.library.adapter.base.entity.MultiItemEntity

class SjcjTcFieldBean: MultiItemEntity {
    var children: List<SjcjTcFieldBean>? = null
    var id: String? = ""
    var layer_id: String? = ""
    var name: String? = ""
    var type: Int? = 0
    var about: String? = ""
    var must: Int? = 0
    var length: Int? = 0
    var choice: String? = ""
    var multiple: Int? = 0
    var itemName: String? = null
    var isShowDivider :Boolean?=true
    var sort:Int?=0
    var detailClickType:Int?=0
    var isShowItem:Boolean?=true
    var inputValue :Any?=null
    var showValue:Any?=null
    var inputType:Int?=null
    var isExpand:Boolean=true

    override val itemType: Int get() = adapterType

    /**
     * Checks multiple first: with 0, name wins over type, so "dept_id" gets 2 even if type is 4;
     * multiple 1 or 3 gives 2, 2 gives 3, and null or any other value falls back to 1.
     */
    private val adapterType: Int get() {
        if (multiple == 0) {
            return when {
                name == "dept_id" -> 2
                name == "dlwz" -> 101
                type == 4 -> 4
                type == 3 -> 5
                else -> 1
            }
        }
        if(multiple==1){
            return 2
        }
        if(multiple==2){
            return 3
        }
        if(multiple==3){
            return 2
        }
        return 1
    }
    // Android InputType values: 2 = number, 8194 = decimal number, 1 = text
    val inputType_2:Int
        get() {
            // An explicit inputType always wins; otherwise type 0 gives 2, type 1 gives 8194, and
            // a null or other type gives 1.
            if(inputType!=null){
                return inputType!!
            }
            if(type==0){
                return 2
            }
            if(type==1){
                return 8194
            }
            return 1
        }
    /**
     * True only for "dz", "gis_x" and "gis_y"; a null name gives false.
     */
    val isInputAndChoose: Boolean
        get() {
            return when (name) {
                "dz", "gis_x", "gis_y" -> true
                else -> false
            }
        }
}
