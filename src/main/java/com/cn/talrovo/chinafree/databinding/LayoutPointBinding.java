/*
 * Binds a point layout with a RelativeLayout root and eight children: a triangle view, an icon,
 * two containers, two radius text views and two plain views. inflate creates the tree and
 * delegates to bind. bind resolves the children one at a time in declaration order. The first
 * missing child aborts with a NullPointerException naming its ID; otherwise all eight are stored
 * in final fields that never hold null.
 */
package com.cn.talrovo.chinafree.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.RelativeLayout;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;

import com.aries.ui.view.radius.RadiusTextView;
import com.cn.talrovo.chinafree.R;
import com.cn.talrovo.chinafree.widget.CustomTriangleView;

public final class LayoutPointBinding implements ViewBinding {
  @NonNull
  private final RelativeLayout rootView;

  @NonNull
  public final CustomTriangleView ctvPoint;

  @NonNull
  public final ImageView iconPonit;

  @NonNull
  public final RelativeLayout rlIcon;

  @NonNull
  public final RelativeLayout rlText;

  @NonNull
  public final View textLine;

  @NonNull
  public final RadiusTextView textPonit;

  @NonNull
  public final RadiusTextView textTitle;

  @NonNull
  public final View vTextCenter;

  /**
   * The constructor is private, so instances come only from bind, which has already checked every
   * argument.
   */
  private LayoutPointBinding(@NonNull RelativeLayout rootView,
      @NonNull CustomTriangleView ctvPoint, @NonNull ImageView iconPonit,
      @NonNull RelativeLayout rlIcon, @NonNull RelativeLayout rlText, @NonNull View textLine,
      @NonNull RadiusTextView textPonit, @NonNull RadiusTextView textTitle,
      @NonNull View vTextCenter) {
    this.rootView = rootView;
    this.ctvPoint = ctvPoint;
    this.iconPonit = iconPonit;
    this.rlIcon = rlIcon;
    this.rlText = rlText;
    this.textLine = textLine;
    this.textPonit = textPonit;
    this.textTitle = textTitle;
    this.vTextCenter = vTextCenter;
  }

  @Override
  @NonNull
  public RelativeLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static LayoutPointBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static LayoutPointBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // The parent gives the root its layout params without attaching it. Attachment follows only
    // when attachToParent is true and needs a non-null parent.
    View root = inflater.inflate(R.layout.layout_point, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static LayoutPointBinding bind(@NonNull View rootView) {
    // The body of this method is generated in a way you would not otherwise write.
    int id;
    missingId: {
      // Each lookup overwrites id before searching. For example, if rl_icon and text_line are both
      // absent, the block breaks at rl_icon and only that name appears in the error.
      id = R.id.ctv_point;
      CustomTriangleView ctvPoint = rootView.findViewById(id);
      if (ctvPoint == null) {
        break missingId;
      }

      id = R.id.icon_ponit;
      ImageView iconPonit = rootView.findViewById(id);
      if (iconPonit == null) {
        break missingId;
      }

      id = R.id.rl_icon;
      RelativeLayout rlIcon = rootView.findViewById(id);
      if (rlIcon == null) {
        break missingId;
      }

      id = R.id.rl_text;
      RelativeLayout rlText = rootView.findViewById(id);
      if (rlText == null) {
        break missingId;
      }

      id = R.id.text_line;
      // textLine and vTextCenter are typed as plain View, so any view class with these IDs is
      // accepted. The other lookups assign to concrete types, and a view of another class there
      // throws ClassCastException.
      View textLine = rootView.findViewById(id);
      if (textLine == null) {
        break missingId;
      }

      id = R.id.text_ponit;
      RadiusTextView textPonit = rootView.findViewById(id);
      if (textPonit == null) {
        break missingId;
      }

      id = R.id.text_title;
      RadiusTextView textTitle = rootView.findViewById(id);
      if (textTitle == null) {
        break missingId;
      }

      id = R.id.v_text_center;
      View vTextCenter = rootView.findViewById(id);
      if (vTextCenter == null) {
        break missingId;
      }

      // The root is cast to RelativeLayout, which throws ClassCastException if the layout's root
      // has another class.
      return new LayoutPointBinding((RelativeLayout) rootView, ctvPoint, iconPonit, rlIcon, rlText,
          textLine, textPonit, textTitle, vTextCenter);
    }
    // getResourceName turns the integer ID that was last tried into its resource name for the
    // message.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
