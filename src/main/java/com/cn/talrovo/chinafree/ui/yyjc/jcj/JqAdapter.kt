/*
 * Binds one incident record per list row. Each bind wires a click that opens the details screen
 * and fills location, description, alarm time and status text. It then derives a type icon and
 * accent color from the case type, a badge color from the status code, and the status badge's left
 * margin from the reinforcement flag. Every branch writes all the views it touches, so recycled
 * rows never keep styling from an earlier item.
 */
package com.cn.talrovo.chinafree.ui.yyjc.jcj

import android.graphics.Color
import android.widget.FrameLayout
import androidx.core.content.ContextCompat
import com.chad.library.adapter.base.module.LoadMoreModule
import com.cn.talrovo.chinafree.R
import com.cn.talrovo.chinafree.adapter.base.BaseVBAdapter
import com.cn.talrovo.chinafree.adapter.base.BaseVBViewHolder
import com.cn.talrovo.chinafree.base.Constant
import com.cn.talrovo.chinafree.base.FunConfigConstant
import com.cn.talrovo.chinafree.databinding.ItemFratgmentJcjJqListBinding
import com.cn.talrovo.chinafree.ui.warn.NewCaseDetailsV2Activity
import com.cn.talrovo.chinafree.utils.ConvertUtils
import com.cn.talrovo.chinafree.utils.DateUtils
import com.cn.talrovo.chinafree.utils.StringUtils
import com.cn.talrovo.chinafree.znzh.exptensions.dp2px
import com.cn.talrovo.chinafree.znzh.exptensions.setVisibility
import com.vincent.abcl.library_core.entity.CJXXData
import com.vincent.abcl.library_map.data.endAddressZT

/**
 * The fragment supplies the context for the click action and the resources for the type colors, so
 * each adapter belongs to one fragment.
 */
