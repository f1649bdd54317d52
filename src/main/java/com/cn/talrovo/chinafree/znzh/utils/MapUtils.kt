/*
 * Turns plotting records, vehicle records and location types into AMap overlays: markers,
 * polylines, polygons and circles. addBiaohuiOnMap is the main path. It reads each entity's type
 * code and coordinate string, parses its style JSON, and draws the matching overlay. It stores the
 * overlay in one of the lists the caller passes in, then writes a representative point back onto
 * the entity's lat and lng. Labelled markers come from inflating layout_point_bh and rendering it
 * to a bitmap with viewToBitmap. Every helper that needs a Context or resources takes it from
 * AppManager.currentActivity(), so these calls need a current activity to be present.
 */
package com.cn.talrovo.chinafree.znzh.utils

import android.content.Context
import android.graphics.Bitmap
import android.graphics.BitmapFactory
import android.graphics.Color
import android.graphics.drawable.Drawable
import android.view.View
import android.widget.ImageView
import android.widget.TextView
import androidx.core.content.ContextCompat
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
import com.cn.talrovo.chinafree.znzh.R
import com.cn.talrovo.chinafree.znzh.base.Constant
import com.cn.talrovo.chinafree.znzh.base.LocationType
import com.cn.talrovo.chinafree.znzh.base.MapDataRec
import com.google.gson.Gson
import com.vincent.abcl.library_core.entity.BiaohuiConfigEntity
import com.vincent.abcl.library_core.entity.BiaohuiEntity
import com.vincent.abcl.library_core.entity.CarMonitoring
import com.vincent.abcl.library_map.utils.Converter
import com.vincent.abcl.librarybase.utils.AppManager

/**
 * Stateless holder. Callers own the overlay lists they pass in, and each call appends to those
 * lists without clearing them first.
 */
object MapUtils {

    /**
     * Builds unplaced-style options from a resource decoded through the current activity's
     * resources. The resource is chosen by getIconId, so kyzt only matters for ICON_AROUND_WATER.
     */
    fun createMapMarkerOption(latLng: LatLng?, type: LocationType, kyzt: Int): MarkerOptions {
        return MarkerOptions()
                .position(latLng)
                .icon(
                        BitmapDescriptorFactory.fromBitmap(
                                BitmapFactory.decodeResource(
                                        AppManager.currentActivity().resources,
                                        getIconId(type, kyzt)
                                )
                        )
                )
    }


    //  通过获取到的本地文件名称获取对应的资源ID
    fun getLocalIconForZbzyLayer(icon: String): Int {
        // Any exception from the name lookup falls back to icon_layer_default, so callers always
        // get a resource id.
        return try {
            FileUtils.getImgResourceForName(
                    AppManager.currentActivity() as Context,
                    icon
            )
        } catch (e: Exception) {
            R.drawable.icon_layer_default
        }

    }

    /**
     * Falls back to icon_layer_default in two cases: the looked-up drawable resolves to null, or
     * the lookup throws. The !! relies on that default drawable existing.
     */
    fun getDrawableForZbzyLayer(icon: String): Drawable {
        return try {
            ContextCompat.getDrawable(
                    AppManager.currentActivity() as Context,
                    FileUtils.getImgResourceForName(
                            AppManager.currentActivity() as Context,
                            icon
                    )
            ) ?: ContextCompat.getDrawable(
                    AppManager.currentActivity() as Context,
                    R.drawable.icon_layer_default
            )!!
        } catch (e: Exception) {
            ContextCompat.getDrawable(
                    AppManager.currentActivity() as Context,
                    R.drawable.icon_layer_default
            )!!
        }
    }

    /**
     * Renders a view that is not attached to any window. The UNSPECIFIED specs let it size itself
     * to its content. The layout call then gives it that size, which the drawing cache needs for a
     * non-empty bitmap.
     */
    fun viewToBitmap(view: View): Bitmap {
        view.measure(
                View.MeasureSpec.makeMeasureSpec(
                        0,
                        View.MeasureSpec.UNSPECIFIED
                ), View.MeasureSpec.makeMeasureSpec(0, View.MeasureSpec.UNSPECIFIED)
        )
        view.layout(0, 0, view.measuredWidth, view.measuredHeight)
        view.buildDrawingCache()
        return view.drawingCache
    }


