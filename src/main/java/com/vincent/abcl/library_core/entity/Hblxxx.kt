package com.vincent.abcl.library_core.entity

import java.io.Serializable

/** A caller's contact of an incident: name and phone. */
class Hblxxx(var xm: String?, var lxdh: String?) : Serializable
