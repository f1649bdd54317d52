/*
 * Shows a centered filter dialog where the user types a search keyword, ticks map layers and picks
 * a surrounding radius, then passes all three to callback and closes. The layer list is built
 * lazily from mapLayerName, and layers named in the passed type array start ticked. The "all
 * layers" checkbox and the row checkboxes are kept in sync both ways through checkData and the
 * isUpdate flag. The radius is shown with the unit 米 and the unit is cut off again on submit.
 * callback must be set before submit, or the choices are lost when the dialog dismisses.
 */
package com.vincent.abcl.library_map.widget

import android.content.Context
import android.widget.ImageView
import androidx.core.content.ContextCompat
import androidx.recyclerview.widget.LinearLayoutManager
import androidx.recyclerview.widget.RecyclerView
import com.allen.library.SuperButton
import com.allen.library.SuperTextView
import com.aries.ui.view.radius.RadiusEditText
import com.chad.library.adapter.base.BaseQuickAdapter
import com.chad.library.adapter.base.viewholder.BaseViewHolder
import com.haoge.easyandroid.easy.EasyToast
import com.lxj.xpopup.XPopup
import com.lxj.xpopup.core.CenterPopupView
import com.lxj.xpopup.util.XPopupUtils
import com.vincent.abcl.library_map.R
import com.vincent.abcl.library_map.data.mapLayerName
import com.vincent.abcl.librarybase.utils.Utils

