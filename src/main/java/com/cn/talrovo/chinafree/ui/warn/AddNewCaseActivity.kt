package com.cn.talrovo.chinafree.ui.warn

import android.os.Bundle
import android.widget.Button
import android.widget.EditText
import com.cn.talrovo.chinafree.R
import com.cn.talrovo.chinafree.event.UpdateZqXxEvent
import com.cn.talrovo.chinafree.ui.chat.net.MessageApi
import com.cn.talrovo.chinafree.ui.chat.net.PmqEnum
import com.haoge.easyandroid.easy.EasyToast
import com.vincent.abcl.library_core.base.BaseViewModel
import com.vincent.abcl.library_core.base.CoreBaseActivity
import com.vincent.abcl.library_core.entity.CJXXData
import com.vincent.abcl.library_core.http.FreeApi
import com.vincent.abcl.librarybase.event.RxBus
import androidx.lifecycle.ViewModelProvider
import per.goweii.rxhttp.kt.request.ResultCallback

/**
 * 编辑警情: edits the address, caller and description of the incident "id" ("edit" true) and
 * saves it with the accepted status "zt"; the change is announced on the message queue.
 */
class AddNewCaseActivity : CoreBaseActivity() {

    private lateinit var viewModel: CaseDetailsViewModel
    private var item: CJXXData? = null

    override fun initContentView(savedInstanceState: Bundle?): Int = R.layout.activity_add_new_case

    override fun initView() {
        viewModel = ViewModelProvider(this).get(CaseDetailsViewModel::class.java)
        val sfdz = findViewById<EditText>(R.id.et_case_sfdz)
        val bjry = findViewById<EditText>(R.id.et_case_bjry)
        val bjdh = findViewById<EditText>(R.id.et_case_bjdh)
        val bz = findViewById<EditText>(R.id.et_case_bz)
        viewModel.mCjXxData.observe(this) { list ->
            item = list.firstOrNull()?.also {
                sfdz.setText(it.sfdz ?: "")
                bjry.setText(it.bjry ?: "")
                bjdh.setText(it.bjdh ?: "")
                bz.setText(it.bz ?: "")
            }
        }
        findViewById<Button>(R.id.btn_case_save).setOnClickListener {
            val id = intent.getStringExtra("id") ?: ""
            if (id.isEmpty() || item == null) {
                EasyToast.DEFAULT.show("当前灾情数据为空")
                return@setOnClickListener
            }
            if (sfdz.text.isBlank()) {
                EasyToast.DEFAULT.show("请输入事发地址")
                return@setOnClickListener
            }
            val param = hashMapOf<String, Any?>(
                "id" to id,
                "sfdz" to sfdz.text.toString().trim(),
                "bjry" to bjry.text.toString().trim(),
                "bjdh" to bjdh.text.toString().trim(),
                "bz" to bz.text.toString().trim()
            )
            intent.getStringExtra("zt")?.let { param["ajztbh"] = it }
            save(viewModel, id, param)
        }
        intent.getStringExtra("id")?.let { viewModel.queryZqxx(it) }
    }

    private fun save(vm: BaseViewModel, id: String, param: HashMap<String, Any?>) {
        vm.request(FreeApi.api().saveZqxx(vm.createBody(param)), object : ResultCallback<Any>() {
            override fun onFailed(code: Int, msg: String?) {
                EasyToast.DEFAULT.show(msg ?: "保存失败")
            }

            override fun onSuccess(code: Int, data: Any?) {
                EasyToast.DEFAULT.show("保存成功")
                MessageApi.sendSystemMessage(
                    hashMapOf("cmd" to PmqEnum.ZQXX_SAVE, "msg" to hashMapOf("zqid" to id, "sendUserId" to vm.userEntity.id))
                )
                RxBus.post(UpdateZqXxEvent(id))
                finish()
            }
        })
    }
}
