/*
 * Binds the fragment_yyjc_conversation_detail layout. Its LinearLayout root holds a header, two
 * recycler views, two refresh containers, a text input with send, audio, keyboard and add
 * controls, and the panel-switching views. Both inflate overloads inflate without attaching and
 * hand the root to bind. bind looks up sixteen children in field-name order and casts the root
 * midway. It builds the binding only if each lookup finds a view; the first missing id is reported
 * by resource name in a NullPointerException.
 */
package com.cn.talrovo.chinafree.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.EditText;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.recyclerview.widget.RecyclerView;
import androidx.swiperefreshlayout.widget.SwipeRefreshLayout;
import androidx.viewbinding.ViewBinding;

import com.cn.talrovo.chinafree.R;
import com.cn.talrovo.chinafree.widget.AudioRecordButton;
import com.cn.talrovo.chinafree.widget.AutoHidePanelRecyclerView;
import com.effective.android.panel.view.PanelSwitchLayout;
import com.effective.android.panel.view.content.RelativeContentContainer;
import com.effective.android.panel.view.panel.PanelContainer;
import com.effective.android.panel.view.panel.PanelView;
import com.scwang.smartrefresh.layout.SmartRefreshLayout;

public final class FragmentYyjcConversationDetailBinding implements ViewBinding {
  /**
   * The trailing underscore keeps this private root distinct from the public rootView field. bind
   * stores the same cast root object in both, so getRoot and rootView refer to one view.
   */
  private final LinearLayout rootView_;

  public final AudioRecordButton audioRecord;

  public final LinearLayout bottomAction;

  public final LayoutCommonHeaderBinding commonHeader;

  public final RelativeContentContainer contentView;

  public final EditText editText;

  public final ImageView ivAdd;

  public final ImageView ivAudio;

  public final ImageView ivKeyboard;

  /**
   * Two list views are required: list, a plain RecyclerView, and rvMsg, an
   * AutoHidePanelRecyclerView from this app's widget package.
   */
  public final RecyclerView list;

  public final PanelView panelAddition;

  public final PanelContainer panelContainer;

  public final PanelSwitchLayout panelSwitchLayout;

  /**
   * Both refresh and refreshLayout must exist in the layout: a SwipeRefreshLayout and a
   * SmartRefreshLayout, each looked up by its own id.
   */
  public final SwipeRefreshLayout refresh;

  public final SmartRefreshLayout refreshLayout;

  public final LinearLayout rootView;

  public final AutoHidePanelRecyclerView rvMsg;

  public final TextView tvSend;

  private FragmentYyjcConversationDetailBinding(LinearLayout rootView_,
      AudioRecordButton audioRecord, LinearLayout bottomAction,
      LayoutCommonHeaderBinding commonHeader, RelativeContentContainer contentView,
      EditText editText, ImageView ivAdd, ImageView ivAudio, ImageView ivKeyboard,
      RecyclerView list, PanelView panelAddition, PanelContainer panelContainer,
      PanelSwitchLayout panelSwitchLayout, SwipeRefreshLayout refresh,
      SmartRefreshLayout refreshLayout, LinearLayout rootView, AutoHidePanelRecyclerView rvMsg,
      TextView tvSend) {
    this.rootView_ = rootView_;
    this.audioRecord = audioRecord;
    this.bottomAction = bottomAction;
    this.commonHeader = commonHeader;
    this.contentView = contentView;
    this.editText = editText;
    this.ivAdd = ivAdd;
    this.ivAudio = ivAudio;
    this.ivKeyboard = ivKeyboard;
    this.list = list;
    this.panelAddition = panelAddition;
    this.panelContainer = panelContainer;
    this.panelSwitchLayout = panelSwitchLayout;
    this.refresh = refresh;
    this.refreshLayout = refreshLayout;
    this.rootView = rootView;
    this.rvMsg = rvMsg;
    this.tvSend = tvSend;
  }

  @Override
  public LinearLayout getRoot() {
    return rootView_;
  }

