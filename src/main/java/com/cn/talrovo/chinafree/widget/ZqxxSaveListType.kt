/*
 * Gson TypeToken subclass that keeps the List<String> generic type at runtime.
 */
package com.cn.talrovo.chinafree.widget

import com.google.gson.reflect.TypeToken

class ZqxxSaveListType : TypeToken<List<String>>() {
}
