package com.cn.talrovo.chinafree.ui.yyjc.about

import android.content.Intent
import android.os.Bundle
import android.view.View
import android.widget.TextView
import androidx.appcompat.widget.Toolbar
import com.cn.talrovo.chinafree.R
import com.cn.talrovo.chinafree.databinding.ActivityAboutBinding
import com.cn.talrovo.chinafree.ui.yyjc.suggetion.SuggestionActivity
import com.cn.talrovo.chinafree.utils.VersionUtils
import com.cn.talrovo.chinafree.widget.AgreementPopupView
import com.galsafen.im_middleware.conn.IMSConfig
import com.lxj.xpopup.XPopup
import com.vincent.abcl.library_core.base.CoreBaseActivity

/**
 * 关于本应用
 */
class AboutActivity : CoreBaseActivity() {
    /**
     * Binds to the root view that is already inflated rather than inflating a new one. It must not
     * be touched before the layout from initContentView is set, and initView is its first user.
     */
    private val mVB by lazy {
        ActivityAboutBinding.bind(this.findViewById(R.id.root))
    }

    override fun initContentView(savedInstanceState: Bundle?): Int {
        return R.layout.activity_about
    }

    override fun initView() {
        findViewById<TextView>(R.id.tv_title).text = "关于" + resources.getString(R.string.app_name)
        findViewById<Toolbar>(R.id.title_toolbar).run {
            // The toolbar's own title is blanked before it becomes the action bar, so that only
            // tv_title shows the heading.
            title = ""
        }
        setSupportActionBar(this.findViewById<Toolbar>(R.id.title_toolbar))
        findViewById<Toolbar>(R.id.title_toolbar).setNavigationOnClickListener {
            this.onBackPressed()
        }
        // Shows "版本号：" followed by the name VersionUtils returns for this context.
        mVB.version.text = "版本号：" + VersionUtils.getVerName(this)
        mVB.llVersion.setOnClickListener {
            VersionUtils.checkVersion()
        }
        mVB.userAgreement.setOnClickListener {
            // Passes empty content, the agreement URL from IMSConfig and a bundled asset page.
            // Both callbacks are empty, so accepting or cancelling changes no state here.
            XPopup.Builder(this)
                .asCustom(
                    AgreementPopupView(
                        this@AboutActivity,
                        "用户协议",
                        content = "",
                        url = IMSConfig.userAgreementUrl,
                        localUrl = "file:///android_asset/UserAgreement.html",
                        positiveCallback = {

                        },
                        negativeCallback = { //取消的回调

                        })
                )
                .show()
        }
        mVB.funDesc.setOnClickListener {
            startActivity(
                Intent(
                    this@AboutActivity,
                    FunctionIntroductionActivity::class.java
                )
            )
        }
        mVB.copyrightInfo.setOnClickListener {
            startActivity(
                Intent(
                    this@AboutActivity,
                    CopyrightInfoActivity::class.java
                )
            )
        }
        mVB.feedBack.setOnClickListener {
            startActivity(
                Intent(
                    this@AboutActivity,
                    SuggestionActivity::class.java
                )
            )
        }
        mVB.privacyAgreement.setOnClickListener {
            // Built the same way as the user-agreement popup, but with the privacy URL and the
            // privacy asset page.
            XPopup.Builder(this)
                .asCustom(
                    AgreementPopupView(
                        this@AboutActivity,
                        "隐私协议",
                        content = "",
                        url = IMSConfig.privacyAgreementUrl,
                        localUrl = "file:///android_asset/PrivacyAgreement.html",
                        positiveCallback = {

                        },
                        negativeCallback = { //取消的回调

                        })
                )
                .show()

        }
        // The text is set even when the value is empty, and the next line then hides the view in
        // that case.
        mVB.tvICP.text=IMSConfig.briefCopyrightInformation
        mVB.tvICP.visibility=if (IMSConfig.briefCopyrightInformation.isNullOrEmpty()) View.GONE else View.VISIBLE
        mVB.tvJlbq.text=IMSConfig.recordNumber
        mVB.tvJlbq.visibility=if (IMSConfig.recordNumber.isNullOrEmpty()) View.GONE else View.VISIBLE

    }
}
