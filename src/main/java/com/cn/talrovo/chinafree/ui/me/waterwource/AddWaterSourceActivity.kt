/*
 * Builds one record for a map layer from a form and saves it through
 * WaterMaintenanceViewModel.updateHydrant. initParam reads the layer type, an optional record id
 * and a JSON object of earlier values from the intent. initView splits the shared attribute list
 * WaterMaintenanceActivity.mHydrantLayerAttributes into required and optional rows, which fill two
 * RecyclerViews whose adapter binds each row by its itemType and writes input back into that
 * LayerAttributes.value. The location array is shared by the coordinate rows, the address row, the
 * RxBus PickAddress listener and the submit step. initData closes the screen with RESULT_OK once
 * the view model reports status 2.
 */
package com.cn.talrovo.chinafree.ui.me.waterwource

import android.Manifest
import android.app.Activity
import android.content.Intent
import android.graphics.Color
import android.os.Bundle
import android.text.Spannable
import android.text.SpannableString
import android.text.TextUtils
import android.text.style.ForegroundColorSpan
import android.widget.ImageView
import androidx.activity.viewModels
import androidx.core.content.ContextCompat
import com.allen.library.SuperTextView
import com.bumptech.glide.Glide
import com.chad.library.adapter.base.BaseMultiItemQuickAdapter
import com.chad.library.adapter.base.viewholder.BaseViewHolder
import com.cn.talrovo.chinafree.R
import com.cn.talrovo.chinafree.ui.maintain.MaintainFragment
import com.cn.talrovo.chinafree.utils.PickFragment
import com.haoge.easyandroid.easy.EasyLog
import com.haoge.easyandroid.easy.EasyToast
import com.galsafen.im_middleware.conn.IMSConfig
import com.lxj.xpopup.XPopup
import com.vincent.abcl.library_core.base.CoreBaseActivity
import com.vincent.abcl.library_core.entity.LayerAttributes
import com.vincent.abcl.library_core.entity.Value
import com.vincent.abcl.library_map.data.PickAddress
import com.vincent.abcl.library_map.ui.PoiPickerActivity
import com.vincent.abcl.library_map.utils.Converter
import com.vincent.abcl.library_map.utils.WeatherHolder
import com.vincent.abcl.librarybase.event.RxBus
import com.vincent.abcl.librarybase.utils.StatusBarUtil
import io.reactivex.functions.Consumer
import kotlinx.android.synthetic.main.activity_add_water_source.*
import org.json.JSONObject

class AddWaterSourceActivity : CoreBaseActivity() {
    /**
     * Comes from the "type" extra. It picks the title, and at submit it is the key used to look up
     * the table name in MaintainFragment.mTableNameList.
     */
    private var layerType = 0
    /**
     * Built lazily on first use. The only call shown on it is dismiss, in the mRequestEnd
     * observer.
     */
    private val mLoading by lazy { XPopup.Builder(this).asLoading("请稍候") }
    val viewModel: WaterMaintenanceViewModel by viewModels()
    /**
     * headList gets attributes with isRequired == 1 and thenList those with 0; an attribute with
     * any other isRequired value appears in neither list.
     */
    private val headList = mutableListOf<LayerAttributes>()
    private val thenList = mutableListOf<LayerAttributes>()
    /**
     * Earlier values keyed by attribute name. It falls back to "{}" when there is no "data" extra,
     * so optString then returns an empty string and every row uses its own default.
     */
    private lateinit var sourceData: JSONObject
    /**
     * Empty when there is no "id" extra; the submit step adds "id" to the request only when it is
     * non-empty.
     */
    private lateinit var id: String
    /**
     * 位置信息 0:纬度,1:经度
     */
    val location = doubleArrayOf(0.0, 0.0)
    /**
     * initView and the adapter read the lateinit fields, so this must set them before those run,
     * or access throws UninitializedPropertyAccessException.
     */
    public override fun initParam() {
        super.initParam()
        layerType = intent.getIntExtra("type", 0)
        id = intent.getStringExtra("id") ?: ""
        sourceData = JSONObject(intent.getStringExtra("data") ?: "{}")
    }

    override fun initContentView(savedInstanceState: Bundle?): Int {
        return R.layout.activity_add_water_source
    }

