/*
 * Shows one SQInfo record that arrives as Gson JSON in an intent extra and is parsed back in
 * initView. Edit launches SbyqqbEditActivity for result with the current record. A RESULT_OK reply
 * under request code 200 carries the changed record as JSON, which is parsed and bound again. All
 * binding goes through bindDataToUi, which also keeps the record for the next edit.
 */
package com.cn.talrovo.chinafree.ui.sbyqqb

import android.content.Context
import android.content.Intent
import android.os.Bundle
import android.widget.TextView

import androidx.recyclerview.widget.LinearLayoutManager

import com.cn.talrovo.chinafree.R
import com.cn.talrovo.chinafree.databinding.ActivitySbyqqbDetailBinding
import com.cn.talrovo.chinafree.databinding.ItemSbyqqbDetailZhyBinding
import com.cn.talrovo.chinafree.adapter.base.BaseVBAdapter
import com.cn.talrovo.chinafree.adapter.base.BaseVBViewHolder
import com.cn.talrovo.chinafree.ui.sbyqqb.bean.Zhy
import com.cn.talrovo.chinafree.ui.sbyqqb.bean.getXbText
import com.cn.talrovo.chinafree.ui.sbyqqb.bean.getJbText
import com.cn.talrovo.chinafree.ui.sbyqqb.bean.getXzqhText
import com.cn.talrovo.chinafree.ui.sbyqqb.bean.getZhyList
import com.cn.talrovo.chinafree.znzh.exptensions.setVisibility
import com.google.gson.Gson
import com.vincent.abcl.library_core.base.CoreBaseActivity
import com.vincent.abcl.library_core.entity.SQInfo

class SbyqqbDetailActivity : CoreBaseActivity() {
    companion object {
        const val KEY_DATA ="KEY_DATA"

        /**
         * The record travels as a JSON string, so SQInfo needs no Parcelable support. Both sides
         * use KEY_DATA.
         */
        fun start(context: Context, data: SQInfo?) {
            context.startActivity(Intent(context, SbyqqbDetailActivity::class.java).apply {
                putExtra(KEY_DATA, Gson().toJson(data))
            })
        }
    }

    /**
     * The record bound most recently, so Edit passes on the version that came back from an earlier
     * edit.
     */
    private var mSqInfo: SQInfo? = null

    /**
     * bind attaches to views already under R.id.root, so it is only usable once the layout from
     * initContentView is in place.
     */
    private val mVB by lazy { ActivitySbyqqbDetailBinding.bind(findViewById(R.id.root)) }

    override fun initContentView(savedInstanceState: Bundle?): Int {
        return R.layout.activity_sbyqqb_detail
    }

    override fun initView() {
        val dataStr = intent.getStringExtra(KEY_DATA) ?: return
        try {
            // On a parse failure the exception is only printed and no fields are filled. The
            // listeners below are still set up.
            val data: SQInfo = Gson().fromJson(dataStr, SQInfo::class.java)
            bindDataToUi(data)
        } catch (e: Exception) {
            e.printStackTrace()
        }
        mVB.titleToolbar.setNavigationOnClickListener {
            onBackPressed()
        }
        mVB.tvEdit.setOnClickListener {
            // Request code 200 must match the check in onActivityResult.
            startActivityForResult(Intent(this, SbyqqbEditActivity::class.java).apply {
                putExtra("KEY_DATA", Gson().toJson(mSqInfo))
            },200)
        }
        mVB.listZhy.layoutManager = LinearLayoutManager(this)
        mVB.listZhy.adapter = mZhyAdapter
    }

    override fun onActivityResult(requestCode: Int, resultCode: Int, data: Intent?) {
        super.onActivityResult(requestCode, resultCode, data)
        if (resultCode == RESULT_OK && requestCode == 200) {
            data?.run {
                // The edit screen's reply is read under "data", not KEY_DATA.
                val dataStr = getStringExtra("data")
                dataStr?.run {
                    try {
                        val sqInfo: SQInfo = Gson().fromJson(this, SQInfo::class.java)
                        bindDataToUi(sqInfo)
                    } catch (e: Exception) {
                        e.printStackTrace()
                    }
                }
            }
        }
    }

    /**
     * Passes true to the setVisibility extension only for non-empty text, and shows null as an
     * empty string.
     */
    private fun setTextAndEmptyGone(view: TextView, text: String?) {
        view.setVisibility(!text.isNullOrEmpty())
        view.text = text ?: ""
    }

    private fun bindDataToUi(data: SQInfo) {
        mSqInfo = data
        mVB.mc.text = data.mc ?: ""
        mVB.zt.text = data.getRyztText()
        setTextAndEmptyGone(mVB.xb, data.getXbText())
        setTextAndEmptyGone(mVB.lx, data.getLxText())
        setTextAndEmptyGone(mVB.zzmm, data.sfxz ?: "")
        mVB.jg.text = data.dept_name ?: ""
        mVB.jb.text = data.getJbText()
        mVB.xzqh.text = data.getXzqhText()
        mVB.szdz.text = data.dz ?: ""
        mVB.lxdh.text = data.lxdh ?: ""
        mVB.sfz.text = data.sfz ?: ""
        mVB.pftj.text = data.zbpftj ?: ""
        mVB.yzgj.text = data.gj ?: ""
        mVB.qxtx.text = data.qxtx ?: ""
        mVB.mj.text = data.mj ?: ""
        mVB.dzxf.text = data.dzxf ?: ""
        mVB.yjbzt.text = data.getYjbztText()
        mVB.yjb.text = data.yjb
        mVB.zbqd.text = data.zbqd
        mVB.bz.text = data.bz
        // add is called on this list, so getZhyList must return a mutable list.
        val zhys = data.getZhyList()
        // With no commanders, one blank Zhy is added so the list still shows a single row titled
        // with index 1 and empty values.
        if (zhys.isEmpty()) {
            zhys.add(Zhy("", ""))
        }
        mZhyAdapter.setList(zhys)
    }

    /**
     * Created on first access in initView. bindDataToUi runs before that, so the first setList
     * call is the one that creates it.
     */
    private val mZhyAdapter by lazy {
        object : BaseVBAdapter<ItemSbyqqbDetailZhyBinding, Zhy>() {
            override fun convert(holder: BaseVBViewHolder<ItemSbyqqbDetailZhyBinding>, item: Zhy) {
                with(holder.vb) {
                    // adapterPosition starts at zero, so the row at position 2 gets the titles
                    // "指挥员3：" and "指挥员电话3：".
                    val index = holder.adapterPosition + 1
                    zhyTitle.text = "指挥员${index}："
                    zhydhTitle.text = "指挥员电话${index}："
                    zhy.text = item.name
                    zhydh.text = item.phone
                }
            }
        }
    }
}
