/*
 * Shows four kinds of records for one incident (id from the intent) in a single RecyclerView, with
 * four tabs that swap in one of four lazily built adapters. initParam reads the ids from the
 * intent, initView selects tab 1 and attaches the first adapter, and initData creates the
 * ViewModel, starts the four queries and observes four LiveData streams, each feeding one adapter
 * through setNewData. The status field holds the selected tab; the tab listener uses it to
 * deselect the previous tab, and swipe-to-refresh uses it to pick which query to rerun. viewModel
 * is lateinit and only assigned in initData, so a refresh gesture before that point would throw.
 * RxBus AdditionalEvent messages of types 0 to 2 trigger re-queries after records are added
 * elsewhere.
 */
package com.cn.talrovo.chinafree.ui.warn.additional

import android.content.Intent
import android.graphics.Color
import android.os.Bundle
import android.view.LayoutInflater
import android.view.View
import android.widget.LinearLayout
import android.widget.TextView
import androidx.core.content.ContextCompat
import androidx.lifecycle.ViewModelProviders
import androidx.recyclerview.widget.GridLayoutManager
import androidx.recyclerview.widget.LinearLayoutManager
import androidx.recyclerview.widget.RecyclerView
import com.allen.library.SuperTextView
import com.chad.library.adapter.base.BaseQuickAdapter
import com.chad.library.adapter.base.viewholder.BaseViewHolder
import com.cn.talrovo.chinafree.R
import com.cn.talrovo.chinafree.adapter.FileShowAdapter
import com.cn.talrovo.chinafree.event.AdditionalEvent
import com.cn.talrovo.chinafree.utils.FileUtils
import com.cn.talrovo.chinafree.utils.StringUtils
import com.cn.talrovo.chinafree.widget.EmptyView
import com.google.gson.Gson
import com.haoge.easyandroid.easy.EasyToast
import com.galsafen.im_middleware.conn.IMSConfig
import com.lxj.xpopup.XPopup
import com.vincent.abcl.library_core.base.CoreBaseActivity
import com.vincent.abcl.library_core.entity.DocumentInfo
import com.vincent.abcl.library_core.entity.FileBean
import com.vincent.abcl.library_core.entity.FreeDocumentBean
import com.vincent.abcl.library_core.entity.ReinforceBean
import com.vincent.abcl.library_core.entity.SceneInfo
import com.vincent.abcl.library_core.entity.Status
import com.vincent.abcl.librarybase.event.RxBus
import com.vincent.abcl.librarybase.utils.StatusBarUtil
import fm.jiecao.jcvideoplayer_lib.JCVideoPlayerStandard
import kotlinx.android.synthetic.main.activity_additional.*

class AdditionalActivity : CoreBaseActivity() {

    // Index of the selected tab, 0 to 3, in the same order as tv_tab1..tv_tab4; the tab listener
    // updates it only after reading it to clear the previous tab.
    private var status: Int = 0
    // Read from the "PoliceId" extra and left as "" when absent; passed to every query and
    // forwarded to each add screen.
    private var id: String = ""
    // Read from the "cjId" extra; here it is only forwarded to the add screens, never queried
    // with.
    private var cjId: String = ""
    private lateinit var viewModel: AdditionalViewModel

    // First built in initView, which attaches it and its empty view. The see button hands the
    // whole FreeDocumentBean to FreeDetailsActivity as a Gson JSON string under "data", so that
    // screen must parse the same type back. Null wssj or fkr show a fixed fallback text instead of
    // an empty field.
    private val mSceneAdapter by lazy {
        object : BaseQuickAdapter<FreeDocumentBean, BaseViewHolder>(R.layout.item_additional_scene) {
            override fun convert(helper: BaseViewHolder, item: FreeDocumentBean) {
                helper.setText(R.id.tv_type, item.lx)
                    .setText(R.id.tv_date, item.wssj ?: "无")
                    .setText(R.id.tv_content, item.wsnr)
                    .setText(R.id.tv_person, item.fkr ?: "无")
                helper.getView<TextView>(R.id.tv_see).setOnClickListener {
                    startActivity(
                        Intent(context, FreeDetailsActivity::class.java).putExtra(
                            "data",
                            Gson().toJson(item)
                        )
                    )
                }
            }
        }
    }

