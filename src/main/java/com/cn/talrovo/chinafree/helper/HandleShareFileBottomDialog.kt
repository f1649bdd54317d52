/*
 * Runs a bottom sheet for sharing up to three files with department users, kept in a singleton so
 * its lists and views outlive each call. showBottomDialog rebuilds the sheet through initDialog
 * every time. It loads the department's users once and marks them all selected, then fills a
 * horizontal file list that ends in an add placeholder while fewer than three files are present.
 * addFiles and addPersons edit the adapters that initDialog created, so they only work after a
 * show. The share button joins the checked user ids, asks for an optional password and hands
 * everything to the hosting SharedFileActivity's SharedFileViewModel, so the context passed in
 * must be that activity.
 */
package com.cn.talrovo.chinafree.helper

import android.content.Context
import android.content.Intent
import android.text.TextUtils
import android.view.MotionEvent
import android.view.View
import android.widget.ImageView
import android.widget.RadioButton
import android.widget.RadioGroup
import androidx.lifecycle.ViewModelProviders
import androidx.recyclerview.widget.LinearLayoutManager
import androidx.recyclerview.widget.RecyclerView
import androidx.recyclerview.widget.SimpleItemAnimator
import com.aries.library.fast.util.ToastUtil
import com.aries.ui.view.radius.RadiusEditText
import com.aries.ui.view.radius.RadiusTextView
import com.cn.talrovo.chinafree.R
import com.cn.talrovo.chinafree.ui.tool.ChoosePersonByDeptActivity
import com.cn.talrovo.chinafree.ui.tool.share.SharedFileActivity
import com.cn.talrovo.chinafree.ui.tool.share.SharedFileViewModel
import com.google.android.material.bottomsheet.BottomSheetBehavior
import com.google.android.material.bottomsheet.BottomSheetDialog
import com.google.gson.Gson
import com.haoge.easyandroid.easy.EasyLog
import com.haoge.easyandroid.easy.EasySharedPreferences
import com.haoge.easyandroid.easy.EasyToast
import com.iflytek.cloud.msc.util.Base64
import com.galsafen.imlibrary.function.picker.activity.ImagePickActivity
import com.galsafen.imlibrary.function.picker.activity.NormalFilePickActivity
import com.galsafen.imlibrary.function.picker.activity.VideoPickActivity
import com.lxj.xpopup.XPopup
import com.lxj.xpopup.core.BasePopupView
import com.lxj.xpopup.core.CenterPopupView
import com.obvovio.easystatelibrary.EasyStatusView
import com.vincent.abcl.library_core.entity.PersonnelBean
import com.vincent.abcl.library_core.entity.UserEntity
import com.vincent.abcl.library_core.http.FreeApi
import com.vincent.abcl.library_core.http.RefreshTokenRequest
import com.vincent.abcl.librarybase.utils.AppManager
import okhttp3.MediaType.Companion.toMediaTypeOrNull
import okhttp3.RequestBody
import per.goweii.rxhttp.kt.request.ResultCallback
import java.io.File

/**
 * Being an object, every field here outlives a single dialog: initDialog overwrites the view and
 * adapter fields on each show, while deptUsers persists until clearCache or addPersons replaces
 * it.
 */
object HandleShareFileBottomDialog {

    private var usersRecyclerView: RecyclerView? = null

    // 部门下人员
    private var deptUsers = mutableListOf<UserListEntity>()

    private var contentView: View? = null

    private var fileRecyclerView: RecyclerView? = null

    private var userAdapter: UserAdapter? = null

    private var shareFileAdapter: ShareFileAdapter? = null
    private var rtvPerson : RadiusTextView? = null
    private var rtvChoosePerson : RadiusTextView? = null

    /**
     * Rebuilt from the passed files on every showBottomDialog and then copied into
     * shareFileAdapter.
     */
    private val shareFiles = arrayListOf<FileEntity>()

    /**
     * Assigned when the share button is tapped; the popup's confirm click reads it to dismiss that
     * same popup.
     */
    private lateinit var pswPop: BasePopupView

