/*
 * Shows one case-library entry, chosen by id: its name, department, case type, HTML content and a
 * three-column grid of attachments. start() puts the id into the intent, and initParam reads it
 * back. initData then shows a loading popup, connects the adapter and sends the detail query. It
 * also observes two results from the view model: the end of the request closes the popup, and the
 * detail fills the text views and appends the attachments. Tapping an attachment opens either an
 * image preview or a full-screen video player.
 */
package com.cn.talrovo.chinafree.ui.tool.knowledge_base

import android.content.Context
import android.content.Intent
import android.os.Bundle
import android.text.Html

import androidx.core.content.ContextCompat
import androidx.recyclerview.widget.GridLayoutManager
import androidx.recyclerview.widget.LinearLayoutManager

import com.chad.library.adapter.base.listener.OnItemClickListener
import com.cn.talrovo.chinafree.R
import com.cn.talrovo.chinafree.adapter.FileShowAdapter
import com.cn.talrovo.chinafree.utils.FileUtils
import com.cn.talrovo.chinafree.utils.StringUtils
import com.galsafen.im_middleware.conn.IMSConfig
import com.lxj.xpopup.XPopup
import com.lxj.xpopup.impl.LoadingPopupView
import com.vincent.abcl.library_core.base.CoreBaseActivity
import com.vincent.abcl.library_core.entity.FileBean
import com.vincent.abcl.librarybase.utils.StatusBarUtil

import fm.jiecao.jcvideoplayer_lib.JCVideoPlayerStandard

import kotlinx.android.synthetic.main.activity_case_sample.*

class CaseSampleActivity : CoreBaseActivity() {

    private val viewModel = KnowledgeSearchViewModel()
    var mAdapter: FileShowAdapter = FileShowAdapter(null)
    // Stays empty when the intent has no "id" extra, and the query is then sent with an empty id.
    private var id: String = ""



    override fun initContentView(savedInstanceState: Bundle?) = R.layout.activity_case_sample

    override fun initParam() {
        super.initParam()
        id = intent.getStringExtra("id") ?: ""
    }

    override fun initView() {
        StatusBarUtil.setColor(this, ContextCompat.getColor(this, R.color.main_color), 0)

        title_toolbar.title = ""
        setSupportActionBar(title_toolbar)
        title_toolbar.setNavigationOnClickListener {
            finish()
        }
        // initData replaces this linear layout with a grid, so it only applies until then.
        rvInfo.layoutManager = LinearLayoutManager(this)
    }

    override fun initData() {
        super.initData()
        mLoading.show()
        // Three attachments per row.
        rvInfo.layoutManager = GridLayoutManager(this, 3)
        rvInfo.adapter = mAdapter
        mAdapter.notifyDataSetChanged()
        // Type 0 opens a single-image preview, and any other type starts the full-screen player
        // with an empty title.
        mAdapter.setOnItemClickListener(OnItemClickListener { _, _, position ->
            val item = mAdapter.getItem(position)
            if (item.type == 0) {
                FileUtils.singleImagePreView(item.url, this@CaseSampleActivity)
            } else {
                JCVideoPlayerStandard.startFullscreen(
                    this@CaseSampleActivity, JCVideoPlayerStandard::class.java,
                    item.url, ""
                )
            }
        })
        viewModel.queryCaseLibraryDetail(id)
        // Observed with the activity as owner, so these observers go when it is destroyed.
        viewModel.mRequestEnd.observe(this) {
            // The popup is closed on this signal alone, whether or not the detail observer
            // received data.
            mLoading?.dismiss()
        }
        viewModel.caseLibraryDetail.observe(this) {
            tv_name.text = it.name
            tv_dept.text = "部门：${it.source}"
            tv_time.text = "案列类型：${it.caseTypeName}"
            tv_info.text = Html.fromHtml(it.content)

            // A null accessories list adds nothing. Each emission appends to the adapter, so items
            // from earlier emissions stay. Example: bucketName "b" and uploadName "x.mp4" give
            // caseUrl + "/b/x.mp4", with type 1 only if StringUtils.isVodieUrl accepts the name.
            it.accessories?.forEach { accessory ->
                // file type: 1 for video, 0 for image
                mAdapter.addData(
                    FileBean(
                        null,
                        "${IMSConfig.caseUrl}/${accessory.bucketName}/${accessory.uploadName}",
                        if (StringUtils.isVodieUrl(accessory.uploadName)) 1 else 0
                    )
                )
            }
        }


    }

    // Built on first access, which is the show() call in initData.
    private val mLoading: LoadingPopupView by lazy {
        XPopup.Builder(this)
            .asLoading("加载中")
    }


    companion object {
        /**
         * Puts the id under the "id" key that initParam reads.
         */
        fun start(context: Context, id: String) {
            context.startActivity(
                Intent(context, CaseSampleActivity::class.java)
                    .putExtra("id", id)
            )
        }
    }
}
