/*
 * Wraps the _xpopup_jigou_layout_a view tree and exposes its close image, a plain View named
 * ivView, an XPopup VerticalRecyclerView, a RadiusTextView and a title TextView as final fields.
 * Inflation and binding form one path. inflate builds the tree without attaching it, optionally
 * adds it to the parent, and then bind finds the five children in order and builds the instance,
 * or throws if any of them is absent.
 */
package com.cn.talrovo.chinafree.znzh.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;

import com.aries.ui.view.radius.RadiusTextView;
import com.cn.talrovo.chinafree.znzh.R;
import com.lxj.xpopup.widget.VerticalRecyclerView;

public final class XpopupJigouLayoutABinding implements ViewBinding {
  @NonNull
  private final RelativeLayout rootView;

  @NonNull
  public final ImageView ivClose;

  @NonNull
  public final View ivView;

  @NonNull
  public final VerticalRecyclerView recyclerView;

  @NonNull
  public final RadiusTextView rtvSure;

  @NonNull
  public final TextView tvTitle;

  /**
   * Reachable only from bind, which passes a non-null reference for each field.
   */
  private XpopupJigouLayoutABinding(@NonNull RelativeLayout rootView, @NonNull ImageView ivClose,
      @NonNull View ivView, @NonNull VerticalRecyclerView recyclerView,
      @NonNull RadiusTextView rtvSure, @NonNull TextView tvTitle) {
    this.rootView = rootView;
    this.ivClose = ivClose;
    this.ivView = ivView;
    this.recyclerView = recyclerView;
    this.rtvSure = rtvSure;
    this.tvTitle = tvTitle;
  }

  @Override
  @NonNull
  public RelativeLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static XpopupJigouLayoutABinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static XpopupJigouLayoutABinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Inflating with attachToRoot false and then calling addView keeps the returned root equal to
    // the inflated layout itself rather than the parent. Passing attachToParent true with a null
    // parent throws at addView.
    View root = inflater.inflate(R.layout._xpopup_jigou_layout_a, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static XpopupJigouLayoutABinding bind(@NonNull View rootView) {
    // The body of this method is generated in a way you would not otherwise write.
    int id;
    // Lookups run iv_close, iv_view, recyclerView, rtv_sure, tv_title. The first null result ends
    // the block with id still set to that ID, and no later view is searched.
    missingId: {
      id = R.id.iv_close;
      ImageView ivClose = rootView.findViewById(id);
      if (ivClose == null) {
        break missingId;
      }

      id = R.id.iv_view;
      View ivView = rootView.findViewById(id);
      if (ivView == null) {
        break missingId;
      }

      id = R.id.recyclerView;
      VerticalRecyclerView recyclerView = rootView.findViewById(id);
      if (recyclerView == null) {
        break missingId;
      }

      id = R.id.rtv_sure;
      RadiusTextView rtvSure = rootView.findViewById(id);
      if (rtvSure == null) {
        break missingId;
      }

      id = R.id.tv_title;
      TextView tvTitle = rootView.findViewById(id);
      if (tvTitle == null) {
        break missingId;
      }

      // The root is cast to RelativeLayout, so a root of another type throws ClassCastException
      // even when all five children were found.
      return new XpopupJigouLayoutABinding((RelativeLayout) rootView, ivClose, ivView, recyclerView,
          rtvSure, tvTitle);
    }
    // Reached only after a break, so id holds the ID whose lookup returned null.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