    private var easyStatus: EasyStatusView? = null

    private var bottomSheetDialog: BottomSheetDialog? = null

    /**
     * True only while a user-item click moves the radio group, so rb_sub's listener can tell a
     * code-driven check from a user's tap and leave the selections alone.
     */
    private var syncingRadio = false

    /**
     * Emptying deptUsers makes the next showBottomDialog fetch the department's users from the
     * server again.
     */
    fun clearCache() {
        deptUsers.clear()
        userAdapter?.data?.clear()
        shareFiles.clear()
    }

    /**
     * type picks which picker the add tile opens ("video", "image" or "file"); files are the
     * initial attachments, of which at most three are expected.
     */
    fun showBottomDialog(context: Context, type: String, files: List<File>) {
        initDialog(context, type)
        shareFileAdapter?.type = type
        val rgPermission = contentView?.findViewById<RadioGroup>(R.id.rgPermission)
        // Child 0 is the all-users option; on the freshly inflated view, checking it can fire
        // rb_all's listener and select every item already in the adapter.
        val rgChild = rgPermission?.getChildAt(0) as RadioButton
        rgChild.isChecked = true

        if (deptUsers.isEmpty()) {
            // Asks for the first page of up to 50 people in the logged-in user's department, sent
            // as a JSON body.
            val postTaskEntity = hashMapOf(
                "current" to 1,
                "deptId" to EasySharedPreferences.load(UserEntity::class.java).dept_id,
                "size" to 50
            )
            RefreshTokenRequest.request(
                FreeApi.api().queryPerson(
                    RequestBody.create(
                        "application/json".toMediaTypeOrNull(),
                        Gson().toJson(postTaskEntity)
                    )
                ),
                object : ResultCallback<List<PersonnelBean>>() {
                    // Every person becomes a UserListEntity with isCheck true, so the list starts
                    // fully selected to match the all-users option; a null list shows the empty
                    // state instead.
                    override fun onSuccess(code: Int, info: List<PersonnelBean>?) {
                        if (info == null) {
                            EasyToast.DEFAULT.show("服务器数据返回错误")
                            easyStatus?.empty()
                        } else {
                            info.forEach {
                                deptUsers.add(
                                    UserListEntity(
                                        it.xm,
                                        it.id,
                                        it.userid,
                                        it.dept_name,
                                        true
                                    )
                                )
                            }
                            userAdapter?.setNewData(deptUsers)
                        }
                    }

                    // deptUsers stays empty here, so the next showBottomDialog tries the request
                    // again.
                    override fun onFailed(code: Int, msg: String?) {
                        EasyLog.DEFAULT.e("queryPersonnel onFailed $msg")
                        easyStatus?.error()
                    }
                })
        } else {
            // Cached users are reused without a request and all are re-checked, because an earlier
            // dialog may have left some of them unchecked.
            userAdapter?.setNewData(arrayListOf())
            deptUsers.forEach {
                it.isCheck = true
            }
            userAdapter?.setNewData(deptUsers)
        }
        shareFiles.clear()
        files.forEach {
            shareFiles.add(FileEntity(it, false))
        }
        // With two files the list becomes [file1, file2, add]; with three there is no add tile,
        // which is how the three-file limit shows in the UI.
        if (files.size < 3) {
            shareFiles.add(FileEntity(null, true))
        }
        shareFileAdapter?.setNewData(arrayListOf())
        shareFileAdapter?.addData(shareFiles)
        bottomSheetDialog?.show()
    }

    fun hideDialog() {
        bottomSheetDialog?.dismiss()
    }

