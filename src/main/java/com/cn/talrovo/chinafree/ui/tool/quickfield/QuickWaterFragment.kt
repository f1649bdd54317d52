/*
 * Computes a water-supply figure as supply intensity times burning area. The input is read from
 * two text fields and the result is written to a text view. A clear button empties all three
 * fields.
 */
package com.cn.talrovo.chinafree.ui.tool.quickfield

import android.os.Bundle
import android.widget.EditText
import android.widget.TextView
import com.aries.ui.view.radius.RadiusTextView
import com.cn.talrovo.chinafree.R
import com.haoge.easyandroid.easy.EasyToast
import com.vincent.abcl.library_core.base.CoreBaseFragment

class QuickWaterFragment : CoreBaseFragment() {
    override fun initContentView(savedInstanceState: Bundle?): Int =
        R.layout.fragment_quick_water


    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
    }

    override fun initView() {


        val et_gsqd = view!!.findViewById<EditText>(R.id.et_gsqd)
        var et_rsmj =view!!.findViewById<EditText>(R.id.et_rsmj)
        val tv_sjysl = view!!.findViewById<TextView>(R.id.tv_sjysl)
        // Clearing looks the views up again instead of reusing the locals captured above.
        view!!.findViewById<RadiusTextView>(R.id.rtv_clear).setOnClickListener {
            view!!.findViewById<EditText>(R.id.et_gsqd).setText("")
            view!!.findViewById<EditText>(R.id.et_rsmj).setText("")
            view!!.findViewById<TextView>(R.id.tv_sjysl).text=""
        }
        view!!.findViewById<RadiusTextView>(R.id.rtv_jisuan).setOnClickListener{
            // Input made only of spaces counts as missing, since it is trimmed before the check.
            if (et_gsqd.text.trim().toString().isNullOrEmpty()) {
                EasyToast.DEFAULT.show("请填写供水强度")
            } else if (et_rsmj.text.trim().toString().isNullOrEmpty()) {
                EasyToast.DEFAULT.show("请填写燃烧面积")
            } else {
                // 供水强度 × 燃烧面积
                val gsqd = et_gsqd.text.trim().toString().toDoubleOrNull()
                val rsmj = et_rsmj.text.trim().toString().toDoubleOrNull()
                // Text that is present but not a number gets the same prompt as an empty field.
                if (gsqd == null) {
                    EasyToast.DEFAULT.show("请填写供水强度")
                } else if (rsmj == null) {
                    EasyToast.DEFAULT.show("请填写燃烧面积")
                } else {
                    // Example: 0.2 and 100 give 20.0, shown in Double's default format without
                    // rounding.
                    tv_sjysl.text = (gsqd * rsmj).toString()
                }
            }
        }

    }

    override fun initData() {
        super.initData()


    }



    companion object {
        /**
         * Creates the fragment with no arguments; all state comes from the user's input.
         */
        fun newInstance(): QuickWaterFragment {
            return QuickWaterFragment()
        }

    }
}
