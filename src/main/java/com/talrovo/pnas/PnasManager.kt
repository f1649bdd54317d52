/*
 * Wraps the SDK singletons in one process-wide object. init stores the Application,
 * startAndBindService configures and starts the SDK, and the login, call, PTT and group methods
 * forward to the SDK utilities. Results come back as EventBus events, and the subscriber methods
 * at the bottom copy them into LiveData fields for the UI to observe. initStatus goes from
 * STATUS_NORMAL to STATUS_LOADING when the SDK is started, then to STATUS_SUCCESS or STATUS_FAIL
 * when the stack-start event arrives.
 */
package com.talrovo.pnas

import android.app.Application
import android.util.Log
import androidx.lifecycle.MutableLiveData
import com.syvivel.api.TrunkingGroupContact
import com.syvivel.pnaslibraryapi.PnasApplicationUtil
import com.syvivel.pnaslibraryapi.PnasCallUtil
import com.syvivel.pnaslibraryapi.PnasConfigUtil
import com.syvivel.pnaslibraryapi.PnasContactUtil
import com.syvivel.pnaslibraryapi.PnasGisUtil
import com.syvivel.pnaslibraryapi.PnasIndependentMediaCallBack
import com.syvivel.pnaslibraryapi.PnasIndependentMediaUtil
import com.syvivel.pnaslibraryapi.PnasSDK
import com.syvivel.pnaslibraryapi.PnasUserUtil
import com.syvivel.pnaslibraryapi.callback.CallLogConversationDataBaseChangedCallbackEvent
import com.syvivel.pnaslibraryapi.callback.CallStateChangedCallbackEvent
import com.syvivel.pnaslibraryapi.callback.FloorStateChangedCallbackEvent
import com.syvivel.pnaslibraryapi.callback.GroupAffiliactionNotifyResultCallbackEvent
import com.syvivel.pnaslibraryapi.callback.StackStartSuccessCallbackEvent
import com.syvivel.pnaslibraryapi.callback.StandbyGroupInfoChangedCallbackEvent
import org.greenrobot.eventbus.EventBus
import org.greenrobot.eventbus.Subscribe
import org.greenrobot.eventbus.ThreadMode

object PnasManager {
    private const val TAG = "PanasManager"

    /**
     * 这里配置PNAS注册地址与端口
     */
    private const val accountServer = "203.0.113.11" //服务ip
    private const val serverPort = 8062     // 服务端口

    /**
     * Set by init and passed to PnasSDK init in startAndBindService, so init must run before
     * startAndBindService or the SDK receives null.
     */
    private var context: Application? = null
    const val STATUS_NORMAL = 0

    // 登陆状态(等待登陆)
    const val STATUS_LOADING = 1

    // 登陆状态(登陆成功)
    const val STATUS_SUCCESS = 2

    // 登陆状态(登陆失败)
    const val STATUS_FAIL = 3
    /**
     * Start-up state, one of the STATUS_ constants; the init block makes it non-null, which the !!
     * in startAndBindService relies on.
     */
    var initStatus = MutableLiveData<Int>()
    /**
     * login sets this to STATUS_LOADING; nothing in this object sets any other value.
     */
    var loginStatus = 0
    /**
     * True between PttDown and PttUp.
     */
    var isOutPTT = false

    init {
        initStatus.value = STATUS_NORMAL;
        EventBus.getDefault().register(this)
    }

    fun init(context: Application) {
        Log.d("PnasManager", "init")
        this.context = context
        PnasApplicationUtil.getInstance().initApplication(context)
        DreamManager.setKeyListener(context)
    }

    private fun isLoadingOrSuccess(status: Int): Boolean {
        return status == STATUS_LOADING || status == STATUS_SUCCESS;
    }

