package com.ixtaren.pilgrim

/**
 * How sure a visit's place is, lowest first.
 */
enum class Confidence {
    NONE, LOW, MEDIUM, HIGH
}
