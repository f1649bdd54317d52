/*
 * Gives Gson the complete List<Xzcz> type, so element types survive erasure.
 */
package com.cn.talrovo.chinafree.ui.warn.additional

import com.google.gson.reflect.TypeToken
import com.vincent.abcl.library_core.entity.Xzcz

class QueryXzczByidTypeToken : TypeToken<List<Xzcz>>()
