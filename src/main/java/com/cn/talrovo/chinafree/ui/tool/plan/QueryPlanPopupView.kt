/*
 * A centered popup form where the user picks a disaster type, then a level, then a target, and
 * hands the choices to the host through callbacks. The three fields mType, mlevel and targetCode
 * hold the picks, with -1 or "" while unset. Order matters: the level picker refuses to open until
 * a type is chosen, and each new type clears the level and target. The target row asks the host
 * through callbacks(true, …), selectTarget shows a list and stores the chosen target, and the
 * query button sends callbacks(false, …) and closes the popup.
 */
package com.cn.talrovo.chinafree.ui.tool.plan

import android.content.Context
import android.view.View
import com.allen.library.SuperButton
import com.allen.library.SuperTextView
import com.cn.talrovo.chinafree.R
import com.haoge.easyandroid.easy.EasyToast
import com.lxj.xpopup.XPopup
import com.lxj.xpopup.core.CenterPopupView
import com.lxj.xpopup.util.XPopupUtils
import com.vincent.abcl.library_core.entity.TargetBean
import org.json.JSONArray
import org.json.JSONException
import java.io.ByteArrayOutputStream
import java.io.IOException
import java.io.InputStream

/**
 * In callbacks, the first argument is true when a target list is wanted and false for the final
 * query; then come type code, level and target code as strings, so an unset type or level arrives
 * as "-1" and an unset target as "".
 */
