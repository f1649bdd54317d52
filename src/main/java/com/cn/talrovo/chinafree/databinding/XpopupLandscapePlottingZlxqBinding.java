/*
 * Binds the _xpopup_landscape_plotting_zlxq layout, whose root is a FrameLayout, to one
 * RecyclerView and seven TextViews. The inflate overloads create the view tree and pass its root
 * to bind. bind checks each child in a fixed order and stops at the first missing one. On success
 * the private constructor stores the root and all children in final fields.
 */
package com.cn.talrovo.chinafree.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.FrameLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.recyclerview.widget.RecyclerView;
import androidx.viewbinding.ViewBinding;

import com.cn.talrovo.chinafree.R;

public final class XpopupLandscapePlottingZlxqBinding implements ViewBinding {
  @NonNull
  private final FrameLayout rootView;

  /**
   * Refers to the root itself, not a child, so it equals getRoot().
   */
  @NonNull
  public final FrameLayout flContent;

  @NonNull
  public final RecyclerView rvList;

  @NonNull
  public final TextView tvFbsj;

  @NonNull
  public final TextView tvJsdwWqs;

  @NonNull
  public final TextView tvJsdwYqs;

  @NonNull
  public final TextView tvMyDept;

  @NonNull
  public final TextView tvZlbt;

  @NonNull
  public final TextView tvZlh;

  @NonNull
  public final TextView tvZlnr;

  private XpopupLandscapePlottingZlxqBinding(@NonNull FrameLayout rootView,
      @NonNull FrameLayout flContent, @NonNull RecyclerView rvList, @NonNull TextView tvFbsj,
      @NonNull TextView tvJsdwWqs, @NonNull TextView tvJsdwYqs, @NonNull TextView tvMyDept,
      @NonNull TextView tvZlbt, @NonNull TextView tvZlh, @NonNull TextView tvZlnr) {
    this.rootView = rootView;
    this.flContent = flContent;
    this.rvList = rvList;
    this.tvFbsj = tvFbsj;
    this.tvJsdwWqs = tvJsdwWqs;
    this.tvJsdwYqs = tvJsdwYqs;
    this.tvMyDept = tvMyDept;
    this.tvZlbt = tvZlbt;
    this.tvZlh = tvZlh;
    this.tvZlnr = tvZlnr;
  }

  @Override
  @NonNull
  public FrameLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static XpopupLandscapePlottingZlxqBinding inflate(@NonNull LayoutInflater inflater) {
    // Inflates with no parent, leaving the view detached; the caller is responsible for adding
    // getRoot() to a container.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static XpopupLandscapePlottingZlxqBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // attachToRoot is false so the parent only shapes layout params. The parent must be non-null
    // when attachToParent is true, since addView is called on it directly.
    View root = inflater.inflate(R.layout._xpopup_landscape_plotting_zlxq, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static XpopupLandscapePlottingZlxqBinding bind(@NonNull View rootView) {
    // The body of this method is generated in a way you would not otherwise write.
    int id;
    missingId: {
      // The cast precedes every lookup, so a root that is not a FrameLayout throws
      // ClassCastException even if all children exist.
      FrameLayout flContent = (FrameLayout) rootView;

      // rv_list comes from a library's R class, while the seven TextView ids below come from
      // another module's R class. Each view in the layout must carry that exact id value.
      id = com.galsafen.imlibrary.R.id.rv_list;
      RecyclerView rvList = rootView.findViewById(com.galsafen.imlibrary.R.id.rv_list);
      if (rvList == null) {
        break missingId;
      }

      // Each check stores the id first; a null result breaks out of the block with id still naming
      // the view that failed.
      id = com.cn.talrovo.chinafree.yyjc.R.id.tv_fbsj;
      TextView tvFbsj = rootView.findViewById(com.cn.talrovo.chinafree.yyjc.R.id.tv_fbsj);
      if (tvFbsj == null) {
        break missingId;
      }

      id = com.cn.talrovo.chinafree.yyjc.R.id.tv_jsdw_wqs;
      TextView tvJsdwWqs = rootView.findViewById(com.cn.talrovo.chinafree.yyjc.R.id.tv_jsdw_wqs);
      if (tvJsdwWqs == null) {
        break missingId;
      }

      id = com.cn.talrovo.chinafree.yyjc.R.id.tv_jsdw_yqs;
      TextView tvJsdwYqs = rootView.findViewById(com.cn.talrovo.chinafree.yyjc.R.id.tv_jsdw_yqs);
      if (tvJsdwYqs == null) {
        break missingId;
      }

      id = com.cn.talrovo.chinafree.yyjc.R.id.tv_my_dept;
      TextView tvMyDept = rootView.findViewById(com.cn.talrovo.chinafree.yyjc.R.id.tv_my_dept);
      if (tvMyDept == null) {
        break missingId;
      }

      id = com.cn.talrovo.chinafree.yyjc.R.id.tv_zlbt;
      TextView tvZlbt = rootView.findViewById(com.cn.talrovo.chinafree.yyjc.R.id.tv_zlbt);
      if (tvZlbt == null) {
        break missingId;
      }

      id = com.cn.talrovo.chinafree.yyjc.R.id.tv_zlh;
      TextView tvZlh = rootView.findViewById(com.cn.talrovo.chinafree.yyjc.R.id.tv_zlh);
      if (tvZlh == null) {
        break missingId;
      }

      // Final check. Example: if tv_zlh is the first absent view, tv_zlnr is never searched and
      // the message names tv_zlh.
      id = com.cn.talrovo.chinafree.yyjc.R.id.tv_zlnr;
      TextView tvZlnr = rootView.findViewById(com.cn.talrovo.chinafree.yyjc.R.id.tv_zlnr);
      if (tvZlnr == null) {
        break missingId;
      }

      return new XpopupLandscapePlottingZlxqBinding((FrameLayout) rootView, flContent, rvList,
          tvFbsj, tvJsdwWqs, tvJsdwYqs, tvMyDept, tvZlbt, tvZlh, tvZlnr);
    }
    // Produces a name of the form package:type/entry for the message. Resources.NotFoundException
    // is thrown instead if id is unknown.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