    override fun initView() {
        StatusBarUtil.setColor(this, ContextCompat.getColor(this, R.color.main_color), 0)
        title_toolbar.title = ""
        setSupportActionBar(title_toolbar)
        title_toolbar.setNavigationOnClickListener { finish() }
        // 标题
        tv_title.text = when (layerType) {
            // Types 10 to 25 each have their own title; any other type, including the default 0,
            // gets the title in the else branch.
            10 -> "添加消火栓"
            11 -> "添加高校"
            12 -> "添加剧毒化学品企业"
            13 -> "添加加油站"
            14 -> "添加视频监控"
            15 -> "添加文物古建筑"
            16 -> "添加危险化学品企业"
            17 -> "添加微型消防站"
            18 -> "添加管网"
            19 -> "添加天然水源"
            20 -> "添加消防码头"
            21 -> "添加消防水池"
            22 -> "添加消防水鹤"
            23 -> "添加药剂厂家"
            24 -> "添加化学品危险源"
            25 -> "添加医院"
            else -> "添加易制爆化学品企业"
        }
        // The LayerAttributes objects are shared static data, so their values are cleared first;
        // otherwise input from an earlier opening of this screen would show up as filled-in
        // values.
        WaterMaintenanceActivity.mHydrantLayerAttributes.forEach {
            it.value = null
        }
        headList.addAll(WaterMaintenanceActivity.mHydrantLayerAttributes.filter {
            it.isRequired == 1
        })
        thenList.addAll(WaterMaintenanceActivity.mHydrantLayerAttributes.filter { it.isRequired == 0 })
        // Each RecyclerView gets its own adapter instance, but both bind through the same convert
        // and share sourceData and location.
        rv_head.adapter = getAdapter().apply {
            setNewData(headList)
        }
        rv_then.adapter = getAdapter().apply {
            setNewData(thenList)
        }
        tv_add.setOnClickListener {
            // With no required rows there is nothing to validate, so the submit is refused.
            if (headList.isEmpty()) {
                EasyToast.DEFAULT.show("当前无法提交")
                return@setOnClickListener
            }
            val map = hashMapOf<String, Any?>()
            // Every row in headList has isRequired 1, so the first null value stops the submit
            // with a toast naming that field, and no request is sent.
            headList.forEach {
                if (it.value != null) {
                    map[it.attribute] = it.value!!
                } else if (it.isRequired == 1) {
                    EasyToast.DEFAULT.show("${it.name}为必填项")
                    return@setOnClickListener
                }
            }
            // Optional rows go into the map only when they hold a value.
            thenList.forEach {
                if (it.value != null) {
                    map[it.attribute] = it.value!!
                }
            }
            EasyLog.DEFAULT.e(map.toString())
            // location holds latitude at index 0 and longitude at index 1. The converted point
            // overwrites any gis_x or gis_y that the row loops put in the map; if nothing set
            // location, the point is built from 0.0 and 0.0.
            val point = Converter.toWGS84Point(location[0], location[1])
            map["gis_x"] = point.longitude
            map["gis_y"] = point.latitude
            // An id means the saved record is updated rather than added.
            if (id.isNotEmpty()) {
                map["id"] = id
            }
            // The success callback is empty. Completion is seen through mRequestEnd in initData,
            // which dismisses the loading popup and, on status 2, closes the screen.
            viewModel.updateHydrant(map, {},
                MaintainFragment.mTableNameList[layerType])
        }
    }

