/*
 * Shows a paged list of DisasterSituationInfo records for the police id passed in the fragment
 * arguments, fetched through AdditionalViewModel. initData creates the view model and wires its
 * observers, and initView attaches the adapter, load-more and item clicks. The adapter's load-more
 * listener and onRefreshData both rely on viewModel, which is only assigned in initData. The field
 * page is shared between the list observer, which sets it from each response, and load-more, which
 * asks for page + 1. szlxList is filled by another observer and is read by the adapter when it
 * binds each row.
 */
package com.cn.talrovo.chinafree.ui.warn.additional.fragment

import android.content.Intent
import android.graphics.Color
import android.os.Bundle
import android.view.View
import android.widget.ImageView
import android.widget.LinearLayout
import androidx.lifecycle.Observer
import androidx.lifecycle.ViewModelProvider
import androidx.recyclerview.widget.GridLayoutManager
import androidx.recyclerview.widget.LinearLayoutManager
import androidx.recyclerview.widget.RecyclerView
import androidx.swiperefreshlayout.widget.SwipeRefreshLayout
import com.chad.library.adapter.base.BaseQuickAdapter
import com.chad.library.adapter.base.module.LoadMoreModule
import com.chad.library.adapter.base.viewholder.BaseViewHolder
import com.cn.talrovo.chinafree.R
import com.cn.talrovo.chinafree.adapter.FileShowAdapter
import com.cn.talrovo.chinafree.ui.warn.additional.AddDisasterSituationActivity
import com.cn.talrovo.chinafree.ui.warn.additional.AdditionalViewModel
import com.cn.talrovo.chinafree.utils.ConvertUtils
import com.cn.talrovo.chinafree.utils.DateUtils
import com.cn.talrovo.chinafree.utils.FileUtils
import com.cn.talrovo.chinafree.utils.StringUtils
import com.cn.talrovo.chinafree.widget.EmptyView
import com.google.gson.Gson
import com.haoge.easyandroid.easy.EasyToast
import com.galsafen.im_middleware.conn.IMSConfig
import com.vincent.abcl.library_core.base.CoreBaseFragment
import com.vincent.abcl.library_core.entity.DictEntity
import com.vincent.abcl.library_core.entity.DisasterSituationInfo
import com.vincent.abcl.library_core.entity.FileBean
import com.vincent.abcl.library_core.entity.SxhNr
import fm.jiecao.jcvideoplayer_lib.JCVideoPlayerStandard
import io.reactivex.Observable
import io.reactivex.functions.Consumer
import java.util.concurrent.TimeUnit
import org.json.JSONObject

class DisasterSituationFragment : CoreBaseFragment() {

    /**
     * Assigned in initData. The load-more lambda in initView reads it only when it runs, so it
     * must be assigned before the first load-more.
     */
    lateinit var viewModel: AdditionalViewModel
    /**
     * Set in onCreate from the "PoliceId" argument. It becomes an empty string when there are no
     * arguments or no such key.
     */
    private lateinit var policeId: String
    private var cjId: String? = null

    /**
     * Holds the page number reported by the last response. It is not the number of the last
     * request sent.
     */
    private var page = 1

    /**
     * Replaced as a whole by the mSzlx observer. Rows that are already bound are not redrawn by
     * this assignment, so they keep whatever lookup result they had when bound.
     */
    var szlxList:List<DictEntity> = mutableListOf()

