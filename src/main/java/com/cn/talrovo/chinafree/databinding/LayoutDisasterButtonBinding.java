/*
 * Holds typed references to the views of one inflated layout: a LinearLayout root, seven TextViews
 * and three plain Views. Both inflate overloads inflate the layout resource and pass its root to
 * bind. bind looks up each child by ID and throws on the first one that is absent, so an instance
 * exists only when every reference is non-null. The root is exposed twice, through getRoot and
 * through layoutTool, and both are the same object. References are fixed at construction and never
 * refreshed.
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

public final class LayoutDisasterButtonBinding implements ViewBinding {
  @NonNull
  private final LinearLayout rootView;

  /**
   * Not found by ID: bind casts the root itself into this field, so it always equals getRoot().
   */
  @NonNull
  public final LinearLayout layoutTool;

  @NonNull
  public final TextView tvAround;

  @NonNull
  public final TextView tvCommand;

  @NonNull
  public final TextView tvCorrection;

  @NonNull
  public final TextView tvFeedback;

  @NonNull
  public final TextView tvMessage;

  @NonNull
  public final TextView tvNotes;

  @NonNull
  public final TextView tvPlot;

  @NonNull
  public final View vFeedback;

  @NonNull
  public final View vMessageCorrection;

  @NonNull
  public final View vPlotFeedback;

  private LayoutDisasterButtonBinding(@NonNull LinearLayout rootView,
      @NonNull LinearLayout layoutTool, @NonNull TextView tvAround, @NonNull TextView tvCommand,
      @NonNull TextView tvCorrection, @NonNull TextView tvFeedback, @NonNull TextView tvMessage,
      @NonNull TextView tvNotes, @NonNull TextView tvPlot, @NonNull View vFeedback,
      @NonNull View vMessageCorrection, @NonNull View vPlotFeedback) {
    this.rootView = rootView;
    this.layoutTool = layoutTool;
    this.tvAround = tvAround;
    this.tvCommand = tvCommand;
    this.tvCorrection = tvCorrection;
    this.tvFeedback = tvFeedback;
    this.tvMessage = tvMessage;
    this.tvNotes = tvNotes;
    this.tvPlot = tvPlot;
    this.vFeedback = vFeedback;
    this.vMessageCorrection = vMessageCorrection;
    this.vPlotFeedback = vPlotFeedback;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static LayoutDisasterButtonBinding inflate(@NonNull LayoutInflater inflater) {
    // With no parent, the root gets no parent layout params and is attached nowhere; the caller
    // has to add getRoot() to a hierarchy.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static LayoutDisasterButtonBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // The inflater is never asked to attach. The parent is passed only so layout params can be
    // built from it, and attaching is left to addView below, which needs a non-null parent
    // whenever attachToParent is true.
    View root = inflater.inflate(R.layout.layout_disaster_button, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static LayoutDisasterButtonBinding bind(@NonNull View rootView) {
    // id is set before every lookup, so after a break it still holds the ID that was not found.
    int id;
    missingId: {
      // This cast runs before any lookup and throws ClassCastException if the root is not a
      // LinearLayout.
      LinearLayout layoutTool = (LinearLayout) rootView;

      id = com.cn.talrovo.chinafree.yyjc.R.id.tv_around;
      TextView tvAround = rootView.findViewById(id);
      if (tvAround == null) {
        break missingId;
      }

      id = com.cn.talrovo.chinafree.yyjc.R.id.tv_command;
      TextView tvCommand = rootView.findViewById(id);
      if (tvCommand == null) {
        break missingId;
      }

      id = com.cn.talrovo.chinafree.yyjc.R.id.tv_correction;
      TextView tvCorrection = rootView.findViewById(id);
      if (tvCorrection == null) {
        break missingId;
      }

      id = com.cn.talrovo.chinafree.yyjc.R.id.tvFeedback;
      TextView tvFeedback = rootView.findViewById(id);
      if (tvFeedback == null) {
        break missingId;
      }

      id = com.cn.talrovo.chinafree.yyjc.R.id.tv_message;
      TextView tvMessage = rootView.findViewById(id);
      if (tvMessage == null) {
        break missingId;
      }

      id = com.cn.talrovo.chinafree.yyjc.R.id.tv_notes;
      TextView tvNotes = rootView.findViewById(id);
      if (tvNotes == null) {
        break missingId;
      }

      id = com.cn.talrovo.chinafree.yyjc.R.id.tv_plot;
      TextView tvPlot = rootView.findViewById(id);
      if (tvPlot == null) {
        break missingId;
      }

      id = com.cn.talrovo.chinafree.yyjc.R.id.v_feedback;
      View vFeedback = rootView.findViewById(id);
      if (vFeedback == null) {
        break missingId;
      }

      id = R.id.v_message_correction;
      View vMessageCorrection = rootView.findViewById(id);
      if (vMessageCorrection == null) {
        break missingId;
      }

      id = com.cn.talrovo.chinafree.yyjc.R.id.v_plot_feedback;
      View vPlotFeedback = rootView.findViewById(id);
      if (vPlotFeedback == null) {
        break missingId;
      }

      return new LayoutDisasterButtonBinding((LinearLayout) rootView, layoutTool, tvAround,
          tvCommand, tvCorrection, tvFeedback, tvMessage, tvNotes, tvPlot, vFeedback,
          vMessageCorrection, vPlotFeedback);
    }
    // Reached only by break. For example, if tv_around through tv_message all resolve but tv_notes
    // does not, id is the tv_notes ID and getResourceName gives a package:id/tv_notes name for the
    // message.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
