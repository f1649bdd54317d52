/*
 * Shows the details of one knowledge-base entry, passed in as a `SearchC`, with its text, its
 * optional type line and a list of attachments that open according to their file kind. `start`
 * puts the entry and an int `type` into the intent. `initData` reads them back, parses the entry's
 * `fj` text into one `JSONObject` per attachment and hands the list to `mAdapter`. Each row's
 * click looks at the attachment's suffix and opens a video preview, an audio popup, an image
 * viewer or a download screen.
 */
package com.cn.talrovo.chinafree.ui.tool.knowledge_base

import android.content.Context
import android.content.Intent
import android.os.Bundle
import android.view.View
import android.widget.ImageView

import androidx.core.content.ContextCompat
import androidx.recyclerview.widget.LinearLayoutManager

import com.aries.library.fast.util.ToastUtil
import com.chad.library.adapter.base.BaseQuickAdapter
import com.chad.library.adapter.base.viewholder.BaseViewHolder
import com.cn.talrovo.chinafree.R
import com.cn.talrovo.chinafree.ui.filepreview.FilePreViewActivity
import com.cn.talrovo.chinafree.ui.tool.share.FileDownLoadActivity
import com.cn.talrovo.chinafree.ui.warn.RecordData
import com.cn.talrovo.chinafree.utils.MediaUtils
import com.cn.talrovo.chinafree.widget.RecordPopupWindow
import com.galsafen.im_middleware.conn.IMSConfig
import com.lxj.xpopup.XPopup
import com.lxj.xpopup.enums.PopupAnimation
import com.vincent.abcl.library_core.base.CoreBaseActivity
import com.vincent.abcl.library_core.entity.FileType
import com.vincent.abcl.library_core.entity.SearchC
import com.vincent.abcl.librarybase.utils.StatusBarUtil

import kotlinx.android.synthetic.main.activity_fire_knowledge_details.*

import org.json.JSONArray
import org.json.JSONObject

import java.util.Locale

class FireKnowledgeDetailsActivity : CoreBaseActivity() {

    /**
     * Created lazily on first access, which happens when `initData` attaches it to `rv_list`; each
     * item is a `JSONObject` whose "links" and "name" keys drive both the label and the click
     * action.
     */
    private val mAdapter by lazy{
        object : BaseQuickAdapter<JSONObject, BaseViewHolder>(R.layout.item_fj){
            override fun convert(helper: BaseViewHolder, item: JSONObject) {
                val fjUrl = item.optString("links")
                var name = item.optString("name")
                // Without a name, fall back to the last path segment of the link
                if(name.isNullOrEmpty()){
                    if (fjUrl.isNotEmpty()){
                        // Takes everything after the last "/", so "files/doc/plan.pdf" gives
                        // "plan.pdf"; with no "/" the index is -1 and the whole link is kept.
                        name = fjUrl.substring(fjUrl.lastIndexOf("/") + 1)
                    }
                }
                helper.setText(com.galsafen.imlibrary.R.id.tv_name , name)
                helper.getView<View>(R.id.rll_content).setOnClickListener {
                    // The first two checks test the link, not the name, and ignore case, so
                    // "CLIP.MP4" goes straight to the video preview with the raw link as its
                    // title.
                    if (fjUrl.endsWith("mp4", true)) {
                        FilePreViewActivity.startActivity(
                            FilePreViewActivity.VideoDetailInfo(
                                fjUrl,
                                IMSConfig.getUploadFormatUrl(
                                    fjUrl
                                )
                            ), context
                        )
                    } else if (fjUrl.endsWith("mp3", true) || fjUrl.endsWith("wav", true)) {
                        // The popup gets a one-item list and starts playing at index 0; the
                        // formatted upload URL goes in the last `RecordData` field.
                        val mPopupWindow = RecordPopupWindow(context, true)
                        mPopupWindow.initData(
                            mutableListOf(
                                RecordData(
                                    fjUrl,
                                    "",
                                    "",
                                    IMSConfig.getUploadFormatUrl(fjUrl)
                                )
                            ), 0
                        )
                        XPopup.Builder(context).popupAnimation(PopupAnimation.ScaleAlphaFromCenter)
                            .asCustom(mPopupWindow).show()
                    } else {
                        // The suffix comes from the name, not the link: "Photo.JPG" gives "jpg"
                        // and so IMG, while a name with no dot, such as "report", is lowercased
                        // whole and falls to FILE. A VIDEO result is only reached here when the
                        // name ends in mp4 or mpeg but the link does not end in mp4.
                        val suffixName = name!!.substring(name.lastIndexOf(".") + 1).lowercase(Locale.getDefault())
                        val fileType = when (suffixName) {
                            "png", "jpeg", "gif", "jpg" -> FileType.IMG
                            "mp4", "mpeg" -> FileType.VIDEO
                            else -> FileType.FILE
                        }
                        val fileUrl = IMSConfig.getUploadFormatUrl(fjUrl)
                        when (fileType) {
                            FileType.VIDEO -> {
                                FilePreViewActivity.startActivity(
                                    FilePreViewActivity.VideoDetailInfo(name, fileUrl),
                                    this@FireKnowledgeDetailsActivity
                                )
                            }
                            FileType.IMG -> {
                                // Unlike the other branches, this one passes the raw link rather
                                // than `fileUrl`, and it uses the row's `ivFileIcon` as the view
                                // the image viewer opens from.
                                MediaUtils.showMultiImage(
                                    this@FireKnowledgeDetailsActivity,
                                    mutableListOf(fjUrl),
                                    it.findViewById<ImageView>(com.cn.talrovo.chinafree.yyjc.R.id.ivFileIcon),
                                    { imageView, url ->
                                    },
                                    0, null, false, true
                                )
                            }
                            FileType.FILE -> {
                                // The last argument is the link's final path segment, which can
                                // differ from the display `name` when one was given.
                                FileDownLoadActivity.startActivity(
                                    this@FireKnowledgeDetailsActivity, name, fileUrl,
                                    fjUrl.substring(
                                        fjUrl.lastIndexOf("/") + 1
                                    )
                                )
                            }
                            else -> {
                                ToastUtil.show("未知文件类型")
                            }
                        }
                    }

                }
            }
        }
    }

