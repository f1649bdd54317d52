/*
 * Binds a header layout for a sentiment screen: a LinearLayout root with a radius edit text and
 * two RelativeLayout rows. Both inflate overloads create the tree and pass it to bind. bind looks
 * up the three children in order and stops at the first missing one with a NullPointerException
 * naming its ID. Otherwise it returns a binding whose fields are all non-null.
 */
package com.cn.talrovo.chinafree.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;

import com.aries.ui.view.radius.RadiusEditText;
import com.cn.talrovo.chinafree.R;

public final class LayoutSentimentHeaderBinding implements ViewBinding {
  @NonNull
  private final LinearLayout rootView;

  @NonNull
  public final RadiusEditText retSentiment;

  @NonNull
  public final RelativeLayout rllSentimentTime;

  @NonNull
  public final RelativeLayout rllSentimentType;

  private LayoutSentimentHeaderBinding(@NonNull LinearLayout rootView,
      @NonNull RadiusEditText retSentiment, @NonNull RelativeLayout rllSentimentTime,
      @NonNull RelativeLayout rllSentimentType) {
    this.rootView = rootView;
    this.retSentiment = retSentiment;
    this.rllSentimentTime = rllSentimentTime;
    this.rllSentimentType = rllSentimentType;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static LayoutSentimentHeaderBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static LayoutSentimentHeaderBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // The parent is given so the root gets layout params from it. Attaching is done separately and
    // fails with a null parent if attachToParent is true.
    View root = inflater.inflate(R.layout.layout_sentiment_header, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static LayoutSentimentHeaderBinding bind(@NonNull View rootView) {
    // The body of this method is generated in a way you would not otherwise write.
    int id;
    missingId: {
      // All three IDs are read from the yyjc R class. A lookup succeeds only if the integer
      // matches the ID in this layout.
      id = com.cn.talrovo.chinafree.yyjc.R.id.retSentiment;
      RadiusEditText retSentiment = rootView.findViewById(id);
      if (retSentiment == null) {
        break missingId;
      }

      // id is overwritten before each search, so a failure is always reported against the view
      // being looked up at that moment.
      id = com.cn.talrovo.chinafree.yyjc.R.id.rllSentimentTime;
      RelativeLayout rllSentimentTime = rootView.findViewById(id);
      if (rllSentimentTime == null) {
        break missingId;
      }

      id = com.cn.talrovo.chinafree.yyjc.R.id.rllSentimentType;
      RelativeLayout rllSentimentType = rootView.findViewById(id);
      if (rllSentimentType == null) {
        break missingId;
      }

      // The root is cast to LinearLayout, which throws ClassCastException if the layout's root has
      // another class.
      return new LayoutSentimentHeaderBinding((LinearLayout) rootView, retSentiment,
          rllSentimentTime, rllSentimentType);
    }
    // Reached only by breaking out of the block, with id naming the first view not found.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
