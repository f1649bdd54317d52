/*
 * Binds item_record_layout, a RelativeLayout root with a play button container, name and time
 * TextViews and a play ImageView. inflate builds the tree and passes it to bind. bind resolves
 * btn_play, item_tv_name, item_tv_time and play in that order and stops at the first one absent.
 * Otherwise it wraps the four views with the root.
 */
package com.cn.talrovo.chinafree.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;

import com.cn.talrovo.chinafree.R;

public final class ItemRecordLayoutBinding implements ViewBinding {
  @NonNull
  private final RelativeLayout rootView;

  /**
   * btnPlay is a RelativeLayout found by btn_play, and it is a different view from the ImageView
   * held in play.
   */
  @NonNull
  public final RelativeLayout btnPlay;

  @NonNull
  public final TextView itemTvName;

  @NonNull
  public final TextView itemTvTime;

  @NonNull
  public final ImageView play;

  private ItemRecordLayoutBinding(@NonNull RelativeLayout rootView,
      @NonNull RelativeLayout btnPlay, @NonNull TextView itemTvName, @NonNull TextView itemTvTime,
      @NonNull ImageView play) {
    this.rootView = rootView;
    this.btnPlay = btnPlay;
    this.itemTvName = itemTvName;
    this.itemTvTime = itemTvTime;
    this.play = play;
  }

  @Override
  @NonNull
  public RelativeLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ItemRecordLayoutBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ItemRecordLayoutBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // attachToRoot false keeps the returned view the item root that bind casts. A true
    // attachToParent adds the root afterwards and needs a non-null parent.
    View root = inflater.inflate(R.layout.item_record_layout, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ItemRecordLayoutBinding bind(@NonNull View rootView) {
    int id;
    missingId: {
      // btn_play is from this module's R; the three ids after it come from the
      // com.cn.talrovo.chinafree.yyjc R class.
      id = R.id.btn_play;
      RelativeLayout btnPlay = rootView.findViewById(id);
      if (btnPlay == null) {
        break missingId;
      }

      id = com.cn.talrovo.chinafree.yyjc.R.id.item_tv_name;
      TextView itemTvName = rootView.findViewById(id);
      if (itemTvName == null) {
        break missingId;
      }

      id = com.cn.talrovo.chinafree.yyjc.R.id.item_tv_time;
      TextView itemTvTime = rootView.findViewById(id);
      if (itemTvTime == null) {
        break missingId;
      }

      id = com.cn.talrovo.chinafree.yyjc.R.id.play;
      ImageView play = rootView.findViewById(id);
      if (play == null) {
        break missingId;
      }

      // Only the root is cast, so a layout whose root is not a RelativeLayout throws
      // ClassCastException after all four lookups succeed.
      return new ItemRecordLayoutBinding((RelativeLayout) rootView, btnPlay, itemTvName,
          itemTvTime, play);
    }
    // If play is the only missing view, id still holds its yyjc id and the message names that
    // entry.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
