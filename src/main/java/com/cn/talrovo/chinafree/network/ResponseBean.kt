/*
 * Response type that keeps its payload as a raw Gson JsonElement.
 */
package com.cn.talrovo.chinafree.network

import com.google.gson.JsonElement

open class ResponseBean : BaseResponseBean<JsonElement>() {}
