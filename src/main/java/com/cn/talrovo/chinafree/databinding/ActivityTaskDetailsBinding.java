/*
 * Binds the activity_task_details layout: a LinearLayout root holding an edit field, a file
 * RecyclerView, seven SuperTextView rows, two RadiusTextView views and a toolbar. inflate builds
 * the tree and passes it to bind, and bind can also be used on a tree that already exists. bind
 * checks all twelve children in a fixed order. It returns a binding only when every one of them is
 * present and otherwise throws, naming the first one that is absent.
 */
package com.cn.talrovo.chinafree.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.appcompat.widget.Toolbar;
import androidx.recyclerview.widget.RecyclerView;
import androidx.viewbinding.ViewBinding;

import com.allen.library.SuperTextView;
import com.aries.ui.view.radius.RadiusEditText;
import com.aries.ui.view.radius.RadiusTextView;
import com.cn.talrovo.chinafree.R;

public final class ActivityTaskDetailsBinding implements ViewBinding {
  @NonNull
  private final LinearLayout rootView;

  @NonNull
  public final RadiusEditText retFjxx;

  @NonNull
  public final RecyclerView rvItemFormFiles;

  @NonNull
  public final SuperTextView stvDeadline;

  @NonNull
  public final SuperTextView stvFeedback;

  @NonNull
  public final SuperTextView stvFile;

  @NonNull
  public final SuperTextView stvName;

  @NonNull
  public final SuperTextView stvPeople;

  @NonNull
  public final SuperTextView stvStatus;

  @NonNull
  public final SuperTextView stvUnit;

  @NonNull
  public final RadiusTextView submit;

  @NonNull
  public final Toolbar titleToolbar;

  @NonNull
  public final RadiusTextView tvDescription;

  private ActivityTaskDetailsBinding(@NonNull LinearLayout rootView,
      @NonNull RadiusEditText retFjxx, @NonNull RecyclerView rvItemFormFiles,
      @NonNull SuperTextView stvDeadline, @NonNull SuperTextView stvFeedback,
      @NonNull SuperTextView stvFile, @NonNull SuperTextView stvName,
      @NonNull SuperTextView stvPeople, @NonNull SuperTextView stvStatus,
      @NonNull SuperTextView stvUnit, @NonNull RadiusTextView submit, @NonNull Toolbar titleToolbar,
      @NonNull RadiusTextView tvDescription) {
    this.rootView = rootView;
    this.retFjxx = retFjxx;
    this.rvItemFormFiles = rvItemFormFiles;
    this.stvDeadline = stvDeadline;
    this.stvFeedback = stvFeedback;
    this.stvFile = stvFile;
    this.stvName = stvName;
    this.stvPeople = stvPeople;
    this.stvStatus = stvStatus;
    this.stvUnit = stvUnit;
    this.submit = submit;
    this.titleToolbar = titleToolbar;
    this.tvDescription = tvDescription;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    // Returns the LinearLayout that bind received, the top of the bound tree.
    return rootView;
  }

  @NonNull
  public static ActivityTaskDetailsBinding inflate(@NonNull LayoutInflater inflater) {
    // Inflates without a parent and does not attach, so it goes straight to bind on the new root.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ActivityTaskDetailsBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // attachToRoot stays false, so parent supplies only layout params here. The explicit addView
    // that follows runs only when attachToParent is true, and it fails if parent is null.
    View root = inflater.inflate(R.layout.activity_task_details, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ActivityTaskDetailsBinding bind(@NonNull View rootView) {
    // Each lookup breaks out with the id of the first missing view.
    int id;
    // Twelve lookups in field order, each one breaking out on null with id left at that view. For
    // example, if stvFile and stvUnit are both missing, the exception names stvFile, because it is
    // the fifth lookup and stvUnit is the ninth.
    missingId: {
      id = R.id.ret_fjxx;
      RadiusEditText retFjxx = rootView.findViewById(id);
      if (retFjxx == null) {
        break missingId;
      }

      id = com.cn.talrovo.chinafree.yyjc.R.id.rv_item_form_files;
      RecyclerView rvItemFormFiles = rootView.findViewById(id);
      if (rvItemFormFiles == null) {
        break missingId;
      }

      // A view found under this id must actually be a SuperTextView; any other type fails the
      // assignment with ClassCastException, not with the missing-view error.
      id = R.id.stvDeadline;
      SuperTextView stvDeadline = rootView.findViewById(id);
      if (stvDeadline == null) {
        break missingId;
      }

      id = R.id.stv_feedback;
      SuperTextView stvFeedback = rootView.findViewById(id);
      if (stvFeedback == null) {
        break missingId;
      }

      id = R.id.stvFile;
      SuperTextView stvFile = rootView.findViewById(id);
      if (stvFile == null) {
        break missingId;
      }

      id = com.cn.talrovo.chinafree.yyjc.R.id.stvName;
      SuperTextView stvName = rootView.findViewById(id);
      if (stvName == null) {
        break missingId;
      }

      id = R.id.stvPeople;
      SuperTextView stvPeople = rootView.findViewById(id);
      if (stvPeople == null) {
        break missingId;
      }

      id = R.id.stvStatus;
      SuperTextView stvStatus = rootView.findViewById(id);
      if (stvStatus == null) {
        break missingId;
      }

      id = R.id.stvUnit;
      SuperTextView stvUnit = rootView.findViewById(id);
      if (stvUnit == null) {
        break missingId;
      }

      id = com.cn.talrovo.chinafree.yyjc.R.id.submit;
      RadiusTextView submit = rootView.findViewById(id);
      if (submit == null) {
        break missingId;
      }

      id = com.galsafen.imlibrary.R.id.title_toolbar;
      Toolbar titleToolbar = rootView.findViewById(id);
      if (titleToolbar == null) {
        break missingId;
      }

      // The last lookup. tvDescription is typed as RadiusTextView, so a plain TextView under
      // tv_description would not bind.
      id = com.cn.talrovo.chinafree.yyjc.R.id.tv_description;
      RadiusTextView tvDescription = rootView.findViewById(id);
      if (tvDescription == null) {
        break missingId;
      }

      // Built only after all twelve lookups succeed. The root itself is cast, not looked up, so it
      // must be a LinearLayout.
      return new ActivityTaskDetailsBinding((LinearLayout) rootView, retFjxx, rvItemFormFiles,
          stvDeadline, stvFeedback, stvFile, stvName, stvPeople, stvStatus, stvUnit, submit,
          titleToolbar, tvDescription);
    }
    String missingId = rootView.getResources().getResourceName(id);
    // The exception is a NullPointerException whose message carries the resource name found by
    // getResourceName, rather than a raw integer id.
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
