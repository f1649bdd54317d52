/*
 * Binds the activity_case_details_new layout: inflate builds the tree, then bind resolves
 * twenty-four child views by ID and passes them, with the root, to the private constructor. The
 * IDs are drawn from several R classes. One more public field, llParentView, is the root
 * LinearLayout itself rather than a looked-up child. Lookups run in a fixed order and stop at the
 * first absent view, which is reported in a NullPointerException, so no partly filled binding is
 * ever returned. The instance holds only final references to views in that one tree.
 */
package com.cn.talrovo.chinafree.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.appcompat.widget.Toolbar;
import androidx.viewbinding.ViewBinding;

import com.aries.ui.view.radius.RadiusTextView;
import com.cn.talrovo.chinafree.R;
import com.cn.talrovo.chinafree.widget.HorizontalSelectedView;
import com.cn.talrovo.chinafree.widget.MyViewPager;
import com.cn.talrovo.chinafree.widget.StickyScrollView;
import com.flyco.tablayout.SlidingTabLayout;

public final class ActivityCaseDetailsNewBinding implements ViewBinding {
  private final LinearLayout rootView;

  /**
   * Typed as the app's own HorizontalSelectedView; bind casts the hsv_czzt element to it, so the
   * layout must declare that class or a subclass.
   */
  public final HorizontalSelectedView hsvCzzt;

  public final ImageView ivPromoteLevel;

  public final ImageView ivSoundRecord;

  public final RelativeLayout layoutBase;

  public final LinearLayout llContent;

  public final LinearLayout llMore;

  /**
   * Not a child: bind assigns the root itself, so this field and getRoot return the same object,
   * and it can never be reported missing.
   */
  public final LinearLayout llParentView;

  /**
   * ssvView and vpContent use the app's StickyScrollView and MyViewPager types, so the elements at
   * ssv_view and vp_content must be those classes or subclasses.
   */
  public final StickyScrollView ssvView;

  public final SlidingTabLayout tabLayoutSliding;

  public final Toolbar titleToolbar;

  public final TextView tvAddress;

  public final TextView tvArea;

  public final TextView tvCzyd;

  public final TextView tvDate;

  public final TextView tvFloor;

  /**
   * RadiusTextView, as is tvType; a plain TextView at either ID makes bind throw
   * ClassCastException rather than the missing-view NullPointerException.
   */
  public final RadiusTextView tvLevel;

  public final TextView tvMobile;

  public final TextView tvMoreOption;

  public final TextView tvName;

  public final TextView tvNav;

  public final TextView tvPeople;

  public final TextView tvPlace;

  public final RadiusTextView tvType;

  public final TextView tvZysx;

  public final MyViewPager vpContent;

  /**
   * Parameters follow field order, and bind passes them in that order. Adding a view means
   * changing the field list, this signature, the assignments and the call in bind together.
   */
  private ActivityCaseDetailsNewBinding(LinearLayout rootView,
      HorizontalSelectedView hsvCzzt, ImageView ivPromoteLevel, ImageView ivSoundRecord,
      RelativeLayout layoutBase, LinearLayout llContent, LinearLayout llMore,
      LinearLayout llParentView, StickyScrollView ssvView, SlidingTabLayout tabLayoutSliding,
      Toolbar titleToolbar, TextView tvAddress, TextView tvArea, TextView tvCzyd, TextView tvDate,
      TextView tvFloor, RadiusTextView tvLevel, TextView tvMobile, TextView tvMoreOption,
      TextView tvName, TextView tvNav, TextView tvPeople, TextView tvPlace, RadiusTextView tvType,
      TextView tvZysx, MyViewPager vpContent) {
    this.rootView = rootView;
    this.hsvCzzt = hsvCzzt;
    this.ivPromoteLevel = ivPromoteLevel;
    this.ivSoundRecord = ivSoundRecord;
    this.layoutBase = layoutBase;
    this.llContent = llContent;
    this.llMore = llMore;
    this.llParentView = llParentView;
    this.ssvView = ssvView;
    this.tabLayoutSliding = tabLayoutSliding;
    this.titleToolbar = titleToolbar;
    this.tvAddress = tvAddress;
    this.tvArea = tvArea;
    this.tvCzyd = tvCzyd;
    this.tvDate = tvDate;
    this.tvFloor = tvFloor;
    this.tvLevel = tvLevel;
    this.tvMobile = tvMobile;
    this.tvMoreOption = tvMoreOption;
    this.tvName = tvName;
    this.tvNav = tvNav;
    this.tvPeople = tvPeople;
    this.tvPlace = tvPlace;
    this.tvType = tvType;
    this.tvZysx = tvZysx;
    this.vpContent = vpContent;
  }

