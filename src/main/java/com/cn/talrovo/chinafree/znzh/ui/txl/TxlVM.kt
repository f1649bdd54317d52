/*
 * Drives a contact directory browsed as a breadcrumb stack: each page starts with one root crumb,
 * drill-down and search push more crumbs, and the top crumb is mirrored into showData. showPage
 * resets the stack and either reuses cached organisations, region lists or linkage type
 * dictionaries, or fetches them. The toNext methods push a crumb and start the matching contact
 * request. Each reply is written into every crumb whose pId matches, and showData is refreshed
 * only when such a crumb is on top. Search requests capture searchSeq, so replies from a search
 * that has since been replaced are dropped.
 */
package com.cn.talrovo.chinafree.znzh.ui.txl

import androidx.lifecycle.MutableLiveData
import androidx.lifecycle.Observer

import com.cn.talrovo.chinafree.znzh.bean.ItemTxlTitle
import com.cn.talrovo.chinafree.znzh.exptensions.notifyUpdate
import com.haoge.easyandroid.easy.EasyToast
import com.vincent.abcl.library_core.base.BaseViewModel
import com.vincent.abcl.library_core.entity.BaseDataBean
import com.vincent.abcl.library_core.entity.BaseJgxxBean
import com.vincent.abcl.library_core.entity.DictEntity
import com.vincent.abcl.library_core.entity.LdlqForNetData
import com.vincent.abcl.library_core.entity.Txl
import com.vincent.abcl.library_core.http.FreeApi

import per.goweii.rxhttp.kt.request.ResultCallback

class TxlVM : BaseViewModel() {

    /**
     * Values 0 to 5 are page types, and they are also the pIds of each page's root crumb. 6 and 7
     * mark contact-list crumbs, and 8 marks the single search crumb that filter keeps on top of
     * the stack.
     */
    companion object{
        const val TYPE_XFJG = "0"
        const val TYPE_SBY = "1"
        const val TYPE_QQB = "2"
        const val TYPE_WXXFZ = "3"
        const val TYPE_XZZF = "4"
        const val TYPE_LDLQ = "5"
        const val TYPE_TXL = "6"
        const val TYPE_LDLQ_TXL = "7"
        const val TYPE_TXL_SEARCH = "8"
    }


    /**
     * Current page type. filter picks its request from this value, and toNextXzqy picks its
     * contact type key from it.
     */
    val showPage = MutableLiveData<String>()
    /**
     * Breadcrumb stack with the root at index 0. Binds mutate its items in place, so every item
     * with the same pId receives the same data.
     */
    val titles = MutableLiveData<ArrayList<ItemTxlTitle>>()
    /**
     * Only page types 0 to 5 have an entry, and showPage throws on any other type because it looks
     * the title up with a non-null assertion.
     */
    val headPages = hashMapOf<String,String>().apply {
        put(TYPE_XFJG,"消防机构")
        put(TYPE_SBY,"速报员")
        put(TYPE_QQB,"轻骑兵")
        put(TYPE_WXXFZ,"微型消防站")
        put(TYPE_XZZF,"乡镇政府")
        put(TYPE_LDLQ,"联动联勤")
    }
    /**
     * Always the last crumb of titles, set by the observer in init.
     */
    val showData = MutableLiveData<ItemTxlTitle>()

    private var jgxx:ArrayList<BaseJgxxBean>? = null                            //消防机构
    private var xzqy:HashMap<String,ArrayList<BaseDataBean>> = hashMapOf()       //行政区域 key为父级行政区划代码
    private var lqld:LdlqForNetData? = null                                     //联动联勤
    private var ldTypes:List<DictEntity>? = null                                //联动类型
    private var lqTypes:List<DictEntity>? = null                                //联勤类型
    private var filterText:String? = null                                            //过滤文字
    /**
     * Incremented for each non-blank filter. Example: typing "a" sets it to 1 and "ab" sets it to
     * 2, so a late reply captured with seq 1 is discarded.
     */
    private var searchSeq = 0                                                        //当前搜索序号

    /**
     * Chooses between the lq list and ldToLqType, and between lqTypes and ldTypes. It is read at
     * bind time, not at request time.
     */
    var isLq = MutableLiveData<Boolean>(true)

    /**
     * Dictionary codes sent as "code" to xcxGetSjzd; the reply is stored in lqTypes or ldTypes
     * according to which code was sent.
     */
    private val KEY_LQ = "ZQBZDWLB"
    private val KEY_LD = "MHJYXGDWLB"

