package com.vincent.abcl.library_core.entity

import com.chad.library.adapter.base.entity.MultiItemEntity
import java.io.Serializable

/** A water source shown on the map; itemType tells the kind. */
abstract class WaterSource(
    val lng: String?,
    val lat: String?,
    val title: String?
) : MultiItemEntity, Serializable
