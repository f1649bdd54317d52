/*
 * Binds the activity_suggestion layout, whose LinearLayout root holds an included common header,
 * search controls, a tab strip, a NoScrollViewPager and a submit button. The inflate methods
 * create the tree and delegate to bind. bind finds each child in a fixed order, and it wraps the
 * included header in its own LayoutCommonHeaderBinding before moving on. It returns a complete
 * binding or throws for the first missing id. The public root field and getRoot refer to the same
 * view.
 */
package com.cn.talrovo.chinafree.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.LinearLayout;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;

import com.aries.ui.view.radius.RadiusEditText;
import com.aries.ui.view.radius.RadiusRelativeLayout;
import com.aries.ui.view.radius.RadiusTextView;
import com.cn.talrovo.chinafree.R;
import com.cn.talrovo.chinafree.widget.NoScrollViewPager;
import com.flyco.tablayout.SlidingTabLayout;

public final class ActivitySuggestionBinding implements ViewBinding {
  @NonNull
  private final LinearLayout rootView;

  /**
   * Nested binding for the included header, whose children are reached through this object rather
   * than through direct fields.
   */
  @NonNull
  public final LayoutCommonHeaderBinding commonHeader;

  @NonNull
  public final ImageView ivKf;

  @NonNull
  public final ImageView ivSearch;

  @NonNull
  public final LinearLayout llMore;

  @NonNull
  public final RadiusEditText retSearch;

  /**
   * The same object that getRoot returns, not a separate child: bind fills it by casting the root
   * instead of by a lookup.
   */
  @NonNull
  public final LinearLayout root;

  @NonNull
  public final RadiusRelativeLayout rrlSearch;

  @NonNull
  public final SlidingTabLayout stlTab;

  @NonNull
  public final RadiusTextView submitJy;

  @NonNull
  public final NoScrollViewPager viewPager;

  private ActivitySuggestionBinding(@NonNull LinearLayout rootView,
      @NonNull LayoutCommonHeaderBinding commonHeader, @NonNull ImageView ivKf,
      @NonNull ImageView ivSearch, @NonNull LinearLayout llMore,
      @NonNull RadiusEditText retSearch, @NonNull LinearLayout root,
      @NonNull RadiusRelativeLayout rrlSearch, @NonNull SlidingTabLayout stlTab,
      @NonNull RadiusTextView submitJy, @NonNull NoScrollViewPager viewPager) {
    this.rootView = rootView;
    this.commonHeader = commonHeader;
    this.ivKf = ivKf;
    this.ivSearch = ivSearch;
    this.llMore = llMore;
    this.retSearch = retSearch;
    this.root = root;
    this.rrlSearch = rrlSearch;
    this.stlTab = stlTab;
    this.submitJy = submitJy;
    this.viewPager = viewPager;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ActivitySuggestionBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ActivitySuggestionBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // The root is never attached by the inflater. The addView below does that, which is why parent
    // must be non-null when attachToParent is true.
    View root = inflater.inflate(R.layout.activity_suggestion, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ActivitySuggestionBinding bind(@NonNull View rootView) {
    // Each lookup breaks out with the id of the first missing view.
    int id;
    // Lookups run top to bottom, and the first null breaks out with its id kept for the error. If
    // iv_kf and viewPager are both missing, the message names iv_kf.
    missingId: {
      id = R.id.common_header;
      View commonHeader = rootView.findViewById(id);
      if (commonHeader == null) {
        break missingId;
      }
      // The header's own views are bound here, before iv_kf is looked up, so
      // LayoutCommonHeaderBinding.bind runs on the included view before any later child is
      // checked.
      LayoutCommonHeaderBinding binding_commonHeader = LayoutCommonHeaderBinding.bind(commonHeader);

      id = R.id.iv_kf;
      ImageView ivKf = rootView.findViewById(id);
      if (ivKf == null) {
        break missingId;
      }

      id = com.talrovo.pnas.R.id.iv_search;
      ImageView ivSearch = rootView.findViewById(id);
      if (ivSearch == null) {
        break missingId;
      }

      id = com.cn.talrovo.chinafree.yyjc.R.id.ll_more;
      LinearLayout llMore = rootView.findViewById(id);
      if (llMore == null) {
        break missingId;
      }

      id = com.talrovo.pnas.R.id.ret_search;
      RadiusEditText retSearch = rootView.findViewById(id);
      if (retSearch == null) {
        break missingId;
      }

      // This cast takes place in the middle of the lookups. A root that is not a LinearLayout
      // therefore throws ClassCastException here, and the views after it are never checked.
      LinearLayout root = (LinearLayout) rootView;

      id = com.galsafen.imlibrary.R.id.rrl_search;
      RadiusRelativeLayout rrlSearch = rootView.findViewById(id);
      if (rrlSearch == null) {
        break missingId;
      }

      id = com.cn.talrovo.chinafree.yyjc.R.id.stl_tab;
      SlidingTabLayout stlTab = rootView.findViewById(id);
      if (stlTab == null) {
        break missingId;
      }

      id = R.id.submitJy;
      RadiusTextView submitJy = rootView.findViewById(id);
      if (submitJy == null) {
        break missingId;
      }

      id = com.talrovo.pnas.R.id.viewPager;
      NoScrollViewPager viewPager = rootView.findViewById(id);
      if (viewPager == null) {
        break missingId;
      }

      // The same cast root is passed twice, as the private root behind getRoot and as the public
      // root field.
      return new ActivitySuggestionBinding((LinearLayout) rootView, binding_commonHeader, ivKf,
          ivSearch, llMore, retSearch, root, rrlSearch, stlTab, submitJy, viewPager);
    }
    String missingId = rootView.getResources().getResourceName(id);
    // Reports the missing view by its resource name, turning the numeric id into
    // package:type/entry.
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
