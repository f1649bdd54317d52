/*
 * Runs as an Android Service that polls the PMQ message service for as long as it lives and posts
 * what it receives onto RxBus. onCreate starts the requestPMQ loop and also forwards each outgoing
 * MessageEntityEvent map to MessageApi.sendMessage. requestPMQ first obtains aid and access_token
 * through getAppInfo, which parseMessage stores in MessageApi. After that it repeatedly takes
 * message batches, sending back the confirm value saved from the previous batch. Every success and
 * error callback calls requestPMQ again, so the loop only ends when onDestroy disposes the
 * composite.
 */
package com.cn.talrovo.chinafree.ui.chat.net

import android.app.Service
import android.content.Intent
import android.os.IBinder
import com.alibaba.idst.nui.DateUtil
import com.cn.talrovo.chinafree.event.DisasterLUAEvent
import com.cn.talrovo.chinafree.event.SaveZqXxEvent
import com.cn.talrovo.chinafree.event.SourceWaterDistributionEvent
import com.cn.talrovo.chinafree.event.TaskEvent
import com.cn.talrovo.chinafree.event.UpdateZqXxEvent
import com.cn.talrovo.chinafree.utils.StringUtils
import com.google.gson.Gson
import com.google.gson.reflect.TypeToken
import com.haoge.easyandroid.easy.EasyLog
import com.haoge.easyandroid.easy.EasySharedPreferences
import com.galsafen.im_middleware.util.Tools
import com.galsafen.imlibrary.bean.event.MessageEntityEvent
import com.vincent.abcl.library_core.entity.MessageEntity
import com.vincent.abcl.library_core.entity.MsgStatusEnum
import com.vincent.abcl.library_core.entity.UserEntity
import com.vincent.abcl.librarybase.event.RxBus
import io.reactivex.disposables.CompositeDisposable
import io.reactivex.disposables.Disposable
import io.reactivex.schedulers.Schedulers
import okhttp3.MediaType.Companion.toMediaTypeOrNull
import okhttp3.RequestBody
import org.json.JSONArray
import org.json.JSONObject
import unnamed.NewMessageEventPool

class MessageService:Service() {
    /**
     * Loaded once when the service is constructed. Its id and dept_id decide which received
     * messages concern this user.
     */
    private val userEntity = EasySharedPreferences.load(UserEntity::class.java)
    /**
     * Empty until the first successful take. It is then replaced by each batch's data.confirm and
     * sent with the next take request.
     */
    private var confirm=""
    /**
     * Holds the single request currently in flight, so onDestroy can cancel it.
     */
    private var mCompositeDisposable = CompositeDisposable()
    private var busDisposable: Disposable? = null
    /**
     * Selects the take branch when true and the addGroup branch when false. Only the addGroup
     * response changes it.
     */
    private var isAdd=true
    /**
     * Returning null means the service can only be started, not bound.
     */
    override fun onBind(intent: Intent): IBinder? {
        return null
    }

    override fun onCreate() {
        super.onCreate()
        requestPMQ(MessageApi.pmqUid)

        // Outgoing chat messages travel through RxBus. Each event's map is handed unchanged to
        // MessageApi.sendMessage until onDestroy disposes this subscription.
        busDisposable = RxBus.toObservable(MessageEntityEvent::class.java).subscribe {
           MessageApi.sendMessage(it.map)

        }
    }

