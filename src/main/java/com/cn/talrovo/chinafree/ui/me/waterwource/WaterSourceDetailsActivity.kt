/*
 * Shows one water-source record: its attribute rows, a horizontal paged image strip with dot
 * indicators, and a timeline of maintenance feedback. initData asks WaterMaintenanceViewModel for
 * the record and the feedback, and LiveData observers fill the views that initView set up. Status
 * changes, new feedback (with an optional photo uploaded first) and edits through
 * AddWaterSourceActivity all go back through the view model. mRequestEnd closes the shared loading
 * popup and then either sets RESULT_OK or reloads the feedback, and returning from a started
 * activity fetches the record again.
 */
package com.cn.talrovo.chinafree.ui.me.waterwource

import android.app.Activity
import android.content.Intent
import android.os.Bundle
import android.view.View
import android.widget.LinearLayout
import android.widget.TextView
import androidx.activity.viewModels
import androidx.core.content.ContextCompat
import androidx.recyclerview.widget.LinearLayoutManager
import androidx.recyclerview.widget.PagerSnapHelper
import androidx.recyclerview.widget.RecyclerView
import com.bumptech.glide.Glide
import com.chad.library.adapter.base.BaseQuickAdapter
import com.chad.library.adapter.base.viewholder.BaseViewHolder
import com.cn.talrovo.chinafree.R
import com.cn.talrovo.chinafree.widget.TimelineDecoration
import com.cn.talrovo.chinafree.widget.addWaterFeedbackPopupView
import com.haoge.easyandroid.easy.EasyDimension
import com.haoge.easyandroid.easy.EasyToast
import com.galsafen.im_middleware.conn.IMSConfig
import com.lxj.xpopup.XPopup
import com.vincent.abcl.library_core.base.CoreBaseActivity
import com.vincent.abcl.library_core.entity.HydrantFeedbackData
import com.vincent.abcl.librarybase.utils.StatusBarUtil
import kotlinx.android.synthetic.main.activity_water_source_details.*
import java.io.File

//水源详情
class WaterSourceDetailsActivity : CoreBaseActivity() {
    /**
     * Filled in initParam from the "id" extra, or "" when the extra is missing, so it is always
     * initialized before use.
     */
    private lateinit var id: String
    /**
     * Position of the dot that operateIndicator last turned blue.
     */
    private var indicatorIndex = 0
    /**
     * Passed to getHydrant and AddWaterSourceActivity; it also picks the title, where 10, 20, 21
     * and 22 have their own titles and any other value gets the generic one.
     */
    private var layerType = 0

    companion object {
        /**
         * Request code 99 lets the caller get RESULT_OK, which is set when mRequestEnd reports
         * code 2.
         */
        fun start(context: Activity, id: String, type: Int) {
            context.startActivityForResult(
                Intent(context, WaterSourceDetailsActivity::class.java).putExtra("id", id)
                    .putExtra("type", type), 99
            )
        }
    }

    override fun initParam() {
        super.initParam()
        id = intent.getStringExtra("id") ?: ""
        layerType = intent.getIntExtra("type", 0)
    }

    override fun initContentView(savedInstanceState: Bundle?) = R.layout.activity_water_source_details

