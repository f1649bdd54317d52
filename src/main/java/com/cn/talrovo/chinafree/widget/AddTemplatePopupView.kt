/*
 * Shows a centered popup that collects a template's title and content and passes them, with a chat
 * flag, to the callback. If title is non-null when initPopupContent runs (setContent sets it), the
 * title field is hidden and the templates in data appear as selectable tags; picking a tag fills
 * both fields. When isShowFile is true, the popup requests storage permission and wires the image
 * picker, camera and chat toggle; otherwise those controls are hidden. Submit requires non-empty
 * content, then calls the callback and dismisses.
 */
package com.cn.talrovo.chinafree.widget

import android.Manifest
import android.content.Context
import android.content.Intent
import android.view.LayoutInflater
import android.view.View
import android.widget.CheckedTextView
import android.widget.EditText
import android.widget.ImageView
import android.widget.LinearLayout
import android.widget.TextView
import com.allen.library.SuperButton
import com.cn.talrovo.chinafree.R
import com.cn.talrovo.chinafree.utils.SoftKeyboardUtil
import com.haoge.easyandroid.easy.EasyPermissions
import com.haoge.easyandroid.easy.EasyToast
import com.galsafen.imlibrary.function.mediapicker.PickerActivity
import com.galsafen.imlibrary.function.video.CameraActivity
import com.lxj.xpopup.core.CenterPopupView
import com.vincent.abcl.library_core.entity.Template
import com.vincent.abcl.librarybase.utils.AppManager
import com.zhy.view.flowlayout.FlowLayout
import com.zhy.view.flowlayout.TagAdapter
import com.zhy.view.flowlayout.TagFlowLayout

/**
 * callback receives the trimmed title and content plus the checked state of ctv_Chat.
 */
class AddTemplatePopupView(context: Context, private val isShowFile: Boolean=true, private val callback:(title: String, content: String, isChat:Boolean)->Unit): CenterPopupView(context) {

    /**
     * Must be set before initPopupContent runs, because only that method reads it to choose
     * pick-from-list mode.
     */
    var title: String? = null
    var data: List<Template>? = null


    override fun getImplLayoutId(): Int{
        return R.layout._xpopup_add_template_layout

    }

    override fun initPopupContent() {

        super.initPopupContent()

        if (title!=null){
            findViewById<TextView>(R.id.popup_tv_title).text =title

            //改变新增文字
            findViewById<SuperButton>(R.id.popup_stv_submit).text ="发送"

            findViewById<EditText>(R.id.et_title).visibility =View.GONE
            findViewById<TagFlowLayout>(R.id.tag_layout).visibility =View.VISIBLE

            val inflater = LayoutInflater.from(context)
            // Each tag is an inflated TextView that shows the template's mc.
            findViewById<TagFlowLayout>(R.id.tag_layout).adapter = object : TagAdapter<Template>(data) {

                override fun getView(parent: FlowLayout, position: Int, t: Template): View {
                    val tv = inflater.inflate(R.layout.item_tag_layout, parent, false) as TextView
                    tv.text = t.mc
                    return tv
                }
            }

            // Clicking a tag marks that position as selected, which triggers the select listener
            // below. Returning true consumes the click.
            findViewById<TagFlowLayout>(R.id.tag_layout).setOnTagClickListener { view, position, parent ->
                findViewById<TagFlowLayout>(R.id.tag_layout).adapter.setSelected(position,data!![position])
                true
            }
            // Copies mc into the hidden title field and mb into the content field. If several
            // positions are selected, the last one iterated wins.
            findViewById<TagFlowLayout>(R.id.tag_layout).setOnSelectListener { selectPosSet ->
                for (next in selectPosSet) {
                    findViewById<EditText>(R.id.et_title).setText(data!![next].mc)
                    findViewById<EditText>(R.id.et_content).setText(data!![next].mb)
                }
            }

        }else{
            findViewById<TagFlowLayout>(R.id.tag_layout).visibility =View.GONE
        }


        // Permission is requested as soon as the content is built, so the image click listener is
        // attached only if access is granted.
        if (isShowFile){

            //添加文件（图片）
            EasyPermissions.create(Manifest.permission.READ_EXTERNAL_STORAGE).callback { isAllGranted ->
                if (isAllGranted) {
                    findViewById<ImageView>(R.id.iv_img).setOnClickListener {
                        val intent = Intent(AppManager.currentActivity(), PickerActivity::class.java)
                        intent.putExtra("select_mode", 101)
                        // 180 × 1024 × 1024 = 188743680 bytes.
                        intent.putExtra("max_select_size", 188743680L)//最大180MB
                        intent.putExtra("max_select_count", 1)//最多1张
                        // The result goes to the current activity's onActivityResult, not to this
                        // popup. Request code 0 marks an image pick and 1 marks a camera capture.
                        AppManager.currentActivity().startActivityForResult(intent, 0)
                    }
                } else {
                    EasyToast.DEFAULT.show("请提供内存权限打开相册")
                }
            }.request(AppManager.currentActivity())


            //文件（视频）
            findViewById<ImageView>(R.id.iv_video).setOnClickListener {
                val intent =Intent(AppManager.currentActivity(), CameraActivity::class.java)
                AppManager.currentActivity().startActivityForResult(intent, 1)
            }

            findViewById<CheckedTextView>(R.id.ctv_Chat).setOnClickListener {
                findViewById<CheckedTextView>(R.id.ctv_Chat).toggle()
            }

        }else{
            //什么文件都没有
            findViewById<LinearLayout>(R.id.layoutFile).visibility =View.GONE
            // The hidden toggle is still read on submit, so its checked state then comes from the
            // layout.
            findViewById<CheckedTextView>(R.id.ctv_Chat).visibility =View.GONE
        }





        findViewById<SuperButton>(R.id.popup_stv_submit).setOnClickListener {
            // The title may be empty; only the content is required.
            val title =findViewById<EditText>(R.id.et_title).text.toString().trim()
            val content =findViewById<EditText>(R.id.et_content).text.toString().trim()
            if (content.isEmpty()){
                EasyToast.DEFAULT.show("请输入模板内容")
                return@setOnClickListener
            }
            callback(title,content,findViewById<CheckedTextView>(R.id.ctv_Chat).isChecked)
            dismiss()
        }



    }

    override fun onShow() {
        super.onShow()
        SoftKeyboardUtil.hideInput(context)
    }


    /**
     * Safe to call before the popup is inflated, because the title view lookup is null-safe. The
     * list is copied, so later changes to the caller's list do not reach the adapter.
     */
    fun setContent(title: String, data: List<Template>){
        findViewById<TextView>(R.id.popup_tv_title)?.text =title
        this.title =title
        val list = mutableListOf<Template>()
        this.data = list
        list.addAll(data)
    }

}
