/*
 * Loads the video device list and queries live-stream details for the realtime video screen.
 * queryAllVideo posts its list into mVideoData, which the list fragment observes. queryVideoInfo
 * and queryTwVideoInfo instead hand a JSONObject to the caller's callback, normalised to a "code"
 * field: 200 for success, 2 for an error reported by the server, and 3 when the request itself
 * failed. Each call reports completion through requestEnd, with -1 on failure.
 * removeQueryVideoInfo clears mCompositeDisposable.
 */
package com.cn.talrovo.chinafree.ui.maintain

import androidx.lifecycle.MutableLiveData
import com.google.gson.Gson
import com.galsafen.im_middleware.conn.IMSConfig
import com.haoge.easyandroid.easy.EasyLog
import com.haoge.easyandroid.easy.EasyToast
import com.vincent.abcl.library_core.base.BaseViewModel
import com.vincent.abcl.library_core.entity.VideoData
import com.vincent.abcl.library_core.http.FreeApi
import io.reactivex.android.schedulers.AndroidSchedulers
import io.reactivex.schedulers.Schedulers
import org.json.JSONObject
import per.goweii.rxhttp.kt.request.ResultCallback

class RealTimeVideoViewModel:BaseViewModel() {

    val mVideoData = MutableLiveData<List<VideoData>>()
    val mVideoDetailData = MutableLiveData<JSONObject>()

    fun queryAllVideo(type:Int,isOnline:String = "", keyword:String = ""){

        // Example: type 0 sends "07", while type 1 or -1 both send "08".
        var splxdm = "07"
        if (type == 0){
            splxdm = "07"
        }else {
            splxdm = "08"
        }

        // The body always carries all three fields, and empty strings are sent as they are.
        request(
            FreeApi.api().getAllVideo(
                FreeApi.ApiPath.ZNZH_APP_GETSPJKLB,
                createBody(hashMapOf("splxdm" to splxdm,"is_online" to isOnline,"keyword" to keyword))),
            object : ResultCallback<List<VideoData>>() {
                override fun onFailed(code: Int, msg: String?) {
                    EasyLog.DEFAULT.e("querySceneInfo onFailed $code  $msg")
                    requestEnd(-1)
                    EasyToast.DEFAULT.show(msg ?: "获取视频信息失败")
                }

                // requestEnd runs before the null check, so the indicators stop even when nothing
                // is posted.
                override fun onSuccess(code: Int, data: List<VideoData>?) {
                    requestEnd()
                    if (null == data) {
                        EasyToast.DEFAULT.show("服务器返回数据有误")
                        return
                    }
                    // postValue hands the list to the main thread whatever thread this runs on;
                    // the fragment then replaces or appends based on its page.
                    mVideoData.postValue(data)
                }
            })
    }

    //调用设备播放rtsp查询接口
    fun queryVideoInfo(code: String,serial: String,callback: (Any) -> Unit){

        // code is the channel number and serial is the device id, as passed from the list
        // fragment's extras.
        val map = HashMap<String, Any>()
        map.put("code",code)
        map.put("serial",serial)
        // the video platform of the config's VideoStreamUrl (IMSConfig), else its usual address
        val url = (IMSConfig.videoStreamUrl?.takeIf { it.isNotEmpty() } ?: "http://203.0.113.12:10201") + "/api/v1/stream/start"
        val observable = FreeApi.api().commonGet(url,map)
            .subscribeOn(Schedulers.io())
            .observeOn(AndroidSchedulers.mainThread())

        // The lambda receives either a throwable or the parsed data; only the throwable branch
        // produces code 3.
        request(observable, {data: Any?,
                                           throwable: Throwable? ->
            if (throwable != null) {
                requestEnd(-1)
                callback.invoke(JSONObject().put("code",3).put("msg", "查询设备直播信息失败"))
            } else {
                requestEnd()

                // Gson re-serialises the parsed reply so that it can be read with org.json
                // accessors.
                val json = JSONObject(Gson().toJson(data))

                val errcode = json.optInt("errcode",0)
                val  errmsg = json.optString("errmsg")
                // A missing errcode defaults to 0 and so counts as success; on success, "code" is
                // added as 200 so that callers check one field for both stream queries.
                if (errcode == 0){
                    //查询成功
                    json.put("code",200)

                    callback.invoke(json)
                }else{
                    //查询失败
                    callback.invoke(JSONObject().put("code",2).put("msg", errmsg))
                }
            }
        })
    }

    //调用设备播放rtsp查询接口
    fun queryTwVideoInfo(url: String,callback: (Any) -> Unit){

        val map = HashMap<String, Any>()
        val observable = FreeApi.api().commonGet(url,map)
            .subscribeOn(Schedulers.io())
            .observeOn(AndroidSchedulers.mainThread())

        request(observable, {data: Any?,
                             throwable: Throwable? ->
            if (throwable != null) {
                requestEnd(-1)
                callback.invoke(JSONObject().put("code",3).put("msg", "查询设备直播信息失败"))
            } else {
                requestEnd()

                val json = JSONObject(Gson().toJson(data))

                // This endpoint reports status in "code"; optString turns a numeric 0 into "0", so
                // numeric and string zero both match, and an absent field also counts as success.
                val errcode = json.optString("code","0")
                val  errmsg = json.optString("msg")
                if (errcode == "0"){
                    //查询成功
                    json.put("code",200)

                    callback.invoke(json)
                }else{
                    //查询失败
                    callback.invoke(JSONObject().put("code",2).put("msg", errmsg))
                }
            }
        })
    }

    fun removeQueryVideoInfo(){
        // clear disposes the subscriptions currently held but keeps the container usable for later
        // requests.
        mCompositeDisposable.clear()
    }
}
