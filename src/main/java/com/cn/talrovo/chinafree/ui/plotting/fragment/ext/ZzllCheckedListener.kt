/*
 * Writes a checkbox's state straight into its BhZzllEntity, so the flag survives the rebinding of
 * recycled rows.
 */
package com.cn.talrovo.chinafree.ui.plotting.fragment.ext

import android.widget.CompoundButton

import com.vincent.abcl.library_core.entity.BhZzllEntity

class ZzllCheckedListener (
    private val item: BhZzllEntity
) : CompoundButton.OnCheckedChangeListener {
    override fun onCheckedChanged(buttonView: CompoundButton?, isChecked: Boolean) {
        item.isChecked = isChecked
    }

}
