package com.google.firebase.encoders.json;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertThrows;

import com.google.firebase.encoders.EncodingException;
import com.google.firebase.encoders.ObjectEncoder;

import java.util.Arrays;
import java.util.Date;
import java.util.LinkedHashMap;
import java.util.Map;

import org.junit.Test;

public class JsonEncoderTest {
    static class Song {
        String title = "Song";
        int year = 1960;
    }

    private static final ObjectEncoder<Song> SONG = (song, context) -> context.add("title", song.title).add("year", song.year);

    @Test
    public void encodesValuesListsMapsAndRegisteredObjects() {
        Map<String, Object> map = new LinkedHashMap<>();
        map.put("s", "a\"b\\c\n");
        map.put("b", true);
        map.put("d", new Date(0));
        map.put("n", 2.5);
        map.put("l", Arrays.asList(1, "x", null));
        map.put("o", new Song());
        map.put("a", new int[] {1, 2});

        String json = new JsonDataEncoderBuilder().registerEncoder(Song.class, SONG).build().encode(map);

        assertEquals("{\"s\":\"a\\\"b\\\\c\\u000a\",\"b\":true,\"d\":\"1970-01-01T00:00:00.000Z\",\"n\":2.5,"
                + "\"l\":[1,\"x\",null],\"o\":{\"title\":\"Song\",\"year\":1960},\"a\":[1,2]}", json);
    }

    @Test
    public void secondRegistrationForAClassThrows() {
        JsonDataEncoderBuilder builder = new JsonDataEncoderBuilder().registerEncoder(Song.class, SONG);
        assertThrows(IllegalArgumentException.class, () -> builder.registerEncoder(Song.class, SONG));
        assertThrows(IllegalArgumentException.class, () -> builder.registerEncoder(String.class, StringEncoder.getInstance()));
    }

    @Test
    public void unregisteredTypeThrows() {
        assertThrows(EncodingException.class, () -> new JsonDataEncoderBuilder().build().encode(new Song()));
    }
}
