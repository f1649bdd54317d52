/*
 * Binds the instruction-details layout: eleven views covering a file list, a file row, the
 * toolbar, and text views for subject, content, description, sender, receiver and a tip. Either
 * inflate overload inflates activity_instruction_details and hands the tree to bind. bind looks up
 * each view in declaration order and constructs the binding only once all are found. A missing
 * view stops the search there and produces a NullPointerException whose message carries that
 * view's resource name. All fields are final, so a binding cannot be pointed at other views after
 * creation.
 */
package com.cn.talrovo.chinafree.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.appcompat.widget.Toolbar;
import androidx.recyclerview.widget.RecyclerView;
import androidx.viewbinding.ViewBinding;

import com.allen.library.SuperTextView;
import com.cn.talrovo.chinafree.R;

public final class ActivityInstructionDetailsBinding implements ViewBinding {
  @NonNull
  private final LinearLayout rootView;

  @NonNull
  public final RecyclerView rvItemFormFiles;

  /**
   * The layout's stvFile view must be a SuperTextView, or the cast in bind throws
   * ClassCastException.
   */
  @NonNull
  public final SuperTextView stvFile;

  @NonNull
  public final Toolbar titleToolbar;

  @NonNull
  public final TextView tvContent;

  @NonNull
  public final TextView tvDescribe;

  @NonNull
  public final TextView tvReceiverDate;

  @NonNull
  public final TextView tvReceiverUnit;

  @NonNull
  public final TextView tvSendUnit;

  @NonNull
  public final TextView tvSendUserName;

  @NonNull
  public final TextView tvSubject;

  @NonNull
  public final TextView tvTip;

  private ActivityInstructionDetailsBinding(@NonNull LinearLayout rootView,
      @NonNull RecyclerView rvItemFormFiles, @NonNull SuperTextView stvFile,
      @NonNull Toolbar titleToolbar, @NonNull TextView tvContent, @NonNull TextView tvDescribe,
      @NonNull TextView tvReceiverDate, @NonNull TextView tvReceiverUnit,
      @NonNull TextView tvSendUnit, @NonNull TextView tvSendUserName, @NonNull TextView tvSubject,
      @NonNull TextView tvTip) {
    this.rootView = rootView;
    this.rvItemFormFiles = rvItemFormFiles;
    this.stvFile = stvFile;
    this.titleToolbar = titleToolbar;
    this.tvContent = tvContent;
    this.tvDescribe = tvDescribe;
    this.tvReceiverDate = tvReceiverDate;
    this.tvReceiverUnit = tvReceiverUnit;
    this.tvSendUnit = tvSendUnit;
    this.tvSendUserName = tvSendUserName;
    this.tvSubject = tvSubject;
    this.tvTip = tvTip;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ActivityInstructionDetailsBinding inflate(@NonNull LayoutInflater inflater) {
    // A null parent means the returned root has no parent-derived layout params and is not
    // attached anywhere.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ActivityInstructionDetailsBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    View root = inflater.inflate(R.layout.activity_instruction_details, parent, false);
    // Passing true requires a non-null parent, or addView throws NullPointerException; inflation
    // itself never attaches, so the view is added only here.
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ActivityInstructionDetailsBinding bind(@NonNull View rootView) {
    int id;
    missingId: {
      // Ids mix this app's R, yyjc's R and imlibrary's R, and keep the layout's own spelling, so
      // rv_item_form_files sits beside camel-case names like tvContent; renaming an id in the
      // layout breaks the matching reference here.
      id = com.cn.talrovo.chinafree.yyjc.R.id.rv_item_form_files;
      RecyclerView rvItemFormFiles = (RecyclerView) rootView.findViewById(id);
      if (rvItemFormFiles == null) {
        break missingId;
      }

      // stvFile and tvTip resolve through this app's R, while their neighbours use yyjc's or
      // imlibrary's R.
      id = R.id.stvFile;
      SuperTextView stvFile = (SuperTextView) rootView.findViewById(id);
      if (stvFile == null) {
        break missingId;
      }

      id = com.galsafen.imlibrary.R.id.title_toolbar;
      Toolbar titleToolbar = (Toolbar) rootView.findViewById(id);
      if (titleToolbar == null) {
        break missingId;
      }

      id = com.cn.talrovo.chinafree.yyjc.R.id.tvContent;
      TextView tvContent = (TextView) rootView.findViewById(id);
      if (tvContent == null) {
        break missingId;
      }

      id = com.cn.talrovo.chinafree.yyjc.R.id.tvDescribe;
      TextView tvDescribe = (TextView) rootView.findViewById(id);
      if (tvDescribe == null) {
        break missingId;
      }

      id = com.cn.talrovo.chinafree.yyjc.R.id.tvReceiverDate;
      TextView tvReceiverDate = (TextView) rootView.findViewById(id);
      if (tvReceiverDate == null) {
        break missingId;
      }

      id = com.cn.talrovo.chinafree.yyjc.R.id.tvReceiverUnit;
      TextView tvReceiverUnit = (TextView) rootView.findViewById(id);
      if (tvReceiverUnit == null) {
        break missingId;
      }

      id = com.cn.talrovo.chinafree.yyjc.R.id.tvSendUnit;
      TextView tvSendUnit = (TextView) rootView.findViewById(id);
      if (tvSendUnit == null) {
        break missingId;
      }

      id = com.cn.talrovo.chinafree.yyjc.R.id.tvSendUserName;
      TextView tvSendUserName = (TextView) rootView.findViewById(id);
      if (tvSendUserName == null) {
        break missingId;
      }

      id = com.cn.talrovo.chinafree.yyjc.R.id.tvSubject;
      TextView tvSubject = (TextView) rootView.findViewById(id);
      if (tvSubject == null) {
        break missingId;
      }

      id = R.id.tvTip;
      TextView tvTip = (TextView) rootView.findViewById(id);
      if (tvTip == null) {
        break missingId;
      }

      // Arguments must follow the constructor's parameter order; the eight TextView parameters
      // share one type, so swapping two would still compile but would bind the wrong views.
      return new ActivityInstructionDetailsBinding((LinearLayout) rootView, rvItemFormFiles, stvFile,
          titleToolbar, tvContent, tvDescribe, tvReceiverDate, tvReceiverUnit, tvSendUnit,
          tvSendUserName, tvSubject, tvTip);
    }
    // Example: if every view up to tvSendUnit is found but tvSendUserName is missing, id still
    // holds tvSendUserName's id, tvSubject and tvTip are never searched, and the message ends with
    // tvSendUserName's resource name.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
