/*
 * Wraps the views of the fragment_jcj_tj layout in typed final fields, so callers need no lookups
 * of their own. Both inflate methods build the view tree from that layout and pass its root to
 * bind. bind finds each required view and either returns a populated instance or throws. The
 * instance only holds the views it was built from.
 */
package com.cn.talrovo.chinafree.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.FrameLayout;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.recyclerview.widget.RecyclerView;
import androidx.viewbinding.ViewBinding;

import com.cn.talrovo.chinafree.R;

public final class FragmentJcjTjBinding implements ViewBinding {
  @NonNull
  private final LinearLayout rootView;

  @NonNull
  public final FrameLayout container;

  @NonNull
  public final ImageView ivBack;

  @NonNull
  public final RecyclerView list;

  @NonNull
  public final RelativeLayout rlHeader;

  /**
   * Same object as rootView, because bind passes the cast root view for both constructor
   * parameters.
   */
  @NonNull
  public final LinearLayout root;

  @NonNull
  public final TextView tvTitle;

  private FragmentJcjTjBinding(@NonNull LinearLayout rootView, @NonNull FrameLayout container,
      @NonNull ImageView ivBack, @NonNull RecyclerView list, @NonNull RelativeLayout rlHeader,
      @NonNull LinearLayout root, @NonNull TextView tvTitle) {
    this.rootView = rootView;
    this.container = container;
    this.ivBack = ivBack;
    this.list = list;
    this.rlHeader = rlHeader;
    this.root = root;
    this.tvTitle = tvTitle;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static FragmentJcjTjBinding inflate(@NonNull LayoutInflater inflater) {
    // Inflates with no parent, so the root is left detached and gets no layout params from a
    // container.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static FragmentJcjTjBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Passing false stops the inflater from attaching the root, while a non-null parent still
    // supplies layout params. Attaching happens separately below, so parent must be non-null
    // whenever attachToParent is true.
    View root = inflater.inflate(R.layout.fragment_jcj_tj, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static FragmentJcjTjBinding bind(@NonNull View rootView) {
    // Each lookup records its id first so a missing view can be reported by name.
    int id;
    missingId: {
      id = R.id.container;
      FrameLayout container = rootView.findViewById(R.id.container);
      if (container == null) {
        break missingId;
      }

      id = com.galsafen.imlibrary.R.id.iv_back;
      ImageView ivBack = rootView.findViewById(com.galsafen.imlibrary.R.id.iv_back);
      if (ivBack == null) {
        break missingId;
      }

      id = com.cn.talrovo.chinafree.yyjc.R.id.list;
      RecyclerView list = rootView.findViewById(com.cn.talrovo.chinafree.yyjc.R.id.list);
      if (list == null) {
        break missingId;
      }

      id = com.cn.talrovo.chinafree.yyjc.R.id.rl_header;
      RelativeLayout rlHeader = rootView.findViewById(com.cn.talrovo.chinafree.yyjc.R.id.rl_header);
      if (rlHeader == null) {
        break missingId;
      }

      // This is not a lookup: the root itself fills this field. The cast throws ClassCastException
      // if the layout's top element is not a LinearLayout.
      LinearLayout root = (LinearLayout) rootView;

      id = com.galsafen.imlibrary.R.id.tv_title;
      TextView tvTitle = rootView.findViewById(com.galsafen.imlibrary.R.id.tv_title);
      if (tvTitle == null) {
        break missingId;
      }

      return new FragmentJcjTjBinding((LinearLayout) rootView, container, ivBack, list, rlHeader,
          root, tvTitle);
    }
    // id still holds the lookup that failed, so the message names the first missing view in lookup
    // order. getResourceName gives that name as a package:type/entry string.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
