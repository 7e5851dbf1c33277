package com.google.firebase.d.g;

import com.google.firebase.d.e_2;
import com.google.firebase.d.f_2;

import java.io.IOException;

/**
 * Stateless String encoder. This single shared instance is returned for every registration.
 */
final class a_2 implements e_2 {
    private static final a_2 a = new a_2();

    private a_2() {
    }

    public static e_2 a() {
        return a;
    }

    @Override
    public void a(Object value, Object context) throws IOException {
        c_2.access$200((String) value, (f_2) context);
    }
}