    /**
     * Item types 0 to 5 get layouts; only type 3 uses the image layout. A type outside 0 to 5 has
     * no layout registered here and binds nothing in convert.
     */
    private fun getAdapter() = object :
        BaseMultiItemQuickAdapter<LayerAttributes, BaseViewHolder>() {
        init {
            addItemType(0, R.layout.item_add_water)
            addItemType(1, R.layout.item_add_water)
            addItemType(2, R.layout.item_add_water)
            addItemType(3, R.layout.item_add_water_image)
            addItemType(4, R.layout.item_add_water)
            addItemType(5, R.layout.item_add_water)
        }

        // This runs each time a row is bound, including after notifyItemChanged from the address
        // listener, so the prefill steps below run again on every rebind.
        override fun convert(helper: BaseViewHolder, item: LayerAttributes) {
            when (item.itemType) {
                0 -> {
                    // Row values are prefilled from sourceData until the row has a value, so a
                    // value the user typed is kept when the row is rebound.
                    val default = "点击输入"
                    var value: String = default
                    val saveValue = sourceData.optString(item.attribute)
                    if (item.value != null) {
                        value = item.value.toString()
                    } else if (saveValue.isNotEmpty()) {
                        value = saveValue
                        item.value = saveValue
                    }
                    // The coordinate rows always show the location array, not item.value: gis_x
                    // shows index 1 and gis_y shows index 0. For example, with location (30.5,
                    // 114.3), the gis_x row shows 114.3.
                    if (TextUtils.equals(item.attribute, "gis_x")) {
                        value = location[1].toString()
                    }
                    if (TextUtils.equals(item.attribute, "gis_y")) {
                        value = location[0].toString()
                    }
                    helper.getView<SuperTextView>(R.id.stv_value)
                        .setLeftString(if (item.isRequired == 1) getSpanText(item.name) else item.name)
                        .setRightString(value).setOnSuperTextViewClickListener {
                            XPopup.Builder(context)
                                .asInputConfirm("请输入${item.name}",
                                    null,
                                    "在这里输入", { text ->
                                        helper.getView<SuperTextView>(R.id.stv_value)
                                            .setRightString(text)
                                        // Typed coordinates must parse as Double. Only then are
                                        // both the location slot and item.value updated; otherwise
                                        // a toast reports the bad format and neither is changed.
                                        if (TextUtils.equals(item.attribute, "gis_x")) {
                                            try {
                                                location[1] = text.toDouble()
                                                item.value = text
                                            } catch (e: Exception) {
                                                e.printStackTrace()
                                                EasyToast.DEFAULT.show("输入的经度格式有误")
                                            }
                                        } else if (TextUtils.equals(item.attribute, "gis_y")) {
                                            try {
                                                location[0] = text.toDouble()
                                                item.value = text
                                            } catch (e: Exception) {
                                                e.printStackTrace()
                                                EasyToast.DEFAULT.show("输入的纬度格式有误")
                                            }
                                        } else {
                                            item.value = text
                                        }
                                    }).show()
                        }
                }
                // Numeric row with a unit suffix. With no saved value it displays "0" plus the
                // unit, for example "0m" for unit "m", but item.value stays unset, so an untouched
                // required row still blocks submit.
                1 -> {
                    var value: String = "0"
                    val saveValue = sourceData.optString(item.attribute)
                    if (saveValue.isNotEmpty()) {
                        value = saveValue
                        item.value = saveValue
                    }
                    helper.getView<SuperTextView>(R.id.stv_value)
                        .setLeftString(if (item.isRequired == 1) getSpanText(item.name) else item.name)
                        .setRightString("${value}${item.unit}").setOnSuperTextViewClickListener {
                            XPopup.Builder(context)
                                .asInputConfirm("请输入${item.name}",
                                    null,
                                    "请输入数字", { text ->
                                        item.value = text
                                        helper.getView<SuperTextView>(R.id.stv_value)
                                            .setRightString("${text}${item.unit}")
                                    }).show()
                        }
                }
                // Selection row, in this order: a saved key from sourceData, then the current
                // value, then the first option. getDefaultValue returns the placeholder only for
                // an empty list, so with data [("1","A"),("2","B")] and nothing saved, the row
                // shows "A" and stores "1". item.data must be non-null here.
                2 -> {
                    var value: String = ""
                    val saveValue = sourceData.optString(item.attribute)
                    if (saveValue.isNotEmpty()) {
                        // getValue returns "" when the saved key is not among the options, so the
                        // row then displays empty text while still storing the saved key.
                        value = getValue(item.data!!, saveValue)
                        item.value = saveValue
                    } else if (item.value != null) {
                        value = getValue(item.data!!, item.value.toString())
                    } else {
                        value = getDefaultValue(item.data!!)
                        if (value != "请选择") {
                            item.value = item.data!!.first().key
                        }
                    }
                    helper.getView<SuperTextView>(R.id.stv_value)
                        .setLeftString(if (item.isRequired == 1) getSpanText(item.name) else item.name)
                        .setRightString(value).setOnSuperTextViewClickListener {
                            // The list shows the option values; the chosen position is mapped back
                            // through item.data to store that option's key.
                            XPopup.Builder(context).asBottomList("请选择${item.name}",
                                item.data!!.map {
                                    it.value
                                }.toTypedArray(),
                                { position, text ->
                                    item.value = item.data!![position].key
                                    helper.getView<SuperTextView>(R.id.stv_value)
                                        .setRightString(text)
                                }).show()
                        }
                }
                // Image row. A saved value is a stored upload path that
                // IMSConfig.getUploadFormatUrl turns into a loadable URL for Glide.
                3 -> {
                    var value: String? = null
                    val saveValue = sourceData.optString(item.attribute)
                    if (saveValue.isNotEmpty()) {
                        value = saveValue
                        item.value = saveValue
                        Glide.with(context).load(IMSConfig.getUploadFormatUrl(value)).into(helper.getView<ImageView>(R.id.iv_add))
                    }
                    helper.getView<SuperTextView>(R.id.stv_text)
                        .setLeftString(if (item.isRequired == 1) getSpanText("添加${item.name}") else "添加${item.name}")
                    helper.getView<ImageView>(R.id.iv_add).setRoundRectBg()
                    helper.getView<ImageView>(R.id.iv_add).setOnClickListener {
                        // Both storage and camera permissions must be granted before the source
                        // choice is offered; a refusal only shows a toast.
                        checkPermissions(arrayOf(
                                Manifest.permission.WRITE_EXTERNAL_STORAGE,
                                Manifest.permission.CAMERA)) { isSuccess ->
                            if (isSuccess) {
                                XPopup.Builder(context)
                                    .asBottomList("添加方式", arrayOf("相机", "相册"), { position, _ ->
                                        when (position) {
                                            0 -> {
                                                // item.value becomes the uploaded URL only inside
                                                // the uploadFile callback, so until that callback
                                                // runs the row keeps its old value while the local
                                                // file is what gets shown.
                                                PickFragment.getImage(this@AddWaterSourceActivity) { f ->
                                                    viewModel.uploadFile(f) { url ->
                                                        Glide.with(context).load(f)
                                                            .into(helper.getView<ImageView>(R.id.iv_add))
                                                        item.value = url
                                                    }
                                                }
                                            }
                                            else -> {
                                                // The album path receives a null file when
                                                // compression fails, which is reported by toast and
                                                // skips the upload.
                                                PickFragment.selectImage(this@AddWaterSourceActivity) { f ->
                                                    if (f == null) {
                                                        EasyToast.DEFAULT.show("图片压缩失败")
                                                    } else {
                                                        viewModel.uploadFile(f) { url ->
                                                            Glide.with(context).load(f)
                                                                .into(helper.getView<ImageView>(R.id.iv_add))
                                                            item.value = url
                                                        }
                                                    }
                                                }
                                            }
                                        }
                                    }).show()
                            } else {
                                EasyToast.DEFAULT
                                    .show("请提供以下权限：\n内存权限\n打开相机权限")
                            }
                        }
                    }
                }
                // Address row, filled on first bind only. It uses the saved text when the key
                // exists, even if empty; otherwise it takes WeatherHolder.address, with
                // WeatherHolder.x going into latitude slot 0 and WeatherHolder.y into longitude
                // slot 1.
                4 -> {
                    if (item.value == null) {
                        if (sourceData.has(item.attribute)) {
                            item.value = sourceData.optString(item.attribute)
                        } else {
                            item.value = WeatherHolder.address
                            location[0] = WeatherHolder.x
                            location[1] = WeatherHolder.y
                        }
                    }
                    val defaultText = "请选择"
                    helper.getView<SuperTextView>(R.id.stv_value)
                        .setLeftString(if (item.isRequired == 1) getSpanText(item.name) else item.name)
                        .setRightString(if (item.value != null) item.value.toString() else defaultText)
                        .setOnSuperTextViewClickListener {
                            // The picked place is not returned as an activity result; it arrives
                            // as a PickAddress event on RxBus, handled in initData.
                            startActivity(Intent(context, PoiPickerActivity::class.java))
                        }.rightTextView.setOnLongClickListener {
                            XPopup.Builder(context)
                                .asInputConfirm("请输入${item.name}",
                                    item.value.toString(),
                                    "在这里输入", { text ->
                                        helper.getView<SuperTextView>(R.id.stv_value)
                                            .setRightString(text)
                                        item.value = text
                                    }).show()
                            true
                        }
                }
                // Yes/no row. A saved value is kept as the string from sourceData, while a choice
                // in the list stores a Boolean, true only for the first option.
                5 -> {
                    val default = "请选择"
                    var value: String = default
                    val saveValue = sourceData.optString(item.attribute)
                    if (saveValue.isNotEmpty()) {
                        value = saveValue
                        item.value = saveValue
                    }
                    helper.getView<SuperTextView>(R.id.stv_value)
                        .setLeftString(if (item.isRequired == 1) getSpanText(item.name) else item.name)
                        .setRightString(value).setOnSuperTextViewClickListener {
                            XPopup.Builder(context).asBottomList("请选择", arrayOf(
                                        "是",
                                        "否"
                                    ), { _, text ->
                                        item.value = text == "是"
                                        helper.getView<SuperTextView>(R.id.stv_value)
                                            .setRightString(text)
                            }).show()
                        }
                }
                else -> {
                }
            }
        }
    }

