/*
 * Decides whether a venue seen at a given confidence satisfies a place trigger. A match needs both
 * a high enough confidence and a venue that matches by category, place id or chain id; the ALL
 * type matches any venue. Builder collects the same fields, and build checks that an id is present
 * for every type except ALL.
 */
package com.ixtaren.pilgrim

import android.text.TextUtils
import com.ixtaren.api.types.Venue

open class Trigger @JvmOverloads constructor(
        var type: TriggerPlaceType,
        var id: String?,
        private val minConfidence: Confidence = Confidence.NONE
) {
    fun matches(venue: Venue?, confidence: Confidence): Boolean {
        return matchesTrigger(confidence) && matchesTrigger(venue)
    }

    fun matchesTrigger(confidence: Confidence): Boolean {
        // Compares enum declaration order, so a confidence passes when it is declared at or after
        // minConfidence.
        return confidence.ordinal >= minConfidence.ordinal
    }

    fun matchesTrigger(venue: Venue?): Boolean {
        return when (type) {
            // Matches when any direct category of the venue, or any category of any hierarchy
            // entry, has the trigger id, ignoring case.
            TriggerPlaceType.CATEGORY -> venue != null && venue.categories?.any { it.id.equals(id, true) } == true || venue?.hierarchy?.any { it.categories.any { it.id.equals(id!!, true) } } == true
            TriggerPlaceType.PLACE -> venue?.id?.equals(id!!, true) == true
            // Chain ids are compared case-sensitively; a null id or null chain list gives false.
            TriggerPlaceType.CHAIN -> venue?.venueChains?.let { chains -> id?.let { id -> chains.any { it.id == id } } } == true
            TriggerPlaceType.ALL -> true
        }
    }

    class Builder() {
        /**
         * Must be set by the secondary constructor or type() before build, or reading this
         * lateinit field throws.
         */
        private lateinit var type: TriggerPlaceType
        private var id: String? = null
        private var minConfidence: Confidence = Confidence.NONE

        constructor(type: TriggerPlaceType) : this() {
            this.type = type
        }

        fun type(type: TriggerPlaceType): Builder {
            this.type = type
            return this
        }

        fun id(id: String): Builder {
            this.id = id
            return this
        }

        fun minConfidence(minConfidence: Confidence): Builder {
            this.minConfidence = minConfidence
            return this
        }

        fun build(): Trigger {
            when (type) {
                TriggerPlaceType.CATEGORY, TriggerPlaceType.PLACE, TriggerPlaceType.CHAIN -> {
                    // A null or zero-length id fails, so id() must be called for these types.
                    if (TextUtils.isEmpty(id)) {
                        throw IllegalArgumentException("For category or place types, you need to pass an ID")
                    }
                }
                TriggerPlaceType.ALL -> { /* no-op */ }
            }
            return Trigger(type, id, minConfidence)
        }
    }
}