    override fun initView() {
        StatusBarUtil.setColor(this, ContextCompat.getColor(this, R.color.main_color), 0)

        title_toolbar.title = ""
        setSupportActionBar(title_toolbar)
        title_toolbar.setNavigationOnClickListener { finish() }
        rv_list.run {
            layoutManager = LinearLayoutManager(this@WaterSourceDetailsActivity, RecyclerView.HORIZONTAL, false)
            adapter = object : BaseQuickAdapter<String, BaseViewHolder>(R.layout.item_banner_image) {
                override fun convert(helper: BaseViewHolder, item: String) {
                    // Items are stored upload paths; IMSConfig.getUploadFormatUrl turns each one
                    // into a loadable URL for Glide.
                    Glide.with(context).load(IMSConfig.getUploadFormatUrl(item)).into(helper.getView(R.id.iv_banner))
                }
            }
        }
        val pagerSnapHelper = object : PagerSnapHelper() {
            // The base class picks the page a fling will settle on, and the dots are updated
            // before that page is returned. The result can be RecyclerView.NO_POSITION, which
            // operateIndicator ignores.
            override fun findTargetSnapPosition(layoutManager: RecyclerView.LayoutManager?, velocityX: Int, velocityY: Int): Int {
                val targetSnapPosition = super.findTargetSnapPosition(layoutManager, velocityX, velocityY)
                operateIndicator(targetSnapPosition)
                return targetSnapPosition
            }
        }
        pagerSnapHelper.attachToRecyclerView(rv_list)
        stv_submit.setOnClickListener {
            XPopup.Builder(this)
                .asCustom(addWaterFeedbackPopupView(this, { context: String, file: File? ->
                    mLoading.show()
                    val map = hashMapOf<String, String>()
                    map["gltc"] = "cf_tc_xhs"
                    map["glid"] = id
                    map["remark"] = context
                    if (file != null) {
                        // With a photo, the feedback is sent only from the upload callback, once
                        // the returned value is stored under "img". Without one, it is sent at
                        // once.
                        viewModel.uploadFile(file) {
                            map["img"] = it
                            viewModel.addFeedback(map)
                        }
                    } else {
                        viewModel.addFeedback(map)
                    }
                }))
                .show()
        }
        iv_more.setOnClickListener {
            EasyToast.DEFAULT.show("扫码等功能开发中")
        }

        rv_feedback.layoutManager = LinearLayoutManager(this@WaterSourceDetailsActivity)
        // The timeline spacing and icon sizes are given in dp and converted to pixels.
        rv_feedback.addItemDecoration(
            TimelineDecoration(
                EasyDimension.withDIP(40f).toPX().toInt(),
                EasyDimension.withDIP(12f).toPX().toInt(),
                ContextCompat.getDrawable(rv_feedback.context, R.drawable.ic_item_selected)!!,
                EasyDimension.withDIP(24f).toPX().toInt(),
                1
            )
        )
        rv_feedback.adapter = feedbackAdapter
        when (layerType) {
            10 -> findViewById<TextView>(R.id.tv_title).text = "消火栓详情"
            20 -> findViewById<TextView>(R.id.tv_title).text = "消防码头详情"
            21 -> findViewById<TextView>(R.id.tv_title).text = "消防水池详情"
            22 -> findViewById<TextView>(R.id.tv_title).text = "消防水鹤详情"
            else -> findViewById<TextView>(R.id.tv_title).text = "查看详情"
        }

    }

    /**
     * Rebuilds the dots from scratch, so reloading the record does not stack extra dots. It adds
     * one 10dp gray dot with 5dp side margins per banner item, and none turns blue until a fling.
     */
    private fun initIndicator() {
        layout_indicators.visibility = View.VISIBLE
        indicator.clear()
        layout_indicator.removeAllViews()
        val params = LinearLayout.LayoutParams(
            EasyDimension.withDIP(10f).toPX().toInt(),
            EasyDimension.withDIP(10f).toPX().toInt()
        )
        params.marginStart = EasyDimension.withDIP(5f).toPX().toInt()
        params.marginEnd = EasyDimension.withDIP(5f).toPX().toInt()
        // one dot per banner image
        val bannerCount = rv_list.adapter?.itemCount ?: 0
        if (bannerCount > 0) {
            for (i in 0 until bannerCount) {
                indicator.add(View(this))
                indicator[i].setBackgroundResource(R.drawable.ic_dot_gray)
                layout_indicator.addView(indicator[i], params)
            }
        }
    }

    private fun operateIndicator(target: Int) {
        // Skips NO_POSITION and any index beyond the current dots.
        if (indicator.isEmpty() || target !in indicator.indices) {
            return
        }
        indicator[target].setBackgroundResource(R.drawable.ic_dot_blue)
        // Example: with 3 dots, index 0 and a fling to 2, dot 2 turns blue, dot 0 turns gray and
        // the index becomes 2. A fling back to the same page only repaints that dot.
        if (indicatorIndex != target && indicatorIndex in indicator.indices) {
            indicator[indicatorIndex].setBackgroundResource(R.drawable.ic_dot_gray)
        }
        indicatorIndex = target
    }

    /**
     * Holds the same views, in the same order, as layout_indicator's children.
     */
    private val indicator: MutableList<View> = arrayListOf()
    private val feedbackAdapter by lazy {
        object : BaseQuickAdapter<HydrantFeedbackData, BaseViewHolder>(R.layout.item_feedback_layout) {
            override fun convert(helper: BaseViewHolder, item: HydrantFeedbackData) {
                helper.setText(R.id.tv_person, "维护人员:${item.real_name ?: "无"}")
                helper.setText(R.id.tv_date, item.create_time)
                // Both branches are needed because recycled rows keep the image view's visibility
                // from their last item.
                if (item.img != null) {
                    helper.setVisible(R.id.iv_img, true)
                    Glide.with(context).load(IMSConfig.getUploadFormatUrl(item.img)).into(helper.getView(R.id.iv_img))
                } else {
                    helper.setGone(R.id.iv_img, true)
                }
                helper.setText(R.id.tv_info, item.remark)
            }
        }
    }