    /**
     * observeForever keeps showData in step with the stack without a lifecycle owner. Any new
     * titles value, including a re-published one, moves showData to the new top crumb.
     */
    init {
        titles.observeForever(object:Observer<ArrayList<ItemTxlTitle>>{
            override fun onChanged(it: ArrayList<ItemTxlTitle>?) {
                showData.value = it?.last()
            }
        })
    }

    /**
     * Blank text pops the search crumb. Non-blank text reuses or pushes the search crumb and
     * reloads that page's contacts, scoped by the crumb beneath it.
     */
    fun filter(text:String?){
        this.filterText = text
        // Nothing is done until a page has produced a top crumb.
        showData.value?:return
        val ts = titles.value?:return
        if(text.isNullOrBlank()){
            // Returns to the crumb below the search crumb. This needs at least two crumbs, which
            // holds because a search crumb is only ever pushed onto an existing one.
            if((ts.last().type == TYPE_TXL_SEARCH)){
                backTo(ts[ts.size - 2])
            }
        }else{
            //去掉最后一个过滤
            searchSeq++
            val last = titles.value!!.last()
            // The scope comes from the crumb under any search crumb. If that crumb is the page
            // root, "" is sent instead, meaning the whole page.
            val atsss = if(last.type == TYPE_TXL_SEARCH) ts[ts.size - 2]!! else last
            // Reusing the search crumb keeps at most one on the stack. Its old data is cleared so
            // stale results are not shown while the new request runs.
            if(last.type == TYPE_TXL_SEARCH){
                last.data = null
                last.title = text
                notifyUpdate(titles)
            }else{
                toNext(ItemTxlTitle(TYPE_TXL_SEARCH,TYPE_TXL_SEARCH, text, null))
            }
            when(showPage.value){
                TYPE_XFJG->{
                    loadJgTxl(TYPE_TXL_SEARCH,if(atsss.pId!=TYPE_XFJG) atsss.pId else "",text)
                }
                TYPE_SBY->{
                    loadTxl(TYPE_TXL_SEARCH,"sby",if(atsss.pId!=TYPE_SBY) atsss.pId else "",text)
                }
                TYPE_QQB->{
                    loadTxl(TYPE_TXL_SEARCH,"qqb",if(atsss.pId!=TYPE_QQB) atsss.pId else "",text)
                }
                TYPE_WXXFZ->{
                    loadTxl(TYPE_TXL_SEARCH,"wxxfz",if(atsss.pId!=TYPE_WXXFZ) atsss.pId else "",text)
                }
                TYPE_XZZF->{
                    loadTxl(TYPE_TXL_SEARCH,"xzzf",if(atsss.pId!=TYPE_XZZF) atsss.pId else "",text)
                }
                TYPE_LDLQ->{
                    checkAndLqLd(TYPE_TXL_SEARCH,isLq.value == true,if(atsss.pId!=TYPE_LDLQ) atsss.pId else "",text)
                }
            }
        }
    }
    /**
     * 切换页面
     */
    fun showPage(type:String){
        // Reselecting the current page does nothing, except for the linkage page, which rebuilds
        // so that changeLdLqType can switch isLq.
        if(type == showPage.value && type!=TYPE_LDLQ) return
        showPage.value = type
        val titles = ArrayList<ItemTxlTitle>().apply {
            val title = headPages[type]!!
            add(ItemTxlTitle(type,type, title, null))
        }
        // Replacing the stack discards all drill-down and search crumbs. The observer then shows
        // the root crumb before its data arrives.
        this.titles.value = titles
        when(type){
            TYPE_XFJG->{
                checkAndLoadJgxx()
            }
            TYPE_SBY->{
                checkAndLoadSby()
            }
            TYPE_QQB->{
                checkAndLoadQqb()
            }
            TYPE_WXXFZ->{
                checkAndLoadWxxfz()
            }
            TYPE_XZZF->{
                checkAndLoadXzzf()
            }
            TYPE_LDLQ->{
                checkAndLqLdType()
            }
        }

    }

