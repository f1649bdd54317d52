/*
 * Dial-pad screen: a keypad grid edits a number field, and every change to that field re-filters a
 * list of the user's groups and group members by number, from which voice or video calls can be
 * placed. Keypad taps and the delete button rewrite the whole field with setText, so the text
 * watcher is the single path that toggles the number bar and calls refreshData. Scrolling the
 * contact list collapses the keypad panel, and tapping the collapsed bar reopens it. initView must
 * run once the view exists, since every listener finds its views through requireView().
 */
package com.talrovo.pnas

import android.os.Bundle
import android.text.Editable
import android.text.TextWatcher
import android.view.KeyEvent
import android.view.View
import android.view.inputmethod.EditorInfo
import android.widget.EditText
import android.widget.ImageView
import android.widget.LinearLayout
import android.widget.TextView
import androidx.recyclerview.widget.GridLayoutManager
import androidx.recyclerview.widget.LinearLayoutManager
import androidx.recyclerview.widget.RecyclerView
import com.aries.library.fast.util.ToastUtil
import com.aries.ui.view.radius.RadiusLinearLayout
import com.aries.ui.view.radius.RadiusTextView
import com.chad.library.adapter.base.BaseQuickAdapter
import com.chad.library.adapter.base.viewholder.BaseViewHolder
import com.talrovo.pnas.model.DialContactEntity
import com.talrovo.pnas.model.DialEntity
import com.lxj.xpopup.util.KeyboardUtils
import com.syvivel.pnaslibraryapi.PnasContactUtil
import com.vincent.abcl.library_core.base.CoreBaseFragment

/**
 * A non-empty callNumber is put into the number field at startup, which also filters the list by
 * it.
 */
