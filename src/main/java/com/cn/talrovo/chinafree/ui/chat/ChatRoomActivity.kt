/*
 * Shows one chat conversation. It reads the room name, room id, session id, disaster id and
 * session type from the launching intent, sets up the toolbar and status bar, and places a
 * P2PMessageFragment in fl_container. onNewIntent reads the extras again and swaps in a new
 * fragment. On leaving, finishActivity takes the fragment's last message and either returns it to
 * the caller with result code 3, or posts a MessageItemBean on RxBus when an addressBook or
 * notification extra was present. Touches and back presses are passed to the fragment, so
 * chatFragment must be set before either arrives.
 */
package com.cn.talrovo.chinafree.ui.chat

import android.content.Intent
import android.os.Bundle
import android.view.KeyEvent
import android.view.MotionEvent
import android.view.View

import androidx.core.content.ContextCompat

import com.alibaba.idst.token.AccessToken
import com.cn.talrovo.chinafree.R
import com.cn.talrovo.chinafree.base.BasicActivity
import com.google.gson.Gson
import com.haoge.easyandroid.easy.EasyLog
import com.haoge.easyandroid.easy.EasySharedPreferences
import com.haoge.easyandroid.easy.EasyToast
import com.galsafen.imlibrary.base.BaseMessageFragment
import com.galsafen.imlibrary.bean.MessageMultiEntity
import com.galsafen.imlibrary.bean.ReceiceMessageBean
import com.galsafen.imlibrary.enums.SessionTypeEnum
import com.galsafen.imlibrary.util.KeyboardHelper
import com.galsafen.imlibrary.util.StatusBarUtil
import com.vincent.abcl.library_core.base.IDisposable
import com.vincent.abcl.library_core.entity.MessageItemBean
import com.vincent.abcl.librarybase.event.RxBus
import com.vincent.abcl.librarybase.utils.TimeUtils

import io.reactivex.disposables.CompositeDisposable
import io.reactivex.disposables.Disposable

import kotlinx.android.synthetic.main.activity_title_fragment.*

const val CHAT_ROOM_NAME = "CHAT_ROOM_NAME"
const val CHAT_ROOM_ID = "CHAT_ROOM_ID"
const val CHAT_ROOM_TYPE = "CHAT_ROOM_TYPE"
/**
 * Result code that finishActivity sets when it hands the last message back to the caller.
 */
const val ReadMessageResponseCode = 3
const val CHAT_SESSION_ID = "CHAT_SESSION_ID"
const val CHAT_ROOM_DISASTER_ID = "CHAT_ROOM_DISASTER_ID"
class ChatRoomActivity : BasicActivity(), IDisposable {

    /**
     * Only checked for null: a non-null value here or in addressBook makes finishActivity post on
     * RxBus instead of setting a result.
     */
    private var notification: String? =null
    private var addressBook: String? =null
    private var chatRoomName: String? = null
    private var chatType: SessionTypeEnum? = null
    private var chatRoomId: String = ""
    private var sessionId: String = ""
    private var ajlx: String? = ""
    private var disasterId:String? = null
    private var keyboardHelper: KeyboardHelper? = null
    private var chatFragment: BaseMessageFragment? =null
    /**
     * Assigned in initView; finishActivity reads the fragment's last message only while this is
     * non-null.
     */
    var messageItem: MessageMultiEntity? = null


    override fun initContentView(savedInstanceState: Bundle?): Int {
        return R.layout.activity_title_fragment
    }