    // Same pattern as mSceneAdapter for DocumentInfo rows, opening DocumentDetailsActivity with
    // the item as JSON under "data"; unlike the scene rows, null fields are passed straight to
    // setText with no fallback.
    private val mMessageAdapter by lazy {
        object : BaseQuickAdapter<DocumentInfo, BaseViewHolder>(R.layout.item_additional_msg) {
            override fun convert(helper: BaseViewHolder, item: DocumentInfo) {
                helper.setText(R.id.tv_type, item.zt)
                    .setText(R.id.tv_date, item.fssj)
                    .setText(R.id.tv_content, item.zlnr)
                    .setText(R.id.tv_person1, item.fkr)
                    .setText(R.id.tv_person2, item.jsz)
                helper.getView<TextView>(R.id.tv_see).setOnClickListener {
                    startActivity(
                        Intent(context, DocumentDetailsActivity::class.java).putExtra(
                            "data",
                            Gson().toJson(item)
                        )
                    )
                }
            }
        }
    }

    // Each count is rendered as the number, a suffix and a newline before its label, so one
    // TextView shows value above caption; null text fields fall back to a fixed placeholder, and
    // an empty or null xcms shows a fixed no-description text.
    private val mInfoAdapter by lazy {
        object : BaseQuickAdapter<SceneInfo, BaseViewHolder>(R.layout.item_additional_info) {
            override fun convert(helper: BaseViewHolder, item: SceneInfo) {
                helper.setText(R.id.tv_case_address, "灾情地址：${item.afdz ?: "无"}")
                    .setText(R.id.tv_case_time, "采集时间：${item.cjsj ?: "无"}")
                    .setText(R.id.tv_person_boxed, "${item.bkrs}人\n群众被困人数")
                    .setText(R.id.tv_person_bruise, "${item.qzssrs}人\n群众受伤人数")
                    .setText(R.id.tv_person_die, "${item.qzswrs}\n群众死亡人数")
                    .setText(R.id.tv_troops_arrive, "${item.dcrs}\n队伍到场人数")
                    .setText(R.id.tv_troops_bruise, "${item.bdssrs}人\n队伍受伤人数")
                    .setText(R.id.tv_troops_die, "${item.bdswrs}人\n队伍死亡人数")
                    .setText(
                        R.id.tv_description,
                        if (item.xcms.isNullOrEmpty()) "暂无描述信息" else item.xcms
                    )


                helper.itemView.findViewById<SuperTextView>(R.id.stv_smog)
                    .setRightString(item.ywqkdmmc)

                // When rsmj is null the let block is skipped and null is passed; otherwise the
                // value is converted with toInt() and "㎡" is appended.
                helper.itemView.findViewById<SuperTextView>(R.id.stv_area)
                    .setRightString(item.rsmj?.let { it.toInt().toString() + "㎡" })

                helper.itemView.findViewById<SuperTextView>(R.id.stv_temperature_free)
                    .setRightString(item.hcwd)

                helper.itemView.findViewById<SuperTextView>(R.id.stv_humidity)
                    .setRightString(item.xdsd)

                helper.itemView.findViewById<SuperTextView>(R.id.stv_weather)
                    .setRightString(item.tqdmmc)

                helper.itemView.findViewById<SuperTextView>(R.id.stv_temperature)
                    .setRightString(item.qw)

                helper.itemView.findViewById<SuperTextView>(R.id.stv_wind_power)
                    .setRightString(item.fldjmc)

                helper.itemView.findViewById<SuperTextView>(R.id.stv_wind_direction)
                    .setRightString(item.fxmc)

                // Attachments come as one comma-separated string of ids. A fresh FileShowAdapter
                // is made on every bind, so files from a recycled row's earlier item never carry
                // over.
                if (!item.fj_ids.isNullOrEmpty()) {
                    val mAdapter = FileShowAdapter(null)
                    helper.getView<RecyclerView>(R.id.rv_item_form_files).run {
                        layoutManager = GridLayoutManager(this@AdditionalActivity, 3)
                        adapter = mAdapter
                    }
                    mAdapter.notifyDataSetChanged()
                    // Item position indexes the per-bind mAdapter captured here, not any shared
                    // list.
                    mAdapter.setOnItemClickListener { _, _, position ->
                        val beanFile = mAdapter.getItem(position)
                        // Type 0 entries open as a single image preview; any other type plays in
                        // the fullscreen player with an empty title.
                        if (beanFile.type == 0) {
                            FileUtils.singleImagePreView(beanFile.url, context)
                        } else {
                            JCVideoPlayerStandard.startFullscreen(
                                context,
                                JCVideoPlayerStandard::class.java,
                                beanFile.url,
                                ""
                            )
                        }
                    }
                    // Each segment becomes one FileBean, with a URL from
                    // IMSConfig.getUploadFormatUrl and type 1 when StringUtils.isVodieUrl(f) is
                    // true, else 0; for "a,b" that gives two entries added in that order.
                    item.fj_ids!!.split(",").forEach { f ->
                        mAdapter.addData(
                            FileBean(
                                null,
                                IMSConfig.getUploadFormatUrl(
                                    f
                                ), if (StringUtils.isVodieUrl(f)) 1 else 0
                            )
                        )
                    }
                    // setGone(false) shows the file block; the else branch hides it for items
                    // without attachments.
                    helper.setGone(R.id.ll_file_item, false)
                } else {
                    helper.setGone(R.id.ll_file_item, true)
                }
            }
        }
    }
    // Car and equipment rows are built by hand inside fixed LinearLayouts instead of nested lists,
    // so each bind must clear the rows left by a previous item in the recycled view.
    private val mReinforceAdapter by lazy {
        object :
            BaseQuickAdapter<ReinforceBean, BaseViewHolder>(R.layout.item_additional_reinforce) {
            override fun convert(helper: BaseViewHolder, item: ReinforceBean) {

                helper.itemView.findViewById<SuperTextView>(R.id.stv_institution)
                    .setRightString(item.qqjg.toString())

                helper.itemView.findViewById<SuperTextView>(R.id.stv_mobile)
                    .setRightString(item.qqlxdh)

                helper.itemView.findViewById<SuperTextView>(R.id.stv_address)
                    .setRightString(item.jjdd)

                helper.itemView.findViewById<SuperTextView>(R.id.stv_time)
                    .setRightString(item.jjsj)

                helper.itemView.findViewById<SuperTextView>(R.id.stv_contact)
                    .setRightString(item.lxr)

                // The phone number goes under the contact name in the same stv_contact view.
                helper.itemView.findViewById<SuperTextView>(R.id.stv_contact)
                    .setRightBottomString(item.lxdh)

                // A null or empty zycls only hides layout_car; rows from an earlier bind stay in
                // it, hidden, until a later bind with cars clears them.
                if (item.zycls.isNullOrEmpty()) {
                    helper.itemView.findViewById<LinearLayout>(R.id.layout_car).visibility = View.GONE
                } else {
                    // The rows of an earlier bind are removed (the title stays), then this item's
                    // car rows are appended to layout_car.
                    helper.itemView.findViewById<LinearLayout>(R.id.layout_car)
                        .run { removeViews(1, childCount - 1) }
                    for (carItem in item.zycls!!) {
                        // Inflated with a null parent, so layout_ attributes on the root of
                        // item_reinforce_car are ignored and addView gives the row LinearLayout's
                        // default params.
                        val mCarItemView = LayoutInflater.from(context)
                            .inflate(R.layout.item_reinforce_car, null, false)
                        mCarItemView.findViewById<TextView>(R.id.tv_reinforce_type)
                            .setText(carItem.gnName)
                        mCarItemView.findViewById<TextView>(R.id.tv_reinforce_level)
                            .setText(carItem.djName)
                        mCarItemView.findViewById<TextView>(R.id.tv_reinforce_number)
                            .setText(carItem.sl.toString())
                        mCarItemView.findViewById<TextView>(R.id.tv_reinforce_remark)
                            .setText(carItem.bz)
                        helper.itemView.findViewById<LinearLayout>(R.id.layout_car)
                            .addView(mCarItemView)
                    }
                    helper.itemView.findViewById<LinearLayout>(R.id.layout_car).visibility = View.VISIBLE
                }

                // A null or empty zyqcs hides layout_equipment; as with the cars, stale rows are
                // only removed when a later item has equipment.
                if (item.zyqcs.isNullOrEmpty()) {
                    helper.itemView.findViewById<LinearLayout>(R.id.layout_equipment).visibility = View.GONE
                } else {
                    // Same as the car rows: earlier equipment rows are removed before this item's.
                    helper.itemView.findViewById<LinearLayout>(R.id.layout_equipment)
                        .run { removeViews(1, childCount - 1) }
                    for (equipmentItem in item.zyqcs!!) {
                        val mCarItemView = LayoutInflater.from(context)
                            .inflate(R.layout.item_reinforce_equipment, null, false)
                        mCarItemView.findViewById<TextView>(R.id.tv_equipment_type)
                            .setText(equipmentItem.lxName)
                        mCarItemView.findViewById<TextView>(R.id.tv_equipment_number)
                            .setText(equipmentItem.sl.toString())
                        mCarItemView.findViewById<TextView>(R.id.tv_equipment_remark)
                            .setText(equipmentItem.bz)
                        helper.itemView.findViewById<LinearLayout>(R.id.layout_equipment)
                            .addView(mCarItemView)
                    }
                    helper.itemView.findViewById<LinearLayout>(R.id.layout_equipment).visibility = View.VISIBLE
                }
            }
        }
    }