    /**
     * For ICON_AROUND_WATER, kyzt selects the icon: 0 gives icon_sy_zb2_bky, 2 gives
     * icon_sy_zb2_zy, and any other value gives icon_sy_zb2. ICON_DISASTER is resolved by
     * MapDataRec from the type's flag. Types not listed also get icon_sy_zb2.
     */
    fun getIconId(iconType: LocationType, kyzt: Int = 0): Int {
        return when (iconType) {
            LocationType.ICON_CAR -> R.drawable.icon_free_car
            LocationType.ICON_DISASTER -> MapDataRec.getCaseIconMap(iconType.flag)
            LocationType.ICON_AROUND_WATER -> {
                if (kyzt == 0) {
                    R.drawable.icon_sy_zb2_bky
                } else {
                    if (kyzt == 2) R.drawable.icon_sy_zb2_zy else R.drawable.icon_sy_zb2
                }
            }
            else -> R.drawable.icon_sy_zb2
        }
    }


    /**
     * 获取卫星信号状态
     *
     * @param location
     * @return AMapLocation.GPS_ACCURACY_BAD 卫星信号差
     * AMapLocation.GPS_ACCURACY_GOOD 卫星信号强
     * GPS  状态未知
     */
    fun getGpsStatus(location: AMapLocation): String {
        // Only 0 and 1 map to the two labelled states; every other status value yields the unknown
        // text.
        when (location.gpsAccuracyStatus) {
            0 -> return "信号差"
            1 -> return "信号强"
        }
        return "状态未知"
    }

