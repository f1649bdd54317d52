package com.cn.talrovo.chinafree.ui

const val TTS=1

const val MOVE=2

/**
 * Codes 5 and 16 are not defined here.
 */
const val TURN_ON_Light_All=3
const val TURN_OFF_Light_All=4
const val TURN_ON_Light=6
const val TURN_OFF_Light=7
/**
 * 12 and 13 come after the window codes 8 to 11, so the values do not follow the order of the
 * groups.
 */
const val TURN_ON_Light_1=12
const val TURN_OFF_Light_1=13

const val TURN_ON_WINDOW_ALL=8
const val TURN_OFF_WINDOW_ALL=9
const val TURN_ON_WINDOW=10
const val TURN_OFF_WINDOW=11

const val START_PATTERN=14
const val START_PEACE_TIME=15
