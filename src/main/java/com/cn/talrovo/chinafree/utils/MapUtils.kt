/*
 * Draws AMap overlays and marker icons from app data. Its main path is addBiaohuiOnMap: for each
 * BiaohuiEntity it parses the bhys JSON style with Gson and picks a shape from the numeric
 * bhdxlxdm code, or from bhlx as a fallback. It then parses the bracketed bhzbs coordinate text,
 * passes every point through Converter.toGCJ02Point_latlon and adds a marker, polyline, circle or
 * polygon. Each new overlay goes into a list the caller owns, and the entity gets back its
 * mapElementId and lat/lng. Views are inflated from AppManager.currentActivity(), so every method
 * that builds a view or icon needs a current activity. setClickMarkerAnimation hands the selected
 * marker back to the caller, which keeps it between calls.
 */
package com.cn.talrovo.chinafree.utils

import android.graphics.Bitmap
import android.graphics.BitmapFactory
import android.graphics.Color
import android.view.View
import android.view.animation.LinearInterpolator
import android.widget.ImageView
import android.widget.RelativeLayout
import com.amap.api.location.AMapLocation
import com.amap.api.maps.AMap
import com.amap.api.maps.model.BitmapDescriptorFactory
import com.amap.api.maps.model.Circle
import com.amap.api.maps.model.CircleOptions
import com.amap.api.maps.model.LatLng
import com.amap.api.maps.model.Marker
import com.amap.api.maps.model.MarkerOptions
import com.amap.api.maps.model.Polygon
import com.amap.api.maps.model.PolygonOptions
import com.amap.api.maps.model.Polyline
import com.amap.api.maps.model.PolylineOptions
import com.amap.api.maps.model.animation.Animation
import com.amap.api.maps.model.animation.RotateAnimation
import com.amap.api.maps.model.animation.ScaleAnimation
import com.aries.ui.view.radius.RadiusTextView
import com.cn.talrovo.chinafree.R
import com.cn.talrovo.chinafree.base.Constant
import com.cn.talrovo.chinafree.helper.LocationType
import com.cn.talrovo.chinafree.helper.MapDataRec
import com.cn.talrovo.chinafree.widget.CustomTriangleView
import com.google.gson.Gson
import com.google.gson.reflect.TypeToken
import com.haoge.easyandroid.easy.EasyLog
import com.vincent.abcl.library_core.entity.BiaohuiConfigEntity
import com.vincent.abcl.library_core.entity.BiaohuiEntity
import com.vincent.abcl.library_core.entity.CarMonitoring
import com.vincent.abcl.library_core.util.SpannableStringUtil
import com.vincent.abcl.library_map.utils.Converter
import com.vincent.abcl.librarybase.utils.AppManager

/**
 * Holds no state of its own: the map, the target lists and the previous selection all come in as
 * arguments.
 */
object MapUtils {

    /**
     * 创建一个 MarkerOption  包含 Icon
     */
    fun createMapMarkerOption(latLng: LatLng?, type: LocationType, kyzt: Int): MarkerOptions {
        // The icon resource comes from getIconId(type, kyzt) and is decoded from the current
        // activity's resources; latLng is passed to position() as given, null included.
        val markerOptions = MarkerOptions()
        markerOptions.position(latLng)
        val iconBitmap = BitmapFactory.decodeResource(AppManager.currentActivity().resources, getIconId(type, kyzt))
        val bitmap = BitmapDescriptorFactory.fromBitmap(iconBitmap)
        markerOptions.icon(bitmap)
        return markerOptions
    }

    //view转bitmap
    fun viewToBitmap(view: View): Bitmap {
        // Measured in UNSPECIFIED mode so the inflated view reports its own content size, not a
        // size imposed by a parent.
        view.measure(
            View.MeasureSpec.makeMeasureSpec(
                View.MeasureSpec.UNSPECIFIED,
                View.MeasureSpec.UNSPECIFIED
            ),
            View.MeasureSpec.makeMeasureSpec(0, View.MeasureSpec.UNSPECIFIED)
        )
        // A detached view has no size until it is laid out; without this the drawing cache would
        // have nothing to capture.
        view.layout(0, 0, view.measuredWidth, view.measuredHeight)
        view.buildDrawingCache()
        val bitmap = view.drawingCache
        return bitmap
    }


