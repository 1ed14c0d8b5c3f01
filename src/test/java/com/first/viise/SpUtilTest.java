/*
 * Robolectric tests of the SpUtil singleton. Each test resets the singleton by reflection and
 * opens the same preferences file directly. They check that typed values are stored as something
 * other than their plain text and read back intact, and that missing keys return the caller's
 * default. They also show how each getter treats a raw value that is not ciphertext.
 */
package com.first.viise;

import static org.junit.Assert.*;

import android.content.Context;
import android.content.SharedPreferences;

import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;

import java.lang.reflect.Field;
import java.util.Arrays;

@RunWith(RobolectricTestRunner.class)
public class SpUtilTest {

    private SpUtil sp;
    private SharedPreferences file;

    @Before
    public void setUp() throws Exception {
        // The singleton outlives each test's application; start every test from a fresh one.
        Field instance = SpUtil.class.getDeclaredField("mSpUtil");
        instance.setAccessible(true);
        // The field is static, so no instance is passed.
        instance.set(null, null);
        sp = SpUtil.getInstance(MyApplication.getContext());
        // Direct access to the file lets tests inspect raw stored strings and plant unencrypted
        // ones.
        file = MyApplication.getContext().getSharedPreferences(SpUtil.SP_NAME, Context.MODE_PRIVATE);
    }

    @Test
    public void storesEncryptedAndReadsBack() {
        assertSame(sp, SpUtil.getInstance(MyApplication.getContext()));
        assertTrue(sp.put("name", "中文 text"));
        assertTrue(sp.put("int", 42));
        assertTrue(sp.put("long", 1234567890123L));
        assertTrue(sp.put("float", 2.5f));
        assertTrue(sp.put("bool", true));
        for (Object stored : file.getAll().values()) {
            // No stored value equals the plain text of any value written, so each was transformed
            // before storing.
            assertFalse(Arrays.asList("中文 text", "42", "1234567890123", "2.5", "true").contains(stored));
        }

        assertEquals("中文 text", sp.getString("name", null));
        assertEquals(42, sp.getInt("int", 0));
        assertEquals(1234567890123L, sp.getLong("long", 0));
        assertEquals(2.5f, sp.getFloat("float", 0), 0);
        assertTrue(sp.getBoolean("bool", false));

        // An absent key returns the caller's default for every type.
        assertEquals("def", sp.getString("missing", "def"));
        assertEquals(7, sp.getInt("missing", 7));
        assertEquals(7L, sp.getLong("missing", 7));
        assertEquals(1.5f, sp.getFloat("missing", 1.5f), 0);
        assertTrue(sp.getBoolean("missing", true));
        assertTrue(sp.contains("int"));
        assertFalse(sp.contains("missing"));
    }

    @Test
    public void valueThatDoesNotDecrypt() {
        file.edit().putString("plain", "not a ciphertext").commit();
        // A value that fails to decrypt comes back exactly as stored.
        assertEquals("not a ciphertext", sp.getString("plain", null));
        // The same text reads as false, not as the default true.
        assertFalse(sp.getBoolean("plain", true));
        try {
            // getInt parses the raw text and throws instead of falling back to the default.
            sp.getInt("plain", 0);
            fail();
        } catch (NumberFormatException expected) {
        }
    }
}
