/*
 * Reacts to collected-data changes by building a JqStatus from the view model's first mCjXxData
 * entry, filling blank department names from the JGDATA organisation lookup, and publishing it to
 * mJqStatus; null or empty data publishes null instead.
 */
package com.cn.talrovo.chinafree.ui.warn

import androidx.lifecycle.Observer
import com.cn.talrovo.chinafree.base.ConstantSJZD
import com.cn.talrovo.chinafree.entity.JGData
import com.vincent.abcl.library_core.entity.CJXXData

class CjXxObserver(private val model: CaseDetailsV2ViewModel) : Observer<List<CJXXData>> {
    override fun onChanged(list: List<CJXXData>?) {
        if (model.mCjXxData.value?.isNotEmpty() == true) {
            val status = JqStatus(model.mCjXxData.value!![0])
            ConstantSJZD.JGDATA.get { jgData: JGData? ->
                // Fill in missing department names from the organisation data
                status.data.cjxx.flatten().filter { it.dept_name.isNullOrEmpty() }.forEach { cjxx ->
                    cjxx.dept_name = jgData?.find(cjxx.dept_id)?.dept_name ?: ""
                }
                // Assigned inside the lookup callback, so mJqStatus gets the status only after
                // JGDATA hands back its data.
                model.mJqStatus.value = status
            }
        } else {
            model.mJqStatus.value = null
        }
    }

}
