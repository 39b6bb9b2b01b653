/*
 * Kinds of trigger match; valueOfIgnoreCase maps null to null and throws for unknown names.
 */
package com.ixtaren.pilgrim

import java.util.Locale

enum class TriggerPlaceType {
    CATEGORY, PLACE, CHAIN, ALL;

    companion object {
        @JvmStatic
        internal fun valueOfIgnoreCase(value: String?): TriggerPlaceType? {
            return value?.uppercase(Locale.US)?.let { TriggerPlaceType.valueOf(it) }
        }
    }

}
