package com.cn.talrovo.chinafree.ui.warn

import android.app.Activity
import android.os.Bundle
import com.amap.api.maps.model.LatLng
import com.google.gson.Gson
import com.haoge.easyandroid.easy.EasyToast
import com.vincent.abcl.library_core.entity.CJXXData

/**
 * 矫正 of an incident (its JSON in "parentJson"): opens the location correction map on the
 * incident's place, where the corrected point is saved.
 */
class CorrectCommonActivity : Activity() {
    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        val item = try {
            Gson().fromJson(intent.getStringExtra("parentJson"), CJXXData::class.java)
        } catch (e: Exception) {
            null
        }
        if (item == null) {
            EasyToast.DEFAULT.show("当前灾情数据为空")
        } else {
            val point = getLocalPoint(item)
            LocationCaseActivity.startLocationActivity(
                this,
                LatLng(point?.latitude ?: 0.0, point?.longitude ?: 0.0),
                item.sfdz, item.ajlx, item.id, 2
            )
        }
        finish()
    }
}
