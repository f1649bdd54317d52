/*
 * Shows the message history of one conversation and lets the user send text, voice, image, video
 * and file messages into it. The conversation arrives as a JSON argument, which initParam parses
 * into the ids used for loading and the peer fields used for sending. initView wires the list,
 * pull-to-refresh and input panel; initData subscribes to the view model and RxBus and then
 * triggers the first load. Each refresh asks the view model for the page in the shared page
 * counter, and result codes from mRequestEnd finish the refresh or step the counter back. Every
 * send goes through sendMessage, and the sendStatus observer appends the sent entity to the list.
 */
package com.cn.talrovo.chinafree.ui.yyjc.conversation

import android.app.Activity.RESULT_OK
import android.content.Intent
import android.graphics.Color
import android.graphics.drawable.AnimationDrawable
import android.net.Uri
import android.os.Bundle
import android.text.Editable
import android.text.TextWatcher
import android.view.View
import android.widget.ImageView
import android.widget.LinearLayout
import androidx.fragment.app.viewModels
import androidx.lifecycle.Observer
import androidx.recyclerview.widget.GridLayoutManager
import androidx.recyclerview.widget.LinearLayoutManager
import androidx.recyclerview.widget.RecyclerView
import com.chad.library.adapter.base.BaseQuickAdapter
import com.chad.library.adapter.base.viewholder.BaseViewHolder
import com.cn.talrovo.chinafree.R
import com.cn.talrovo.chinafree.databinding.FragmentYyjcConversationDetailBinding
import com.cn.talrovo.chinafree.event.ChatNewNoticeMessageEvent
import com.cn.talrovo.chinafree.ui.yyjc.bean.ConversationDetailBean
import com.cn.talrovo.chinafree.ui.yyjc.bean.ConversationListBean
import com.cn.talrovo.chinafree.ui.yyjc.viewmodel.ConversationDetailViewModel
import com.cn.talrovo.chinafree.utils.CommonUtils
import com.cn.talrovo.chinafree.utils.FileUtils
import com.cn.talrovo.chinafree.utils.MediaUtils
import com.effective.android.panel.PanelSwitchHelper
import com.google.gson.Gson
import com.haoge.easyandroid.easy.EasyLog
import com.haoge.easyandroid.easy.EasyToast
import com.galsafen.im_middleware.conn.IMSConfig
import com.galsafen.imlibrary.function.mediapicker.entity.Media
import com.scwang.smartrefresh.header.WaterDropHeader
import com.scwang.smartrefresh.layout.SmartRefreshLayout
import com.vincent.abcl.library_core.base.CoreBaseFragment
import com.vincent.abcl.library_core.entity.NewMessageEntity
import com.vincent.abcl.librarybase.event.RxBus
import fm.jiecao.jcvideoplayer_lib.JCVideoPlayerStandard
import java.util.ArrayList
import kotlin.math.abs

class ConversationDetailFragment : CoreBaseFragment() {
    internal var mVB: FragmentYyjcConversationDetailBinding? = null
    /**
     * Assigned in initView and read later by scrollToBottom, so scrolling assumes initView has
     * already run.
     */
    private lateinit var mLinearLayoutManager: LinearLayoutManager

    private var conversation: ConversationListBean? = null

    /**
     * These four ids are filled from the parsed conversation and passed unchanged to every getData
     * call; each stays empty if parsing fails.
     */
    private var fromId = ""
    private var toId = ""
    private var msgId = ""
    private var corpId = ""

    internal var myUserId = ""//我自己的userId

    internal val mVM: ConversationDetailViewModel by viewModels()

    /**
     * Page requested by the next refreshData: reset to 1 by a matching new-message event, raised
     * by pull-to-refresh, and lowered again on result -4.
     */
    internal var page = 1

    /**
     * Gap between the bottom of the last laid-out row and the list's inner bottom, updated on each
     * scroll; negative when that row extends past the padding.
     */
    internal var unfilledHeight = 0
    /**
     * Built on first use, and from then on scrolls to the newest message whenever the keyboard
     * appears or the edit text gains focus.
     */
    private val mHelper: PanelSwitchHelper by lazy {
        PanelSwitchHelper.Builder(this)
            .addKeyboardStateListener {
                onKeyboardChange { visible, _ ->
                    if (visible) scrollToBottom()
                }
            }
            .addEditTextFocusChangeListener {
                onFocusChange { _, hasFocus ->
                    if (hasFocus) scrollToBottom()
                }
            }
            .build()
    }