    override fun initContentView(savedInstanceState: Bundle?): Int {
        return R.layout.activity_fire_knowledge_details
    }

    override fun initView() {
        StatusBarUtil.setColor(this, ContextCompat.getColor(this, R.color.main_color), 0)
        title_toolbar.title = ""
        setSupportActionBar(title_toolbar)
        title_toolbar.setNavigationOnClickListener {
            finish()
        }
    }

    override fun initData() {
        super.initData()
        // The type defaults to 3 when it is missing, and only the value 4 replaces the title;
        // every other value keeps the title set by the layout.
        if (intent.getIntExtra("type" , 3) == 4){
            tv_titleName.text = "法律法规内容"
        }
        // Throws if the extra is absent; `start` always supplies it.
        val data = intent.getParcelableExtra<SearchC>("data")!!
        if (data.lx.isNullOrEmpty()) {
            tv_type.visibility = View.GONE
        } else {
            tv_type.text = "类型:" + data.lx
        }
        tv_content.text = data.content
        // A null `fj` counts as empty, so the attachment section ends up hidden.
        val fj = data.fj ?: ""
        rv_list.layoutManager = LinearLayoutManager(this)
        rv_list.adapter = mAdapter
        val fjList = ArrayList<JSONObject>()
        // Attachments come either as a JSON array of objects or as comma-separated links
        if (fj.isNotEmpty()) {
            // Text starting with "[{" is read as a JSON array, and each element becomes one row
            // with its own "links" and "name".
            if (fj.startsWith("[{")) {
                JSONArray(fj).apply {
                    (0 until length()).forEach {
                        fjList.add(optJSONObject(it))
                    }
                }
            } else {
                // "a.mp4,b.pdf" gives two rows with empty names, so the adapter derives each label
                // from the link; a trailing comma yields an extra row whose link is empty.
                fj.split(",").apply {
                    if (isNotEmpty()) {
                        forEach {
                            fjList.add(JSONObject().put("lx" , "").put("links" , it).put("name" , ""))
                        }
                    }
                }
            }
        }
        // The whole attachment block is hidden when no rows were built, and the adapter is only
        // filled when there is something to show.
        if (fjList.isEmpty()) {
            ll_fj.visibility = View.GONE
        } else {
            ll_fj.visibility = View.VISIBLE
            mAdapter.setList(fjList)
        }
    }

    companion object {
        /**
         * The `type` passed here is what `initData` later checks to choose the title.
         */
        fun start(context: Context, data: SearchC, type: Int) {
            context.startActivity(
                Intent(context, FireKnowledgeDetailsActivity::class.java).putExtra("data", data).putExtra("type" , type)
            )
        }
    }
}
