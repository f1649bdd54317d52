/*
 * Gives Gson the full generic type List<DisasterSituationInfo> for parsing record arrays.
 */
package com.cn.talrovo.chinafree.ui.warn.command

import com.google.gson.reflect.TypeToken
import com.vincent.abcl.library_core.entity.DisasterSituationInfo

class DisasterSituationListTypeToken : TypeToken<List<DisasterSituationInfo>>()