class CallDialFragment(val intentFlag: Int = 0, val callNumber: String = "", val callName: String = "") :
    CoreBaseFragment() {

    /**
     * Contact rows: each row's voice and video icons call that row's number directly, passing
     * false for voice and true for video, apart from any row click handling.
     */
    val mAdapter: BaseQuickAdapter<DialContactEntity, BaseViewHolder> by lazy {
        object : BaseQuickAdapter<DialContactEntity, BaseViewHolder>(R.layout.item_pnas_contact_call_dial) {
            override fun convert(helper: BaseViewHolder, item: DialContactEntity) {
                helper.setText(R.id.tv_name, item.name)
                helper.setText(R.id.tv_bh, item.number)
                helper.getView<ImageView>(R.id.iv_call_voice).setOnClickListener {
                    PnasManager.call(item.number, false)
                }
                helper.getView<ImageView>(R.id.iv_call_video).setOnClickListener {
                    PnasManager.call(item.number, true)
                }
            }
        }
    }

    /**
     * Keypad cells: name is the text inserted into the number, and tips is only the caption shown
     * beneath it.
     */
    val mAdapterDial: BaseQuickAdapter<DialEntity, BaseViewHolder> by lazy {
        object : BaseQuickAdapter<DialEntity, BaseViewHolder>(R.layout.item_call_dial) {
            override fun convert(helper: BaseViewHolder, item: DialEntity) {
                helper.setText(R.id.tv_name, item.name)
                helper.setText(R.id.tv_tips, item.tips)
            }
        }
    }

    override fun initContentView(savedInstanceState: Bundle?): Int {
        return R.layout.fragment_call_dial
    }

    override fun initView() {
        requireView().findViewById<EditText>(R.id.et_call_number).addTextChangedListener(object : TextWatcher {
            override fun beforeTextChanged(s: CharSequence?, start: Int, count: Int, after: Int) {
            }

            override fun onTextChanged(s: CharSequence?, start: Int, before: Int, count: Int) {
            }

            // Runs on every edit, including the setText calls from the keypad, the delete button
            // and startup, so the list always matches the field. An empty field hides the number
            // bar, and refreshData then lists everything.
            override fun afterTextChanged(s: Editable?) {
                val sequence: String = s.toString()
                if (sequence.isEmpty()) {
                    requireView().findViewById<LinearLayout>(R.id.ll_call_number).visibility = View.GONE
                }else {
                    requireView().findViewById<LinearLayout>(R.id.ll_call_number).visibility = View.VISIBLE
                }
                refreshData(s.toString())
            }

        })

        //监听当前编辑框的一个键盘按键
        requireView().findViewById<EditText>(R.id.et_call_number).setOnEditorActionListener(object : TextView.OnEditorActionListener {
            override fun onEditorAction(v: TextView?, actionId: Int, event: KeyEvent?): Boolean {
                // Only the search action is consumed; returning false for any other action leaves
                // it to default handling.
                if (actionId == EditorInfo.IME_ACTION_SEARCH) {
                    //获取当前的关键字
                    val keyword: String = v?.text.toString()
                    //隐藏键盘
                    KeyboardUtils.hideSoftInput(requireView().findViewById(R.id.et_call_number))
                    return true
                }
                return false
            }
        })

        // 监听删除号码按钮
        requireView().findViewById<ImageView>(R.id.iv_call_number_delete).setOnClickListener {
            // Deletes the character before index. The cursor position is used only when the
            // field's isSelected is true; otherwise index is the end of the text. Example: "1234"
            // gives index 4, so the result is "123" + "" = "123". With index 0 nothing is removed,
            // because the second piece is the whole text.
            val text = requireView().findViewById<EditText>(R.id.et_call_number).text.toString()
            var index: Int = requireView().findViewById<EditText>(R.id.et_call_number).selectionStart
            if (!requireView().findViewById<EditText>(R.id.et_call_number).isSelected) {
                index = text.length
            }
            requireView().findViewById<EditText>(R.id.et_call_number).setText(
                StringBuilder()
                    .append(text.substring(0, if (index > 0) index - 1 else 0))
                    .append(text.substring(index, text.length))
                    .toString()
            )
        }
        // Tapping the collapsed bar swaps it for the full keypad panel; the scroll listener and
        // the list click below swap them back.
        requireView().findViewById<RadiusLinearLayout>(R.id.rll_dial).setOnClickListener {
            requireView().findViewById<RadiusLinearLayout>(R.id.rll_dial).visibility = View.GONE
            requireView().findViewById<RadiusLinearLayout>(R.id.rll_call_dial).visibility = View.VISIBLE
        }

        // 监听回跳后台拨号页按钮
        requireView().findViewById<ImageView>(R.id.iv_call_tcbh).setOnClickListener {
            (parentFragment as PnasHomeFragment).isShowCallDial(false)
        }

        // 语音呼叫
        requireView().findViewById<ImageView>(R.id.iv_call_voice).setOnClickListener {
            // The text is read at click time. An empty field shows a toast asking for a number
            // first and makes no call.
            val num = requireView().findViewById<EditText>(R.id.et_call_number).text.toString()
            if (num.isEmpty()) {
                ToastUtil.show("请先输入号码后再呼叫")
                return@setOnClickListener
            }
            PnasManager.call(num, false)
        }

        // 视频呼叫
        requireView().findViewById<ImageView>(R.id.iv_call_video).setOnClickListener {
            // Same check as the voice button, but passes true to place a video call.
            val num = requireView().findViewById<EditText>(R.id.et_call_number).text.toString()
            if (num.isEmpty()) {
                ToastUtil.show("请先输入号码后再呼叫")
                return@setOnClickListener
            }
            PnasManager.call(num, true)
        }

        // 挂机
        requireView().findViewById<RadiusTextView>(R.id.call_hangup).setOnClickListener {
            // Sends the hangup whatever the field holds; no call state is checked here.
            PnasManager.hangup()
        }

        requireView().findViewById<RecyclerView>(R.id.rv_list).setOnScrollListener(object : RecyclerView.OnScrollListener() {
            // Any scroll state change, including the start of a drag, collapses the keypad so the
            // list gets the room.
            override fun onScrollStateChanged(recyclerView: RecyclerView, newState: Int) {
                super.onScrollStateChanged(recyclerView, newState)
                requireView().findViewById<RadiusLinearLayout>(R.id.rll_dial).visibility = View.VISIBLE
                requireView().findViewById<RadiusLinearLayout>(R.id.rll_call_dial).visibility = View.GONE
            }
        })
        requireView().findViewById<RecyclerView>(R.id.rv_list).setOnClickListener {
            requireView().findViewById<RadiusLinearLayout>(R.id.rll_dial).visibility = View.VISIBLE
            requireView().findViewById<RadiusLinearLayout>(R.id.rll_call_dial).visibility = View.GONE
        }
        requireView().findViewById<RecyclerView>(R.id.rv_list).apply {
            layoutManager = LinearLayoutManager(context)
            adapter = mAdapter
        }
        mAdapter.setOnItemClickListener { adapter, view, position ->
            // 点击条目后的操作
            mAdapter.getItem(position)?.let {
            }
        }
        // An empty callNumber lists everything through a direct refreshData(""). A non-empty one
        // goes through setText, and the text watcher then shows the number bar and filters by it.
        if (callNumber.isEmpty()) {
            refreshData("")
        }else {
            // 若传递的号码不为空，则显示到拨号盘中
            requireView().findViewById<EditText>(R.id.et_call_number).setText(callNumber)
        }



        // dial list
        requireView().findViewById<RecyclerView>(R.id.rv_dial_list).apply {
            // Twelve keys in three columns give the usual four-row phone layout.
            layoutManager = GridLayoutManager(context, 3)
            adapter = mAdapterDial
        }
        mAdapterDial.setOnItemClickListener { adapter, view, position ->
            // 点击条目后的操作
            mAdapterDial.getItem(position)?.let {
                // Inserts the key's name at index, which is the end of the text unless isSelected
                // is true. Example: "12" plus key "3" gives index 2 and "123". Key "0" inserts
                // "0"; its "+" tip is not inserted.
                val text = requireView().findViewById<EditText>(R.id.et_call_number).text.toString()
                var index: Int = requireView().findViewById<EditText>(R.id.et_call_number).selectionStart
                if (!requireView().findViewById<EditText>(R.id.et_call_number).isSelected) {
                    index = text.length
                }
                requireView().findViewById<EditText>(R.id.et_call_number).setText(
                    StringBuilder()
                        .append(text).insert(index, it.name)
                        .toString()
                )
            }
        }


        // Keys in keypad order. tips holds the letters shown under a digit and is empty for keys
        // without letters.
        val dialList: MutableList<DialEntity> = ArrayList()
        dialList.add(DialEntity("1", ""))
        dialList.add(DialEntity("2", "ABC"))
        dialList.add(DialEntity("3", "DEF"))
        dialList.add(DialEntity("4", "GHI"))
        dialList.add(DialEntity("5", "JKL"))
        dialList.add(DialEntity("6", "MNO"))
        dialList.add(DialEntity("7", "PQRS"))
        dialList.add(DialEntity("8", "TUV"))
        dialList.add(DialEntity("9", "WXYZ"))
        dialList.add(DialEntity("*", ""))
        dialList.add(DialEntity("0", "+"))
        dialList.add(DialEntity("#", ""))
        mAdapterDial.setNewData(dialList)
    }

    /**
     * Builds the list in two passes over myGroupList. The first adds groups whose groupGdn
     * contains key; the second adds members of every group, matched or not, whose udn contains
     * key. A null or empty key matches all. Entries stay unique by number and the first one wins,
     * so a member whose udn equals an added groupGdn is skipped. Example: key "20" with groups
     * "2001" and "3001", and member "2005" in "3001", gives group "2001" then contact "2005".
     */
    fun refreshData(key: String?) {
        val list: MutableList<DialContactEntity> = ArrayList<DialContactEntity>()
        PnasContactUtil.getInstance().myGroupList?.let {
            for (group in it) {
                // contains is a substring test, so "01" matches both "2001" and "0100".
                if (key.isNullOrEmpty() || group.groupGdn.contains(key)) {// 所属群组
                    // The duplicate check scans everything built so far, so two groups with the
                    // same groupGdn appear once, under the first one's name.
                    val tempList =
                        list.filter {
                            it.number == group.groupGdn
                        }
                    if (tempList.isEmpty()) {
                        list.add(
                            DialContactEntity(
                                group.groupGdn,
                                group.groupName,
                                true,
                                group
                            )
                        )
                    }
                }
            }
        }
        PnasContactUtil.getInstance().myGroupList?.let {
            for (group in it) { // 群组下用户
                // Members come without the current user; a null result skips that group.
                val contactNames = PnasContactUtil.getInstance().getGroupContactListWithoutMe(group!!.groupGdn)
                if (contactNames != null) {
                    for (contact in contactNames) {
                        if (key.isNullOrEmpty() || contact.udn.contains(key)) {
                            val tempList =
                                list.filter {
                                    it.number == contact.udn
                                }
                            // A member of several groups is added once, with the name from the
                            // first group that lists it.
                            if (tempList.isEmpty()) {
                                list.add(
                                    DialContactEntity(
                                        contact.udn,
                                        contact.name,
                                        false,
                                        contact
                                    )
                                )
                            }
                        }
                    }
                }
            }
        }

        // Replaces all adapter data on each call, so every keystroke rebuilds the whole list.
        mAdapter.setNewData(list)
    }
}
