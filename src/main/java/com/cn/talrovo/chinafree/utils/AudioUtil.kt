/*
 * Declares an empty singleton object that has no members and no behaviour.
 */
package com.cn.talrovo.chinafree.utils

object AudioUtil
