/*
 * A zero-argument function object that builds a new SjcjHomeFragmentTcAdapter with the
 * item_sjcj_data_tc layout on every invoke.
 */
package com.cn.talrovo.chinafree.ui.sjcj.home

import com.cn.talrovo.chinafree.R

import kotlin.jvm.functions.Function0
import kotlin.jvm.internal.Lambda

object SjcjHomeFragmentTcAdapterFactory : Lambda<SjcjHomeFragmentTcAdapter>(0),
    Function0<SjcjHomeFragmentTcAdapter> {
    override fun invoke(): SjcjHomeFragmentTcAdapter {
        return SjcjHomeFragmentTcAdapter(R.layout.item_sjcj_data_tc)
    }

}
