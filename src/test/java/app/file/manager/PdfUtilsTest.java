/*
 * Checks PdfUtils's JSON and preference helpers under Robolectric, whose application holds the
 * shared preferences those helpers write to. The three tests share no fields. They cover a
 * LableBean list round trip through a Gson type token, a map-to-JSONObject round trip and typed
 * preference storage.
 */
package app.file.manager;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertThrows;
import static org.junit.Assert.assertTrue;

import com.google.gson.JsonParseException;

import java.util.ArrayList;
import java.util.Arrays;
import java.util.HashMap;
import java.util.List;
import java.util.Map;

import org.json.JSONArray;
import org.json.JSONObject;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;

import app.ui.listeners.LabelListTypeToken;
import pdf.reader.viewer.converter.pdftools.entry.LableBean;

@RunWith(RobolectricTestRunner.class)
public class PdfUtilsTest {
    @Test
    public void labelListGoesToJsonAndBack() {
        List<LableBean> labels = new ArrayList<>();
        labels.add(new LableBean(3, 1000L));
        labels.add(new LableBean(7, 2000L));
        // The name checked below is never passed in, so it must be built from the page number 7
        // given to the constructor and survive the round trip.
        List<LableBean> back = PdfUtils.fromJson(PdfUtils.toJson(labels), new LabelListTypeToken(null).getType());
        assertEquals(2, back.size());
        assertEquals("Page 7", back.get(1).name);
        assertEquals(7, back.get(1).page);
        assertEquals(2000L, back.get(1).date);
        // null serialises to an empty object, while empty or null text reads back as null instead
        // of failing; two top-level values in one string are rejected.
        assertEquals("{}", PdfUtils.toJson(null));
        assertNull(PdfUtils.fromJson("", new LabelListTypeToken(null).getType()));
        assertNull(PdfUtils.fromJson(null, new LabelListTypeToken(null).getType()));
        assertThrows(JsonParseException.class, () -> PdfUtils.fromJson("[] []", new LabelListTypeToken(null).getType()));
    }

    @Test
    public void mapsConvertToJsonAndBack() throws Exception {
        Map<String, Object> inner = new HashMap<>();
        inner.put("n", 2);
        Map<Object, Object> map = new HashMap<>();
        map.put("list", Arrays.asList(1, "a"));
        // 0x0f keeps its leading zero and 0xa0 is negative as a Java byte, so the expected "0fa0"
        // shows each byte written as two lowercase hex digits of its unsigned value.
        map.put("bytes", new byte[]{0x0f, (byte) 0xa0});
        map.put("ints", new int[]{4, 5});
        map.put("inner", inner);
        // An Integer key with a null value: the key comes out as the string "9" and the null as
        // JSONObject.NULL.
        map.put(9, null);
        JSONObject json = (JSONObject) PdfUtils.mapToJson(map);
        // byte[] becomes one hex string, other arrays one entry per element
        assertEquals("0fa0", json.getJSONArray("bytes").getString(0));
        assertEquals(2, json.getJSONArray("ints").length());
        assertEquals(JSONObject.NULL, json.get("9"));
        Map<String, Object> back = PdfUtils.jsonToMap(new JSONObject(json.toString()));
        // Lists and nested objects come back as Lists and Maps; the byte array stays a one-element
        // list holding its hex string.
        assertEquals(Arrays.asList(1, "a"), back.get("list"));
        assertEquals(2, ((Map) back.get("inner")).get("n"));
        assertEquals("0fa0", ((List) back.get("bytes")).get(0));
        assertNull(PdfUtils.jsonToMap(null));
        // JSON values pass through, a BigDecimal becomes its plain string and an unsupported type
        // gives null.
        assertTrue(PdfUtils.toJsonCompatible(new JSONArray()) instanceof JSONArray);
        assertEquals("1.5", PdfUtils.toJsonCompatible(new java.math.BigDecimal("1.5")));
        assertNull(PdfUtils.toJsonCompatible(new Object() { }));
    }

    @Test
    public void preferencesKeepTheirType() {
        PdfUtils.putPreference("i", 5);
        PdfUtils.putPreference("b", true);
        PdfUtils.putPreference("f", 1.5f);
        PdfUtils.putPreference("l", 7L);
        PdfUtils.putPreference("s", "text");
        // A type with no matching preference kind is stored as its toString text and read back
        // with a String default.
        PdfUtils.putPreference("o", new StringBuilder("other"));
        assertEquals(5, PdfUtils.getPreference(null, "i", 0));
        assertEquals(true, PdfUtils.getPreference(null, "b", false));
        assertEquals(1.5f, PdfUtils.getPreference(null, "f", 0f));
        assertEquals(7L, PdfUtils.getPreference(null, "l", 0L));
        assertEquals("text", PdfUtils.getPreference(null, "s", null));
        assertEquals("other", PdfUtils.getPreference(null, "o", ""));
        assertEquals(3, PdfUtils.getPreference(null, "missing", 3));
        // Asking for the int entry with a Double default yields null, not a converted value.
        assertNull(PdfUtils.getPreference(null, "i", 2.0));
        // Storing null removes the key, so the default comes back.
        PdfUtils.putPreference("s", null);
        assertEquals("gone", PdfUtils.getPreference(null, "s", "gone"));
        // User info lives apart from the other preferences, in the "user_info" file keyed by path;
        // an unknown path gives an empty string.
        PdfUtils.putUserInfo("/a.pdf", "[1]");
        assertEquals("[1]", PdfUtils.getUserInfo("/a.pdf"));
        assertEquals("", PdfUtils.getUserInfo("/b.pdf"));
        assertEquals("[1]", RuntimeEnvironment.getApplication().getSharedPreferences("user_info", 0).getString("/a.pdf", null));
    }
}