    override fun initData() {
        super.initData()
        // The observer is tied to the activity lifecycle. A status of 2 in the pair's second
        // value is treated as a finished save: RESULT_OK is returned and the screen closes.
        viewModel.mRequestEnd.observe(this) { info: Pair<Boolean, Int> ->
            mLoading.dismiss()
            if (info.second == 2) {
                setResult(Activity.RESULT_OK)
                finish()
            }
        }
        // The subscription goes into the view model's CompositeDisposable, so its lifetime follows
        // that container. Only headList is scanned, so address or coordinate rows in thenList are
        // not updated by a pick.
        viewModel.mCompositeDisposable.add(RxBus.toObservable(
                PickAddress::class.java).subscribe(Consumer { pick ->
                    for (i in 0 until (headList.size)) {
                        // Each type 4 row gets the picked address, and location takes the picked
                        // coordinates so the submit step uses them.
                        if (headList[i].type == 4) {
                            headList[i].value = pick.address
                            rv_head.adapter?.notifyItemChanged(i)
                            location[0] = pick.lp.latitude
                            location[1] = pick.lp.longitude
                        }
                        // Coordinate rows store the picked numbers as Double values, then rebind
                        // so convert shows them from location.
                        if (TextUtils.equals(headList[i].attribute, "gis_x")) {
                            headList[i].value = pick.lp.longitude
                            rv_head.adapter?.notifyItemChanged(i)
                        }
                        if (TextUtils.equals(headList[i].attribute, "gis_y")) {
                            headList[i].value = pick.lp.latitude
                            rv_head.adapter?.notifyItemChanged(i)
                        }
                    }
                }))
    }