  public static FragmentYyjcConversationDetailBinding inflate(LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  public static FragmentYyjcConversationDetailBinding inflate(LayoutInflater inflater,
      ViewGroup parent, boolean attachToParent) {
    // With attachToRoot false the inflater returns the layout root, which bind requires. Passing
    // attachToParent true with a null parent fails at addView.
    View root = inflater.inflate(R.layout.fragment_yyjc_conversation_detail, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  public static FragmentYyjcConversationDetailBinding bind(View rootView) {
    int id;
    missingId: {
      id = com.cn.talrovo.chinafree.yyjc.R.id.audioRecord;
      AudioRecordButton audioRecord = rootView.findViewById(id);
      if (audioRecord == null) {
        break missingId;
      }

      id = R.id.bottom_action;
      LinearLayout bottomAction = rootView.findViewById(id);
      if (bottomAction == null) {
        break missingId;
      }

      // In this layout the header's id is common_header. Its root is wrapped by
      // LayoutCommonHeaderBinding rather than kept as a View.
      id = R.id.common_header;
      View commonHeader = rootView.findViewById(id);
      if (commonHeader == null) {
        break missingId;
      }
      LayoutCommonHeaderBinding binding_commonHeader = LayoutCommonHeaderBinding.bind(commonHeader);

      id = R.id.content_view;
      RelativeContentContainer contentView = rootView.findViewById(id);
      if (contentView == null) {
        break missingId;
      }

      id = com.cn.talrovo.chinafree.yyjc.R.id.edit_text;
      EditText editText = rootView.findViewById(id);
      if (editText == null) {
        break missingId;
      }

      // Ids here come from three R classes: this app's, imlibrary's and the yyjc module's. iv_add
      // resolves through imlibrary's, so that id must exist in this layout.
      id = com.galsafen.imlibrary.R.id.iv_add;
      ImageView ivAdd = rootView.findViewById(id);
      if (ivAdd == null) {
        break missingId;
      }

      id = com.cn.talrovo.chinafree.yyjc.R.id.iv_audio;
      ImageView ivAudio = rootView.findViewById(id);
      if (ivAudio == null) {
        break missingId;
      }

      id = com.cn.talrovo.chinafree.yyjc.R.id.iv_keyboard;
      ImageView ivKeyboard = rootView.findViewById(id);
      if (ivKeyboard == null) {
        break missingId;
      }

      id = com.cn.talrovo.chinafree.yyjc.R.id.list;
      RecyclerView list = rootView.findViewById(id);
      if (list == null) {
        break missingId;
      }

      // The three panel views are only checked for presence here. How they are wired together is
      // left to the code that uses this binding.
      id = R.id.panel_addition;
      PanelView panelAddition = rootView.findViewById(id);
      if (panelAddition == null) {
        break missingId;
      }

      id = R.id.panel_container;
      PanelContainer panelContainer = rootView.findViewById(id);
      if (panelContainer == null) {
        break missingId;
      }

      id = R.id.panel_switch_layout;
      PanelSwitchLayout panelSwitchLayout = rootView.findViewById(id);
      if (panelSwitchLayout == null) {
        break missingId;
      }

      id = R.id.refresh;
      SwipeRefreshLayout refresh = rootView.findViewById(id);
      if (refresh == null) {
        break missingId;
      }

      id = com.cn.talrovo.chinafree.yyjc.R.id.refreshLayout;
      SmartRefreshLayout refreshLayout = rootView.findViewById(id);
      if (refreshLayout == null) {
        break missingId;
      }

      // The cast sits where rootView falls in field-name order, so it runs only after fourteen
      // lookups succeed. A root that is not a LinearLayout then throws ClassCastException before
      // rv_msg and tv_send are checked.
      LinearLayout rootView_ = (LinearLayout) rootView;

      id = com.cn.talrovo.chinafree.yyjc.R.id.rv_msg;
      AutoHidePanelRecyclerView rvMsg = rootView.findViewById(id);
      if (rvMsg == null) {
        break missingId;
      }

      id = com.cn.talrovo.chinafree.yyjc.R.id.tv_send;
      TextView tvSend = rootView.findViewById(id);
      if (tvSend == null) {
        break missingId;
      }

      return new FragmentYyjcConversationDetailBinding(rootView_, audioRecord, bottomAction,
          binding_commonHeader, contentView, editText, ivAdd, ivAudio, ivKeyboard, list,
          panelAddition, panelContainer, panelSwitchLayout, refresh, refreshLayout, rootView_, rvMsg,
          tvSend);
    }
    // For example, if tv_send is the only absent child, every earlier check passes and the message
    // ends in the package:id/tv_send resource name.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
