package com.google.firebase.d;

/**
 * Encodes an object as named fields.
 */
public interface c_2<T> extends d_2<T, g_2> {
}
