/*
 * Drives one chat screen. start packs the chat JSON and its fields into the Intent, and initParam
 * reads them back with the JSON as fallback. initView wires the list, the input bar and the menu
 * grid, and initData attaches observers and RxBus subscriptions before loading page 1. Every send
 * goes through sendMessage, which adds the returned MessageEntity to EditMsgAdapter at once and
 * redraws its row from the view model's callback, and picker and camera results reach the same
 * path through onActivityResult. EditMsgPanelHelperInit calls back into scrollToBottom and
 * toggleAudioInput and reads unfilledHeight.
 */
package com.cn.talrovo.chinafree.ui.chat

import android.app.Activity
import android.content.Context
import android.content.Intent
import android.graphics.drawable.AnimationDrawable
import android.os.Bundle
import android.text.Editable
import android.text.TextWatcher
import android.view.View
import android.widget.EditText
import android.widget.ImageView
import android.widget.TextView
import androidx.activity.viewModels
import androidx.appcompat.widget.Toolbar
import androidx.lifecycle.Observer
import androidx.recyclerview.widget.GridLayoutManager
import androidx.recyclerview.widget.LinearLayoutManager
import androidx.recyclerview.widget.RecyclerView
import com.chad.library.adapter.base.viewholder.BaseViewHolder
import com.cn.talrovo.chinafree.R
import com.cn.talrovo.chinafree.ui.chat.net.ChatViewModel
import com.cn.talrovo.chinafree.utils.MediaUtils
import com.cn.talrovo.chinafree.widget.AudioRecordButton
import com.cn.talrovo.chinafree.widget.AutoHidePanelRecyclerView
import com.effective.android.panel.PanelSwitchHelper
import com.galsafen.im_middleware.conn.IMSConfig
import com.galsafen.imlibrary.function.mediapicker.entity.Media
import com.galsafen.imlibrary.function.video.CameraActivity
import com.haoge.easyandroid.easy.EasyLog
import com.scwang.smartrefresh.layout.SmartRefreshLayout
import com.vincent.abcl.library_core.base.CoreBaseActivity
import com.vincent.abcl.library_core.entity.MessageEntity
import com.vincent.abcl.librarybase.event.RxBus
import com.vincent.abcl.librarybase.event.SoundTextAudio
import fm.jiecao.jcvideoplayer_lib.JCVideoPlayer
import fm.jiecao.jcvideoplayer_lib.JCVideoPlayerStandard
import io.reactivex.android.schedulers.AndroidSchedulers
import org.json.JSONObject
import kotlin.math.abs

/**
 * Extra keys written by start and read by initParam and initData; both sides must use the same key
 * or the value silently falls back to the JSON.
 */
private const val CHAT_TYPE = "chatType"
private const val DATA_JSONOBJECT = "dataJSONObject"
private const val SESSION_ID = "chatSessionID"
private const val RECEIVER_ID = "chatReceiverId"
private const val SESSION_NAME = "chatSessionName"

/**
 * 聊天编辑: the single or group chat of the PMQ messaging. Opened with the chat's JSON
 * {class: 1 single | 2 group, fid: the other person's or the room's id, fname, cfzqxxid?}; shows
 * the history page by page (pull down for older), the incident summary of a group, and sends text,
 * photos, videos, voice and the location. New messages of this chat arrive on RxBus.
 */
class EditMsgActivity : CoreBaseActivity() {

    /**
     * Supplies msgList, mBasicInfo and mRequestEnd for the observers in initData, and the four
     * send calls used by sendMessage.
     */
    val viewModel: ChatViewModel by viewModels()

    /**
     * Assigned in initView; as a lateinit, any use before that throws
     * UninitializedPropertyAccessException.
     */
    lateinit var mAdapter: EditMsgAdapter

    /** History page; 1 is the newest. */
    var page = 1

    /** Blank height below the last row of the list. */
    var unfilledHeight = 0

    /**
     * Only chatType == 2 is treated as a group below; any other value takes the single-chat path.
     */
    private var chatType = 1
    private var receiverId = ""
    private var receiverName = ""
    private var sessionId = ""

    /**
     * Kept so scrollToBottom can scroll without looking the list up again.
     */
    private lateinit var mLinearLayoutManager: LinearLayoutManager
    /**
     * Built on first access; in this file the first use is the setPanelSwitchHelper call in
     * initData, after initView has set up the views, unless toggleAudioInput(true) runs earlier.
     */
    private val mHelper: PanelSwitchHelper by lazy(EditMsgPanelHelperInit(this))