    /**
     * Created lazily on first access in initView. Mixing in LoadMoreModule is what makes
     * loadMoreModule available to initView and to the observers.
     */
    private val mAdapter by lazy {
        object : BaseQuickAdapter<DisasterSituationInfo, BaseViewHolder>(R.layout.item_disaster_situation_layout), LoadMoreModule {
            override fun convert(helper: BaseViewHolder, item: DisasterSituationInfo) {
                helper.setText(R.id.tv_title, item.mc)
                helper.setText(R.id.tv_distance, item.jl?.let {
                    val sb = StringBuilder()

                    // For example, jl 1500 is over 1000, so 1.5 goes to saveDecimals with 1 and
                    // gets "千米". jl 1000 is not over 1000, so it is rounded up and shown as
                    // "1000米".
                    val distance = if ((it) > 1000) {
                        ConvertUtils.saveDecimals(1, it.toDouble() / 1000).toString() + "千米"
                    } else {
                        Math.ceil(it.toDouble()).toInt().toString() + "米"
                    }
                    sb.append(distance)
                    // The suffix is added only when sfjlzj is exactly true. Null and false both
                    // add nothing.
                    sb.append(if (item.sfjlzj == true)"(最近)" else ""    )
                    sb.toString()
                } ?: "无效经纬度")
                val sb = StringBuilder()
                // Codes not listed here map to an empty string, and addStringNotNull then drops
                // the whole labelled line.
                addStringNotNull(sb, "救援状态：", when (item.jyzt) {
                    "0" -> "未开始"
                    "1" -> "已完成"
                    "2" -> "进行中"
                    else -> ""
                })
                addStringNotNull(sb, "受灾等级：", when (item.szdj) {
                    "01" -> "一般"
                    "02" -> "较严重"
                    "03" -> "严重"
                    "04" -> "非常严重"
                    else -> ""
                })
                addStringNotNull(sb, "概况描述：", item.gkms)
                // Scans every entry in szlxList without stopping, so the last entry whose dict_key
                // matches wins. No match, or an empty list, gives "", and the line is skipped.
                addStringNotNull(sb, "受灾类型：", if(!item.szlxdm.isNullOrEmpty()) szlxList.run{
                    var str = ""
                    for (szlx in this){
                        if(szlx.dict_key == item.szlxdm){
                            str = szlx.dict_value?:""
                        }
                    }
                    str
                }  else "")
                addStringNotNull(sb,"受灾点地址：",item.dz)
                // The contact line is always appended, with no trailing newline. For example, lxr
                // "A" and lxdh "123" give "A(123)". Only lxdh "123" gives "123", and neither gives
                // "无".
                sb.append("前线联络方式：")
                if(!item.lxr.isNullOrEmpty()){
                    sb.append(item.lxr)
                    if(!item.lxdh.isNullOrEmpty()){
                        sb.append("("+item.lxdh+")")
                    }
                }else if(!item.lxdh.isNullOrEmpty()){
                    sb.append(item.lxdh)
                }  else {
                    sb.append("无")
                }

                // Removes one trailing newline, if there is one, so the text does not end on a
                // blank line.
                if(sb.endsWith("\n")){
                    sb.deleteCharAt(sb.length-1)
                }


                helper.setText(R.id.tv_content,sb.toString())
                helper.setGone(R.id.tv_content,sb.isEmpty())


                // update_time is passed to DateUtils.getGTM2BJFormat for display.
                helper.setText(R.id.tv_time, DateUtils.getGTM2BJFormat(item.update_time))

                //伤亡信息
                val ll_swxx_title = helper.getView<LinearLayout>(R.id.ll_swxx_title)
                val iv_swxx = helper.getView<ImageView>(R.id.iv_swxx)
                // The tag stores this section's expanded state and the click listener reads it.
                // Every bind resets this section to expanded, while the other two sections are
                // reset to collapsed.
                iv_swxx.setTag(true)
                iv_swxx.setRotation(90f)
                helper.setVisible(R.id.ll_swxx_content,true)
                // A new listener replaces the old one on each bind. It captures this bind's helper
                // and arrow, so a recycled view toggles the row it currently shows.
                ll_swxx_title.setOnClickListener(object : View.OnClickListener {
                    override fun onClick(view: View) {
                        val expanded = !(iv_swxx.getTag() as Boolean)
                        if (expanded) {
                            helper.setVisible(R.id.ll_swxx_content, true)
                            iv_swxx.setRotation(90f)
                        } else {
                            helper.setGone(R.id.ll_swxx_content, true)
                            iv_swxx.setRotation(0f)
                        }
                        iv_swxx.setTag(expanded)
                    }
                })

                // Each null count is shown as 0. The number and its caption are split by a
                // newline.
                helper.setText(R.id.tv_qzbkrs,"${item.qzbkrs?:0}\n群众被困人数")
                helper.setText(R.id.tv_qzswrs,"${item.qzswrs?:0}\n群众死亡人数")
                helper.setText(R.id.tv_qzssrs,"${item.qzssrs?:0}\n群众受伤人数")
                helper.setText(R.id.tv_qzzsrs,"${item.qzzsrs?:0}\n群众重伤人数")
                helper.setText(R.id.tv_qzslrs,"${item.qzslrs?:0}\n群众失联人数")
                helper.setText(R.id.tv_xfyswrs,"${item.xfyswrs?:0}\n消防员死亡人数")
                helper.setText(R.id.tv_xfyssrs,"${item.xfyssrs?:0}\n消防员受伤人数")
                helper.setText(R.id.tv_xfyzsrs,"${item.xfyzsrs?:0}\n消防员重伤人数")
                helper.setText(R.id.tv_xfyslrs,"${item.xfyslrs?:0}\n消防员失联人数")



                //救援信息
                val ll_jyxx_title = helper.getView<LinearLayout>(R.id.ll_jyxx_title)
                val iv_jyxx = helper.getView<ImageView>(R.id.iv_jyxx)
                // The tag, the content visibility and the arrow rotation are all reset here, so a
                // recycled view always starts collapsed and the first click expands it.
                iv_jyxx.setTag(false)
                iv_jyxx.setRotation(0f)
                helper.setGone(R.id.ll_jyxx_content,true)
                ll_jyxx_title.setOnClickListener(object : View.OnClickListener {
                    override fun onClick(view: View) {
                        val expanded = !(iv_jyxx.getTag() as Boolean)
                        if (expanded) {
                            helper.setVisible(R.id.ll_jyxx_content, true)
                            iv_jyxx.setRotation(90f)
                        } else {
                            helper.setGone(R.id.ll_jyxx_content, true)
                            iv_jyxx.setRotation(0f)
                        }
                        iv_jyxx.setTag(expanded)
                    }
                })
                helper.setText(R.id.tv_szrs,"${item.szrs?:0}人\n受灾人数")
                helper.setText(R.id.tv_jyzbs,"${item.jyzbs?:0}\n救援装备数")
                helper.setText(R.id.tv_jywzs,"${item.jywzs?:0}\n救援物资数")
                helper.setText(R.id.tv_shjylls,"${item.shjylls?:0}\n社会救援力量数")
                helper.setText(R.id.tv_cyjydws,"${item.cyjydws?:0}个\n参与救援队伍数")
                helper.setText(R.id.tv_cyjycls,"${item.cyjycls ?:0}辆\n参与救援车辆数")
                helper.setText(R.id.tv_cyjyrs,"${item.cyjyrs?:0}人\n参与救援人数")
                helper.setText(R.id.tv_ysjczs,"${item.ysjczs?:0}个\n已搜救村庄数")
                helper.setText(R.id.tv_ysjjzs,"${item.ysjjzs?:0}栋\n已搜救建筑数")
                helper.setText(R.id.tv_ysjmj,"${item.ysjmj?:0}㎞²\n已搜救面积")
                helper.setText(R.id.tv_yjyrs,"${item.yjyrs?:0}人\n已救援人数")
                helper.setText(R.id.tv_yzyrs,"${item.yzyrs?:0}人\n已转移人数")

                //现场信息
                val ll_xcxx_title =  helper.getView<LinearLayout>(R.id.ll_xcxx_title)
                val iv_xcxx = helper.getView<ImageView>(R.id.iv_xcxx)
                // Starts collapsed on every bind. The tag must be a Boolean, because the listener
                // casts it with "as".
                iv_xcxx.setTag(false)
                iv_xcxx.setRotation(0f)
                helper.setGone(R.id.ll_xcxx_content,true)
                ll_xcxx_title.setOnClickListener(object : View.OnClickListener {
                    override fun onClick(p0: View) {
                        val expanded = !(iv_xcxx.tag as Boolean)
                        if (expanded) {
                            helper.setVisible(R.id.ll_xcxx_content, true)
                            iv_xcxx.setRotation(90f)
                        } else {
                            helper.setGone(R.id.ll_xcxx_content, true)
                            iv_xcxx.setRotation(0f)
                        }
                        iv_xcxx.setTag(expanded)
                    }
                })

                // A null xcfk clears the text, so a recycled view keeps no previous value.
                helper.setText(R.id.tv_xcfk,item.xcfk?:"")

                // Null or empty attachment lists hide the file area straight away. Otherwise a
                // grid adapter is built for this row.
                if (item.attachment?.isNotEmpty() == true) {
                    // Each bind creates a fresh adapter and attaches it to the row's RecyclerView.
                    // Files from a previously bound item therefore do not carry over.
                    val fileAdapter = FileShowAdapter(null)
                    val rvItemFormFiles = helper.getView<RecyclerView>(R.id.rv_item_form_files)
                    rvItemFormFiles.layoutManager = GridLayoutManager(context, 3)
                    rvItemFormFiles.adapter = fileAdapter
                    fileAdapter.notifyDataSetChanged()

                    fileAdapter.setOnItemClickListener{ adapter, view, position ->
                        val fileBean = fileAdapter.getItem(position)
                        // Type 0 opens as an image preview. Any other type opens the URL in the
                        // full-screen video player.
                        if (fileBean.type == 0) {
                            FileUtils.singleImagePreView(fileBean.url, context)
                        } else {
                            JCVideoPlayerStandard.startFullscreen(
                                context,
                                JCVideoPlayerStandard::class.java,
                                fileBean.url,
                                ""
                            );
                        }
                    }
                    var fjlist: MutableList<FileBean> = mutableListOf()
                    val stringBuilder = StringBuffer()
                    for (fjxx in item.attachment!!) {
                        // Only entries whose czlx equals "39" are parsed. All other entries add no
                        // files.
                        if ("39" == fjxx.czlx) {
                            var sxhNr: SxhNr? =null
                            // JSON that fails to parse leaves sxhNr null, and the entry is skipped
                            // without an error.
                            try {
                                sxhNr = Gson().fromJson(fjxx.cznr, SxhNr::class.java)
                            }catch (exception: java.lang.Exception){
                            }
                            // The entry counts only when lx, text and links are all non-null.
                            if (sxhNr?.let { it.lx !=null && it.text !=null && it.links != null }==true) {
                                stringBuilder.append(DateUtils.getGTM2BJFormat(fjxx.update_time)).append("\n")
                                stringBuilder.append(sxhNr.text).append("\n\n")
                                sxhNr?.links?.forEach {
                                    val netUrl = IMSConfig.getUploadFormatUrl(it.value)
                                    val vodieUrl = StringUtils.isVodieUrl(it.value)
                                    // Each link value becomes a FileBean whose URL comes from
                                    // IMSConfig.getUploadFormatUrl. The type is 1 when isVodieUrl
                                    // returns true and 0 otherwise, which matches the click
                                    // handler above.
                                    fjlist.add(FileBean(null, netUrl, if (vodieUrl == true) 1 else 0));
                                }
                            }
                        }
                    }
                    fileAdapter.addData(fjlist)
                    // The file area is hidden when no link was collected, even if the attachment
                    // list itself was not empty.
                    helper.setGone(R.id.ll_file_item, fjlist.size == 0)
                } else {
                    helper.setGone(R.id.ll_file_item, true)
                }

            }
        }
    }