    /**
     * Any type not matched below keeps icon_sy_zb2. kyzt matters only for ICON_AROUND_WATER: 0
     * gives icon_sy_zb2_bky, 2 gives icon_sy_zb2_zy, and any other value, such as 1, keeps
     * icon_sy_zb2. ICON_DISASTER takes its icon from MapDataRec.getCaseIconMap using the type's
     * flag.
     */
    fun getIconId(iconType: LocationType, kyzt: Int = 0): Int {
        var markImageId = R.drawable.icon_sy_zb2
        //根据不同的类型显示不同的图标
        when (iconType) {
            //救援车辆
            LocationType.ICON_CAR -> markImageId = R.drawable.icon_free_car
            LocationType.ICON_DISASTER -> markImageId = MapDataRec.getCaseIconMap(iconType.flag)
            LocationType.ICON_AROUND_WATER -> {
                when (kyzt) {
                    0 -> markImageId = R.drawable.icon_sy_zb2_bky
                    2 -> markImageId = R.drawable.icon_sy_zb2_zy
                }
            }
        }
        return markImageId
    }


    /**
     * Only the two known accuracy states get their own label; any other status value gets the
     * fallback text.
     */
    fun getGpsStatus(location: AMapLocation): String {
        return when (location.gpsAccuracyStatus) {
            AMapLocation.GPS_ACCURACY_BAD -> "信号差"
            AMapLocation.GPS_ACCURACY_GOOD -> "信号强"
            else -> "状态未知"
        }
    }


