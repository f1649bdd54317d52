/*
 * Inflates or wraps the fragment_yyjc_conversation_detail_notice layout and holds typed references
 * to its common header, list and swipe-refresh views. Both inflate overloads end in bind, which
 * looks up each required view under the given root in a fixed order and throws a
 * NullPointerException naming the first id it cannot find. The header is not kept as a raw view:
 * it is passed to LayoutCommonHeaderBinding.bind, and the nested binding is stored instead. Every
 * field is final and set once in the private constructor.
 */
package com.cn.talrovo.chinafree.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.recyclerview.widget.RecyclerView;
import androidx.swiperefreshlayout.widget.SwipeRefreshLayout;
import androidx.viewbinding.ViewBinding;

import com.cn.talrovo.chinafree.R;

public final class FragmentYyjcConversationDetailNoticeBinding implements ViewBinding {
  @NonNull
  private final LinearLayout rootView_;

  @NonNull
  public final LayoutCommonHeaderBinding commonHeader;

  @NonNull
  public final LinearLayout rootView;

  @NonNull
  public final RecyclerView rvList;

  @NonNull
  public final SwipeRefreshLayout swipeLayout;

  private FragmentYyjcConversationDetailNoticeBinding(@NonNull LinearLayout rootView_,
      @NonNull LayoutCommonHeaderBinding commonHeader, @NonNull LinearLayout rootView,
      @NonNull RecyclerView rvList, @NonNull SwipeRefreshLayout swipeLayout) {
    this.rootView_ = rootView_;
    this.commonHeader = commonHeader;
    this.rootView = rootView;
    this.rvList = rvList;
    this.swipeLayout = swipeLayout;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView_;
  }

  @NonNull
  public static FragmentYyjcConversationDetailNoticeBinding inflate(
      @NonNull LayoutInflater inflater) {
    // With no parent, the inflater has nothing to build layout params from, so the root's layout_*
    // attributes are not applied until it is added to a container.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static FragmentYyjcConversationDetailNoticeBinding inflate(
      @NonNull LayoutInflater inflater, @Nullable ViewGroup parent, boolean attachToParent) {
    // Passing parent with false lets the inflater take layout params from it without attaching;
    // attaching happens below only on request, and then parent must be non-null or addView throws.
    View root = inflater.inflate(R.layout.fragment_yyjc_conversation_detail_notice, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static FragmentYyjcConversationDetailNoticeBinding bind(@NonNull View rootView) {
    // id tracks the view being looked up so a failed lookup can report its name.
    int id;
    missingId: {
      id = R.id.common_header;
      View commonHeader = rootView.findViewById(id);
      if (commonHeader == null) {
        break missingId;
      }
      LayoutCommonHeaderBinding binding_commonHeader = LayoutCommonHeaderBinding.bind(commonHeader);

      // This is the root itself; if the layout's top element is not a LinearLayout, this cast
      // throws ClassCastException instead of the missing-view exception.
      LinearLayout rootView1 = (LinearLayout) rootView;

      // The rv_list and swipeLayout ids are resolved through the imlibrary and yyjc R classes
      // rather than this app's R, so the layout must use the ids those classes define.
      id = com.galsafen.imlibrary.R.id.rv_list;
      RecyclerView rvList = rootView.findViewById(id);
      if (rvList == null) {
        break missingId;
      }

      id = com.cn.talrovo.chinafree.yyjc.R.id.swipeLayout;
      SwipeRefreshLayout swipeLayout = rootView.findViewById(id);
      if (swipeLayout == null) {
        break missingId;
      }

      return new FragmentYyjcConversationDetailNoticeBinding((LinearLayout) rootView,
          binding_commonHeader, rootView1, rvList, swipeLayout);
    }
    // getResourceName turns the int id into its full package:type/entry name; for a missing swipe
    // layout the message ends in id/swipeLayout.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
