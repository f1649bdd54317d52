/*
 * Gives typed access to the views of one list-item layout: inflate builds the view tree and hands
 * its root to bind, which finds each required TextView by ID and stores them with the root in
 * final fields. bind checks the four IDs in a fixed order (level, number, remark, type) and stops
 * at the first one that is absent, throwing a NullPointerException that names it. The root is cast
 * to LinearLayout only after every lookup succeeds, so a different root type fails with a
 * ClassCastException.
 */
package com.cn.talrovo.chinafree.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;

import com.cn.talrovo.chinafree.R;

/**
 * Binds the views of R.layout.item_reinforce_car, whose root must be a LinearLayout. The four
 * TextViews are looked up by IDs from com.cn.talrovo.chinafree.yyjc.R rather than this module's R, so
 * those IDs must stay present in that class.
 */
public final class ItemReinforceCarBinding implements ViewBinding {
  @NonNull
  private final LinearLayout rootView;

  @NonNull
  public final TextView tvReinforceLevel;

  @NonNull
  public final TextView tvReinforceNumber;

  @NonNull
  public final TextView tvReinforceRemark;

  @NonNull
  public final TextView tvReinforceType;

  private ItemReinforceCarBinding(@NonNull LinearLayout rootView, @NonNull TextView tvReinforceLevel,
      @NonNull TextView tvReinforceNumber, @NonNull TextView tvReinforceRemark,
      @NonNull TextView tvReinforceType) {
    this.rootView = rootView;
    this.tvReinforceLevel = tvReinforceLevel;
    this.tvReinforceNumber = tvReinforceNumber;
    this.tvReinforceRemark = tvReinforceRemark;
    this.tvReinforceType = tvReinforceType;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  /**
   * Inflates with no parent, so the root gets no layout parameters from a container and stays
   * detached until the caller adds it somewhere.
   */
  @NonNull
  public static ItemReinforceCarBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  /**
   * If attachToParent is true, parent must be non-null, because it is dereferenced to add the
   * root.
   */
  @NonNull
  public static ItemReinforceCarBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // The inflater is told not to attach, while parent still supplies layout parameters; attaching
    // by hand below means bind always receives the inflated root itself and never the parent.
    View root = inflater.inflate(R.layout.item_reinforce_car, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ItemReinforceCarBinding bind(@NonNull View rootView) {
    // A missing view breaks out of the block so its ID can be reported.
    int id;
    missingId: {
      id = com.cn.talrovo.chinafree.yyjc.R.id.tv_reinforce_level;
      TextView tvReinforceLevel = rootView.findViewById(id);
      if (tvReinforceLevel == null) {
        break missingId;
      }

      id = com.cn.talrovo.chinafree.yyjc.R.id.tv_reinforce_number;
      TextView tvReinforceNumber = rootView.findViewById(id);
      if (tvReinforceNumber == null) {
        break missingId;
      }

      id = com.cn.talrovo.chinafree.yyjc.R.id.tv_reinforce_remark;
      TextView tvReinforceRemark = rootView.findViewById(id);
      if (tvReinforceRemark == null) {
        break missingId;
      }

      id = com.cn.talrovo.chinafree.yyjc.R.id.tv_reinforce_type;
      TextView tvReinforceType = rootView.findViewById(id);
      if (tvReinforceType == null) {
        break missingId;
      }

      return new ItemReinforceCarBinding((LinearLayout) rootView, tvReinforceLevel,
          tvReinforceNumber, tvReinforceRemark, tvReinforceType);
    }
    // Only the first missing view is reported: if both tv_reinforce_number and tv_reinforce_type
    // are absent, the block exits with id still holding the number's ID, so only that name appears
    // in the message.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
