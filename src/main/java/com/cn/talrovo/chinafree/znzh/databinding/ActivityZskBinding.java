/*
 * Binds the activity_zsk layout to typed fields: inflate builds the layout and passes its root to
 * bind, which finds each required child by id and either returns a binding holding them all or
 * throws naming the first one missing. The header child is wrapped in its own
 * LayoutZhzhCommonHeaderBinding, and the LinearLayout root is exposed through both getRoot and the
 * root field. Instances come only from bind, so no field is null once it returns.
 */
package com.cn.talrovo.chinafree.znzh.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.FrameLayout;
import android.widget.LinearLayout;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;

import com.aries.ui.view.radius.RadiusTextView;
import com.cn.talrovo.chinafree.znzh.R;

public final class ActivityZskBinding implements ViewBinding {
  @NonNull
  private final LinearLayout rootView;

  @NonNull
  public final RadiusTextView alk;

  @NonNull
  public final RadiusTextView bottomView;

  @NonNull
  public final RadiusTextView czfa;

  @NonNull
  public final FrameLayout flContent;

  @NonNull
  public final RadiusTextView flfg;

  @NonNull
  public final RadiusTextView hxwxp;

  @NonNull
  public final RadiusTextView jczs;

  /**
   * Same object as rootView; bind casts the root itself instead of looking it up by id.
   */
  @NonNull
  public final LinearLayout root;

  @NonNull
  public final LayoutZhzhCommonHeaderBinding title;

  @NonNull
  public final RadiusTextView yak;

  private ActivityZskBinding(@NonNull LinearLayout rootView, @NonNull RadiusTextView alk,
      @NonNull RadiusTextView bottomView, @NonNull RadiusTextView czfa,
      @NonNull FrameLayout flContent, @NonNull RadiusTextView flfg, @NonNull RadiusTextView hxwxp,
      @NonNull RadiusTextView jczs, @NonNull LinearLayout root,
      @NonNull LayoutZhzhCommonHeaderBinding title, @NonNull RadiusTextView yak) {
    this.rootView = rootView;
    this.alk = alk;
    this.bottomView = bottomView;
    this.czfa = czfa;
    this.flContent = flContent;
    this.flfg = flfg;
    this.hxwxp = hxwxp;
    this.jczs = jczs;
    this.root = root;
    this.title = title;
    this.yak = yak;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ActivityZskBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ActivityZskBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // False keeps parent only as the source of layout params; attaching is done below instead,
    // which needs a non-null parent when attachToParent is true.
    View root = inflater.inflate(R.layout.activity_zsk, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ActivityZskBinding bind(@NonNull View rootView) {
    // The body of this method is generated in a way you would not otherwise write.
    int id;
    // Each step sets id before its lookup, so a break leaves id holding the first missing view's
    // id in this order: alk, bottom_view, czfa and so on.
    missingId: {
      id = R.id.alk;
      RadiusTextView alk = rootView.findViewById(id);
      if (alk == null) {
        break missingId;
      }

      id = R.id.bottom_view;
      RadiusTextView bottomView = rootView.findViewById(id);
      if (bottomView == null) {
        break missingId;
      }

      id = R.id.czfa;
      RadiusTextView czfa = rootView.findViewById(id);
      if (czfa == null) {
        break missingId;
      }

      id = R.id.fl_content;
      FrameLayout flContent = rootView.findViewById(id);
      if (flContent == null) {
        break missingId;
      }

      id = R.id.flfg;
      RadiusTextView flfg = rootView.findViewById(id);
      if (flfg == null) {
        break missingId;
      }

      id = R.id.hxwxp;
      RadiusTextView hxwxp = rootView.findViewById(id);
      if (hxwxp == null) {
        break missingId;
      }

      id = R.id.jczs;
      RadiusTextView jczs = rootView.findViewById(id);
      if (jczs == null) {
        break missingId;
      }

      // A root that is not a LinearLayout throws ClassCastException here.
      LinearLayout root = (LinearLayout) rootView;

      id = R.id.title;
      View title = rootView.findViewById(id);
      if (title == null) {
        break missingId;
      }
      // Lookups of the header's own children happen inside its bind.
      LayoutZhzhCommonHeaderBinding binding_title = LayoutZhzhCommonHeaderBinding.bind(title);

      id = R.id.yak;
      RadiusTextView yak = rootView.findViewById(id);
      if (yak == null) {
        break missingId;
      }

      return new ActivityZskBinding((LinearLayout) rootView, alk, bottomView, czfa, flContent, flfg,
          hxwxp, jczs, root, binding_title, yak);
    }
    // getResourceName gives the package:id/name form, so a missing czfa ends the message with
    // :id/czfa.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
