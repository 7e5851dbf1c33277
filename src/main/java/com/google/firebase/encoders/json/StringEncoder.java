/*
 * Adapts String values to the raw ValueEncoder interface; encode casts value and context and hands
 * them to JsonDataEncoderBuilder.encodeString, which writes the quoted, escaped text.
 */
package com.google.firebase.encoders.json;

import com.google.firebase.encoders.ValueEncoder;
import com.google.firebase.encoders.ValueEncoderContext;

import java.io.IOException;

/**
 * Stateless String encoder. This single shared instance is returned for every registration.
 */
final class StringEncoder implements ValueEncoder {
    private static final StringEncoder INSTANCE = new StringEncoder();

    private StringEncoder() {
    }

    public static ValueEncoder getInstance() {
        return INSTANCE;
    }

    @Override
    public void encode(Object value, Object context) throws IOException {
        // A value that is not a String fails at this cast with ClassCastException.
        JsonDataEncoderBuilder.encodeString((String) value, (ValueEncoderContext) context);
    }
}