    override fun initView() {
        messageItem = MessageMultiEntity()
        StatusBarUtil.setRootViewFitsSystemWindows(this, true)

        //设置状态栏透明
        StatusBarUtil.setTranslucentStatus(this)

        StatusBarUtil.setStatusBarDarkTheme(this, false)

        //设置状态栏颜色
        StatusBarUtil.setStatusBarColor(this, ContextCompat.getColor(this, R.color.main_color))
        chatRoomName = intent.getStringExtra(CHAT_ROOM_NAME)
        // Falls back to an empty string so the fragment and the member screen always receive a
        // non-null id.
        chatRoomId = intent.getStringExtra(CHAT_ROOM_ID) ?: ""
        disasterId = intent.getStringExtra(CHAT_ROOM_DISASTER_ID)
        sessionId = intent.getStringExtra(CHAT_SESSION_ID) ?: ""
        addressBook = intent.getStringExtra("addressBook")
        notification = intent.getStringExtra("notification")
        ajlx = intent.getStringExtra("ajlx")
        // The cast is to a nullable type, so a missing extra leaves chatType null. That hides
        // tv_person and gives the exit bean type 2.
        chatType = intent.getSerializableExtra(CHAT_ROOM_TYPE) as SessionTypeEnum?
        title_toolbar.setTitle("")
        title_toolbar.setNavigationIcon(R.mipmap.icon_back_white)
        setSupportActionBar(title_toolbar)
        title_toolbar.setNavigationOnClickListener { finishActivity() }
        tv_title_chat.text = chatRoomName
        tv_title_chat.isSelected = true
        tv_person.setOnClickListener { GroupPersonActivity.startGroupChatPerson(this, chatRoomId, disasterId?:"") }
        // The group member button is shown only for ChatRoom sessions.
        if (chatType == SessionTypeEnum.ChatRoom) {
            tv_person.visibility = View.VISIBLE
        } else {
            tv_person.visibility = View.GONE
        }
        // Enabled here and disabled again in onDestroy.
        keyboardHelper = KeyboardHelper.with(this).setEnable()
        // 创建一个Fragment事务
        val transaction = supportFragmentManager.beginTransaction()
        // 使用它的replace方法来替换Fragment
        chatFragment = P2PMessageFragment.newInstance(chatRoomId,chatRoomName, disasterId,chatType)
        // replace keeps a single message fragment in fl_container.
        transaction.replace(R.id.fl_container,chatFragment!!)
        // 提交
        transaction.commit()
    }

    override fun initData() {
        super.initData()
        // 阿里云语音 token 即将过期时重新获取
        val expireTime = EasySharedPreferences.getSPValue("expireTime", 0L)
        // expireTime is compared with System.currentTimeMillis, so it is treated as milliseconds.
        // Example: nothing stored gives 0, and 0 - 60000 < now, so a token is fetched; a stored
        // token is also refreshed once less than 60 seconds remain.
        if (expireTime - 60000 < System.currentTimeMillis()) {
            // The token request runs off the main thread, and its results go only to shared
            // preferences.
            Thread {
                val accessToken = AccessToken("YOUR_ACCESS_KEY_ID", "YOUR_ACCESS_KEY_SECRET")
                accessToken.apply()
                val token = accessToken.token
                EasySharedPreferences.putSPValue("expireTime", accessToken.expireTime)
                EasySharedPreferences.putSPValue("token", token)
                EasySharedPreferences.putSPValue("TTS_APPKEY", "YOUR_TTS_APPKEY")
            }.start()
        }
    }


    override fun onNewIntent(intent: Intent?) {
        super.onNewIntent(intent)
        chatRoomName = intent?.getStringExtra(CHAT_ROOM_NAME)
        chatRoomId = intent?.getStringExtra(CHAT_ROOM_ID) ?: ""
        disasterId = intent?.getStringExtra(CHAT_ROOM_DISASTER_ID)
        sessionId = intent?.getStringExtra(CHAT_SESSION_ID) ?: ""
        addressBook = intent?.getStringExtra("addressBook")
        notification = intent?.getStringExtra("notification")
        chatType = intent?.getSerializableExtra(CHAT_ROOM_TYPE) as SessionTypeEnum?
        if (chatType == SessionTypeEnum.ChatRoom) {
            tv_person.visibility = View.VISIBLE
        } else {
            tv_person.visibility = View.GONE
        }
        tv_title_chat.text = chatRoomName
        // 创建一个Fragment事务
        val transaction = supportFragmentManager.beginTransaction()
        // For P2P sessions the session id is passed to the fragment in the disaster id slot.
        if (chatType == SessionTypeEnum.P2P){
            disasterId = sessionId
        }
        // 使用它的replace方法来替换Fragment
        chatFragment = P2PMessageFragment.newInstance(chatRoomId,chatRoomName, disasterId,chatType)
        // The new fragment replaces the old one, and chatFragment is reassigned so that touch and
        // back handling reach the current fragment.
        transaction.replace(R.id.fl_container,chatFragment!!)
        // 提交
        transaction.commit()
    }

