/*
 * Carries the full List<DisasterSituationInfo> type so Gson can rebuild such lists.
 */
package com.cn.talrovo.chinafree.ui.warn.additional

import com.google.gson.reflect.TypeToken
import com.vincent.abcl.library_core.entity.DisasterSituationInfo

class QueryDisasterSituationTypeToken : TypeToken<List<DisasterSituationInfo>>()
