package com.google.firebase.d;

import java.io.IOException;

/**
 * Encodes a value of type T through a context of type C.
 */
public interface d_2<T, C> {
    void a(T value, C context) throws IOException;
}
