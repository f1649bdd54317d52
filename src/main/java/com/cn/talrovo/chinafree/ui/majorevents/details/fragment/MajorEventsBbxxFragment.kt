/*
 * Shows a paged, searchable list of records for the id passed to the fragment, and shows a summary
 * of each record's attachments. The search box, clear button, pull-to-refresh, load-more and an
 * RxBus event all set the shared currentPage and keyword, then call refreshData, which asks the
 * view model for that page. The mBbxxData observer reads currentPage to decide whether to replace
 * the list or append to it, and mRequestEnd stops both spinners. For each row, the adapter parses
 * the fjxx JSON into key/value entries, sorts the values by kind, and shows one tile per kind that
 * opens a viewer or a multi-file popup.
 */
package com.cn.talrovo.chinafree.ui.majorevents.details.fragment

import android.graphics.Color
import android.os.Bundle
import android.view.View
import android.view.inputmethod.EditorInfo
import android.widget.TextView
import androidx.core.widget.doAfterTextChanged
import androidx.fragment.app.viewModels
import androidx.recyclerview.widget.LinearLayoutManager
import com.bumptech.glide.Glide
import com.bumptech.glide.request.RequestOptions
import com.chad.library.adapter.base.BaseQuickAdapter
import com.chad.library.adapter.base.listener.OnLoadMoreListener
import com.chad.library.adapter.base.module.LoadMoreModule
import com.chad.library.adapter.base.viewholder.BaseViewHolder
import com.cn.talrovo.chinafree.R
import com.cn.talrovo.chinafree.event.UpdateZqXxEvent
import com.cn.talrovo.chinafree.ui.filepreview.FilePreViewActivity
import com.cn.talrovo.chinafree.ui.majorevents.details.MajoEventsDetailsViewModel
import com.cn.talrovo.chinafree.ui.warn.RecordData
import com.cn.talrovo.chinafree.utils.MediaUtils
import com.cn.talrovo.chinafree.widget.EmptyView
import com.cn.talrovo.chinafree.widget.MultipleFilePopupView
import com.cn.talrovo.chinafree.widget.RecordPopupWindow
import com.cn.talrovo.chinafree.znzh.utils.SoftKeyboardUtil
import com.google.gson.Gson
import com.google.gson.reflect.TypeToken
import com.haoge.easyandroid.easy.EasyLog
import com.galsafen.im_middleware.conn.IMSConfig
import com.lxj.xpopup.XPopup
import com.lxj.xpopup.enums.PopupAnimation
import com.lxj.xpopup.impl.LoadingPopupView
import com.vincent.abcl.library_core.base.CoreBaseFragment
import com.vincent.abcl.library_core.entity.BbxxData
import com.vincent.abcl.library_core.entity.SxhLx
import com.vincent.abcl.librarybase.event.RxBus
import io.reactivex.android.schedulers.AndroidSchedulers
import kotlinx.android.synthetic.main.fragment_majo_events_bbxx.*
import java.io.File

class MajorEventsBbxxFragment:CoreBaseFragment() {
    /**
     * Read once in onCreate and sent with every request; it is an empty string when no "id"
     * argument was supplied.
     */
    private lateinit var mDetailsId: String

    val viewModel: MajoEventsDetailsViewModel by viewModels()

    private val mItemAdapter by lazy {
       MItemAdapter(R.layout.item_major_events_bbxx)
    }

    /**
     * Built at the end of initView and dismissed by the mRequestEnd observer, so initView must run
     * before that observer first fires.
     */
    private lateinit var mLoading:LoadingPopupView

