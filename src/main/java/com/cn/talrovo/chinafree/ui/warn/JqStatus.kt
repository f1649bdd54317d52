/*
 * Wraps one CJXXData record and works out status information for it. It builds the ordered list of
 * statuses for the record's incident type, with times taken from the record, and decides which
 * status a dispatch entry may move to next. The constructor fills ztList and sorts it by each
 * LocationType's sn. It then resolves currentJqStatus, collects the entries of the logged-in
 * user's department and rewrites pcmc on the record's own ClXx objects. The later lookups walk
 * ztList in that sn order and compare sn values, and changeStatusAble combines department checks,
 * case state and findNextCjZt's candidates into a yes or no.
 */
package com.cn.talrovo.chinafree.ui.warn

import com.cn.talrovo.chinafree.base.Constant
import com.cn.talrovo.chinafree.base.Constant.LocationType
import com.cn.talrovo.chinafree.base.Jqlx
import com.cn.talrovo.chinafree.ui.warn.report.ReportActivity
import com.cn.talrovo.chinafree.utils.DateUtils
import com.haoge.easyandroid.easy.EasySharedPreferences
import com.vincent.abcl.library_core.entity.CJXXData
import com.vincent.abcl.library_core.entity.ClXx
import com.vincent.abcl.library_core.entity.UserEntity

class JqStatus(val data: CJXXData) {

    /**
     * Loaded once at construction, so later changes to the stored user are not seen by this
     * instance.
     */
    val userEntity: UserEntity = EasySharedPreferences.load(UserEntity::class.java)

    /**
     * Null when the code matches no Jqlx; getAjztList then falls back to qtjqZTList.
     */
    val ajlx = Jqlx.getByCode(data.ajlx)
    val ztList = arrayListOf<Jqzt>()
    val myDeptsCjxx = arrayListOf<ClXx>()
    /**
     * Assigned in init only after ztList is filled and sorted, because findJqzt searches that
     * list.
     */
    val currentJqStatus: Jqzt?

    init {
        getAjztList().forEach {
            ztList.add(Jqzt(it.flag, it.desc, getCZSJByZt(it.flag)))
        }
        // Codes with no LocationType get Int.MAX_VALUE and sort to the end.
        if (ztList.size > 1) {
            ztList.sortBy {
                Constant.LocationType.findLocationTypeByFlag(it.code)?.sn ?: Int.MAX_VALUE
            }
        }
        currentJqStatus = findJqzt(data.ajztbh, true)

        // Flattens the nested cjxx groups and keeps only entries whose dept_id equals the user's.
        data.cjxx?.forEach {
            myDeptsCjxx.addAll(it.filter { it.dept_id == userEntity.dept_id })
        }
        // The flag is shared across all groups, so only the first entry matching dept_id1 in the
        // whole record gets 主战. Later matches and all other entries get 增援.
        var isZjMarked = false
        data.cjxx?.forEachIndexed { index, mutableListOf ->
            mutableListOf.forEach {
                if (it.dept_id == data.dept_id1 && !isZjMarked) {
                    isZjMarked = true
                    it.pcmc = "主战"
                } else {
                    it.pcmc = "增援"
                }
            }
        }
    }

    private fun getAjztList(): Array<LocationType> {
        // HJ and SHJZ have their own sequences, and every other type, including a null ajlx, uses
        // qtjqZTList.
        ajlx?.run {
            return when (this) {
                Jqlx.HJ -> hjZTList
                Jqlx.SHJZ -> shjzZTList
                else -> qtjqZTList
            }
        }
        return qtjqZTList
    }

