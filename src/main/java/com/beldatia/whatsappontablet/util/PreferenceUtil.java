package com.beldatia.whatsappontablet.util;

import android.content.Context;
import android.content.SharedPreferences;

/**
 * Static helpers over one private preferences file, PREFS_PRIVATE. With a null context, getters
 * return their default and setters do nothing.
 */
public class PreferenceUtil {

    // KEYS
    public static final String PREFS_PRIVATE    = "PREFS_PRIVATE";
    public static final String KEY_YOUR_NAME    = "com.beldatia.whatsappontablet.KEY_YOUR_NAME";
    public static final String KEY_FRIEND_NAME = "com.beldatia.whatsappontablet.KEY_FRIEND_NAME";
    public static final String KEY_SHOW_RATE   = "com.beldatia.whatsappontablet.KEY_SHOW_RATE";
    public static final String KEY_LAUNCH_COUNT   = "com.beldatia.whatsappontablet.KEY_LAUNCH_COUNT";

    /**
     * This method will returns the latest information of the user's name.
     * @param c
     * @return user's name.
     */
    public static String getYourName(Context c) {
        // Returns null for a null context, and "" when no name was saved.
        String result =null;
        if(c!=null){
            SharedPreferences prefsPrivate  = c.getSharedPreferences(PREFS_PRIVATE,Context.MODE_PRIVATE);
            result = prefsPrivate.getString(KEY_YOUR_NAME, "");
        }

        return result;
    }

    /**
     * This method will saves your name.
     * @param yourName
     * @param c
     */
    public static void saveYourName(String yourName, Context c) {
        if(c!=null){
            SharedPreferences prefsPrivate  = c.getSharedPreferences(PREFS_PRIVATE,Context.MODE_PRIVATE);
            SharedPreferences.Editor prefsPrivateEditor = prefsPrivate.edit();
            prefsPrivateEditor.putString(KEY_YOUR_NAME, yourName);
            // commit writes synchronously on the calling thread; its success result is ignored.
            prefsPrivateEditor.commit();
        }
    }

    /**
     * This method will returns the latest information of your friend's name.
     * @param c
     * @return your friend's name.
     */
    public static String getFriendName(Context c) {
        // Returns null for a null context, and "" when no name was saved.
        String result =null;
        if(c!=null){
            SharedPreferences prefsPrivate  = c.getSharedPreferences(PREFS_PRIVATE,Context.MODE_PRIVATE);
            result = prefsPrivate.getString(KEY_FRIEND_NAME, "");
        }

        return result;
    }

    /**
     * This method will saves your friend's name.
     * @param friendName
     * @param c
     */
    public static void saveFriendName(String friendName, Context c) {
        if(c!=null){
            SharedPreferences prefsPrivate  = c.getSharedPreferences(PREFS_PRIVATE,Context.MODE_PRIVATE);
            SharedPreferences.Editor prefsPrivateEditor = prefsPrivate.edit();
            prefsPrivateEditor.putString(KEY_FRIEND_NAME, friendName);
            prefsPrivateEditor.commit();
        }
    }

    /**
     * This method will save show rate preference.
     * @param showRate
     * @param c
     */
    public static void setShowRate(boolean showRate, Context c) {
        if(c!=null){
            SharedPreferences prefsPrivate  = c.getSharedPreferences(PREFS_PRIVATE,Context.MODE_PRIVATE);
            SharedPreferences.Editor prefsPrivateEditor = prefsPrivate.edit();
            prefsPrivateEditor.putBoolean(KEY_SHOW_RATE, showRate);
            prefsPrivateEditor.commit();
        }
    }

    /**
     * This method will fetch show rate preference.
     * @param c
     * @return
     */
    public static boolean getShowRate(Context c) {
        // Defaults to true, so the rating prompt stays enabled until false is stored.
        boolean result = true;
        if(c!=null){
            SharedPreferences prefsPrivate  = c.getSharedPreferences(PREFS_PRIVATE,Context.MODE_PRIVATE);
            result = prefsPrivate.getBoolean(KEY_SHOW_RATE, true);
        }

        return result;
    }

    /**
     * This method will save launch count.
     * @param launchCount
     * @param c
     */
    public static void setLaunchCount(int launchCount, Context c) {
        if(c!=null){
            SharedPreferences prefsPrivate  = c.getSharedPreferences(PREFS_PRIVATE,Context.MODE_PRIVATE);
            SharedPreferences.Editor prefsPrivateEditor = prefsPrivate.edit();
            prefsPrivateEditor.putInt(KEY_LAUNCH_COUNT, launchCount);
            prefsPrivateEditor.commit();
        }
    }

    /**
     * This method will fetch launch count.
     * @param c
     * @return
     */
    public static int getLaunchCount(Context c) {
        // Returns 0 when nothing is stored; MainActivity stops incrementing once the stored value
        // reaches 3.
        int result = 0;
        if(c!=null){
            SharedPreferences prefsPrivate  = c.getSharedPreferences(PREFS_PRIVATE,Context.MODE_PRIVATE);
            result = prefsPrivate.getInt(KEY_LAUNCH_COUNT, 0);
        }

        return result;
    }
}
