/*
 * Binds the activity_duty_search layout: an EditText, a RadiusTextView, three SuperTextView rows
 * and a Toolbar under a LinearLayout root. Both inflate overloads build the tree and pass it to
 * bind. bind resolves the six views in a fixed order and either returns a binding with all fields
 * set or throws a NullPointerException naming the first ID it could not find.
 */
package com.cn.talrovo.chinafree.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.EditText;
import android.widget.LinearLayout;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.appcompat.widget.Toolbar;
import androidx.viewbinding.ViewBinding;

import com.allen.library.SuperTextView;
import com.aries.ui.view.radius.RadiusTextView;
import com.cn.talrovo.chinafree.R;

public final class ActivityDutySearchBinding implements ViewBinding {
  @NonNull
  private final LinearLayout rootView;

  /**
   * Plain EditText; reading or setting its text is left to callers.
   */
  @NonNull
  public final EditText etKey;

  @NonNull
  public final RadiusTextView rtvSearch;

  @NonNull
  public final SuperTextView stvDw;

  @NonNull
  public final SuperTextView stvKey;

  @NonNull
  public final SuperTextView stvName;

  @NonNull
  public final Toolbar titleToolbar;

  /**
   * Reachable only from bind, so each argument has already passed a null check.
   */
  private ActivityDutySearchBinding(@NonNull LinearLayout rootView, @NonNull EditText etKey,
      @NonNull RadiusTextView rtvSearch, @NonNull SuperTextView stvDw,
      @NonNull SuperTextView stvKey, @NonNull SuperTextView stvName,
      @NonNull Toolbar titleToolbar) {
    this.rootView = rootView;
    this.etKey = etKey;
    this.rtvSearch = rtvSearch;
    this.stvDw = stvDw;
    this.stvKey = stvKey;
    this.stvName = stvName;
    this.titleToolbar = titleToolbar;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ActivityDutySearchBinding inflate(@NonNull LayoutInflater inflater) {
    // Builds a detached tree with no parent for layout parameters.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ActivityDutySearchBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // attachToRoot is false, and the view is added to the parent afterwards only when
    // attachToParent is true, which then requires a non-null parent.
    View root = inflater.inflate(R.layout.activity_duty_search, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ActivityDutySearchBinding bind(@NonNull View rootView) {
    int id;
    // Lookups run et_key, rtv_search, stv_dw, stv_key, stv_name, title_toolbar. If et_key itself
    // is missing, the first check breaks and the message names et_key.
    missingId: {
      id = com.cn.talrovo.chinafree.yyjc.R.id.et_key;
      EditText etKey = rootView.findViewById(id);
      if (etKey == null) {
        break missingId;
      }

      id = com.cn.talrovo.chinafree.yyjc.R.id.rtv_search;
      RadiusTextView rtvSearch = rootView.findViewById(id);
      if (rtvSearch == null) {
        break missingId;
      }

      id = com.cn.talrovo.chinafree.yyjc.R.id.stv_dw;
      SuperTextView stvDw = rootView.findViewById(id);
      if (stvDw == null) {
        break missingId;
      }

      // stv_key comes from the app's own R, unlike the other views here; the value compared is
      // still just an integer ID.
      id = R.id.stv_key;
      SuperTextView stvKey = rootView.findViewById(id);
      if (stvKey == null) {
        break missingId;
      }

      id = com.cn.talrovo.chinafree.yyjc.R.id.stv_name;
      SuperTextView stvName = rootView.findViewById(id);
      if (stvName == null) {
        break missingId;
      }

      id = com.galsafen.imlibrary.R.id.title_toolbar;
      Toolbar titleToolbar = rootView.findViewById(id);
      if (titleToolbar == null) {
        break missingId;
      }

      // Casting the root to LinearLayout throws ClassCastException if the layout's top view is
      // another type.
      return new ActivityDutySearchBinding((LinearLayout) rootView, etKey, rtvSearch, stvDw, stvKey,
          stvName, titleToolbar);
    }
    // Reached only by a break from the block above, with id holding the unresolved view's ID.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
