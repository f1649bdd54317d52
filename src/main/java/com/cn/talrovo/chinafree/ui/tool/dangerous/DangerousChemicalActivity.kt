/*
 * Opens the hazardous-chemical section as one DangerousChemiaclFragment placed under a shared
 * title toolbar. The fragment receives the "flag" string extra that startDangerousChemical puts on
 * the intent. The search icon opens KnowledgeableSearchActivity with the fixed argument 5.
 */
package com.cn.talrovo.chinafree.ui.tool.dangerous

import android.content.Context
import android.content.Intent
import android.os.Bundle
import android.view.View
import android.widget.ImageView
import android.widget.TextView
import androidx.appcompat.widget.Toolbar
import androidx.core.content.ContextCompat
import com.cn.talrovo.chinafree.R
import com.cn.talrovo.chinafree.ui.tool.knowledge_base.KnowledgeableSearchActivity
import com.vincent.abcl.library_core.base.CoreBaseActivity
import com.vincent.abcl.librarybase.utils.StatusBarUtil

/**
 * @description:化工品管控模块
 */
class DangerousChemicalActivity : CoreBaseActivity(){
    override fun initContentView(savedInstanceState: Bundle?): Int {
        return R.layout.activity_title_fragment
    }


    override fun initView() {
        // activity_title_fragment is a shared layout, so this screen hides the tv_person view it
        // does not use.
        findViewById<TextView>(R.id.tv_person).visibility = View.GONE
        StatusBarUtil.setColor(this, ContextCompat.getColor(this, R.color.main_color),0)
        val toolBar = findViewById<Toolbar>(R.id.title_toolbar)
        toolBar.title = ""
        // The back icon is set before setSupportActionBar, and the listener below makes it close
        // the screen.
        findViewById<Toolbar>(R.id.title_toolbar).setNavigationIcon(R.mipmap.ic_back)
        setSupportActionBar(findViewById(R.id.title_toolbar))

        findViewById<Toolbar>(R.id.title_toolbar).setNavigationOnClickListener {
            finish()
        }
        findViewById<TextView>(R.id.tv_title_chat).text = "化危品"
        findViewById<ImageView>(R.id.iv_search).run {
            visibility = View.VISIBLE
            setOnClickListener {
                KnowledgeableSearchActivity.start(this@DangerousChemicalActivity,5)
            }
        }

        val fragment = supportFragmentManager.beginTransaction()
        // replace leaves only this fragment in fl_container. A missing "flag" extra becomes an
        // empty string instead of null.
        fragment.replace(R.id.fl_container, DangerousChemiaclFragment.newInstance(intent.getStringExtra("flag") ?: ""))
        fragment.commit()
    }

    companion object {

        @JvmStatic
        fun startDangerousChemical(activity: Context, flag:String) {
            val intent = Intent(activity, DangerousChemicalActivity::class.java)
            intent.putExtra("flag",flag)
            activity.startActivity(intent)
        }
    }

}
