package com.google.firebase.d;

/**
 * Thrown when a value cannot be encoded.
 */
public final class b_2 extends RuntimeException {
    public b_2(String message) {
        super(message);
    }
}