    companion object {

        private val hjZTList = arrayOf(
            LocationType.AJZT_SET_OUT,
            LocationType.AJZT_ON_THE_WAY,
            LocationType.AJZT_ZTFD,
            LocationType.AJZT_BE_PRESENT,
            LocationType.AJZT_OPEN,
            LocationType.AJZT_WATER_START,
            LocationType.AJZT_WCZ,
            LocationType.AJZT_CONTROL,
            LocationType.AJZT_EXTINGUISH,
            LocationType.AJZT_CLEAN_SITE,
            LocationType.AJZT_RETURN,
            LocationType.AJZT_RETURN_TEAM
        )

        private val shjzZTList = arrayOf(
            LocationType.AJZT_RELEASE,
            LocationType.AJZT_YSCL,
            LocationType.AJZT_SET_OUT,
            LocationType.AJZT_ZTFD,
            LocationType.AJZT_BE_PRESENT,
            LocationType.AJZT_WCZ,
            LocationType.AJZT_RETURN,
            LocationType.AJZT_RETURN_TEAM
        )

        private val qtjqZTList = arrayOf(
            LocationType.AJZT_SET_OUT,
            LocationType.AJZT_ON_THE_WAY,
            LocationType.AJZT_ZTFD,
            LocationType.AJZT_BE_PRESENT,
            LocationType.AJZT_CZ,
            LocationType.AJZT_WCZ,
            LocationType.AJZT_RETURN,
            LocationType.AJZT_RETURN_TEAM
        )

        /**
         * Links incident statuses to vehicle statuses. Statuses not listed, such as ZTFD or WCZ,
         * have no vehicle counterpart.
         */
        val jqStatusToCarStatus = hashMapOf<LocationType, LocationType>(
            LocationType.AJZT_RELEASE to LocationType.CAR_NOTICE,
            LocationType.AJZT_SET_OUT to LocationType.CAR_SET_OUT,
            LocationType.AJZT_ON_THE_WAY to LocationType.CAR_EN_ROUTE,
            LocationType.AJZT_BE_PRESENT to LocationType.CAR_BE_PRESENT,
            LocationType.AJZT_OPEN to LocationType.CAR_WATER_START,
            LocationType.AJZT_CONTROL to LocationType.CAR_WATER_STOP,
            LocationType.AJZT_RETURN to LocationType.CAR_RETURN,
            LocationType.AJZT_RETURN_TEAM to LocationType.CAR_RETURN_TEAM
        )

        fun isCarStatus(ztCode: String): Boolean {
            // A new set is built on each call. Membership is tested by flag string, so any unknown
            // code gives false.
            val carsStatus = hashSetOf(
                LocationType.AJZT_SET_OUT.flag,
                LocationType.AJZT_ON_THE_WAY.flag,
                LocationType.AJZT_BE_PRESENT.flag,
                LocationType.AJZT_RETURN.flag,
                LocationType.AJZT_RETURN_TEAM.flag,
                LocationType.AJZT_OPEN.flag,
                LocationType.AJZT_CONTROL.flag
            )
            return carsStatus.contains(ztCode)
        }

        /**
         * Codes in this set are handled differently elsewhere. findJqzt matches them against main
         * statuses only, and changeStatusAble accepts them when they sort below the furthest
         * candidate step.
         */
        val reportStatus = hashSetOf(
            LocationType.AJZT_ON_THE_WAY.flag,
            LocationType.AJZT_OPEN.flag,
            LocationType.AJZT_CLEAN_SITE.flag,
            LocationType.AJZT_CZ.flag
        )

        var extraStatus = hashSetOf(
            LocationType.AJZT_ZTFD.flag,
            LocationType.AJZT_WCZ.flag,
            LocationType.AJZT_YSCL.flag
        )

        /**
         * Only SET_OUT and ON_THE_WAY have a report type, so getReportType yields null for any
         * other status.
         */
        val reportTypes = hashMapOf<String, String>()
            .apply {
                put(LocationType.AJZT_SET_OUT.flag, ReportActivity.REPORT_TYPE_CD)
                put(LocationType.AJZT_ON_THE_WAY.flag, ReportActivity.REPORT_TYPE_TZ)
            }

        /**
         * Picks the ClXx time field for the status. Statuses without a field give an empty string
         * and a null cjxx gives null, and callers treat both as blank.
         */
        fun getCJZtTime(ztCode: String, cjxx: ClXx?): String? {
            cjxx?.run {
                return when (ztCode) {
                    LocationType.AJZT_RELEASE.flag -> ddsj
                    LocationType.AJZT_SET_OUT.flag -> cdsj
                    LocationType.AJZT_BE_PRESENT.flag -> dcsj
                    LocationType.AJZT_WATER_START.flag -> cssj
                    LocationType.AJZT_EXTINGUISH.flag -> tssj
                    LocationType.AJZT_RETURN_TEAM.flag -> fdsj
                    else -> ""
                }
            }
            return null
        }
    }