class QueryPlanPopupView(
    context: Context,
    private val callbacks: ((isTarget: Boolean, v1: String, v2: String, v3: String) -> Unit)
) : CenterPopupView(context) {

    /**
     * The type code is 10000 × (list position + 1), or -1 while no type is chosen.
     */
    private var mType: Int = -1
    /**
     * The level is the list position + 1, in the range 1 to 5, or -1 when unset.
     */
    private var mlevel: Int = -1
    /**
     * The id of the target picked in selectTarget; it stays empty until then and is cleared
     * whenever the type changes.
     */
    private var targetCode: String = ""

    private val dutyMap = mutableMapOf(
        41000 to "警卫活动",
        42000 to "大型文体活动",
        42000 to "大型展览会",
        44000 to "其它"
    )

    private val helpMap = mutableMapOf(
        50100 to "居民家中取钥匙",
        50200 to "摘除蜂窝",
        50300 to "关闭居民水、气阀门",
        50400 to "锅炉事故",
        59900 to "其它"
    )

    override fun getImplLayoutId(): Int {
        return R.layout._xpopup_query_plan
    }

    override fun initPopupContent() {
        super.initPopupContent()
        findViewById<SuperTextView>(R.id.popup_stv_type).setOnClickListener {
            selectType()
        }
        findViewById<SuperTextView>(R.id.popup_stv_level).setOnClickListener {
            selectLevel()
        }
        findViewById<SuperTextView>(R.id.popup_stv_target).setOnClickListener {
            when (mType) {
                -1 -> EasyToast.DEFAULT.show("请先选择灾情等级")
                else -> callbacks(true, mType.toString(), mlevel.toString(), targetCode)
            }
        }
        // This sends whatever is held, even if nothing was picked, so "-1" values and an empty
        // target can reach the callback.
        findViewById<SuperButton>(R.id.popup_stv_query).setOnClickListener {
            callbacks(false, mType.toString(), mlevel.toString(), targetCode)
            dismiss()
        }
    }

    private fun selectType() {
        XPopup.Builder(context).asCenterList(
            "请选择灾情类型",
            arrayOf("火灾扑救", "抢险救援", "反恐排爆", "公务执勤", "社会求助")
        ) { position, text ->
            when (position) {
                // Code 10000 is the only type whose level list has a fifth entry.
                0 -> {
                    mType = 10000
                    findViewById<SuperTextView>(R.id.popup_stv_level).visibility = View.VISIBLE
                }
                1 -> {
                    findViewById<SuperTextView>(R.id.popup_stv_level).visibility = View.VISIBLE
                    mType = 20000
                    // Level 5 exists only for type 10000, so a held level 5 is cleared when
                    // switching to this type.
                    if (mlevel == 5) {
                        mlevel = -1
                        findViewById<SuperTextView>(R.id.popup_stv_level).setRightString("请选择")
                    }
                }
                2 -> {
                    findViewById<SuperTextView>(R.id.popup_stv_level).visibility = View.VISIBLE
                    mType = 30000
                    if (mlevel == 5) {
                        mlevel = -1
                        findViewById<SuperTextView>(R.id.popup_stv_level).setRightString("请选择")
                    }
                }
                else -> {
                    // Positions 3 and 4 give 40000 and 50000, for example (3 + 1) × 10000 = 40000;
                    // these types have no level, so the level row is hidden.
                    mType = (position + 1) * 10000
                    mlevel = -1
                    findViewById<SuperTextView>(R.id.popup_stv_level).visibility = View.GONE
                }
            }
            findViewById<SuperTextView>(R.id.popup_stv_type).setRightString(text)
            findViewById<SuperTextView>(R.id.popup_stv_level).setRightString("请选择")
            findViewById<SuperTextView>(R.id.popup_stv_target).setRightString("请选择")
            // Any type pick clears the level and target, because both lists depend on the type.
            mlevel = -1
            targetCode = ""
        }.show()
    }

    private fun selectLevel() {
        if (mType == -1) {
            EasyToast.DEFAULT.show("请先选择灾情类型")
        } else {
            // Type 10000 offers five levels and every other type four; picking "三级" gives position
            // 2, so mlevel becomes 3.
            val arr = when (mType) {
                10000 -> {
                    arrayOf("一级", "二级", "三级", "四级", "五级")
                }
                else -> {
                    arrayOf("一级", "二级", "三级", "四级")
                }
            }
            XPopup.Builder(context).asCenterList(
                "请选择灾情等级", arr
            ) { position, text ->
                mlevel = position + 1
                findViewById<SuperTextView>(R.id.popup_stv_level).setRightString(text)
            }.show()
        }
    }

    fun selectTarget(data: List<TargetBean>) {
        // The target list can't be dismissed by back press or outside touch; the chosen bean's id
        // becomes targetCode and its dictValue is shown on the row.
        XPopup.Builder(context)
            .dismissOnBackPressed(false)
            .dismissOnTouchOutside(false)
            .asCustom(SelectTargetPopupView(context, data.toMutableList()) {
                targetCode = it.id
                findViewById<SuperTextView>(R.id.popup_stv_target).setRightString(it.dictValue)
            })
            .show()
    }

    /**
     * 获取json对应文件的内容
     */
    private fun getProvinceJson(): JSONArray? {
        var provinceArr: JSONArray? = null
        try {
            var inputstream: InputStream? = null
            when (mType) {
                10000 -> inputstream = context.resources.openRawResource(R.raw.fire)
                20000 -> inputstream = context.resources.openRawResource(R.raw.rescue)
                else -> inputstream = context.resources.openRawResource(R.raw.anti_terrorist)
            }
            val outStream = ByteArrayOutputStream()
            val buffer = ByteArray(512)
            var length: Int
            while (inputstream.read(buffer).also { length = it } != -1) {
                outStream.write(buffer, 0, length)
            }
            outStream.close()
            inputstream.close()
            provinceArr = JSONArray(outStream.toString())
        } catch (e: IOException) {
            e.printStackTrace()
        } catch (e: JSONException) {
            e.printStackTrace()
        }
        return provinceArr
    }

    override fun getMaxHeight(): Int {
        // This caps the popup at 70% of screen height, so a 2000 px screen gives 1400.
        return (XPopupUtils.getScreenHeight(context) * .7f).toInt()
    }
}
