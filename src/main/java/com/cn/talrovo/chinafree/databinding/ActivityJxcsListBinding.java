/*
 * Binds the activity_jxcs_list layout, whose root is a RelativeLayout, and exposes nine child
 * views that mix platform, AndroidX and com.aries radius widget types. Both inflate overloads end
 * in bind, which looks each view up once in field order and hands them to the private constructor.
 * If any view is absent, bind throws a NullPointerException naming the first missing id. The
 * binding keeps no state beyond these final references.
 */
package com.cn.talrovo.chinafree.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.appcompat.widget.Toolbar;
import androidx.recyclerview.widget.RecyclerView;
import androidx.swiperefreshlayout.widget.SwipeRefreshLayout;
import androidx.viewbinding.ViewBinding;

import com.aries.ui.view.radius.RadiusEditText;
import com.aries.ui.view.radius.RadiusLinearLayout;
import com.cn.talrovo.chinafree.R;

public final class ActivityJxcsListBinding implements ViewBinding {
  /**
   * Returned by getRoot; bind fills it by casting the given view, so the layout's root must be a
   * RelativeLayout.
   */
  @NonNull
  private final RelativeLayout rootView;

  @NonNull
  public final ImageView ivAdd;

  @NonNull
  public final ImageView ivClear;

  @NonNull
  public final RadiusEditText retSentiment;

  @NonNull
  public final RadiusLinearLayout rrlSearch;

  @NonNull
  public final RecyclerView rvList;

  @NonNull
  public final SwipeRefreshLayout swipeLayout;

  @NonNull
  public final Toolbar titleToolbar;

  @NonNull
  public final TextView tvSearch;

  @NonNull
  public final TextView tvTitleDw;

  /**
   * Private, so instances come only from bind after every view has been found.
   */
  private ActivityJxcsListBinding(@NonNull RelativeLayout rootView, @NonNull ImageView ivAdd,
      @NonNull ImageView ivClear, @NonNull RadiusEditText retSentiment,
      @NonNull RadiusLinearLayout rrlSearch, @NonNull RecyclerView rvList,
      @NonNull SwipeRefreshLayout swipeLayout, @NonNull Toolbar titleToolbar,
      @NonNull TextView tvSearch, @NonNull TextView tvTitleDw) {
    this.rootView = rootView;
    this.ivAdd = ivAdd;
    this.ivClear = ivClear;
    this.retSentiment = retSentiment;
    this.rrlSearch = rrlSearch;
    this.rvList = rvList;
    this.swipeLayout = swipeLayout;
    this.titleToolbar = titleToolbar;
    this.tvSearch = tvSearch;
    this.tvTitleDw = tvTitleDw;
  }

  @Override
  @NonNull
  public RelativeLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ActivityJxcsListBinding inflate(@NonNull LayoutInflater inflater) {
    // With no parent, the root gets no container-built layout params and is not attached; the
    // caller places getRoot() itself.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ActivityJxcsListBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Attach is always false so inflate returns this layout's root rather than the parent; if
    // attachToParent is true, parent must be non-null for addView.
    View root = inflater.inflate(R.layout.activity_jxcs_list, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ActivityJxcsListBinding bind(@NonNull View rootView) {
    // The body of this method is generated in a way you would not otherwise write.
    int id;
    missingId: {
      // Ids come from three R classes: pnas for this one, imlibrary for the search container, list
      // and toolbar, and yyjc for the rest. A view matches only if it carries the id from the
      // class named on its line.
      id = com.talrovo.pnas.R.id.iv_add;
      ImageView ivAdd = rootView.findViewById(id);
      if (ivAdd == null) {
        break missingId;
      }

      id = com.cn.talrovo.chinafree.yyjc.R.id.iv_clear;
      ImageView ivClear = rootView.findViewById(id);
      if (ivClear == null) {
        break missingId;
      }

      id = com.cn.talrovo.chinafree.yyjc.R.id.retSentiment;
      // findViewById is generic, so the result is cast to RadiusEditText on assignment; a view
      // with this id but of another type throws ClassCastException instead of taking the
      // missing-view path.
      RadiusEditText retSentiment = rootView.findViewById(id);
      if (retSentiment == null) {
        break missingId;
      }

      id = com.galsafen.imlibrary.R.id.rrl_search;
      RadiusLinearLayout rrlSearch = rootView.findViewById(id);
      if (rrlSearch == null) {
        break missingId;
      }

      id = com.galsafen.imlibrary.R.id.rv_list;
      RecyclerView rvList = rootView.findViewById(id);
      if (rvList == null) {
        break missingId;
      }

      id = com.cn.talrovo.chinafree.yyjc.R.id.swipeLayout;
      // The SwipeRefreshLayout and the RecyclerView are each looked up from the root on their own;
      // bind does not check how they are nested.
      SwipeRefreshLayout swipeLayout = rootView.findViewById(id);
      if (swipeLayout == null) {
        break missingId;
      }

      id = com.galsafen.imlibrary.R.id.title_toolbar;
      Toolbar titleToolbar = rootView.findViewById(id);
      if (titleToolbar == null) {
        break missingId;
      }

      id = com.cn.talrovo.chinafree.yyjc.R.id.tv_search;
      TextView tvSearch = rootView.findViewById(id);
      if (tvSearch == null) {
        break missingId;
      }

      id = com.cn.talrovo.chinafree.yyjc.R.id.tv_title_dw;
      TextView tvTitleDw = rootView.findViewById(id);
      if (tvTitleDw == null) {
        break missingId;
      }

      // Reached only after all nine lookups returned non-null; the cast fails with
      // ClassCastException for a non-RelativeLayout root.
      return new ActivityJxcsListBinding((RelativeLayout) rootView, ivAdd, ivClear, retSentiment,
          rrlSearch, rvList, swipeLayout, titleToolbar, tvSearch, tvTitleDw);
    }
    // id names the lookup that broke out first; its resource name goes into the exception message.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
