/*
 * Bundles an optional group id with a required, non-null list of FeedbackBean.
 */
package com.vincent.abcl.library_core.entity

data class WarmInfo( val groupId:String?,
                     val list : List<FeedbackBean>
)
