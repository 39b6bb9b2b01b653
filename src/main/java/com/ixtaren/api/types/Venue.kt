package com.ixtaren.api.types

/**
 * A place: its categories, the places it lies within and the chains it belongs to.
 */
class Venue(
    val id: String?,
    val categories: List<Category>?,
    val hierarchy: List<Parent>?,
    val venueChains: List<Chain>?
) : FoursquareType {
    class Category(val id: String?)
    class Parent(val categories: List<Category>)
    class Chain(val id: String?)
}
