/*
 * Abstract base class whose subclasses report an integer kind through getType.
 */
package com.vincent.abcl.library_core.entity

abstract class ProviderMultiEntity {
    /**
     * Subclasses are expected to return one of the companion constants: CAR, DRUG or PERSON.
     */
    abstract fun getType(): Int

    companion object {
        const val CAR = 0
        const val DRUG = 1
        const val PERSON = 2
    }

}
