/*
 * Shows the basic details of one water source from a view model shared with the hosting activity.
 * The fragment reads its zqid argument and looks up the activity-scoped WaterSourceViewModel. It
 * then observes infoLivaData and rebuilds its screen on each emission: a strip of captioned
 * photos, the text rows, and a set of measurement rows chosen by the source type sylx. The
 * observer is registered in initView, so data posted before or after that point is shown once the
 * fragment observes it.
 */
package com.cn.talrovo.chinafree.ui.warn.command

import android.annotation.SuppressLint
import android.os.Bundle
import android.view.Gravity
import android.view.View.GONE
import android.view.View.VISIBLE
import android.view.ViewGroup
import android.widget.ImageView
import android.widget.LinearLayout
import android.widget.TextView
import androidx.lifecycle.Observer
import androidx.lifecycle.ViewModelProviders
import com.allen.library.SuperTextView
import com.aries.library.fast.util.SizeUtil
import com.bumptech.glide.Glide
import com.cn.talrovo.chinafree.R
import com.cn.talrovo.chinafree.utils.StringUtils
import com.galsafen.im_middleware.conn.IMSConfig
import com.vincent.abcl.library_core.base.CoreBaseFragment
import com.vincent.abcl.library_core.entity.WaterSourceEntity
import com.vincent.abcl.librarybase.utils.AppManager

/**
 * The screen content comes from the shared view model, not from this fragment loading data itself.
 */
class WaterSourceJBXXFragment : CoreBaseFragment(){

    /**
     * Set in initView from the argument written by newInstance.
     */
    private lateinit var zqid: String

    /**
     * Scoped to the activity, so every fragment that asks requireActivity() for
     * WaterSourceViewModel gets this same instance and sees the same infoLivaData.
     */
    lateinit var viewModel: WaterSourceViewModel


    companion object {
        /**
         * Places zqid in the arguments bundle so it can be read back when the fragment is
         * recreated from saved state.
         */
        fun newInstance(zqid: String): WaterSourceJBXXFragment {
            val fragment = WaterSourceJBXXFragment()
            val bundle = Bundle()
            bundle.putString("zqid", zqid)
            fragment.arguments = bundle
            return fragment
        }
    }
    override fun initContentView(savedInstanceState: Bundle?): Int {
        return R.layout.fragment_water_jbxx
    }

