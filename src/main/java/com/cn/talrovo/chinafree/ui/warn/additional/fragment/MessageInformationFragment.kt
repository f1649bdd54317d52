/*
 * Shows scene-information records in a pull-to-refresh list, with each record's counts, conditions
 * and attachments. newInstance packs three strings into the arguments bundle, and onCreate reads
 * them back. initView attaches a lazily built adapter, and initData gets AdditionalViewModel,
 * observes mSceneInfo and sends the first query keyed by policeId. Each successful result replaces
 * the adapter's whole data set. Attachments in a row open as an image preview or a fullscreen
 * video.
 */
package com.cn.talrovo.chinafree.ui.warn.additional.fragment

import android.annotation.SuppressLint
import android.graphics.Color
import android.os.Bundle
import android.view.View
import androidx.lifecycle.ViewModelProvider
import androidx.recyclerview.widget.GridLayoutManager
import androidx.recyclerview.widget.LinearLayoutManager
import androidx.recyclerview.widget.RecyclerView
import androidx.swiperefreshlayout.widget.SwipeRefreshLayout
import com.allen.library.SuperTextView
import com.chad.library.adapter.base.BaseQuickAdapter
import com.chad.library.adapter.base.listener.OnItemClickListener
import com.chad.library.adapter.base.viewholder.BaseViewHolder
import com.cn.talrovo.chinafree.R
import com.cn.talrovo.chinafree.adapter.FileShowAdapter
import com.cn.talrovo.chinafree.base.Constant
import com.cn.talrovo.chinafree.ui.warn.additional.AdditionalViewModel
import com.cn.talrovo.chinafree.utils.FileUtils
import com.cn.talrovo.chinafree.utils.StringUtils
import com.cn.talrovo.chinafree.widget.EmptyView
import com.cn.talrovo.chinafree.yyjc.R as YyjcR
import com.haoge.easyandroid.easy.EasyToast
import com.galsafen.im_middleware.conn.IMSConfig
import com.vincent.abcl.library_core.base.CoreBaseFragment
import com.vincent.abcl.library_core.entity.FileBean
import com.vincent.abcl.library_core.entity.SceneInfo
import com.vincent.abcl.library_core.entity.Status
import fm.jiecao.jcvideoplayer_lib.JCVideoPlayerStandard
import kotlinx.android.synthetic.main.fragment_feedback.*

class MessageInformationFragment : CoreBaseFragment() {

    // Read only at bind time to pick the tv_level text, so it must be set in onCreate before any
    // row is bound.
    private lateinit var ajdjbh: String
    private var checkedCount = 0
    private var cjId: String = ""
    // A missing argument leaves this as "" rather than unset, so later queries never hit an
    // uninitialized lateinit.
    private lateinit var policeId: String
    private lateinit var viewModel: AdditionalViewModel

    companion object {
        /**
         * The keys written here must match the ones onCreate reads, including the capitalised
         * "PoliceId".
         */
        fun newInstance(zqid: String, cjId: String, ajdjbh: String) = MessageInformationFragment().apply {
            arguments = Bundle().apply {
                putString("PoliceId", zqid)
                putString("cjId", cjId)
                putString("ajdjbh", ajdjbh)
            }
        }
    }


