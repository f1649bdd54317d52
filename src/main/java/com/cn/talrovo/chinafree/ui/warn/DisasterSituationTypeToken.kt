/*
 * Gson type token that keeps the List<DisasterSituationInfo> element type for JSON parsing.
 */
package com.cn.talrovo.chinafree.ui.warn

import com.google.gson.reflect.TypeToken
import com.vincent.abcl.library_core.entity.DisasterSituationInfo

class DisasterSituationTypeToken : TypeToken<List<DisasterSituationInfo>>()