    private val mDetailBeanAdapter: BaseQuickAdapter<ConversationDetailBean, BaseViewHolder> by lazy(
        ConversationDetailListAdapterProvider(this)
    )

    /**
     * Holds the shared audio player, the list of voice animations and the playing position that
     * itemClick reads and updates; released in onDestroy.
     */
    internal val mAdapter = ConversationDetailAdapter(this)

    private var mRvActions: RecyclerView? = null

    companion object {
        /**
         * 提供构造方法，外部getXXXFragment()时，直接初始化数据
         */
        fun newInstance(data: String): ConversationDetailFragment {
            // The JSON string is stored under the key "data", which initParam reads back.
            val bundle = Bundle()
            bundle.putString("data", data)
            val fragment = ConversationDetailFragment()
            fragment.arguments = bundle
            return fragment
        }
    }

    override fun initContentView(savedInstanceState: Bundle?): Int {
        return R.layout.fragment_yyjc_conversation_detail
    }

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        // The binding is assigned before delegating to super, so any of this fragment's methods
        // reached from that call find mVB already set.
        mVB = FragmentYyjcConversationDetailBinding.bind(view)
        super.onViewCreated(view, savedInstanceState)
    }

    override fun initParam() {
        super.initParam()
        // A missing argument becomes an empty string, and Gson returns null for empty input, so
        // conversation stays null and every id stays empty.
        val data = arguments?.getString("data") ?: ""
        try {
            conversation = Gson().fromJson(data, ConversationListBean::class.java)

            fromId = conversation?.from_id ?: ""
            toId = conversation?.to_id ?: ""
            msgId =
                conversation?.msg_id ?: ""
            corpId = conversation?.corp_id ?: ""
            // Sits inside the try, so a parse exception also leaves myUserId empty.
            myUserId = mVM.userEntity.id
        } catch (e: Exception) {

        }
    }

    override fun initView() {
        mVB?.let {
            val message = CommonUtils.getMessageTitle(conversation)
            // Falls back to a fixed title when CommonUtils returns null or an empty string.
            it.commonHeader.tvTitle.text = if (message.isNullOrEmpty()) "详情" else message
            it.commonHeader.titleToolbar.title = ""
            it.commonHeader.titleToolbar.setNavigationOnClickListener {
                requireActivity().onBackPressed()
            }

            it.refreshLayout.run {
                val header = WaterDropHeader(requireContext())
                header.setBackgroundColor(Color.WHITE)
                setRefreshHeader(header)
                setOnRefreshListener {
                    // Pulling down asks for the next page; e.g. after the first load on page 1, a
                    // pull requests page 2.
                    page++
                    refreshData()
                }
            }
            mLinearLayoutManager = LinearLayoutManager(requireContext())
            it.rvMsg.let { recyclerView ->
                recyclerView.layoutManager = mLinearLayoutManager
                recyclerView.adapter = mAdapter
            }

            it.rvMsg.addOnScrollListener(object : RecyclerView.OnScrollListener() {
                override fun onScrolled(recyclerView: RecyclerView, dx: Int, dy: Int) {
                    super.onScrolled(recyclerView, dx, dy)
                    val childCount = recyclerView.childCount
                    if (childCount > 0) {
                        val lastView = recyclerView.getChildAt(childCount - 1)
                        val bottom = lastView.bottom
                        // Example: a list 1000 px high with 20 px bottom padding whose last row
                        // ends at 700 px gives 1000 - 20 - 700 = 280 px unfilled.
                        unfilledHeight =
                            recyclerView.height - recyclerView.paddingBottom - bottom
                    }
                }
            })

            //设置PanelSwitchHelper
            it.rvMsg.setPanelSwitchHelper(mHelper)

            //初始化底部
            mRvActions = it.rootView.findViewById(com.cn.talrovo.chinafree.yyjc.R.id.rv_actions)


        }
        // Runs after the block above, because it reads mRvActions, which that block has just
        // looked up.
        initBottomAction()
    }

    override fun initData() {
        super.initData()
        // pair.second selects how the refresh ends: -2 only finishes it and logs, -3 finishes it
        // and turns refresh back on when pair.first is false, and -4 finishes it and undoes the
        // page increment.
        mVM.mRequestEnd.observe(this, Observer { pair ->
            if (pair.second == -2) {
                requireView().findViewById<SmartRefreshLayout>(R.id.refreshLayout).finishRefresh(100)
                EasyLog.DEFAULT.e("获取历史消息错误,请稍候再试!")
            } else if (pair.second == -3) {
                if (!pair.first) {
                    requireView().findViewById<SmartRefreshLayout>(R.id.refreshLayout)
                        .setEnableRefresh(true)
                }
                requireView().findViewById<SmartRefreshLayout>(R.id.refreshLayout)
                    .finishRefresh(100)


            }else if (pair.second == -4) {
                page--
                requireView().findViewById<SmartRefreshLayout>(R.id.refreshLayout).finishRefresh(100)

            }
        })
        // Each emission is copied into a new mutable list and handed to a fresh ListChangeObserver
        // built on this fragment.
        mVM.listData.observe(this, Observer { ListChangeObserver(this).onChanged(it?.toMutableList()) })


        mVM.sendStatus.observe(this, Observer { map ->
            val sendStatus = map["sendStatus"] as Boolean
            val entity = map["content"] as NewMessageEntity

            //有可能发送第一条消息

            if (msgId.isEmpty()) {
                // When the conversation had no message id yet, the id of the first sent message is
                // adopted, so later refreshes and new-message events match against it.
                msgId = entity.msgId
            }
            // The entity is appended whatever sendStatus holds, since that flag is never read.
            mAdapter.addData(entity)
            scrollToBottom()
            //改变底部消息

            RxBus.post(entity)
        })

        val disposable =
            RxBus.toObservable(ChatNewNoticeMessageEvent::class.java).subscribe {


                try {
                    // Only events for this conversation's msgId count: the list reloads from page
                    // 1 and the message is marked read. Exceptions inside the handler are
                    // swallowed, so the subscription keeps running.
                    if (it.msgId == msgId) {
                        page = 1
                        refreshData()
                        mVM.readMessage(it.msgId)
                    }
                } catch (e: Exception) {

                }

            }
        // Registered through the base class's addDispose so the subscription is handed to it.
        addDispose(
            disposable
        )

        // Runs only after every observer and the RxBus subscription are registered.
        refreshData()


    }

    override fun onActivityResult(requestCode: Int, resultCode: Int, data: Intent?) {
        super.onActivityResult(requestCode, resultCode, data)
        // The branch is chosen by resultCode alone; requestCode is not checked.
        when (resultCode) {
            RESULT_OK -> {
                data?.let {
                    val result: ArrayList<Media> =
                        it.getParcelableArrayListExtra("select_result") ?: arrayListOf()
                    for (media in result) {
                        // mediaType 3 is sent as a video (type 4); every other media type is sent
                        // as an image (type 2).
                        if (media.mediaType == 3) {
                            val originPath = media.path
                            FileUtils.videoFileCompress(
                                originPath,
                                requireContext()
                            ) { status, path, disposable ->
                                when (status) {
                                    -1 -> {
                                        // Status -1 hands the compression job's disposable to the
                                        // view model; the !! throws if that disposable is null.
                                        mVM.add(disposable!!)
                                    }
                                    // Status 0 sends the original file path and status 1 sends the
                                    // path passed to the callback, so each selected video is sent
                                    // at most once.
                                    0 -> {
                                        sendMessage(video = media.path, type = 4)
                                    }
                                    1 -> {
                                        sendMessage(video = path, type = 4)
                                    }
                                }
                            }
                        } else {
                            val originPath = media.path
                            FileUtils.imageFileCompress(
                                originPath,
                                requireContext()
                            ) { file, error ->
                                if (file == null) {
                                    // A null file from compression means the original image path
                                    // is sent instead.
                                    sendMessage(image = media.path, type = 2)
                                } else {
                                    sendMessage(image = file.absolutePath, type = 2)
                                }
                            }
                        }
                    }
                }
            }
            100 -> {
                data?.let {
                    //这是照相获取到的图片路径
                    val imgPath: String = it.getStringExtra("PhotoPath") ?: return
                    sendMessage(image = imgPath, type = 2)
                }


            }
            101 -> {
                data?.let {
                    // A null "VideoPath" extra sends nothing.
                    val videoPath = it.getStringExtra("VideoPath")
                    if (videoPath != null)
                        sendMessage(video = videoPath, type = 4)
                }
            }
        }
    }


    override fun onDestroy() {
        super.onDestroy()
        mAdapter.release()
    }
    fun refreshData() {
        // Reads the current page, so any change to page must come before this call.
        mVM.getData(fromId, toId, msgId, corpId, page)
    }

    private fun initBottomAction() {
        //1.音键切换
        mVB?.ivAudio?.setOnClickListener {
            toggleAudioInput(true)
        }

        mVB?.ivKeyboard?.setOnClickListener {
            toggleAudioInput(false)
        }

        //2.语音录制监听
        mVB?.audioRecord?.setMListener { _, path ->
            path?.let {
                // A null recording path sends nothing; otherwise the file path goes out as type 3.
                sendMessage(audio = it, type = 3)
            }
        }

        //3.加号点击
        mVB?.apply {
            editText.addTextChangedListener(object : TextWatcher {
                override fun afterTextChanged(s: Editable?) {
                    s?.apply {
                        // Send button and plus button swap: an empty box shows only the plus
                        // button, any text shows only send.
                        if (isEmpty()) {
                            mVB?.tvSend?.visibility = View.GONE
                            mVB?.ivAdd?.visibility = View.VISIBLE
                        } else {
                            mVB?.tvSend?.visibility = View.VISIBLE
                            mVB?.ivAdd?.visibility = View.GONE
                        }
                    }
                }

                override fun beforeTextChanged(
                    s: CharSequence?,
                    start: Int,
                    count: Int,
                    after: Int,
                ) {

                }

                override fun onTextChanged(s: CharSequence?, start: Int, before: Int, count: Int) {

                }
            })
            tvSend.setOnClickListener {
                val content = editText.text.toString()
                // Sends the box's text as type 1 and then clears it, which in turn hides the send
                // button through the watcher.
                sendMessage(text = content, type = 1)
                editText.setText("")
            }
            // Four columns, so the three action entries below fit on one row.
            mRvActions?.layoutManager = GridLayoutManager(requireContext(), 4)
            mRvActions?.adapter = BottomActionAdapter(
                this@ConversationDetailFragment,
                R.layout.actions_item_layout, mutableListOf(
                    Pair(R.drawable.message_plus_photo_selector, "相册"),
                    Pair(R.drawable.message_plus_video_selector, "拍摄"),
                    Pair(R.drawable.message_plus_location_selector, "位置")
                )
            )

        }
    }

    /**
     * true switches the input bar to voice recording and resets the panel helper; false restores
     * the text box and keyboard icon.
     */
    internal fun toggleAudioInput(isAudio: Boolean) {
        if (isAudio) {
            mVB?.ivAudio?.visibility = View.GONE
            mVB?.editText?.visibility = View.GONE
            mVB?.ivKeyboard?.visibility = View.VISIBLE
            mVB?.audioRecord?.visibility = View.VISIBLE
            mHelper.resetState()
        } else {
            mVB?.ivAudio?.visibility = View.VISIBLE
            mVB?.editText?.visibility = View.VISIBLE
            mVB?.ivKeyboard?.visibility = View.GONE
            mVB?.audioRecord?.visibility = View.GONE
        }
    }

     internal fun scrollToBottom() {
        // Posting to the root view defers the scroll until queued layout work has run, so a
        // just-added row can be the target.
        requireView().findViewById<LinearLayout>(R.id.root_view).post {
            mLinearLayoutManager.scrollToPosition(mAdapter.data.size - 1)
        }
    }

    internal fun itemClick(item: NewMessageEntity, helper: BaseViewHolder) {

        // abs() treats a negative item type like its positive one, e.g. -3 and 3 both take the
        // voice branch.
        when (abs(item.itemType)) {
            2 -> {
                MediaUtils.showSingleImage(requireContext(), item.content, null)
            }
            3 -> {
                item.run {
                    val drawable = helper.getView<ImageView>(R.id.message_item_audio_playing_animation)
                        .background
                    // Rows whose animation view has no AnimationDrawable background are ignored.
                    if (drawable !is AnimationDrawable) return
                    val animationDrawable = drawable

                    // Every voice animation that has been tapped is kept in the adapter's shared
                    // list, and all of them are stopped and reset to frame 0 before deciding, so
                    // only one can be animating at a time.
                    if (!mAdapter.mAnimationDrawables.contains(animationDrawable)) {
                        mAdapter.mAnimationDrawables.add(animationDrawable)
                    }
                    for (animation in mAdapter.mAnimationDrawables) {
                        animation.selectDrawable(0)
                        animation.stop()
                    }

                    // Tapping the row that is already playing stops it; tapping any other row
                    // starts it, and the completion callback resets its animation and clears
                    // preVideoPos to -1.
                    if (mAdapter.preVideoPos == helper.adapterPosition && mAdapter.audioPlayer.isPlaying) {
                        //停止
                        mAdapter.audioPlayer.release()
                        animationDrawable.stop()
                        animationDrawable.selectDrawable(0)

                    } else {
                        mAdapter.preVideoPos = helper.adapterPosition
                        //播放
                        animationDrawable.start()
                        mAdapter.audioPlayer.playSource(
                            IMSConfig.getUploadFormatUrl(
                                item.content
                            ), mAdapter.preVideoPos
                        ) {
                            animationDrawable.stop()
                            animationDrawable.selectDrawable(0)
                            mAdapter.preVideoPos = -1
                        }
                    }
                }
            }
            4 -> {
                JCVideoPlayerStandard.startFullscreen(
                    requireContext(),
                    JCVideoPlayerStandard::class.java,
                    IMSConfig.getUploadFormatUrl(item.content), ""
                )
            }
            5 -> {//预览
                // The stored content is turned into a full URL first; only results starting with
                // "http" (which includes https) open in a viewer, otherwise a toast shows the raw
                // content.
                val format = IMSConfig.getUploadFormatUrl(item.content)
                if (format.startsWith("http")) {//可以直接用系统浏览器打开,不需要下载
                    val intentReply = Intent()
                    intentReply.apply {
                        action = "android.intent.action.VIEW"
                        addCategory("android.intent.category.DEFAULT")
                        data = Uri.parse(format)
                        startActivity(this)
                    }
                } else {
                    EasyToast.DEFAULT.show("该文件无法预览下载：${item.content}")
                }
            }
            6 -> {
                // Unlike files, the location content is used as-is, without IMSConfig formatting,
                // and must itself start with "http".
                if (item.content.startsWith("http")) {
                    val intentReply = Intent()
                    intentReply.apply {
                        action = "android.intent.action.VIEW"
                        addCategory("android.intent.category.DEFAULT")
                        data = Uri.parse(item.content.toString())
                        startActivity(this)
                    }
                } else {
                    EasyToast.DEFAULT.show("该位置无法查看：${item.content}")
                }

            }

        }
    }

    internal fun sendMessage(
        text: String? = "",
        image: String? = "",
        audio: String? = "",
        video: String? = "",
        file: String? = "",
        type: Int,
    ) {
        val userId: String
        val code: String
        val name: String
        // Each conversation field falls back to an empty string when it or the conversation is
        // null.
        val title = conversation?.title ?: ""
        val corp_id = conversation?.corp_id ?: ""
        val corp_name = conversation?.corp_name ?: ""

        // The recipient is whichever side of the conversation is not the current user: e.g. with
        // from_id equal to the user's id, the to_id, to_type and to_xm fields are used.
        if (conversation?.from_id == mVM.userEntity.id) {
            userId = conversation?.to_id ?: ""
            code = conversation?.to_type ?: ""
            name = conversation?.to_xm ?: ""

        } else {
            userId = conversation?.from_id ?: ""
            code = conversation?.from_type ?: ""
            name = conversation?.from_xm ?: ""

        }
        // Type codes map to send calls: 1 text, 2 image, 3 audio, 4 video, 5 file; any other value
        // sends nothing, and a null payload is sent as an empty string.
        when (type) {
            1 -> {
                mVM.sendTextMessage(title,corp_id,corp_name,userId, code, name, text ?: "")
            }
            2 -> {
                mVM.sendImageMessage(title, corp_id, corp_name, userId, code, name, image ?: "")
            }
            3 -> {
                mVM.sendAudioMessage(title,corp_id,corp_name, userId, code, name, audio ?: "")
            }
            4 -> {
                mVM.sendVideoMessage(title,corp_id,corp_name, userId, code, name, video ?: "")
            }
            5 -> {
                mVM.sendFileMessage(title,corp_id,corp_name, userId, code, name, file ?: "")
            }
        }
    }
}