    override fun initContentView(savedInstanceState: Bundle?): Int {
        return R.layout.fragment_feedback
    }

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        this.policeId = arguments?.getString("PoliceId") ?: ""
        cjId = arguments?.getString("cjId") ?: ""
    }

    override fun initView() {
        val recyclerView = requireView().findViewById<RecyclerView>(R.id.rv_list)
        recyclerView.layoutManager = LinearLayoutManager(requireContext())
        recyclerView.adapter = mAdapter
        mAdapter.setEmptyView(EmptyView(requireContext()))
        // Load-more does not fire on its own when the first page does not fill the screen.
        mAdapter.loadMoreModule?.isEnableLoadMoreIfNotFullPage = false
        // Asks for the page after the last one received. The list observer then updates page from
        // the response.
        mAdapter.loadMoreModule?.setOnLoadMoreListener {  viewModel.queryDisasterSituation(policeId, page + 1) }
        mAdapter.setOnItemClickListener { adapter, view, position ->
            val bean = adapter.getItem(position) as DisasterSituationInfo
            val extraJson = JSONObject(Gson().toJson(bean))
            val startIntent =  Intent(requireContext(), AddDisasterSituationActivity::class.java).apply {
                putExtra("zqid",policeId)
                putExtra("szdid",bean.id)
                putExtra("intentFlag",1)
            }

            // Request code 768 is the one onActivityResult checks before refreshing.
            startActivityForResult(startIntent,768)
        }

    }

    override fun initData() {
        super.initData()
        viewModel = ViewModelProvider(this)[AdditionalViewModel::class.java]

        // The end of any request stops the refresh spinner. A second value of -1 also marks the
        // pending load-more as failed, so the user can retry it.
        viewModel.mRequestEnd.observe(this) {
            requireView().findViewById<SwipeRefreshLayout>(R.id.swipeLayout).isRefreshing = false
            if (it.second == -1)    mAdapter.loadMoreModule?.loadMoreFail()
        }

        viewModel.mDisasterSituationInfo.observe(this, Observer {

            requireView().findViewById<SwipeRefreshLayout>(R.id.swipeLayout).isRefreshing = false
            mAdapter.loadMoreModule?.loadMoreComplete()
            // Taken from the response's current field, falling back to 1 when that is null. A
            // value of 1 makes the next block replace the list instead of appending to it.
            page = it?.current ?: 1
            // When data is null, the list is left as it is and a toast is shown. Page 1 replaces
            // all rows, and any later page is appended.
            it.data?.let { list ->
                if (page == 1) mAdapter.setList(list.toMutableList()) else mAdapter.addData(list.toMutableList())
            }?:EasyToast.DEFAULT.show("服务器返回数据有误")
            // For example, current 2, size 10 and total 25 give 20 < 25, so more can load. Page 3
            // gives 30, which turns load-more off.
            mAdapter.loadMoreModule?.isEnableLoadMore = it.current * it.size < it.total
        })

        viewModel.mSzlx.observe(this){
            // The lookup list for the adapter's szlxdm matching is stored here. It is converted to
            // a mutable list on each update.
            szlxList = it.toMutableList()
        }

        requireView().findViewById<SwipeRefreshLayout>(R.id.swipeLayout).setColorSchemeColors(
            Color.rgb(
                47,
                223,
                189
            )
        )
        // A pull-to-refresh always restarts the list at page 1 through onRefreshData.
        requireView().findViewById<SwipeRefreshLayout>(R.id.swipeLayout)
            .setOnRefreshListener(SwipeRefreshLayout.OnRefreshListener {
                onRefreshData()
            })

    }

    override fun onActivityResult(requestCode: Int, resultCode: Int, data: Intent?) {
        super.onActivityResult(requestCode, resultCode, data)
        // The list refreshes only when the activity started with request code 768 returns result
        // code 769. Any other result leaves the list unchanged.
        if(769 == resultCode && 768 == requestCode){
            onRefreshData()
        }
    }

    /**
     * Public, so it can be called before initData has assigned viewModel. In that case it waits
     * 500 ms on the RxJava timer, whose callback runs on the computation scheduler, not the main
     * thread.
     */
    fun onRefreshData() {
        try {
            if (this::viewModel.isInitialized) {
                page = 1
                viewModel.queryDisasterSituation(policeId, page)
            } else
                // view model not ready yet: retry once after a short delay
                Observable.timer(500, TimeUnit.MILLISECONDS).subscribe(Consumer {
                    page = 1
                    viewModel.queryDisasterSituation(policeId, page)
                })
        } catch (e: Exception) {
            e.printStackTrace()
        }
    }

    /**
     * Appends header, data and the optional unit as one line. Null data, or data whose toString is
     * empty, adds nothing at all, header included.
     */
    private fun addStringNotNull(
        sb: java.lang.StringBuilder,
        header: String?,
        data: Any?,
        unit: String? = "",
        nextLine: Boolean = true
    ): Unit {
        if (data == null || data.toString().isEmpty()) return
        sb.append(header ?: "").append(data)
        if (unit != null && unit.isNotEmpty()) sb.append(unit)
        // A newline is added only when the builder does not already end with one. This keeps line
        // breaks single between consecutive fields.
        if(nextLine && !sb.endsWith("\n")) sb.append("\n")
    }

    companion object {

        /**
         * Stores zqid and cjId under the argument keys that onCreate reads back.
         */
        fun newInstance(
            zqid: String,
            cjId: String
        ): DisasterSituationFragment {
            val fragment = DisasterSituationFragment()
            val bundle = Bundle().apply {
                putString("PoliceId", zqid)
                putString("cjId", cjId)
            }
            fragment.arguments = bundle
            return fragment
        }

    }
}
