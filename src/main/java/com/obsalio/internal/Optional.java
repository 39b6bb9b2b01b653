package com.obsalio.internal;

/**
 * Stands in for the analytics SDK's optional value: holds a value that may be null.
 */
public final class Optional<T> {
    public final T value;

    private Optional(T value) {
        this.value = value;
    }

    public static <T> Optional<T> fromNullable(T value) {
        return new Optional<>(value);
    }
}
