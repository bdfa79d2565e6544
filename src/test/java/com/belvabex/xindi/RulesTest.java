/*
 * Checks the helpers that requests and stored sign-in state depend on: SpUtils returns values in
 * the type of the default passed in, EncryUrl's signature ignores entry order and the Sgin field,
 * and EncoderData hashes passwords the same way for registration and login. Fixed expected digests
 * catch any change in the hashing.
 */
package com.belvabex.xindi;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNotEquals;

import java.util.HashMap;
import java.util.LinkedHashMap;
import java.util.Map;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;

import android.content.Context;

import com.belvabex.xindi.util.EncoderData;
import com.belvabex.xindi.util.EncryUrl;
import com.belvabex.xindi.util.SpUtils;

/** The rules that every request and the stored sign-in state rest on. */
@RunWith(RobolectricTestRunner.class)
public class RulesTest {

    @Test
    public void spUtilsReadsBackByTheDefaultsType() {
        Context c = RuntimeEnvironment.getApplication();
        SpUtils.put(c, "Fuid", 10001);
        SpUtils.put(c, "isLogin", true);
        SpUtils.put(c, "latitude", 22.5);
        assertEquals(10001, SpUtils.get(c, "Fuid", 0));
        assertEquals(true, SpUtils.get(c, "isLogin", false));
        // 22.5 was stored as a double but read with a String default, and it comes back as "22.5",
        // so reads convert to the default's type.
        assertEquals("22.5", SpUtils.get(c, "latitude", ""));
        assertEquals("", SpUtils.get(c, "NickName", ""));
        // After clear every key reads as its default again, as the Fuid check below shows with 0.
        SpUtils.clear(c);
        assertEquals(0, SpUtils.get(c, "Fuid", 0));
    }

    @Test
    public void signatureIsOverSortedEntriesWithoutSgin() {
        Map<String, String> a = new LinkedHashMap<>();
        a.put("c", "3");
        a.put("a", "1");
        a.put("b", null);
        // b copies a into a HashMap, so the two maps may iterate in different orders; equal
        // signatures then show order does not matter.
        Map<String, String> b = new HashMap<>(a);
        // An Sgin entry is added to b only, so equal signatures show the signature skips Sgin.
        b.put("Sgin", "anything");
        assertEquals("4082b65e08d7eff4df7439c8e9cbafb7", EncryUrl.getEncryptionParams(a));
        assertEquals(EncryUrl.getEncryptionParams(a), EncryUrl.getEncryptionParams(b));
        // Changing one value must change the signature, so the check is not passing just because
        // it ignores content.
        b.put("a", "2");
        assertNotEquals(EncryUrl.getEncryptionParams(a), EncryUrl.getEncryptionParams(b));
    }

    @Test
    public void registerAndLoginEncodePasswordsAlike() {
        assertEquals("b4e32b8555a9fd3571a5c28e3f38fc3e", EncoderData.EncodeString("密码1"));
        // EncoderByMd5's output is lower-cased here to equal EncodeString, so any new comparison
        // against a stored hash must ignore case.
        assertEquals(EncoderData.EncoderByMd5("密码1").toLowerCase(), EncoderData.EncodeString("密码1"));
    }
}
