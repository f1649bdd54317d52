package com.vincent.abcl.library_map

import org.robolectric.annotation.Implementation
import org.robolectric.annotation.Implements
import org.robolectric.annotation.RealObject
import org.robolectric.util.ReflectionHelpers

/**
 * The served search SDK's host (its ConfigableConst, AMap's own REST server) is set, as the app's
 * node server is, by the node.service.base.url setting: the stand-in server answers under /amap/v3.
 */
@Implements(className = "com.amap.api.col.s.h", isInAndroidSdk = false)
class ShadowAMapSearchHost {
    companion object {
        @JvmStatic
        @Implementation
        fun a(): String = System.getProperty("node.service.base.url", "http://127.0.0.1:18080/").trimEnd('/') + "/amap/v3"
    }

    /** The request's dual-stack (IPv6) name of that host: the stand-in has none, so the URL as set. */
    @Implements(className = "com.amap.api.col.s.bp", isInAndroidSdk = false)
    class DualStack {
        @RealObject
        private lateinit var request: Any

        @Implementation
        fun a(): String? = ReflectionHelpers.callInstanceMethod<String>(request, "h")
    }

    /** The SDK's choice of HTTPS for a request: the stand-in server speaks plain HTTP. */
    @Implements(className = "com.amap.api.col.s.bo", isInAndroidSdk = false)
    class Https {
        @Implementation
        fun b(https: Boolean): Boolean = false
    }
}