    // Runs before initData's queries, so id and cjId are set by the time they are used; missing
    // extras become "".
    override fun initParam() {
        super.initParam()
        id = intent.getStringExtra("PoliceId") ?: ""
        cjId = intent.getStringExtra("cjId") ?: ""
    }

    override fun initContentView(savedInstanceState: Bundle?): Int = R.layout.activity_additional

    // Tab 1 is selected and mSceneAdapter attached here to match the initial status of 0.
    override fun initView() {
        StatusBarUtil.setColor(this, ContextCompat.getColor(this, R.color.main_color), 0)
        title_toolbar.title = ""
        setSupportActionBar(title_toolbar)
        title_toolbar.setNavigationOnClickListener { finish() }
        rv_list.layoutManager = LinearLayoutManager(this)
        rv_list.adapter = mSceneAdapter
        mSceneAdapter.setEmptyView(EmptyView(this))
        tv_tab1.isSelected = true
        initClick()

    }

    // One listener serves all four tabs; the clicked view's id picks the adapter and the new
    // status.
    private fun initClick() {
        val onClick = View.OnClickListener {
            // Clicking the tab already shown does nothing, so the adapter is not swapped in again.
            if (it.isSelected) return@OnClickListener
            it.isSelected = true

            // Clears the tab recorded in status before status is overwritten below; reversing the
            // two steps would leave two tabs selected.
            when (status) {
                0 -> tv_tab1.isSelected = false
                1 -> tv_tab2.isSelected = false
                2 -> tv_tab3.isSelected = false
                3 -> tv_tab4.isSelected = false
            }
            when (it.id) {
                R.id.tv_tab1 -> {
                    rv_list.adapter = mSceneAdapter
                    // An empty view is set again only while the adapter has no data.
                    if (mSceneAdapter.data.isEmpty()) {
                        mSceneAdapter.setEmptyView(EmptyView(this@AdditionalActivity))
                    }
                    status = 0
                }
                R.id.tv_tab2 -> {
                    rv_list.adapter = mMessageAdapter
                    if (mMessageAdapter.data.isEmpty()) {
                        mMessageAdapter.setEmptyView(EmptyView(this@AdditionalActivity))
                    }
                    status = 1
                }
                R.id.tv_tab3 -> {
                    rv_list.adapter = mInfoAdapter
                    if (mInfoAdapter.data.isEmpty()) {
                        mInfoAdapter.setEmptyView(EmptyView(this@AdditionalActivity))
                    }
                    status = 2
                }
                R.id.tv_tab4 -> {
                    rv_list.adapter = mReinforceAdapter
                    if (mReinforceAdapter.data.isEmpty()) {
                        mReinforceAdapter.setEmptyView(EmptyView(this@AdditionalActivity))
                    }
                    status = 3
                }
            }
        }
        tv_tab1.setOnClickListener(onClick)
        tv_tab2.setOnClickListener(onClick)
        tv_tab3.setOnClickListener(onClick)
        tv_tab4.setOnClickListener(onClick)

        // The bottom list offers three entries whose positions 0, 1 and 2 open the add screens for
        // documents, messages and scene info; there is no entry for reinforcement records.
        iv_add.setOnClickListener {
            XPopup.Builder(this)
                .asBottomList("请选择信息类型", arrayOf("火场文书", "文电信息", "现场信息")) { position, _ ->
                    when (position) {
                        0 -> startActivity(
                            Intent(
                                this@AdditionalActivity,
                                AddFreeDocumentActivity::class.java
                            ).putExtra("PoliceId", id).putExtra("cjId", cjId)
                        )
                        1 -> startActivity(
                            Intent(
                                this@AdditionalActivity,
                                AddMessageActivity::class.java
                            ).putExtra("PoliceId", id).putExtra("cjId", cjId)
                        )
                        // Only the scene screen receives the extra location and case extras,
                        // copied from this activity's own intent; rsmj is read as an Int with 0
                        // when absent.
                        2 -> startActivity(
                            Intent(
                                this@AdditionalActivity,
                                AddSceneActivity::class.java
                            ).putExtra("PoliceId", id).putExtra("cjId", cjId)
                                .putExtra("PoliceAddress", intent.getStringExtra("PoliceAddress"))
                                .putExtra("gisX", intent.getStringExtra("gisX"))
                                .putExtra("gisY", intent.getStringExtra("gisY"))
                                .putExtra("ajdjbhValue", intent.getStringExtra("ajdjbhValue"))
                                .putExtra("ywqkbhValue", intent.getStringExtra("ywqkbhValue"))
                                .putExtra("rsmj", intent.getIntExtra("rsmj", 0))
                        )
                    }
                }.show()
        }

        swipeLayout.setColorSchemeColors(Color.rgb(47, 223, 189))//刷新圈圈颜色
        // Reruns only the query of the visible tab, passing true as the second argument; the else
        // branch covers status 3. The spinner is stopped in the LiveData observers, not here.
        swipeLayout.setOnRefreshListener {
            when (status) {
                0 -> {
                    viewModel.queryFreeDocument(id, true)
                }
                1 -> {
                    viewModel.queryDocumentInfo(id, true)
                }
                2 -> {
                    viewModel.querySceneInfo(id, true)
                }
                else -> {
                    viewModel.queryReinforceInfo(id, true)
                }
            }

        }
    }

