/*
 * Shows a search filter popup with a keyword field, tag chips that copy a tag into that field, and
 * a multi-choice picker for stations. Station ids and names arrive as parallel arrays.
 * teamStationFlagList holds one checked flag per id at the same index and is built from the
 * comma-separated teamStation string in initPopupContent. Confirming the picker rebuilds
 * teamStation and teamStationName as comma-joined strings. Submit passes the keyword, the station
 * ids and the displayed names to the callback and then dismisses. Closing dismisses without
 * calling the callback.
 */
package com.cn.talrovo.chinafree.widget

import android.content.Context
import android.view.Gravity
import android.view.LayoutInflater
import android.view.View
import android.view.WindowManager
import android.widget.ImageView
import android.widget.TextView
import androidx.appcompat.app.AlertDialog
import com.allen.library.SuperButton
import com.allen.library.SuperTextView
import com.aries.ui.view.radius.RadiusEditText
import com.cn.talrovo.chinafree.R
import com.cn.talrovo.chinafree.utils.StringUtils
import com.lxj.xpopup.core.CenterPopupView
import com.lxj.xpopup.util.XPopupUtils
import com.zhy.view.flowlayout.FlowLayout
import com.zhy.view.flowlayout.TagAdapter
import com.zhy.view.flowlayout.TagFlowLayout

