/*
 * Copies a unit row's checkbox state into its BhZzllEntity, which ZzllDwAdapter reads back on each
 * rebind.
 */
package com.cn.talrovo.chinafree.ui.plotting.fragment.ext

import android.widget.CompoundButton

import com.vincent.abcl.library_core.entity.BhZzllEntity

class ZzllDwCheckedListener (
    private val item: BhZzllEntity
) : CompoundButton.OnCheckedChangeListener {
    override fun onCheckedChanged(buttonView: CompoundButton?, isChecked: Boolean) {
        item.isChecked = isChecked
    }

}
