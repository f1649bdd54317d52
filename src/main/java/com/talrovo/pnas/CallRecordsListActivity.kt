/*
 * Shows the call records for one number. The number arrives in the "number" intent extra, which
 * CallConversationListFragment sets, and is handed to a CallRecordsListFragment placed in
 * rl_container.
 */
package com.talrovo.pnas

import android.os.Bundle
import android.widget.TextView
import androidx.appcompat.widget.Toolbar
import com.vincent.abcl.library_core.base.CoreBaseActivity

class CallRecordsListActivity : CoreBaseActivity(){
    private var number: String = ""
    override fun initContentView(savedInstanceState: Bundle?): Int {
        return R.layout.activity_call_records_list
    }

    override fun initView() {
        // A missing extra becomes an empty string, which is then passed on to the fragment.
        number = intent.getStringExtra("number") ?: ""
        findViewById<Toolbar>(R.id.title_toolbar).title = ""
        findViewById<TextView>(R.id.tv_title).text = "通话记录"
        setSupportActionBar(findViewById<Toolbar>(R.id.title_toolbar))
        findViewById<Toolbar>(R.id.title_toolbar).setNavigationOnClickListener {
            finish()
        }
        // commitNow carries out the replacement at once instead of queueing it.
        supportFragmentManager.beginTransaction()
            .replace(R.id.rl_container, CallRecordsListFragment(number)).commitNow()
    }
}
