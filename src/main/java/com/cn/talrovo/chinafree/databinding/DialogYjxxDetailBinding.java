/*
 * Holds typed references to the five child views of the dialog_yjxx_detail layout, whose root is a
 * RadiusLinearLayout. bind looks up close, content, fbsj, ly and title in that order. The first
 * view that findViewById cannot find ends the lookup, and its resource name goes into a thrown
 * NullPointerException. The inflate overloads only create the tree, attach it if asked, and
 * delegate to bind.
 */
package com.cn.talrovo.chinafree.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;

import com.aries.ui.view.radius.RadiusLinearLayout;
import com.aries.ui.view.radius.RadiusTextView;
import com.cn.talrovo.chinafree.R;

public final class DialogYjxxDetailBinding implements ViewBinding {
  @NonNull
  private final RadiusLinearLayout rootView;

  /**
   * Typed as RadiusTextView, so the view with this id in the layout must be that class for the
   * assignment in bind to hold.
   */
  @NonNull
  public final RadiusTextView close;

  @NonNull
  public final TextView content;

  @NonNull
  public final TextView fbsj;

  @NonNull
  public final TextView ly;

  @NonNull
  public final TextView title;

  private DialogYjxxDetailBinding(@NonNull RadiusLinearLayout rootView,
      @NonNull RadiusTextView close, @NonNull TextView content, @NonNull TextView fbsj,
      @NonNull TextView ly, @NonNull TextView title) {
    this.rootView = rootView;
    this.close = close;
    this.content = content;
    this.fbsj = fbsj;
    this.ly = ly;
    this.title = title;
  }

  @Override
  @NonNull
  public RadiusLinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static DialogYjxxDetailBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static DialogYjxxDetailBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Inflated detached so bind always receives the layout's own root, never the parent.
    View root = inflater.inflate(R.layout.dialog_yjxx_detail, parent, false);
    if (attachToParent) {
      // Requires a non-null parent whenever attachToParent is true.
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static DialogYjxxDetailBinding bind(@NonNull View rootView) {
    int id;
    missingId: {
      id = R.id.close;
      RadiusTextView close = rootView.findViewById(id);
      if (close == null) {
        break missingId;
      }

      id = R.id.content;
      TextView content = rootView.findViewById(id);
      if (content == null) {
        break missingId;
      }

      id = R.id.fbsj;
      TextView fbsj = rootView.findViewById(id);
      if (fbsj == null) {
        break missingId;
      }

      id = R.id.ly;
      TextView ly = rootView.findViewById(id);
      if (ly == null) {
        break missingId;
      }

      id = R.id.title;
      TextView title = rootView.findViewById(id);
      if (title == null) {
        break missingId;
      }

      // Reached only when all five lookups succeeded; the root is cast to RadiusLinearLayout.
      return new DialogYjxxDetailBinding((RadiusLinearLayout) rootView, close, content, fbsj, ly,
          title);
    }
    // The id left from the failed lookup is turned into its resource name for the message.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
