/*
 * Streams JSON straight to a Writer and serves both sides of the encoder API. Value encoders call
 * the single-value add overloads, and object encoders call the named add and inline methods to
 * write fields. Every primitive overload boxes its argument and funnels into add(Object), which
 * dispatches on runtime type and recurses for arrays, collections, maps and registered objects.
 * Apart from the writer and the two shared encoder maps, the only state is firstField, which
 * writeObject saves and restores around each nested object so that commas land only between
 * fields.
 */
package com.google.firebase.encoders.json;

import android.util.Base64;

import com.google.firebase.encoders.EncodingException;
import com.google.firebase.encoders.FieldDescriptor;
import com.google.firebase.encoders.ObjectEncoder;
import com.google.firebase.encoders.ObjectEncoderContext;
import com.google.firebase.encoders.ValueEncoder;
import com.google.firebase.encoders.ValueEncoderContext;

import java.io.IOException;
import java.io.Writer;
import java.lang.reflect.Array;
import java.util.Collection;
import java.util.Map;

/**
 * Writes values as JSON: null, strings, numbers, booleans, arrays, collections, maps with String
 * keys, and objects whose exact class has a registered value or object encoder. Bytes are written
 * as Base64 text.
 */
final class JsonValueObjectEncoderContext implements ValueEncoderContext, ObjectEncoderContext {
    private final Writer writer;
    private final Map<Class<?>, ObjectEncoder<?>> objectEncoders;
    private final Map<Class<?>, ValueEncoder<?>> valueEncoders;
    /** Whether the next named field is the first of its object. */
    private boolean firstField = true;

    JsonValueObjectEncoderContext(Writer writer, Map<Class<?>, ObjectEncoder<?>> objectEncoders,
            Map<Class<?>, ValueEncoder<?>> valueEncoders) {
        this.writer = writer;
        this.objectEncoders = objectEncoders;
        this.valueEncoders = valueEncoders;
    }

    @Override
    public JsonValueObjectEncoderContext add(String value) throws IOException {
        writer.write('"');
        // Only quote, backslash and control characters below 0x20 are escaped. A quote becomes a
        // backslash followed by the quote, and a newline (0x0a) becomes a backslash, a u and the
        // hex digits 000a. Every other character, non-ASCII included, is written unchanged.
        for (char ch : value.toCharArray()) {
            if (ch == '"' || ch == '\\') {
                writer.write('\\');
                writer.write(ch);
            } else if (ch < 0x20) {
                writer.write(String.format("\\u%04x", (int) ch));
            } else {
                writer.write(ch);
            }
        }
        writer.write('"');
        return this;
    }

    @Override
    public JsonValueObjectEncoderContext add(boolean value) throws IOException {
        // String.valueOf gives the bare JSON literals true and false.
        writer.write(String.valueOf(value));
        return this;
    }

    @Override
    public JsonValueObjectEncoderContext add(float value) throws IOException {
        // Boxing routes the number to the Number branch of add(Object), which writes toString. For
        // example, 2.5f becomes 2.5 and 1960 stays 1960.
        return add((Object) value);
    }

    @Override
    public JsonValueObjectEncoderContext add(double value) throws IOException {
        return add((Object) value);
    }

    @Override
    public JsonValueObjectEncoderContext add(int value) throws IOException {
        return add((Object) value);
    }

    @Override
    public JsonValueObjectEncoderContext add(long value) throws IOException {
        return add((Object) value);
    }

    @Override
    public JsonValueObjectEncoderContext add(byte[] bytes) throws IOException {
        // NO_WRAP keeps the Base64 text on one line, and add(String) then writes it in quotes.
        return add(Base64.encodeToString(bytes, Base64.NO_WRAP));
    }

    @Override
    public JsonValueObjectEncoderContext add(String name, Object value) throws IOException {
        // A comma goes before every field except the first of the current object. firstField is
        // cleared before the value is written, so a nested writeObject saves false and restores it
        // afterwards.
        if (!firstField) {
            writer.write(',');
        }
        firstField = false;
        add(name);
        writer.write(':');
        return add(value);
    }

    @Override
    public JsonValueObjectEncoderContext add(String name, double value) throws IOException {
        return add(name, (Object) value);
    }

    @Override
    public JsonValueObjectEncoderContext add(String name, int value) throws IOException {
        return add(name, (Object) value);
    }

    @Override
    public JsonValueObjectEncoderContext add(String name, long value) throws IOException {
        return add(name, (Object) value);
    }

