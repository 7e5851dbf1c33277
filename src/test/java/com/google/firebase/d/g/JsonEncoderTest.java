package com.google.firebase.d.g;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertThrows;

import com.google.firebase.d.b_2;
import com.google.firebase.d.c_2;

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

    private static final c_2<Song> SONG = (song, context) -> context.a("title", song.title).a("year", song.year);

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

        String json = new com.google.firebase.d.g.c_2().a(Song.class, SONG).a().a(map);

        assertEquals("{\"s\":\"a\\\"b\\\\c\\u000a\",\"b\":true,\"d\":\"1970-01-01T00:00:00.000Z\",\"n\":2.5,"
                + "\"l\":[1,\"x\",null],\"o\":{\"title\":\"Song\",\"year\":1960},\"a\":[1,2]}", json);
    }

    @Test
    public void secondRegistrationForAClassThrows() {
        com.google.firebase.d.g.c_2 builder = new com.google.firebase.d.g.c_2().a(Song.class, SONG);
        assertThrows(IllegalArgumentException.class, () -> builder.a(Song.class, SONG));
        assertThrows(IllegalArgumentException.class, () -> builder.a(String.class, a_2.a()));
    }

    @Test
    public void unregisteredTypeThrows() {
        assertThrows(b_2.class, () -> new com.google.firebase.d.g.c_2().a().a(new Song()));
    }
}
