/*
 * Lets the user choose a status filter and a type filter, then hands both keys back through
 * callback. Each Spinner stores its current filter key in its tag. The selection listeners
 * overwrite the tag with the key of the chosen row. initPopupContent first selects the rows
 * matching the incoming state and type, then writes those values into the tags directly. Submit
 * dismisses the dialog and passes both tags as strings, and cancel only dismisses. hideInput hides
 * the soft keyboard from the window of AppManager's current activity.
 */
package com.cn.talrovo.chinafree.widget

import android.content.Context
import android.view.View
import android.view.inputmethod.InputMethodManager
import android.widget.AdapterView
import android.widget.ArrayAdapter
import android.widget.Spinner
import com.allen.library.SuperButton
import com.cn.talrovo.chinafree.R
import com.cn.talrovo.chinafree.base.Constant
import com.lxj.xpopup.core.CenterPopupView
import com.vincent.abcl.library_core.entity.DictEntity
import com.vincent.abcl.librarybase.utils.AppManager

class DisasterSiteScreenPopupView(private val callback: (state: String,type: String) -> Unit,private val state:String,private val type:String , context: Context) : CenterPopupView(context) {
    override fun getImplLayoutId(): Int {
        return R.layout._xpopup_disaster_site_screen_layout
    }

    override fun initPopupContent() {
        super.initPopupContent()

        val arr: MutableList<String> = ArrayList()
        arr.add("全部")
        arr.add("待处置")
        arr.add("处置中")
        arr.add("已处置")
        // keys runs parallel to arr: position 0 (全部) maps to "", 1 to "0", 2 to "2" and 3 to "1".
        // The key order therefore differs from the list order.
        val keys:MutableList<String> = mutableListOf("","0","2","1")

        // 状态下拉框设置
        val adapter = ArrayAdapter(context, R.layout.item_simple_spinner, arr)
        adapter.setDropDownViewResource(R.layout.item_simple_spinner)
        findViewById<Spinner>(R.id.spinner_status).adapter = adapter
        findViewById<Spinner>(R.id.spinner_status).onItemSelectedListener = object : AdapterView.OnItemSelectedListener{
            override fun onItemSelected(p0: AdapterView<*>?, p1: View?, position: Int, p3: Long) {
                findViewById<Spinner>(R.id.spinner_status).tag = keys[position]
            }

            override fun onNothingSelected(p0: AdapterView<*>?) {

            }

        }
        // This is the inverse of keys. State "0" selects row 1, "2" selects row 2 and "1" selects
        // row 3. Anything else, including "", selects 全部.
        val listIndexNum:Int = when(this.state){
            "0" -> 1
            "1" -> 3
            "2" -> 2
            else -> 0
        }
        findViewById<Spinner>(R.id.spinner_status).setSelection(listIndexNum)
        // Seeds the tag with the incoming state, so that Submit returns it even if no selection
        // callback has run yet.
        findViewById<Spinner>(R.id.spinner_status).tag = state


        // 类型下拉框设置
        val typeList:MutableList<String> = mutableListOf<String>()
        typeList.add("全部")
        // Row 0 is 全部, and row n is szlxmcArray[n-1]. The listener maps row n to szlxList[n-1], so
        // both constants must list the same types in the same order.
        typeList.addAll(Constant.szlxmcArray)
        val adapterType = ArrayAdapter(context, R.layout.item_simple_spinner, typeList)
        adapterType.setDropDownViewResource(R.layout.item_simple_spinner)
        findViewById<Spinner>(R.id.spinner_type).adapter = adapterType
        findViewById<Spinner>(R.id.spinner_type).onItemSelectedListener = object : AdapterView.OnItemSelectedListener{
            override fun onItemSelected(p0: AdapterView<*>?, p1: View?, position: Int, p3: Long) {
                // Position 0, or a row with no matching szlxList entry, gives an empty key. For
                // example, position 3 gives szlxList[2].dict_key.
                if ((position-1)<0 || Constant.szlxList.size <= (position-1) ){
                    findViewById<Spinner>(R.id.spinner_type).tag = ""
                    return
                }
                findViewById<Spinner>(R.id.spinner_type).tag = Constant.szlxList[position-1].dict_key
            }

            override fun onNothingSelected(p0: AdapterView<*>?) {

            }

        }

        // Selects the row whose dict_key equals type, adding one to skip 全部. With no match the
        // spinner stays on row 0, and with duplicate keys the last match wins.
        Constant.szlxList.forEachIndexed { index, dictEntity ->
            if (dictEntity.dict_key == type){
                findViewById<Spinner>(R.id.spinner_type).setSelection(index+1)
            }
        }
        findViewById<Spinner>(R.id.spinner_type).tag = type

        findViewById<SuperButton>(R.id.stvSubmit).setOnClickListener {
            dismiss()
            callback.invoke(findViewById<Spinner>(R.id.spinner_status).tag.toString(),findViewById<Spinner>(R.id.spinner_type).tag.toString())
        }
        findViewById<SuperButton>(R.id.stvCancel).setOnClickListener {
            dismiss()
        }
    }

    /**
     * 隐藏键盘
     */
    fun hideInput() {
        // All three lookups go through AppManager.currentActivity().
        val imm = AppManager.currentActivity()
                .getSystemService(Context.INPUT_METHOD_SERVICE) as InputMethodManager
        val v: View = AppManager.currentActivity().window.peekDecorView()
        if (null != v) {
            imm.hideSoftInputFromWindow(AppManager.currentActivity().window.decorView.windowToken, 0)
        }
    }
}
