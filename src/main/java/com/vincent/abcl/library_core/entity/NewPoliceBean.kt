/*
 * Bundles one NewCjxx record, a nullable list of string maps (cls), and RecordAudio entries.
 */
package com.vincent.abcl.library_core.entity

import java.util.HashMap

data class NewPoliceBean(
    val cjxx: NewCjxx,
    val cls: List<HashMap<String, String>>?,
    val thlys: List<RecordAudio>
)
