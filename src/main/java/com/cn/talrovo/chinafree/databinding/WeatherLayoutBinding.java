/*
 * Holds typed references to the three TextViews of the weather_layout resource and to its
 * RelativeLayout root, which is exposed both as rlWeather and through getRoot. Both inflate
 * overloads end in bind, which can also be called on an existing root. bind checks base,
 * tv_weather and tv_weather_supplement in that order and throws on the first one that is absent.
 */
package com.cn.talrovo.chinafree.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;

import com.cn.talrovo.chinafree.R;

public final class WeatherLayoutBinding implements ViewBinding {
  @NonNull
  private final RelativeLayout rootView;

  @NonNull
  public final TextView base;

  @NonNull
  public final RelativeLayout rlWeather;

  @NonNull
  public final TextView tvWeather;

  @NonNull
  public final TextView tvWeatherSupplement;

  /**
   * rlWeather and rootView refer to the same view when built by bind.
   */
  private WeatherLayoutBinding(@NonNull RelativeLayout rootView, @NonNull TextView base,
      @NonNull RelativeLayout rlWeather, @NonNull TextView tvWeather,
      @NonNull TextView tvWeatherSupplement) {
    this.rootView = rootView;
    this.base = base;
    this.rlWeather = rlWeather;
    this.tvWeather = tvWeather;
    this.tvWeatherSupplement = tvWeatherSupplement;
  }

  @Override
  @NonNull
  public RelativeLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static WeatherLayoutBinding inflate(@NonNull LayoutInflater inflater) {
    // No parent is given, so the returned root is detached.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static WeatherLayoutBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Inflation never attaches here; the root is added below only when attachToParent is true,
    // which then needs a non-null parent.
    View root = inflater.inflate(R.layout.weather_layout, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static WeatherLayoutBinding bind(@NonNull View rootView) {
    int id;
    missingId: {
      // base's id comes from this module's R, while both weather text ids below come from another
      // package's resource class.
      id = R.id.base;
      TextView base = rootView.findViewById(id);
      if (base == null) {
        break missingId;
      }

      // This root alias sits between lookups and leaves id unchanged; the cast throws
      // ClassCastException for a root that is not a RelativeLayout.
      RelativeLayout rlWeather = (RelativeLayout) rootView;

      id = com.cn.talrovo.chinafree.yyjc.R.id.tv_weather;
      TextView tvWeather = rootView.findViewById(id);
      if (tvWeather == null) {
        break missingId;
      }

      id = com.cn.talrovo.chinafree.yyjc.R.id.tv_weather_supplement;
      TextView tvWeatherSupplement = rootView.findViewById(id);
      if (tvWeatherSupplement == null) {
        break missingId;
      }

      // Reached only when all three text views were found.
      return new WeatherLayoutBinding((RelativeLayout) rootView, base, rlWeather, tvWeather,
          tvWeatherSupplement);
    }
    // Only a break leads here, so the message names the first missing text view.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