    // Each query is started before its observer is added; LiveData delivers its latest value to a
    // newly active observer, so a result posted in between still reaches the adapter.
    override fun initData() {
        super.initData()
        viewModel = ViewModelProviders.of(this).get(AdditionalViewModel::class.java)
        viewModel.queryFreeDocument(id)
        // Tied to this activity's lifecycle, so these observers end with it.
        viewModel.mFreeDocData.observe(this) {
            // Any emission stops the refresh spinner, whichever tab started it and whatever its
            // status; only SUCCESS updates the list.
            swipeLayout.isRefreshing = false
            if (it.status == Status.SUCCESS) {
                if (it.data != null) {
                    // setNewData replaces the adapter's list with a mutable copy of the result.
                    mSceneAdapter.setNewData(it.data!!.toMutableList())
                } else {
                    // A SUCCESS result with null data leaves the list unchanged and shows a toast
                    // instead.
                    EasyToast.DEFAULT.show("服务器返回数据有误")
                }
            }
        }



        viewModel.queryDocumentInfo(id)
        viewModel.mDocInfo.observe(this) {
            swipeLayout.isRefreshing = false
            if (it.status == Status.SUCCESS) {
                if (it.data != null) {
                    mMessageAdapter.setNewData(it.data!!.toMutableList())
                } else {
                    EasyToast.DEFAULT.show("服务器返回数据有误")
                }
            }
        }



        viewModel.querySceneInfo(id)
        viewModel.mSceneInfo.observe(this) {
            swipeLayout.isRefreshing = false
            if (it.status == Status.SUCCESS) {
                if (it.data != null) {
                    mInfoAdapter.setNewData(it.data!!.toMutableList())
                } else {
                    EasyToast.DEFAULT.show("服务器返回数据有误")
                }
            }
        }


        viewModel.queryReinforceInfo(id)
        viewModel.mReinforceInfo.observe(this) {
            swipeLayout.isRefreshing = false
            if (it.status == Status.SUCCESS) {
                if (it.data != null) {
                    mReinforceAdapter.setNewData(it.data!!.toMutableList())
                } else {
                    EasyToast.DEFAULT.show("服务器返回数据有误")
                }
            }
        }



        // The subscription is handed to addDispose from CoreBaseActivity. Types 0 to 2 rerun the
        // matching query with its default second argument; any other type, including
        // reinforcement, is ignored, so that list changes only on swipe refresh.
        addDispose(RxBus.toObservable(AdditionalEvent::class.java).subscribe {
            when (it.type) {
                0 -> viewModel.queryFreeDocument(
                    id
                )
                1 -> viewModel.queryDocumentInfo(
                    id
                )
                2 -> viewModel.querySceneInfo(
                    id
                )
            }
        })
    }
}
