package com.galsafen.imlibrary.function.location;

import android.app.Activity;
import android.content.ActivityNotFoundException;
import android.content.Intent;
import android.net.Uri;
import android.os.Bundle;
import android.view.Gravity;
import android.widget.Button;
import android.widget.LinearLayout;
import android.widget.TextView;
import android.widget.Toast;

import com.amap.api.maps.model.LatLng;

import java.util.Locale;

/**
 * Shows the place of a location message (address and coordinates) and opens it on the AMap web
 * map.
 */
public class LocationActivity extends Activity {
    private static final String EXTRA_LAT = "lat";
    private static final String EXTRA_LON = "lon";
    private static final String EXTRA_ADDRESS = "address";

    public static void startLocationActivity(Activity activity, LatLng latLng, String address) {
        Intent intent = new Intent(activity, LocationActivity.class)
                .putExtra(EXTRA_LAT, latLng.latitude)
                .putExtra(EXTRA_LON, latLng.longitude)
                .putExtra(EXTRA_ADDRESS, address);
        activity.startActivity(intent);
    }

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        double lat = getIntent().getDoubleExtra(EXTRA_LAT, 0);
        double lon = getIntent().getDoubleExtra(EXTRA_LON, 0);
        String address = getIntent().getStringExtra(EXTRA_ADDRESS);
        if (address == null || address.isEmpty()) {
            address = "未知位置";
        }

        LinearLayout root = new LinearLayout(this);
        root.setOrientation(LinearLayout.VERTICAL);
        root.setGravity(Gravity.CENTER_HORIZONTAL);
        int pad = (int) (16 * getResources().getDisplayMetrics().density);
        root.setPadding(pad, pad, pad, pad);
        TextView title = new TextView(this);
        title.setText(address);
        title.setTextSize(18);
        root.addView(title);
        TextView coords = new TextView(this);
        coords.setText(String.format(Locale.CHINA, "纬度 %.6f，经度 %.6f", lat, lon));
        root.addView(coords);
        Button open = new Button(this);
        open.setText("在地图中查看");
        String name = address;
        open.setOnClickListener(v -> openMap(lat, lon, name));
        root.addView(open);
        setContentView(root);
    }

    private void openMap(double lat, double lon, String name) {
        Uri uri = Uri.parse("https://uri.amap.com/marker?position=" + lon + "," + lat
                + "&name=" + Uri.encode(name));
        try {
            startActivity(new Intent(Intent.ACTION_VIEW, uri));
        } catch (ActivityNotFoundException e) {
            Toast.makeText(this, "没有可打开地图的应用", Toast.LENGTH_SHORT).show();
        }
    }
}
