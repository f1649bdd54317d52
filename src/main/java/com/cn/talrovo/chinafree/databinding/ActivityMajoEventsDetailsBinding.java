/*
 * Holds direct references to the views of the activity_majo_events_details layout so callers can
 * reach them without repeated lookups. Either inflate overload turns the layout resource into a
 * view tree and hands its root to bind. bind can also be called on a tree inflated elsewhere. It
 * looks up each required child by ID in a fixed order and passes them all to the private
 * constructor. A failed lookup ends the search at that view and throws a NullPointerException
 * naming the resource ID, so a binding exists only when every field is non-null. The root must be
 * a LinearLayout, and it is also exposed as llParentView.
 */
package com.cn.talrovo.chinafree.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.appcompat.widget.Toolbar;
import androidx.viewbinding.ViewBinding;

import com.aries.ui.view.radius.RadiusTextView;
import com.cn.talrovo.chinafree.R;
import com.cn.talrovo.chinafree.widget.HorizontalSelectedView;
import com.cn.talrovo.chinafree.widget.MyViewPager;
import com.cn.talrovo.chinafree.widget.StickyScrollView;
import com.flyco.tablayout.SlidingTabLayout;

public final class ActivityMajoEventsDetailsBinding implements ViewBinding {
  /**
   * Top of the bound tree, returned by getRoot. bind casts the view it receives to LinearLayout,
   * so this is the same object as llParentView.
   */
  @NonNull
  private final LinearLayout rootView;

  @NonNull
  public final HorizontalSelectedView hsvCzzt;

  @NonNull
  public final ImageView ivSoundRecord;

  @NonNull
  public final RelativeLayout layoutBase;

  @NonNull
  public final LinearLayout layoutTool;

  @NonNull
  public final LinearLayout llContent;

  @NonNull
  public final LinearLayout llMore;

  /**
   * Not looked up by ID: bind assigns the root view itself here, so this field and getRoot return
   * one object.
   */
  @NonNull
  public final LinearLayout llParentView;

  @NonNull
  public final StickyScrollView ssvView;

  @NonNull
  public final SlidingTabLayout tabLayoutSliding;

  @NonNull
  public final Toolbar titleToolbar;

  @NonNull
  public final TextView tvAddress;

  @NonNull
  public final TextView tvArea;

  @NonNull
  public final TextView tvAround;

  @NonNull
  public final TextView tvCommand;

  @NonNull
  public final TextView tvCzyd;

  @NonNull
  public final TextView tvDescribe;

  @NonNull
  public final TextView tvFeedback;

  @NonNull
  public final TextView tvFloor;

  @NonNull
  public final TextView tvJssj;

  @NonNull
  public final TextView tvKssj;

  @NonNull
  public final RadiusTextView tvLevel;

  @NonNull
  public final TextView tvMessage;

  @NonNull
  public final TextView tvMobile;

  @NonNull
  public final TextView tvMoreOption;

  @NonNull
  public final TextView tvName;

  @NonNull
  public final TextView tvNav;

  @NonNull
  public final TextView tvPeople;

  @NonNull
  public final TextView tvPlace;

  @NonNull
  public final TextView tvPlot;

  @NonNull
  public final RadiusTextView tvType;

  @NonNull
  public final TextView tvZysx;

  @NonNull
  public final View vFeedback;

  @NonNull
  public final View vMessageCorrection;

  @NonNull
  public final View vPlotFeedback;

  @NonNull
  public final MyViewPager vpContent;