    /***
     * 添加标绘
     * @param list
     */
    fun addBiaohuiOnMap(list: List<BiaohuiEntity>, aMap: AMap, biaohuiMarkers: MutableList<Marker>, biaohuiPolygon: MutableList<Polygon>, biaohuiCircle: MutableList<Circle>, biaohuiPolyline: MutableList<Polyline>) {
        // The code constants are parsed from Constant on every call, so a non-numeric constant
        // throws before any item is drawn.
        val bhdxlxdm_car = Constant.BH_BHDXLXDM_CAR.toInt()
        val bhdxlxdm_person = Constant.BH_BHDXLXDM_PERSON.toInt()
        val bhdxlxdm_traffic_control = Constant.BH_BHDXLXDM_TRAFFIC_CONTROL.toInt()
        val bhdxlxdm_polygonArrow = Constant.BH_BHDXLXDM_POLYGON_ARROW.toInt()
        val bhdxlxdm_brokenLineArrow = Constant.BH_BHDXLXDM_BROKEN_LINE_ARROW.toInt()
        // 1 添加标绘到地图上
        loop@ for (item in list) {
            var bitmap: Bitmap
            val bhdxlxdm = item.bhdxlxdm
            // An item is skipped in these cases: it has no type code, it has no coordinate string,
            // or its style field is not a String. A null style field fails the String check.
            if (bhdxlxdm == null || bhdxlxdm.isEmpty() || StringUtils.isEmpty(item.bhzbs) || item.bhys !is String) continue

            // 获取标绘配置项
            val config = try {
                // A parse failure and a null result both skip the item, so every branch below can
                // assume a style config exists.
                Gson().fromJson(item.bhys, BiaohuiConfigEntity::class.java)
            } catch (e: Exception) {
                null
            } ?: continue
            // 根据标绘类型添加不同标绘
            // 车辆和点
            when (bhdxlxdm.toInt()) {
                // Branches are tested in order, and the first match wins. A code matched here
                // never reaches a later branch, and that includes any code at or below 100099. A
                // non-numeric code makes toInt throw out of the whole method.
                bhdxlxdm_car, bhdxlxdm_person, bhdxlxdm_traffic_control, 100501, 200100, 200200, 200300,
                in Int.MIN_VALUE..100099,
                in 100101..100133 -> {
                    // The label layout is inflated without a parent. It is only used as a template
                    // for the marker bitmap.
                    val view = View.inflate(AppManager.currentActivity() as Context, R.layout.layout_point_bh, null)
                    val text_ponit = view.findViewById<TextView>(R.id.text_ponit)
                    var icon_ponit = view.findViewById<ImageView>(R.id.icon_ponit)
                    // Code 100501 draws only the text label. Other codes show an icon resolved
                    // from the config's imgNo.
                    if (bhdxlxdm.toInt() == 100501) {
                        icon_ponit.visibility = View.GONE
                    } else {
                        icon_ponit.visibility = View.VISIBLE
                        icon_ponit.setImageResource(FileUtils.getImgResourceForName(AppManager.currentActivity() as Context, config.imgNo))
                    }
                    text_ponit.text = item.mc
                    bitmap = viewToBitmap(view)
                    // The marker is added only when the coordinate string parses to exactly one
                    // longitude,latitude pair. Otherwise nothing is drawn and the item's position
                    // is left unchanged.
                    val pLatLng = getPointLatLng(item!!)
                    if (pLatLng != null) {
                        val options = MarkerOptions().icon(BitmapDescriptorFactory.fromBitmap(bitmap)).position(pLatLng)
                        // The title is "organization" followed by the type code. The marker can be
                        // dragged, and the entity itself is attached as the marker's object.
                        val ponitMk = aMap.addMarker(options.title("organization" + bhdxlxdm).draggable(true))
                        ponitMk.`object` = item
                        biaohuiMarkers.add(ponitMk)
                        // The entity's lat and lng are overwritten with the drawn position. The
                        // caller's list items are therefore changed in place.
                        item.lat = pLatLng.latitude
                        item.lng = pLatLng.longitude
                    }
                }
                in 100134..100139 -> {
                    // Single or double outer brackets are stripped. Any other form becomes empty,
                    // and then the point parsing below has no second field to read.
                    var bhzbs = item.bhzbs!!
                    if (bhzbs.startsWith("[[")) {
                        bhzbs = bhzbs.substring(2, bhzbs.length - 2)
                    } else if (bhzbs.startsWith("[")) {
                        //去掉首尾元素
                        bhzbs = bhzbs.substring(1, bhzbs.length - 1)
                    } else {
                        bhzbs = ""
                    }
                    // Example: "[[116.3,39.9],[116.4,39.8]]" strips to "116.3,39.9],[116.4,39.8".
                    // That splits into two "lng,lat" strings.
                    val array = bhzbs.split("],[")
                    val lis = ArrayList<LatLng>()
                    array.forEach {
                        val point = it.split(",")
                        // Each pair is stored longitude first, so index 1 is latitude and index 0
                        // is longitude. Each pair is passed through Converter.toGCJ02Point_latlon
                        // before it is drawn.
                        var latitude = StringUtils.getStringNoKuohao(point[1]).toDouble()
                        var longitude = StringUtils.getStringNoKuohao(point[0]).toDouble()
                        val latLng = Converter.toGCJ02Point_latlon(
                                latitude,
                                longitude
                        )
                        lis.add(latLng)
                    }
                    // Line width and colour come from the style config. A null lineWidth fails the
                    // !!, and a colour string that Color.parseColor cannot read throws.
                    val options = PolylineOptions().addAll(lis)// 折线的标识
                    val polyline = aMap.addPolyline(
                            options.width(config.lineWidth!!.toFloat())
                                    .color(Color.parseColor(config.lineColor))
                    )
                    biaohuiPolyline.add(polyline)
                    // 增加定位规则
                    item.lat = lis.get(0).latitude
                    item.lng = lis.get(0).longitude
                }
                // A circle is stored as a single "lng,lat,radius" group. For example,
                // "[116.3,39.9,500]" leaves "116.3,39.9,500" after stripping, which gives a radius
                // of 500.
                100140 -> {
                    var bhzbs = item.bhzbs!!
                    if (bhzbs.startsWith("[[")) {
                        bhzbs = bhzbs.substring(2, bhzbs.length - 2)
                    } else if (bhzbs.startsWith("[")) {
                        //去掉首尾元素
                        bhzbs = bhzbs.substring(1, bhzbs.length - 1)
                    } else {
                        bhzbs = ""
                    }
                    // All remaining brackets are removed, so a double-bracketed form also ends up
                    // as one flat comma list.
                    bhzbs = bhzbs.replace("[", "").replace("]", "")
                    val point = bhzbs.split(",")
                    // With fewer than three parts, no circle is drawn and the entity's position is
                    // left unchanged.
                    if (point.size >= 3) {
                        var latitude = StringUtils.getStringNoKuohao(point[1]).toDouble()
                        var longitude = StringUtils.getStringNoKuohao(point[0]).toDouble()
                        val latLng = Converter.toGCJ02Point_latlon(
                                latitude,
                                longitude
                        )
                        val options = CircleOptions()
                                .center(latLng)
                                .radius(point[2].toDouble())
                                .fillColor(Color.parseColor(config.fillColor))
                                .strokeColor(Color.parseColor(config.lineColor))
                        // The stroke width is applied after the other options. Fill and stroke
                        // colours both come from the config.
                        val circle = aMap.addCircle(options.strokeWidth(config.lineWidth!!.toFloat()))
                        biaohuiCircle.add(circle)
                        // 增加定位规则
                        item.lat = latLng.latitude
                        item.lng = latLng.longitude
                    }
                }
                // Codes 100141 and 100142 drop two characters from each end of the coordinate
                // string. What remains is read as a flat list of lng,lat pairs.
                100141, 100142 -> {
                    // 多边形
                    val bhzbs = item.bhzbs!!
                    val rawArr = bhzbs.substring(2, bhzbs.length - 2)

                    //普通多边形
                    val centerLatlng = addBiaohuiPolygon(
                            rawArr,
                            aMap,
                            config,
                            biaohuiPolygon
                    )
                    item.lat = centerLatlng?.latitude
                    item.lng = centerLatlng?.longitude
                }
                // The polygon-arrow code drops only one character from each end before the flat
                // pair parsing.
                bhdxlxdm_polygonArrow -> {
                    // 多边形
                    val bhzbs = item.bhzbs!!
                    val rawArr = bhzbs.substring(1, bhzbs.length - 1)
                    //普通多边形
                    val centerLatlng = addBiaohuiPolygon(
                            rawArr,
                            aMap,
                            config,
                            biaohuiPolygon
                    )
                    item.lat = centerLatlng?.latitude
                    item.lng = centerLatlng?.longitude
                }
                // One character is removed at the start and two at the end. The rest is split on
                // "|" into separate polygons, and each one is drawn and added to the list.
                100144 -> {
                    // 多边形
                    val bhzbs = item.bhzbs!!
                    val rawArr = bhzbs.substring(1, bhzbs.length - 2)

                    //普通多边形
                    val subPolygons = rawArr.split("|")
                    var centerLatlng: LatLng? = null
                    subPolygons.forEach {
                        // Empty pieces are skipped. The position written back comes from the last
                        // non-empty piece drawn.
                        if (it.isEmpty()) return@forEach
                        centerLatlng = addBiaohuiPolygon(
                                it,
                                aMap,
                                config,
                                biaohuiPolygon
                        )
                    }
                    item.lat = centerLatlng?.latitude
                    item.lng = centerLatlng?.longitude
                }
                // The broken-line-arrow code is parsed and drawn exactly like the line branch
                // above.
                bhdxlxdm_brokenLineArrow -> {
                    var bhzbs = item.bhzbs!!
                    if (bhzbs.startsWith("[[")) {
                        bhzbs = bhzbs.substring(2, bhzbs.length - 2)
                    } else if (bhzbs.startsWith("[")) {
                        //去掉首尾元素
                        bhzbs = bhzbs.substring(1, bhzbs.length - 1)
                    } else {
                        bhzbs = ""
                    }
                    val array = bhzbs.split("],[")
                    val lis = ArrayList<LatLng>()
                    array.forEach {
                        val point = it.split(",")
                        var latitude = StringUtils.getStringNoKuohao(point[1]).toDouble()
                        var longitude = StringUtils.getStringNoKuohao(point[0]).toDouble()
                        val latLng = Converter.toGCJ02Point_latlon(
                                latitude,
                                longitude
                        )
                        lis.add(latLng)
                    }
                    val options = PolylineOptions().addAll(lis)// 折线的标识
                    val polyline = aMap.addPolyline(
                            options.width(config.lineWidth!!.toFloat())
                                    .color(Color.parseColor(config.lineColor))
                    )
                    biaohuiPolyline.add(polyline)
                    // 增加定位规则
                    item.lat = lis.get(0).latitude
                    item.lng = lis.get(0).longitude
                }
                else -> {
                    // Codes that no numeric branch matches fall back to the textual type in bhlx.
                    // A null bhlx moves on to the next item, and unlisted strings draw nothing.
                    when (item.bhlx ?: continue@loop) {
                        "line", "arrow" -> {
                            // 线
                            var bhzbs = item.bhzbs!!
                            // A "line" or an "arrow" is drawn as the same plain polyline. Parsing
                            // and style follow the numeric line branch.
                            if (bhzbs.startsWith("[[")) {
                                bhzbs = bhzbs.substring(2, bhzbs.length - 2)

                            } else if (bhzbs.startsWith("[")) {
                                //去掉首尾元素
                                bhzbs = bhzbs.substring(1, bhzbs.length - 1)
                            } else {
                                bhzbs = ""
                            }
                            val array = bhzbs.split("],[")
                            // 折线
                            //初始化Polyline的参数
                            val lis = ArrayList<LatLng>()
                            array.forEach {
                                val point = it.split(",")
                                var latitude = StringUtils.getStringNoKuohao(point[1]).toDouble()
                                var longitude = StringUtils.getStringNoKuohao(point[0]).toDouble()
                                val latLng = Converter.toGCJ02Point_latlon(
                                        latitude,
                                        longitude
                                )
                                lis.add(latLng)
                            }
                            val options = PolylineOptions().addAll(lis)// 折线的标识
                            val polyline = aMap.addPolyline(
                                    options.width(config.lineWidth!!.toFloat())
                                            .color(Color.parseColor(config.lineColor))
                            )
                            biaohuiPolyline.add(polyline)
                            // 增加定位规则
                            item.lat = lis.get(0).latitude
                            item.lng = lis.get(0).longitude
                        }
                        "marker" -> {
                            // The same label-bitmap construction as the point branch, built inside
                            // let so that the bitmap is the block's result.
                            bitmap = View.inflate(AppManager.currentActivity() as Context, R.layout.layout_point_bh, null).let {
                                val text_ponit = it.findViewById<TextView>(R.id.text_ponit)
                                var icon_ponit = it.findViewById<ImageView>(R.id.icon_ponit)
                                if (bhdxlxdm.toInt() == 100501) {
                                    icon_ponit.visibility = View.GONE
                                } else {
                                    icon_ponit.visibility = View.VISIBLE
                                    icon_ponit.setImageResource(FileUtils.getImgResourceForName(AppManager.currentActivity() as Context, config.imgNo))
                                }
                                text_ponit.text = item.mc
                                return@let viewToBitmap(it)
                            }
                            // Marker placement and the position write-back match the numeric point
                            // branch.
                            val pLatLng = getPointLatLng(item!!)
                            if (pLatLng != null) {
                                val options = MarkerOptions().icon(BitmapDescriptorFactory.fromBitmap(bitmap)).position(pLatLng)
                                val ponitMk = aMap.addMarker(options.title("organization" + bhdxlxdm).draggable(true))
                                ponitMk.`object` = item
                                biaohuiMarkers.add(ponitMk)
                                item.lat = pLatLng.latitude
                                item.lng = pLatLng.longitude
                            }
                        }
                        "polygon" -> {

                            // 多边形
                            val bhzbs = item.bhzbs!!
                            // The polygon, polygonArrow and rectangle cases all go through
                            // addBiaohuiPolygon. They differ only in how many outer characters are
                            // trimmed.
                            val rawArr = bhzbs.substring(2, bhzbs.length - 2)

                            //普通多边形
                            val centerLatlng = addBiaohuiPolygon(
                                    rawArr,
                                    aMap,
                                    config,
                                    biaohuiPolygon
                            )
                            item.lat = centerLatlng?.latitude
                            item.lng = centerLatlng?.longitude
                        }
                        "polygonArrow" -> {
                            // 多边形
                            val bhzbs = item.bhzbs!!
                            val rawArr = bhzbs.substring(1, bhzbs.length - 1)
                            //普通多边形
                            val centerLatlng = addBiaohuiPolygon(
                                    rawArr,
                                    aMap,
                                    config,
                                    biaohuiPolygon
                            )
                            item.lat = centerLatlng?.latitude
                            item.lng = centerLatlng?.longitude
                        }
                        "rectangle" -> {
                            // 多边形
                            val bhzbs = item.bhzbs!!
                            val rawArr = bhzbs.substring(2, bhzbs.length - 2)

                            //普通多边形
                            val centerLatlng = addBiaohuiPolygon(
                                    rawArr,
                                    aMap,
                                    config,
                                    biaohuiPolygon
                            )
                            item.lat = centerLatlng?.latitude
                            item.lng = centerLatlng?.longitude
                        }
                        "circle" -> {
                            // 多边形
                            val bhzbs = item.bhzbs!!
                            // A "circle" of this kind is drawn as a polygon through its listed
                            // vertices, not with CircleOptions.
                            val rawArr = bhzbs.substring(2, bhzbs.length - 2)

                            val centerLatlng = addBiaohuiPolygon(
                                    rawArr,
                                    aMap,
                                    config,
                                    biaohuiPolygon
                            )
                            item.lat = centerLatlng?.latitude
                            item.lng = centerLatlng?.longitude
                        }
                    }

                }
            }
        }
    }

