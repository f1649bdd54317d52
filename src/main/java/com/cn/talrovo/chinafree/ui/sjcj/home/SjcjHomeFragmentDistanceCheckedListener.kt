/*
 * Handles a choice in the distance popup's RadioGroup. Each of the six radio ids sets the
 * fragment's currentDistance, from "200" to "10000" metres. The value is then saved under
 * SETTING_SSXXTZGX, the key initView reads, and redrawn through setDistanceShow. The fragment is
 * reached through the click listener that created this listener.
 */
package com.cn.talrovo.chinafree.ui.sjcj.home

import android.widget.RadioGroup

import com.cn.talrovo.chinafree.R
import com.haoge.easyandroid.easy.EasySharedPreferences

class SjcjHomeFragmentDistanceCheckedListener constructor(private val clickListener: SjcjHomeFragmentDistanceClickListener) :
    RadioGroup.OnCheckedChangeListener {
    override fun onCheckedChanged(group: RadioGroup?, checkedId: Int) {
        // An unknown id keeps the previous distance but still saves it and redraws.
        when (checkedId) {
            R.id.rb_01 -> {
                clickListener.fragment.currentDistance = "200"
            }
            R.id.rb_02 -> {
                clickListener.fragment.currentDistance = "500"
            }
            R.id.rb_03 -> {
                clickListener.fragment.currentDistance = "1000"
            }
            R.id.rb_04 -> {
                clickListener.fragment.currentDistance = "3000"
            }
            R.id.rb_05 -> {
                clickListener.fragment.currentDistance = "5000"
            }
            R.id.rb_06 -> {
                clickListener.fragment.currentDistance = "10000"
            }
        }
        EasySharedPreferences.putSPValue("SETTING_SSXXTZGX", clickListener.fragment.currentDistance)
        clickListener.fragment.setDistanceShow()
    }

}