    /**
     * 返回到
     */
    fun backTo(item: ItemTxlTitle){
        // Crumbs are found with indexOf, so equality decides which one matches. If the item is not
        // found, i is -1 and the stack becomes empty.
        val cur = titles.value?:return
        val i = cur.indexOf(item)
        // Selecting the top crumb leaves the stack unchanged. Otherwise a new list is assigned so
        // that observers fire.
        if(i!= cur.size - 1){
            titles.value = ArrayList<ItemTxlTitle>().apply {
                addAll(cur.subList(0,i + 1))
            }
        }
    }

    /**
     * 进入到
     */
    fun toNext(item:ItemTxlTitle){
        // Adding in place does not notify LiveData observers, so notifyUpdate follows the add.
        titles.value?.add(item)
        notifyUpdate(titles)
    }

    /**
     * 按单位进入
     */
    fun toNextByJg(jgxx: BaseJgxxBean){
        // The organ id is used both as the crumb pId and as the request key, so the reply binds to
        // this crumb.
        toNext(ItemTxlTitle(jgxx.id, TYPE_TXL,jgxx.dept_name, null))
        loadJgTxl(jgxx.id,jgxx.id,null)
    }

    /**
     * 按照乡镇进入
     */
    fun toNextXzqy(xzqy: BaseDataBean){
        // A parent_key ending in "0000" takes the region branch: the crumb gets sub-regions,
        // cached under dict_key or loaded. Any other key pushes a plain contact crumb.
        if(xzqy.parent_key.endsWith("0000")){
            toNext(ItemTxlTitle(xzqy.dict_key, "3",xzqy.dict_value, null))
            if(this.xzqy[xzqy.dict_key]!=null){
                this.bindXzqyToTitles(xzqy.dict_key)
            }else{
                loadXzqy(xzqy.dict_key,xzqy.dict_key)
            }
        }else{
            //直接选择通讯录
            toNext(ItemTxlTitle(xzqy.dict_key, TYPE_TXL,xzqy.dict_value, null))
        }
        // In both branches, contacts for dict_key are also requested and bound to the same crumb's
        // txl. Any page other than sby, qqb or wxxfz uses "xzzf".
        val key = when(showPage.value){
            TYPE_SBY->"sby"
            TYPE_QQB->"qqb"
            TYPE_WXXFZ->"wxxfz"
            else->"xzzf"
        }
        loadTxl(xzqy.dict_key,key,xzqy.dict_key)
    }
    fun toNextLqLdType(dq:DictEntity){
        // dict_key is asserted non-null here, so the later fallbacks to "" never apply. The key
        // serves as both the crumb pId and the bzlbdm filter.
        toNext(ItemTxlTitle(dq.dict_key!!, TYPE_LDLQ_TXL,dq.dict_value?: "--", null))
        val bzlbdm = dq.dict_key?:""
        checkAndLqLd(bzlbdm,isLq.value == true,dq.dict_key?:"")
    }