    companion object {
        // The JSON is parsed only to pull fields, and the raw string still goes into the Intent
        // unchanged. Malformed JSON gives an empty object, so class becomes 1 and fid and fname
        // become empty strings. fid is written as both receiver and session id. A context that is
        // not an Activity needs NEW_TASK to start one.
        fun start(json: String, context: Context) {
            val obj = try {
                JSONObject(json)
            } catch (e: Exception) {
                JSONObject()
            }
            context.startActivity(
                Intent(context, EditMsgActivity::class.java)
                    .putExtra(DATA_JSONOBJECT, json)
                    .putExtra(CHAT_TYPE, obj.optInt("class", 1))
                    .putExtra(RECEIVER_ID, obj.optString("fid"))
                    .putExtra(SESSION_ID, obj.optString("fid"))
                    .putExtra(SESSION_NAME, obj.optString("fname"))
                    .apply { if (context !is Activity) addFlags(Intent.FLAG_ACTIVITY_NEW_TASK) }
            )
        }
    }

    override fun initContentView(savedInstanceState: Bundle?): Int = R.layout.activity_edit_msg

    override fun initParam() {
        super.initParam()
        // Opened by its action (EDITMSG_ACTIVITY, 一键邀请), the session comes only in the chat's JSON.
        val obj = try {
            // A missing extra parses as {}, and bad JSON is replaced by an empty object, so each
            // opt call below yields its default instead of throwing.
            JSONObject(intent.getStringExtra(DATA_JSONOBJECT) ?: "{}")
        } catch (e: Exception) {
            JSONObject()
        }
        // Extras win over the JSON: the JSON value applies only when CHAT_TYPE is absent or a
        // string extra is null. With only the JSON present, sessionId copies receiverId, so fid
        // "a" gives "a" for both.
        chatType = intent.getIntExtra(CHAT_TYPE, obj.optInt("class", 1))
        receiverId = intent.getStringExtra(RECEIVER_ID) ?: obj.optString("fid")
        sessionId = intent.getStringExtra(SESSION_ID) ?: receiverId
        receiverName = intent.getStringExtra(SESSION_NAME) ?: obj.optString("fname")
    }

    override fun initView() {
        findViewById<TextView>(R.id.tv_title).text = receiverName
        findViewById<Toolbar>(R.id.title_toolbar).apply {
            // An empty toolbar title leaves tv_title as the only visible title.
            title = ""
            setNavigationIcon(R.mipmap.icon_back_white)
            setNavigationOnClickListener { finish() }
        }
        mAdapter = EditMsgAdapter(this)
        mLinearLayoutManager = LinearLayoutManager(this)
        findViewById<AutoHidePanelRecyclerView>(R.id.rv_msg).apply {
            layoutManager = mLinearLayoutManager
            adapter = mAdapter
            // After every scroll this records the gap between the last laid-out child's bottom and
            // the list's inner bottom edge. For example, height 1000, paddingBottom 20 and a last
            // bottom of 700 give 280. The value goes negative when the last row is cut off, and it
            // keeps its old value while the list has no children.
            addOnScrollListener(object : RecyclerView.OnScrollListener() {
                override fun onScrolled(recyclerView: RecyclerView, dx: Int, dy: Int) {
                    val childCount = recyclerView.childCount
                    if (childCount > 0) {
                        val bottom = recyclerView.getChildAt(childCount - 1).bottom
                        unfilledHeight = recyclerView.height - recyclerView.paddingBottom - bottom
                    }
                }
            })
        }
        // A pull reuses the first load's request with a higher page; the -4 branch in initData
        // undoes the bump.
        findViewById<SmartRefreshLayout>(R.id.refreshLayout).setOnRefreshListener {
            // Pull down loads the next older page.
            page++
            refreshData()
        }
        findViewById<View>(R.id.iv_audio).setOnClickListener { toggleAudioInput(true) }
        findViewById<View>(R.id.iv_keyboard).setOnClickListener { toggleAudioInput(false) }
        // A recording is sent only when a path came back; a null path discards it.
        findViewById<AudioRecordButton>(R.id.audioRecord).setMListener { duration, path ->
            path?.let { AudioSendInvoker(this).invoke(duration, it) }
        }
        val editText = findViewById<EditText>(R.id.edit_text)
        editText.addTextChangedListener(object : TextWatcher {
            override fun afterTextChanged(s: Editable?) {
                // Send shows while there is text, the plus button otherwise.
                val empty = s.isNullOrEmpty()
                findViewById<View>(R.id.tv_send).visibility = if (empty) View.GONE else View.VISIBLE
                findViewById<View>(R.id.iv_add).visibility = if (empty) View.VISIBLE else View.GONE
            }

            override fun beforeTextChanged(s: CharSequence?, start: Int, count: Int, after: Int) {}
            override fun onTextChanged(s: CharSequence?, start: Int, before: Int, count: Int) {}
        })
        // Text that is only whitespace is not sent, but the field is cleared either way.
        findViewById<View>(R.id.tv_send).setOnClickListener {
            val text = editText.text.toString()
            if (text.isNotBlank()) sendMessage(content = text, type = 0)
            editText.setText("")
        }
        findViewById<RecyclerView>(R.id.rv_menu).apply {
            // Four columns hold the four menu entries in one row.
            layoutManager = GridLayoutManager(this@EditMsgActivity, 4)
            adapter = MenuAdapter(
                this@EditMsgActivity, R.layout.item_edit_msg_menu, mutableListOf(
                    Pair(R.drawable.message_plus_photo_selector, "相册"),
                    Pair(R.drawable.message_plus_video_selector, "拍摄"),
                    Pair(R.drawable.message_plus_viceo_totext_selector, "语音转文字"),
                    Pair(R.drawable.message_plus_location_selector, "位置")
                )
            )
        }
        findViewById<View>(R.id.ll_zqxx).visibility = View.GONE
    }

