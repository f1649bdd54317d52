package com.cn.talrovo.chinafree.ui.majorevents.details

import android.content.ActivityNotFoundException
import android.content.Context
import android.content.Intent
import android.net.Uri
import android.os.Handler
import android.os.Looper
import com.haoge.easyandroid.easy.EasyToast

/**
 * Opens the position in whatever map app handles "geo:" links, labelled with the address. May be
 * created off the main thread: the start is posted to the main looper.
 */
class MapAppLauncher(context: Context, latLng: MyMapLatLng, address: String) {
    init {
        val uri = Uri.parse("geo:${latLng.latitude},${latLng.longitude}?q=${latLng.latitude},${latLng.longitude}(${Uri.encode(address)})")
        val intent = Intent(Intent.ACTION_VIEW, uri)
        if (context !is android.app.Activity) intent.addFlags(Intent.FLAG_ACTIVITY_NEW_TASK)
        Handler(Looper.getMainLooper()).post {
            try {
                context.startActivity(intent)
            } catch (e: ActivityNotFoundException) {
                EasyToast.DEFAULT.show("未找到可用的地图应用")
            }
        }
    }
}
