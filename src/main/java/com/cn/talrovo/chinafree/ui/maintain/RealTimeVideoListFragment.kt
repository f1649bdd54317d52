/*
 * Shows a searchable, pull-to-refresh list of video devices and opens a tapped one for playback.
 * newInstance stores the online filter and type in the arguments, and onCreate reads them back.
 * initData attaches observers to RealTimeVideoViewModel and issues the first query. getData sends
 * the search text with those filters to queryAllVideo. Results come back through mVideoData and
 * either replace or extend the adapter's rows depending on page, while mRequestEnd stops the
 * refresh indicators.
 */
package com.cn.talrovo.chinafree.ui.maintain

import android.content.Intent
import android.graphics.Color
import android.os.Bundle
import androidx.lifecycle.Observer
import androidx.lifecycle.ViewModelProviders
import androidx.recyclerview.widget.LinearLayoutManager
import com.chad.library.adapter.base.BaseQuickAdapter
import com.chad.library.adapter.base.viewholder.BaseViewHolder
import com.cn.talrovo.chinafree.R
import com.cn.talrovo.chinafree.ui.maintain.video.ProVideoActivity
import com.cn.talrovo.chinafree.utils.StringUtils
import com.cn.talrovo.chinafree.widget.EmptyView
import com.haoge.easyandroid.easy.EasyToast
import com.scwang.smartrefresh.layout.api.RefreshLayout
import com.scwang.smartrefresh.layout.listener.OnRefreshLoadMoreListener
import com.vincent.abcl.library_core.base.CoreBaseFragment
import com.vincent.abcl.library_core.entity.VideoData
import kotlinx.android.synthetic.main.fragment_real_time_video_list.*
import kotlinx.android.synthetic.main.item_real_time_video.view.*

class RealTimeVideoListFragment : CoreBaseFragment() {

    // Selects the device category sent to the ViewModel: 0 maps to splxdm "07" and any other value
    // maps to "08".
    private var type: Int = 0
    private lateinit var viewModel: RealTimeVideoViewModel
    // The mVideoData observer reads this to choose between replacing the rows (1) and appending to
    // them; only onRefresh assigns it, always to 1.
    private var page = 1
    // Passed through unchanged as the request's is_online field; it is an empty string when the
    // argument is absent.
    private var is_online = ""
    private var keyword = ""

    companion object {

        /**
         * The values travel in the Bundle so they survive the fragment being recreated; onCreate
         * reads them back under the same keys "is_online" and "type".
         */
        fun newInstance(is_online:String,type: Int): RealTimeVideoListFragment {
            val fragment = RealTimeVideoListFragment()
            val build = Bundle().apply {
                putString("is_online",is_online)
                putInt("type",type)
            }
            fragment.arguments = build
            return fragment
        }
    }

    // Built once on first use and shared by initView's wiring and initData's observers.
    private val mAdapter by lazy {
        object : BaseQuickAdapter<VideoData, BaseViewHolder>(R.layout.item_real_time_video) {
            override fun convert(helper: BaseViewHolder, item: VideoData) {

                // The comparison with true makes a null online value show as offline.
                if (item.online == true){
                    helper.itemView.tv_online.text = "在线"
                    helper.itemView.tv_online.setTextColor(Color.parseColor("#2cff1c"))
                }else{
                    helper.itemView.tv_online.text = "离线"
                    helper.itemView.tv_online.setTextColor(Color.parseColor("#f64a4a"))
                }

                // The row title joins mc and spid with dashes; getNoNullString supplies a fallback
                // text when spid is missing.
                helper.itemView.tv_mc.text = "${item.mc}-${StringUtils.getNoNullString(item.spid,"无设备号")}-${StringUtils.getNoNullString(item.spid,"无设备号")}"
            }
        }
    }

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        // Missing arguments fall back to "" and 0, so the query sends an empty is_online and
        // category "07".
        is_online = arguments?.getString("is_online") ?: ""
        type = arguments?.getInt("type",0) ?: 0
    }

    override fun initContentView(savedInstanceState: Bundle?): Int {
        return R.layout.fragment_real_time_video_list
    }

    override fun initView() {
        // Clearing the box does not re-query; the list changes only on the next search, refresh or
        // load-more.
        iv_clear.setOnClickListener {
            ret_search.setText("")
        }

        // Search re-sends the current text but leaves page untouched.
        rtv_search.setOnClickListener {
            getData()
        }

        rv_list.layoutManager = LinearLayoutManager(requireContext())
        rv_list.adapter = mAdapter

        mAdapter?.setEmptyView(EmptyView(requireContext()))
        // Playback needs both the device id (spid) and the channel (sptdbh); if either is missing,
        // a toast is shown and the click stops there.
        mAdapter?.setOnItemClickListener { adapter, view, position ->
            var item = mAdapter.getItem(position)
            if (StringUtils.isEmpty(item.spid)){
                EasyToast.DEFAULT.show("未获取到视频编号，无法播放")
                return@setOnItemClickListener
            }

            if (StringUtils.isEmpty(item.sptdbh)){
                EasyToast.DEFAULT.show("未获取到视频通道号，无法播放")
                return@setOnItemClickListener
            }


            val intent = Intent(requireContext(),ProVideoActivity::class.java)
            // The channel goes in as "code" and the device id as "serial", the same pair that
            // queryVideoInfo sends; the result comes back with request code 999.
            intent.putExtra("intentFlag",1)
            intent.putExtra("code",item.sptdbh)
            intent.putExtra("serial",item.spid)
            startActivityForResult(intent,999)
        }

        // Refresh resets page to 1 before querying; load-more queries with page as it stands.
        srf_layout.setOnRefreshLoadMoreListener(object : OnRefreshLoadMoreListener{
            override fun onLoadMore(refreshLayout: RefreshLayout) {
                getData()
            }
            override fun onRefresh(refreshLayout: RefreshLayout) {
                page = 1
                getData()
            }
        })
    }

    override fun initData() {
        super.initData()
        viewModel = ViewModelProviders.of(this).get(RealTimeVideoViewModel::class.java)
        // These observers are tied to the fragment's lifecycle: they receive nothing while its view
        // is destroyed (a pager page out of reach), and the latest list once it is back.
        viewModel.mVideoData.observe(this, Observer {
            // On page 1, a null or empty result clears the rows and shows a toast, so stale
            // entries are not kept.
            if (page == 1){
                if (it.isNullOrEmpty()){
                    EasyToast.DEFAULT.show("暂无该数据")
                    mAdapter?.setList(arrayListOf())
                    return@Observer
                }
                mAdapter.setList(it)
            }else{
                if (it != null){
                    mAdapter.addData(it)
                }
            }
        })

        // The value is ignored, and both indicators are stopped because the observer cannot tell
        // which gesture started the request.
        viewModel.mRequestEnd.observe(this, Observer {
            srf_layout.finishRefresh()
            srf_layout.finishLoadMore()
        })
        // The first query runs only after both observers are attached.
        getData()
    }

    private fun getData() {
        // The text is re-read on every call, so refresh and load-more also apply whatever is
        // currently typed.
        keyword = ret_search.text.toString()
        viewModel.queryAllVideo(type,is_online,keyword)
    }
}
