/*
 * Adapts Boolean values to the raw ValueEncoder interface: encode casts both arguments and hands
 * them to JsonDataEncoderBuilder.encodeBoolean, which writes the bare true or false.
 */
package com.google.firebase.encoders.json;

import com.google.firebase.encoders.ValueEncoder;
import com.google.firebase.encoders.ValueEncoderContext;

import java.io.IOException;

/**
 * Stateless Boolean encoder. This single shared instance is returned for every registration.
 */
final class BooleanEncoder implements ValueEncoder {
    private static final BooleanEncoder INSTANCE = new BooleanEncoder();

    private BooleanEncoder() {
    }

    public static ValueEncoder getInstance() {
        return INSTANCE;
    }

    @Override
    public void encode(Object value, Object context) throws IOException {
        // A value that is not a Boolean fails here with ClassCastException.
        JsonDataEncoderBuilder.encodeBoolean((Boolean) value, (ValueEncoderContext) context);
    }
}
