/*
 * Gives typed access to the fragment_giudance layout: a LinearLayout root holding a toolbar, a
 * search area with an edit box, a list inside a SmartRefreshLayout and several text views. Both
 * inflate overloads finish in bind. bind resolves every child by id in field order and stops at
 * the first one that is absent. A binding is therefore only built when all nine references are
 * non-null.
 */
package com.cn.talrovo.chinafree.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.appcompat.widget.Toolbar;
import androidx.recyclerview.widget.RecyclerView;
import androidx.viewbinding.ViewBinding;

import com.aries.ui.view.radius.RadiusTextView;
import com.cn.talrovo.chinafree.R;
import com.scwang.smartrefresh.layout.SmartRefreshLayout;
import com.vincent.abcl.library_core.widget.radius.RadiusEditText;

public final class FragmentGiudanceBinding implements ViewBinding {
  @NonNull
  private final LinearLayout rootView;

  @NonNull
  public final RadiusEditText etKey;

  /**
   * This is not a child lookup: bind assigns the root itself here, so llLayout and getRoot return
   * the same LinearLayout.
   */
  @NonNull
  public final LinearLayout llLayout;

  @NonNull
  public final RelativeLayout rlRearch;

  @NonNull
  public final RecyclerView rvList;

  @NonNull
  public final SmartRefreshLayout srfLayout;

  @NonNull
  public final Toolbar titleToolbar;

  @NonNull
  public final TextView tvPerson;

  @NonNull
  public final TextView tvTitleChat;

  @NonNull
  public final RadiusTextView tvTypeName;

  private FragmentGiudanceBinding(@NonNull LinearLayout rootView, @NonNull RadiusEditText etKey,
      @NonNull LinearLayout llLayout, @NonNull RelativeLayout rlRearch,
      @NonNull RecyclerView rvList, @NonNull SmartRefreshLayout srfLayout,
      @NonNull Toolbar titleToolbar, @NonNull TextView tvPerson, @NonNull TextView tvTitleChat,
      @NonNull RadiusTextView tvTypeName) {
    this.rootView = rootView;
    this.etKey = etKey;
    this.llLayout = llLayout;
    this.rlRearch = rlRearch;
    this.rvList = rvList;
    this.srfLayout = srfLayout;
    this.titleToolbar = titleToolbar;
    this.tvPerson = tvPerson;
    this.tvTitleChat = tvTitleChat;
    this.tvTypeName = tvTypeName;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static FragmentGiudanceBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static FragmentGiudanceBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Inflates detached, so a given parent only supplies layout parameters. If attachToParent is
    // true and parent is null, addView throws NullPointerException.
    View root = inflater.inflate(R.layout.fragment_giudance, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static FragmentGiudanceBinding bind(@NonNull View rootView) {
    int id;
    // Labelled block: every failed lookup breaks out here with id still holding that lookup's id.
    // The code after the block turns that id into the error message.
    missingId: {
      id = com.cn.talrovo.chinafree.yyjc.R.id.et_key;
      RadiusEditText etKey = rootView.findViewById(id);
      if (etKey == null) {
        break missingId;
      }

      // A cast is used instead of a lookup, and id is left unchanged. A root of another type
      // throws ClassCastException, not the missing-view exception.
      LinearLayout llLayout = (LinearLayout) rootView;

      id = com.cn.talrovo.chinafree.yyjc.R.id.rl_rearch;
      RelativeLayout rlRearch = rootView.findViewById(id);
      if (rlRearch == null) {
        break missingId;
      }

      // The rvList and titleToolbar ids come from the imlibrary R class, while the other child ids
      // come from the yyjc R class. Both sets must name views present in this layout.
      id = com.galsafen.imlibrary.R.id.rv_list;
      RecyclerView rvList = rootView.findViewById(id);
      if (rvList == null) {
        break missingId;
      }

      id = com.cn.talrovo.chinafree.yyjc.R.id.srf_layout;
      SmartRefreshLayout srfLayout = rootView.findViewById(id);
      if (srfLayout == null) {
        break missingId;
      }

      id = com.galsafen.imlibrary.R.id.title_toolbar;
      Toolbar titleToolbar = rootView.findViewById(id);
      if (titleToolbar == null) {
        break missingId;
      }

      id = com.cn.talrovo.chinafree.yyjc.R.id.tv_person;
      TextView tvPerson = rootView.findViewById(id);
      if (tvPerson == null) {
        break missingId;
      }

      id = com.cn.talrovo.chinafree.yyjc.R.id.tv_title_chat;
      TextView tvTitleChat = rootView.findViewById(id);
      if (tvTitleChat == null) {
        break missingId;
      }

      id = com.cn.talrovo.chinafree.yyjc.R.id.tv_type_name;
      RadiusTextView tvTypeName = rootView.findViewById(id);
      if (tvTypeName == null) {
        break missingId;
      }

      return new FragmentGiudanceBinding((LinearLayout) rootView, etKey, llLayout, rlRearch, rvList,
          srfLayout, titleToolbar, tvPerson, tvTitleChat, tvTypeName);
    }
    // For example, if tv_person is absent, id still holds that view's id, and the message ends
    // with its full resource name.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