    override fun initData() {
        super.initData()
        // Both observers are bound to this activity's lifecycle, so they stop receiving updates
        // once it is destroyed.
        viewModel.msgList.observe(this, MessageListObserver(this))
        viewModel.mBasicInfo.observe(this, DescribeObserver(this))
        // Runs after each history request; finishRefresh(100) ends the pull animation after 100 ms
        // whatever the result.
        viewModel.mRequestEnd.observe(this, Observer { pair ->
            val refresh = findViewById<SmartRefreshLayout>(R.id.refreshLayout)
            // -4: no older page, so the next pull asks for the same page again.
            if (pair.second == -4) page--
            refresh.finishRefresh(100)
        })
        // Incoming chat messages of this chat.
        addDispose(RxBus.toObservable(MessageEntity::class.java)
            .observeOn(AndroidSchedulers.mainThread())
            .subscribe({ msg ->
                val mine = if (chatType == 2) msg.chatType == 2 && msg.receiveId == receiverId
                else msg.chatType != 2 && msg.sendId == receiverId
                if (mine && !msg.isSendMySelf) {
                    mAdapter.addData(msg)
                    scrollToBottom()
                }
            }, { EasyLog.DEFAULT.e("接收消息失败--" + it.message) }))
        // Speech to text (语音转文字) goes into the input field.
        addDispose(RxBus.toObservable(SoundTextAudio::class.java)
            .observeOn(AndroidSchedulers.mainThread())
            .subscribe({
                val editText = findViewById<EditText>(R.id.edit_text)
                // The recognized text is appended to whatever is already typed.
                editText.setText(editText.text.toString() + it.value)
            }, {}))
        if (chatType == 2) {
            // The group of an incident shows the incident's summary.
            val data = try {
                JSONObject(intent.getStringExtra(DATA_JSONOBJECT) ?: "{}")
            } catch (e: Exception) {
                JSONObject()
            }
            // cfzqxxid wins and the room id is the fallback; only a chat with neither skips the
            // summary request.
            val zqId = data.optString("cfzqxxid").ifEmpty { receiverId }
            if (zqId.isNotEmpty()) viewModel.getBasicInfo(zqId)
        }
        // Builds the panel helper now that the views are in place.
        findViewById<AutoHidePanelRecyclerView>(R.id.rv_msg).setPanelSwitchHelper(mHelper)
        // First load, page 1.
        refreshData()
    }

    private fun refreshData() {
        viewModel.getSearchMessage(chatType, receiverId, page)
    }

    /**
     * Sends one message: type 0 text (content), 1 image, 2 voice (times in seconds), 3 video
     * (filePath). The message shows at once and its row is redrawn when the send ends.
     */
    fun sendMessage(content: String = "", filePath: String = "", type: Int, times: Int = 0) {
        // The success flag is ignored; the row is simply redrawn so convert can show the bean's
        // new status. indexOf relies on equals, and if the row is gone it yields -1 and nothing is
        // redrawn.
        val callback: (Boolean, MessageEntity) -> Unit = { _, bean ->
            val index = mAdapter.data.indexOf(bean)
            if (index >= 0) mAdapter.notifyItemChanged(index)
        }
        // Any other type returns before anything is sent or added.
        val bean = when (type) {
            0 -> viewModel.sendTextMessage(sessionId, content, chatType, receiverId, receiverName, callback)
            1 -> viewModel.sendImageMessage(sessionId, filePath, chatType, receiverId, receiverName, callback)
            2 -> viewModel.sendAudioMessage(sessionId, filePath, times, chatType, receiverId, receiverName, callback)
            3 -> viewModel.sendVideoMessage(sessionId, filePath, chatType, receiverId, receiverName, callback)
            else -> return
        }
        // The row appears before the send finishes, showing the bean's status at this moment.
        mAdapter.addData(bean)
        scrollToBottom()
    }

