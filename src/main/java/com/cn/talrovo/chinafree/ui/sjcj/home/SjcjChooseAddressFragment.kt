/*
 * Shows a list of places inside a bottom sheet and lets the user pick one, either by keyword
 * search or from points around a coordinate, then passes the chosen place up to the parent
 * SjcjHomeFragment. searchAroundByLatLon starts two asynchronous AMap requests: a reverse geocode
 * and a nearby POI search. Both callbacks write into the one adapter, and whichever arrives second
 * keeps the reverse-geocoded current-location entry at the top. poiQuery holds the latest query
 * and decides which POI results are still wanted. RxBus bottom-sheet slide events toggle the
 * my-location button, and currentIntentFlag sets the panel title and whether rows show a choose
 * button.
 */
package com.cn.talrovo.chinafree.ui.sjcj.home

import android.app.Activity
import android.content.Context
import android.os.Bundle
import android.text.Editable
import android.text.TextWatcher
import android.view.KeyEvent
import android.view.View
import android.view.inputmethod.EditorInfo
import android.view.inputmethod.InputMethodManager
import android.widget.TextView
import androidx.fragment.app.viewModels
import androidx.recyclerview.widget.LinearLayoutManager
import com.amap.api.services.core.AMapException
import com.amap.api.services.core.LatLonPoint
import com.amap.api.services.core.PoiItem
import com.amap.api.services.geocoder.GeocodeResult
import com.amap.api.services.geocoder.GeocodeSearch
import com.amap.api.services.geocoder.RegeocodeQuery
import com.amap.api.services.geocoder.RegeocodeResult
import com.amap.api.services.poisearch.PoiResult
import com.amap.api.services.poisearch.PoiSearch
import com.aries.ui.view.radius.RadiusLinearLayout
import com.aries.ui.view.radius.RadiusTextView
import com.chad.library.adapter.base.BaseQuickAdapter
import com.chad.library.adapter.base.viewholder.BaseViewHolder
import com.cn.talrovo.chinafree.R
import com.cn.talrovo.chinafree.databinding.FragmentChooseAddressSjcjBinding
import com.cn.talrovo.chinafree.event.SjcjBottomSheetBehaviorSlideEvent
import com.cn.talrovo.chinafree.event.SjcjBottomSheetOptionEvent
import com.cn.talrovo.chinafree.utils.SoftKeyboardUtil
import com.vincent.abcl.library_core.base.CoreBaseFragment
import com.vincent.abcl.library_map.data.PickAddress
import com.vincent.abcl.librarybase.event.RxBus

