/*
 * Extension functions on LandscapePlottingMapFragment that react to taps on plotted map overlays.
 * A tap on a marker, line or polygon opens a bottom list of actions. Edit choices go through
 * editStyle to a name input or a style popup, and delete goes through a confirmation dialog. Every
 * path ends in mVM.updateBh or mVM.deleteBh. Polygon taps are resolved by checkPolygonClick, which
 * hit-tests bhPolygon and maps the polygon id to an entity through mapElementId in
 * mVM.mBhListData. The top-level selectMarker is shared by all callers and holds the last tapped
 * marker.
 */
package com.cn.talrovo.chinafree.ui.plotting.fragment.ext

import com.amap.api.maps.model.BitmapDescriptorFactory
import com.amap.api.maps.model.LatLng
import com.amap.api.maps.model.Marker
import com.amap.api.maps.model.MarkerOptions
import com.amap.api.maps.model.Polygon
import com.cn.talrovo.chinafree.base.Constant
import com.cn.talrovo.chinafree.ui.plotting.fragment.LandscapePlottingMapFragment
import com.cn.talrovo.chinafree.utils.AlertDialogUtil
import com.cn.talrovo.chinafree.utils.MapUtils
import com.cn.talrovo.chinafree.widget.PlottingColorSelectPopupView
import com.google.gson.Gson
import com.haoge.easyandroid.easy.EasyLog
import com.haoge.easyandroid.easy.EasyToast
import com.lxj.xpopup.XPopup
import com.vincent.abcl.library_core.entity.BiaohuiConfigEntity
import com.vincent.abcl.library_core.entity.BiaohuiEntity

/**
 * Top-level state, so it is shared by every fragment instance. Each marker tap passes it to
 * MapUtils.setClickMarkerAnimation and replaces it with that call's return value.
 */
var selectMarker: Marker? = null

/**
 * Returns null while aMap is null. icon must be a drawable resource id.
 */
fun LandscapePlottingMapFragment.addMarker(latLng: LatLng, icon: Int): Marker? {
    return aMap?.addMarker(
        MarkerOptions().icon(
            BitmapDescriptorFactory.fromResource(icon)
        ).position(latLng)
    )
}

/**
 * 标绘覆盖物点击事件
 */
fun LandscapePlottingMapFragment.setMarkerClick(marker: Marker?): Boolean {
    // The animation is updated for any marker, even one whose object is not a BiaohuiEntity.
    selectMarker = MapUtils.setClickMarkerAnimation(selectMarker, marker)
    (marker?.`object` as? BiaohuiEntity)?.apply {
        // Markers of type BH_BHDXLXDM_SZD only get the selection animation and no action menu.
        if (Constant.BH_BHDXLXDM_SZD != this.bhdxlxdm) {
            showMarkerClickListener(this)
        }
    }
    // Always true, so the tap is reported as handled for every marker.
    return true
}

/**
 * 删除标绘覆盖物
 */
private fun LandscapePlottingMapFragment.showDeleteBiaoHuiDialog(en: BiaohuiEntity?){
    AlertDialogUtil.commonAlert(requireContext(), "确定删除该标绘？", onLeftClickOnXPop = {
        en?.let {
            // A null id is sent as an empty string rather than skipping the delete.
            mVM.deleteBh(zqId, it.id ?: "", it)
        }
    })
}

private fun LandscapePlottingMapFragment.showMarkerClickListener(en: BiaohuiEntity) {

    val array = arrayOf(
        "力量部署", "修改", "删除"
    )
    XPopup
        .Builder(this.context)
        .asBottomList(en.mc, array
        ) { position, _ ->
            when (position) {
                // Positions follow the order of the array above, so reordering the labels means
                // reordering these branches.
                0 -> {
                    //力量部署
                    showLlbsJgxzPop(requireContext(), zqId, en.id ?: "")
                }
                1 -> {
                    //修改标注
                    editStyle(en)
                }
                else -> {
                    //删除标注
                    showDeleteBiaoHuiDialog(en)
                }
            }
        }
        .show()
}

/**
 * 标绘覆盖物 -- 点击线路
 */
fun LandscapePlottingMapFragment.showLineClickDialog(en: BiaohuiEntity) {
    val array = arrayOf(
        "修改", "删除"
    )
    XPopup
        .Builder(this.context)
        .asBottomList(en.mc, array
        ) { position, _ ->
            when (position) {
                // Any position other than 0 is treated as delete.
                0 -> {
                    //修改标注
                    editStyle(en)
                }
                else -> {
                    //删除标注
                    showDeleteBiaoHuiDialog(en)
                }
            }
        }
        .show()
}

/**
 * 标绘覆盖物 -- 点击区域
 */
fun LandscapePlottingMapFragment.showPolygonClickDialog(en: BiaohuiEntity) {
    val array = arrayOf(
        "修改", "删除"
    )
    XPopup
        .Builder(this.context)
        .asBottomList(en.mc, array
        ) { position, _ ->
            when (position) {
                0 -> {
                    //修改标注
                    editStyle(en)
                }
                else -> {
                    //删除标注
                    showDeleteBiaoHuiDialog(en)
                }
            }
        }
        .show()
}

