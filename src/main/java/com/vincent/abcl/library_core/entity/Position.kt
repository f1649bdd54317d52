/*
 * Immutable data holder tying an id and name to a list of Operator entries.
 */
package com.vincent.abcl.library_core.entity

data class Position(
    val id: String,
    val name: String,
    val ondutyOperatorList: List<Operator>
)