    /**
     * Gives a time parsed from the record with pattern yyyy-MM-dd HH:mm:ss for the status.
     * Statuses without a source, and unknown codes, stay 0.
     */
    private fun getCZSJByZt(ztCode: String): Long {
        var czsj = 0L
        when (ztCode) {
            LocationType.AJZT_WATER_START.flag -> {//开始喷水时间
                czsj = DateUtils.parseDate(data.dccssj ?: "", "yyyy-MM-dd HH:mm:ss")
            }
            LocationType.AJZT_RELEASE.flag -> {//出车命令时间
                czsj = DateUtils.parseDate(data.xdsj ?: "", "yyyy-MM-dd HH:mm:ss")
            }
            LocationType.AJZT_SET_OUT.flag -> {//出动时间
                czsj = DateUtils.parseDate(data.cdsj ?: "", "yyyy-MM-dd HH:mm:ss")
            }
            // A duration, not a point in time. If set-out parses to 1000 and arrival to 4000, the
            // result is 3000, and it stays 0 unless both are positive.
            LocationType.AJZT_ON_THE_WAY.flag -> {//在途时间
                val setOutTime = getCZSJByZt(LocationType.AJZT_SET_OUT.flag)
                val presentTime = getCZSJByZt(LocationType.AJZT_BE_PRESENT.flag)
                if (setOutTime > 0L && presentTime > 0L) {
                    czsj = presentTime - setOutTime
                }
            }
            LocationType.AJZT_BE_PRESENT.flag -> {//到场时间
                czsj = DateUtils.parseDate(data.ddxcsj ?: "", "yyyy-MM-dd HH:mm:ss")
            }
            LocationType.AJZT_ZC.flag, LocationType.AJZT_OPEN.flag,
            LocationType.AJZT_CONTROL.flag, LocationType.AJZT_EXTINGUISH.flag -> {
            }
            LocationType.AJZT_CLEAN_SITE.flag -> {//清理现场时间
                // Uses the last sxxx entry with czlx "53", or 0 when there is none.
                czsj = getCZSJBySxxx("53")
            }
            LocationType.AJZT_RETURN.flag -> {//返程时间

            }
            LocationType.AJZT_RETURN_TEAM.flag -> {//返队时间
                czsj = DateUtils.parseDate(data.fdsj ?: "", "yyyy-MM-dd HH:mm:ss")
            }

            else -> {

            }
        }
        return czsj
    }

    /**
     * Returns the first entry, across all groups in order, whose tssj is not blank. That is null
     * when none has one or cjxx is null.
     */
    fun getXmDept(): ClXx? {
        data.cjxx?.forEach {
            it.forEach {
                if (!it.tssj.isNullOrBlank()) {
                    return it
                }
            }
        }
        return null
    }

    fun getKzDept(): ClXx? {
        return null
    }

    /**
     * Matches on czlx, taking the last match by default or the first when isLast is false. Gives 0
     * when nothing matches.
     */
    private fun getCZSJBySxxx(czlx: String, isLast: Boolean = true): Long {
        val sxxx = if (isLast) {
            data.sxxx.findLast {
                it.czlx == czlx
            }
        } else {
            data.sxxx.find {
                it.czlx == czlx
            }
        }
        sxxx?.run {
            return DateUtils.parseDate(this.time, "yyyy-MM-dd HH:mm:ss")
        }
        return 0L
    }

    fun isMyDeptJq(): Boolean {
        return myDeptsCjxx.isNotEmpty()
    }

    /**
     * Linear search through every group. Returns the first entry with that id, or null.
     */
    fun findCjxx(cjid: String): ClXx? {
        data.cjxx?.forEach {
            it.forEach {
                if (it.id == cjid) {
                    return it
                }
            }
        }
        return null
    }

