/*
 * Presents a robot control screen in which every button first asks for confirmation in an XPopup
 * dialog, then sends one command through MessageApi.sendRebotMessage and toasts whether the send
 * succeeded. The integer codes declared here choose the code passed to sendRebotMessage. Through
 * the shared cmdList they also choose the command name placed in the JSON payload. Some buttons
 * use inline lambdas. Others hand this activity to separate listener classes, which read builder
 * and cmdList back from it.
 */
package com.cn.talrovo.chinafree.ui

import android.os.Bundle
import android.widget.Toast
import androidx.core.content.ContextCompat
import com.cn.talrovo.chinafree.R
import com.cn.talrovo.chinafree.ui.chat.net.MessageApi
import com.google.gson.Gson
import com.lxj.xpopup.XPopup
import com.vincent.abcl.library_core.base.CoreBaseActivity
import com.vincent.abcl.librarybase.utils.StatusBarUtil
import kotlinx.android.synthetic.main.activity_rebort.*

const val TTS=1

/**
 * Each code is both a key into cmdList and the first argument to sendRebotMessage, so two
 * constants with the same value would share one cmdList entry.
 */
const val MOVE=2

const val TURN_ON_Light_All=3
const val TURN_OFF_Light_All=4
/**
 * These two codes serve the per-group lamp commands; the payload's "value" field picks the group,
 * e.g. "2" or "3".
 */
const val TURN_ON_Light=6
const val TURN_OFF_Light=7
/**
 * Used by the brighten and dim buttons and mapped to sys_TurnOnLights and sys_TurnOffLights in
 * initData; numerically they come after the window codes 8 to 11.
 */
const val TURN_ON_Light_1=12
const val TURN_OFF_Light_1=13

const val TURN_ON_WINDOW_ALL=8
const val TURN_OFF_WINDOW_ALL=9
const val TURN_ON_WINDOW=10
const val TURN_OFF_WINDOW=11

const val START_PATTERN=14
const val START_PEACE_TIME=15

class RebortActivity : CoreBaseActivity(){

    /**
     * Created on first access, which is the first click that opens a dialog. It is then reused for
     * every confirmation popup on this screen, including the popups the listener classes open
     * through activity.builder.
     */
    val builder by lazy {
        XPopup.Builder(this)
    }

    /**
     * Held in the companion object, so the map outlives any single activity instance and listener
     * classes can reach it as RebortActivity.cmdList. The 20 is only an initial capacity for the
     * 14 entries that initData puts.
     */
    companion object {
        @JvmField
        val cmdList = HashMap<Int, String>(20)
    }


    override fun initContentView(savedInstanceState: Bundle?): Int {
        return R.layout.activity_rebort
    }

