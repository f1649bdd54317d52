/*
 * Holds one case-library list item as mutable strings that all start as null, and builds a styled
 * title by parsing name as HTML.
 */
package com.vincent.abcl.library_core.entity

import android.text.Html
import android.text.Spanned

/**
 * Description: 案例库列表数据.
 *
 */
class Alk {

    var abstracts: String? = null
    var businessId: String? = null
    var caseType: String? = null
    var createTime: String? = null
    var id: String? = null
    var keyword: String? = null
    var name: String? = null
    var numberCollect: String? = null
    var numberComment: String? = null
    var numberLike: String? = null
    var numberView: String? = null
    var publishTime: String? = null
    var publishUnit: String? = null
    var region: String? = null
    var serialNumber: String? = null
    var source: String? = null
    var textContent: String? = null
    var top: String? = null
    var viewPermission: String? = null


    // 返回标题
    val showName: Spanned?
        get() {
            // A null, empty or whitespace-only name gives null rather than an empty Spanned.
            if (name.isNullOrBlank()) {
                return null
            }
            // Tags are rendered, so <b>x</b> shows a bold x, and name is parsed again on every
            // read.
            return Html.fromHtml(name!!)
        }
}