    /**
     * The four lists are only appended to and never cleared, so calling this again for the same
     * entities adds a second set of overlays unless the caller removes the old ones first. Each
     * drawn entity is changed in place: lat/lng is set to its anchor point and, for shapes,
     * mapElementId is set to the overlay id.
     */
    fun addBiaohuiOnMap(list: List<BiaohuiEntity>, aMap: AMap, biaohuiMarkers: MutableList<Marker>, biaohuiPolygon: MutableList<Polygon>, biaohuiCircle: MutableList<Circle>, biaohuiPolyline: MutableList<Polyline>) {
        list.forEach {
            val bhdxlxdm = it.bhdxlxdm
            // An entity with no type code is skipped, because every branch below is picked from
            // that code.
            if (bhdxlxdm.isNullOrEmpty()) {
                return@forEach
            }
            // Coordinates must be present and bhys must be a String holding JSON; any other form
            // is skipped.
            if (StringUtils.isEmpty(it.bhzbs) || it.bhys !is String) {
                return@forEach
            }
            // Malformed style JSON skips only this entity instead of aborting the loop.
            val bhys = try {
                Gson().fromJson(it.bhys as String, BiaohuiConfigEntity::class.java)
            } catch (e: Exception) {
                null
            }
            if (bhys == null) {
                return@forEach
            }
            when {
                //以标注点显示
                bhdxlxdm.toInt() == Constant.BH_BHDXLXDM_CAR.toInt() || bhdxlxdm.toInt() == Constant.BH_BHDXLXDM_PERSON.toInt() || bhdxlxdm.toInt() == Constant.BH_BHDXLXDM_TRAFFIC_CONTROL.toInt() || bhdxlxdm.toInt() == 100501 || bhdxlxdm.toInt() == 200100 || bhdxlxdm.toInt() == 200200 || bhdxlxdm.toInt() == 200300 || bhdxlxdm.toInt() < 100100 || (bhdxlxdm.toInt() >= Constant.BH_BHDXLXDM_SZD.toInt() && bhdxlxdm.toInt() <= 100133) -> {
                    // Reached by the codes listed in the condition, by any code below 100100 and
                    // by the range BH_BHDXLXDM_SZD..100133. Each test calls toInt() on the code,
                    // so a non-numeric code throws out of the whole loop. The marker image is the
                    // view from setBhys, drawn to a bitmap.
                    val view = setBhys(it)
                    val bitmap = viewToBitmap(view)
                    val latLng = getPointLatLng(it)
                    if (latLng != null) {
                        // The entity is attached as the marker's object so a click handler can
                        // recover it. The title is "organization" followed by the code.
                        val marker = aMap.addMarker(MarkerOptions().icon(BitmapDescriptorFactory.fromBitmap(bitmap)).position(latLng).title("organization${it.bhdxlxdm!!}").draggable(true))
                        marker.`object` = it
                        biaohuiMarkers.add(marker)
                        // For markers the entity gets the converted point. mapElementId is not set
                        // here.
                        it.lat = latLng.latitude
                        it.lng = latLng.longitude
                    }
                }

                //显示线
                bhdxlxdm.toInt() >= 100134 && bhdxlxdm.toInt() <= 100139 -> {
                    // Line codes 100134..100139. Outer brackets are stripped by prefix: "[[" drops
                    // two characters from each end, "[" drops one. Example:
                    // "[[116.1,39.9],[116.2,40.0]]" becomes "116.1,39.9],[116.2,40.0", and
                    // splitting on "],[" gives two pairs. Each pair is read longitude first,
                    // latitude second.
                    var zbs = ""
                    if (it.bhzbs != null && it.bhzbs!!.startsWith("[[")) {
                        zbs = it.bhzbs?.substring(2, it.bhzbs!!.length - 2) ?: ""
                    } else if (it.bhzbs != null && it.bhzbs!!.startsWith("[")) {
                        zbs = it.bhzbs?.substring(1, it.bhzbs!!.length - 1) ?: ""
                    }
                    val array = zbs?.split("],[")
                    if (array != null && array.isNotEmpty()) {
                        val list = ArrayList<LatLng>()
                        array?.forEach {
                            val liuliang = it.split(",")
                            val lat = StringUtils.getStringNoKuohao(liuliang[1]).toDouble()
                            val lon = StringUtils.getStringNoKuohao(liuliang[0]).toDouble()
                            list.add(Converter.toGCJ02Point_latlon(lat, lon))
                        }
                        // When the style has no lineWidth or lineColor, "14" and a fixed colour
                        // string are passed to getNoNullString in their place. The entity's
                        // lat/lng is set to the first vertex.
                        val polyline = aMap.addPolyline(PolylineOptions().addAll(list).width(StringUtils.getNoNullString(bhys.lineWidth, "14").toFloat()).color(Color.parseColor(StringUtils.getNoNullString(bhys.lineColor, "#00000000"))))
                        biaohuiPolyline.add(polyline)
                        it.mapElementId = polyline.id
                        it.lat = list[0].latitude
                        it.lng = list[0].longitude
                    }
                }

                //圆形
                bhdxlxdm.toInt() == 100140 -> {
                    // Circle code 100140. After all brackets are removed the fields are longitude,
                    // latitude, radius. Example: "[[116.1,39.9,500]]" gives a center of lat 39.9,
                    // lon 116.1 and radius 500. Fewer than three fields skips the entity.
                    var zbs = ""
                    if (it.bhzbs != null && it.bhzbs!!.startsWith("[[")) {
                        zbs = it.bhzbs?.substring(2, it.bhzbs!!.length - 2) ?: ""
                    } else if (it.bhzbs != null && it.bhzbs!!.startsWith("[")) {
                        zbs = it.bhzbs?.substring(1, it.bhzbs!!.length - 1) ?: ""
                    }
                    zbs = zbs.replace("[", "").replace("]", "")
                    val array = zbs.split(",")
                    if (array.size < 3) {
                        return@forEach
                    }
                    if (array != null && array.isNotEmpty()) {
                        val latLng = Converter.toGCJ02Point_latlon(StringUtils.getStringNoKuohao(array[1]).toDouble(), StringUtils.getStringNoKuohao(array[0]).toDouble())
                        val circle = aMap.addCircle(CircleOptions().center(latLng).radius(array[2].toDouble()).fillColor(ColorUtils.getColor(StringUtils.getNoNullString(bhys.fillColor, "#6b15ff00"))).strokeColor(Color.parseColor(StringUtils.getNoNullString(bhys.lineColor, "#00000000"))).strokeWidth(StringUtils.getNoNullString(bhys.lineWidth, "14").toFloat()))
                        biaohuiCircle.add(circle)
                        it.mapElementId = circle.id
                        it.lat = latLng.latitude
                        it.lng = latLng.longitude
                    }
                }
                bhdxlxdm.toInt() == 100141 -> {
                    // Codes 100141 and 100142 drop two characters from each end of bhzbs and pass
                    // the rest to addBiaohuiPolygon as a flat comma list.
                    val latLng = addBiaohuiPolygon(it.bhzbs?.substring(2, it.bhzbs!!.length - 2), aMap, bhys, it, biaohuiPolygon)
                    it.lat = latLng?.latitude
                    it.lng = latLng?.longitude
                }
                bhdxlxdm.toInt() == 100142 -> {
                    val latLng = addBiaohuiPolygon(it.bhzbs?.substring(2, it.bhzbs!!.length - 2), aMap, bhys, it, biaohuiPolygon)
                    it.lat = latLng?.latitude
                    it.lng = latLng?.longitude
                }
                bhdxlxdm.toInt() == Constant.BH_BHDXLXDM_POLYGON_ARROW.toInt() -> {
                    //多边形箭头
                    val latLng = addBiaohuiPolygon(it.bhzbs?.substring(1, it.bhzbs!!.length - 1), aMap, bhys, it, biaohuiPolygon)
                    it.lat = latLng?.latitude
                    it.lng = latLng?.longitude
                }
                bhdxlxdm.toInt() == 100144 -> {
                    //多段以 | 分隔，每段绘制一个多边形
                    val array = it.bhzbs?.substring(1, it.bhzbs!!.length - 2)?.split("|")
                    var latLng: LatLng? = null
                    if (array != null && array.isNotEmpty()) {
                        array.forEach { zbs ->
                            if (zbs.isEmpty()) {
                                return@forEach
                            }
                            latLng = addBiaohuiPolygon(zbs, aMap, bhys, it, biaohuiPolygon)
                        }
                    }
                    it.lat = latLng?.latitude
                    it.lng = latLng?.longitude
                }
                bhdxlxdm.toInt() == Constant.BH_BHDXLXDM_BROKEN_LINE_ARROW.toInt() -> {
                    // Parsed and drawn the same way as the 100134..100139 line branch.
                    var zbs = ""
                    if (it.bhzbs != null && it.bhzbs!!.startsWith("[[")) {
                        zbs = it.bhzbs?.substring(2, it.bhzbs!!.length - 2) ?: ""
                    } else if (it.bhzbs != null && it.bhzbs!!.startsWith("[")) {
                        zbs = it.bhzbs?.substring(1, it.bhzbs!!.length - 1) ?: ""
                    }
                    val array = zbs?.split("],[")
                    if (array != null && array.isNotEmpty()) {
                        val list = ArrayList<LatLng>()
                        array?.forEach {
                            val liuliang = it.split(",")
                            val lat = StringUtils.getStringNoKuohao(liuliang[1]).toDouble()
                            val lon = StringUtils.getStringNoKuohao(liuliang[0]).toDouble()
                            list.add(Converter.toGCJ02Point_latlon(lat, lon))
                        }
                        val polyline = aMap.addPolyline(PolylineOptions().addAll(list).width(StringUtils.getNoNullString(bhys.lineWidth, "14").toFloat()).color(Color.parseColor(StringUtils.getNoNullString(bhys.lineColor, "#00000000"))))
                        biaohuiPolyline.add(polyline)
                        it.mapElementId = polyline.id
                        it.lat = list[0].latitude
                        it.lng = list[0].longitude
                    }
                }
                else -> {
                    // Codes not matched above fall back to the bhlx text. A null bhlx skips the
                    // entity, and an unlisted bhlx value draws nothing.
                    when (it.bhlx ?: return@forEach) {
                        "polygon", "circle", "rectangle" -> {
                            val latLng = addBiaohuiPolygon(it.bhzbs?.substring(2, it.bhzbs!!.length - 2), aMap, bhys, it, biaohuiPolygon)
                            it.lat = latLng?.latitude
                            it.lng = latLng?.longitude
                        }
                        "polygonArrow" -> {
                            val latLng = addBiaohuiPolygon(it.bhzbs?.substring(1, it.bhzbs!!.length - 1), aMap, bhys, it, biaohuiPolygon)
                            it.lat = latLng?.latitude
                            it.lng = latLng?.longitude
                        }
                        "arrow", "line" -> {
                            //显示线
                            var zbs = ""
                            // Same bracket stripping and lon,lat pair parsing as the coded line
                            // branches.
                            if (it.bhzbs != null && it.bhzbs!!.startsWith("[[")) {
                                zbs = it.bhzbs?.substring(2, it.bhzbs!!.length - 2) ?: ""
                            } else if (it.bhzbs != null && it.bhzbs!!.startsWith("[")) {
                                zbs = it.bhzbs?.substring(1, it.bhzbs!!.length - 1) ?: ""
                            }
                            val array = zbs?.split("],[")
                            if (array != null && array.isNotEmpty()) {
                                val list = ArrayList<LatLng>()
                                array?.forEach {
                                    val liuliang = it.split(",")
                                    val lat = StringUtils.getStringNoKuohao(liuliang[1]).toDouble()
                                    val lon = StringUtils.getStringNoKuohao(liuliang[0]).toDouble()
                                    list.add(Converter.toGCJ02Point_latlon(lat, lon))
                                }
                                val polyline = aMap.addPolyline(PolylineOptions().addAll(list).width(StringUtils.getNoNullString(bhys.lineWidth, "14").toFloat()).color(Color.parseColor(StringUtils.getNoNullString(bhys.lineColor, "#00000000"))))
                                biaohuiPolyline.add(polyline)
                                it.mapElementId = polyline.id
                                it.lat = list[0].latitude
                                it.lng = list[0].longitude
                            }
                        }
                        "marker" -> {
                            // Same as the coded marker branch, with the code still used in the
                            // title.
                            val view = setBhys(it)
                            val bitmap = viewToBitmap(view)
                            val latLng = getPointLatLng(it)
                            if (latLng != null) {
                                val marker = aMap.addMarker(MarkerOptions().icon(BitmapDescriptorFactory.fromBitmap(bitmap)).position(latLng).title("organization${it.bhdxlxdm!!}").draggable(true))
                                marker.`object` = it
                                biaohuiMarkers.add(marker)
                                it.lat = latLng.latitude
                                it.lng = latLng.longitude
                            }
                        }
                    }
                }
            }
        }
    }