    override fun initView() {
        StatusBarUtil.setColor(this, ContextCompat.getColor(this, R.color.main_color), 0)
        title_toolbar.title = ""
        setSupportActionBar(title_toolbar)
        btn_address_1.setOnClickListener{
            builder.asConfirm(
                "重复确认",
                "是否命令机器人移动到接待点（门口）"
            ) {
                // The MOVE command sends the destination name ("reception point") itself as the
                // payload, not a JSON map like the lamp and curtain commands.
                MessageApi.sendRebotMessage(MOVE,"接待点") {
                    val msg = if (it){
                        "发送成功"
                    } else {
                        "发送失败"
                    }
                    Toast.makeText(this@RebortActivity,msg, Toast.LENGTH_LONG).show()
                }
            }.show()
        }

        btn_address_2.setOnClickListener(MoveToCombatPointClickListener(this))

        btn_turn_on_all_light.setOnClickListener(AllLightsOnClickListener(this))

        btn_turn_off_all_light.setOnClickListener(AllLightsOffClickListener(this))

        btn_turn_on_light_one.setOnClickListener(Light1OnClickListener(this))

        btn_turn_off_light_one.setOnClickListener(Light1OffClickListener(this))

        btn_turn_on_light_two.setOnClickListener(Light2OnClickListener(this))

        btn_turn_off_light_two.setOnClickListener(Light2OffClickListener(this))


        btn_turn_on_light_three.setOnClickListener(Light3OnClickListener(this))

        // Builds the same payload shape as the Light2 and Light3 listener classes, but inline.
        // Once initData has run, "name" is "sys_CloseLamp" and "value" "3" selects the third
        // group; Gson writes the keys in HashMap order.
        btn_turn_off_light_three.setOnClickListener {
            val data = HashMap<String, Any?>()
            val textData = HashMap<String, Any>()
            textData["text"] = "关闭第三组灯"
            data["tts"] = textData
            data["value"] = "3"
            data["text"] = "2"
            // The lookup happens at click time and yields null if initData has not yet filled this
            // key; that null is then stored under "name".
            data["name"] = cmdList[TURN_OFF_Light]
            builder.asConfirm(
                "重复确认",
                "是否关闭第三组灯"
            ) {
                MessageApi.sendRebotMessage(TURN_OFF_Light,Gson().toJson(data)) {
                    val msg = if (it){
                        "发送成功"
                    } else {
                        "发送失败"
                    }
                    // Here this is the activity, because the click listener is a Kotlin lambda
                    // rather than an object expression.
                    Toast.makeText(this,msg, Toast.LENGTH_LONG).show()
                }
            }.show()
        }

        btn_turn_light.setOnClickListener {
            builder.asConfirm(
                "重复确认",
                "是否调亮灯光"
            ) {
                // The payload is built inside the confirm callback, so cmdList is read when the
                // user confirms rather than when the button is clicked; no "value" field is set.
                val data = HashMap<String, Any?>()
                val textData = HashMap<String, Any>()
                textData["text"] = "调亮灯光"
                data["tts"] = textData
                data["text"] = "2"
                data["text"] = "2"
                data["name"] = cmdList[TURN_ON_Light_1]
                MessageApi.sendRebotMessage(TURN_ON_Light_1,Gson().toJson(data)) {
                    val msg = if (it){
                        "发送成功"
                    } else {
                        "发送失败"
                    }
                    Toast.makeText(this,msg, Toast.LENGTH_LONG).show()
                }
            }.show()
        }


        btn_close_light.setOnClickListener {
            builder.asConfirm(
                "重复确认",
                "是否调暗灯光"
            ) {
                val data = HashMap<String, Any?>()
                val textData = HashMap<String, Any>()
                textData["text"] = "调暗灯光"
                data["tts"] = textData
                data["text"] = "2"
                data["text"] = "2"
                data["name"] = cmdList[TURN_OFF_Light_1]
                MessageApi.sendRebotMessage(TURN_OFF_Light_1,Gson().toJson(data)) {
                    val msg = if (it){
                        "发送成功"
                    } else {
                        "发送失败"
                    }
                    Toast.makeText(this,msg, Toast.LENGTH_LONG).show()
                }
            }.show()
        }

        btn_start_window_all.setOnClickListener {
            builder.asConfirm(
                "重复确认",
                "是否开启所有窗帘"
            ) {
                val data = HashMap<String, Any?>()
                val textData = HashMap<String, Any>()
                textData["text"] = "开启所有窗帘"
                data["tts"] = textData
                // The all-curtain commands also set no "value"; for example, code 8 yields the
                // name "sys_OpenWindows2".
                data["text"] = "2"
                data["name"] = cmdList[TURN_ON_WINDOW_ALL]
                MessageApi.sendRebotMessage(TURN_ON_WINDOW_ALL,Gson().toJson(data)) {
                    val msg = if (it){
                        "发送成功"
                    } else {
                        "发送失败"
                    }
                    Toast.makeText(this,msg, Toast.LENGTH_LONG).show()
                }
            }.show()
        }

        btn_close_window_all.setOnClickListener {
            builder.asConfirm(
                "重复确认",
                "是否关闭所有窗帘"
            ) {
                val data = HashMap<String, Any?>()
                val textData = HashMap<String, Any>()
                textData["text"] = "关闭所有窗帘"
                data["tts"] = textData
                data["text"] = "2"
                data["name"] = cmdList[TURN_OFF_WINDOW_ALL]
                MessageApi.sendRebotMessage(TURN_OFF_WINDOW_ALL,Gson().toJson(data)) {
                    val msg = if (it){
                        "发送成功"
                    } else {
                        "发送失败"
                    }
                    Toast.makeText(this,msg, Toast.LENGTH_LONG).show()
                }
            }.show()
        }

        btn_start_window_one.setOnClickListener(Window1OpenClickListener(this))

        btn_close_window_one.setOnClickListener(Window1CloseClickListener(this))

        btn_start_window_two.setOnClickListener(Window2OpenClickListener(this))

        btn_close_window_two.setOnClickListener(Window2CloseClickListener(this))

        btn_start_window_three.setOnClickListener(Window3OpenClickListener(this))

        btn_close_window_three.setOnClickListener(Window3CloseClickListener(this))

        btn_pattern.setOnClickListener(CombatModeClickListener(this))

        btn_peace.setOnClickListener(PeacetimeModeClickListener(this))

        btn_welcome.setOnClickListener(WelcomeClickListener(this))

        btn_introduce.setOnClickListener(IntroduceClickListener(this))

        btn_audio.setOnClickListener(SpeakTextClickListener(this))
    }

    /**
     * Fills the static cmdList. If a new activity instance runs this again, each key is simply
     * overwritten with the same name. Handlers read the map only when clicked or confirmed, so
     * their lookups depend on this having run first.
     */
    override fun initData() {
        super.initData()
        cmdList[TTS] = "tts"
        cmdList[MOVE] = "robotMove"
        cmdList[TURN_ON_Light_All] = "sys_OpenLamp2"
        cmdList[TURN_OFF_Light_All] = "sys_CloseLamp2"
        cmdList[TURN_ON_Light] = "sys_OpenLamp"
        cmdList[TURN_OFF_Light] = "sys_CloseLamp"
        cmdList[TURN_ON_WINDOW_ALL] = "sys_OpenWindows2"
        cmdList[TURN_OFF_WINDOW_ALL] = "sys_CloseWindows2"
        cmdList[TURN_ON_WINDOW] = "sys_OpenWindows"
        cmdList[TURN_OFF_WINDOW] = "sys_CloseWindows"
        cmdList[TURN_ON_Light_1] = "sys_TurnOnLights"
        cmdList[TURN_OFF_Light_1] = "sys_TurnOffLights"
        cmdList[START_PATTERN] = "sys_StartPattern"
        cmdList[START_PEACE_TIME] = "sys_StartPeacetime"
    }


}
