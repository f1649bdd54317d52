/*
 * Builds a typed handle on the activity_common_q_a layout. It holds a header wrapped in its own
 * LayoutCommonHeaderBinding, a search icon, a RadiusEditText and a RadiusRelativeLayout, a
 * recycler view and a SwipeRefreshLayout. Both inflate overloads end in bind, which checks each id
 * in order and throws on the first one missing. The root LinearLayout is exposed twice: through
 * getRoot and through the public root field.
 */
package com.cn.talrovo.chinafree.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.LinearLayout;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.recyclerview.widget.RecyclerView;
import androidx.swiperefreshlayout.widget.SwipeRefreshLayout;
import androidx.viewbinding.ViewBinding;

import com.aries.ui.view.radius.RadiusEditText;
import com.aries.ui.view.radius.RadiusRelativeLayout;
import com.cn.talrovo.chinafree.R;

public final class ActivityCommonQABinding implements ViewBinding {
  @NonNull
  private final LinearLayout rootView;

  /**
   * Nested binding built by LayoutCommonHeaderBinding.bind from the view found under
   * common_header.
   */
  @NonNull
  public final LayoutCommonHeaderBinding commonHeader;

  @NonNull
  public final ImageView ivSearch;

  @NonNull
  public final RadiusEditText retSearch;

  /**
   * The same object as rootView; bind fills both from the view it is given, with no id lookup.
   */
  @NonNull
  public final LinearLayout root;

  @NonNull
  public final RadiusRelativeLayout rrlSearch;

  @NonNull
  public final RecyclerView rvList;

  @NonNull
  public final SwipeRefreshLayout swipeLayout;

  /**
   * Private; bind calls it only after every lookup has succeeded.
   */
  private ActivityCommonQABinding(@NonNull LinearLayout rootView,
      @NonNull LayoutCommonHeaderBinding commonHeader, @NonNull ImageView ivSearch,
      @NonNull RadiusEditText retSearch, @NonNull LinearLayout root,
      @NonNull RadiusRelativeLayout rrlSearch, @NonNull RecyclerView rvList,
      @NonNull SwipeRefreshLayout swipeLayout) {
    this.rootView = rootView;
    this.commonHeader = commonHeader;
    this.ivSearch = ivSearch;
    this.retSearch = retSearch;
    this.root = root;
    this.rrlSearch = rrlSearch;
    this.rvList = rvList;
    this.swipeLayout = swipeLayout;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ActivityCommonQABinding inflate(@NonNull LayoutInflater inflater) {
    // A null parent and false: the root stays detached with no container layout params.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ActivityCommonQABinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Passing false makes the inflater return the new root rather than parent; a true
    // attachToParent below needs a non-null parent.
    View root = inflater.inflate(R.layout.activity_common_q_a, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ActivityCommonQABinding bind(@NonNull View rootView) {
    // Any missing view leaves the block with its id set, for the error below.
    int id;
    missingId: {
      id = R.id.common_header;
      // Only the header view itself is looked up here; the found view is then passed to
      // LayoutCommonHeaderBinding.bind.
      View commonHeader = rootView.findViewById(id);
      if (commonHeader == null) {
        break missingId;
      }
      LayoutCommonHeaderBinding binding_commonHeader = LayoutCommonHeaderBinding.bind(commonHeader);

      id = R.id.iv_search;
      ImageView ivSearch = rootView.findViewById(id);
      if (ivSearch == null) {
        break missingId;
      }

      id = R.id.ret_search;
      RadiusEditText retSearch = rootView.findViewById(id);
      if (retSearch == null) {
        break missingId;
      }

      // This cast runs before the rrl_search, rv_list and swipeLayout lookups. A root that is not
      // a LinearLayout throws ClassCastException here, even when one of those later ids is also
      // absent.
      LinearLayout root = (LinearLayout) rootView;

      id = R.id.rrl_search;
      RadiusRelativeLayout rrlSearch = rootView.findViewById(id);
      if (rrlSearch == null) {
        break missingId;
      }

      id = R.id.rv_list;
      RecyclerView rvList = rootView.findViewById(id);
      if (rvList == null) {
        break missingId;
      }

      id = R.id.swipeLayout;
      SwipeRefreshLayout swipeLayout = rootView.findViewById(id);
      if (swipeLayout == null) {
        break missingId;
      }

      // Second cast of the same view; it cannot fail once the cast above has passed.
      return new ActivityCommonQABinding((LinearLayout) rootView, binding_commonHeader, ivSearch,
          retSearch, root, rrlSearch, rvList, swipeLayout);
    }
    // getResourceName turns the id into its package:type/name form for the message.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