    @SuppressLint("FragmentLiveDataObserve")
    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)

    }
    /**
     * Runs after the content view is inflated, which every requireView() call in the observer
     * depends on.
     */
    override fun initView() {
        // If the argument is missing, toString() on the null result gives the text "null" here
        // rather than throwing.
        zqid = arguments?.getString("zqid").toString()
        viewModel = ViewModelProviders.of(requireActivity()).get(WaterSourceViewModel::class.java)

        // Each emission redraws the whole screen, so each block below resets the views it sets.
        viewModel.infoLivaData.observe(this, Observer<WaterSourceEntity> {
            run {
                // Clears the earlier photos so that a second emission does not append a duplicate
                // set; addWaterImage only ever adds rows.
                requireView().findViewById<LinearLayout>(R.id.ll_img).removeAllViews()
                addWaterImage(it.zpwjurl, requireView().findViewById<LinearLayout>(R.id.ll_img), "封面照片")
                addWaterImage(it.zpslt, requireView().findViewById<LinearLayout>(R.id.ll_img), "水龙头照片")
                addWaterImage(it.fwtb, requireView().findViewById<LinearLayout>(R.id.ll_img), "方位图北")
                addWaterImage(it.fwtd, requireView().findViewById<LinearLayout>(R.id.ll_img), "方位图东")
                addWaterImage(it.fwtn, requireView().findViewById<LinearLayout>(R.id.ll_img), "方位图南")
                addWaterImage(it.fwtx, requireView().findViewById<LinearLayout>(R.id.ll_img), "方位图西")
                // The text rows fall back to a fixed placeholder when a field is null.
                requireView().findViewById<SuperTextView>(R.id.stvName).centerString = it.symc ?: "未知"
                requireView().findViewById<SuperTextView>(R.id.stvAddress).centerString = it.sydz ?: "未知"
                requireView().findViewById<SuperTextView>(R.id.stvSourceType).centerString = it.sylxmc ?: "未知"
                requireView().findViewById<SuperTextView>(R.id.stvGetType).centerString = it.qsxs ?: "未知"
                var ms = ""
                // The elvis operator binds tighter than ==, so this reads (kyzt ?: 0) == 0 and
                // treats both a null and a 0 kyzt as unavailable.
                if (it.kyzt ?: 0 == 0) {
                    ms = "水源不可用"
                } else {
                    // With kyzt set to 1, cls 0 gives the no-vehicle message and cls 3 gives "3"
                    // followed by the in-use suffix. If the isEmpty check fails, ms stays empty.
                    if (!StringUtils.isEmpty(it.cls.toString())) {
                        if (it.cls.toString() == "0") {
                            ms = "暂无车辆使用"
                        } else {
                            ms = "${it.cls}辆车在使用"
                        }
                    }
                }
                requireView().findViewById<SuperTextView>(R.id.stvEnabled).centerString = ms
                // All four measurement rows are hidden first so that rows shown for an earlier
                // sylx do not stay visible. A sylx that matches no branch leaves all four hidden.
                requireView().findViewById<SuperTextView>(R.id.st_shgd).visibility = GONE
                requireView().findViewById<SuperTextView>(R.id.stv_gj).visibility = GONE
                requireView().findViewById<SuperTextView>(R.id.stv_sy).visibility = GONE
                requireView().findViewById<SuperTextView>(R.id.stv_ll).visibility = GONE
                // Each branch shows only the rows its type uses and relabels them, so st_shgd and
                // stv_gj carry different fields and units depending on the type.
                when (it.sylx) {
                    "XFSC" -> {
                        // XFSC uses st_shgd for sybgc in metres and stv_gj for rl.
                        requireView().findViewById<SuperTextView>(R.id.st_shgd).visibility = VISIBLE
                        requireView().findViewById<SuperTextView>(R.id.stv_gj).visibility = VISIBLE
                        requireView().findViewById<SuperTextView>(R.id.st_shgd).setLeftString("标准高差：")
                        requireView().findViewById<SuperTextView>(R.id.stv_gj).setLeftString("水池容量：")
                        requireView().findViewById<SuperTextView>(R.id.st_shgd).centerString =
                            StringUtils.getNoNullString(it.sybgc.toString(), "0") + "米"
                        requireView().findViewById<SuperTextView>(R.id.stv_gj).centerString =
                            StringUtils.getNoNullString(it.rl.toString(), "0") + "㎡"
                    }
                    "XFMT" -> {
                        // XFMT uses only st_shgd, again for sybgc.
                        requireView().findViewById<SuperTextView>(R.id.st_shgd).visibility = VISIBLE
                        requireView().findViewById<SuperTextView>(R.id.st_shgd).setLeftString("标准高差：")
                        requireView().findViewById<SuperTextView>(R.id.st_shgd).centerString = StringUtils.getNoNullString(it.sybgc.toString(), "0") + "米"
                    }
                    "XHS" -> {
                        // XHS uses three rows for zj, yl and ll. Each value is turned into text
                        // and passed with "0" as the fallback before its unit is added.
                        requireView().findViewById<SuperTextView>(R.id.stv_gj).visibility = VISIBLE
                        requireView().findViewById<SuperTextView>(R.id.stv_sy).visibility = VISIBLE
                        requireView().findViewById<SuperTextView>(R.id.stv_ll).visibility = VISIBLE
                        requireView().findViewById<SuperTextView>(R.id.stv_gj).setLeftString("管       径：")
                        requireView().findViewById<SuperTextView>(R.id.stv_sy).setLeftString("水       压：")
                        requireView().findViewById<SuperTextView>(R.id.stv_ll).setLeftString("流       量：")
                        requireView().findViewById<SuperTextView>(R.id.stv_gj).centerString = StringUtils.getNoNullString(it.zj.toString(), "0") + "mm"
                        requireView().findViewById<SuperTextView>(R.id.stv_sy).centerString = StringUtils.getNoNullString(it.yl.toString(), "0") + "Mpa"
                        requireView().findViewById<SuperTextView>(R.id.stv_ll).centerString = StringUtils.getNoNullString(it.ll.toString(), "0") + "L/S"
                    }
                    "XFSH" -> {
                        // XFSH is the only type that shows all four rows, with shgd in st_shgd.
                        requireView().findViewById<SuperTextView>(R.id.st_shgd).visibility = VISIBLE
                        requireView().findViewById<SuperTextView>(R.id.stv_gj).visibility = VISIBLE
                        requireView().findViewById<SuperTextView>(R.id.stv_sy).visibility = VISIBLE
                        requireView().findViewById<SuperTextView>(R.id.stv_ll).visibility = VISIBLE
                        requireView().findViewById<SuperTextView>(R.id.st_shgd).setLeftString("水鹤高度：")
                        requireView().findViewById<SuperTextView>(R.id.stv_gj).setLeftString("直       径：")
                        requireView().findViewById<SuperTextView>(R.id.stv_sy).setLeftString("水       压：")
                        requireView().findViewById<SuperTextView>(R.id.stv_ll).setLeftString("流       量：")
                        requireView().findViewById<SuperTextView>(R.id.st_shgd).centerString = StringUtils.getNoNullString(it.shgd.toString(), "0") + "米"
                        requireView().findViewById<SuperTextView>(R.id.stv_gj).centerString = StringUtils.getNoNullString(it.zj.toString(), "0") + "mm"
                        requireView().findViewById<SuperTextView>(R.id.stv_sy).centerString = StringUtils.getNoNullString(it.yl.toString(), "0") + "Mpa"
                        requireView().findViewById<SuperTextView>(R.id.stv_ll).centerString = StringUtils.getNoNullString(it.ll.toString(), "0") + "L/S"
                    }
                }
            }

        })

    }

    override fun initData() {
        super.initData()

    }


    /**
     * Adds one captioned photo to ll_view. It adds nothing when the url is empty, so only the
     * photos that have a url appear, in call order.
     */
    private fun addWaterImage(url: String?, ll_view: LinearLayout, ms: String) {
        if (StringUtils.isEmpty(url)) {
            return
        }

        // The caption and the image sit side by side in a horizontal row. The caption text is 10sp
        // and is centred.
        val ll_img = LinearLayout(AppManager.currentActivity())
        ll_img.orientation = LinearLayout.HORIZONTAL
        val params_ll = LinearLayout.LayoutParams(ViewGroup.LayoutParams.WRAP_CONTENT, ViewGroup.LayoutParams.WRAP_CONTENT)
        val text = TextView(AppManager.currentActivity())
        text.text = ms
        text.textSize = 10f
        val params_text = LinearLayout.LayoutParams(ViewGroup.LayoutParams.WRAP_CONTENT, ViewGroup.LayoutParams.WRAP_CONTENT)
        text.gravity = Gravity.CENTER
        ll_img.addView(text, params_text)

        val imageView = ImageView(AppManager.currentActivity())
        // A fixed 100dp square with a 10dp start margin, converted to pixels through SizeUtil.
        val params_img = LinearLayout.LayoutParams(SizeUtil.dp2px(100f), SizeUtil.dp2px(100f))
        params_img.marginStart = SizeUtil.dp2px(10f)
        // The stored url is passed through IMSConfig.getUploadFormatUrl before loading, and Glide
        // fills the image view asynchronously.
        Glide.with(AppManager.currentActivity()).load(IMSConfig.getUploadFormatUrl(url)).into(imageView)
        ll_img.addView(imageView, params_img)

        // Each photo row wraps its content inside ll_view.
        ll_view.addView(ll_img, params_ll)
    }

}