    /**
     * Calls made while loading or after success return at once, but after STATUS_FAIL the whole
     * configuration and SDK start runs again. The config flags are set before PnasSDK init so they
     * are in place when the SDK starts. The result arrives later through
     * onStackStartSuccessCallbackEvent.
     */
    fun startAndBindService() {
        Log.d("PnasManager", "startAndBindService")
        if (isLoadingOrSuccess(initStatus.value!!)) return
        initStatus.value = STATUS_LOADING

        val pnasConfigUtil= PnasConfigUtil.getInstance()
        pnasConfigUtil.setPrj3000(false)
        pnasConfigUtil.setUseHttps(true)
        pnasConfigUtil.setUseDMSConfig(true)
        pnasConfigUtil.setSaveCallLogInMessage(true)
        pnasConfigUtil.setCallSoundRecordIntoMessage(true)
        pnasConfigUtil.setLogLevel(6)
        PnasSDK.getInstance().init(context)
        PnasIndependentMediaUtil.getInstance().init(true)
        // Every callback body is empty, so media notifications from the SDK are accepted and
        // ignored.
        PnasIndependentMediaUtil.getInstance().setPnasIndependentMediaCallBack(object : PnasIndependentMediaCallBack {
            override fun onStartAudioRecord(bitRate: Int, bitFormat: Int, channel: Int) {

            }

            override fun onStopAudioRecord() {

            }

            override fun onSizeChange(width: Int, height: Int) {

            }

            override fun onFrameRateChange(frameRate: Int) {

            }

            override fun onBitrateChange(bitrate: Int) {

            }


            override fun onStartVideoEncoder(format: Int, width: Int, height: Int, frameRate: Int, bitRate: Int) {

            }

            override fun onStopVideoEncoder() {
            }
        })
    }

    val groups = MutableLiveData<List<TrunkingGroupContact>>()
    /**
     * Only sends the request to the fixed accountServer and serverPort; its outcome is not read
     * here.
     */
    fun login(accountName: String, password: String) {
        Log.d("PnasManager", "login accountName:$accountName")
        PnasUserUtil.getInstance().login(accountName, password, accountServer, serverPort)
        loginStatus = STATUS_LOADING
    }

    /**
     * Blank numbers are dropped. Group numbers use callType and other numbers use callTypePrivate,
     * and the last argument is 0 when a response is needed and 1 otherwise. For example, a video
     * call to a group number with isNeedResponse false passes 4 and 1, while the same call to a
     * non-group number passes 2 and 1.
     */
    fun call(num: String, isVideo: Boolean = false, isNeedResponse: Boolean = true) {
        Log.d("PnasManager", "call num:$num")
        if (num.isBlank()) return
        val callType = if (isVideo) 4 else 3
        val callTypePrivate = if (isVideo) 2 else 0
        if (PnasContactUtil.getInstance().isGroupNumber(num)) //判断是否是组呼号码
            PnasCallUtil.getInstance().makeCallWithOptions(num, false, callType, false,false, false, if(isNeedResponse) 0 else 1)
        else
            PnasCallUtil.getInstance().makeCallWithOptions(num, false, callTypePrivate, false,false, false, if(isNeedResponse) 0 else 1)
    }

    /**
     * 挂断正在进行中的通话
     */
    fun hangup() {
        Log.d("PnasManager", "hangup")
        PnasCallUtil.getInstance().hangupActiveCall()
    }

    fun PttUp() {
        Log.d("PnasManager", "PttUp")
        isOutPTT = false
        PnasCallUtil.getInstance().setPttKeyStatus(1) //Ptt按键弹起
    }

    fun PttDown() {
        Log.d("PnasManager", "PttDown")
        isOutPTT = true
        PnasCallUtil.getInstance().setPttKeyStatus(0) //Ptt按键按下
    }

    /**
     * 获取最新的群组列表
     */
    fun getMyGroupList() {
        Log.d("PnasManager", "getMyGroupList")
        groups.value = PnasContactUtil.getInstance().myGroupList
    }

    val standbyGroupInfoChangedEvent = MutableLiveData<StandbyGroupInfoChangedCallbackEvent?>()
    /**
     * Clearing the last event first means observers see null until
     * onStandbyGroupInfoChangedCallbackEvent posts the new one. Any active call is ended before
     * the SDK is asked to switch.
     */
    fun setStandbyGroup(groupGdn: String) {
        standbyGroupInfoChangedEvent.value = null;
        Log.d("PnasManager", "setStandbyGroup $groupGdn")
        hangup()
        PnasContactUtil.getInstance().setStandbyGroup(groupGdn) //设置默认通信组
    }

    val callStateChangedEvent = MutableLiveData<CallStateChangedCallbackEvent?>(null)
    val floorStateChangedEvent = MutableLiveData<FloorStateChangedCallbackEvent?>()
    /**
     * Accepts only a call that is incoming and not yet confirmed, judged from the last event
     * already delivered into callStateChangedEvent.
     */
    fun acceptCall() {
        callStateChangedEvent.value?.let {
            if (it.callSession != null) {
                it.callSession?.let {
                    if (it.isIncoming && it.isBeforeConfirmed) PnasCallUtil.getInstance().acceptCall(it.callId)
                }
            }
        }
    }

