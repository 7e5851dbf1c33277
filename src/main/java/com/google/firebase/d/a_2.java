package com.google.firebase.d;

import java.io.IOException;
import java.io.Writer;

/**
 * Encodes an object graph as text.
 */
public interface a_2 {
    String a(Object obj) throws b_2;

    void a(Object obj, Writer writer) throws b_2, IOException;
}
