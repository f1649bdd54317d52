/*
 * Gives Gson the complete List<Xzcz> type for deserializing JSON arrays.
 */
package com.cn.talrovo.chinafree.ui.warn.additional

import com.google.gson.reflect.TypeToken
import com.vincent.abcl.library_core.entity.Xzcz

class QueryXzczTypeToken : TypeToken<List<Xzcz>>()
