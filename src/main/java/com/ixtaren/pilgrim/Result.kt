package com.ixtaren.pilgrim

sealed class Result<out T, out E> {
    /**
     * An Err yields the default, null or toThrow; only Ok exposes its value.
     */
    fun getOrElse(defaultValue: @UnsafeVariance T): T = if (this is Ok) this.value else defaultValue
    fun getOrNull(): T? = if (this is Ok) this.value else null
    fun getOrThrow(toThrow: RuntimeException): T = if (this is Ok) this.value else throw toThrow

    /**
     * @throws NullPointerException if result does not have a value
     * You should probably call Result.isOk() first to check if you can retrieve the result first
     */
    fun getResult(): T = if (this is Ok) this.value!! else throw NullPointerException("Check Result.isOk() before calling this method!")

    /**
     * @return null if there was no error
     */
    fun getErr(): E? = if (this is Err) this.value else null

    fun isErr(): Boolean = this is Err
    fun isOk(): Boolean = this is Ok

    class Ok<T, E>(val value: T) : Result<T, E>()
    class Err<T, E>(val value: E) : Result<T, E>()
}