    override fun initData() {
        super.initData()
        viewModel.getHydrant(layerType, id)
        // These observers are tied to the screen's lifecycle, so they are removed when it
        // finishes.
        viewModel.mDetailsData.observe(this) {
            // Each field falls back to placeholder text when it is missing or empty.
            var name = it.optString("symc")
            if (name.isNullOrEmpty()) {
                name = "未知"
            }
            var address = it.optString("sydz")
            if (address.isNullOrEmpty()) {
                address = "未知"
            }
            var date = it.optString("whsj")
            if (date.isNullOrEmpty()) {
                date = "无"
            }
            // Prefers the status name. Otherwise kyzt == 1 reads as available, any other value as
            // unavailable, and a missing kyzt as unknown.
            var status = it.optString("kyztmc")
            if (status.isNullOrEmpty()) {
                status = if (it.has("kyzt")) {
                    if (it.optInt("kyzt") == 1) "可用" else "不可用"
                } else {
                    "未知"
                }
            }
            // This local id shadows the property, so the status update and the edit screen get the
            // record's JSON id, or "无" if it is missing.
            var id = it.optString("id")
            if (id.isNullOrEmpty()) {
                id = "无"
            }
            stv_name.setLeftString(name)
            stv_address.setCenterString(address)
            stv_date.setCenterString(date)
            stv_status.setCenterString(status)
            stv_number.setCenterString(id)
            // Each new emission replaces the previous click listeners.
            stv_status.setCenterTvClickListener {
                XPopup.Builder(this)
                    .asBottomList(
                        "请选择使用状态",
                        arrayOf("可用", "不可用")
                    ) { position, context ->
                        run {
                            // The label changes at once, before the server answers.
                            stv_status.setCenterString(context)
                            // kyzt is 1 for "可用" (the first row) and 0 for "不可用", as the status
                            // display above reads it.
                            val s = if (position == 0) "1" else "0"
                            mLoading.show()
                            viewModel.updateHydrant(hashMapOf("id" to id, "kyzt" to s), { b ->
                                if (b) {
                                    // Only on success is the new kyzt written into the JSON object
                                    // this observer received.
                                    it.put("kyzt", s)
                                }
                            })
                        }
                    }
                    .show()
            }
            stv_name.setRightTvClickListener {
                // Passes the record's JSON to the edit screen; onActivityResult reloads it
                // afterwards.
                AddWaterSourceActivity.start(this, layerType, id, it)
            }
            val imgData = arrayListOf<String>()
            // Layer attributes of type 3 name the JSON keys that hold image paths, and empty
            // values are skipped. For example, two such keys with one empty give one banner and
            // one dot.
            WaterMaintenanceActivity.mHydrantLayerAttributes.filter {
                it.type == 3
            }.forEach { l ->
                it.optString(l.attribute).let {
                    if (!it.isNullOrEmpty()) {
                        imgData.add(it)
                    }
                }
            }
            if (imgData.isNotEmpty()) {
                tv_img_tip.visibility=View.GONE
                rv_list.visibility=View.VISIBLE
                (rv_list.adapter as BaseQuickAdapter<String, BaseViewHolder>).setNewData(imgData)
                initIndicator()
            } else {
                tv_img_tip.visibility=View.VISIBLE
                rv_list.visibility=View.GONE
                layout_indicators.visibility=View.GONE
                indicator.clear()
                layout_indicator.removeAllViews()
            }

        }
        // Uses the property id, because the shadowing id exists only inside the observer above.
        viewModel.getHydrantFeedback(id)
        viewModel.mHydrantFeedbackData.observe(this) {
            feedbackAdapter.setNewData(it?.toMutableList())
        }
        // The loading popup is dismissed on every emission. Code 2 marks the result OK and code 3
        // reloads the feedback.
        viewModel.mRequestEnd.observe(this) {
            mLoading.dismiss()
            if (it.second == 2) {
                setResult(Activity.RESULT_OK)
            } else if (it.second == 3) {
                viewModel.getHydrantFeedback(id)
            }

        }
    }

    /**
     * Reloads the record whatever the request or result code.
     */
    override fun onActivityResult(requestCode: Int, resultCode: Int, data: Intent?) {
        super.onActivityResult(requestCode, resultCode, data)
        viewModel.getHydrant(layerType, id)
    }

    val viewModel by viewModels<WaterMaintenanceViewModel>()

    /**
     * One loading popup is built on first use and shared by every request.
     */
    private val mLoading by lazy {
        XPopup.Builder(this)
            .asLoading("请稍候")
    }
}