    /**
     * The input is read as alternating longitude,latitude values; brackets left on a value go
     * through getStringNoKuohao. Example: "116.1,39.9],[116.2,40.0" gives vertices (39.9,116.1)
     * and (40.0,116.2). With an odd count the last lone value is ignored. Returns the first vertex
     * and sets the entity's mapElementId to the polygon id. Returns null only when zbs is null,
     * since splitting non-null text always yields at least one element.
     */
    private fun addBiaohuiPolygon(zbs: String?, aMap: AMap, bhys: BiaohuiConfigEntity, it: BiaohuiEntity, biaohuiPolygon: MutableList<Polygon>): LatLng? {
        var lat = 0.0
        var lon = 0.0
        val array = zbs?.split(",")
        if (array != null && array.isNotEmpty()) {
            val list = ArrayList<LatLng>()
            for (i in array.indices) {
                // Each odd index closes a pair, so the value before it is the longitude.
                if (i % 2 == 1) {//1 3 5 lat
                    lat = StringUtils.getStringNoKuohao(array[i]).toDouble()
                    lon = StringUtils.getStringNoKuohao(array[i - 1]).toDouble()
                    list.add(Converter.toGCJ02Point_latlon(lat, lon))
                }
            }
            val build = PolygonOptions().addAll(list)
            // The stroke uses lineWidth and lineColor and the fill uses fillColor, with fixed
            // strings passed in where the style leaves them out.
            build.strokeWidth(StringUtils.getNoNullString(bhys.lineWidth, "14").toFloat()).strokeColor(Color.parseColor(StringUtils.getNoNullString(bhys.lineColor, "#00000000"))).fillColor(ColorUtils.getColor(StringUtils.getNoNullString(bhys.fillColor, "#6b15ff00")))
            val polygon = aMap.addPolygon(build)
            biaohuiPolygon.add(polygon)
            it.mapElementId = polygon.id
            return list[0]
        }
        return null
    }

