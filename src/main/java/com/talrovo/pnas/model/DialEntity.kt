/*
 * Holds a dial entry's name and its optional tips text.
 */
package com.talrovo.pnas.model

data class DialEntity(val name: String, val tips: String?)
