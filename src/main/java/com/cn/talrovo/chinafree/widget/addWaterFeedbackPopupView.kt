/*
 * Shows a centered popup that collects feedback text and an optional picture. Tapping the image
 * view opens a bottom list of two choices, and each choice hands the resulting file to a callback
 * that stores it in imgFile and previews it in that same image view through Glide. The submit
 * button reads the text and shows a toast if it is empty, keeping the popup open. Otherwise it
 * dismisses the popup and passes the text and the last picked file, or null, to the constructor
 * callback.
 */
package com.cn.talrovo.chinafree.widget

import android.app.Activity
import android.widget.EditText
import android.widget.ImageView
import com.allen.library.SuperButton
import com.bumptech.glide.Glide
import com.cn.talrovo.chinafree.R
import com.cn.talrovo.chinafree.utils.PickFragment
import com.haoge.easyandroid.easy.EasyToast
import com.lxj.xpopup.XPopup
import com.lxj.xpopup.core.CenterPopupView
import com.lxj.xpopup.util.XPopupUtils
import java.io.File

class addWaterFeedbackPopupView(private val context: Activity, private val callback:(String,File?)->Unit): CenterPopupView(context){
    /**
     * Null until a pick completes; every later pick overwrites it, so only the most recent image
     * is submitted.
     */
    private var imgFile:File? = null
    override fun getImplLayoutId() = R.layout._xpopup_input_text_and_image_layout
    override fun initPopupContent() {
        super.initPopupContent()
        findViewById<ImageView>(R.id.iv_img).setOnClickListener {
            XPopup.Builder(context).asBottomList("选择图片方式", arrayOf("拍照","相册")) { position, _ ->
                if (position == 0){
                    PickFragment.getImage(context) {
                        imgFile = it
                        Glide.with(context).load(it).into(findViewById<ImageView>(R.id.iv_img))
                    }
                }else{
                    PickFragment.selectImage(context){
                        imgFile = it
                        Glide.with(context).load(it).into(findViewById<ImageView>(R.id.iv_img))
                    }
                }
            }.show()
        }
        findViewById<SuperButton>(R.id.popup_stv_submit).setOnClickListener {
            val et = findViewById<EditText>(R.id.et_content)
            val content = et.text.toString()
            // Only an empty string is rejected; text made only of spaces passes through to the
            // callback.
            if (content.isEmpty()){
                EasyToast.DEFAULT.show("请输入反馈内容")
                return@setOnClickListener
            }
            dismiss()
            callback.invoke(content,imgFile)
        }
    }


    /**
     * Caps the popup at 80% of the window width; for example, a 1080 px window gives 864 px.
     */
    override fun getMaxWidth() = (XPopupUtils.getWindowWidth(context) * .8f).toInt()

}
