package com.google.firebase.d;

import java.io.IOException;

/**
 * Where an object encoder writes its named fields.
 */
public interface g_2 {
    g_2 a(String name, Object value) throws IOException;
}
