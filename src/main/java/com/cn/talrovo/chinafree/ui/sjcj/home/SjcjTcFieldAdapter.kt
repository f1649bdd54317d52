/*
 * Binds a list of data-collection form fields to rows, choosing the layout and behaviour from each
 * field's itemType (1 text input, 101 four-direction input, 2/3/4 choice or date rows, 5 image
 * grid). When the outer fragment's intentFlag is 2, rows show values as read-only text; otherwise
 * they bind editors whose TextWatchers write back into the bean. Each EditText keeps its current
 * watcher in a view tag, so a recycled row drops the previous item's watcher before it is rebound.
 * Row taps go to listener classes built with this adapter, the item and usually the holder, and
 * detailItemClick handles taps in read-only mode.
 */
package com.cn.talrovo.chinafree.ui.sjcj.home

import android.text.TextWatcher
import android.view.View
import android.widget.EditText
import android.widget.TextView
import androidx.recyclerview.widget.GridLayoutManager
import androidx.recyclerview.widget.RecyclerView
import com.chad.library.adapter.base.BaseMultiItemQuickAdapter
import com.chad.library.adapter.base.viewholder.BaseViewHolder
import com.cn.talrovo.chinafree.R
import com.cn.talrovo.chinafree.event.SjcjAddDataChangeEvent
import com.cn.talrovo.chinafree.ui.yyjc.bean.SjcjTcFieldBean
import com.cn.talrovo.chinafree.utils.AlertDialogUtil
import com.cn.talrovo.chinafree.utils.CommonUtils
import com.cn.talrovo.chinafree.utils.DateUtils
import com.cn.talrovo.chinafree.utils.MediaUtils
import com.cn.talrovo.chinafree.utils.PhoneUtils
import com.cn.talrovo.chinafree.utils.StringUtils
import com.galsafen.im_middleware.conn.IMSConfig
import com.vincent.abcl.librarybase.event.RxBus
import org.json.JSONObject

/**
 * Multi-type adapter whose rows are SjcjTcFieldBean items; addSjcjAdapterOwner.owner.owner
 * supplies the Context and the intentFlag that every bind reads.
 */