    /**
     * Issues exactly one request per call and assigns it to disposable in whichever branch runs.
     * The callback of that request calls this method again. An exception thrown inside a success
     * lambda is routed by RxJava to the error lambda, so parsing failures also keep the loop
     * going.
     */
    private fun requestPMQ(userId:String){
        val disposable:Disposable
        // The previous request has finished by now, so its disposable is released.
        mCompositeDisposable.clear()
        // Without both credentials nothing else can be requested, so the app list is fetched
        // first.
        if(MessageApi.pmqAid.isNullOrEmpty()|| MessageApi.pmqToken.isNullOrEmpty()){
             disposable = MessageApi.api(false).getAppInfo(MessageApi.baseUrl+MessageApiServices.appInfoUrl,"admin","YOUR_PMQ_PASSWORD")
                .subscribeOn(Schedulers.io())
                .subscribe ( {
                    // Drops as many leading characters as the literal has before uncompressing.
                    // The same step is repeated for the other two responses.
                    var info=MessageApi.uncompress(it.substring("PMQ/gz".length))
                    parseMessage(false,info)
                    // If parseMessage stored credentials, this call takes the else branch.
                    requestPMQ(MessageApi.pmqUid)
                },{
                    EasyLog.DEFAULT.e("getAppInfo Error"+it.message)
                    // Retries at once with no delay.
                    requestPMQ(MessageApi.pmqUid)
                });

        }else{
            if(!isAdd) {
                 // The system message group is sent as gid and userId as the member id.
                 disposable = MessageApi.api(false)
                    .addGroup(MessageApi.baseUrl + MessageApiServices.addGroupUrl,
                        MessageApi.pmqAid, MessageApi.pmqToken, MessageApi.systemMessage, userId
                    )
                    .subscribeOn(Schedulers.io())
                    .subscribe({
                        var info=MessageApi.uncompress(it.substring("PMQ/gz".length))
                        EasyLog.DEFAULT.e(info)
                        val json =JSONObject(info)
                        // Only code 0 switches the loop over to taking messages. Any other code
                        // makes the next call try addGroup again.
                        isAdd=(json.optInt("code")==0)
                       requestPMQ(userId)
                    }, {
                        requestPMQ(userId)
                        EasyLog.DEFAULT.d(it?.message)
                    })
            }else{
                // Gson turns this map into the JSON body, with size sent as the number 10.
                val rawMap = HashMap<String,Any>()
                rawMap.put("aid",MessageApi.pmqAid)
                rawMap.put("access_token",MessageApi.pmqToken)
                rawMap.put("uid",MessageApi.pmqUid)
                rawMap.put("size",10)
                rawMap["private"]=Tools.getIMEI()
                // This is "" on the first take and afterwards holds the value from the last parsed
                // batch.
                rawMap.put("confirm",confirm)
                val body = RequestBody.create(
                    "application/json".toMediaTypeOrNull(),
                    Gson().toJson(rawMap)
                )
                disposable = MessageApi.api(false)
                    .receiverMsg(MessageApi.baseUrl + MessageApiServices.receiverMsgUrl,
                        body)
                    .subscribeOn(Schedulers.io())
                    .subscribe({
                        var info=MessageApi.uncompress(it.substring("PMQ/gz".length))
                        parseMessage(true,info)
                        requestPMQ(userId)
                    }, {
                        requestPMQ(userId)
                        EasyLog.DEFAULT.d(it?.message)
                    })


            }
        }
        // Added after the branch so the composite holds this call's request.
        mCompositeDisposable.add(disposable)
    }
    /**
     * isMsg is true for a take response and false for the app list. A code other than 0, or a
     * missing code (optInt gives 0 only when present as 0), leaves all state unchanged.
     */
    private fun parseMessage(isMsg:Boolean,info:String){
        val json =JSONObject(info)
        val code=json.optInt("code")
        if(code==0){
            if(isMsg) {
                // Without a data object the batch is ignored and confirm keeps its old value.
                val data =json.optJSONObject("data")?:return
                EasyLog.DEFAULT.d("parseMessage--$info")
                // Saved before any item is handled, so the next take carries it even if an item
                // ends the loop early.
                confirm=data.optString("confirm")
                var msgs=data.optJSONArray("array")
                // A missing array is treated as an empty batch.
                if(msgs==null){
                    msgs= JSONArray("[]")
                }
                EasyLog.DEFAULT.e("takes解析item:数量"+msgs.length())
                for(index in 0 until msgs.length()){
                    val msgItem=msgs.getJSONObject(index)
                    EasyLog.DEFAULT.e("takes解析item:msg"+msgItem)
                    // This marker value, like a missing msg below, returns from parseMessage and
                    // leaves the rest of the batch unhandled.
                    if(msgItem.optString("data")=="rebacker")return
                    // Each item's data string is turned by MessageApi.unCompile into JSON carrying
                    // cmd and msg.
                    val item=JSONObject(MessageApi.unCompile(msgItem.optString("data")))
                    val msg =item.optJSONObject("msg")
                    EasyLog.DEFAULT.e("takes解析item:"+item)

                    if(msg==null)return
                        var cmd=item.optString("cmd")
                            // Class 1 chat messages whose toid is not this user are skipped. For
                            // class 2 the room id and name become the conversation target;
                            // otherwise toid and toname are used. For example, class 2 with roomid
                            // r1 posts an entity targeted at r1. The time is passed both formatted
                            // and as raw millis.
                            if (cmd == PmqEnum.CHAT_SAVE) {
                                if(msg.optInt("class")==1&&msg.optString("toid")!=userEntity.id){
                                    val roomId = msg.optString("roomname")
                                    continue
                                }
                                RxBus.post(MessageEntity(
                                    if(msg.optInt("class")==2){
                                        msg.optString("roomid")
                                    }else msg.optString("toid")
                                    ,
                                    if(msg.optInt("class")==2){
                                        msg.optString("roomname")
                                    }else msg.optString("toname")
                                    , msg.optString("fromid"),
                                    msg.optString("fromname")
                                    ,msg.optInt("class")
                                    ,msg.optString("content")
                                    ,msg.optString("type")
                                    , DateUtil.getDateTimeFromMillis(msg.optLong("time")),
                                    msg.optLong("time"),
                                    "data_from_server",
                                    false,
                                    MsgStatusEnum.SUCCESS, ""
                                    ,msg.optString("type")
                                ))

                            } else if (cmd == PmqEnum.TB_ZZBH_BHJL) {    //告警
                                // The alarm is dispatched by jqid whenever bhdt is anything other
                                // than "sn", including empty.
                                val jqid=msg.optString("jqid")?:""
                                val bhdt=msg.optJSONObject("data").optString("bhdt")?:""
                                if(StringUtils.isEmpty(bhdt)||!bhdt.equals("sn")) {
                                    NewMessageEventPool.get().sendNewMessageDispatch(jqid)
                                }

                            } else if (cmd == PmqEnum.ZQXX_SAVE) {
                                    // checkShould returning true means this user's dept is not
                                    // listed, so the item is skipped.
                                    if(checkShould(msg.optJSONArray("depts")))continue
                                        // optString yields "" for a missing key, so zqids is used
                                        // when zqid is absent or empty.
                                        var id=msg.optString("zqid")?:""
                                        if (id.isEmpty())
                                            id = msg.optString("zqids")?:""
                                        // Posted only when zdtocjid exists. cjId is the entry
                                        // keyed by this user's dept_id; for example, {"d1":"c9"}
                                        // with dept_id d1 gives c9, and an unknown dept gives "".
                                        val json =msg.optJSONObject("zdtocjid")
                                        if(json!=null) {
                                            var cjId = json.optString(userEntity.dept_id)?:""
                                            val array =msg.optJSONArray("depts")
                                            val gson = Gson()
                                            val deptsList = gson.fromJson<List<String>>(array.toString(),object:TypeToken<List<String>>(){}.type)
                                            RxBus.post(SaveZqXxEvent(id, cjId, deptsList))
                                }
                            } else if (cmd == PmqEnum.CLZT_SAVE
                                || cmd == PmqEnum.CLZT_UPDATE
                                || cmd == PmqEnum.YJFD_SAVE
                                || cmd == PmqEnum.XCXX_SAVE
                                || cmd == PmqEnum.BUZ_SZD_SAVE
                                || cmd == PmqEnum.ZYXX_SAVE
                                || cmd == PmqEnum.FCJQ_SAVE
                                || cmd == PmqEnum.SXH_SAVE
                            ) {
                                // These commands share one handling: after the dept check they
                                // post UpdateZqXxEvent with zqid, or with zqids when zqid is
                                // empty.
                                if(checkShould(msg.optJSONArray("depts")))continue
                                var id=msg.optString("zqid")?:""
                                if (id.isEmpty())
                                    id = msg.optString("zqids")?:""
                                RxBus.post(UpdateZqXxEvent(id))
                            } else if (cmd == "buz_ClztZnzhdp") {
                                if(checkShould(msg.optJSONArray("depts")))continue
                                RxBus.post(UpdateZqXxEvent(msg.optString("zqids")?:""))
                            } else if (cmd == PmqEnum.ZHZX_RWZL) {
                                // There is no dept check for tasks. A missing data value returns
                                // and abandons the rest of the batch.
                                val data =msg.opt("data")?:return
                                RxBus.post(TaskEvent(data))
                            } else if (cmd == PmqEnum.ZNZH_SPYJ) {
                                // Posts the zqid with the spid after the dept check.
                                if(checkShould(msg.optJSONArray("depts")))continue
                                var id=msg.optString("zqid")?:""
                                RxBus.post(DisasterLUAEvent(
                                    id,
                                    msg.optString("spid")?:""
                                ))
                            } else if (cmd == PmqEnum.ZNZH_SYFP) {    //水源分配
                                // The whole msg object is handed to the event rather than selected
                                // fields.
                                if(checkShould(msg.optJSONArray("depts")))continue
                                var id=msg.optString("zqid")?:""
                                RxBus.post(SourceWaterDistributionEvent(
                                    id,
                                    msg
                                ))
                            }

                }
            }else{
                var array = json.getJSONArray("data")
                // Non-empty lists are scanned. A list without the wanted app leaves the
                // credentials unset, so getAppInfo is requested again.
                if(array.length()>0){
                    for(index in 0 until array.length()){
                        val app = array.getJSONObject(index)
                        // The first app whose name equals MessageApi.appName supplies both
                        // credentials, and the scan stops there.
                        if(app.optString("name")== MessageApi.appName){
                            MessageApi.pmqAid=app.optString("aid")
                            MessageApi.pmqToken=app.optString("access_token")
                            return
                        }
                    }
                }
            }

        }
    }

    /**
     * Returns true when an item should be skipped. A null depts array returns false, so the item
     * reaches every user. A non-null array returns true unless some entry's string form equals
     * dept_id; an empty array is therefore always skipped. For example, depts ["d1","d2"] with
     * dept_id d2 returns false. A numeric entry 12 matches dept_id "12".
     */
    private fun checkShould(dept: JSONArray?):Boolean{
        var isHasOneself=false
        dept?.let {
            for (i in 0 until it.length()){
                if(userEntity.dept_id==it.get(i).toString()) isHasOneself=true
            }
            return !isHasOneself
        }
        return isHasOneself
    }

    override fun onDestroy() {
        super.onDestroy()
        // dispose() disposes the pending requests and any added later. This ends the polling loop.
        mCompositeDisposable.dispose()
        // Stops forwarding outgoing chat messages to sendMessage.
        busDisposable?.dispose()
    }
}