    override fun initContentView(savedInstanceState: Bundle?): Int {
        return R.layout.fragment_majo_events_bbxx
    }

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        // The "id" key matches the one newInstance writes into the arguments.
        mDetailsId = arguments?.getString("id") ?: ""
    }

    override fun initView() {
        // Resetting keyword and page to 1 before refreshData makes the observer replace the list
        // instead of appending to it.
        iv_clear.setOnClickListener {
            keyword = ""
            et_search.setText(keyword)
            swipeLayout?.isRefreshing = true

            currentPage = 1

            //数据刷新
            refreshData()
        }

        // Whitespace counts as empty, so typing "  " keeps the clear icon hidden.
        et_search.doAfterTextChanged{
            it?.let{ s ->
                iv_clear.visibility = if(s.toString().trim().isEmpty()) View.GONE else View.VISIBLE
            }
        }

        // The keyword is taken untrimmed. The search action returns false so default handling
        // still runs, while every other action returns true and is consumed here.
        et_search.setOnEditorActionListener { v, actionId, event ->
            if(actionId == EditorInfo.IME_ACTION_SEARCH){
                keyword = et_search.text.toString()
                swipeLayout?.isRefreshing = true

                currentPage = 1

                //数据刷新
                refreshData()

                SoftKeyboardUtil.hideInput(requireActivity())
                return@setOnEditorActionListener false
            }
            return@setOnEditorActionListener true
        }

        rv_list.layoutManager = LinearLayoutManager(requireContext())
        rv_list.adapter = mItemAdapter
        // The page is incremented before the request, so the returned data arrives with
        // currentPage > 1 and is appended.
        mItemAdapter.loadMoreModule?.setOnLoadMoreListener(object : OnLoadMoreListener {
            override fun onLoadMore() {
                currentPage++
                refreshData()
            }
        })
        mItemAdapter.setEmptyView(EmptyView(requireContext()))

        swipeLayout.setColorSchemeColors(Color.rgb(47, 223, 189))
        // A pull refresh keeps the current keyword and only resets the page.
        swipeLayout.setOnRefreshListener {
            currentPage = 1

            //数据刷新
            refreshData()
        }
        mLoading = XPopup.Builder(requireActivity()).asLoading("正在请求中")
    }

    override fun initData() {
        super.initData()

        // Fires at the end of every request, whatever its result, and clears both the swipe
        // spinner and the loading popup.
        viewModel.mRequestEnd.observe(this,  {
            swipeLayout?.isRefreshing = false
            mLoading.dismiss()
        })

        // The branch depends on currentPage at the moment the data arrives. For example, an empty
        // page 1 clears the rows, shows the empty view and disables load-more. An empty page 3
        // keeps the existing rows and only disables load-more. loadMoreComplete runs in every
        // branch to reset the footer.
        viewModel.mBbxxData.observe(this, {
            if(currentPage == 1){
                if(it.isNullOrEmpty()){
                    mItemAdapter.setNewData(mutableListOf())
                    mItemAdapter.setEmptyView(EmptyView(requireContext()))
                    mItemAdapter.loadMoreModule?.isEnableLoadMore = false
                }else{
                    mItemAdapter.setNewData(it.toMutableList())
                    mItemAdapter.loadMoreModule?.isEnableLoadMore = true
                }

            }else{
                if(it.isNullOrEmpty()){
                    mItemAdapter.loadMoreModule?.isEnableLoadMore = false
                }else{
                    mItemAdapter.addData(it.toMutableList())
                    mItemAdapter.loadMoreModule?.isEnableLoadMore = true
                }
            }
            mItemAdapter.loadMoreModule?.loadMoreComplete()
        })

        // Another screen can post UpdateZqXxEvent to force a reload of page 1 on the main thread.
        // The subscription is handed to addDispose.
        addDispose(RxBus.toObservable(UpdateZqXxEvent::class.java)
            .observeOn(AndroidSchedulers.mainThread())
            .subscribe {
                currentPage = 1
                refreshData()
            })


        // The first load requests page 1 with an empty keyword.
        refreshData()
    }


    companion object {
        /**
         * Stores the id under "id", which onCreate reads back.
         */
        fun newInstance(id: String): MajorEventsBbxxFragment {
            val fragment = MajorEventsBbxxFragment()
            val args = Bundle()
            args.putString("id", id)
            fragment.arguments = args
            return fragment
        }
    }

    /**
     * Shared between the request path and the observer, so it must be set before refreshData is
     * called.
     */
    private var currentPage = 1

    private var keyword = ""

    /**
     * Sends the current id, page and keyword together. The results come back through mBbxxData,
     * not as a return value.
     */
    fun refreshData() {
        viewModel.getBbxxList(mDetailsId, currentPage, keyword)
    }

    /**
     * Binds one record per row. load-more support comes from implementing LoadMoreModule.
     */
    private class MItemAdapter(layoutResId: Int) :
        BaseQuickAdapter<BbxxData, BaseViewHolder>(layoutResId), LoadMoreModule {

        override fun convert(helper: BaseViewHolder, item: BbxxData) {
            // Starts empty, so when parsing throws the row shows no attachments.
            var fjxxList = mutableListOf<SxhLx>()
            try {
                fjxxList = Gson().fromJson<MutableList<SxhLx>>( //因为返回的数据是个集合，所以这里需要把类型转化一下。
                    item.fjxx, object : TypeToken<MutableList<SxhLx?>?>() {}.type
                )
            } catch (e: Exception) {
                e.printStackTrace()
            }
            // The content has two lines: the plate number (clxx) and then the remark (bz).
            val stringBuilder = StringBuilder()

            stringBuilder.append("车牌号码：")
                .append(item.clxx).append("\n")
                .append("备注：")
                .append(item.bz)

            // The title falls back to ry_dept_name when dept_name is null.
            helper.setText(R.id.tv_time, item.bbsj)
                .setText(R.id.tv_title, item.dept_name ?: item.ry_dept_name)
                .setText(R.id.tv_content, stringBuilder.toString())

            val mp3List = mutableListOf<String>()

            val imgList = mutableListOf<String>()

            val videoList = mutableListOf<String>()

            val ctiList = mutableListOf<String>()

            // Each value goes into a list by its key. "voice" and "audio" share one list, and
            // unknown keys are ignored. Because the text is built from the key itself, an "id"
            // entry sets tv_info to "点击查看id".
            if(fjxxList.isNotEmpty()){
                for (mutableEntry in fjxxList) {
                    try {
                        when(mutableEntry.key){
                            "voice","audio" -> mp3List.add(mutableEntry.value)

                            "image" -> imgList.add(mutableEntry.value)

                            "video" -> videoList.add(mutableEntry.value)

                            "ctivoice" -> ctiList.add(mutableEntry.value)    //cti数据

                            "id" -> {

                                helper.setText(R.id.tv_info, "点击查看${mutableEntry.key}")
                                    .setTextColorRes(R.id.tv_info, R.color.main_color)
                                    .getView<TextView>(R.id.tv_info).setOnClickListener {

                                    }
                            }

                        }
                    } catch (e: Exception) {
                        // A failure on one entry is logged and the loop moves on to the next
                        // entry.
                        EasyLog.DEFAULT.e("时序化数据加载失败", e)
                    }
                }
            }

            // The whole attachment block is hidden when all four lists are empty. Otherwise it is
            // shown and each section decides its own visibility.
            if (mp3List.isEmpty() && imgList.isEmpty() && videoList.isEmpty() && ctiList.isEmpty()) {
                helper.setGone(R.id.layout_file, true)
            } else {
                helper.setVisible(R.id.layout_file, true)

                showFile(imgList, mp3List, videoList, ctiList, helper)
            }
        }

        /**
         * Handles images, videos and audio independently. Each section is hidden when its list is
         * empty.
         */
        private fun showFile(
            imgList: List<String>,
            mp3List: List<String>,
            mp4List: List<String>,
            ctiList: List<String>,
            helper: BaseViewHolder
        ) {
            //图片
            if (imgList.isEmpty()) {
                helper.setGone(R.id.layout_image, true)
            } else {
                loadImage(imgList, helper)
            }

            //视频
            if (mp4List.isEmpty()) {
                helper.setGone(R.id.layout_video, true)
            } else {
                loadVideo(helper, mp4List)
            }

            //音频
            if (mp3List.isEmpty() && ctiList.isEmpty()) {
                // cti recordings take precedence: with 2 cti and 3 audio entries, only "录音 2段" is
                // shown and the audio list is not reachable from this tile.
                helper.setGone(R.id.layout_audio, true)
            } else if (ctiList.isNotEmpty()) {
                helper.setVisible(R.id.layout_audio, true)
                helper.setText(R.id.tv_audio, "录音 ${ctiList.size}段")
                helper.getView<View>(R.id.layout_audio).setOnClickListener {
                    // Several recordings open a list popup, and a single one opens the player
                    // directly.
                    if (ctiList.size > 1) {
                        XPopup.Builder(context)
                            .asCustom( MultipleFilePopupView(ctiList,true, context, true))
                            .show()
                    } else {
                        val audioPopWindow = RecordPopupWindow(context, true)
                        // cti values are relative, so they are joined to resourceCtiUrl with "/"
                        // before formatting. Plain audio values are formatted as they are.
                        val filePath = IMSConfig.getUploadFormatUrl(IMSConfig.resourceCtiUrl + "/" + ctiList.first())
                        audioPopWindow.initData(
                            mutableListOf(
                                RecordData(
                                    File(ctiList.first()).name ?: "未命名文件",
                                    "",
                                    "",
                                    filePath
                                )
                            ), 0
                        )
                        XPopup.Builder(context)
                            .popupAnimation(PopupAnimation.ScaleAlphaFromCenter)
                            .asCustom(audioPopWindow)
                            .show()
                    }
                }
            } else {
                helper.setVisible(R.id.layout_audio, true)
                helper.setText(R.id.tv_audio, "音频 ${mp3List.size}段")
                helper.getView<View>(R.id.layout_audio).setOnClickListener {
                    // This mirrors the cti branch, passing false as the last popup argument where
                    // the cti branch passes true.
                    if (mp3List.size > 1) {
                        XPopup.Builder(context)
                            .asCustom(MultipleFilePopupView(mp3List, true, context, false))
                            .show()
                    } else {
                        val audioPopWindow = RecordPopupWindow(context, true)
                        val filePath = IMSConfig.getUploadFormatUrl(mp3List.first())
                        audioPopWindow.initData(
                            mutableListOf(
                                RecordData(
                                    File(mp3List.first()).name ?: "未命名文件",
                                    "",
                                    "",
                                    filePath
                                )
                            ), 0
                        )
                        XPopup.Builder(context)
                            .popupAnimation(PopupAnimation.ScaleAlphaFromCenter)
                            .asCustom(audioPopWindow)
                            .show()
                    }
                }
            }

        }

        /**
         * Only the first video provides the thumbnail, but the label counts all of them.
         */
        private fun loadVideo(helper: BaseViewHolder, mp4List: List<String>) {
            helper.setVisible(R.id.layout_video, true)

            val options: RequestOptions = RequestOptions()
                .frame(1000000)
                .centerCrop()

            Glide.with(context).setDefaultRequestOptions(options)
                .load(IMSConfig.getUploadFormatUrl(mp4List.first()))
                .into(helper.getView(R.id.iv_video))

            helper.setText(R.id.tv_video, "视频 ${mp4List.size}段")
            // Setting the listener on every bind replaces the listener left by the previous record
            // on this recycled view.
            helper.getView<View>(R.id.layout_video).setOnClickListener {
                if (mp4List.size > 1) {
                    XPopup.Builder(context)
                        .asCustom(MultipleFilePopupView(mp4List, false, context, false))
                        .show()
                } else {
                    // A single video skips the popup and opens the preview screen with its name
                    // and formatted URL.
                    FilePreViewActivity.startActivity(
                        FilePreViewActivity.VideoDetailInfo(
                            File(mp4List.first()).name ?: "未命名文件",
                            IMSConfig.getUploadFormatUrl(mp4List.first())
                        ), context
                    )
                }
            }
        }

        private fun loadImage(imgList: List<String>, helper: BaseViewHolder) {
            helper.setVisible(R.id.layout_image, true)
            // Only the first image is loaded as the thumbnail, while the label reports the total
            // count.
            val filePath = IMSConfig.getUploadFormatUrl(imgList.first())
            Glide.with(context).load(filePath)
                .into(helper.getView(R.id.iv_img))

            helper.setText(R.id.tv_img, "图片 ${imgList.size}张")

            helper.getView<View>(R.id.layout_image).setOnClickListener {

                var isOriginal = false
                // The tag is compared with the string "38", so any other tag, or a tag that is not
                // a String, leaves isOriginal false.
                if (it.tag != null) {
                    isOriginal = "38" == it.tag
                }

                // The viewer receives the whole list and opens at index 0, using iv_img as the
                // source view and a callback that does nothing.
                MediaUtils.showMultiImage(
                    context,
                    imgList, helper.getView(R.id.iv_img), { _, _ -> }, 0,
                    null,
                    isOriginal,
                    false
                )
            }
        }
    }
}