    /**
     * 获取默认选中项
     */
    fun getDefaultValue(list: List<Value>): String {
        // convert treats this placeholder as meaning "no options" and then leaves the row
        // unselected.
        return if (list.isEmpty()) "请选择" else list.first().value
    }

    /***
     * 通过key获取value
     */
    fun getValue(list: List<Value>, key: String): String {
        // Linear scan that returns the value of the first option whose key matches.
        list.forEach { va ->
            if (va.key == key) {
                return va.value
            }
        }
        return ""
    }

    /**
     * 转换必填字体
     */
    fun getSpanText(text: String): Spannable {
        // Prefixes "*" and colours only that first character red, so "Name" becomes "*Name" with
        // the span over [0, 1).
        return SpannableString("*$text").apply {
            setSpan(ForegroundColorSpan(Color.RED), 0, 1, Spannable.SPAN_EXCLUSIVE_EXCLUSIVE)
        }
    }

    companion object {
        /**
         * Without an id, data is ignored, so only the type reaches the screen.
         */
        fun start(
                context: Activity, type: Int, id: String? = null, data: JSONObject? = null) {
            val intent = Intent(context, AddWaterSourceActivity::class.java)
            intent.putExtra("type", type)
            // data is sent only together with id, so an edit without id starts blank; with an id
            // but null data, no data text is sent and the form starts from an empty object.
            if (id != null) {
                intent.putExtra("id", id)
                intent.putExtra("data", data?.toString())
            }
            // Request code 99; the caller gets RESULT_OK when the view model reports a finished
            // save.
            context.startActivityForResult(intent, 99)
        }
    }
}
