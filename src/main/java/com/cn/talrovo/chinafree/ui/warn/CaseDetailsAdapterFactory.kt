/*
 * Builds a new CaseDetailsAdapter on each invoke, passing this factory so the adapter can reach
 * the activity.
 */
package com.cn.talrovo.chinafree.ui.warn

import com.cn.talrovo.chinafree.R

class CaseDetailsAdapterFactory(val activity: CaseDetailsActivity): () -> CaseDetailsAdapter {

    override fun invoke(): CaseDetailsAdapter {
        return CaseDetailsAdapter(this, R.layout.item_details_layout)
    }
}