    @Override
    public JsonValueObjectEncoderContext add(String name, boolean value) throws IOException {
        return add(name, (Object) value);
    }

    @Override
    public JsonValueObjectEncoderContext add(FieldDescriptor field, Object value) throws IOException {
        return add(field.getName(), value);
    }

    @Override
    public JsonValueObjectEncoderContext add(FieldDescriptor field, float value) throws IOException {
        return add(field.getName(), (Object) value);
    }

    @Override
    public JsonValueObjectEncoderContext add(FieldDescriptor field, double value) throws IOException {
        return add(field.getName(), (Object) value);
    }

    @Override
    public JsonValueObjectEncoderContext add(FieldDescriptor field, int value) throws IOException {
        return add(field.getName(), (Object) value);
    }

    @Override
    public JsonValueObjectEncoderContext add(FieldDescriptor field, long value) throws IOException {
        return add(field.getName(), (Object) value);
    }

    @Override
    public JsonValueObjectEncoderContext add(FieldDescriptor field, boolean value) throws IOException {
        return add(field.getName(), (Object) value);
    }

    /** Adds the fields of value, through its registered object encoder, to the current object. */
    @Override
    public JsonValueObjectEncoderContext inline(Object value) throws IOException {
        // Unlike writeObject, no braces are written, so the fields join the enclosing object and
        // share its comma state. An unregistered class throws EncodingException.
        objectEncoderFor(value).encode(value, this);
        return this;
    }

    /** This writer streams its output, so it cannot hand out a nested object to fill later. */
    @Override
    public ObjectEncoderContext nested(String name) {
        throw new EncodingException("Nested contexts are not supported; register an encoder for the value");
    }

    @Override
    public ObjectEncoderContext nested(FieldDescriptor field) {
        return nested(field.getName());
    }

    @SuppressWarnings("unchecked")
    JsonValueObjectEncoderContext add(Object value) throws IOException {
        // The order of these checks matters. Collection is tested before the array case so that
        // lists become arrays, and Map is tested before the value encoders, so a value encoder
        // registered for a map class is never consulted.
        if (value == null) {
            writer.write("null");
        } else if (value instanceof Number) {
            writer.write(value.toString());
        } else if (value instanceof Collection) {
            // toArray yields an Object array that the next branch writes; for example, the list 1,
            // "x", null becomes [1,"x",null].
            add(((Collection<?>) value).toArray());
        } else if (value.getClass().isArray()) {
            writer.write('[');
            // Array.get boxes primitive elements, so an int array also goes through the Number
            // branch; {1, 2} becomes [1,2].
            for (int i = 0; i < Array.getLength(value); i++) {
                if (i > 0) {
                    writer.write(',');
                }
                add(Array.get(value, i));
            }
            writer.write(']');
        } else if (value instanceof Map) {
            writeObject(value, (map, context) -> {
                for (Map.Entry<?, ?> entry : ((Map<?, ?>) map).entrySet()) {
                    // Keys are cast to String, so a map with keys of another type fails with
                    // ClassCastException. Entries are written in the map's own iteration order.
                    context.add((String) entry.getKey(), entry.getValue());
                }
            });
        } else if (valueEncoders.containsKey(value.getClass())) {
            ((ValueEncoder<Object>) valueEncoders.get(value.getClass())).encode(value, this);
        } else {
            writeObject(value, objectEncoderFor(value));
        }
        return this;
    }

    /** The object encoder registered for value's exact class; without one, value cannot be encoded. */
    @SuppressWarnings("unchecked")
    private ObjectEncoder<Object> objectEncoderFor(Object value) {
        // This follows the same exact-class rule as the value encoders: an encoder registered for
        // a superclass or interface is not found.
        ObjectEncoder<Object> encoder = (ObjectEncoder<Object>) objectEncoders.get(value.getClass());
        if (encoder == null) {
            throw new EncodingException("No encoder registered for " + value.getClass().getName());
        }
        return encoder;
    }

    /** Writes value as an object whose fields the encoder adds. */
    private void writeObject(Object value, ObjectEncoder<Object> encoder) throws IOException {
        writer.write('{');
        // Saving the outer flag and restoring it after the encoder returns lets the inner object
        // start fresh while the outer one keeps its comma state. For example, in
        // {"o":{"title":..},"a":..} the inner title gets no comma and the outer a does.
        boolean first = firstField;
        firstField = true;
        encoder.encode(value, this);
        firstField = first;
        writer.write('}');
    }

    /** Flushes what was written. */
    void flush() throws IOException {
        writer.flush();
    }
}
