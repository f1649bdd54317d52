/*
 * Shows an event's details and links it to other records. The event id comes from the fragment
 * arguments. initData creates a CaseDetailsViewModel. The click handlers on stv_zddw and stv_lddw
 * use the first item of its mCjXxData list to start selection screens or open a web page.
 * onActivityResult stores the selected zddw_id and relabels stv_zddw, so later clicks on that row
 * open the web page instead.
 */
package com.cn.talrovo.chinafree.ui.majorevents.details.fragment

import android.app.Activity
import android.content.Intent
import android.os.Bundle
import androidx.lifecycle.Observer
import androidx.lifecycle.ViewModelProvider
import com.cn.talrovo.chinafree.R
import com.cn.talrovo.chinafree.ui.WebActivity
import com.cn.talrovo.chinafree.ui.warn.AssociatedZDDWActivity
import com.cn.talrovo.chinafree.ui.warn.CaseDetailsViewModel
import com.cn.talrovo.chinafree.ui.warn.LinkageLDDWActivity
import com.cn.talrovo.chinafree.utils.StringUtils
import com.haoge.easyandroid.easy.EasyToast
import com.galsafen.im_middleware.conn.IMSConfig
import com.vincent.abcl.library_core.base.CoreBaseFragment
import com.vincent.abcl.library_core.entity.HdListData
import kotlinx.android.synthetic.main.fragment_major_events_detail.*

class MajorEventsInfoFragment: CoreBaseFragment() {

    private lateinit var mDetailsId: String
    private lateinit var viewModel: CaseDetailsViewModel
    // Stays empty until a 12852 result arrives, and the stv_zddw click handler branches on it.
    private  var zddw_id="" //重点单位id

    companion object {
        /**
         * The id is stored under the key "id", and onCreate reads it back, using an empty string
         * if it is missing.
         */
        fun newInstance(id: String): MajorEventsInfoFragment {
            val fragment = MajorEventsInfoFragment()
            val bundle = Bundle()
            bundle.putString("id", id)
            fragment.arguments = bundle
            return fragment
        }
    }

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        mDetailsId = arguments?.getString("id") ?: ""
    }

    override fun initContentView(savedInstanceState: Bundle?): Int {
        return R.layout.fragment_major_events_detail
    }

    override fun initView() {
        stv_zddw.setOnClickListener {
            if (viewModel.mCjXxData == null || viewModel.mCjXxData.value == null) {
                return@setOnClickListener
            }
            // With zddw_id empty and a right label without 查看预案, the handler starts
            // AssociatedZDDWActivity for request 12852. In every other case it opens the web page.
            if (StringUtils.isEmpty(zddw_id) && !stv_zddw.rightString.contains("查看预案")) {
                startActivityForResult(Intent(context, AssociatedZDDWActivity::class.java).putExtra("zqid", viewModel.mCjXxData.value!![0].id), 12852)
            } else {
                // If zddw_id is empty but the label already contains 查看预案, the URL uses the fixed
                // id 1175.
                WebActivity.start(
                    requireContext(),
                    "查看预案",
                    "${IMSConfig.webUrl}/ya/yaDetail.html?id=" + if (zddw_id.isEmpty()) "1175" else zddw_id,
                    "yuan", zddw_id
                )
            }
        }

        stv_lddw.setOnClickListener {//关联联动单位
            if (viewModel.mCjXxData == null || viewModel.mCjXxData.value == null) {
                return@setOnClickListener
            }
            // Only the first list element is passed on, as its mhdw_id and id.
            viewModel.mCjXxData.value!![0].let { caseDetailsData ->
                startActivityForResult(Intent(context, LinkageLDDWActivity::class.java)
                    .putExtra("mhdw_id", caseDetailsData.mhdw_id)
                    .putExtra("zqid", caseDetailsData.id), 291)
            }
        }
    }

    override fun initData() {
        super.initData()

        // viewModel is lateinit and the click handlers dereference it, so clicks before this line
        // would throw.
        viewModel = ViewModelProvider(this).get(CaseDetailsViewModel::class.java)
        viewModel.mRequestEnd.observe(this, Observer {})
        viewModel.mCjXxData.observe(this, Observer {
            val data = it[0]
        })
    }

    fun setRefreshData(item: HdListData) {
        // Returns early when the synthetic view lookup gives null, so no view is touched.
        if (tvDescribe == null) return
        tvDescribe.text = item.nr
    }

    override fun onActivityResult(requestCode: Int, resultCode: Int, data: Intent?) {
        super.onActivityResult(requestCode, resultCode, data)
        // This handles the 12852 request from stv_zddw. It saves zddwId and changes the right
        // label to 查看预案>>, so the next click goes to the web branch.
        if (requestCode == 12852 && resultCode == Activity.RESULT_OK) {
            val logourl = data?.getStringExtra("zddwmc")
            zddw_id =  data?.getStringExtra("zddwId").toString()
            stv_zddw.setLeftString("重点单位：${logourl}")
            stv_zddw.setRightString("查看预案>>")
        } else if (requestCode == 12853 && resultCode == 12853) {
            EasyToast.DEFAULT.show("反馈数据")
        }
    }

}
