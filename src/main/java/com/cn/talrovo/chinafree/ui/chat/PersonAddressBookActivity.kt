/*
 * Hosts a PersonAddressBookFragment in fl_content, committed with commitNow so it is attached
 * before initView returns.
 */
package com.cn.talrovo.chinafree.ui.chat

import android.os.Bundle
import com.cn.talrovo.chinafree.R
import com.vincent.abcl.library_core.base.CoreBaseActivity

class PersonAddressBookActivity : CoreBaseActivity() {
    override fun initContentView(savedInstanceState: Bundle?) = R.layout.activity_person_address_book

    override fun initView() {
        supportFragmentManager
            .beginTransaction()
            .replace(R.id.fl_content, PersonAddressBookFragment())
            .commitNow()
    }

}