    private fun getPointLatLng(entity: BiaohuiEntity): LatLng? {
        val zbs = if (entity.bhzbs != null && entity.bhzbs!!.startsWith("[[")) {
            entity.bhzbs
                ?.substring(2, entity.bhzbs!!.length - 2)
                ?: ""
        } else if (entity.bhzbs != null && entity.bhzbs!!.startsWith("[")) {
            entity.bhzbs?.substring(1, entity.bhzbs!!.length - 1)
                ?: ""
        } else {
            entity.bhzbs ?: ""
        }
        lateinit var array: List<String>
        array = zbs?.split(",")!!
        // Only a single point is accepted: exactly two comma parts, both non-empty. Example:
        // "[116.1,39.9]" gives lat 39.9, lon 116.1. Anything else returns null, and the caller
        // then adds no marker.
        if (array != null && array.isNotEmpty() && array.size == 2) {
            if (StringUtils.isEmpty(array[1]) || StringUtils.isEmpty(array[0])) return null
            val lat = StringUtils.getStringNoKuohao(array[1]).toDouble()
            val lon = StringUtils.getStringNoKuohao(array[0]).toDouble()
            return Converter.toGCJ02Point_latlon(lat, lon)
        }
        return null
    }


    /**
     * The icon comes from getIconId(iconType) with kyzt left at 0. With no CarMonitoring the
     * marker gets a fixed label and is brought to the top. Otherwise the label is cljc and cphm
     * and the car object is attached to the marker. The marker cannot be dragged and is added to
     * listMarkers.
     */
    fun addTextMarker(iconType: LocationType, it: CarMonitoring?, latLng: LatLng, aMap: AMap, listMarkers: MutableList<Marker>) {
        val page = View.inflate(AppManager.currentActivity(), R.layout.layout_point, null)
        val tv_title = page.findViewById<View>(R.id.text_ponit) as RadiusTextView
        val icon_point = page.findViewById<View>(R.id.icon_ponit) as ImageView
        icon_point.visibility = View.VISIBLE
        icon_point.setImageResource(getIconId(iconType))
        // This branch also makes the label visible; the car branch leaves the title with whatever
        // visibility the layout gives it.
        if (it == null) {
            tv_title.text = "灾情点"
            tv_title.visibility = View.VISIBLE
        } else {
            tv_title.text = "${it?.cljc} ${it?.cphm}"
        }
        val bitmap = viewToBitmap(page)

        val iconDescriptor = BitmapDescriptorFactory.fromBitmap(bitmap)
        val marker = aMap.addMarker(MarkerOptions().icon(iconDescriptor).position(latLng).title("organization").draggable(false))
        marker.isVisible = true//这里可以设置是否显示
        if (it != null) {
            marker.`object` = it
        } else {
            marker.setToTop()//这里设置灾情图标一直处于顶部
        }
        listMarkers.add(marker)
    }

