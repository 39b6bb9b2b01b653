package com.ixtaren.api.types

/**
 * Marks the types that the places API returns.
 */
interface FoursquareType