    //消防机构
    private fun checkAndLoadJgxx(){
        // Loaded once per view model. After the first successful reply, jgxx is non-null even when
        // the reply was empty.
        if(jgxx == null){
            loadJgxx()
        }else{
            bindJgxxToTitles()
        }
    }
    //速报员
    private fun checkAndLoadSby(){
        // Root region lists are cached under the page type, so each page keeps its own top-level
        // list.
        if(xzqy[TYPE_SBY]==null){
            loadXzqy(TYPE_SBY,null)
        }else{
            bindXzqyToTitles(TYPE_SBY)
        }
    }
    //轻骑兵
    private fun checkAndLoadQqb(){
        if(xzqy[TYPE_QQB]==null){
            loadXzqy(TYPE_QQB,null)
        }else{
            bindXzqyToTitles(TYPE_QQB)
        }
    }
    //微型消防站
    private fun checkAndLoadWxxfz(){
        if(xzqy[TYPE_WXXFZ]==null){
            loadXzqy(TYPE_WXXFZ,null)
        }else{
            bindXzqyToTitles(TYPE_WXXFZ)
        }
    }
    //乡镇政府
    private fun checkAndLoadXzzf(){
        if(xzqy[TYPE_XZZF]==null){
            loadXzqy(TYPE_XZZF,null)
        }else{
            bindXzqyToTitles(TYPE_XZZF)
        }
    }
    //联动联勤
    private fun checkAndLqLd(pId:String,isLq:Boolean,id:String,filter:String? = null){
        // The whole linkage dataset is fetched once, and every later type or text filter runs
        // locally on the cached copy.
        if(lqld == null){
            loadLqLd(pId,isLq,id,filter)
        }else{
            bindLqLdToTitles(pId,isLq,id,filter)
        }
    }
    fun changeLdLqType(isLq: Boolean){
        // Sets the flag before showPage, because showPage reads isLq when it picks the dictionary.
        this.isLq.value = isLq
        showPage(TYPE_LDLQ)
    }
    //联动联勤分类
    private fun checkAndLqLdType(){
        val s = if(isLq.value == true) lqTypes else ldTypes
        // An empty dictionary counts as not loaded, so it is fetched again on the next visit.
        if(s== null || s.isEmpty()){
            loadLqLdType(if(isLq.value==true) KEY_LQ else KEY_LD)
        }else{
            bindLqLdTypeToTitles()
        }
    }
    /**
    加载通讯录
     */
    private fun loadTxl(pId:String,type:String, xzqhdm:String? = null,keyword:String? = null) {
        // Null keyword or xzqhdm values are still put into the map and passed to createBody.
        val map = hashMapOf<String,String?>().apply {
            put("type",type)
            put("keyword",keyword)
            put("xzqhdm",xzqhdm)
        }
        // Captured at request time. Only replies bound for the search crumb are checked against
        // the current value.
        val seq = searchSeq
        request(FreeApi.api().xcxGetTxl(createBody(map)),object:ResultCallback<ArrayList<Txl>>(){
            // On failure a message is shown and the crumb keeps whatever contacts it had.
            override fun onFailed(code: Int, msg: String?) {
                EasyToast.DEFAULT.show(msg ?: "获取数据失败")
            }
            override fun onSuccess(code: Int, data: ArrayList<Txl>?) {
                // Discards search replies overtaken by a newer filter. Non-search replies always
                // bind.
                if(pId == TYPE_TXL_SEARCH && seq != searchSeq) return
                bindTxlToTitles(pId,data?:arrayListOf())
            }
        })
    }

    private fun loadJgTxl(pId:String,jgId: String, keyword: String?) {
        val map = hashMapOf<String,String?>().apply {
            put("organ",jgId)
            put("keyword",keyword)
        }
        val seq = searchSeq
        request(FreeApi.api().xcxGetJgTxl(createBody(map)),object:ResultCallback<ArrayList<Txl>>(){
            override fun onFailed(code: Int, msg: String?) {
                EasyToast.DEFAULT.show(msg ?: "获取数据失败")
            }
            override fun onSuccess(code: Int, data: ArrayList<Txl>?) {
                if(pId == TYPE_TXL_SEARCH && seq != searchSeq) return
                bindTxlToTitles(pId,data?:arrayListOf())
            }
        })
    }
    /**
     * 绑定通讯录
     */
    private fun bindTxlToTitles(pId: String,data: List<Txl>){
        val titles = titles.value?:return
        var update = false
        titles.forEach {
            if(it.pId == pId){
                update = true
                it.txl = data
            }
        }
        if(update && titles?.last()?.pId == pId){
            notifyUpdate(showData)
        }
    }
    /**
     * 查询消防机构
     */
    private fun loadJgxx() {
        request(FreeApi.api().xcxGetJgxx(),object:ResultCallback<ArrayList<BaseJgxxBean>>(){
            override fun onFailed(code: Int, msg: String?) {
                EasyToast.DEFAULT.show(msg ?: "获取数据失败")
            }

            override fun onSuccess(code: Int, data: ArrayList<BaseJgxxBean>?) {
                //只保留该机构本身及其下属0301、0303类机构
                jgxx = ArrayList(data?.filter {
                    it.id == "e799dd4fce7d40a582633739de8c133f" ||
                    (it.parent_id == "e799dd4fce7d40a582633739de8c133f" &&
                    (it.jgxzdm == "0301" || it.jgxzdm == "0303"))
                }?: listOf())
                bindJgxxToTitles()
            }
        })
    }

    /**
     * 查询下级行政区域
     */
    private fun loadXzqy(pId:String,xzqbh: String?) {
        request(FreeApi.api().getBaseXzqhForNextLowerLevel(createBody(hashMapOf("xzqbh" to xzqbh))),object:ResultCallback<List<BaseDataBean>>(){
            override fun onFailed(code: Int, msg: String?) {
                EasyToast.DEFAULT.show(msg ?: "获取数据失败")
            }

            override fun onSuccess(code: Int, data: List<BaseDataBean>?) {
                data?.let {
                    // Removes the queried parent itself from its child list. On a null reply the
                    // cache stays unset, but the bind still runs and writes null into matching
                    // crumbs.
                    xzqy[pId] = ArrayList(data.filter {
                        it.dict_key != xzqbh
                    })
                }
                bindXzqyToTitles(pId)
            }
        })
    }