class JqAdapter(
    private val fragment: JcjTjFragment
) :
    BaseVBAdapter<ItemFratgmentJcjJqListBinding, CJXXData>(), LoadMoreModule {
    override fun convert(holder: BaseVBViewHolder<ItemFratgmentJcjJqListBinding>, item: CJXXData) {
        with(holder.vb) {
            root.setOnClickListener {
                // requireContext throws if the fragment is detached when the row is tapped.
                NewCaseDetailsV2Activity.start(item.id, fragment.requireContext())
            }
            tvTitle.text = "${StringUtils.getNoNullString(item.sfdz)}  "
            // Priority is bz when non-empty, then coordinates only when both gis_x and gis_y are
            // non-empty, each passed through saveDecimals with 6 and joined as "x,y". If either
            // coordinate is missing, the text reads "无定位数据".
            val address = item.bz.takeIf { !it.isNullOrEmpty() }
                ?: if (item.gis_x.isNullOrEmpty()) "无定位数据"
                else {
                    if (item.gis_y.isNullOrEmpty()) "无定位数据"
                    else ConvertUtils.saveDecimals(6, item.gis_x).plus(",")
                        .plus(ConvertUtils.saveDecimals(6, item.gis_y))
                }

            tvAddress.text = address
            // Each optional part is appended only when present. For example, rybks 2, rsmj 0 and
            // an empty byhm yield "<jgmc>,被困人数2人".
            tvDescribe.text =
                "${item.jgmc}${
                    if (item.rybks != 0)
                        ",被困人数${item.rybks}人"
                    else ""
                }${
                    if (item.rsmj != 0)
                        ",燃烧面积${item.rsmj}㎡"
                    else ""
                }${if (item.byhm.isNullOrEmpty()) "" else ",备用报警号码：${item.byhm}"}"
            // bjsj is parsed with a pattern whose 'Z' is a literal, so the string must end in Z
            // for the conversion to apply.
            tvType.text = DateUtils.getGTM2BJFormat2(
                item.bjsj,
                "yyyy-MM-dd'T'HH:mm:ss'Z'"
            )
            // The code lookup is used only when ajztmc is null, so an empty ajztmc shows as blank.
            tvLevel.text = item.ajztmc?:Constant.getPoliceStateTextByCode(item.ajztbh)

            // Case type selects the title icon and the accent color
            val drawable: Int
            val color: Int
            // Known type codes map to endAddressZT slots 1 to 5, and any other code, including
            // null, falls back to slot 6 and the "other" color.
            when (item.ajlx) {
                "10000" -> {
                    drawable = endAddressZT[1]
                    color = fragment.resources.getColor(R.color.ajlx_color_hzpj)
                }
                "20000" -> {
                    drawable = endAddressZT[2]
                    color = fragment.resources.getColor(R.color.ajlx_color_qxjy)
                }
                "30000" -> {
                    drawable = endAddressZT[3]
                    color = fragment.resources.getColor(R.color.ajlx_color_fkpb)
                }
                "40000" -> {
                    drawable = endAddressZT[4]
                    color = fragment.resources.getColor(R.color.ajlx_color_gwzq)
                }
                "50000" -> {
                    drawable = endAddressZT[5]
                    color = fragment.resources.getColor(R.color.ajlx_color_shjz)
                }
                else -> {
                    drawable = endAddressZT[6]
                    color = fragment.resources.getColor(R.color.ajlx_color_qt)
                }
            }

            tvAjlx.text = item.ajlxmc
            tvAjlx.delegate.setBackgroundColor(color)
            tvAjdj.text = item.ajdjbh.toString()
            tvAjdj.setTextColor(color)
            tvAjdj2.setTextColor(color)
            tvTitle.setCompoundDrawablesWithIntrinsicBounds(
                drawable,
                0,
                0,
                0
            )
            // Declared before the status block but assigned once, from the reinforcement flag
            // below.
            val leftMargin: Int
            // Status badge colors by case state
            when (item.ajztbh) {
                // For this state the badge is grey when SFJQGDWYCL is set and uses the main color
                // otherwise.
                Constant.LocationType.AJZT_RETURN_TEAM.flag -> {
                    if (FunConfigConstant.SFJQGDWYCL) {
                        tvLevel.delegate.apply {
                            setStrokeColor(Color.parseColor("#C1C1C1"))
                            setTextColor(Color.parseColor("#C1C1C1"))
                        }
                        tvLevel.requestLayout()
                    } else {
                        tvLevel.delegate.apply {
                            setStrokeColor(ContextCompat.getColor(context, R.color.main_color))
                            setTextColor(ContextCompat.getColor(context, R.color.main_color))
                        }
                        tvLevel.requestLayout()
                    }
                }
                Constant.LocationType.AJZT_CLOSE_CASE.flag,Constant.LocationType.AJZT_TRANSITION.flag, Constant.LocationType.AJZT_OTHER.flag -> {
                    tvLevel.delegate.setStrokeColor(Color.parseColor("#C1C1C1"))
                        .setTextColor(Color.parseColor("#C1C1C1"))
                    tvLevel.requestLayout()
                }
                Constant.LocationType.AJZT_SET_OUT.flag,
                Constant.LocationType.AJZT_BE_PRESENT.flag, Constant.LocationType.AJZT_OPEN.flag,
                Constant.LocationType.AJZT_WATER_START.flag,Constant.LocationType.AJZT_CONTROL.flag,Constant.LocationType.AJZT_EXTINGUISH.flag,
                Constant.LocationType.AJZT_CLEAN_SITE.flag,Constant.LocationType.AJZT_RETURN.flag-> {
                    tvLevel.delegate.setStrokeColor(ContextCompat.getColor(context, R.color.main_color))
                        .setTextColor(ContextCompat.getColor(context, R.color.main_color))
                    tvLevel.requestLayout()
                }
                // Receiving-alarm and release states are the only ones drawn in orange.
                Constant.LocationType.AJZT_RECEIVE_ALARM.flag, Constant.LocationType.AJZT_RELEASE.flag -> {
                    tvLevel.delegate.setStrokeColor(Color.parseColor("#FF7800"))
                        .setTextColor(Color.parseColor("#FF7800"))
                    tvLevel.requestLayout()
                }
                else -> {
                    tvLevel.delegate.setStrokeColor(Color.parseColor("#C1C1C1"))
                        .setTextColor(Color.parseColor("#C1C1C1"))
                    tvLevel.requestLayout()
                }

            }
            // Reinforcement cases show a badge, so the status label shifts right
            leftMargin = if (item.zy == true) {
                ivReinforcements.setVisibility(true)
                34.dp2px()
            } else {
                ivReinforcements.setVisibility(false)
                10.dp2px()
            }
            // The cast assumes tvLevel sits directly in a FrameLayout and throws otherwise. The
            // params are reassigned so the new margin takes effect.
            val params = tvLevel.layoutParams as FrameLayout.LayoutParams
            params.leftMargin = leftMargin
            tvLevel.layoutParams = params
        }
    }

}