    /**
     * Returns a detached view for viewToBitmap. Code BH_BHDXLXDM_WZ shows only the text block
     * (rl_text); every other code shows the icon block (rl_icon). If bhys does not parse, fromJson
     * returns null and the layout's own colours stay. bhdxlxdm!! relies on the caller having
     * already skipped null codes.
     */
    fun setBhys(biaohuiEntity: BiaohuiEntity): View {
        val page = View.inflate(AppManager.currentActivity(), R.layout.layout_point, null)
        val rl_icon = page.findViewById<RelativeLayout>(R.id.rl_icon)
        val rl_text = page.findViewById<RelativeLayout>(R.id.rl_text)
        val toJson = biaohuiEntity.bhys.toString()
        val bhys: BiaohuiConfigEntity? = fromJson(toJson)
        if (biaohuiEntity.bhdxlxdm!! == Constant.BH_BHDXLXDM_WZ) {
            rl_icon.visibility = View.GONE
            rl_text.visibility = View.VISIBLE
            val tv_title = page.findViewById<RadiusTextView>(R.id.text_title)
            val tv_line = page.findViewById<View>(R.id.text_line)
            // When ms is present it goes on a new line under mc.
            val ms = if (biaohuiEntity.ms.isNullOrEmpty()) "" else "\n" + biaohuiEntity.ms
            tv_title.text = SpannableStringUtil(AppManager.currentActivity(), "${biaohuiEntity.mc}$ms").first(ms).textColor(R.color.text_666)
            if (bhys != null) {
                // The colour from fillColor is used for both the line and the label background so
                // they match. Each colour comes from its bhys field, with a fixed hex string also
                // passed to ColorUtils.getColor.
                tv_line.setBackgroundColor(ColorUtils.getColor(bhys.fillColor, "#4287ff"))
                tv_title.delegate.setTextColor(ColorUtils.getColor(bhys.fontColor, "#ffffff"))
                tv_title.delegate.setBackgroundColor(ColorUtils.getColor(bhys.fillColor, "#4287ff"))
            }
        } else {
            rl_icon.visibility = View.VISIBLE
            rl_text.visibility = View.GONE
            val tv_title = page.findViewById<RadiusTextView>(R.id.text_ponit)
            val icon_point = page.findViewById<ImageView>(R.id.icon_ponit)
            val ctv_point = page.findViewById<CustomTriangleView>(R.id.ctv_point)
            tv_title.text = "${biaohuiEntity.mc}${if (biaohuiEntity.ms.isNullOrEmpty()) "" else "\n" + biaohuiEntity.ms}"
            if (bhys != null) {
                // The icon drawable is looked up by the imgNo name through FileUtils.
                icon_point.setImageResource(FileUtils.getImgResourceForName(AppManager.currentActivity(), bhys.imgNo))
                tv_title.delegate.setTextColor(ColorUtils.getColor(bhys.fontColor, "#ffffff"))
                val fillColor = ColorUtils.getColor(bhys.fillColor, "#4287ff")
                tv_title.delegate.setBackgroundColor(fillColor)
                // The triangle pointer takes the same fill colour as the label background, so the
                // two read as one shape.
                ctv_point.setColor(fillColor)
            }
        }
        return page
    }

