/*
 * Shows the detail text for one guidance entry. A caller starts it through the companion launcher
 * with an id and a type name. The type name becomes the on-screen title and the id is passed to
 * the view model's query. When the view model's detail data emits a list, the three header text
 * views are hidden and every entry's name and content are joined into one HTML string rendered in
 * a single text view. Disposables passed to addDispose are collected in one composite so they can
 * be disposed together.
 */
package com.cn.talrovo.chinafree.ui.tool.guidance

import android.content.Context
import android.content.Intent
import android.os.Bundle
import android.text.Html
import android.view.View
import android.widget.TextView
import androidx.appcompat.widget.Toolbar
import androidx.core.content.ContextCompat
import androidx.lifecycle.Observer
import androidx.lifecycle.ViewModelProviders
import com.cn.talrovo.chinafree.R
import com.cn.talrovo.chinafree.base.BasicActivity
import com.vincent.abcl.library_core.base.IDisposable
import com.vincent.abcl.librarybase.utils.StatusBarUtil
import io.reactivex.disposables.CompositeDisposable
import io.reactivex.disposables.Disposable

/**
 * 详情界面
 */
class GuidanceDetailActivity : BasicActivity(), IDisposable {

    private var id = "-1"
    private var znlxmc = "详情"

    override var mCompositeDisposable: CompositeDisposable? = CompositeDisposable()
    private lateinit var viewModel: GuidanceViewModel

    override fun initContentView(savedInstanceState: Bundle?): Int {
        return R.layout.activity_dangerous_chemical_detail
    }

    override fun initView() {
        // Replaces the defaults above with the two extras that startDangerousChemical puts on the
        // intent.
        id = intent.getStringExtra("id")
        znlxmc = intent.getStringExtra("znlxmc")

        findViewById<View>(R.id.line).visibility = View.GONE
        StatusBarUtil.setColor(this, ContextCompat.getColor(this, R.color.main_color), 0)
        // The toolbar's own title is blanked, and the type name is shown in tv_title_chat instead.
        findViewById<Toolbar>(R.id.title_toolbar).title = ""

        findViewById<Toolbar>(R.id.title_toolbar).setNavigationIcon(R.mipmap.icon_back_white)
        setSupportActionBar(findViewById<Toolbar>(R.id.title_toolbar))
        findViewById<Toolbar>(R.id.title_toolbar).setNavigationOnClickListener { finish() }

        val titleChat = findViewById<TextView>(R.id.tv_title_chat)
        titleChat.text = znlxmc

        /**
         * 获取详情
         */
        viewModel = ViewModelProviders.of(this).get(GuidanceViewModel::class.java)
        // The observer is registered before the query is started below, and it is tied to this
        // activity's lifecycle.
        viewModel.guidanceDetail.observe(this, Observer { list ->
            findViewById<TextView>(R.id.tv_title_mc).visibility = View.GONE
            findViewById<TextView>(R.id.tv_title_ywmc).visibility = View.GONE
            findViewById<TextView>(R.id.tv_title_jj).visibility = View.GONE

            // Each entry adds a bold name, a break, an indent of two em spaces, its content, then
            // two breaks. For example, two entries give two such blocks in order, and an empty
            // list leaves the text view empty.
            val strHtml = StringBuffer()

            for (guidanceDetailBean in list) {
                strHtml.append(getDescribeTest(guidanceDetailBean.mc) + "${guidanceDetailBean.znnr}<br/><br/>")
            }
            val tvXz = findViewById<TextView>(R.id.tv_xz)
            tvXz.text = Html.fromHtml(strHtml.toString())
        })


        viewModel.queryGuidanceDetail(id)
    }

    /**
     * 获取说明
     */
    private fun getDescribeTest(str: String): String {
        // %1s sets a minimum width of one, so any non-empty name is inserted unchanged. For
        // example, "A" gives a bold "A&nbsp;", a line break, then two em spaces that indent the
        // body text that follows.
        return String.format("<b color=\"#333333\" fontsize = \"30\">%1s&nbsp;</b><br/>&emsp;&emsp;", str)
    }

    /**
     * Wraps the text in a paragraph with a trailing non-breaking space, followed by two line
     * breaks.
     */
    private fun getDescribeTest2(str: String): String {
        return String.format("<p text-indent=\"2em\">%1s&nbsp;</p><br/><br/>", str)
    }

    companion object {
        @JvmStatic
        fun startDangerousChemical(activity: Context, id: String, znlxmc: String) {
            val intent = Intent(activity, GuidanceDetailActivity::class.java)
            intent.putExtra("id", id)
            intent.putExtra("znlxmc", znlxmc)
            activity.startActivity(intent)
        }
    }

    override fun onEvent(topic: String?, msgCode: Int, resultCode: Int, data: Any?) {
        TODO("not implemented")
    }

    /**
     * Under RxJava, adding to a composite that has already been disposed disposes the new item at
     * once.
     */
    override fun addDispose(disposable: Disposable) {
        mCompositeDisposable?.add(disposable)
    }

    override fun dispose() {
        mCompositeDisposable?.dispose()
    }

    override fun onDestroy() {
        super.onDestroy()
    }

}