class SjcjChooseAddressFragment :
    CoreBaseFragment(), GeocodeSearch.OnGeocodeSearchListener, PoiSearch.OnPoiSearchListener {
    companion object {
        /**
         * Stores the title under the "title" argument key. initParam reads it back and falls back
         * to an empty string when the key is missing.
         */
        fun newInstance(title: String = ""): SjcjChooseAddressFragment {
            val fragment = SjcjChooseAddressFragment()
            val bundle = Bundle()
            bundle.putString("title", title)
            fragment.arguments = bundle
            return fragment
        }
    }

    override fun initContentView(savedInstanceState: Bundle?): Int {
        return R.layout.fragment_choose_address_sjcj
    }

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        // The binding is assigned before super runs, so mVB is already set for anything the base
        // class triggers from there.
        mVB = FragmentChooseAddressSjcjBinding.bind(view)
        super.onViewCreated(view, savedInstanceState)
    }

    private lateinit var mVB: FragmentChooseAddressSjcjBinding
    private val mVM: SjcjChooseAddressViewModel by viewModels()

    override fun initParam() {
        super.initParam()
        title = arguments?.getString("title") ?: ""
    }

    /**
     * Used to tell when the sheet rests near its half state. Any offset from 0.45 to 0.46
     * inclusive counts as half expanded.
     */
    val BOTTOM_SHEET_HALF_EXPANDED_RATIO = 0.45f
    private var title: String = ""
    var currentIntentFlag: String = "0"  //0 位置搜索，1 数据采集
    var currentSelectedAddress: String = ""

    /**
     * Clicking the my-location row or the close icon only posts an option event on RxBus. Whoever
     * handles the event performs the actual navigation.
     */
    override fun initView() {
        mVB.apply {
            rllMyLocation.setOnClickListener {
                RxBus.post(SjcjBottomSheetOptionEvent("toMyLocation"))
            }
            ivSearchPoiClose.setOnClickListener {
                RxBus.post(SjcjBottomSheetOptionEvent("backSjcjHome"))
            }
            ivSearch.setOnClickListener {
                val searchKey = etSearch.text.toString().trim()
                searchQueryKey(searchKey)
                SoftKeyboardUtil.hideInput(requireContext())
            }
            etSearch.setOnEditorActionListener(object : TextView.OnEditorActionListener {
                override fun onEditorAction(
                    v: TextView?,
                    actionId: Int,
                    event: KeyEvent?
                ): Boolean {
                    if (actionId == EditorInfo.IME_ACTION_SEARCH) {
                        val searchKey = etSearch.text.toString().trim()
                        searchQueryKey(searchKey)
                        SoftKeyboardUtil.hideInput(requireContext())
                    }
                    // Returning false leaves the action unconsumed, so the editor's default
                    // handling still runs after the search starts.
                    return false
                }
            })
            etSearch.addTextChangedListener(object : TextWatcher {
                override fun beforeTextChanged(s: CharSequence?, start: Int, count: Int, after: Int) {
                }

                override fun onTextChanged(s: CharSequence?, start: Int, before: Int, count: Int) {
                }

                // The clear icon is shown only while the field has text. Clearing the field
                // through ivSearchClear fires this watcher again, which hides the icon, but it
                // does not start a new search.
                override fun afterTextChanged(s: Editable?) {
                    if (s.toString().isEmpty()) {
                        ivSearchClear.visibility = View.GONE
                    } else {
                        ivSearchClear.visibility = View.VISIBLE
                    }
                }
            })
            ivSearchClear.setOnClickListener {
                etSearch.setText("")
            }
            rvSearchPoi.layoutManager = LinearLayoutManager(requireContext())
            rvSearchPoi.adapter = mAdapter
            // Selection is stored by address string, and notifyDataSetChanged makes convert
            // re-evaluate every row. Rows that share the same address therefore all appear
            // selected.
            mAdapter.setOnItemClickListener { adapter, view, position ->
                val item = mAdapter.getItem(position)
                currentSelectedAddress = item.address
                mAdapter.notifyDataSetChanged()
                setAddressPoi(item)
            }
            // The geocoder must be created here, before searchAroundByLatLon runs, because
            // geocoderSearch is lateinit.
            geocoderSearch = GeocodeSearch(requireContext())
            geocoderSearch.setOnGeocodeSearchListener(this@SjcjChooseAddressFragment)
        }
    }

    override fun initData() {
        super.initData()
        mVM.apply {
            // The subscription is handed to the view model through add. An offset of exactly 1.0
            // hides the my-location row, an offset in the half band shows it, and any other offset
            // leaves the row unchanged.
            add(RxBus.toObservable(SjcjBottomSheetBehaviorSlideEvent::class.java)
                .subscribe {
                    val slideOffset = it.slideOffset
                    if (slideOffset == 1.0f) {
                        mVB.rllMyLocation.visibility = View.GONE

                    } else if (slideOffset >= BOTTOM_SHEET_HALF_EXPANDED_RATIO && slideOffset <= BOTTOM_SHEET_HALF_EXPANDED_RATIO + 0.01f) {
                        mVB.rllMyLocation.visibility = View.VISIBLE
                    } else {

                    }
                }
            )
        }
    }

    private lateinit var geocoderSearch: GeocodeSearch
    private var currentPickAddress: PickAddress? = null
    override fun onGeocodeSearched(p0: GeocodeResult?, p1: Int) {

    }

    override fun onRegeocodeSearched(result: RegeocodeResult?, rCode: Int) {
        // Runs only on a successful result that has a formatted address. Any other result leaves
        // the list untouched.
        if (result != null && rCode == AMapException.CODE_AMAP_SUCCESS && result.regeocodeAddress != null && result.regeocodeAddress.formatAddress != null) {
            val addressName = result.regeocodeAddress.formatAddress
            val map = hashMapOf<String, String>()

            result.regeocodeAddress?.run {
                // Missing reverse-geocode parts become empty strings, so the ext map always holds
                // all three keys.
                map["xzqhdm"] = adCode ?: ""
                map["xzqhmc"] = district ?: ""
                map["szld"] = streetNumber?.street ?: ""
            }
            // If the nearby POIs are already shown, the current position goes in front of them;
            // otherwise it is the only entry for now and onPoiSearched later puts it back in front.
            val previousPickAddress = currentPickAddress
            currentPickAddress = PickAddress("[位置]", addressName, result.regeocodeQuery.point, ext = map)
            if (poiQuery.queryString.isNullOrEmpty() && mVB.rvSearchPoi.visibility == View.VISIBLE) {
                // The identity check replaces only the previous location entry. If the first row
                // is a POI, the new location is inserted in front of it instead.
                if (previousPickAddress != null && mAdapter.data.firstOrNull() === previousPickAddress) {
                    mAdapter.setData(0, currentPickAddress!!)
                } else {
                    mAdapter.addData(0, currentPickAddress!!)
                }
                return
            }
            val list = arrayListOf<PickAddress>()
            list.add(currentPickAddress!!)
            mAdapter.setList(list)
        }
    }

    private lateinit var poiQuery: PoiSearch.Query
    private lateinit var poiSearch: PoiSearch
    override fun onPoiSearched(result: PoiResult?, rcode: Int) {
        // A result from any query other than the latest poiQuery is dropped. Starting a new search
        // therefore makes earlier pending searches irrelevant.
        if (result != null && result.query != null && result.query != poiQuery) {
            return
        }
        if (rcode == AMapException.CODE_AMAP_SUCCESS) {
            if (result != null && result.query != null) {
                if (result.query == poiQuery) {
                    val list = result.pois
                    if (list != null && list.isNotEmpty()) {
                        val addresss = arrayListOf<PickAddress>()
                        // An empty query string marks a nearby search, so the current-location
                        // entry, if one exists yet, goes first.
                        if (poiQuery.queryString.isNullOrEmpty()) {
                            currentPickAddress?.run {
                                addresss.add(this)
                            }
                        }
                        list.forEach {
                            val map = hashMapOf<String, String>()
                            map["xzqhdm"] = it.adCode ?: ""
                            map["xzqhmc"] = it.adName ?: ""
                            var address = it.snippet ?: ""
                            try {
                                // The address is cut just after the first occurrence of the marker
                                // character. If the character is absent, indexOf gives -1 and
                                // substring(0, 0) leaves an empty string. For example, with the
                                // marker at index 7, the first 8 characters are kept.
                                address = address.substring(0, address.indexOf("号") + 1)
                            } catch (e: Exception) {
                            }
                            map["szld"] = address
                            addresss.add(PickAddress(it.title, it.snippet, it.latLonPoint, ext = map))
                        }
                        mAdapter.setList(addresss)
                        mVB.rvSearchPoi.visibility = View.VISIBLE
                        mVB.llSearchTip.visibility = View.GONE
                        return
                    }
                }
            }
        }
        // Reached on failure, on an empty POI list, or on a null result. If the list already has
        // rows, only the first one is kept, which is usually the location entry. Otherwise a
        // no-results tip replaces the list.
        if (mAdapter.data.size > 0) {
            val first = mAdapter.getItem(0)
            mAdapter.data.clear()
            mAdapter.addData(first)
            mVB.rvSearchPoi.visibility = View.VISIBLE
            mVB.llSearchTip.visibility = View.GONE
        } else {
            mVB.rvSearchPoi.visibility = View.GONE
            mVB.llSearchTip.visibility = View.VISIBLE
            mVB.pbSearchTipPoi.visibility = View.GONE
            mVB.tvSearchTipPoi.text = "附近没有其它地点"
        }
    }

    override fun onPoiItemSearched(p0: PoiItem?, p1: Int) {

    }

    fun setIntentFlag(intentFlag: String) {
        // "1" selects the data-collection title and mode. Any other value selects the
        // location-search one. The flag is also read by the adapter to show or hide the choose
        // button.
        val title = if (intentFlag == "1") "数据采集" else "位置搜索"
        currentIntentFlag = intentFlag
        mVB.tvSearchPoiTitle.text = title
    }

    private var currentLatLonPoint: LatLonPoint? = null
    fun setAddressPoi(bean: PickAddress, isDataCollect: Boolean = false) {
        // The cast throws if this fragment is not hosted by SjcjHomeFragment. The search methods
        // catch that case, but this method does not.
        val sjcjHomeFragment = parentFragment as SjcjHomeFragment
        sjcjHomeFragment.setAddressPoi(bean, isDataCollect, currentIntentFlag)
    }

    fun searchAroundByLatLon(latitude: Double, longitude: Double) {
        val latLonPoint = LatLonPoint(latitude, longitude)
        // The reverse geocode uses a 200 radius and AMap coordinates. It runs in parallel with the
        // nearby POI search, and the two callbacks may arrive in either order.
        val query = RegeocodeQuery(latLonPoint, 200f, GeocodeSearch.AMAP)
        geocoderSearch.getFromLocationAsyn(query)
        searchQueryAround(latLonPoint)
    }

    private var keyword = ""
    private fun searchQueryKey(keyword: String = "") {
        // This default region code is used when the parent is not SjcjHomeFragment or its lookup
        // throws. The code is passed as the query's city argument.
        var xzqhdm = "510000"
        try {
            run {
                val sjcjHomeFragment = parentFragment as SjcjHomeFragment
                xzqhdm = sjcjHomeFragment.getPoiXzqhdm()
            }
        } catch (e: Exception) {

        }
        // An empty category with a keyword searches by text within the region. A blank keyword
        // here would make the result look like a nearby search in onPoiSearched.
        poiQuery = PoiSearch.Query(keyword, "", xzqhdm)
        poiQuery.pageSize = 20 // 设置每页最多返回多少条poiitem
        poiQuery.pageNum = 0
        poiSearch = PoiSearch(requireContext(), poiQuery)
        poiSearch.setOnPoiSearchListener(this)
        poiSearch.searchPOIAsyn()
        // The list stays hidden behind a loading tip until onPoiSearched decides what to show.
        mVB.rvSearchPoi.visibility = View.GONE
        mVB.llSearchTip.visibility = View.VISIBLE
        mVB.pbSearchTipPoi.visibility = View.VISIBLE
        mVB.tvSearchTipPoi.text = "正在加载…"
    }

    fun searchQueryAround(latLonPoint: LatLonPoint) {
        // An empty keyword with a "|"-separated category list limits the search to those
        // categories. The empty keyword is also what marks this query as a nearby search later on.
        poiQuery = PoiSearch.Query(
            "",
            "汽车服务|汽车销售|汽车维修|摩托车服务|餐饮服务|购物服务|生活服务|体育休闲服务|医疗保健服务|住宿服务|风景名胜|商务住宅|政府机构及社会团体|科教文化服务|交通设施服务|金融保险服务|公司企业|道路附属设施|地名地址信息|公共设施",
            ""
        )
        poiQuery.pageSize = 20 // 设置每页最多返回多少条poiitem
        poiQuery.pageNum = 0
        poiSearch = PoiSearch(requireContext(), poiQuery)
        poiSearch.setOnPoiSearchListener(this)
        // The default radius of 200 applies when the parent cannot supply one. The radius is used
        // as the SearchBound around latLonPoint.
        var searchArroundDistance = 200
        try {
            run {
                val sjcjHomeFragment = parentFragment as SjcjHomeFragment
                searchArroundDistance = sjcjHomeFragment.getSearchAroundDistance()
            }
        } catch (e: Exception) {

        }
        poiSearch.setBound(PoiSearch.SearchBound(latLonPoint, searchArroundDistance))
        poiSearch.searchPOIAsyn() // 异步搜索
        mVB.rvSearchPoi.visibility = View.GONE
        mVB.llSearchTip.visibility = View.VISIBLE
        mVB.pbSearchTipPoi.visibility = View.VISIBLE
        mVB.tvSearchTipPoi.text = "正在加载…"
    }

    /**
     * The context must be an Activity, otherwise the cast throws. Nothing happens if the window
     * has no decor view yet.
     */
    fun hideInput(context: Context) {
        val manager = context.getSystemService(Context.INPUT_METHOD_SERVICE) as InputMethodManager
        val localView = (context as Activity).window.peekDecorView()
        if (localView != null) {
            val windowToken = localView.windowToken
            manager.hideSoftInputFromWindow(windowToken, 0)
        }
    }

    /**
     * Created lazily on first use in initView. convert reads currentSelectedAddress and
     * currentIntentFlag each time a row binds, so changes to them show only after the rows are
     * rebound.
     */
    private val mAdapter by lazy {
        object : BaseQuickAdapter<PickAddress, BaseViewHolder>(R.layout.item_sjcj_poi_layout) {
            override fun convert(helper: BaseViewHolder, item: PickAddress) {
                helper.setText(R.id.tv_name, item.title)
                helper.setText(R.id.tv_address, item.address)
                val itemLayout = helper.getView<RadiusLinearLayout>(R.id.item_layout)
                itemLayout.isSelected = item.address == currentSelectedAddress
                // The choose button is hidden unless the flag is "1". Tapping it forwards the row
                // with isDataCollect set to true, while tapping the row itself passes false.
                helper.setGone(R.id.rtv_choose, currentIntentFlag != "1")
                helper.getView<RadiusTextView>(R.id.rtv_choose).setOnClickListener {
                    setAddressPoi(item, true)
                }
            }
        }
    }
}