    /**
     * The checks run in a fixed order and the first decisive one wins. A ZC request is allowed for
     * any found entry, even on a closed case or another department's entry. Every other request
     * needs an open case, an entry of the user's department and known status codes.
     */
    fun changeStatusAble(cjId: String, newZt: String): Boolean {
        if (!isMyDeptJq()) {
            return false
        }
        var clxx = findCjxx(cjId)
        clxx?.run {
            if (newZt == LocationType.AJZT_ZC.flag) {
                return true
            }
            if (data.ajztbh == LocationType.AJZT_CLOSE_CASE.flag) {
                return false
            }
            if (dept_id != userEntity.dept_id) {
                return false
            }
            val cjZtSn = LocationType.findLocationTypeByFlag(czzt)
            val newZtSn = LocationType.findLocationTypeByFlag(newZt)
            cjZtSn?.run {
                newZtSn?.run {
                    // A BG_QKBG request is allowed from arrival onward, up to but not including
                    // RETURN, before the no-going-back check.
                    if (newZt == LocationType.BG_QKBG.flag && cjZtSn.sn >= LocationType.AJZT_BE_PRESENT.sn && cjZtSn.sn < LocationType.AJZT_RETURN.sn) {
                        return true
                    }
                    // Moving to a status with a lower sn is refused, while an equal sn goes on to
                    // the candidate checks.
                    if (cjZtSn.sn > newZtSn.sn) {
                        return false
                    }
                    val cjztList = findNextCjZt(clxx)
                    // Report statuses need not be candidates themselves. If candidates have sn 4
                    // and 6, a report status with sn 5 passes, while one with sn 6 fails. An empty
                    // candidate list leaves the maximum at 0.
                    if (isReportStatus(newZt)) {
                        var maxByLastStep = 0
                        cjztList.forEach {
                            LocationType.findLocationTypeByFlag(it)!!.run {
                                if (maxByLastStep < sn) {
                                    maxByLastStep = sn
                                }
                            }
                        }
                        return newZtSn.sn < maxByLastStep
                    }
                    // Non-report statuses must be one of findNextCjZt's candidates exactly.
                    return cjztList.firstOrNull {
                        it == newZt
                    } != null
                }
            }
            return false
        }
        return false
    }

    fun isReportStatus(ztCode: String): Boolean {
        return reportStatus.contains(ztCode)
    }

    /**
     * WCZ jumps straight to RETURN. Otherwise it returns the first main status whose sn is
     * strictly greater than the code's, and null when the code is unknown or nothing is greater.
     */
    fun findNextJqStatus(ztCode: String): Jqzt? {
        if (ztCode == LocationType.AJZT_WCZ.flag) {
            return findJqzt(LocationType.AJZT_RETURN.flag)
        }
        var beforeStatus = ztList.filter {
            it.type == Jqzt.TYPE_MAIN
        }
        var currentJqZtSn = LocationType.findLocationTypeByFlag(ztCode)
        currentJqZtSn?.run {
            var currentZtSn = sn
            for (zt in beforeStatus) {
                // Here unknown codes count as Int.MAX_VALUE, so they are always greater. findJqzt
                // counts them as 0 instead.
                val flagSn = LocationType.findLocationTypeByFlag(zt.code)?.sn ?: Int.MAX_VALUE
                if (currentZtSn < flagSn) {
                    return zt
                }
            }
            return null
        }
        return null
    }

    /**
     * Returns the status reached at the code's position: an exact code match, or else the entry
     * just before the first entry with a higher sn. With sn values 1, 3 and 5, a code with sn 4
     * yields the sn-3 entry, sn 0 yields null and sn 9 yields the last entry.
     */
    fun findJqzt(ztCode: String, isOnlyMainStatus: Boolean = false): Jqzt? {
        // Report statuses, like isOnlyMainStatus, limit the search to main statuses. Other codes
        // also match extra ones.
        var beforeStatus = if (isOnlyMainStatus || reportStatus.contains(ztCode)) {
            ztList.filter {
                it.type == Jqzt.TYPE_MAIN
            }
        } else {
            ztList.filter {
                it.type == Jqzt.TYPE_MAIN || it.type == Jqzt.TYPE_EXTRA
            }
        }
        var currentJqZtSn = LocationType.findLocationTypeByFlag(ztCode)
        currentJqZtSn?.run {
            var currentZtSn = sn
            for ((index, zt) in beforeStatus.withIndex()) {
                if (zt.code == ztCode) {
                    return zt
                }
                val flagSn = LocationType.findLocationTypeByFlag(zt.code)?.sn ?: 0
                if (currentZtSn < flagSn) {//起始出现排在列表中code的前面
                    if (index == 0) {
                        return null
                    }
                    return beforeStatus[index - 1]
                }
            }
            // Reached when no entry sorts after the code. last() throws if the filtered list is
            // empty.
            return beforeStatus.last()
        }
        return null
    }

