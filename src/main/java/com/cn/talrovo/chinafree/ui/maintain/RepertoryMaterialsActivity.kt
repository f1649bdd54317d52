/*
 * Builds a list of material records by scanning codes, for one of three business types, and then
 * confirms it. The type passed to start() is read in initParam and decides the title and the toast
 * shown on submit. initView wires up the toolbar, list and buttons, then opens the scanner itself
 * after 200 ms. Each scan result is parsed from JSON into a MaterialsEntity, added to the adapter
 * on the view's thread, and followed by a prompt to scan again. Submit only shows a toast and
 * closes. It becomes visible when an item is added and is hidden again when removals empty the
 * list.
 */
package com.cn.talrovo.chinafree.ui.maintain

import android.content.Context
import android.content.Intent
import android.os.Bundle
import android.view.View
import android.widget.ImageView
import androidx.activity.viewModels
import androidx.core.content.ContextCompat
import com.allen.library.SuperTextView
import com.chad.library.adapter.base.BaseQuickAdapter
import com.chad.library.adapter.base.viewholder.BaseViewHolder
import com.cn.talrovo.chinafree.R
import com.google.gson.Gson
import com.google.gson.reflect.TypeToken
import com.haoge.easyandroid.easy.EasyLog
import com.haoge.easyandroid.easy.EasyToast
import com.lxj.xpopup.XPopup
import com.lxj.xpopup.interfaces.OnCancelListener
import com.lxj.xpopup.interfaces.OnConfirmListener
import com.vincent.abcl.library_core.base.CoreBaseActivity
import com.vincent.abcl.library_core.entity.MaterialsEntity
import com.vincent.abcl.librarybase.utils.StatusBarUtil
import kotlinx.android.synthetic.main.activity_repertory_materials.*
import me.devilsen.czxing.Scanner

const val BIZ_DJ = -1 // 物资登记
const val BIZ_RK = 0 // 物资入库
const val BIZ_CK = 1 // 物资出库

class RepertoryMaterialsActivity : CoreBaseActivity() {

    /**
     * Holds BIZ_DJ, BIZ_RK or BIZ_CK. Any other value leaves the title unchanged and makes submit
     * close without a toast.
     */
    private var type = 0

    companion object {
        /**
         * The "type" extra set here is the one initParam reads back.
         */
        fun start(context: Context, type: Int) {
            context.startActivity(Intent(context, RepertoryMaterialsActivity::class.java).putExtra("type", type))
        }
    }

    val viewModel by viewModels<MaintainViewModel>()

    override
    fun initContentView(savedInstanceState: Bundle?): Int {
        return R.layout.activity_repertory_materials
    }

    override fun initParam() {
        super.initParam()
        // A null intent and a missing extra both fall back to BIZ_RK (0).
        type = intent?.getIntExtra("type", BIZ_RK) ?: BIZ_RK
    }

    override fun initView() {
        StatusBarUtil.setColor(this, ContextCompat.getColor(this, R.color.main_color), 0)

        title_toolbar.title = ""
        setSupportActionBar(title_toolbar)
        title_toolbar.setNavigationOnClickListener { finish() }

        when (type) {
            BIZ_DJ -> tv_title.text = "物资登记"
            BIZ_RK -> tv_title.text = "入库登记"
            BIZ_CK -> tv_title.text = "出库登记"
        }
        iv_scan.setOnClickListener {
            // One builder is made per tap and passed into every rescan, so each continue prompt
            // reuses it.
            val builder = XPopup.Builder(this@RepertoryMaterialsActivity)
            startScan(builder)
        }
        rv_list.adapter = mAdapter
        stv_submit.setOnClickListener {
            when (type) {
                BIZ_DJ -> EasyToast.DEFAULT.show("登记完毕")
                BIZ_RK -> EasyToast.DEFAULT.show("入库完毕")
                BIZ_CK -> EasyToast.DEFAULT.show("出库完毕")
            }
            finish()
        }
        // Taps iv_scan itself 200 ms after setup, so the scanner opens without the user pressing
        // the icon.
        iv_scan.postDelayed({
            iv_scan.performClick()
        }, 200)
    }

    private fun startScan(builder: XPopup.Builder) {
        Scanner.with(this@RepertoryMaterialsActivity)
            .showAlbum(false)
            .setOnScanResultDelegate { activity, result, format ->
                // Scanned code is expected to carry a MaterialsEntity as JSON
                val item: MaterialsEntity? = try {
                    Gson().fromJson<MaterialsEntity>(result, object : TypeToken<MaterialsEntity>() {}.type)
                } catch (e: Exception) {
                    EasyLog.DEFAULT.e("数据异常：$result")
                    null
                }
                if (item == null) {
                    EasyToast.DEFAULT.show("数据有误")
                } else {
                    // Posting to rv_list makes the adapter change and the visibility update run on
                    // the view's thread.
                    rv_list.post {
                        mAdapter.addData(item)
                        stv_submit.visibility = View.VISIBLE
                    }
                }

                // This prompt follows every scan, whether or not parsing worked. Confirming
                // recurses into startScan with the same builder, and cancelling leaves the
                // collected list as it is.
                builder.asConfirm(null, "是否继续扫码？", OnConfirmListener {
                    startScan(builder)
                }, OnCancelListener { }).show()
            }
            .start()
    }

    /**
     * The adapter is lazy, so it is created on its first use when initView assigns it to rv_list.
     */
    private val mAdapter by lazy {
        object : BaseQuickAdapter<MaterialsEntity, BaseViewHolder>(R.layout.item_materials) {
            override fun convert(helper: BaseViewHolder, item: MaterialsEntity) {
                val stvview = helper.itemView as SuperTextView
                // Null or empty fields are replaced with "无" on the entity itself, so the
                // placeholder also stays in mAdapter.data after binding.
                if (item.cljc.isNullOrEmpty()) {
                    item.cljc = "无"
                }
                if (item.zrrxm.isNullOrEmpty()) {
                    item.zrrxm = "无"
                }
                if (item.cphm.isNullOrEmpty()) {
                    item.cphm = "无"
                }
                if (item.dept_name.isNullOrEmpty()) {
                    item.dept_name = "无"
                }

                // For example, cljc "A" with an empty cphm shows "A-无".
                stvview.setLeftTopString("${item.cljc}-${item.cphm}")
                stvview.setLeftString(item.zrrxm)
                stvview.setLeftBottomString(item.dept_name)
                stvview.setRightTvClickListener(object : SuperTextView.OnRightTvClickListener {
                    override fun onClickListener() {
                        // The position is read when the click happens, not when the row is bound,
                        // so earlier removals do not make it point at the wrong row.
                        removeItem(helper.adapterPosition)
                    }

                }).setRightImageViewClickListener(object : SuperTextView.OnRightImageViewClickListener {
                    override fun onClickListener(it: ImageView?) {
                        removeItem(helper.adapterPosition)
                    }

                })
            }

        }
    }

    private fun removeItem(position: Int) {
        mAdapter.remove(position)
        // Removing the last remaining item hides submit. For example, after adding two items and
        // removing both, it is GONE.
        stv_submit.visibility = if (mAdapter.data.isNotEmpty()) View.VISIBLE else View.GONE
    }

}
