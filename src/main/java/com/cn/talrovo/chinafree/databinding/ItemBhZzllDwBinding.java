/*
 * Binds the item_bh_zzll_dw layout: a checkbox, an icon ImageView, an inner LinearLayout and title
 * and content text views under a LinearLayout root. inflate creates the tree and delegates to
 * bind. bind finds each child by id in field order and returns a binding only when all five exist.
 * Otherwise it throws a NullPointerException naming the first id that matched no view.
 */
package com.cn.talrovo.chinafree.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.CheckBox;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;

import com.cn.talrovo.chinafree.R;

public final class ItemBhZzllDwBinding implements ViewBinding {
  @NonNull
  private final LinearLayout rootView;

  @NonNull
  public final CheckBox cbXz;

  @NonNull
  public final ImageView ivIcon;

  @NonNull
  public final LinearLayout llDw;

  @NonNull
  public final TextView tvContent;

  @NonNull
  public final TextView tvTitle;

  private ItemBhZzllDwBinding(@NonNull LinearLayout rootView, @NonNull CheckBox cbXz,
      @NonNull ImageView ivIcon, @NonNull LinearLayout llDw, @NonNull TextView tvContent,
      @NonNull TextView tvTitle) {
    this.rootView = rootView;
    this.cbXz = cbXz;
    this.ivIcon = ivIcon;
    this.llDw = llDw;
    this.tvContent = tvContent;
    this.tvTitle = tvTitle;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ItemBhZzllDwBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ItemBhZzllDwBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Passing false keeps the inflater from attaching, while still using parent for layout params.
    // Attachment is done by addView only when attachToParent is true, so parent must then be
    // non-null.
    View root = inflater.inflate(R.layout.item_bh_zzll_dw, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ItemBhZzllDwBinding bind(@NonNull View rootView) {
    int id;
    // Each lookup writes its id before searching, so after a break, id identifies the first view
    // that was not found.
    missingId: {
      id = R.id.cb_xz;
      CheckBox cbXz = rootView.findViewById(id);
      if (cbXz == null) {
        break missingId;
      }

      // The icon id comes from the yyjc R class, and the text ids come from the imlibrary R class.
      // cb_xz and ll_dw use this module's R.
      id = com.cn.talrovo.chinafree.yyjc.R.id.iv_icon;
      ImageView ivIcon = rootView.findViewById(id);
      if (ivIcon == null) {
        break missingId;
      }

      // Unlike llRoot in ItemBhZzllBinding, ll_dw is a real lookup, so a layout without that id
      // fails here.
      id = R.id.ll_dw;
      LinearLayout llDw = rootView.findViewById(id);
      if (llDw == null) {
        break missingId;
      }

      id = com.galsafen.imlibrary.R.id.tv_content;
      TextView tvContent = rootView.findViewById(id);
      if (tvContent == null) {
        break missingId;
      }

      id = com.galsafen.imlibrary.R.id.tv_title;
      TextView tvTitle = rootView.findViewById(id);
      if (tvTitle == null) {
        break missingId;
      }

      // A root that is not a LinearLayout throws ClassCastException at this cast, after all five
      // lookups succeed.
      return new ItemBhZzllDwBinding((LinearLayout) rootView, cbXz, ivIcon, llDw, tvContent,
          tvTitle);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