    /**
     * Unlike hangup, this asks the SDK to hang up only when the last stored call event carries a
     * session.
     */
    fun hangupActiveCall() {
        callStateChangedEvent.value?.let {
            if (it.callSession != null)
                PnasCallUtil.getInstance().hangupActiveCall()
        }
    }

    /**
     * Position data is sent only after the stack has reported a successful start.
     */
    fun uploadGis(lon: Double, lat: Double, height: Double, dir: Int, speed: Double) {
        if (initStatus.value != null && initStatus.value == STATUS_SUCCESS) {
            PnasGisUtil.getInstance().uploadGis(lon, lat, height, dir, speed, true);
        }
    }

    /**
     * True only for the eleven values listed; any other value counts as non-video.
     */
    fun isVideoByCallTypeDesc(callTypeDesc: Int): Boolean {
        return callTypeDesc == 2 ||
                callTypeDesc == 4 ||
                callTypeDesc == 6 ||
                callTypeDesc == 8 ||
                callTypeDesc == 9 ||
                callTypeDesc == 11 ||
                callTypeDesc == 12 ||
                callTypeDesc == 13 ||
                callTypeDesc == 14 ||
                callTypeDesc == 7 ||
                callTypeDesc == 15;
    }

    //---------------------------------------------------------------------------------------
    //----------------------------PnasCallbackEvent callback eventbus------------------------
    //---------------------------------------------------------------------------------------

    /**
     * 推送服务启动结果，服务启动成功之前不能使用其他功能
     */
    @Subscribe(threadMode = ThreadMode.MAIN)
    fun onStackStartSuccessCallbackEvent(event: StackStartSuccessCallbackEvent?) {
        Log.d("PnasManager", "onStackStartSuccessCallbackEvent ${event?.isSuccess}")
        // A null event, or any isSuccess other than 1, counts as failure, which lets
        // startAndBindService run again.
        initStatus.value = if (event != null && event.isSuccess == 1) STATUS_SUCCESS else STATUS_FAIL
    }

    /**
     * 当前通信组信息发生变化
     */
    @Subscribe(threadMode = ThreadMode.MAIN)
    fun onStandbyGroupInfoChangedCallbackEvent(event: StandbyGroupInfoChangedCallbackEvent) {
        Log.d("PnasManager", "守候组变化 name：${event.trunkingGroupContact?.groupName}")
        // The group list is refreshed right after, so groups follows the new standby group.
        standbyGroupInfoChangedEvent.postValue(event)
        getMyGroupList()
    }

    /**
     * 通话状态发生变化
     */
    @Subscribe(threadMode = ThreadMode.MAIN)
    fun onCallStateChangedCallbackEvent(event: CallStateChangedCallbackEvent) {
        Log.d("PnasManager", "onCallStateChangedCallbackEvent:" + event.callSession?.toString())
        // postValue queues delivery on the main thread, so observers and acceptCall see this event
        // only after this handler returns.
        callStateChangedEvent.postValue(event)
    }

    /**
     * 组通话下麦，上麦事件，仅在组呼时收到此通知
     */
    @Subscribe(threadMode = ThreadMode.MAIN)
    fun onFloorStateChangedCallbackEvent(event: FloorStateChangedCallbackEvent) {
        Log.d("PnasManager", "onFloorStateChangedCallbackEvent")
        floorStateChangedEvent.postValue(event)
    }

    /**
     * 组附着通知结果，当前不做处理
     */
    @Subscribe(threadMode = ThreadMode.MAIN)
    fun onGroupAffiliactionNotifyResultCallbackEvent(event: GroupAffiliactionNotifyResultCallbackEvent) {

    }

    /**
     * 当系统启动会话消息发生变化时，如接收新的消息，或删除消息等
     */
    @Subscribe(threadMode = ThreadMode.MAIN)
    fun onCallLogConversationDataBaseChangedCallbackEvent(event: CallLogConversationDataBaseChangedCallbackEvent) {
        callLogConversationDataBaseChangedCallbackEvent.postValue(event)
    }

    val callLogConversationDataBaseChangedCallbackEvent = MutableLiveData<CallLogConversationDataBaseChangedCallbackEvent?>(null)
    private fun log(msg: String) {
    }
}
