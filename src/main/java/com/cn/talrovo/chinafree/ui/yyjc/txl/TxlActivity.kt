/*
 * Shows the address-book fragment in the layout's content container, passing it the launching
 * intent's integer flag as a string.
 */
package com.cn.talrovo.chinafree.ui.yyjc.txl

import android.os.Bundle
import com.cn.talrovo.chinafree.R
import com.cn.talrovo.chinafree.ui.chat.PersonAddressBookFragment
import com.vincent.abcl.library_core.base.CoreBaseActivity

class TxlActivity : CoreBaseActivity() {
    override fun initView() {
        // A missing extra gives 0, so the fragment then receives "0".
        var intentFlag = intent.getIntExtra("intentFlag", 0)
         supportFragmentManager.beginTransaction().replace(R.id.fl_content,PersonAddressBookFragment.newInstance(intentFlag.toString(),false)).commitNow()
    }

    override fun initContentView(savedInstanceState: Bundle?): Int {
        return R.layout.activity_txl
    }
}
