package com.google.firebase.d.g;

import com.google.firebase.d.e_2;
import com.google.firebase.d.f_2;

import java.io.IOException;

/**
 * Stateless Boolean encoder. This single shared instance is returned for every registration.
 */
final class b_2 implements e_2 {
    private static final b_2 a = new b_2();

    private b_2() {
    }

    public static e_2 a() {
        return a;
    }

    @Override
    public void a(Object value, Object context) throws IOException {
        c_2.access$100((Boolean) value, (f_2) context);
    }
}
