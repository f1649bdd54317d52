/*
 * Binds a location-message row. It shows the address text, or a placeholder when it is empty, and
 * a row click opens LocationActivity at the entity's coordinates with the address.
 */
package com.galsafen.imlibrary.core.holder;

import android.app.Activity;
import android.text.TextUtils;
import android.util.Log;
import android.widget.Toast;

import com.amap.api.maps.model.LatLng;
import com.chad.library.adapter.base.viewholder.BaseViewHolder;
import com.galsafen.imlibrary.R;
import com.galsafen.imlibrary.bean.MessageMultiEntity;
import com.galsafen.imlibrary.function.location.LocationActivity;

public class LocationViewHolder extends BasicViewHolder {

    private static LocationViewHolder locationViewHolder;

    public static LocationViewHolder getInstance() {
        if (locationViewHolder == null) {
            synchronized (LocationViewHolder.class) {
                if (locationViewHolder == null)
                    locationViewHolder = new LocationViewHolder();
            }
        }

        return locationViewHolder;
    }

    private LocationViewHolder() {

    }

    @Override
    protected void setListener(BaseViewHolder helper, MessageMultiEntity entity) {
        helper.getView(R.id.relativeLayout).setOnClickListener(v -> {
            // Null or empty coordinates show a toast and stop. Otherwise the first value becomes
            // the latitude and the second the longitude of the LatLng.
            double[] location = entity.getLocation();
            if (location == null || location.length == 0) {
                Toast.makeText(v.getContext(), "信息有误", Toast.LENGTH_SHORT).show();
                return;
            }
            Log.e("LocationViewHolder", "setListener: 跳转location页面");
            // The view's context is cast to Activity, so the row must be shown inside an Activity.
            LocationActivity.startLocationActivity((Activity) v.getContext(), new LatLng(location[0], location[1]), entity.getContent());

        });
    }

    @Override
    protected void initData(BaseViewHolder helper, MessageMultiEntity entity) {
        // Null or empty content shows the placeholder text instead of the address.
        helper.setText(R.id.tv_address, TextUtils.isEmpty(entity.getContent()) ? "未知位置" : entity.getContent());
    }
}
