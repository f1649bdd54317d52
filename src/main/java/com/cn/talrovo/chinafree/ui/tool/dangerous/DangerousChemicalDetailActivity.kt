/*
 * Shows the details of one chemical record. A caller opens the screen with startDangerousChemical,
 * passing the record id as the "id" intent extra. initView reads the id back, sets up the toolbar
 * and asks the activity-scoped view model to load that record. When whpDetail emits, the observer
 * fills the header text views and builds one HTML block from the record's sections, each headed by
 * getDescribeTest. The activity also holds a CompositeDisposable, which it exposes through
 * IDisposable.
 */
package com.cn.talrovo.chinafree.ui.tool.dangerous

import android.content.Context
import android.content.Intent
import android.os.Bundle
import android.text.Html

import androidx.core.content.ContextCompat
import androidx.lifecycle.Observer
import androidx.lifecycle.ViewModelProviders

import com.cn.talrovo.chinafree.R
import com.cn.talrovo.chinafree.base.BasicActivity
import com.vincent.abcl.library_core.base.IDisposable
import com.vincent.abcl.library_core.entity.DangerousChemiacalDetailBean
import com.vincent.abcl.librarybase.utils.StatusBarUtil

import io.reactivex.disposables.CompositeDisposable
import io.reactivex.disposables.Disposable

import kotlinx.android.synthetic.main.activity_dangerous_chemical_detail.*

/**
 * 危化品详情
 */
class DangerousChemicalDetailActivity : BasicActivity(), IDisposable {

    private lateinit var viewModel: DangerousChemiacalViewModel

    // Placeholder until initView replaces it with the extra that startDangerousChemical stored.
    private var id: String = "-1"

    companion object {
        @JvmStatic
        fun startDangerousChemical(activity: Context, id: String) {
            val intent = Intent(activity, DangerousChemicalDetailActivity::class.java)
            // The key "id" must match the one initView reads, or the lookup finds no extra.
            intent.putExtra("id", id)
            activity.startActivity(intent)
        }
    }

    // The layout that supplies the synthetic views used below (title_toolbar, tv_title_chat, tv_xz
    // and the others).
    override fun initContentView(savedInstanceState: Bundle?): Int {
        return R.layout.activity_dangerous_chemical_detail
    }

    override fun initView() {
        id = intent.getStringExtra("id")
        StatusBarUtil.setColor(this, ContextCompat.getColor(this, R.color.main_color), 0)

        // The toolbar's own title is blanked, so tv_title_chat acts as the visible heading.
        title_toolbar.setTitle("")
        title_toolbar.setNavigationIcon(R.mipmap.icon_back_white)
        setSupportActionBar(title_toolbar)
        title_toolbar.setNavigationOnClickListener {
            finish()
        }
        // Fixed heading shown until the record arrives; the observer then replaces it with
        // detail.mc.
        tv_title_chat.setText("危化品")

        // Scoped to this activity, so the same view model instance lives across configuration
        // changes.
        viewModel = ViewModelProviders.of(this).get(DangerousChemiacalViewModel::class.java)
        viewModel.whpDetail.observe(this, object : Observer<DangerousChemiacalDetailBean> {
            override fun onChanged(detail: DangerousChemiacalDetailBean) {
                tv_title_chat.setText(detail.mc)
                tv_title_mc.setText("名称：${detail.mc}")
                tv_title_ywmc.setText("英文名称：${detail.ywmc}")
                tv_title_jj.setText("禁忌：${detail.jj}")
                // Each section is a bold heading, then the field value, then two breaks that leave
                // a blank line. For example, a section header ends in "<br/>&emsp;&emsp;", so its
                // value starts on the next line, indented by two em spaces.
                tv_xz.setText(
                    Html.fromHtml(
                        getDescribeTest("性状")
                                + detail.xz + "<br/><br/>" +
                                getDescribeTest("症状") + detail.zz + "<br/><br/>" +
                                getDescribeTest("就医措施") + detail.jycs + "<br/><br/>" +
                                getDescribeTest("防护措施") + detail.fhcs + "<br/><br/>" +
                                getDescribeTest("处置措施") + detail.czcs + "<br/><br/>" +
                                getDescribeTest("储存方法") + detail.ccff + "<br/><br/>" +
                                getDescribeTest("泄露处理") + detail.xlcl + "<br/><br/>" +
                                getDescribeTest("运输注意事项") + detail.yszysx + "<br/><br/>" +
                                getDescribeTest("附注") + detail.bz + "<br/><br/>"
                    )
                )
            }
        })
        viewModel.queryWHPDetail(id)
    }

    // "%1s" sets a minimum width of one, so any non-empty label passes through unchanged inside
    // the bold tag.
    private fun getDescribeTest(describe: String): String {
        return String.format(
            "<b color=\"#333333\" fontsize = \"30\">%1s&nbsp;</b><br/>&emsp;&emsp;",
            describe
        )
    }

    private fun getDescribeTest2(describe: String): String {
        return String.format("<p text-indent=\"2em\">%1s&nbsp;</p><br/><br/>", describe)
    }

    override fun onEvent(topic: String?, msgCode: Int, resultCode: Int, data: Any?) {
        TODO("not implemented")
    }

    private var compositeDisposable: CompositeDisposable? = CompositeDisposable()

    // Backed by compositeDisposable. If it is set to null, the safe calls make addDispose and
    // dispose do nothing.
    override var mCompositeDisposable: CompositeDisposable?
        get() = compositeDisposable
        set(value) {
            compositeDisposable = value
        }

    override fun addDispose(disposable: Disposable) {
        mCompositeDisposable?.add(disposable)
    }

    // A disposed CompositeDisposable disposes anything added to it afterwards straight away, so
    // later addDispose calls do not keep subscriptions alive.
    override fun dispose() {
        mCompositeDisposable?.dispose()
    }

    override fun onDestroy() {
        super.onDestroy()
    }
}
