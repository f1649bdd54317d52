/*
 * Shows one Yjxx record passed in as JSON. start serializes the record with Gson into an intent
 * extra, and the lazy data property parses it back on first access. initView then fills the bound
 * views, or closes the screen when no record could be read.
 */
package com.cn.talrovo.chinafree.ui.yyjc

import android.content.Context
import android.content.Intent
import android.os.Bundle
import com.cn.talrovo.chinafree.R
import com.cn.talrovo.chinafree.databinding.ActivityYjxxBinding
import com.cn.talrovo.chinafree.exptensions.setVisibility
import com.google.gson.Gson
import com.google.gson.reflect.TypeToken
import com.vincent.abcl.library_core.base.CoreBaseActivity
import com.vincent.abcl.library_core.entity.Yjxx

class YjxxActivity : CoreBaseActivity() {
    companion object {
        const val KEY_YJXX = "KEY_YJXX"
        fun start(context: Context, yjxx: Yjxx) {
            context.startActivity(Intent(context, YjxxActivity::class.java).apply {
                putExtra(KEY_YJXX, Gson().toJson(yjxx))
            })
        }
    }

    /**
     * Parsed once, on first access. It is null when the extra is absent or the JSON fails to
     * parse, and initView then finishes the activity.
     */
    private val data by lazy {
        intent.getStringExtra(KEY_YJXX)?.let {
            try {
                Gson().fromJson<Yjxx>(it, object : TypeToken<Yjxx>() {}.type)
            } catch (e: Exception) {
                e.printStackTrace()
                null
            }
        }
    }

    private val mVB by lazy {
        // Binds to the view with id root, so it can only be read after the layout from
        // initContentView is in place.
        ActivityYjxxBinding.bind(findViewById(R.id.root))
    }

    override fun initContentView(savedInstanceState: Bundle?): Int {
        return R.layout.activity_yjxx
    }

    override fun initView() {
        if (data == null) {
            finish()
            return
        }
        mVB.titleToolbar.setNavigationOnClickListener {
            finish()
        }
        // Only a yjlx equal to this literal adds a suffix to the title; any other value leaves
        // just mc.
        val yjlx = if (data!!.yjlx == "地震") "地震预警" else ""
        mVB.title.text = "${data!!.mc}$yjlx"
        mVB.content.text = data!!.yjnr

        // A null ly becomes empty, and the view is hidden when the text is blank.
        val ly = (data!!.ly ?: "")
        mVB.ly.text = ly
        mVB.ly.setVisibility(ly.isNotBlank())

        mVB.fbsj.text = "${data!!.fbsj}发布"
    }

}
