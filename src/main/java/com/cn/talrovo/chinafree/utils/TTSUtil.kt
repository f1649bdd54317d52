/*
 * Declares the TTSUtil singleton object, which has no members.
 */
package com.cn.talrovo.chinafree.utils

object TTSUtil
