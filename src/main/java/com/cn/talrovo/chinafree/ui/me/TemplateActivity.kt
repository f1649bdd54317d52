/*
 * Shows the user's templates in a list and lets the user add one through a popup, open one in the
 * editor, or delete one after confirming. The data comes from TemplateViewModel: onResume calls
 * queryTemplate, and the templateList observer set up in initData replaces the adapter's contents
 * each time a query succeeds. Adds and deletes are passed to the view model, which runs the query
 * again on success, so the activity never reloads the list itself.
 */
package com.cn.talrovo.chinafree.ui.me

import android.content.Intent
import android.os.Bundle
import android.widget.ImageView
import android.widget.TextView
import androidx.activity.viewModels
import androidx.appcompat.widget.Toolbar
import androidx.core.content.ContextCompat
import androidx.recyclerview.widget.LinearLayoutManager
import androidx.recyclerview.widget.RecyclerView
import com.chad.library.adapter.base.BaseQuickAdapter
import com.chad.library.adapter.base.viewholder.BaseViewHolder
import com.cn.talrovo.chinafree.R
import com.cn.talrovo.chinafree.utils.AlertDialogUtil
import com.cn.talrovo.chinafree.widget.AddTemplatePopupView
import com.google.gson.Gson
import com.lxj.xpopup.XPopup
import com.vincent.abcl.library_core.base.CoreBaseActivity
import com.vincent.abcl.library_core.entity.Template
import com.vincent.abcl.librarybase.utils.StatusBarUtil

class TemplateActivity : CoreBaseActivity() {

    val viewModel by viewModels<TemplateViewModel>()
    /**
     * Binds each Template's mc to the title view and mb to the content view. It is created lazily,
     * so initView and the observer in initData both work on the same instance.
     */
    private val adapter by lazy {
        object : BaseQuickAdapter<Template, BaseViewHolder>(R.layout.item_template_layout) {
            override fun convert(helper: BaseViewHolder, item: Template) {
                helper.itemView.findViewById<TextView>(R.id.tv_title).text = item.mc
                helper.itemView.findViewById<TextView>(R.id.tv_content).text = item.mb
            }
        }
    }

    override fun initContentView(savedInstanceState: Bundle?): Int {

        return R.layout.activity_template

    }

    override fun initView() {
        StatusBarUtil.setColor(this, ContextCompat.getColor(this, R.color.main_color), 0)

        // Clearing the title before setSupportActionBar keeps the toolbar from showing the default
        // activity label.
        findViewById<Toolbar>(R.id.title_toolbar).title = ""
        setSupportActionBar(findViewById(R.id.title_toolbar))
        findViewById<Toolbar>(R.id.title_toolbar).setNavigationOnClickListener { finish() }
        findViewById<ImageView>(R.id.iv_add).setOnClickListener {
            // The popup's third callback argument is ignored, and only the title and info reach
            // addTemplate. A successful add re-queries, which refreshes the list.
            XPopup.Builder(this).asCustom(AddTemplatePopupView(this, false) { title, info, _ -> viewModel.addTemplate(title, info) })
                    .show()
        }
        findViewById<RecyclerView>(R.id.rv_list).layoutManager = LinearLayoutManager(this)
        findViewById<RecyclerView>(R.id.rv_list).adapter = adapter
        // Registering these ids sends taps on them to the child click listener below instead of
        // the item click listener.
        adapter.addChildClickViewIds(R.id.tv_content, R.id.tv_delete)
        // The tapped Template is serialized to JSON and passed to the editor under the "data"
        // extra.
        adapter.setOnItemClickListener { a, _, position ->
            startActivity(Intent(this, EditTemplateActivity::class.java)
                    .putExtra("data", Gson().toJson(a.getItem(position))))
        }
        // Content opens the editor; any other registered child view (delete) asks for confirmation first
        adapter.setOnItemChildClickListener { _, v, position ->
            if (v.id == R.id.tv_content) {
                startActivity(Intent(this, EditTemplateActivity::class.java)
                        .putExtra("data", Gson().toJson(adapter.getItem(position))))
            } else {
                AlertDialogUtil.alertTips(this, "提示", "是否删除该模板？", {}, {
                    // Nothing is deleted unless the confirm action of the dialog runs. After a
                    // successful delete, the view model re-queries and the observer updates the
                    // list.
                    viewModel.deleteTemplate(adapter.getItem(position).id!!)
                })
            }
        }
    }

    override fun initData() {
        super.initData()
        viewModel.templateList.observe(this) {
            // A mutable copy of the emitted list replaces the adapter's whole data set.
            adapter.setNewData(it.toMutableList())
        }
    }

    override fun onResume() {
        super.onResume()
        // Because the query runs here rather than in initView, returning from EditTemplateActivity
        // reloads the list and shows any edits.
        viewModel.queryTemplate()
    }

}
