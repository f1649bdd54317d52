/*
 * Shows a bottom popup that lists resource entries as an expandable tree. On init, the entity list
 * is turned into JSON with Gson and built into SecondNode trees by getMultData, with depth held in
 * jjType, then handed to a node adapter. Its one provider draws depth-0 nodes as category rows
 * with a child count and an expand arrow, and deeper nodes as detail rows rebuilt into ZbzyBean
 * from their stored JSON. Tapping a category row expands or collapses it and turns the arrow;
 * tapping a detail row passes the bean to callback and dismisses the popup, while its phone and
 * navigation links open the dialer or the map screen.
 */
package com.cn.talrovo.chinafree.znzh.widget

import android.annotation.SuppressLint
import android.content.Context
import android.content.Intent
import android.net.Uri
import android.text.TextUtils
import android.view.View
import android.view.animation.DecelerateInterpolator
import android.widget.ImageView
import android.widget.LinearLayout
import android.widget.TextView

import androidx.core.view.ViewCompat
import androidx.recyclerview.widget.LinearLayoutManager
import androidx.recyclerview.widget.RecyclerView

import com.amap.api.services.help.Tip
import com.chad.library.adapter.base.BaseNodeAdapter
import com.chad.library.adapter.base.entity.node.BaseNode
import com.chad.library.adapter.base.provider.BaseNodeProvider
import com.chad.library.adapter.base.viewholder.BaseViewHolder
import com.cn.talrovo.chinafree.znzh.R
import com.cn.talrovo.chinafree.znzh.ui.adapter.RootNode
import com.cn.talrovo.chinafree.znzh.ui.adapter.SecondNode
import com.cn.talrovo.chinafree.znzh.ui.adapter.ThirdNode
import com.cn.talrovo.chinafree.znzh.utils.ConvertUtils
import com.google.gson.Gson
import com.haoge.easyandroid.easy.EasyToast
import com.lxj.xpopup.XPopup
import com.lxj.xpopup.core.BottomPopupView
import com.lxj.xpopup.util.XPopupUtils
import com.vincent.abcl.library_core.entity.ZbzyBean
import com.vincent.abcl.library_core.entity.ZbzySelectEntity
import com.vincent.abcl.library_core.util.ResourceUtil
import com.vincent.abcl.library_map.ui.MapActivity
import com.vincent.abcl.library_map.utils.Converter
import com.vincent.abcl.librarybase.event.RxBus

import io.reactivex.Observable
import io.reactivex.android.schedulers.AndroidSchedulers
import io.reactivex.functions.Consumer

import java.util.concurrent.TimeUnit

import org.json.JSONArray

/**
 * 以树形结构显示资源列表
 */
