package com.vincent.abcl.library_core.entity

import java.io.Serializable

class JqxxDpllqdData : Serializable {
    var list: List<DpllData>? = null
    /** Dispatch batches / units of the page. */
    var records: List<DpllData>? = null
}
