/*
 * Binds one group member row: name, department and mobile text, a two-character avatar label, and
 * buttons whose visibility depends on whether the fragment is in group-manage mode and whether the
 * row is the current user. Clicks reach back into the fragment held by the factory. Removing a
 * member calls the view model, then reloads the list through getData. Chatting records the clicked
 * position before creating a session, and calling opens the dialer after a confirm popup.
 */
package com.cn.talrovo.chinafree.ui.chat.fragment

import android.content.Intent
import android.net.Uri
import android.view.View
import com.chad.library.adapter.base.BaseQuickAdapter
import com.chad.library.adapter.base.module.LoadMoreModule
import com.chad.library.adapter.base.viewholder.BaseViewHolder
import com.cn.talrovo.chinafree.utils.AlertDialogUtil
import com.cn.talrovo.chinafree.utils.StringUtils
import com.haoge.easyandroid.easy.EasyToast
import com.lxj.xpopup.XPopup
import com.lxj.xpopup.interfaces.OnConfirmListener
import com.vincent.abcl.library_core.entity.PersonListBean
import kotlinx.android.synthetic.main.item_group_person.view.*

/**
 * @Description: 群成员 的Adapter
 */
class GroupPersonAdapter(val outer: GroupPersonAdapterFactory, layoutResId: Int) : BaseQuickAdapter<PersonListBean, BaseViewHolder>(layoutResId), LoadMoreModule {
    override fun convert(helper: BaseViewHolder, item: PersonListBean) {
        helper.itemView.apply {
            tv_title.text = StringUtils.getNoNullString(item.userName)
            tv_content.text = StringUtils.getNoNullString(item.deptName) + "\n" + StringUtils.getNoNullString(item.mobile)
            //是否是管理员状态
            if (outer.fragment.isGroupManage) {

                //是自己则不显示按钮
                if (outer.fragment.viewModel.userEntity.id == item.userId) {
                    // The current user's own row never gets the stvJy or stvTc buttons, even in
                    // manage mode.
                    stvJy.visibility = View.GONE
                    stvTc.visibility = View.GONE
                } else {
                    stvJy.visibility = View.VISIBLE
                    stvTc.visibility = View.VISIBLE
                }

            } else {
                //不是管理员 不显示
                stvJy.visibility = View.GONE
                //不是管理员 不显示
                stvTc.visibility = View.GONE


            }
            // Listeners are set on every bind, even when the buttons are hidden, so a recycled
            // view never keeps a listener tied to its previous item.
            stvJy.setOnClickListener(JyClickListener(this@GroupPersonAdapter,item))
            stvTc.setOnClickListener {
                AlertDialogUtil.alertTips(
                    outer.fragment.requireContext(),
                    "温馨提示",
                    "是否将${item.userName ?: "此人"}踢出本群聊",
                    {

                    },
                    {
                        outer.fragment.apply {
                            // Only the success callback toasts and re-fetches. The adapter's list
                            // is not edited here, so the removed row disappears once getData
                            // reloads.
                            viewModel.deletePersonToGroup(groupId, item.userId) {
                                EasyToast.DEFAULT.show("操作成功")
                                getData()//重新拉取数据
                            }
                        }
                    }
                )
            }
            //判断是否是自己
            if (outer.fragment.viewModel.userEntity.id==item.userId) {
                // When the button is hidden, no new listener is set; any older one stays but
                // cannot be clicked.
                btnChat.visibility = View.GONE//若是自己则不显示按钮
            }else{
                btnChat.visibility = View.VISIBLE
                btnChat.setOnClickListener {
                    // adapterPosition is read at click time, so it reflects where the row sits
                    // when tapped, not when it was bound.
                    outer.fragment.clickPosition=helper.adapterPosition
                    outer.fragment.viewModel.creatChatSession(item)
                }

            }
            //头像
            if (item.userName.isNullOrEmpty())
                // INVISIBLE, unlike GONE, keeps the avatar's space, so rows without a name stay
                // aligned.
                stvName.visibility = View.INVISIBLE
            else {
                if(item.userName!!.length<=2){
                    stvName.text=item.userName
                }else if(item.userName!!.length>2){
                    // The avatar shows the last two characters: a three-character name shows its
                    // final two, and a name of one or two characters is shown whole.
                    stvName.text=item.userName!!.substring(item.userName!!.length-2)
                }
                stvName.visibility = View.VISIBLE
            }
            //打电话
            if(item.mobile.isNullOrEmpty()){
                btnCall.visibility=View.GONE
            }else{
                btnCall.visibility=View.VISIBLE
                btnCall.setOnClickListener {
                    XPopup.Builder(this@GroupPersonAdapter.context)
                        .asConfirm(
                            "温馨提示", "确认是否拨打联系电话？",
                            object : OnConfirmListener{
                                override fun onConfirm() {
                                    // ACTION_DIAL only opens the dialer with the number filled in;
                                    // the user still places the call.
                                    val intent = Intent(Intent.ACTION_DIAL)
                                    val data = Uri.parse("tel:" + item.mobile)
                                    intent.setData(data)
                                    outer.fragment.startActivity(intent)
                                }
                            })
                        .show()
                }
            }

        }
    }
}
