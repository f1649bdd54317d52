/*
 * Hosts a PnasHomeFragment in fl_content, and commitNow attaches it synchronously, so the fragment
 * is in place when initView returns.
 */
package com.talrovo.pnas

import android.os.Bundle
import com.vincent.abcl.library_core.base.CoreBaseActivity

class PnasHomeActivity: CoreBaseActivity() {
    var pnasHomeFragment: PnasHomeFragment?=null

    override fun initContentView(savedInstanceState: Bundle?): Int {
        return R.layout.activity_pnas_home
    }

    override fun initView() {
        // Each call creates a new fragment that replaces any fragment already in the container.
        pnasHomeFragment = PnasHomeFragment.newInstance()
        supportFragmentManager.beginTransaction().replace(R.id.fl_content, pnasHomeFragment!!)
            .commitNow();
    }
}
