/*
 * Wraps the fragment_sjcj_tj_list layout: inflate produces the root and bind finds two included
 * sub-layouts, a RecyclerView and a SwipeRefreshLayout by id. The lookups run in a fixed order,
 * and the first one that fails raises an exception naming its id, so a returned binding always has
 * all four references set.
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

public final class FragmentSjcjTjListBinding implements ViewBinding {
  @NonNull
  private final LinearLayout rootView;

  @NonNull
  public final LayoutCommonHeaderBinding commonHeader;

  @NonNull
  public final LayoutCommonSearchBinding commonSearch;

  @NonNull
  public final RecyclerView rvList;

  @NonNull
  public final SwipeRefreshLayout swipeLayout;

  private FragmentSjcjTjListBinding(@NonNull LinearLayout rootView,
      @NonNull LayoutCommonHeaderBinding commonHeader,
      @NonNull LayoutCommonSearchBinding commonSearch, @NonNull RecyclerView rvList,
      @NonNull SwipeRefreshLayout swipeLayout) {
    this.rootView = rootView;
    this.commonHeader = commonHeader;
    this.commonSearch = commonSearch;
    this.rvList = rvList;
    this.swipeLayout = swipeLayout;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static FragmentSjcjTjListBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static FragmentSjcjTjListBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // The parent supplies layout params only; attaching happens below when attachToParent is true,
    // which then needs a non-null parent.
    View root = inflater.inflate(R.layout.fragment_sjcj_tj_list, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static FragmentSjcjTjListBinding bind(@NonNull View rootView) {
    // Each lookup records its id first so the exception can name the missing view.
    int id;
    // A break from any lookup jumps past the constructor to the throw, where id still names the
    // lookup that failed.
    missingId: {
      // This layout's header is found under the id commonHeader, while the detail layout in
      // FragmentSjcjTjListDetailBinding uses common_header; renaming either id means changing the
      // lookup for that layout only.
      id = R.id.commonHeader;
      View commonHeader = rootView.findViewById(id);
      if (commonHeader == null) {
        break missingId;
      }
      // A failure inside the header binding throws at this point, before common_search and the
      // later views are looked up.
      LayoutCommonHeaderBinding binding_commonHeader = LayoutCommonHeaderBinding.bind(commonHeader);

      id = R.id.common_search;
      View commonSearch = rootView.findViewById(id);
      if (commonSearch == null) {
        break missingId;
      }
      LayoutCommonSearchBinding binding_commonSearch = LayoutCommonSearchBinding.bind(commonSearch);

      // The list id is taken from the R class of another package, and the SwipeRefreshLayout id
      // below from yet another one.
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

      return new FragmentSjcjTjListBinding((LinearLayout) rootView, binding_commonHeader,
          binding_commonSearch, rvList, swipeLayout);
    }
    // Only a break reaches here; getResourceName turns the stored integer back into a readable
    // package:type/entry name for the message.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
