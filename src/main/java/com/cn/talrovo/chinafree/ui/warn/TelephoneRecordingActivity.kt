/*
 * Lists the RecordData entries handed over by the caller and opens a playback popup for a tapped
 * entry. start serializes the list to JSON under the "data" extra, and initData parses it back and
 * loads it into the adapter, which shows each entry's name and length. A tap on a row's play
 * button passes the adapter's whole list and the tapped position to a new RecordPopupWindow.
 */
package com.cn.talrovo.chinafree.ui.warn

import android.content.Context
import android.content.Intent
import android.os.Bundle
import android.widget.TextView
import androidx.core.content.ContextCompat
import androidx.appcompat.widget.Toolbar
import androidx.recyclerview.widget.DividerItemDecoration
import androidx.recyclerview.widget.LinearLayoutManager
import androidx.recyclerview.widget.RecyclerView
import com.chad.library.adapter.base.BaseQuickAdapter
import com.chad.library.adapter.base.viewholder.BaseViewHolder
import com.cn.talrovo.chinafree.R
import com.cn.talrovo.chinafree.widget.RecordPopupWindow
import com.google.gson.Gson
import com.google.gson.reflect.TypeToken
import com.lxj.xpopup.XPopup
import com.lxj.xpopup.enums.PopupAnimation
import com.vincent.abcl.library_core.base.CoreBaseActivity
import com.vincent.abcl.librarybase.utils.StatusBarUtil

class TelephoneRecordingActivity : CoreBaseActivity() {

    override fun initContentView(savedInstanceState: Bundle?): Int {
        return R.layout.activity_telephone_recording
    }

    /**
     * Lazy, so initView and initData share one adapter whichever of them touches it first.
     */
    private val adapter by lazy {
        object : BaseQuickAdapter<RecordData, BaseViewHolder>(R.layout.item_record_layout) {
            override fun convert(helper: BaseViewHolder, item: RecordData) {
                helper.itemView.findViewById<TextView>(R.id.item_tv_name).text = item.name
                helper.itemView.findViewById<TextView>(R.id.item_tv_time).text = item.length
            }
        }
    }

    override fun initView() {
        StatusBarUtil.setColor(this, ContextCompat.getColor(this, R.color.main_color), 0)
        val titleToolbar = findViewById<Toolbar>(R.id.title_toolbar)
        titleToolbar.title = ""
        setSupportActionBar(titleToolbar)
        titleToolbar.setNavigationOnClickListener {
            finish()
        }
        val rvList = findViewById<RecyclerView>(R.id.rv_list)
        rvList.layoutManager = LinearLayoutManager(this)
        rvList.adapter = adapter
        // The child listener below fires only for view ids registered here, so btn_play must be
        // added before taps are expected.
        adapter.addChildClickViewIds(R.id.btn_play)
        // One builder serves every tap, but each tap wraps a fresh RecordPopupWindow, so popups do
        // not share state.
        val builder = XPopup.Builder(this)
        adapter.setOnItemChildClickListener { _, _, position ->
            val popup = builder.popupAnimation(PopupAnimation.ScaleAlphaFromCenter)
                .asCustom(RecordPopupWindow(this).apply {
                    // The qualifier is needed because inside apply the receiver is the popup, so a
                    // bare name could resolve to a popup member instead of the activity's adapter.
                    initData(this@TelephoneRecordingActivity.adapter.data, position)
                })
            popup.show()
        }
        rvList.addItemDecoration(DividerItemDecoration(this, DividerItemDecoration.VERTICAL))

    }

    override fun initData() {
        super.initData()
        // Requires the "data" extra that start puts in; when it is absent, the !! throws.
        val data = intent.getStringExtra("data")!!
        // TypeToken keeps the generic element type, so Gson builds RecordData objects rather than
        // untyped maps.
        val tagetType =  object : TypeToken<List<RecordData>>() {}.type
        val records = Gson().fromJson<List<RecordData>>(data, tagetType)
        // The parsed list is copied into a mutable list before the adapter takes it.
        adapter.setNewData(records.toMutableList())
    }

    companion object {
        fun start(context: Context, data: List<RecordData>) {
            val intent = Intent(context, TelephoneRecordingActivity::class.java)
            intent.putExtra("data", Gson().toJson(data))
            context.startActivity(intent)
        }
    }

}
