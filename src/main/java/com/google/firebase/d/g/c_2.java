package com.google.firebase.d.g;

import com.google.firebase.d.e_2;
import com.google.firebase.d.f_2;

import java.io.IOException;
import java.io.StringWriter;
import java.io.Writer;
import java.text.DateFormat;
import java.text.SimpleDateFormat;
import java.util.Date;
import java.util.HashMap;
import java.util.Locale;
import java.util.Map;
import java.util.TimeZone;

public final class c_2 {
    private static final e_2<String> c = a_2.a();
    private static final e_2<Boolean> d = com.google.firebase.d.g.b_2.a();
    private static final b_2 e = new b_2();

    /**
     * Two registries keyed by exact class. Each class may appear at most once in each map.
     */
    private final Map<Class<?>, com.google.firebase.d.c_2<?>> a = new HashMap<>();
    private final Map<Class<?>, e_2<?>> b = new HashMap<>();

    /**
     * String, Boolean and Date are preregistered here, so registering any of them again through
     * the e_2 overload throws.
     */
    public c_2() {
        a(String.class, c);
        a(Boolean.class, d);
        a(Date.class, e);
    }

    static void access$100(Boolean value, f_2 context) throws IOException {
        context.a(value.booleanValue());
    }

    static void access$200(String value, f_2 context) throws IOException {
        context.a(value);
    }

    /**
     * Writes dates as UTC text with milliseconds; for example, epoch 0 becomes
     * "1970-01-01T00:00:00.000Z".
     */
    private static final class b_2 implements e_2<Date> {
        private static final DateFormat a;

        static {
            // Locale.US keeps the digits ASCII whatever the device locale is.
            a = new SimpleDateFormat("yyyy-MM-dd'T'HH:mm:ss.SSS'Z'", Locale.US);
            a.setTimeZone(TimeZone.getTimeZone("UTC"));
        }

        @Override
        public void a(Date date, f_2 context) throws IOException {
            context.a(a.format(date));
        }
    }

    /**
     * A second registration for the same class throws instead of replacing the first encoder.
     */
    public <T> c_2 a(Class<T> cls, com.google.firebase.d.c_2<? super T> encoder) {
        if (this.a.containsKey(cls)) {
            throw new IllegalArgumentException("Encoder already registered for " + cls.getName());
        }
        this.a.put(cls, encoder);
        return this;
    }

    public <T> c_2 a(Class<T> cls, e_2<? super T> encoder) {
        if (this.b.containsKey(cls)) {
            throw new IllegalArgumentException("Encoder already registered for " + cls.getName());
        }
        this.b.put(cls, encoder);
        return this;
    }

    public com.google.firebase.d.a_2 a() {
        return new com.google.firebase.d.a_2() {
            @Override
            public String a(Object obj) throws com.google.firebase.d.b_2 {
                StringWriter stringWriter = new StringWriter();
                try {
                    a(obj, stringWriter);
                } catch (IOException e) {
                }
                return stringWriter.toString();
            }

            @Override
            public void a(Object obj, Writer writer) throws com.google.firebase.d.b_2, IOException {
                d_2 jsonValueWriter = new d_2(writer, c_2.this.a, c_2.this.b);
                jsonValueWriter.a(obj);
                jsonValueWriter.a();
            }
        };
    }
}
