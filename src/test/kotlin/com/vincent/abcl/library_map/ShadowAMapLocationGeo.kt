package com.vincent.abcl.library_map

import android.content.Context
import org.robolectric.annotation.Implementation
import org.robolectric.annotation.Implements
import java.net.URL

/**
 * The served location SDK's reverse geocoding of a fix (its LocNetManager, AMap's own server): the same
 * question is asked, as the search SDK's host is, of the server the node.service.base.url setting names,
 * under /amap/v3; its answer goes back as it comes, for the SDK's own parser.
 */
@Implements(className = "com.loc.ef", isInAndroidSdk = false)
class ShadowAMapLocationGeo {
    @Implementation
    fun a(context: Context, lat: Double, lng: Double): String =
        URL(System.getProperty("node.service.base.url", "http://127.0.0.1:18080/").trimEnd('/') + "/amap/v3/geocode/regeo?output=json&radius=1000&extensions=all&location=$lng,$lat").readText()
}
