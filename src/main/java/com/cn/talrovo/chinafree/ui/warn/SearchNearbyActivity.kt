package com.cn.talrovo.chinafree.ui.warn

import android.app.Activity
import android.os.Bundle
import com.haoge.easyandroid.easy.EasyToast
import com.vincent.abcl.library_core.entity.CJXXData
import com.vincent.abcl.library_map.ui.AroundActivity

/**
 * 周边 of an incident ("cjxxData"): opens the map's around search (resources, water sources,
 * key units) centred on the incident, or says it has no position.
 */
class SearchNearbyActivity : Activity() {
    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        val item = intent.getSerializableExtra("cjxxData") as? CJXXData
        val point = item?.let { getLocalPoint(it) }
        if (point == null) {
            EasyToast.DEFAULT.show("无有效经纬度数据")
        } else {
            AroundActivity.startAroundActivity(this, point.longitude, point.latitude)
        }
        finish()
    }
}