    /**
     * Prefers the latest ztList entry, excluding type 1, whose code equals the entry's czzt.
     * Failing that, it takes the latest such entry for which the entry has a recorded time, and
     * failing both, an empty string.
     */
    fun findCurrentZtByCjxx(cjxx: ClXx): String {
        var beforeStatus = ztList.findLast {
            it.type != 1 && it.code == cjxx.czzt
        }?.code ?: ""
        if (beforeStatus.isNullOrBlank()) {//找到已经有效的出警时间
            beforeStatus = ztList.findLast {
                it.type != 1 && !getCJZtTime(it.code, cjxx)
                    .isNullOrBlank()
            }?.code ?: beforeStatus
        }
        return beforeStatus
    }

    /**
     * Returns the codes the entry may move to next, with the main step first and then an optional
     * extra step. It is empty when czzt is unknown or sorts past the last status, or when no
     * current status can be found.
     */
    fun findNextCjZt(cjxx: ClXx): List<String> {
        val cjztCode = ArrayList<String>()
        val currentZt = findCurrentZtByCjxx(cjxx)

        var currentCZSn = LocationType.findLocationTypeByFlag(cjxx.czzt)?.sn
        currentCZSn?.run cjSn@{
            // An entry not yet at the first status may only move to the first status.
            if (this < LocationType.findLocationTypeByFlag(ztList.first().code)!!.sn) {
                cjztCode.add(ztList[0].code)
                return cjztCode
            }
            if (this > LocationType.findLocationTypeByFlag(ztList.last().code)!!.sn) {
                return cjztCode
            }
            if (currentZt.isNullOrBlank()) {
                return cjztCode
            }
            // The branch is chosen by the derived current status, while the sn comparisons below
            // use czzt directly.
            when (currentZt) {
                LocationType.AJZT_ZTFD.flag -> {
                    cjztCode.add(LocationType.AJZT_BE_PRESENT.flag)
                    cjztCode.add(LocationType.AJZT_RETURN_TEAM.flag)
                }
                LocationType.AJZT_WCZ.flag -> {
                    cjztCode.add(LocationType.AJZT_RETURN.flag)
                }
                LocationType.AJZT_YSCL.flag -> {
                    cjztCode.add(LocationType.AJZT_SET_OUT.flag)
                    cjztCode.add(LocationType.AJZT_RETURN_TEAM.flag)
                }
                else -> {
                    // Finds the first main status after the current sn. EXTINGUISH is skipped once
                    // any entry has tssj, and CONTROL is skipped when getKzDept is non-null.
                    var nextCd = ztList.firstOrNull {
                        if ((it.code == LocationType.AJZT_CONTROL.flag && getKzDept() != null) ||
                            (it.code == LocationType.AJZT_EXTINGUISH.flag && getXmDept() != null)
                        ) {
                            false
                        } else {
                            LocationType.findLocationTypeByFlag(it.code)!!.sn > this && it.type == Jqzt.TYPE_MAIN
                        }
                    }
                    nextCd?.run {
                        cjztCode.add(this.code)
                        // Inside run, this is the chosen Jqzt, so the labelled this@cjSn refers to
                        // the current sn.
                        var nextBc = LocationType.findLocationTypeByFlag(this.code)!!.sn
                        // Adds at most one extra status, lying strictly between the current sn and
                        // the next main sn. With a current sn of 2, a next main sn of 4 and an
                        // extra status with sn 3, the result is [main code, extra code].
                        var extraZt = ztList.firstOrNull {
                            var flagSn = LocationType.findLocationTypeByFlag(it.code)!!.sn
                            it.type == Jqzt.TYPE_EXTRA && flagSn > this@cjSn && flagSn < nextBc
                        }
                        extraZt?.run {
                            cjztCode.add(this.code)
                        }
                    }
                }
            }
        }
        return cjztCode
    }

    fun findRealJqzt(ztCode: String): LocationType? {
        return LocationType.findLocationTypeByFlag(ztCode)
    }

    /**
     * Returns null once the entry has reached RETURN_TEAM or later, when the entry or its status
     * is unknown, or when zt has no report type.
     */
    fun getReportType(cjid: String, zt: String): String? {
        var clxx = findCjxx(cjid)
        clxx?.run {
            LocationType.findLocationTypeByFlag(czzt)?.run {
                if (sn >= LocationType.AJZT_RETURN_TEAM.sn) {
                    return null
                }
                return reportTypes[zt]
            }
        }
        return null
    }
}
