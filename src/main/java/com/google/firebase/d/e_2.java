package com.google.firebase.d;

/**
 * Encodes an object as a single value.
 */
public interface e_2<T> extends d_2<T, f_2> {
}