  /**
   * Private, so instances come only from bind after every lookup has succeeded. Arguments arrive
   * in field order and are stored unchanged.
   */
  private ActivityMajoEventsDetailsBinding(@NonNull LinearLayout rootView,
      @NonNull HorizontalSelectedView hsvCzzt, @NonNull ImageView ivSoundRecord,
      @NonNull RelativeLayout layoutBase, @NonNull LinearLayout layoutTool,
      @NonNull LinearLayout llContent, @NonNull LinearLayout llMore,
      @NonNull LinearLayout llParentView, @NonNull StickyScrollView ssvView,
      @NonNull SlidingTabLayout tabLayoutSliding, @NonNull Toolbar titleToolbar,
      @NonNull TextView tvAddress, @NonNull TextView tvArea, @NonNull TextView tvAround,
      @NonNull TextView tvCommand, @NonNull TextView tvCzyd, @NonNull TextView tvDescribe,
      @NonNull TextView tvFeedback, @NonNull TextView tvFloor, @NonNull TextView tvJssj,
      @NonNull TextView tvKssj, @NonNull RadiusTextView tvLevel, @NonNull TextView tvMessage,
      @NonNull TextView tvMobile, @NonNull TextView tvMoreOption, @NonNull TextView tvName,
      @NonNull TextView tvNav, @NonNull TextView tvPeople, @NonNull TextView tvPlace,
      @NonNull TextView tvPlot, @NonNull RadiusTextView tvType, @NonNull TextView tvZysx,
      @NonNull View vFeedback, @NonNull View vMessageCorrection, @NonNull View vPlotFeedback,
      @NonNull MyViewPager vpContent) {
    this.rootView = rootView;
    this.hsvCzzt = hsvCzzt;
    this.ivSoundRecord = ivSoundRecord;
    this.layoutBase = layoutBase;
    this.layoutTool = layoutTool;
    this.llContent = llContent;
    this.llMore = llMore;
    this.llParentView = llParentView;
    this.ssvView = ssvView;
    this.tabLayoutSliding = tabLayoutSliding;
    this.titleToolbar = titleToolbar;
    this.tvAddress = tvAddress;
    this.tvArea = tvArea;
    this.tvAround = tvAround;
    this.tvCommand = tvCommand;
    this.tvCzyd = tvCzyd;
    this.tvDescribe = tvDescribe;
    this.tvFeedback = tvFeedback;
    this.tvFloor = tvFloor;
    this.tvJssj = tvJssj;
    this.tvKssj = tvKssj;
    this.tvLevel = tvLevel;
    this.tvMessage = tvMessage;
    this.tvMobile = tvMobile;
    this.tvMoreOption = tvMoreOption;
    this.tvName = tvName;
    this.tvNav = tvNav;
    this.tvPeople = tvPeople;
    this.tvPlace = tvPlace;
    this.tvPlot = tvPlot;
    this.tvType = tvType;
    this.tvZysx = tvZysx;
    this.vFeedback = vFeedback;
    this.vMessageCorrection = vMessageCorrection;
    this.vPlotFeedback = vPlotFeedback;
    this.vpContent = vpContent;
  }

  /**
   * Returns the root stored at construction, which is the same LinearLayout that bind received.
   */
  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  /**
   * Inflates with no parent and without attaching, so the root gets no parent-derived layout
   * params and the caller must place it in a hierarchy.
   */
  @NonNull
  public static ActivityMajoEventsDetailsBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  /**
   * A true attachToParent requires a non-null parent, because parent.addView is called on it
   * directly and a null parent throws there.
   */
  @NonNull
  public static ActivityMajoEventsDetailsBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Always passes false to the inflater. A given parent only supplies layout params for the
    // root, and attaching is done separately below. This keeps root as the layout's own top view,
    // not the parent that inflate returns when it attaches.
    View root = inflater.inflate(R.layout.activity_majo_events_details, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    // bind runs after attaching, so a missing view still throws even though root has already been
    // added to parent.
    return bind(root);
  }

