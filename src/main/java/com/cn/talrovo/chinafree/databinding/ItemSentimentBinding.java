/*
 * Wraps the item_sentiment layout, a ConstraintLayout root with an icon RadiusTextView and text
 * views for name, content, source and time. Both inflate overloads end in bind, which looks up the
 * five children one by one and constructs the binding only after every lookup succeeds, so callers
 * never get a partly filled instance. A missing child raises an exception carrying its resource
 * name.
 */
package com.cn.talrovo.chinafree.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.viewbinding.ViewBinding;

import com.aries.ui.view.radius.RadiusTextView;
import com.cn.talrovo.chinafree.R;

public final class ItemSentimentBinding implements ViewBinding {
  @NonNull
  private final ConstraintLayout rootView;

  @NonNull
  public final RadiusTextView rtvSentimentIcon;

  @NonNull
  public final TextView tvSentimentContent;

  @NonNull
  public final TextView tvSentimentName;

  @NonNull
  public final TextView tvSentimentSource;

  @NonNull
  public final TextView tvSentimentTime;

  private ItemSentimentBinding(@NonNull ConstraintLayout rootView,
      @NonNull RadiusTextView rtvSentimentIcon, @NonNull TextView tvSentimentContent,
      @NonNull TextView tvSentimentName, @NonNull TextView tvSentimentSource,
      @NonNull TextView tvSentimentTime) {
    this.rootView = rootView;
    this.rtvSentimentIcon = rtvSentimentIcon;
    this.tvSentimentContent = tvSentimentContent;
    this.tvSentimentName = tvSentimentName;
    this.tvSentimentSource = tvSentimentSource;
    this.tvSentimentTime = tvSentimentTime;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ItemSentimentBinding inflate(@NonNull LayoutInflater inflater) {
    // With no parent, the root gets no container layout params, and the caller must attach it.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ItemSentimentBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Passing the parent with false builds layout params but returns the layout root. Attaching
    // follows only when asked, and then parent must be non-null.
    View root = inflater.inflate(R.layout.item_sentiment, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ItemSentimentBinding bind(@NonNull View rootView) {
    int id;
    // Lookups run in the order icon, content, name, source, time; each failure breaks to the throw
    // with id set to that view's ID.
    missingId: {
      id = R.id.rtvSentimentIcon;
      RadiusTextView rtvSentimentIcon = rootView.findViewById(id);
      if (rtvSentimentIcon == null) {
        break missingId;
      }

      id = R.id.tvSentimentContent;
      TextView tvSentimentContent = rootView.findViewById(id);
      if (tvSentimentContent == null) {
        break missingId;
      }

      id = R.id.tvSentimentName;
      TextView tvSentimentName = rootView.findViewById(id);
      if (tvSentimentName == null) {
        break missingId;
      }

      id = R.id.tvSentimentSource;
      TextView tvSentimentSource = rootView.findViewById(id);
      if (tvSentimentSource == null) {
        break missingId;
      }

      id = R.id.tvSentimentTime;
      TextView tvSentimentTime = rootView.findViewById(id);
      if (tvSentimentTime == null) {
        break missingId;
      }

      // The root cast happens only after all five lookups succeed, so a root that is not a
      // ConstraintLayout throws ClassCastException here.
      return new ItemSentimentBinding((ConstraintLayout) rootView, rtvSentimentIcon,
          tvSentimentContent, tvSentimentName, tvSentimentSource, tvSentimentTime);
    }
    // For example, if only tvSentimentTime is absent, the first four lookups pass and the message
    // ends with ":id/tvSentimentTime".
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
