/*
 * Holds the name, path, avatar and description of a video, each defaulting to empty.
 */
package com.vincent.abcl.library_core.player.data

data class PreVideoEntity(
  val name: String = "",
  val path: String = "",
  val avatar: String = "",
  val desc: String = ""
)
