package com.galsafen.imlibrary.function.input.panelaction;

import android.Manifest;
import android.annotation.SuppressLint;
import android.content.Context;
import android.location.Location;
import android.location.LocationManager;
import android.widget.Toast;

import androidx.fragment.app.Fragment;

import com.galsafen.imlibrary.R;
import com.galsafen.imlibrary.core.builder.MessageBuilder;
import com.galsafen.imlibrary.core.proxy.ModuleProxy;
import com.galsafen.imlibrary.enums.MsgDirectionEnum;

import java.util.List;
import java.util.Locale;

import pub.devrel.easypermissions.EasyPermissions;

/**
 * 位置: sends the device's last known position as a location message {lat, lon}.
 */
public class LocationAction extends BaseAction {
    private static final int PERMISSION_CODE = 48;

    public LocationAction(Fragment fragment) {
        super(R.drawable.message_plus_location_selector, "位置", fragment, PERMISSION_CODE);
    }

    @Override
    public void onClick() {
        String[] perms = {Manifest.permission.ACCESS_FINE_LOCATION, Manifest.permission.ACCESS_COARSE_LOCATION};
        if (EasyPermissions.hasPermissions(mFragment.getContext(), perms)) {
            sendLocation();
        } else {
            EasyPermissions.requestPermissions(mFragment, "需要打开定位权限", PERMISSION_CODE, perms);
        }
    }

    @SuppressLint("MissingPermission")
    private void sendLocation() {
        Context context = mFragment.getContext();
        LocationManager lm = (LocationManager) context.getSystemService(Context.LOCATION_SERVICE);
        Location best = null;
        if (lm != null) {
            for (String provider : lm.getProviders(true)) {
                Location l = lm.getLastKnownLocation(provider);
                if (l != null && (best == null || l.getTime() > best.getTime())) {
                    best = l;
                }
            }
        }
        if (best == null) {
            Toast.makeText(context, "无法获取当前位置", Toast.LENGTH_SHORT).show();
            return;
        }
        double[] latLon = {best.getLatitude(), best.getLongitude()};
        String text = String.format(Locale.CHINA, "当前位置(%.6f, %.6f)", latLon[0], latLon[1]);
        ModuleProxy proxy = getContainer() != null ? getContainer().proxy : (ModuleProxy) mFragment;
        proxy.sendMessage(MessageBuilder.createLocationMessage(text, MsgDirectionEnum.Out, latLon));
    }

    /**
     * Permission results reach a fresh action without a container; the chat fragment is the proxy.
     */
    @Override
    public void onPermissionsGranted(int requestCode, List<String> perms) {
        sendLocation();
    }
}
