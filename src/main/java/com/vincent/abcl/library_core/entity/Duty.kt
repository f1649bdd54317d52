/*
 * Pairs a required Position list with optional table rows, each a String-keyed map.
 */
package com.vincent.abcl.library_core.entity

data class Duty(val positionList: List<Position>, val tableData: List<Map<String, Any>>?)
