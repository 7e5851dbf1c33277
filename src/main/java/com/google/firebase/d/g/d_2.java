package com.google.firebase.d.g;

import com.google.firebase.d.b_2;
import com.google.firebase.d.c_2;
import com.google.firebase.d.e_2;
import com.google.firebase.d.f_2;
import com.google.firebase.d.g_2;

import java.io.IOException;
import java.io.Writer;
import java.lang.reflect.Array;
import java.util.Collection;
import java.util.Map;

/**
 * Writes values as JSON: null, strings, numbers, booleans, arrays, collections, maps with String
 * keys, and objects whose exact class has a registered value or object encoder.
 */
final class d_2 implements f_2, g_2 {
    private final Writer a;
    private final Map<Class<?>, c_2<?>> b;
    private final Map<Class<?>, e_2<?>> c;
    /** Whether the next named field is the first of its object. */
    private boolean d = true;

    d_2(Writer writer, Map<Class<?>, c_2<?>> objectEncoders, Map<Class<?>, e_2<?>> valueEncoders) {
        this.a = writer;
        this.b = objectEncoders;
        this.c = valueEncoders;
    }

    @Override
    public d_2 a(String value) throws IOException {
        a.write('"');
        for (char ch : value.toCharArray()) {
            if (ch == '"' || ch == '\\') {
                a.write('\\');
                a.write(ch);
            } else if (ch < 0x20) {
                a.write(String.format("\\u%04x", (int) ch));
            } else {
                a.write(ch);
            }
        }
        a.write('"');
        return this;
    }

    @Override
    public d_2 a(boolean value) throws IOException {
        a.write(String.valueOf(value));
        return this;
    }

    @Override
    public d_2 a(String name, Object value) throws IOException {
        if (!d) {
            a.write(',');
        }
        d = false;
        a(name);
        a.write(':');
        return a(value);
    }

    @SuppressWarnings("unchecked")
    d_2 a(Object value) throws IOException {
        if (value == null) {
            a.write("null");
        } else if (value instanceof Number) {
            a.write(value.toString());
        } else if (value instanceof Collection) {
            a(((Collection<?>) value).toArray());
        } else if (value.getClass().isArray()) {
            a.write('[');
            for (int i = 0; i < Array.getLength(value); i++) {
                if (i > 0) {
                    a.write(',');
                }
                a(Array.get(value, i));
            }
            a.write(']');
        } else if (value instanceof Map) {
            b(value, (map, context) -> {
                for (Map.Entry<?, ?> entry : ((Map<?, ?>) map).entrySet()) {
                    context.a((String) entry.getKey(), entry.getValue());
                }
            });
        } else if (c.containsKey(value.getClass())) {
            ((e_2<Object>) c.get(value.getClass())).a(value, this);
        } else if (b.containsKey(value.getClass())) {
            b(value, (c_2<Object>) b.get(value.getClass()));
        } else {
            throw new b_2("No encoder registered for " + value.getClass().getName());
        }
        return this;
    }

    /** Writes value as an object whose fields the encoder adds. */
    private void b(Object value, c_2<Object> encoder) throws IOException {
        a.write('{');
        boolean first = d;
        d = true;
        encoder.a(value, this);
        d = first;
        a.write('}');
    }

    /** Flushes what was written. */
    void a() throws IOException {
        a.flush();
    }
}