class SxhSearchPopupView(val mContext: Context,
                          oldKeyWords: String?,
                          oldTeamStation: String?,
                          oldTeamStationName: String?,
                          val tagList: MutableList<String>,
                          val teamStationIdArray: Array<String>?,
                          val teamStationNameArray: Array<String>?,
                          val callback:(String,String,String)->Unit) : CenterPopupView(mContext) {

    /**
     * Holds the most recently created picker dialog, so its button handlers can dismiss it.
     */
    var alertDialog: AlertDialog? = null
    /**
     * The state starts from the caller's previous values, and a null value becomes "".
     */
    var keyWords: String = oldKeyWords ?: ""
    var teamStation = oldTeamStation ?: ""
    var teamStationName = oldTeamStationName ?: ""
    /**
     * The list is empty until initPopupContent fills it, and a null teamStationIdArray leaves it
     * empty.
     */
    val teamStationFlagList: MutableList<Boolean> = mutableListOf()


    override fun getImplLayoutId(): Int {
        return R.layout._xpopup_sxh_search
    }

    override fun initPopupContent() {
        super.initPopupContent()
        findViewById<ImageView>(R.id.iv_close).setOnClickListener {
            dismiss()
        }

        findViewById<TextView>(R.id.tv_reset).setOnClickListener {
            // Reset clears the keyword, the selected stations and the displayed name.
            keyWords = ""
            teamStation = ""
            // fill keeps the list size, so the flags still line up by index with the id and name
            // arrays.
            teamStationFlagList.fill(false)
            teamStationName = ""
            findViewById<RadiusEditText>(R.id.ret_search).setText(keyWords)
            findViewById<SuperTextView>(R.id.stv_team_station).rightString = teamStationName
        }

        findViewById<RadiusEditText>(R.id.ret_search).setText(keyWords)
        initTagAdapter(tagList)

        // Mark each known station as checked when its id is in the previously selected list
        if (!StringUtils.isEmpty(teamStation)) {
            // For example, teamStation "3,7" splits into ["3","7"]. With ids ["1","3","5"], the
            // flags become [false,true,false], and "7" is dropped because it matches no id.
            val selectedIds = teamStation.split(",").toTypedArray()
            teamStationIdArray?.forEach { id ->
                var flag = false
                selectedIds.forEach { tId ->
                    if (id == tId) {
                        flag = true
                    }
                }
                teamStationFlagList.add(flag)
            }
        } else {
            // With no earlier selection, every flag starts false, one per id.
            teamStationIdArray?.forEach { _ ->
                teamStationFlagList.add(false)
            }
        }

        findViewById<SuperTextView>(R.id.stv_team_station).rightString = teamStationName
        findViewById<SuperTextView>(R.id.stv_team_station).setOnClickListener {
            // Passes a copy of the flags; edits in the dialog reach teamStationFlagList only
            // on confirm, so cancelling discards them.
            showMultiChoiceAlert(teamStationNameArray, teamStationFlagList.toTypedArray())
        }

        findViewById<SuperButton>(R.id.sbtn_submit).setOnClickListener {
            keyWords = findViewById<RadiusEditText>(R.id.ret_search).text.toString()
            // The name is read from the displayed text, which init, reset and the picker all set
            // from teamStationName. The id string is not read from any view, so it comes from the
            // last reset or confirm.
            teamStationName = findViewById<SuperTextView>(R.id.stv_team_station).rightString.toString()
            callback.invoke(keyWords,teamStation,teamStationName)
            dismiss()
        }
    }

    /**
     * The minimum height is 35% of the screen, and the maximum height below is 50%.
     */
    override fun getMinimumHeight(): Int {
        return (XPopupUtils.getScreenHeight(context) * .35f).toInt()
    }

    override fun getMaxHeight(): Int {
        return (XPopupUtils.getScreenHeight(context) * .5f).toInt()
    }

    override fun getMaxWidth(): Int {
        return (XPopupUtils.getWindowWidth(context) * .9f).toInt()
    }

    private fun showMultiChoiceAlert(items: Array<String>?, checkArray: Array<Boolean>) {
        val builder = AlertDialog.Builder(mContext)
        builder.setTitle("请选择队站")
        // The dialog's which index is used directly as an index into checkArray, relying
        // on items being in the same order as the flags.
        builder.setMultiChoiceItems(items, checkArray.toBooleanArray()) { _, which, isChecked ->
            checkArray[which] = isChecked
        }
        builder.setPositiveButton("确定") { _, _ ->
            checkArray.forEachIndexed { i, checked -> teamStationFlagList[i] = checked }
            val teamStationId = StringBuilder()
            val teamStationName = StringBuilder()
            // For example, flags [false,true,true] with ids ["1","3","5"] build ",3,5". Names are
            // built the same way from the parallel array.
            for ((index, item) in teamStationFlagList.withIndex()) {
                if (item) {
                    teamStationId.append(",").append(teamStationIdArray?.get(index))
                    teamStationName.append(",").append(teamStationNameArray?.get(index))
                }
            }
            if (teamStationId.isNotEmpty()) {
                // This drops the leading comma, so ",3,5" becomes "3,5". An empty builder means
                // nothing was checked, and the string is cleared.
                teamStationId.deleteCharAt(0)
                this.teamStation = teamStationId.toString()
            } else {
                this.teamStation = ""
            }

            if (teamStationName.isNotEmpty()) {
                teamStationName.deleteCharAt(0)
                // The local StringBuilder named teamStationName shadows the property, so this. is
                // needed to assign the property.
                this.teamStationName = teamStationName.toString()
            } else {
                this.teamStationName = ""
            }
            findViewById<SuperTextView>(R.id.stv_team_station).rightString = this.teamStationName
            alertDialog?.dismiss()
        }
        builder.setNegativeButton("取消") { _, _ ->
            alertDialog?.dismiss()
        }
        alertDialog = builder.create()
        alertDialog?.show()

        val window = alertDialog?.window
        val layoutParams = window?.attributes
        // After the dialog is shown, its window is widened to full width and centered.
        layoutParams?.width = WindowManager.LayoutParams.MATCH_PARENT
        window?.attributes = layoutParams
        window?.setGravity(Gravity.CENTER)
    }

    private fun initTagAdapter(tags: List<String>) {
        val inflater = LayoutInflater.from(mContext)
        // Each tag is inflated as its own TextView, with the tag string as its text.
        findViewById<TagFlowLayout>(R.id.tag_layout).adapter = object : TagAdapter<String>(tags) {
            override fun getView(parent: FlowLayout, position: Int, s: String): View {
                val tv = inflater.inflate(R.layout.item_tag_sxh_search_layout, parent, false) as TextView
                tv.text = s
                return tv
            }
        }

        findViewById<TagFlowLayout>(R.id.tag_layout).setOnTagClickListener(object : TagFlowLayout.OnTagClickListener {
            override fun onTagClick(view: View?, position: Int, parent: FlowLayout?): Boolean {
                // This tells the adapter the tapped position is selected. Returning true marks the
                // click as handled.
                findViewById<TagFlowLayout>(R.id.tag_layout).adapter.setSelected(position, tags[position])
                return true
            }
        })

        // Each selected position writes its tag into the search field, so with several selected,
        // the last position iterated wins.
        findViewById<TagFlowLayout>(R.id.tag_layout).setOnSelectListener { selectPosSet ->
            for (item in selectPosSet) {
                findViewById<RadiusEditText>(R.id.ret_search).setText(tags[item])
            }
        }
    }
}
