/*
 * Fetches a keyword-filtered list from getJgry and turns each JSON entry into a Node for
 * mDataList. getJgxx builds the request and parses the response into a flat list, and getNodeList
 * decides which entries are kept and which field is each Node's second key. The type argument
 * passes through unchanged from getJgxx to getNodeList.
 */
package com.cn.talrovo.chinafree.ui.tool

import androidx.lifecycle.MutableLiveData

import com.google.gson.Gson
import com.haoge.easyandroid.easy.EasyToast
import com.multilevel.treelist.Node
import com.vincent.abcl.library_core.base.BaseViewModel
import com.vincent.abcl.library_core.http.FreeApi

import java.util.HashMap

import org.json.JSONArray

import per.goweii.rxhttp.kt.request.ResultCallback

class ChoosePersonByDeptViewModel : BaseViewModel() {


    val mDataList = MutableLiveData<List<Node<Any, Any>>>()
    fun getJgxx(keyword: String, type: String) {
        val request = HashMap<String, Any?>()
        request["keyword"] = keyword
        // dept_id is sent only when the user's jgxzdm equals "0502"; otherwise only the keyword is
        // sent.
        if (getUserEntity().jgxzdm == "0502") {
            request["dept_id"] = getUserEntity().dept_id
        }
        request(FreeApi.api().getJgry(createBody(request)), object :
            ResultCallback<Any?>() {
            override fun onFailed(code: Int, msg: String?) {
                // A null msg shows as the text "null" because of the string template.
                EasyToast.DEFAULT.show("$msg")
                requestEnd(-1)
            }

            override fun onSuccess(code: Int, data: Any?) {
                requestEnd()
                val allDept: MutableList<Node<Any, Any>> = mutableListOf()
                // The response is re-serialised with Gson and parsed as an org.json array, so
                // getNodeList can read fields by name with optString.
                val arrays = JSONArray(Gson().toJson(data))
                getNodeList(arrays, allDept, type)
                // postValue hands the list to observers on the main thread, whichever thread runs
                // the callback.
                mDataList.postValue(allDept)
            }
        }
        )
    }

    fun getNodeList(
        data: JSONArray,
        dataList: MutableList<Node<Any, Any>>,
        type: String
    ) {
        val lenght = data.length()
        for (i in 0 until lenght) {
            val jo = data.getJSONObject(i)
            // With type "1", only "RY" entries whose dept_id equals the user's dept_id are kept.
            // For example, with user dept "D1", an RY entry in "D1" is kept, while an RY entry in
            // "D2" and any JG entry are dropped.
            if (type == "1") {
                if (jo?.optString("type") == "RY" && jo?.optString("dept_id") == getUserEntity().dept_id) {
                    dataList.add(
                        Node(
                            jo?.optString("id"), jo?.optString("dept_id"),
                            jo?.optString("name"), jo
                        )
                    )
                }
            } else {
                // With any other type, every entry is kept: JG entries pass parent_id as the
                // second Node argument, and all other entries pass dept_id.
                if (jo?.optString("type")=="JG")
                    dataList.add(
                        Node(
                            jo?.optString("id"), jo?.optString("parent_id"),
                            jo?.optString("name"), jo
                        )
                    )
                else{
                    dataList.add(
                        Node(
                            jo?.optString("id"), jo?.optString("dept_id"),
                            jo?.optString("name"), jo
                        )
                    )
                }
            }
        }

    }


}