    /**
     * Inflates a new layout and BottomSheetDialog on each call, wires every click and check
     * listener, and stores the views and adapters in the object's fields for the other methods.
     */
    private fun initDialog(
        context: Context, type: String
    ) {
        contentView = View.inflate(context, R.layout.layout_share_file_bottom_sheet, null)
        val bottomSheetDialog = BottomSheetDialog(context)
        bottomSheetDialog.setContentView(contentView!!)
        // The dialog can't be cancelled by back or by touching outside. It closes only through
        // ivHideDialog, which dismisses it.
        bottomSheetDialog.setCancelable(false)
        bottomSheetDialog.setCanceledOnTouchOutside(false)
        val behavior = bottomSheetDialog.behavior
        behavior.state = BottomSheetBehavior.STATE_EXPANDED
        HandleShareFileBottomDialog.bottomSheetDialog = bottomSheetDialog
        contentView!!.findViewById<ImageView>(R.id.ivHideDialog).setOnClickListener {
            HandleShareFileBottomDialog.bottomSheetDialog!!.dismiss()
        }
        rtvPerson = contentView!!.findViewById(R.id.rtv_person)

        rtvChoosePerson = contentView!!.findViewById(R.id.rtv_choose_person)

        // The cast requires the context to be a SharedFileActivity; the chosen people come back to
        // that activity under REQUEST_SELECT_PERSON.
        rtvChoosePerson?.setOnClickListener {
            val sharedFileActivity = context as SharedFileActivity
            val intent = Intent(context, ChoosePersonByDeptActivity::class.java)
            intent.putExtra("title", "选择人员")
            sharedFileActivity.startActivityForResult(intent, SharedFileActivity.REQUEST_SELECT_PERSON)
        }

        val rlvUsers = contentView!!.findViewById<RecyclerView>(R.id.rlvUsers)
        rlvUsers.layoutManager = LinearLayoutManager(context)
        userAdapter = UserAdapter()
        rlvUsers.adapter = userAdapter
        // Zero durations and no change animations keep rows from flashing when a single item is
        // toggled with notifyItemChanged.
        rlvUsers.itemAnimator?.addDuration = 0
        rlvUsers.itemAnimator?.changeDuration = 0
        rlvUsers.itemAnimator?.moveDuration = 0
        rlvUsers.itemAnimator?.removeDuration = 0
        (rlvUsers.itemAnimator as SimpleItemAnimator).supportsChangeAnimations = false
        usersRecyclerView = rlvUsers

        userAdapter?.setOnItemClickListener { adapter, view, position ->
            val userListEntity = adapter.data[position] as UserListEntity
            userListEntity.isCheck = !userListEntity.isCheck
            userAdapter?.notifyItemChanged(position)
            // isAllSelect stays true only if no item is unchecked; for example, with users A, B
            // and C all checked, tapping B gives false and moves the group to child 1.
            var isAllSelect: Boolean = true
            userAdapter?.data?.forEach {
                if (it.isCheck == false) {
                    isAllSelect = false
                }
            }
            val rgPermission = contentView?.findViewById<RadioGroup>(R.id.rgPermission)
            // Child 0 means all users are selected and child 1 means a subset. Checking one fires
            // its listener. Choosing child 1 (rb_sub) from here keeps the current selection.
            val ordinal = if (isAllSelect) 0 else 1
            val rgChild = rgPermission?.getChildAt(ordinal) as RadioButton
            syncingRadio = true
            rgChild.isChecked = true
            syncingRadio = false
        }

        // 初始化分享的文件
        val fileRcv = contentView!!.findViewById<RecyclerView>(R.id.fileRcv)
        val linearLayoutManager = LinearLayoutManager(context)
        linearLayoutManager.orientation = LinearLayoutManager.HORIZONTAL
        fileRcv.layoutManager = linearLayoutManager
        shareFileAdapter = ShareFileAdapter()
        // Only these two child views report clicks to the listener below.
        shareFileAdapter?.addChildClickViewIds(R.id.iv_file_delete, R.id.rrlAdd)

        fileRcv.adapter = shareFileAdapter
        // 横向列表滑动时不让父布局拦截触摸事件
        fileRcv.setOnTouchListener { v, event ->
            when (event.action) {
                MotionEvent.ACTION_DOWN, MotionEvent.ACTION_MOVE ->
                    v.parent.requestDisallowInterceptTouchEvent(true)

                MotionEvent.ACTION_UP, MotionEvent.ACTION_CANCEL ->
                    v.parent.requestDisallowInterceptTouchEvent(false)
            }
            // Returning false lets the RecyclerView still handle the touch and scroll itself.
            false
        }
        fileRecyclerView = fileRcv
        shareFileAdapter?.setOnItemChildClickListener { adapter, view, position ->
            when (view.id) {
                // Works on a copy of the data; when the list held three real files, the add tile
                // comes back, so deleting b from [a, b, c] gives [a, c, add], while [a, b, add]
                // minus a gives [b, add].
                R.id.iv_file_delete -> {
                    val pre = shareFileAdapter!!.data
                    // 非添加状态肯定要自动补添加的icon
                    val files = arrayListOf<FileEntity>(*pre.toTypedArray())
                    files.removeAt(position)
                    if (pre.size == 3 && !pre.last().isAdd) {
                        files.add(FileEntity(null, true))
                    }
                    shareFileAdapter!!.setNewData(arrayListOf())
                    shareFileAdapter!!.setNewData(files)
                }

                // Tapping a real file's tile does nothing; only the add placeholder opens a
                // picker, and an unknown type opens none.
                R.id.rrlAdd -> {
                    val data = adapter.data[position] as FileEntity
                    if (!data.isAdd) {
                        return@setOnItemChildClickListener
                    }
                    when (type) {
                        "video" -> {
                            (context as SharedFileActivity).startActivityForResult(
                                Intent(context, VideoPickActivity::class.java).apply {
                                    // The picker is always allowed three picks whatever is already
                                    // listed; addFiles trims the combined list back to three.
                                    putExtra("MaxNumber", 3)
                                    putExtra("IsNeedCamera", false)
                                },
                                SharedFileActivity.REQUEST_SELECT_FILE_ADD
                            )
                        }
                        "image" -> {
                            (context as SharedFileActivity).startActivityForResult(
                                Intent(context, ImagePickActivity::class.java).apply {
                                    putExtra("MaxNumber", 3)
                                    putExtra("IsNeedCamera", false)
                                },
                                SharedFileActivity.REQUEST_SELECT_FILE_ADD
                            )
                        }
                        "file" -> {
                            (context as SharedFileActivity).startActivityForResult(
                                Intent(
                                    context,
                                    NormalFilePickActivity::class.java
                                ).apply {
                                    putExtra("MaxNumber", 3)
                                    // Passes an empty suffix list to the file picker.
                                    putStringArrayListExtra("Suffix", arrayListOf<String>())
                                }, SharedFileActivity.REQUEST_SELECT_FILE_ADD
                            )
                        }
                    }
                }
            }
        }

        easyStatus = contentView!!.findViewById(R.id.userEasyStatus)
        // Selecting all users by hand checks every row; when a row click leads here after all rows
        // are already checked, it only refreshes the list.
        contentView?.findViewById<RadioButton>(R.id.rb_all)?.setOnCheckedChangeListener { buttonView, isChecked ->
            if (isChecked) {
                changeAllSelect(true)
            }
        }
        // A user's tap on the subset option unchecks every row; the guard skips this when a row
        // click moved the group.
        contentView?.findViewById<RadioButton>(R.id.rb_sub)?.setOnCheckedChangeListener { buttonView, isChecked ->
            if (isChecked && !syncingRadio) {
                changeAllSelect(false)
            }
        }

        contentView?.findViewById<RadiusTextView>(R.id.rtvShare)?.setOnClickListener {
            // Because the add tile is always last, an add tile in first place means no real file
            // is listed.
            if (shareFileAdapter!!.data.size == 0) {
                ToastUtil.show("您未选择文件")
                return@setOnClickListener
            } else {
                if (shareFileAdapter!!.data.size > 0) {
                    if (shareFileAdapter!!.data[0].isAdd) {
                        EasyToast.DEFAULT.show("请添加至少一个文件")
                        return@setOnClickListener
                    }
                }
            }

            // Checked ids 7 and 9 build "7,9," and the last comma is cut to give "7,9"; with no
            // one checked the string stays empty.
            val sb = StringBuffer()
            userAdapter!!.data.forEach {
                if (it.isCheck) {
                    sb.append(it.userId)
                    sb.append(",")
                }
            }
            var userIds = sb.toString();
            if (!TextUtils.isEmpty(userIds)) {
                userIds = userIds.substring(0, userIds.lastIndexOf(","))
            }
            // The popup is shown on the current foreground activity and can't be closed by
            // touching outside, so the user must confirm.
            pswPop =
                XPopup.Builder(AppManager.currentActivity()).dismissOnTouchOutside(false).asCustom(object :
                    CenterPopupView(AppManager.currentActivity()) {
                    override fun initPopupContent() {
                        super.initPopupContent()
                        findViewById<RadiusTextView>(R.id.rtvEnsure).setOnClickListener {
                            var psw = findViewById<RadiusEditText>(R.id.retPsw).text.toString()
                            psw= psw.trim()
                            // A blank password stays an empty string; anything else is trimmed and
                            // then Base64-encoded from its bytes before upload.
                            if (!TextUtils.isEmpty(psw)) {
                                psw = Base64.encode(psw.toByteArray())
                            }
                            pswPop.dismiss()
                            shareFiles(context,userIds,psw)
                        }
                    }

                    override fun getImplLayoutId(): Int {
                        return R.layout._xpopup_share_file_psw
                    }
                })
                    .show()
        }
    }

