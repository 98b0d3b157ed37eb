/*
 * Checks PreferenceUtil against Robolectric's application. Names round-trip through a private
 * preferences file, and with a null context each getter tested returns a default while the setters
 * store nothing.
 */
package com.beldatia.whatsappontablet;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertTrue;

import android.content.Context;

import com.beldatia.whatsappontablet.util.PreferenceUtil;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;

@RunWith(RobolectricTestRunner.class)
public class PreferenceUtilTest {

    @Test
    public void savesAndReturnsNamesInPrivateFile() {
        Context app = RuntimeEnvironment.getApplication();
        // A fresh file holds no names, so both getters return their empty default.
        assertEquals("", PreferenceUtil.getYourName(app));
        assertEquals("", PreferenceUtil.getFriendName(app));
        PreferenceUtil.saveYourName("Ann", app);
        PreferenceUtil.saveFriendName("Bob", app);
        assertEquals("Ann", PreferenceUtil.getYourName(app));
        assertEquals("Bob", PreferenceUtil.getFriendName(app));
        // Reading the file directly shows that the friend name is kept under KEY_FRIEND_NAME in
        // the PREFS_PRIVATE file.
        assertEquals("Bob", app.getSharedPreferences(PreferenceUtil.PREFS_PRIVATE, Context.MODE_PRIVATE)
                .getString(PreferenceUtil.KEY_FRIEND_NAME, null));
    }

    @Test
    public void nullContextGettersReturnDefaultsAndSettersDoNothing() {
        PreferenceUtil.saveYourName("Ann", null);
        PreferenceUtil.saveFriendName("Bob", null);
        PreferenceUtil.setShowRate(false, null);
        PreferenceUtil.setLaunchCount(3, null);
        // With a null context the defaults differ from those of a real context: names come back
        // null rather than empty, the rating flag is true and the count is 0.
        assertNull(PreferenceUtil.getYourName(null));
        assertNull(PreferenceUtil.getFriendName(null));
        assertTrue(PreferenceUtil.getShowRate(null));
        assertEquals(0, PreferenceUtil.getLaunchCount(null));
        // The real file still has no name, which shows that the null-context save above wrote
        // nothing.
        assertEquals("", PreferenceUtil.getYourName(RuntimeEnvironment.getApplication()));
    }
}
