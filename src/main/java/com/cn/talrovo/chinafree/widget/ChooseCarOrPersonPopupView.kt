package com.cn.talrovo.chinafree.widget

import android.annotation.SuppressLint
import android.content.Context
import android.graphics.Color
import android.text.Editable
import android.text.TextWatcher
import android.view.Gravity
import android.view.ViewGroup
import android.widget.EditText
import android.widget.LinearLayout
import android.widget.TextView
import androidx.recyclerview.widget.LinearLayoutManager
import androidx.recyclerview.widget.RecyclerView
import com.google.gson.Gson
import com.haoge.easyandroid.easy.EasyToast
import com.lxj.xpopup.core.BottomPopupView
import com.vincent.abcl.library_core.entity.EquipmentVehicleBean
import com.vincent.abcl.library_core.entity.PersonnelBean
import com.vincent.abcl.library_core.http.FreeApi
import com.vincent.abcl.library_core.http.RefreshTokenRequest
import io.reactivex.disposables.Disposable
import okhttp3.MediaType.Companion.toMediaTypeOrNull
import okhttp3.RequestBody.Companion.toRequestBody
import per.goweii.rxhttp.kt.request.ResultCallback

/**
 * Picks a vehicle ([type] 0, EquipmentVehicleBean) or a person ([type] 1, PersonnelBean) of the
 * department [deptId]: the list is loaded when the popup opens and filtered by the search box; a
 * tap hands the record to setOnChoose and closes the popup.
 */
@SuppressLint("ViewConstructor")
class ChooseCarOrPersonPopupView<T>(context: Context, private val deptId: String?, private val type: Int) :
    BottomPopupView(context) {

    private var onChoose: ((T) -> Unit)? = null
    private val all = mutableListOf<T>()
    private val shown = mutableListOf<T>()
    private var disposable: Disposable? = null
    private val listAdapter = ItemAdapter()

    fun setOnChoose(onChoose: (T) -> Unit) {
        this.onChoose = onChoose
    }

    override fun initPopupContent() {
        super.initPopupContent()
        if (popupContainer.childCount > 0) return
        val pad = (12 * resources.displayMetrics.density).toInt()
        val content = LinearLayout(context).apply {
            orientation = LinearLayout.VERTICAL
            setBackgroundColor(Color.WHITE)
            setPadding(pad, pad, pad, pad)
        }
        content.addView(TextView(context).apply {
            text = if (type == 0) "选择车辆" else "选择人员"
            textSize = 16f
            gravity = Gravity.CENTER
        })
        content.addView(EditText(context).apply {
            hint = if (type == 0) "输入车牌号或车辆名称" else "输入姓名"
            isSingleLine = true
            addTextChangedListener(object : TextWatcher {
                override fun beforeTextChanged(s: CharSequence?, start: Int, count: Int, after: Int) {}
                override fun onTextChanged(s: CharSequence?, start: Int, before: Int, count: Int) {}
                override fun afterTextChanged(s: Editable?) = filter(s?.toString().orEmpty())
            })
        })
        content.addView(RecyclerView(context).apply {
            layoutManager = LinearLayoutManager(context)
            adapter = listAdapter
        }, LinearLayout.LayoutParams(ViewGroup.LayoutParams.MATCH_PARENT, (360 * resources.displayMetrics.density).toInt()))
        popupContainer.addView(content, ViewGroup.LayoutParams(ViewGroup.LayoutParams.MATCH_PARENT, ViewGroup.LayoutParams.WRAP_CONTENT))
    }

    override fun onCreate() {
        super.onCreate()
        load()
    }

    override fun onDismiss() {
        super.onDismiss()
        disposable?.dispose()
    }

    @Suppress("UNCHECKED_CAST")
    private fun load() {
        val params = hashMapOf<String, Any>("current" to 1, "size" to 1000)
        val callback = object : ResultCallback<List<Any>>() {
            override fun onFailed(code: Int, msg: String?) {
                EasyToast.DEFAULT.show(msg ?: "获取列表失败")
            }

            override fun onSuccess(code: Int, data: List<Any>?) {
                all.clear()
                data?.forEach { all.add(it as T) }
                filter("")
            }
        }
        disposable = if (type == 0) {
            params["isall"] = "true"
            params["dept_id"] = deptId.orEmpty()
            RefreshTokenRequest.request(FreeApi.api().queryEquipmentVehicle(body(params)), callback as ResultCallback<List<EquipmentVehicleBean>>)
        } else {
            params["deptId"] = deptId.orEmpty()
            RefreshTokenRequest.request(FreeApi.api().queryPerson(body(params)), callback as ResultCallback<List<PersonnelBean>>)
        }
    }

    private fun body(params: Map<String, Any>) =
        Gson().toJson(params).toRequestBody("application/json; charset=utf-8".toMediaTypeOrNull())

    private fun label(item: T): String = when (item) {
        is EquipmentVehicleBean -> listOfNotNull(item.cphm, item.clmc).joinToString("  ")
        is PersonnelBean -> listOfNotNull(item.xm, item.zw).joinToString("  ")
        else -> item.toString()
    }

    @SuppressLint("NotifyDataSetChanged")
    private fun filter(key: String) {
        shown.clear()
        shown.addAll(if (key.isBlank()) all else all.filter { label(it).contains(key.trim()) })
        listAdapter.notifyDataSetChanged()
    }

    private inner class ItemAdapter : RecyclerView.Adapter<RecyclerView.ViewHolder>() {
        override fun onCreateViewHolder(parent: ViewGroup, viewType: Int): RecyclerView.ViewHolder {
            val pad = (12 * parent.resources.displayMetrics.density).toInt()
            val tv = TextView(parent.context).apply {
                setPadding(pad, pad, pad, pad)
                textSize = 15f
                layoutParams = RecyclerView.LayoutParams(ViewGroup.LayoutParams.MATCH_PARENT, ViewGroup.LayoutParams.WRAP_CONTENT)
            }
            return object : RecyclerView.ViewHolder(tv) {}
        }

        override fun onBindViewHolder(holder: RecyclerView.ViewHolder, position: Int) {
            val item = shown[position]
            (holder.itemView as TextView).text = label(item)
            holder.itemView.setOnClickListener {
                onChoose?.invoke(item)
                dismiss()
            }
        }

        override fun getItemCount(): Int = shown.size
    }
}
