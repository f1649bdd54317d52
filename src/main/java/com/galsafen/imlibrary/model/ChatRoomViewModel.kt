/*
 * Loads one record by id through FreeApi, rewrites its bjsj text timestamp as epoch milliseconds,
 * and posts the parsed CJXXData to mBasicInfo, or null on any failure. getZqInfo then reads
 * mBasicInfo's current value and builds a summary sentence from it with the code-to-label maps
 * below. postValue takes effect on the main thread later, so getZqInfo works only after a
 * successful result has been delivered there.
 */
package com.galsafen.imlibrary.model

import android.annotation.SuppressLint
import androidx.lifecycle.MutableLiveData
import com.google.gson.Gson
import com.haoge.easyandroid.easy.EasyLog
import com.vincent.abcl.library_core.base.BaseViewModel
import com.vincent.abcl.library_core.entity.CJXXData
import com.vincent.abcl.library_core.http.FreeApi
import java.text.SimpleDateFormat
import org.json.JSONObject
import per.goweii.rxhttp.kt.request.ResultCallback

class ChatRoomViewModel : BaseViewModel() {

    val mBasicInfo = MutableLiveData<CJXXData>()
    val ZQDJ: HashMap<Int, String> = hashMapOf(
        Pair(1, "一级"),
        Pair(2, "二级"),
        Pair(3, "三级"),
        Pair(4, "四级"),
        Pair(5, "五级")
    )
    /**
     * Keyed by string, so ajlx is looked up directly without toInt.
     */
    val JQLX: HashMap<String, String> = hashMapOf(
        Pair("10000", "火灾扑救"),
        Pair("20000", "抢险救援"),
        Pair("30000", "反恐排爆"),
        Pair("40000", "公务执勤"),
        Pair("50000", "社会求助"),
        Pair("60000", "其它")
    )
    val YWQK: HashMap<Int, String> = hashMapOf(
        Pair(1, "有烟"),
        Pair(2, "有浓烟"),
        Pair(3, "有火星"),
        Pair(4, "有火光"),
        Pair(5, "有烟有火"),
        Pair(6, "有爆炸声"),
        Pair(99, "其它")

    )
    val BJFS: HashMap<Int, String> = hashMapOf(
        Pair(1, "电话报警"),
        Pair(2, "网络报警"),
        Pair(3, "技防报警"),
        Pair(4, "短信报警"),
        Pair(5, "人工报警"),
        Pair(6, "其它报警")

    )
    val JZJG: HashMap<Int, String> = hashMapOf(
        Pair(1, "木结构"),
        Pair(2, "砖木结构"),
        Pair(3, "砖混结构"),
        Pair(4, "钢筋混凝土（砼）结构"),
        Pair(5, "钢结构"),
        Pair(6, "其他结构")

    )

    fun getBasicInfo(zqId: String) {

        // The id is sent under the key zqids, and the callback takes the record from the first
        // element of the returned list.
        request(FreeApi.api().queryZqInfo(createBody(hashMapOf(Pair("zqids",zqId)))), object : ResultCallback<List<Any>>(){

            override fun onFailed(code: Int, msg: String?) {
                // Posting null here matches the error path in onSuccess, so observers see the same
                // signal for every failure.
                mBasicInfo.postValue(null)
                EasyLog.DEFAULT.e("获取警情信息失败" + msg)
            }


            @SuppressLint("SimpleDateFormat")
            override fun onSuccess(code: Int, data: List<Any>?) {
                try {
                    // Only the first element is used. An empty list makes first() throw, and a
                    // null list serialises to the text null, which JSONObject rejects, so both
                    // cases reach the catch below.
                    val jsonObject = JSONObject(Gson().toJson(data?.first()))
                    val bjsj = jsonObject.optString("bjsj")
                    // Parsed in the device's default time zone; a missing bjsj gives an empty
                    // string, which parse rejects.
                    val sdf = SimpleDateFormat("yyyy-MM-dd HH:mm:ss")
                    val date = sdf.parse(bjsj)
                    val longtime = date.time
                    // The text is replaced by the Long millisecond value before the JSON
                    // round-trip into CJXXData.
                    jsonObject.put("bjsj", longtime)
                    val basicInfo = Gson().fromJson(jsonObject.toString(), CJXXData::class.java)

                    mBasicInfo.postValue(basicInfo)
                } catch (e: Exception) {
                    mBasicInfo.postValue(null)
                }


            }


        })


    }

    fun getZqInfo(): String {
        // Throws if no record has been delivered yet, or if the last value posted was null.
        val item = mBasicInfo.value!!

        // Code fields are converted with toInt before lookup. A code absent from its map adds
        // nothing, and non-numeric text throws.
        return "${item.bjsj}，${if (item.bjfsdm.isNullOrEmpty()) "" else BJFS[item.bjfsdm!!.toInt()] ?: ""}${if (item.bjr.isNullOrEmpty()) "" else item.bjr}称：在${item.sfdz}发生${if (item.ajlx.isEmpty()) "" else JQLX[item.ajlx] ?: ""}，${if (item.jzjglxdm.isEmpty()) "" else "建筑结构为${JZJG[item.jzjglxdm.toInt()] ?: ""},"}${if (item.czdxmc.isNullOrEmpty()) "" else "处置对象为${item.czdxmc},"}${if (item.rybks > 0) "人员被困数${item.rybks}人，" else ""} ${if (item.rslc==null || item.rslc!=0) "燃烧楼层为${item.rslc}楼，" else ""}${if (item.rsmj > 0) "燃烧面积为${item.rsmj}㎡，" else ""}${if (item.ywqkbh.isEmpty()) "" else "现场${YWQK[item.ywqkbh.toInt()] ?: ""}，"}主管机构为${getUserEntity().dept_name}。"

    }


}