    /**
     * Draws one polygon from a flat "lng,lat,lng,lat..." string, stores it in biaohuiPolygon, and
     * returns a position for the entity.
     */
    private fun addBiaohuiPolygon(rawArr: String, aMap: AMap, config: BiaohuiConfigEntity, biaohuiPolygon: MutableList<Polygon>): LatLng? {
        //普通多边形
        val array = rawArr.split(",")
        // split always returns at least one element, so this check never fails. An input such as
        // "" gives an empty vertex list, and null is returned.
        if (array.isNotEmpty()) {
            val lis = ArrayList<LatLng>()
            for (index in 0 until array.size) {
                // Vertices are built at each odd index, pairing it with the element just before
                // it. For example, "116.3,39.9,116.4,39.8" gives two vertices, and a trailing
                // unpaired element is ignored.
                if (index % 2 == 1) {
                    var latitude = StringUtils.getStringNoKuohao(array[index]).toDouble()
                    var longitude = StringUtils.getStringNoKuohao(array[index - 1]).toDouble()
                    val latLng = Converter.toGCJ02Point_latlon(
                            latitude,
                            longitude
                    )
                    lis.add(latLng)
                }
            }
            val options = PolygonOptions().addAll(lis)
            // Stroke and fill styling come from the config. A null lineWidth or an unparsable
            // colour throws before the polygon is added.
            val polygon = aMap.addPolygon(
                    options.strokeWidth(config.lineWidth!!.toFloat())
                            .strokeColor(Color.parseColor(config.lineColor))
                            .fillColor(Color.parseColor(config.fillColor))
            )
            biaohuiPolygon.add(polygon)

            // The returned point is the first vertex, not a computed centroid.
            return lis.getOrNull(0)
        }
        return null
    }