  /**
   * Works on any view whose tree holds the layout's IDs. findViewById searches the view itself and
   * its descendants. Each result is cast to its field's type on assignment, so a view of another
   * class under a matching ID fails with ClassCastException rather than the missing-ID error.
   */
  @NonNull
  public static ActivityMajoEventsDetailsBinding bind(@NonNull View rootView) {
    // Set before each lookup so that, after a break, it still holds the ID of the view that was
    // not found.
    int id;
    // Labelled block: any break skips the constructor call and falls through to the error path.
    // Reaching the return means every lookup succeeded.
    missingId: {
      // Lookups run in this order and stop at the first miss, so only the earliest absent ID is
      // reported. For example, with both tv_area and tv_zysx missing, the message names tv_area.
      id = R.id.hsv_czzt;
      HorizontalSelectedView hsvCzzt = rootView.findViewById(id);
      if (hsvCzzt == null) {
        break missingId;
      }

      id = R.id.iv_sound_record;
      ImageView ivSoundRecord = rootView.findViewById(id);
      if (ivSoundRecord == null) {
        break missingId;
      }

      id = R.id.layout_base;
      RelativeLayout layoutBase = rootView.findViewById(id);
      if (layoutBase == null) {
        break missingId;
      }

      id = R.id.layout_tool;
      LinearLayout layoutTool = rootView.findViewById(id);
      if (layoutTool == null) {
        break missingId;
      }

      id = R.id.ll_content;
      LinearLayout llContent = rootView.findViewById(id);
      if (llContent == null) {
        break missingId;
      }

      id = R.id.ll_more;
      LinearLayout llMore = rootView.findViewById(id);
      if (llMore == null) {
        break missingId;
      }

      // Cast rather than looked up, so it can never take the break. A root that is not a
      // LinearLayout throws ClassCastException here, before the remaining lookups.
      LinearLayout llParentView = (LinearLayout) rootView;

      id = R.id.ssv_view;
      StickyScrollView ssvView = rootView.findViewById(id);
      if (ssvView == null) {
        break missingId;
      }

      id = R.id.tabLayout_sliding;
      SlidingTabLayout tabLayoutSliding = rootView.findViewById(id);
      if (tabLayoutSliding == null) {
        break missingId;
      }

      id = R.id.title_toolbar;
      Toolbar titleToolbar = rootView.findViewById(id);
      if (titleToolbar == null) {
        break missingId;
      }

      id = R.id.tv_address;
      TextView tvAddress = rootView.findViewById(id);
      if (tvAddress == null) {
        break missingId;
      }

      id = R.id.tv_area;
      TextView tvArea = rootView.findViewById(id);
      if (tvArea == null) {
        break missingId;
      }

      id = R.id.tv_around;
      TextView tvAround = rootView.findViewById(id);
      if (tvAround == null) {
        break missingId;
      }

      id = R.id.tv_command;
      TextView tvCommand = rootView.findViewById(id);
      if (tvCommand == null) {
        break missingId;
      }

      id = R.id.tv_czyd;
      TextView tvCzyd = rootView.findViewById(id);
      if (tvCzyd == null) {
        break missingId;
      }

      id = R.id.tv_describe;
      TextView tvDescribe = rootView.findViewById(id);
      if (tvDescribe == null) {
        break missingId;
      }

      id = R.id.tvFeedback;
      TextView tvFeedback = rootView.findViewById(id);
      if (tvFeedback == null) {
        break missingId;
      }

      id = R.id.tv_floor;
      TextView tvFloor = rootView.findViewById(id);
      if (tvFloor == null) {
        break missingId;
      }

      id = R.id.tv_jssj;
      TextView tvJssj = rootView.findViewById(id);
      if (tvJssj == null) {
        break missingId;
      }

      id = R.id.tv_kssj;
      TextView tvKssj = rootView.findViewById(id);
      if (tvKssj == null) {
        break missingId;
      }

      id = R.id.tv_level;
      // Typed as RadiusTextView rather than TextView, so the view under tv_level must be that
      // class or the assignment cast fails.
      RadiusTextView tvLevel = rootView.findViewById(id);
      if (tvLevel == null) {
        break missingId;
      }

      id = R.id.tv_message;
      TextView tvMessage = rootView.findViewById(id);
      if (tvMessage == null) {
        break missingId;
      }

      id = R.id.tv_mobile;
      TextView tvMobile = rootView.findViewById(id);
      if (tvMobile == null) {
        break missingId;
      }

      id = R.id.tv_more_option;
      TextView tvMoreOption = rootView.findViewById(id);
      if (tvMoreOption == null) {
        break missingId;
      }

      id = R.id.tv_name;
      TextView tvName = rootView.findViewById(id);
      if (tvName == null) {
        break missingId;
      }

      id = R.id.tv_nav;
      TextView tvNav = rootView.findViewById(id);
      if (tvNav == null) {
        break missingId;
      }

      id = R.id.tv_people;
      TextView tvPeople = rootView.findViewById(id);
      if (tvPeople == null) {
        break missingId;
      }

      id = R.id.tv_place;
      TextView tvPlace = rootView.findViewById(id);
      if (tvPlace == null) {
        break missingId;
      }

      id = R.id.tv_plot;
      TextView tvPlot = rootView.findViewById(id);
      if (tvPlot == null) {
        break missingId;
      }

      id = R.id.tv_type;
      RadiusTextView tvType = rootView.findViewById(id);
      if (tvType == null) {
        break missingId;
      }

      id = R.id.tv_zysx;
      TextView tvZysx = rootView.findViewById(id);
      if (tvZysx == null) {
        break missingId;
      }

      id = R.id.v_feedback;
      View vFeedback = rootView.findViewById(id);
      if (vFeedback == null) {
        break missingId;
      }

      id = R.id.v_message_correction;
      View vMessageCorrection = rootView.findViewById(id);
      if (vMessageCorrection == null) {
        break missingId;
      }

      id = R.id.v_plot_feedback;
      View vPlotFeedback = rootView.findViewById(id);
      if (vPlotFeedback == null) {
        break missingId;
      }

      // Last lookup; the binding is built only after this one succeeds.
      id = R.id.vp_content;
      MyViewPager vpContent = rootView.findViewById(id);
      if (vpContent == null) {
        break missingId;
      }

      // The root is cast again for the rootView field. It already passed the same cast above, so
      // the first and eighth arguments are one LinearLayout.
      return new ActivityMajoEventsDetailsBinding((LinearLayout) rootView, hsvCzzt, ivSoundRecord,
          layoutBase, layoutTool, llContent, llMore, llParentView, ssvView, tabLayoutSliding,
          titleToolbar, tvAddress, tvArea, tvAround, tvCommand, tvCzyd, tvDescribe, tvFeedback,
          tvFloor, tvJssj, tvKssj, tvLevel, tvMessage, tvMobile, tvMoreOption, tvName, tvNav,
          tvPeople, tvPlace, tvPlot, tvType, tvZysx, vFeedback, vMessageCorrection, vPlotFeedback,
          vpContent);
    }
    // Reached only through a break. getResourceName turns the numeric ID into its full resource
    // name in package:type/entry form, which makes the message readable.
    String missingId = rootView.getResources().getResourceName(id);
    // Signals a required view the inflated tree does not contain. For example, a layout variant
    // lacking tv_nav fails here with that name.
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
