/*
 * Collects per-class encoders and builds a DataEncoder that writes any value as JSON text.
 * Registration fills two maps keyed by exact class: one for object encoders that add named fields,
 * and one for value encoders that write a single value. The constructor seeds the value map with
 * String, Boolean and Date. build passes both maps, not copies, to a new
 * JsonValueObjectEncoderContext on each encode call, so the context does the type dispatch and the
 * builder only supplies the tables.
 */
package com.google.firebase.encoders.json;

import com.google.firebase.encoders.DataEncoder;
import com.google.firebase.encoders.EncodingException;
import com.google.firebase.encoders.ObjectEncoder;
import com.google.firebase.encoders.ValueEncoder;
import com.google.firebase.encoders.ValueEncoderContext;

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

public final class JsonDataEncoderBuilder {
    private static final ValueEncoder<String> STRING_ENCODER = StringEncoder.getInstance();
    private static final ValueEncoder<Boolean> BOOLEAN_ENCODER = BooleanEncoder.getInstance();
    private static final TimestampEncoder TIMESTAMP_ENCODER = new TimestampEncoder();

    /**
     * Two registries keyed by exact class. Each class may appear at most once in each map.
     */
    private final Map<Class<?>, ObjectEncoder<?>> objectEncoders = new HashMap<>();
    private final Map<Class<?>, ValueEncoder<?>> valueEncoders = new HashMap<>();

    /**
     * String, Boolean and Date are preregistered here, so registering any of them again through
     * the ValueEncoder overload throws.
     */
    public JsonDataEncoderBuilder() {
        // Because of these seeds, a later ValueEncoder registration for any of these classes
        // throws. An ObjectEncoder for them is accepted but add(Object) never uses it, since it
        // checks value encoders first.
        registerEncoder(String.class, STRING_ENCODER);
        registerEncoder(Boolean.class, BOOLEAN_ENCODER);
        registerEncoder(Date.class, TIMESTAMP_ENCODER);
    }

    static void encodeBoolean(Boolean value, ValueEncoderContext context) throws IOException {
        context.add(value.booleanValue());
    }

    static void encodeString(String value, ValueEncoderContext context) throws IOException {
        context.add(value);
    }

    /**
     * Writes dates as UTC text with milliseconds; for example, epoch 0 becomes
     * "1970-01-01T00:00:00.000Z".
     */
    private static final class TimestampEncoder implements ValueEncoder<Date> {
        private static final DateFormat FORMAT;

        static {
            // Locale.US keeps the digits ASCII whatever the device locale is.
            FORMAT = new SimpleDateFormat("yyyy-MM-dd'T'HH:mm:ss.SSS'Z'", Locale.US);
            FORMAT.setTimeZone(TimeZone.getTimeZone("UTC"));
        }

        @Override
        public void encode(Date date, ValueEncoderContext context) throws IOException {
            context.add(FORMAT.format(date));
        }
    }

    /**
     * A second registration for the same class throws instead of replacing the first encoder.
     */
    public <T> JsonDataEncoderBuilder registerEncoder(Class<T> cls, ObjectEncoder<? super T> encoder) {
        // For example, registering Song twice throws on the second call and leaves the first
        // encoder in place.
        if (this.objectEncoders.containsKey(cls)) {
            throw new IllegalArgumentException("Encoder already registered for " + cls.getName());
        }
        this.objectEncoders.put(cls, encoder);
        return this;
    }

    public <T> JsonDataEncoderBuilder registerEncoder(Class<T> cls, ValueEncoder<? super T> encoder) {
        if (this.valueEncoders.containsKey(cls)) {
            throw new IllegalArgumentException("Encoder already registered for " + cls.getName());
        }
        this.valueEncoders.put(cls, encoder);
        return this;
    }

    public DataEncoder build() {
        // The returned encoder reads this builder's maps directly, so registrations made after
        // build still reach it.
        return new DataEncoder() {
            @Override
            public String encode(Object obj) throws EncodingException {
                StringWriter stringWriter = new StringWriter();
                try {
                    // Delegates to the two-argument overload below, which creates a new context
                    // for every call.
                    encode(obj, stringWriter);
                } catch (IOException e) {
                }
                return stringWriter.toString();
            }

            @Override
            public void encode(Object obj, Writer writer) throws EncodingException, IOException {
                // A new context starts with firstField true, so each top-level object begins
                // without a leading comma and no field state carries over between encodes.
                JsonValueObjectEncoderContext jsonValueWriter = new JsonValueObjectEncoderContext(writer, objectEncoders, valueEncoders);
                jsonValueWriter.add(obj);
                jsonValueWriter.flush();
            }
        };
    }
}