    /**
     * Reads a single point. Double or single outer brackets are stripped, and a string without
     * brackets is split as it stands.
     */
    private fun getPointLatLng(item: BiaohuiEntity): LatLng? {
        var bhzbs = item.bhzbs ?: ""
        if (bhzbs.startsWith("[[")) {
            bhzbs = bhzbs.substring(2, bhzbs.length - 2)

        } else if (bhzbs.startsWith("[")) {
            //去掉首尾元素
            bhzbs = bhzbs.substring(1, bhzbs.length - 1)
        } else {
            // 未知类型

        }
        // Only exactly two parts are accepted. For example, "[116.3,39.9]" yields latitude 39.9
        // and longitude 116.3. Three or more parts return null.
        val point = bhzbs.split(",")
        // 普通点位
        if (point.isNotEmpty() && point.size == 2) {
            // Blank fields return null, so no parse is attempted on them.
            if (StringUtils.isEmpty(point[1]) || StringUtils.isEmpty(point[0])) return null
            var latitude = StringUtils.getStringNoKuohao(point[1]).toDouble()
            var longitude = StringUtils.getStringNoKuohao(point[0]).toDouble()
            return Converter.toGCJ02Point_latlon(
                    latitude,
                    longitude
            )
        }
        return null
    }

    /**
     *    动态添加marker
     */
    fun addTextMarker(iconType: LocationType, it: CarMonitoring?, latLng: LatLng, aMap: AMap, listMarkers: MutableList<Marker>) {
        // Builds a marker with a label from the same layout used for plotting points. The icon
        // always comes from getIconId with the default kyzt.
        val bmView = View.inflate(AppManager.currentActivity() as Context, R.layout.layout_point_bh, null)
        val text_ponit = bmView.findViewById<TextView>(R.id.text_ponit)
        var icon_ponit = bmView.findViewById<ImageView>(R.id.icon_ponit)
        icon_ponit.visibility = View.VISIBLE
        icon_ponit.setImageResource(getIconId(iconType))
        // With no vehicle record, the label reads as a disaster point. Otherwise it joins the
        // record's cljc and cphm with a space.
        if (it == null) {
            text_ponit.text = "灾情点"
            text_ponit.visibility = View.VISIBLE
        } else {
            text_ponit.text = it.cljc + " " + it.cphm
        }
        val bitmap = viewToBitmap(bmView)
        // Unlike plotting markers, these markers cannot be dragged, and their title is plain
        // "organization" with no code appended.
        val options = MarkerOptions()
                .icon(BitmapDescriptorFactory.fromBitmap(bitmap))
                .position(latLng)
                .title("organization")
                .draggable(false)
        val marker = aMap.addMarker(options)
        marker.isVisible = true
        // A vehicle marker carries its record as the marker object. A disaster marker carries none
        // and is raised above the other markers instead.
        if (it != null) {
            marker.`object` = it
        } else {
            marker.setToTop()
        }
        // The caller's marker list receives the new marker after it has been added to the map.
        listMarkers.add(marker)
    }
}