    /**
     * Builds a summary of the last message shown and reports it back before closing the screen.
     */
    private fun finishActivity() {
        if (addressBook != null) {
            EasyLog.DEFAULT.e("通讯录跳转过去的")
        }
        if (notification != null) {
            EasyLog.DEFAULT.e("通知转过去的")
        }
        val intent = Intent()
        var time = 0L
        var content = ""
        if (messageItem != null) {
            // With no messages loaded, time stays 0 and content stays empty, so the result or bean
            // carries empty content and a zero timestamp.
            if (chatFragment?.messageListProxy?.lastData != null) {
                // This local messageItem shadows the field of the same name.
                val messageItem = chatFragment?.messageListProxy?.lastData as MessageMultiEntity
                val contentBean = ReceiceMessageBean()
                contentBean.type = messageItem.msgType.value
                // A ChatRoom session stores the session name as chatRoomName; any other type
                // stores it as fromName.
                if (chatType == SessionTypeEnum.ChatRoom) {
                    contentBean.chatRoomName = messageItem.sessionName
                } else {
                    contentBean.fromName = messageItem.sessionName
                }
                contentBean.content = messageItem.content
                // content is the JSON form of ReceiceMessageBean, and the caller receives it in
                // that form.
                content = Gson().toJson(contentBean)
                time = messageItem.time
            }
        }
        val messageItemBean = MessageItemBean(sessionId, content, disasterId
            , TimeUtils.timeStamp2Date(time), 0)
        // Type 1 marks a ChatRoom session; every other session type, including null, gets 2.
        if(chatType == SessionTypeEnum.ChatRoom){
            messageItemBean.type = 1

        }else{
            messageItemBean.type = 2
        }
        messageItemBean.name = chatRoomName
        messageItemBean.ajlx = ajlx
        // A normal launch, with neither extra present, returns groupId, time and content through
        // setResult. A launch from the address book or a notification posts the bean on RxBus
        // instead.
        if (addressBook == null && notification == null) {
            intent.putExtra("groupId", chatRoomId)
            intent.putExtra("time", time)
            intent.putExtra("content", content)
            setResult(ReadMessageResponseCode, intent)
        } else {
            RxBus.post(messageItemBean)
        }
        finish()
    }
    /**
     * Holds the subscriptions added through addDispose. dispose disposes all of them at once.
     */
    override var mCompositeDisposable: CompositeDisposable? = CompositeDisposable()

    override fun addDispose(disposable: Disposable) {
        mCompositeDisposable?.add(disposable)
    }

    override fun dispose() {
        mCompositeDisposable?.dispose()
    }
    //给聊天详情fragment传递MotionEvent
    override fun dispatchTouchEvent(ev: MotionEvent): Boolean {

        // The fragment sees every touch before the normal dispatch runs.
        chatFragment!!.dispatchTouchEvent(ev)
        return super.dispatchTouchEvent(ev)
    }


    /**
     * Every event shows the same new-message toast, whatever its topic or code.
     */
    override fun onEvent(topic: String?, msgCode: Int, resultCode: Int, data: Any?) {
        EasyToast.DEFAULT.show( "收到新消息"  )
    }
    override fun onBackPressed() {
        // If the fragment's onBackPress returns true, default back handling finishes the screen
        // without reporting. If it returns false, finishActivity reports the last message first.
        if (chatFragment!!.onBackPress()) {
            super.onBackPressed()
        } else {
            finishActivity()
        }
    }

    override fun onKeyDown(keyCode: Int, event: KeyEvent?): Boolean {
        // Returning true without calling super consumes the hardware back key, so it goes straight
        // to finishActivity.
        if (keyCode == KeyEvent.KEYCODE_BACK) {
            finishActivity() //监听到用户点击返回
            return true
        }
        return super.onKeyDown(keyCode, event)
    }

    override fun onDestroy() {
        // Undoes the setEnable call from initView.
        keyboardHelper?.setDisable()
        super.onDestroy()
    }

}
