package com.google.firebase.d;

import java.io.IOException;

/**
 * Where a value encoder writes its value.
 */
public interface f_2 {
    f_2 a(String value) throws IOException;

    f_2 a(boolean value) throws IOException;
}