/**
 * 修改标绘要素：marker修改名称，线、区域修改样式
 */
private fun LandscapePlottingMapFragment.editStyle(en: BiaohuiEntity) {
    // Returns silently when the fragment has no context, because both dialogs below are built from
    // it.
    if (this.context == null) return
    // Car, person, traffic-control and text types only edit the name mc. Arrow polygons and plain
    // polygons edit style without the solid/dashed choice. Broken-line arrows edit style with that
    // choice.
    when (en.bhdxlxdm) {
        Constant.BH_BHDXLXDM_CAR -> {
            showEditMarkerNameDialog("修改车牌号", en, en.mc)
        }
        Constant.BH_BHDXLXDM_PERSON -> {
            showEditMarkerNameDialog("修改人员姓名", en, en.mc)
        }
        Constant.BH_BHDXLXDM_TRAFFIC_CONTROL -> {
            showEditMarkerNameDialog("修改内容", en, en.mc)
        }
        Constant.BH_BHDXLXDM_WZ -> {
            showEditMarkerNameDialog("修改文字", en, en.mc)
        }
        Constant.BH_BHDXLXDM_POLYGON_ARROW -> {
            editArrowLinePolygonStyle(en)
        }
        Constant.BH_BHDXLXDM_BROKEN_LINE_ARROW -> {
            editArrowLinePolygonStyle(en, false)
        }
        Constant.BH_BHDXLXDM_POLYGON -> {
            editArrowLinePolygonStyle(en)
        }
        else -> {
            EasyToast.DEFAULT.show("不支持修改")
        }
    }
}

private fun LandscapePlottingMapFragment.showEditMarkerNameDialog(dialogTitle: String, en: BiaohuiEntity, defaultValue: String? = "") {
    XPopup.Builder(this.context)
        .asInputConfirm(
            dialogTitle, "", defaultValue ?: "", ""
        ) {
            // The name change goes to a copy, so en itself keeps its old mc. en.id!! throws if the
            // entity has no id.
            val copy = en.copy()
            copy.mc = it
            mVM.updateBh(en.id!!, zqId, copy)
        }
        .show()
}

/**
 * @param isPolygon 为 true 时不提供实线/虚线选项
 */
private fun LandscapePlottingMapFragment.editArrowLinePolygonStyle(
    en: BiaohuiEntity,
    isPolygon: Boolean = true
) {
    var ys: BiaohuiConfigEntity? = null
    // If bhys is missing or not valid JSON, the edit is dropped without any message.
    try {
        ys = Gson().fromJson(en.bhys, BiaohuiConfigEntity::class.java) ?: return
    } catch (e: Exception) {
        return
    }

    // Outside taps do not close the popup, so it closes only through its own controls.
    XPopup.Builder(this.context)
        .dismissOnTouchOutside(false)
        .asCustom(
            PlottingColorSelectPopupView(requireContext(),
                ys!!.lineColor,
                ys!!.lineWidth,
                "",
                if (isPolygon) null else ys!!.isSolid
                ,
                { mColor, mLine, mArrow, mSolid ->
                    EasyLog.DEFAULT.e("$mColor  $mLine $mArrow")
                    //修改线、区域样式
                    if (mColor.isNotEmpty()) {
                        ys!!.lineColor = mColor
                        ys!!.fillColor = mColor
                    }
                    if (mLine.isNotEmpty()) {
                        ys!!.lineWidth = mLine
                    }
                    EasyLog.DEFAULT.e("修改标绘 ${Gson().toJson(ys)}")
                    // Only an explicit false makes the line dashed. For example, mSolid false
                    // gives isSolid false, while null (the polygon case) or true gives true.
                    ys!!.isSolid = false != mSolid
                    // Unlike the name edit, this changes en in place before it is sent.
                    en.bhys = Gson().toJson(ys)
                    mVM.updateBh(en.id!!, zqId, en)
                })
        )
        .show()
}

fun LandscapePlottingMapFragment.checkPolygonClick(latLng: LatLng?): Boolean {
    // Returns false for a null point.
    latLng ?: return false
    bhPolygon.forEach {
        // The first polygon in bhPolygon that contains the point wins, so list order decides which
        // overlapping polygon is opened.
        if (it.contains(latLng)) {
            onPolygonClick(it)
            return true
        }
    }
    return false
}

/**
 * 点击区域
 */
fun LandscapePlottingMapFragment.onPolygonClick(p: Polygon) {
    findBiaoHuiEntityFromPolygon(p.id)?.let {
        showPolygonClickDialog(it)
    }
}

fun LandscapePlottingMapFragment.findBiaoHuiEntityFromPolygon(id: String?): BiaohuiEntity? {
    EasyLog.DEFAULT.e("p.id = ${id}")
    // A null or blank id returns null without searching.
    return if (id.isNullOrBlank()) null
    else {
        // Yields null if the list has not loaded or no entity has a matching mapElementId. With
        // duplicate ids, the first match is used.
        mVM.mBhListData.value?.find {
            EasyLog.DEFAULT.e("be.id = ${it.mapElementId}")
            it.mapElementId == id
        }
    }
}