    /**
     * inline with reified T lets the anonymous TypeToken keep the full generic type at each call
     * site, so Gson can parse generic types. Any parse exception is logged with the raw JSON and
     * null is returned.
     */
    inline fun <reified T> fromJson(json: String): T? {
        return try {
            val type = object : TypeToken<T>() {}.type
            Gson().fromJson<T>(json, type)
        } catch (e: Exception) {
            EasyLog.DEFAULT.e("数据异常：$json")
            null
        }
    }

    /**
     * The caller passes the previous selection and the new marker, then stores the result for the
     * next call. Clicking the same marker again returns it unchanged and leaves its animation
     * running.
     */
    fun setClickMarkerAnimation(lastMarker: Marker?, marker: Marker?): Marker? {
        if (lastMarker != null) {
            if (lastMarker == marker) return marker

            // A zero-duration 1→1 scale held with FILL_MODE_FORWARDS replaces the previous
            // marker's pulsing animation and leaves it at normal size.
            ScaleAnimation(1F, 1F, 1F, 1F).apply {// TODO: 有什么方式直接获取 原 marker 的 size ,生成一个animation ??
                setDuration(0L)
                fillMode = Animation.FILL_MODE_FORWARDS
            }.also {
                lastMarker.setAnimation(it)
                lastMarker.startAnimation()
            }
        }
        // A null marker only resets the previous one, and that previous marker is still returned
        // as the selection.
        if (marker == null) {
            return lastMarker
        }
        // The new selection pulses between 1x and 1.2x over 600 ms, reversing each cycle and
        // repeating with no end until another animation replaces it.
        ScaleAnimation(1F, 1.2F, 1F, 1.2F).apply {
            setDuration(600L)
            repeatMode = Animation.REVERSE
            repeatCount = Animation.INFINITE//循环播放
        }.also {
            val rotateAnimation = RotateAnimation(marker.rotateAngle, marker.rotateAngle + 180, 0f, 0f, 0f).also {
                it.setDuration(1000L)
                it.setInterpolator(LinearInterpolator())
            }
            marker.setAnimation(it)
            marker.startAnimation()
        }
        return marker
    }
}