    /**
     * 联动联勤
     */
    private fun loadLqLd(pId:String,isLq: Boolean,id: String,filter:String?) {
        val seq = searchSeq
        request(FreeApi.api().xcxGetLdlq(createBody(hashMapOf<String,String>())),object:ResultCallback<LdlqForNetData>(){
            override fun onFailed(code: Int, msg: String?) {
                EasyToast.DEFAULT.show(msg ?: "获取数据失败")
            }
            override fun onSuccess(code: Int, data: LdlqForNetData?) {
                // The cache is filled before the staleness check, so a discarded search still
                // saves a later fetch.
                lqld = data
                if(pId == TYPE_TXL_SEARCH && seq != searchSeq) return
                bindLqLdToTitles(pId,isLq,id,filter)
            }
        })
    }

    /**
     * 联动联勤分类
     */
    private fun loadLqLdType(keyCode:String = KEY_LQ){
        val map = HashMap<String, String>()
        map.put("code", keyCode)
        request(FreeApi.api().xcxGetSjzd(createBody(map)), object : ResultCallback<List<DictEntity>>(){
            override fun onSuccess(code: Int, data: List<DictEntity>?) {
                // Stored by the key that was requested, but bound using the current isLq, which
                // may have changed while the request was running.
                if (keyCode == KEY_LD) {
                    ldTypes = data
                } else {
                    lqTypes = data
                }

                bindLqLdTypeToTitles()
            }

            override fun onFailed(code: Int, msg: String?) {
                requestEnd(-1);
                EasyToast.DEFAULT.show(msg?: "获取数据失败")
            }
        });
    }

    /**
     * Copies the cached list into matching crumbs, and refreshes showData only when one of them is
     * on top.
     */
    private fun bindXzqyToTitles(pId:String){
        val titles = titles.value?:return
        var update = false
        titles.forEach {
            if(it.pId == pId){
                update = true
                it.data = xzqy[pId]
            }
        }
        if(update && titles.last()?.pId == pId){
            notifyUpdate(showData)
        }
    }

    private fun bindJgxxToTitles(){
        val titles = titles.value?:return
        var update = false
        titles.forEach {
            if(it.pId == TYPE_XFJG){
                update = true
                // A null cache is bound as an empty list.
                it.data = jgxx?: arrayListOf()
            }
        }
        if(update && titles.last()?.pId == TYPE_XFJG){
            notifyUpdate(showData)
        }
    }
    private fun bindLqLdToTitles(pId:String,isLq: Boolean,id: String,filter:String?){
        val titles = titles.value?:return
        var update = false
        titles.forEach {
            if(it.pId == pId){
                update = true
                if (lqld == null) {
                    it.txl = arrayListOf()
                } else {
                    // With lqld loaded, entries are first kept when bzlbdm equals id or id is
                    // blank. A non-blank filter then also requires dwmc to contain it, so entries
                    // with a null dwmc drop out.
                    it.txl = (if(isLq) lqld!!.lq else lqld!!.ldToLqType)
                        ?.filter {
                            val typeCorrect = it.bzlbdm == id || id.isBlank()
                            if(!typeCorrect){
                                false
                            } else if(filter.isNullOrBlank()){
                                true
                            }else{
                                it.dwmc?.contains(filter)?:false
                            }
                        }
                        ?.map{
                            // Only the unit name and phone are carried into each Txl.
                            Txl().apply {
                                this.name = it.dwmc
                                this.contact = it.lxdh
                            }
                        }
                }
            }
        }
        if(update && titles.last()?.pId == pId){
            notifyUpdate(showData)
        }
    }

    private fun bindLqLdTypeToTitles() {
        val titles = titles.value?:return
        var update = false
        titles.forEach {
            if(it.pId == TYPE_LDLQ){
                update = true
                // Picks the list for the current mode, which may be null if it has not been
                // fetched yet.
                it.data = if(isLq.value == true) lqTypes else ldTypes
            }
        }
        if(update && titles.last()?.pId == TYPE_LDLQ){
            notifyUpdate(showData)
        }
    }
}