class SjcjTcFieldAdapter(
    recyclerView: RecyclerView,
    data: MutableList<SjcjTcFieldBean>,
    private val addSjcjAdapterOwner: AddSjcjAdapterOwner,
    private val oldList: List<SjcjTcFieldBean>
) :
    BaseMultiItemQuickAdapter<SjcjTcFieldBean, BaseViewHolder>(data) {

    // The factory of the outer adapter; owner.owner is the fragment.
    val owner get() = addSjcjAdapterOwner.owner

    /**
     * Removes the watcher stored in the tag keyed by R.id.et_content_input and clears the tag, so
     * text set during a rebind cannot reach a bean from an earlier bind of this recycled view.
     */
    private fun clearWatcher(editText: EditText) {
        (editText.getTag(R.id.et_content_input) as? TextWatcher)?.let { editText.removeTextChangedListener(it) }
        editText.setTag(R.id.et_content_input, null)
    }

    /**
     * Attaches the watcher and stores it in the same tag slot that clearWatcher reads; the two
     * must be used as a pair for removal to find it.
     */
    private fun keepWatcher(editText: EditText, watcher: TextWatcher) {
        editText.addTextChangedListener(watcher)
        editText.setTag(R.id.et_content_input, watcher)
    }

    /**
     * Types 2, 3 and 4 share one layout, and convert tells them apart; any itemType not registered
     * here has no layout.
     */
    init {
        addItemType(1, R.layout.item_sjcj_sjtc_sx_sr)
        addItemType(101, R.layout.item_sjcj_sjtc_sx_sr_dlwz)
        addItemType(2, R.layout.item_sjcj_sjtc_sx_xz)
        addItemType(3, R.layout.item_sjcj_sjtc_sx_xz)
        addItemType(4, R.layout.item_sjcj_sjtc_sx_xz)
        addItemType(5, R.layout.item_sjcj_sjtc_sx_tp)
    }

    /**
     * Preview-mode tap handler: prefers showValue over inputValue, and does nothing when both are
     * empty.
     */
    fun detailItemClick(item: SjcjTcFieldBean) {
        val title: String = StringUtils.getNoNullString(item.itemName, StringUtils.getNoNullString(item.about))
        val content: String = StringUtils.getNoNullString(item.showValue,
            StringUtils.getNoNullString(item.inputValue))
        if (content.isEmpty()) {
            return
        }
        // detailClickType picks the action: 1 dials after a confirmation dialog, 2 opens one
        // image, 3 opens a browser; any other value does nothing.
        when (item.detailClickType) {
            1 -> {
                //拨打电话
                AlertDialogUtil.alertTips(addSjcjAdapterOwner.owner.owner.requireContext(),
                    "温馨提示",
                    "确定要拨打电话$content？",
                    {},
                    { PhoneUtils.callPhone(addSjcjAdapterOwner.owner.owner.requireContext(), content) })
            }
            // The stored value is turned into a URL by IMSConfig.getZdUploadFormatUrl and shown as
            // a one-image list.
            2 -> { //图片详情
                val tempList: MutableList<String> = ArrayList()
                val uploadFormatUrl: String = IMSConfig.getZdUploadFormatUrl(content)
                tempList.add(uploadFormatUrl)
                MediaUtils.showMultiImage(context, tempList, null, { _, _ -> })
            }
            3 -> {
                // For the "gdxx" field, the browser helper gets the raw inputValue and the time of
                // the date from getAddDayDate(7), not the display text.
                if (item.name == "gdxx") {
                    CommonUtils.openBrowserForZddwxq(
                        addSjcjAdapterOwner.owner.owner.requireContext(),
                        StringUtils.getNoNullString(item.inputValue),
                        DateUtils.getAddDayDate(7).time
                    )
                } else {
                    CommonUtils.openBrowser(addSjcjAdapterOwner.owner.owner.requireContext(), content)
                }
            }
            else -> {
            }
        }
    }

    /**
     * Called after a choice changes: when the "xz" field changes, every "xzgsnr" row in data is
     * hidden and cleared if the value is "01", and shown otherwise.
     */
    fun itemChooseOption(item: SjcjTcFieldBean) {
        if (item.name == "xz") {
            //同步是否限载  和  限载内容 多选框显示状态

            data.forEach {
                if (it.name == "xzgsnr") {
                    if (item.inputValue == "01") {
                        it.isShowItem = false
                        it.inputValue = ""
                        it.showValue = ""
                    } else {
                        it.isShowItem = true
                    }
                    it.isShowItem = item.inputValue != "01"
                    // An event is posted once for each matching "xzgsnr" row so that listeners can
                    // react to the change in visibility and value.
                    RxBus.post(SjcjAddDataChangeEvent("xzgsnr"))
                }
            }
        }
    }

    /**
     * Resets every view each time it binds, because holders are recycled between rows of different
     * items.
     */
    override fun convert(holder: BaseViewHolder, item: SjcjTcFieldBean) {
        // The required marker is shown only when must equals 1, and the divider is hidden on the
        // first row.
        holder.setGone(R.id.tv_required,item.must != 1)
        holder.setGone(R.id.v_divider,holder.adapterPosition == 0)
        val title: String = StringUtils.getNoNullString(item.itemName, StringUtils.getNoNullString(item.about))
        holder.setText(R.id.tv_name, title)
        // Only an explicit false hides the row; true or null leaves it visible.
        if (item.isShowItem == false) {
            holder.setGone(R.id.item_layout, true)
        } else {
            holder.setGone(R.id.item_layout, false)
        }
        when (item.itemType) {
            1 -> {             //输入
                // intentFlag 2 is read-only preview: the value goes into tv_content and the
                // EditText is hidden.
                if (addSjcjAdapterOwner.owner.owner.intentFlag == 2) { //预览 输入 文本
                    val intputTv = holder.getView<TextView>(R.id.tv_content)

                    var contentTv: String = StringUtils.getNoNullString(item.showValue,
                        StringUtils.getNoNullString(item.inputValue))

                    //数字类型
                    if (item.type == 0) {
                        try {
                            // Numeric fields drop the fraction: "12.7" becomes 12.7, then 12, then
                            // "12". Text that does not parse, including "", throws and is shown
                            // unchanged.
                            contentTv = contentTv.toDouble().toInt().toString()
                        } catch (e: Exception) {
                        }
                    }

                    intputTv.text = contentTv

                    // Phone fields (detailClickType 1) use the main colour so the tappable number
                    // stands out.
                    intputTv.setTextColor(
                        recyclerView.resources.getColor(
                            if (item.detailClickType == 1) {
                                R.color.main_color
                            } else {
                                R.color.text_333
                            }
                        )
                    )
                    holder.setGone(R.id.tv_content, false)
                    holder.setGone(R.id.et_content_input,true)

                    // The flag is checked again when the tap happens, not only when the row binds.
                    intputTv.setOnClickListener {
                        if (addSjcjAdapterOwner.owner.owner.intentFlag == 2) {
                            detailItemClick(item)
                        }
                    }

                } else {
                    //输入
                    val editText = holder.getView<EditText>(R.id.et_content_input)

                    // The old watcher is removed and a new one for this item is attached before
                    // setText, so the new watcher sees the text written during the bind.
                    clearWatcher(editText)
                    keepWatcher(editText, ItemValueWatcher(item))

                    // Edit mode shows only showValue and does not fall back to inputValue as
                    // preview mode does.
                    var showValue: String = StringUtils.getNoNullString(item.showValue, "")


                    //数字类型
                    if (item.type == 0) {
                        try {
                            showValue = showValue.toDouble().toInt().toString()
                        } catch (e: Exception) {
                        }
                    }

                    editText.setText(showValue)
                    editText.inputType = item.inputType_2
                    // The arrow and the row tap expose a chooser for fields that allow both typing
                    // and choosing.
                    holder.setGone(R.id.iv_arrow,!item.isInputAndChoose)
                    holder.getView<View>(R.id.item_layout).setOnClickListener(ChooseOnClickListener(item))
                }
            }
            // The value is a JSON object with keys east, south, west and north. Each key fills one
            // of the four EditTexts; optString gives "" for a missing key.
            101 -> {   //四个输入框 东西南北
                if (addSjcjAdapterOwner.owner.owner.intentFlag == 2) {
                    val contentTxt: String = StringUtils.getNoNullString(item.showValue,
                        StringUtils.getNoNullString(item.inputValue))


                    // Text that is not valid JSON, such as an empty string, gives null, so all
                    // four boxes show "".
                    val jsonObject = try {
                        JSONObject(contentTxt)
                    } catch (e: java.lang.Exception) {
                        null
                    }

                    val contentInputEast = holder.getView<EditText>(R.id.et_content_input_east)
                    contentInputEast.isEnabled = false
                    contentInputEast.setText(jsonObject?.optString("east") ?: "")

                    val contentInputSouth = holder.getView<EditText>(R.id.et_content_input_south)
                    contentInputSouth.isEnabled = false
                    contentInputSouth.setText(jsonObject?.optString("south") ?: "")

                    val contentInputWest = holder.getView<EditText>(R.id.et_content_input_west)
                    contentInputWest.isEnabled = false
                    contentInputWest.setText(jsonObject?.optString("west") ?: "")

                    val contentInputNorth = holder.getView<EditText>(R.id.et_content_input_north)
                    contentInputNorth.isEnabled = false
                    contentInputNorth.setText(jsonObject?.optString("north") ?: "")

                } else {
                    val contentTxt: String = StringUtils.getNoNullString(item.showValue,
                        StringUtils.getNoNullString(item.inputValue))


                    val jsonObject = try {
                        JSONObject(contentTxt)
                    } catch (e: java.lang.Exception) {
                        null
                    }


                    val contentInputEast = holder.getView<EditText>(R.id.et_content_input_east)
                    contentInputEast.isEnabled = true
                    // Each box's old watcher is removed before setText, so filling the box during
                    // the bind does not call a watcher from an earlier bind.
                    clearWatcher(contentInputEast)
                    contentInputEast.setText(jsonObject?.optString("east") ?: "")

                    val contentInputSouth = holder.getView<EditText>(R.id.et_content_input_south)
                    contentInputSouth.isEnabled = true
                    clearWatcher(contentInputSouth)
                    contentInputSouth.setText(jsonObject?.optString("south") ?: "")

                    val contentInputWest = holder.getView<EditText>(R.id.et_content_input_west)
                    contentInputWest.isEnabled = true
                    clearWatcher(contentInputWest)
                    contentInputWest.setText(jsonObject?.optString("west") ?: "")

                    val contentInputNorth = holder.getView<EditText>(R.id.et_content_input_north)
                    contentInputNorth.isEnabled = true
                    clearWatcher(contentInputNorth)
                    contentInputNorth.setText(jsonObject?.optString("north") ?: "")


                    // One map, seeded from the parsed JSON, is handed to all four direction
                    // watchers along with the item.
                    val dddd = hashMapOf(
                        Pair("east", jsonObject?.optString("east") ?: ""),
                        Pair("south", jsonObject?.optString("south") ?: ""),
                        Pair("west", jsonObject?.optString("west") ?: ""),
                        Pair("north", jsonObject?.optString("north") ?: "")
                    )

                    // The watchers are attached only after all four setText calls, so the
                    // bind-time text does not reach them.
                    keepWatcher(contentInputEast,
                        DlwzEastWatcher(
                            dddd,
                            item
                        )
                    )
                    keepWatcher(contentInputSouth,
                        DlwzSouthWatcher(
                            dddd,
                            item
                        )
                    )
                    keepWatcher(contentInputWest,
                        DlwzWestWatcher(
                            dddd,
                            item
                        )
                    )
                    keepWatcher(contentInputNorth,
                        DlwzNorthWatcher(
                            dddd,
                            item
                        )
                    )
                }
            }
            2, 3, 4 -> {       // 单选/多选/日期
                 // Single choice, multi choice and date all show showValue in tv_content, and hide
                 // the arrow in preview mode. Each gets its own click listener built with this
                 // adapter and the item.
                 if (item.itemType == 2) {  //单选
                    holder.setText(
                        R.id.tv_content,
                        StringUtils.getNoNullString(
                            item.showValue,
                            StringUtils.getNoNullString(item.showValue)
                        )
                    )
                    holder.setGone(R.id.iv_arrow,addSjcjAdapterOwner.owner.owner.intentFlag == 2)
                    holder.getView<View>(R.id.item_layout)
                        .setOnClickListener(
                            DictClickListener(
                                this,
                                item,
                                holder,
                                title
                            )
                        )
                } else if (item.itemType == 3) {    //多选
                    holder.setText(
                        R.id.tv_content,
                        StringUtils.getNoNullString(
                            item.showValue,
                            StringUtils.getNoNullString(item.showValue)
                        )
                    )
                    holder.setGone(R.id.iv_arrow,addSjcjAdapterOwner.owner.owner.intentFlag == 2)
                    holder.getView<View>(R.id.item_layout)
                        .setOnClickListener(
                            ChoiceClickListener(
                                this,
                                item,
                                title,
                                holder
                            )
                        )
                } else {
                    // Date values are passed through DateUtils.getGTM2BJFormat before they are
                    // displayed.
                    holder.setText(
                        R.id.tv_content,
                        DateUtils.getGTM2BJFormat(
                            StringUtils.getNoNullString(
                                item.showValue,
                                StringUtils.getNoNullString(item.showValue)
                            )
                        )
                    )
                    holder.setGone(R.id.iv_arrow,addSjcjAdapterOwner.owner.owner.intentFlag == 2)
                    holder.getView<View>(R.id.item_layout)
                        .setOnClickListener(
                            DateClickListener(
                                this,
                                holder,
                                item
                            )
                        )
                }
            }
            // The name row is hidden when the title is empty; the child beans fill a four-column
            // grid.
            5 -> {
                //图片 选择
                holder.setGone(R.id.ll_name, title.isEmpty())

                // When children is null or empty, a fresh empty list is used instead.
                val tempList = if (item.children.isNullOrEmpty().not()) {
                    item.children
                } else {
                    mutableListOf()
                }

                val rvTp = holder.getView<RecyclerView>(R.id.rv_tp)
                rvTp.layoutManager = GridLayoutManager(rvTp.context, 4)

                // A new child adapter is created on every bind. It gets the list and a separate
                // mutable copy made by toMutableList, plus a click listener that also holds this
                // adapter and the child adapter.
                val tpAdapter = ChildFieldAdapter(this, tempList ?: listOf<SjcjTcFieldBean>(), R.layout.item_sjcj_sjtc_sx_tp_child,tempList?.toMutableList())
                rvTp.adapter = tpAdapter
                tpAdapter.setOnItemClickListener(ChildItemClickListener(this,tpAdapter,rvTp.context))
            }
            else -> {}
        }
    }
}
