package com.cn.talrovo.chinafree.ui.plotting.fragment.ext

import com.amap.api.maps.CameraUpdateFactory
import com.amap.api.maps.model.CameraPosition
import com.amap.api.maps.model.LatLng
import com.cn.talrovo.chinafree.ui.plotting.fragment.LandscapePlottingMapFragment

/**
 * Animates the map camera to the given coordinates at the given zoom level.
 */
fun LandscapePlottingMapFragment.toCameraPosition(latitude: Double, longitude: Double, zoom: Float = 17f) {
    val latLng = LatLng(latitude, longitude)
    // Tilt and bearing are both 0, so the camera looks straight down with north up, whatever the
    // user had rotated or tilted.
    val cameraUpdate = CameraUpdateFactory.newCameraPosition(CameraPosition(latLng, zoom, 0f, 0f))
    // Does nothing while aMap is null, so calls made before the map exists are dropped, not
    // queued.
    aMap?.animateCamera(cameraUpdate)
}
