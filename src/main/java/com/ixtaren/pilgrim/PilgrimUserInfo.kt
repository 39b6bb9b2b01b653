/*
 * Holds user attributes as a string map in which gender, user id and birthday can be stored only
 * through their typed setters, because put rejects those three keys.
 */
package com.ixtaren.pilgrim

import java.util.Date

class PilgrimUserInfo : HashMap<String, String>() {
    companion object {
        private const val GENDER = "gender"
        private const val USER_ID = "userId"
        private const val BIRTHDAY = "birthday"
    }

    enum class Gender {
        MALE, FEMALE, NOT_SPECIFIED
    }

    fun setUserId(userId: String) {
        // Calls super.put to skip the override below, which throws for this key.
        super.put(USER_ID, userId)
    }

    fun setGender(gender: Gender) {
        when (gender) {
            Gender.MALE -> super.put(GENDER, "male")
            Gender.FEMALE -> super.put(GENDER, "female")
            // Writes nothing, so a gender set earlier stays in the map.
            Gender.NOT_SPECIFIED -> { /* No-op */ }
        }
    }

    fun setBirthday(date: Date) {
        // Stores epoch milliseconds as decimal text, e.g. a Date 1500 ms after the epoch becomes
        // "1500".
        super.put(BIRTHDAY, date.time.toString())
    }

    override fun put(key: String, value: String): String? {
        if (key == GENDER || key == USER_ID || key == BIRTHDAY) {
            throw IllegalStateException("Please use provided settings for this key")
        } else {
            return super.put(key, value)
        }
    }
}