    fun toggleAudioInput(isAudio: Boolean) {
        // The two modes swap pairs of views: voice hides the voice button and the text field and
        // shows the keyboard button and the record button; text mode reverses this.
        findViewById<View>(R.id.iv_audio).visibility = if (isAudio) View.GONE else View.VISIBLE
        findViewById<View>(R.id.edit_text).visibility = if (isAudio) View.GONE else View.VISIBLE
        findViewById<View>(R.id.iv_keyboard).visibility = if (isAudio) View.VISIBLE else View.GONE
        findViewById<View>(R.id.audioRecord).visibility = if (isAudio) View.VISIBLE else View.GONE
        // Voice input closes the keyboard and any panel.
        if (isAudio) mHelper.resetState()
    }

    fun scrollToBottom() {
        // Posting defers the scroll until the pending layout of a just-added row has run; an empty
        // list is not scrolled.
        findViewById<View>(R.id.rv_msg).post {
            if (mAdapter.data.isNotEmpty()) mLinearLayoutManager.scrollToPosition(mAdapter.data.size - 1)
        }
    }

    /** A tap on a message that is not plain text: view the image, play the voice or the video. */
    fun itemClick(item: MessageEntity, helper: BaseViewHolder) {
        // abs merges the left and right variants that EditMsgAdapter registers as ±n. Type 1,
        // plain text, does nothing here.
        when (abs(item.itemType)) {
            2 -> MediaUtils.showSingleImage(this, IMSConfig.getUploadFormatUrl(item.content), null)
            3 -> {
                // The animation view may be missing or may not hold an AnimationDrawable; either
                // way drawable is null and only the sound plays.
                val drawable = helper.getViewOrNull<ImageView>(R.id.message_item_audio_playing_animation)
                    ?.background as? AnimationDrawable
                drawable?.let {
                    // Each tapped row's drawable is remembered once, so every later tap can reset
                    // all of them to frame 0 and stop them before a new sound starts.
                    if (!mAdapter.mAnimationDrawables.contains(it)) mAdapter.mAnimationDrawables.add(it)
                }
                for (animation in mAdapter.mAnimationDrawables) {
                    animation.selectDrawable(0)
                    animation.stop()
                }
                // A second tap on the playing row stops it.
                if (mAdapter.preVideoPos == helper.adapterPosition && mAdapter.audioPlayer.isPlaying) {
                    mAdapter.audioPlayer.stop()
                } else {
                    mAdapter.preVideoPos = helper.adapterPosition
                    drawable?.start()
                    mAdapter.audioPlayer.playSource(
                        IMSConfig.getUploadFormatUrl(item.content), mAdapter.preVideoPos
                    ) {
                        drawable?.stop()
                        drawable?.selectDrawable(0)
                        mAdapter.preVideoPos = -1
                    }
                }
            }
            // The video opens full screen with an empty title; onBackPressed lets the player
            // handle back first.
            4 -> JCVideoPlayerStandard.startFullscreen(
                this, JCVideoPlayerStandard::class.java,
                IMSConfig.getUploadFormatUrl(item.content), ""
            )
        }
    }

    override fun onActivityResult(requestCode: Int, resultCode: Int, data: Intent?) {
        super.onActivityResult(requestCode, resultCode, data)
        // Only resultCode is checked and requestCode is ignored. RESULT_OK carries the picker's
        // list, and each item is sent as its own message in list order, while each camera code
        // carries one path.
        when (resultCode) {
            RESULT_OK -> {
                val result: ArrayList<Media> =
                    data?.getParcelableArrayListExtra("select_result") ?: arrayListOf()
                for (media in result) {
                    // mediaType 3 is a video, anything else an image.
                    sendMessage(filePath = media.path, type = if (media.mediaType == 3) 3 else 1)
                }
            }
            // The camera answers 100 with a photo and 101 with a video.
            CameraActivity.RESULT_PHOTO -> data?.getStringExtra("PhotoPath")?.let { sendMessage(filePath = it, type = 1) }
            CameraActivity.RESULT_VIDEO -> data?.getStringExtra("VideoPath")?.let { sendMessage(filePath = it, type = 3) }
        }
    }

    override fun onBackPressed() {
        // A full-screen video takes the back press; the activity closes only when the player
        // declines it.
        if (JCVideoPlayer.backPress()) return
        super.onBackPressed()
    }

    override fun onDestroy() {
        super.onDestroy()
        // Frees the adapter's player and drops its animation drawables after the base class has
        // run its own teardown.
        mAdapter.release()
    }
}