@SuppressLint("ViewConstructor")
class ZbzySelectedPopupView(
    context: Context,
    private val data: MutableList<ZbzySelectEntity>
) : BottomPopupView(context) {
    /**
     * Created on first access through getMAdapter, which initPopupContent calls; the adapter is
     * inner, so its rows can reach this popup's callback and dismiss.
     */
    private val mAdapter by lazy { SelectAdapter(context) }
    /**
     * The layout must hold the tv_title and recyclerView views that initPopupContent looks up by
     * id.
     */
    override fun getImplLayoutId(): Int =
        R.layout._xpopup_zbzy_selected_center_list


    /**
     * 列表项点击的回调
     */
    var callback: ((value: ZbzyBean) -> Unit)? = null

    /**
     * XPopup calls this once the content layout is inflated; super runs first so the findViewById
     * lookups below find the popup's views.
     */
    override fun initPopupContent() {
        super.initPopupContent()

        findViewById<TextView>(R.id.tv_title).text = "资源列表"
        val recyclerView = findViewById<RecyclerView>(R.id.recyclerView)
        recyclerView.layoutManager = LinearLayoutManager(recyclerView.context)
        recyclerView.adapter = getMAdapter()
        // Turning the entities into JSON lets getMultData read fields by key name: "type" gives
        // both id and parentId, "name" the title, and each entity's "list" array its children.
        val rootNodes = JSONArray(Gson().toJson(data))
        // Tree mode from depth 0: each top-level entity becomes a category row, and the items in
        // its "list" become depth-1 detail rows.
        val multData =
            getMultData(rootNodes, 0, "", "type", "name", "type", "list", true)
        // setList replaces any rows the adapter held before.
        getMAdapter().setList(multData)

    }

    /**
     * Builds one SecondNode per matched JSON object and stores the object itself as the node's
     * extra data, so a detail row can later rebuild a ZbzyBean from it. jjType is the depth and
     * grows by one on each recursive call; nodes come back in input order.
     */
    private fun getMultData(
        rootNodes: JSONArray,
        jjType: Int,
        parentId: String,
        idKeyName: String,
        nameKeyName: String,
        parentIdKeyName: String,
        childrenKeyName: String,
        isTree: Boolean
    ): MutableList<RootNode> {
        val listSubItem: MutableList<RootNode> = mutableListOf()
        // Flat mode scans the whole array for an object whose id equals parentId, then recurses
        // with that id to find the next level.
        if (!isTree) {
            for (i in 0 until rootNodes.length()) {
                val nodeJson =
                    rootNodes.optJSONObject(i)
                if (parentId == nodeJson.optString(idKeyName)) {
                    val titleEntity = SecondNode(
                        nodeJson.optString(idKeyName),
                        nodeJson.optString(nameKeyName),
                        jjType,
                        nodeJson.optString(parentIdKeyName),
                        nodeJson
                    )
                    titleEntity.setChildNode(
                        getMultData(
                            rootNodes,
                            jjType + 1,
                            nodeJson.optString(idKeyName),
                            idKeyName,
                            nameKeyName,
                            parentIdKeyName,
                            childrenKeyName,
                            isTree
                        ).toList()
                    )

                    listSubItem.add(titleEntity)
                    // The break stops the scan at the first match, so each call in flat mode
                    // returns at most one node.
                    break
                }
            }

        } else {
            // Tree mode turns every object into a node; the nesting comes from the array under
            // childrenKeyName inside each object.
            for (i in 0 until rootNodes.length()) {
                val nodeJson =
                    rootNodes.optJSONObject(i)
                val titleEntity = SecondNode(
                    nodeJson.optString(idKeyName),
                    nodeJson.optString(nameKeyName),
                    jjType,
                    nodeJson.optString(parentIdKeyName),
                    nodeJson
                )
                // optJSONArray gives null when the key is missing or is not an array; such a node
                // gets no children, and its category row shows a count of 0.
                val childrenNodes = nodeJson.optJSONArray(childrenKeyName)
                if (childrenNodes != null) {
                    titleEntity.setChildNode(
                        getMultData(
                            childrenNodes,
                            jjType + 1,
                            nodeJson.optString(idKeyName),
                            idKeyName,
                            nameKeyName,
                            parentIdKeyName,
                            childrenKeyName,
                            isTree
                        ).toList()
                    )
                }
                listSubItem.add(titleEntity)
            }
        }

        return listSubItem
    }

    private inner class SelectAdapter(private val popupContext: Context) :
        BaseNodeAdapter() {
        // 标识是否可以选中第一层
        val canSelectFirst = true
        /**
         * Only SecondNode maps to type 1, the one type with a registered provider; ThirdNode gives
         * 2 and any other node -1, and neither has a provider here.
         */
        override fun getItemType(data: List<BaseNode>, position: Int): Int {
            val node = data[position]
            if (node is SecondNode) {
                return 1
            } else if (node is ThirdNode) {
                return 2
            }
            return -1
        }

        init {
            // Registers the provider whose itemViewType of 1 matches what getItemType returns for
            // SecondNode.
            addNodeProvider(SelectProvider())
        }

        private inner class SelectProvider : BaseNodeProvider() {
            override val itemViewType: Int = 1
            override val layoutId: Int = R.layout.item_zbzy_selected

            /**
             * Depth decides the row form: depth 0 shows the category part, and any deeper node
             * hides it and fills the content part from its stored JSON.
             */
            override fun convert(helper: BaseViewHolder, item: BaseNode) {
                val entity = item as SecondNode
                if (entity.jjtype == 0) {
                    setTreeCategory(helper, entity)
                } else {
                    // 显示资源详情
                    helper.setGone(R.id.tree_category, true)
                    helper.setGone(R.id.tree_content, false)
                    // The extra data is the JSONObject that getMultData stored; its toString gives
                    // JSON text that Gson maps back onto ZbzyBean.
                    val fromJson = Gson().fromJson(
                        entity.extraParam.toString(),
                        ZbzyBean::class.java
                    )
                    setTreeContent(helper, fromJson)
                }

            }

            /**
             * Partial rebind for payload updates; a node with no children returns early, since its
             * arrow is hidden and there is nothing to turn.
             */
            override fun convert(helper: BaseViewHolder, item: BaseNode, payloads: List<Any>) {
                super.convert(helper, item, payloads)
                val bean: SecondNode = item as SecondNode
                if (bean.childNode == null || bean.childNode!!.isEmpty()) {
                    return
                }
                for (payload in payloads) {
                    // 110 表示带动画展开/收起
                    if (payload is Int && payload == 110) {
                        // Payload 110 is the one onClick passes to expandOrCollapse; it makes the
                        // arrow animate toward the state given by isExpanded.
                        setArrowSpin(helper, item, true)
                    }
                }

            }

            /**
             * A tap on a row toggles its expansion with animation and notification, and payload
             * 110 sends the update through the partial convert above.
             */
            override fun onClick(
                helper: BaseViewHolder,
                view: View,
                data: BaseNode,
                position: Int
            ) {
                super.onClick(helper, view, data, position)
                // getAdapter returns the adapter this provider was added to; the !! throws if the
                // provider is not attached.
                val adapter = getAdapter()!!
                adapter.expandOrCollapse(
                    position,
                    true,
                    true,
                    110
                )
            }

            /**
             * Expanded nodes show the arrow at 0 degrees and collapsed nodes at -90; the animated
             * path turns it over 200 ms with deceleration, and the other path sets the angle at
             * once.
             */
            private fun setArrowSpin(helper: BaseViewHolder, data: BaseNode, isAnimate: Boolean) {
                val entity = data as RootNode
                val imageView = helper.getView<ImageView>(R.id.iv_arrow)
                if (entity.isExpanded) {
                    if (isAnimate) {
                        ViewCompat.animate(imageView)
                            .setDuration(200)
                            .setInterpolator(DecelerateInterpolator())
                            .rotation(0f)
                            .start()
                    } else {
                        imageView.setRotation(0f)
                    }
                } else {
                    if (isAnimate) {
                        ViewCompat.animate(imageView)
                            .setDuration(200)
                            .setInterpolator(DecelerateInterpolator())
                            .rotation(-90f)
                            .start()
                    } else {
                        imageView.setRotation(-90f)
                    }
                }
            }

            /**
             * Category row title is dept_name followed by the number of direct children in
             * brackets, so a node X with 3 children shows "X(3)", and one with none shows "X(0)".
             */
            private fun setTreeCategory(helper: BaseViewHolder, entity: SecondNode) {
                helper.setGone(R.id.tree_category, false)
                helper.setGone(R.id.tree_content, true)
                helper.setText(
                    R.id.stv_equipment_item,
                    entity.dept_name + '(' + (if (entity.childNode == null || entity.childNode!!.isEmpty()) {
                        "0"
                    } else {
                        entity.childNode!!.size.toString() + ""
                    }) + ')'
                )
                val equipment_category = helper.getView<LinearLayout>(R.id.tree_category)
                val lp1 = LinearLayout.LayoutParams(
                    LinearLayout.LayoutParams.MATCH_PARENT,
                    LinearLayout.LayoutParams.WRAP_CONTENT
                )
                // 按层级缩进
                val titleWidth =
                    ResourceUtil.getDimension(helper.getView<View>(R.id.stv_equipment_item).context, R.dimen.jigou_jj_a)
                        .toInt()
                // Indent is the jigou_jj_a dimension times depth, so depth 0 has no margin; with a
                // 16 px dimension, depth 2 gets 32 px.
                lp1.setMarginStart(titleWidth * entity.jjtype)
                equipment_category.setLayoutParams(lp1)
                helper.setVisible(R.id.iv_arrow, true)
                // The arrow is shown only for nodes with children, so leaf rows carry none.
                if (entity.childNode != null && !entity.childNode!!.isEmpty()) {
                    helper.setImageResource(R.id.iv_arrow, R.mipmap.dropdown)
                } else {
                    helper.setVisible(R.id.iv_arrow, false)
                }
                // Set without animation so that a recycled view at once shows this node's expanded
                // or collapsed state.
                setArrowSpin(helper, entity, false)
                if (entity.jjtype == 0 && !canSelectFirst) {
                    helper.setGone(R.id.cb_equipment, true)
                } else {
                    helper.setGone(R.id.cb_equipment, true)
                }
                val cb: ImageView = helper.getView(R.id.cb_equipment)
                // The mark's selected state follows the node's isSelect flag.
                cb.setSelected(entity.isSelect)

                cb.setOnClickListener(object : View.OnClickListener {
                    override fun onClick(view: View) {
                        // Flips this node, then walks the adapter's data list and clears isSelect
                        // on other selected nodes and on the selected children of nodes kept in
                        // the walk; nothing deeper than one child level is visited.
                        entity.isSelect = !entity.isSelect
                        val mAdapter = getAdapter()!!
                        var notifyPosition = -1
                        val data = mAdapter.data
                        for (i in data.indices) {
                            val node = data[i] as SecondNode
                            // TextUtils.equals compares ids by content and accepts null on either
                            // side.
                            if (node.isSelect && !TextUtils.equals(node.id, entity.id)) {
                                node.isSelect = false
                                notifyPosition = mAdapter.getItemPosition(data[i])
                            } else {
                                if (node.childNode == null || node.childNode!!.size == 0) {
                                    continue
                                }
                                for (j in node.childNode!!.indices) {
                                    val subNode = node.childNode!![j] as SecondNode
                                    if (subNode.isSelect && !TextUtils.equals(
                                            subNode.id,
                                            entity.id
                                        )
                                    ) {
                                        subNode.isSelect = false
                                        notifyPosition = mAdapter.getItemPosition(data[i])
                                    }
                                }
                            }
                        }
                        // notifyPosition only records that some other node was cleared; any
                        // clearing triggers a full refresh, and this row is always refreshed
                        // afterward.
                        if (notifyPosition != -1) {
                            mAdapter.notifyDataSetChanged()
                        }
                        mAdapter.notifyItemChanged(helper.adapterPosition)
                        // The selection is written to SelectJigouPopupView's static fields.
                        // Deselecting clears them.
                        if (entity.isSelect) {
                            SelectJigouPopupView.currentDwStr = entity.dept_name
                            SelectJigouPopupView.currentDwId = entity.id
                        } else {
                            SelectJigouPopupView.currentDwStr = ""
                            SelectJigouPopupView.currentDwId = ""
                        }
                    }
                })

            }

            /**
             * Detail row: type "11" uses the water-source fields, and other types take the first
             * non-null of name, dwmc, symc for the title and addr, dwdz, sydz for the address. The
             * address line starts with the distance formatted with 0 decimals and "m|".
             */
            private fun setTreeContent(helper: BaseViewHolder, item: ZbzyBean) {
                // 设置值
                if (item.type == "11") {
                    // 水源地
                    helper.setText(R.id.tv_name, item.symc ?: "无数据").setText(
                        R.id.tv_address, "${
                            ConvertUtils
                                .saveDecimals(
                                    0,
                                    item.line_distance.toString()
                                )
                        }m|${
                            item.sydz.let { it ?: "地址无" }
                        }" + "\n取水类型：${
                            item.qsxs.let { it ?: "未知" }
                        }"
                    )
                } else {
                    // 单位
                    helper.setText(
                        R.id.tv_name, item.name ?: item.dwmc ?: item.symc ?: "无数据"
                    ).setText(
                        R.id.tv_address, "${
                            ConvertUtils
                                .saveDecimals(
                                    0,
                                    item.line_distance.toString()
                                )
                        }m|${
                            item.addr ?: item.dwdz ?: item.sydz ?: "地址无"
                        }"
                    )
                }
                // The phone line shows only for a non-empty lxdh; a tap asks for confirmation and
                // then opens the dialer with a tel: URI. ACTION_DIAL only fills the number in, and
                // the user still places the call.
                if (item.lxdh != null && item.lxdh!!.isNotEmpty()) {
                    helper.setVisible(R.id.tv_phone, true).setText(R.id.tv_phone, item.lxdh ?: "")
                    helper.itemView.findViewById<TextView>(R.id.tv_phone).setOnClickListener {
                        XPopup.Builder(popupContext).asConfirm(
                            "温馨提示",
                            "确认是否拨打联系电话？"
                        ) {
                            val intent = Intent(Intent.ACTION_DIAL)
                            val data = Uri.parse("tel:" + item.lxdh)
                            intent.data = data
                            // If no app can handle the intent, startActivity throws, and a toast
                            // is shown in its place.
                            try {
                                popupContext.startActivity(intent)
                            } catch (e: Exception) {
                                e.printStackTrace()
                                EasyToast.DEFAULT.show("设备不支持拨打电话，请检查拨号功能是否正常")
                            }
                        }.show()
                    }
                } else {
                    // Hidden when there is no number, which also hides a number left on a recycled
                    // view.
                    helper.setGone(R.id.tv_phone, true)
                }
                // 经纬度
                helper.setText(R.id.tv_latlon, "经纬度：" + item.gis_x + " , " + item.gis_y)
                // 分类
                helper.setText(
                    R.id.tv_type,
                    ((item.sourceData as Map<*, *>)["title"]).toString()
                )
                //跳转到导航页(高德)
                helper.itemView.findViewById<TextView>(R.id.tv_nav).setOnClickListener {
                    // Starts the map screen first, then after a 300 ms timer on the main thread
                    // builds a Tip and posts it on RxBus. The tip is named from sydz for type "11"
                    // and from addr otherwise.
                    val intent = Intent(popupContext, MapActivity::class.java)
                    popupContext.startActivity(intent)
                    Observable.timer(300, TimeUnit.MILLISECONDS)
                        .observeOn(AndroidSchedulers.mainThread())
                        .subscribe(object : Consumer<Long> {
                            override fun accept(entity: Long) {
                                val tip = Tip();
                                tip.setName(
                                    if (item.type == "11") {
                                        item.sydz
                                    } else {
                                        item.addr
                                    }
                                )
                                // gis_y is the latitude and gis_x the longitude (WGS-84, posted as
                                // GCJ-02 as the map draws it). If either is missing or not
                                // numeric, a toast is shown and no tip is posted.
                                val lat = item.gis_y?.toDoubleOrNull()
                                val lon = item.gis_x?.toDoubleOrNull()
                                if (lat == null || lon == null) {
                                    EasyToast.DEFAULT.show("经纬度无效，无法导航")
                                    return
                                }
                                val latlon = Converter.toGCJ02Point(
                                    lat,
                                    lon
                                )
                                tip.setPostion(latlon)
                                // The popup closes before the tip is posted.
                                dismiss()
                                RxBus.post(tip)
                            }
                        })
                }
                // Tapping the body of a detail row stores its adapter position on the bean, passes
                // the bean to callback when one is set, and closes the popup.
                helper.itemView.setOnClickListener(object : View.OnClickListener {
                    override fun onClick(view: View) {
                        item.setPosition(helper.adapterPosition)
                        callback?.invoke(item)
                        dismiss()
                    }
                })
            }
        }
    }

    /**
     * Caps the popup at 80% of the screen height, so a 2000 px screen gives at most 1600 px.
     */
    override fun getMaxHeight(): Int {
        return (XPopupUtils.getScreenHeight(context) * .8f).toInt()
    }


    /**
     * 获取绑定的详情项的Adapter
     */
    @JvmName("getSelectAdapter")
    private fun getMAdapter() = mAdapter
}