    /**
     * Sends the adapter's current list, a trailing add placeholder included when one is present,
     * to the activity-scoped SharedFileViewModel; a null password becomes "".
     */
    private fun shareFiles(context: Context, userids: String, psw: String?) {
        val selectFiles = shareFileAdapter!!.data
        val viewModel = ViewModelProviders.of(context as SharedFileActivity)
            .get(SharedFileViewModel::class.java)
        viewModel.upLoaderFiles(selectFiles,userids,psw ?: "")
    }

    /**
     * Sets every row's isCheck and redraws the whole list.
     */
    private fun changeAllSelect(isSelect: Boolean) {
        userAdapter?.data?.forEach {
            it.isCheck = isSelect
        }
        userAdapter?.notifyDataSetChanged()
    }

    /**
     * Merges picked files into the shown list and keeps the add tile only while fewer than three
     * entries remain.
     */
    fun addFiles(files: List<File>) {
        val old = shareFileAdapter!!.data
        val pre = arrayListOf<FileEntity>(*old.toTypedArray())
        val preCnt = pre.size
        // When three or fewer items are listed, the last one is dropped before the merge: [a, add]
        // plus x becomes [a] then [a, x], and the add tile is appended to give [a, x, add].
        if (preCnt <= 3) {
            // 有添加项或未添满三个 则需要删除添加项
            pre.removeAt(preCnt - 1)
        }
        files.forEach {
            pre.add(FileEntity(it, false))
        }
        shareFileAdapter?.setNewData(arrayListOf())
        if (pre.size < 3) {
            if(pre.isEmpty() || !pre.last().isAdd){
                pre.add(FileEntity(null, true))
            }
            // 未添满三个,新加添加项
            shareFileAdapter?.setNewData(pre)
        } else {
            // 已添满三个,不用添加项
            val lastThree = arrayListOf<FileEntity>()
            // Takes the last three entries in reverse order: [a, b, add] plus x and y becomes [a,
            // b, x, y], and the list shown is [y, x, b].
            for (index in 0 until 3) {
                lastThree.add(pre[pre.size - index - 1])
            }
            EasyToast.DEFAULT.show("最多添加三个文件")
            shareFileAdapter?.setNewData(lastThree)
        }
    }

    /**
     * Replaces the cached users with the given list, so a later showBottomDialog reuses these
     * people, all checked, instead of querying the department.
     */
    fun addPersons(personList: List<UserListEntity>) {
        userAdapter?.setNewInstance(arrayListOf())
        deptUsers.clear()
        deptUsers.addAll(personList)
        userAdapter?.setNewInstance(deptUsers)
    }

}
