/*
 * Shows two count fields for a department, loads their current values through DzryslbbViewModel
 * and submits edits back. deptId is the shared state. It is seeded from the logged-in user in
 * initData, replaced by the department dialog, and read by every loadData call. Loaded values come
 * back through the mDzryData observer, which fills both edit texts. An RxBus subscription to
 * DzryslbbEvent reloads the same department. viewModel is lateinit and assigned in initData, so
 * the click handlers depend on that having happened before they fire.
 */
package com.cn.talrovo.chinafree.ui.maintain.dzryslbb

import android.content.Context
import android.content.Intent
import android.os.Bundle
import android.view.View
import android.widget.TextView
import androidx.appcompat.widget.Toolbar
import androidx.core.content.ContextCompat
import androidx.lifecycle.Observer
import androidx.lifecycle.ViewModelProviders
import androidx.lifecycle.lifecycleScope
import com.allen.library.SuperButton
import com.aries.ui.view.radius.RadiusEditText
import com.aries.ui.view.radius.RadiusLinearLayout
import com.cn.talrovo.chinafree.R
import com.cn.talrovo.chinafree.event.DzryslbbEvent
import com.cn.talrovo.chinafree.utils.CommonUtils
import com.cn.talrovo.chinafree.utils.RxTimeUtils
import com.haoge.easyandroid.easy.EasyToast
import com.vincent.abcl.library_core.base.CoreBaseActivity
import com.vincent.abcl.library_core.entity.DzryslEntity
import com.vincent.abcl.librarybase.event.RxBus
import com.vincent.abcl.librarybase.utils.StatusBarUtil
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.launch

class DzryslbbActivity: CoreBaseActivity() {
    private lateinit var viewModel: DzryslbbViewModel
    /**
     * Empty until initData copies the user's dept_id; loadData is always called with the current
     * value.
     */
    private var deptId:String = ""
    companion object {
        fun start(context: Context) {
            val intent = Intent(context, DzryslbbActivity::class.java)
            context.startActivity(intent)
        }
    }

    override fun initContentView(savedInstanceState: Bundle?): Int {
        return R.layout.activity_dzryslbb
    }

    override fun initView() {
        StatusBarUtil.setColor(this, ContextCompat.getColor(this, R.color.main_color), 0)
        findViewById<Toolbar>(R.id.title_toolbar).title = ""
        setSupportActionBar(findViewById<Toolbar>(R.id.title_toolbar))
        // The navigation arrow closes the screen without saving anything.
        findViewById<Toolbar>(R.id.title_toolbar).setNavigationOnClickListener(View.OnClickListener { v: View? -> finish() })
        val rll_dept:RadiusLinearLayout = findViewById(R.id.rll_dept)
        rll_dept.setOnClickListener {
            // The chosen id is stored with the shown name, and the counts are loaded for it.
            CommonUtils.showJgDialog(this) { id: String, name: String ->
                val tv_dept_name:TextView = findViewById(R.id.tv_dept_name)
                tv_dept_name.text = name
                deptId = id
                viewModel.loadData(deptId)
            }
        }
        val submit:SuperButton = findViewById(R.id.stv_submit)
        submit.setOnClickListener {
            val jsry:RadiusEditText = findViewById(R.id.ret_jsry)
            val jsys = jsry.text.toString()
            // Empty text is the only check made here; the entered text is passed on as a string
            // without being parsed.
            if (jsys.isEmpty()) {
                EasyToast.DEFAULT.show("请输入驾驶人员数量")
                return@setOnClickListener
            }
            val zzys = findViewById<RadiusEditText>(R.id.ret_zzry).text.toString()
            if (zzys.isEmpty()) {
                EasyToast.DEFAULT.show("请输入作战人员数量")
                return@setOnClickListener
            }
            // Only the two entered strings are sent; deptId is not passed to submit.
            viewModel.submit(jsys, zzys)

        }
    }

    override fun initData() {
        super.initData()
        viewModel = ViewModelProviders.of(this).get(DzryslbbViewModel::class.java)
        // deptId starts from the logged-in user; picking a department in the dialog replaces it.
        deptId = viewModel.userEntity.dept_id
        findViewById<TextView>(R.id.tv_dept_name).text = viewModel.userEntity.dept_name
        viewModel.mDzryData.observe(this, Observer<DzryslEntity> {
            // Null fields become empty strings, so a row without a value clears the old text
            // instead of keeping it.
            findViewById<RadiusEditText>(R.id.ret_jsry).setText(it.jsysl ?: "")
            findViewById<RadiusEditText>(R.id.ret_zzry).setText(it.zzysl ?: "")
        })
        // Reload the counts shortly after a report event arrives
        val disposable = RxBus.toObservable(
            DzryslbbEvent::class.java
        ).subscribe{
            // The reload waits 500 ms after the event. deptId is read when the timer fires, so a
            // department picked in the meantime is the one reloaded.
            RxTimeUtils.timer(500L, object : RxTimeUtils.IRxNext {
                override fun doNext(number: Long) {
                    // lifecycleScope cancels its coroutines when the activity is destroyed, so a
                    // timer that fires after that point does not reload.
                    lifecycleScope.launch(Dispatchers.Main) {
                        launch(Dispatchers.Main) {
                            viewModel.loadData(deptId)
                        }
                    }
                }
            })
        }
        addDispose(disposable)
        // Initial load for the user's own department, done after the observer is attached.
        viewModel.loadData(deptId)

    }
}