class ScreenPopupView(
    context: Context,
    oldKeyWords: String,
    oldTempRadius: String,
    typeTempArray: IntArray?
) : CenterPopupView(context) {
    var keyWords: String = oldKeyWords
    var oldRadius: String = oldTempRadius
    var typeArray: IntArray? = typeTempArray
    /**
     * Receives the keyword, the radius number without its unit, and the type ids of the ticked
     * layers, in list order.
     */
    var callback: ((keyWords: String, radius: String, typeArray: IntArray) -> Unit)? = null
    private var index = 0 //周边范围选择弹窗索引
    /**
     * Set just before checkData ticks the master checkbox from code, so its listener skips the one
     * event and leaves the rows as they are.
     */
    private var isUpdate = false
    /**
     * Index 0 of mapLayerName is skipped, and any name not matched below adds nothing. A layer's
     * type id does not depend on its place in mapLayerName.
     */
    val data: List<LayerData> by lazy {
        ArrayList<LayerData>().apply {
            //当前无图层id为0
            mapLayerName.forEachIndexed { pos, it ->
                //移除无图层id为0的数据
                if (pos != 0) when (it) {
                    "大学/高校" -> {
                        add(LayerData("大学/高校", R.mipmap.icon_university, 1))
                    }
                    "文物古建筑" -> {
                        add(LayerData("文物古建筑", R.mipmap.icon_cultural_relic, 2))
                    }
                    "微型消防站" -> {
                        add(LayerData("微型消防站", R.mipmap.icon_minipumper, 3))
                    }
                    "危险化学品企业" -> {
                        add(LayerData("危险化学品企业", R.mipmap.icon_chemical, 4))
                    }
                    "加油站" -> {
                        add(LayerData("加油站", R.mipmap.icon_gas_station, 5))
                    }
                    "医院" -> {
                        add(LayerData("医院", R.mipmap.icon_hospital, 6))
                    }
                    "视频监控" -> {
                        add(LayerData("视频监控", R.mipmap.icon_video_surveillance, 7))
                    }
                    "消火栓" -> {
                        add(LayerData("消火栓", R.mipmap.icon_hydrant, 8))
                    }
                    "消防水鹤" -> {
                        add(LayerData("消防水鹤", R.mipmap.icon_water_crane_of_fire, 9))
                    }
                    "消防水池" -> {
                        add(LayerData("消防水池", R.mipmap.icon_fire_pool, 10))
                    }
                    "消防码头" -> {
                        add(LayerData("消防码头", R.mipmap.icon_fire_wharf, 11))
                    }
                    "联动单位" -> {
                        add(LayerData("联动单位", R.mipmap.icon_chemical_company, 12))
                    }
                    "避难场所" -> {
                        add(LayerData("避难场所", R.mipmap.icon_cultural_relic, 13))
                    }
                    "专业队伍" -> {
                        add(LayerData("专业队伍", R.mipmap.icon_university, 14))
                    }
                    "灭火药剂" -> {
                        add(LayerData("灭火药剂", R.mipmap.icon_minipumper, 15))
                    }
                    "消防机构" -> {
                        add(LayerData("消防机构", R.mipmap.icon_chemical_company, 16))
                    }
                }
            }
            //缓存数据改变图层勾选
            typeTempArray?.forEach {
                // Assumes the layer with type t sits at list position t-1, so it relies on
                // mapLayerName listing names in type order. Type 3 marks the third entry, and a
                // type outside 1..size throws.
                this[it - 1].isCheck = true
            }
        }
    }
    val radius = arrayOf(
        "500米",
        "1000米",
        "1500米",
        "2000米",
        "2500米",
        "3000米",
        "3500米",
        "4000米",
        "4500米",
        "5000米",
        "10000米"
    )

    override fun getImplLayoutId(): Int {
        return R.layout._popup_screen_layout
    }

    override fun initPopupContent() {
        super.initPopupContent()
        findViewById<ImageView>(R.id.iv_close).setOnClickListener { dismiss() }
        Utils.setEditTextInhibitInputSpeChat(findViewById(R.id.ret_search))
        findViewById<RadiusEditText>(R.id.ret_search).setText(keyWords)
        // Ticks the master box only when every layer was passed in. This runs before its listener
        // is attached, so the row states are not overwritten.
        if (typeArray != null) findViewById<SuperTextView>(R.id.stv_layer).setCbChecked(
            typeArray!!.size == data.size
        )
        findViewById<SuperTextView>(R.id.stv_layer)
            .setCenterTvClickListener {
                findViewById<SuperTextView>(R.id.stv_layer)
                    .setCbChecked(findViewById<SuperTextView>(R.id.stv_layer)
                        .cbisChecked.not())
            }
            .setCheckBoxCheckedChangeListener { _, isChecked ->
                if (isUpdate) {
                    isUpdate = false
                    return@setCheckBoxCheckedChangeListener
                }
                (findViewById<RecyclerView>(R.id.rv_list).adapter as? BaseQuickAdapter<*, *>)?.let {
                    it.data.forEach {
                        (it as LayerData).isCheck = isChecked
                    }
                    it.notifyDataSetChanged()
                }
            }
        findViewById<RecyclerView>(R.id.rv_list).let {
            it.layoutManager = LinearLayoutManager(it.context)
            it.adapter = object : BaseQuickAdapter<LayerData, BaseViewHolder>(
                R.layout._popup_screen_item,
                data.toMutableList()
            ) {
                override fun convert(vh: BaseViewHolder, item: LayerData) {
                    // The row listener is cleared first so that setCbChecked on a recycled view
                    // does not fire the old listener and change the previous item.
                    vh.itemView.findViewById<SuperTextView>(R.id.stv_item)
                        .setCheckBoxCheckedChangeListener { _, _ -> }
                    vh.itemView.findViewById<SuperTextView>(R.id.stv_item)
                        .setLeftString(item.name)
                        .setLeftIcon(ContextCompat.getDrawable(context, item.res))
                        .setCbChecked(item.isCheck)
                        .setCheckBoxCheckedChangeListener { _, isChecked ->
                            item.isCheck = isChecked
                            // Updates the master checkbox after every single-row change.
                            checkData()
                        }
                }
            }
        }
        // oldRadius is expected without a unit, e.g. "500" is shown as "500米".
        findViewById<SuperTextView>(R.id.stv_radius).setRightString("${oldRadius}米")
        findViewById<SuperTextView>(R.id.stv_radius).setRightTvClickListener {
            XPopup.Builder(context)
                .maxHeight((XPopupUtils.getScreenHeight(context) * .7f).toInt())
                .hasShadowBg(false)
                .asBottomList("请选择周边范围", radius, null) { position, text ->
                    index = position
                    // Only the shown text carries the choice to submit.
                    findViewById<SuperTextView>(R.id.stv_radius).setRightString(text)
                }.show()
        }
        //提交筛选条件
        findViewById<SuperButton>(R.id.sbtn_submit)
            .setOnClickListener {
                val layerData = data.filter { it.isCheck }
                // Nothing ticked shows a toast and keeps the dialog open.
                if (layerData.isEmpty()) {
                    EasyToast.DEFAULT.show("请选中图层后提交")
                    return@setOnClickListener
                }
                val typeTempList = layerData.map { it.type }
                val searchKeyWords = findViewById<RadiusEditText>(R.id.ret_search).text.toString()
                // The right string always ends in 米, so dropping the last character gives the
                // number, e.g. "1000米" becomes "1000".
                val radiusTemp = findViewById<SuperTextView>(R.id.stv_radius).rightString.toString()
                //去掉末尾的单位"米"
                callback?.invoke(
                    searchKeyWords,
                    radiusTemp.substring(0, radiusTemp.length - 1),
                    typeTempList.toIntArray()
                )
                dismiss()
            }
    }

    /**
     * Caps the dialog at 80% of the screen height, e.g. 1600 px on a 2000 px screen.
     */
    override fun getMaxHeight() = (XPopupUtils.getScreenHeight(context) * .8f).toInt()

    override fun getMaxWidth() = (XPopupUtils.getWindowWidth(context) * .8f).toInt()

    /**
     * Counts +1 for each ticked layer and -1 for each unticked one, so count equals data.size only
     * when every layer is ticked. With 16 layers and 15 ticked, count is 14 and the master box is
     * cleared. An empty list gives 0 == 0, so the box is ticked.
     */
    fun checkData() {
        var count = 0
        data.onEach { if (it.isCheck) count++ else count-- }
        // The box is set only when its state differs, because isUpdate is cleared only by a
        // listener event that actually fires.
        if (findViewById<SuperTextView>(R.id.stv_layer).cbisChecked != (count == data.size)) {
            isUpdate = true
            findViewById<SuperTextView>(R.id.stv_layer).setCbChecked(count == data.size)
        }
    }

    /**
     * One selectable layer: its label, its icon drawable id, the type id reported in the callback,
     * and whether it is ticked.
     */
    data class LayerData(
        val name: String,
        val res: Int,
        var type: Int,
        var isCheck: Boolean = false
    )
}