  @Override
  public LinearLayout getRoot() {
    return rootView;
  }

  public static ActivityCaseDetailsNewBinding inflate(LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  public static ActivityCaseDetailsNewBinding inflate(LayoutInflater inflater, ViewGroup parent,
      boolean attachToParent) {
    // attachToRoot stays false so parent only supplies layout parameters; with attachToParent
    // true, parent must be non-null for addView.
    View root = inflater.inflate(R.layout.activity_case_details_new, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  public static ActivityCaseDetailsNewBinding bind(View rootView) {
    // Leaving the block means a required view is missing; id holds its resource ID.
    int id;
    missingId: {
      // findViewById searches the whole subtree, so each ID is found at any depth under the root,
      // not only among its direct children.
      id = com.cn.talrovo.chinafree.yyjc.R.id.hsv_czzt;
      HorizontalSelectedView hsvCzzt = (HorizontalSelectedView) rootView.findViewById(id);
      if (hsvCzzt == null) {
        break missingId;
      }

      id = com.cn.talrovo.chinafree.yyjc.R.id.iv_promote_level;
      ImageView ivPromoteLevel = (ImageView) rootView.findViewById(id);
      if (ivPromoteLevel == null) {
        break missingId;
      }

      id = com.cn.talrovo.chinafree.yyjc.R.id.iv_sound_record;
      ImageView ivSoundRecord = (ImageView) rootView.findViewById(id);
      if (ivSoundRecord == null) {
        break missingId;
      }

      id = com.cn.talrovo.chinafree.yyjc.R.id.layout_base;
      RelativeLayout layoutBase = (RelativeLayout) rootView.findViewById(id);
      if (layoutBase == null) {
        break missingId;
      }

      id = com.cn.talrovo.chinafree.yyjc.R.id.ll_content;
      LinearLayout llContent = (LinearLayout) rootView.findViewById(id);
      if (llContent == null) {
        break missingId;
      }

      id = com.cn.talrovo.chinafree.yyjc.R.id.ll_more;
      LinearLayout llMore = (LinearLayout) rootView.findViewById(id);
      if (llMore == null) {
        break missingId;
      }

      // No lookup here; id keeps ll_more's value, which is harmless because the next step
      // reassigns it before any break can read it.
      LinearLayout llParentView = (LinearLayout) rootView;

      id = com.cn.talrovo.chinafree.yyjc.R.id.ssv_view;
      StickyScrollView ssvView = (StickyScrollView) rootView.findViewById(id);
      if (ssvView == null) {
        break missingId;
      }

      id = com.cn.talrovo.chinafree.yyjc.R.id.tabLayout_sliding;
      SlidingTabLayout tabLayoutSliding = (SlidingTabLayout) rootView.findViewById(id);
      if (tabLayoutSliding == null) {
        break missingId;
      }

      // As in every binding in this package, the toolbar ID comes from the library R class rather
      // than the yyjc one.
      id = com.galsafen.imlibrary.R.id.title_toolbar;
      Toolbar titleToolbar = (Toolbar) rootView.findViewById(id);
      if (titleToolbar == null) {
        break missingId;
      }

      // tv_address, tv_nav and tv_type take their IDs from com.talrovo.pnas.R. The layout must
      // declare these same IDs.
      id = com.talrovo.pnas.R.id.tv_address;
      TextView tvAddress = (TextView) rootView.findViewById(id);
      if (tvAddress == null) {
        break missingId;
      }

      id = com.cn.talrovo.chinafree.yyjc.R.id.tv_area;
      TextView tvArea = (TextView) rootView.findViewById(id);
      if (tvArea == null) {
        break missingId;
      }

      id = com.cn.talrovo.chinafree.yyjc.R.id.tv_czyd;
      TextView tvCzyd = (TextView) rootView.findViewById(id);
      if (tvCzyd == null) {
        break missingId;
      }

      id = com.cn.talrovo.chinafree.yyjc.R.id.tv_date;
      TextView tvDate = (TextView) rootView.findViewById(id);
      if (tvDate == null) {
        break missingId;
      }

      id = com.cn.talrovo.chinafree.yyjc.R.id.tv_floor;
      TextView tvFloor = (TextView) rootView.findViewById(id);
      if (tvFloor == null) {
        break missingId;
      }

      id = com.cn.talrovo.chinafree.yyjc.R.id.tv_level;
      RadiusTextView tvLevel = (RadiusTextView) rootView.findViewById(id);
      if (tvLevel == null) {
        break missingId;
      }

      id = com.cn.talrovo.chinafree.yyjc.R.id.tv_mobile;
      TextView tvMobile = (TextView) rootView.findViewById(id);
      if (tvMobile == null) {
        break missingId;
      }

      id = com.cn.talrovo.chinafree.yyjc.R.id.tv_more_option;
      TextView tvMoreOption = (TextView) rootView.findViewById(id);
      if (tvMoreOption == null) {
        break missingId;
      }

      // tv_name uses the ID from com.galsafen.imlibrary.R, not the yyjc one.
      id = com.galsafen.imlibrary.R.id.tv_name;
      TextView tvName = (TextView) rootView.findViewById(id);
      if (tvName == null) {
        break missingId;
      }

      id = com.talrovo.pnas.R.id.tv_nav;
      TextView tvNav = (TextView) rootView.findViewById(id);
      if (tvNav == null) {
        break missingId;
      }

      id = com.cn.talrovo.chinafree.yyjc.R.id.tv_people;
      TextView tvPeople = (TextView) rootView.findViewById(id);
      if (tvPeople == null) {
        break missingId;
      }

      id = com.cn.talrovo.chinafree.yyjc.R.id.tv_place;
      TextView tvPlace = (TextView) rootView.findViewById(id);
      if (tvPlace == null) {
        break missingId;
      }

      id = com.talrovo.pnas.R.id.tv_type;
      RadiusTextView tvType = (RadiusTextView) rootView.findViewById(id);
      if (tvType == null) {
        break missingId;
      }

      id = com.cn.talrovo.chinafree.yyjc.R.id.tv_zysx;
      TextView tvZysx = (TextView) rootView.findViewById(id);
      if (tvZysx == null) {
        break missingId;
      }

      id = com.cn.talrovo.chinafree.yyjc.R.id.vp_content;
      // The last check; only after vp_content is found does control reach the constructor call.
      MyViewPager vpContent = (MyViewPager) rootView.findViewById(id);
      if (vpContent == null) {
        break missingId;
      }

      // The root reaches the constructor twice, cast as rootView and as llParentView. Many
      // parameters share the TextView type, so a misordered argument here would compile and
      // silently bind the wrong view.
      return new ActivityCaseDetailsNewBinding((LinearLayout) rootView, hsvCzzt, ivPromoteLevel,
          ivSoundRecord, layoutBase, llContent, llMore, llParentView, ssvView, tabLayoutSliding,
          titleToolbar, tvAddress, tvArea, tvCzyd, tvDate, tvFloor, tvLevel, tvMobile, tvMoreOption,
          tvName, tvNav, tvPeople, tvPlace, tvType, tvZysx, vpContent);
    }
    // The first failing check wins. If both tv_area and tv_czyd are missing, only tv_area's
    // resource name appears, and tv_czyd surfaces once tv_area is restored.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
