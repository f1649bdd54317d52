package com.vincent.abcl.library_map.data

import com.vincent.abcl.library_map.R

// 全局地图类型图标集合
val mapLayerIcon = arrayListOf(
    R.mipmap.icon_type1,//大学/高校
    R.mipmap.icon_type1,//大学/高校
    R.mipmap.type2,//文物古建筑
    R.mipmap.type3,//微型消防站
    R.mipmap.type7,//危险化学品
    R.mipmap.type8,//加油站
    R.mipmap.type9,//医院
    R.mipmap.type10,//其他单位/视频监控
    R.mipmap.type11,//其他单位/消火栓
    R.mipmap.type12,//其他单位/消防水鹤
    R.mipmap.type13,//其他单位/消防水池
    R.mipmap.type14,//消防码头
    R.mipmap.type3,//联动单位
    R.mipmap.else_big2,    //避难场所
    R.mipmap.rescue_big2,    //专业队伍
    R.mipmap.help_big2,    //灭火药剂
    R.mipmap.type3            //消防机构
)

// 全局地图类型图标集合
val mapLayerIconSelect = arrayListOf(
    R.mipmap.icon_type1_1,//大学/高校
    R.mipmap.icon_type1_1,//大学/高校
    R.mipmap.type2_1,//文物古建筑
    R.mipmap.type3_1,//微型消防站
    R.mipmap.type7_1,//危险化学品
    R.mipmap.type8_1,//加油站
    R.mipmap.type9_1,//医院
    R.mipmap.type10_1,//其他单位/视频监控
    R.mipmap.type11_1,//其他单位/消火栓
    R.mipmap.type12_1,//其他单位/消防水鹤
    R.mipmap.type13_1,//其他单位/消防水池
    R.mipmap.type14_1,//消防码头
    R.mipmap.type3_1,//联动单位
    R.mipmap.else_big1,    //避难场所
    R.mipmap.rescue_big1,    //专业队伍
    R.mipmap.help_big1,    //灭火药剂
    R.mipmap.type3_1            // 消防机构
)

// 全局终点地址图标集合
val endAddressIcon1 = arrayListOf(
    R.mipmap.else_big1,//其他
    R.mipmap.fire_adrs1,//火灾事故
    R.mipmap.rescue_big1,//求助救援
    R.mipmap.counter_terrorism_big1,//反恐防爆
    R.mipmap.person_big1,//人员接访
    R.mipmap.help_big1,//求助热线
    R.mipmap.else_big1//电梯困人
)

// 全局终点地址图标集合
val endAddressIcon2 = arrayListOf(
    R.mipmap.else_big2,//其他
    R.mipmap.fire_adrs2,//火灾事故
    R.mipmap.rescue_big2,//求助救援
    R.mipmap.counter_terrorism_big2,//反恐防爆
    R.mipmap.person_big2,//人员接访
    R.mipmap.help_big2,//求助热线
    R.mipmap.else_big2//电梯困人
)

// 全局终点地址图标集合
val endAddressIcon3 = arrayListOf(
    R.mipmap.else_big3,//其他
    R.mipmap.fire_adrs3,//火灾事故
    R.mipmap.rescue_big3,//求助救援
    R.mipmap.counter_terrorism_big3,//反恐防爆
    R.mipmap.person_big3,//人员接访
    R.mipmap.help_big3,//求助热线
    R.mipmap.else_big3//电梯困人
)

// 警情图标集合
val endAddressZT = arrayListOf(
    R.mipmap.icon_fire_alarm,//火警
    R.mipmap.icon_fire_alarm,//火灾事故
    R.mipmap.rescue_big_alarm,//求助救援
    R.mipmap.counter_terrorism_alarm,//反恐防爆
    R.mipmap.ic_official_on_duty,//官方值班
    R.mipmap.help_alarm,//求助热线
    R.mipmap.else_alarm//电梯困人
)

// 案例图标集合
val iconByAjlx = arrayListOf(
    R.mipmap.icon_ajlx_hzpj,//火灾事故
    R.mipmap.icon_ajlx_qxjy,//求助救援
    R.mipmap.icon_ajlx_fkpb,//反恐防爆
    R.mipmap.icon_ajlx_gwzq,//人员接访
    R.mipmap.icon_ajlx_shjz,//求助热线
    R.mipmap.icon_ajlx_qt//电梯困人
)

// 案例图标集合
val iconByAjlxBig = arrayListOf(
    R.mipmap.icon_ajlx_hzpj_76,//火灾事故
    R.mipmap.icon_ajlx_qxjy_76,//求助救援
    R.mipmap.icon_ajlx_fkpb_76,//反恐防爆
    R.mipmap.icon_ajlx_gwzq_76,//人员接访
    R.mipmap.icon_ajlx_shjz_76,//求助热线
    R.mipmap.icon_ajlx_qt_76//电梯困人
)

// 地图类型名称集合
val mapLayerName = arrayListOf(
    "大学/高校",
    "大学/高校",
    "文物古建筑",
    "微型消防站",
    "危险化学品企业",
    "加油站",
    "医院",
    "视频监控",
    "消火栓",
    "消防水鹤",
    "消防水池",
    "消防码头",
    "联动单位",
    "避难场所",
    "专业队伍",
    "灭火药剂",
    "消防机构"
)