    override fun initContentView(savedInstanceState: Bundle?): Int {
        return R.layout.fragment_feedback
    }

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        // Arguments are read in onCreate, which runs before initView and initData, so every field
        // is ready before the list or the queries use it.
        policeId = arguments?.getString("PoliceId") ?: ""
        cjId = arguments?.getString("cjId") ?: ""
        ajdjbh = arguments?.getString("ajdjbh") ?: ""
    }

    override fun initView() {
        rv_list.layoutManager = LinearLayoutManager(requireContext())
        // Touching mInfoAdapter here is its first access, so the lazy adapter is built at this
        // point.
        rv_list.adapter = mInfoAdapter
        mInfoAdapter.setEmptyView(EmptyView(requireContext()))
    }

    override fun initData() {
        super.initData()
        // Scoped to this fragment, so the view model and its mSceneInfo live as long as the
        // fragment.
        viewModel = ViewModelProvider(this@MessageInformationFragment).get(AdditionalViewModel::class.java)
        viewModel.mSceneInfo.observe(this) {
            // Runs before the status check, so the spinner stops for every emitted status,
            // failures included.
            requireView().findViewById<SwipeRefreshLayout>(R.id.swipeLayout).isRefreshing = false
            when (it.status) {
                Status.SUCCESS -> {
                    // A SUCCESS with null data shows an error toast and leaves the current list
                    // unchanged. Any other status changes nothing beyond stopping the spinner.
                    it.data?.let { data ->
                        mInfoAdapter.setNewData(data.toMutableList())
                    } ?: EasyToast.DEFAULT.show("服务器返回数据有误")
                }
                else -> {}
            }
        }
        swipeLayout.setColorSchemeColors(Color.rgb(47, 223, 189))
        swipeLayout.setOnRefreshListener {
            // A swipe passes true as the second argument. onRefreshData and the first load use the
            // one-argument form.
            viewModel.querySceneInfo(policeId, true)
        }
        // Starts the first load once the observer is attached.
        viewModel.querySceneInfo(policeId)
    }

    // Lets a host refresh the list from outside, with the same query as the first load.
    fun onRefreshData() {
        viewModel.querySceneInfo(policeId)
    }

    private val mInfoAdapter by lazy {
        object : BaseQuickAdapter<SceneInfo, BaseViewHolder>(R.layout.item_additional_info) {
            @SuppressLint("SetTextI18n")
            override fun convert(helper: BaseViewHolder, item: SceneInfo) {
                // The level text comes from a lookup of ajdjbh in Constant.ZQDJ, so every row
                // shows the same level.
                helper.setText(YyjcR.id.tv_level, Constant.ZQDJ[ajdjbh])
                    .setText(YyjcR.id.tv_case_address, "灾情地址：" + (item.afdz ?: "无"))
                    .setText(YyjcR.id.tv_case_time, "采集时间：" + (item.cjsj
                            ?: "无"))
                    .setText(YyjcR.id.tv_person_boxed, item.bkrs + "人\n群众被困人数")
                    .setText(YyjcR.id.tv_person_bruise, item.qzssrs + "人\n群众受伤人数")
                    .setText(YyjcR.id.tv_person_die, item.qzswrs + "\n群众死亡人数")
                    .setText(YyjcR.id.tv_troops_arrive, item.dcrs + "\n队伍到场人数")
                    .setText(YyjcR.id.tv_troops_bruise, item.bdssrs + "人\n队伍受伤人数")
                    .setText(YyjcR.id.tv_troops_die, item.bdswrs + "人\n队伍死亡人数")
                    .setText(YyjcR.id.tv_description, if (item.xcms.isNullOrEmpty()) "暂无描述信息" else item.xcms)
                    .setGone(YyjcR.id.tv_case_address, true)
                // Each SuperTextView field shows its item value as the right-hand text.
                helper.itemView.findViewById<SuperTextView>(R.id.stv_smog)
                    .setRightString(item.ywqkdmmc)
                // A null rsmj leaves the area value empty; toInt() truncates, e.g. 12.9 shows
                // as "12㎡".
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
                // A row whose fj_ids is null or empty hides the whole attachment block.
                if (!item.fj_ids.isNullOrEmpty()) {
                    // A new adapter is built on every bind, so a recycled row never keeps
                    // attachments from an earlier item.
                    val mAdapter = FileShowAdapter(null)
                    val rv_contentFastLib_title = helper.getView<RecyclerView>(YyjcR.id.rv_item_form_files)
                    // Attachments are laid out three per row.
                    rv_contentFastLib_title.layoutManager = GridLayoutManager(context, 3)
                    rv_contentFastLib_title.adapter = mAdapter
                    mAdapter.notifyDataSetChanged()
                    mAdapter.setOnItemClickListener(object : OnItemClickListener {
                        override fun onItemClick(adapter: BaseQuickAdapter<*, *>, view: View, position: Int) {
                            // A null url becomes "", which is then passed to the preview or the
                            // player.
                            val fileuri: String = mAdapter.getItem(position).url ?: ""
                            // Type 0 opens an image preview. Any other type opens the fullscreen
                            // video player.
                            if (mAdapter.getItem(position).type == 0) {
                                FileUtils.singleImagePreView(fileuri, context)
                            } else {
                                JCVideoPlayerStandard.startFullscreen(context, JCVideoPlayerStandard::class.java, fileuri, "")
                            }
                        }
                    })
                    // Each comma-separated entry becomes one tile. For example, "a,,b" yields
                    // three tiles, including one for the empty middle entry.
                    for (fj in item.fj_ids!!.split(",")) {
                        // The tile's url is built with IMSConfig.getUploadFormatUrl, and its type
                        // is 1 when StringUtils.isVodieUrl accepts the entry and 0 otherwise. That
                        // type is what the click handler branches on.
                        mAdapter.addData(FileBean(null, IMSConfig.getUploadFormatUrl(fj), if (StringUtils.isVodieUrl(fj)) 1 else 0))
                    }
                    // The block is shown again here because a recycled row may have hidden it for
                    // an earlier item.
                    helper.setGone(YyjcR.id.ll_file_item, false)
                } else {
                    helper.setGone(YyjcR.id.ll_file_item, true)
                }
            }
        }
    }

}
