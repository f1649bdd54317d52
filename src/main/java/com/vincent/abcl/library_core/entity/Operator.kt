/*
 * Holds an operator's user id, which is required, and a user name that may be null.
 */
package com.vincent.abcl.library_core.entity

data class Operator(val userName: String?, val userId: String)
