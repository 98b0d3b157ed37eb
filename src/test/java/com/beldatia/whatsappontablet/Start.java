package com.beldatia.whatsappontablet;

import android.app.Activity;
import android.content.Context;
import android.content.Intent;
import android.support.v7.app.AppCompatActivity;
import android.widget.TextView;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.android.controller.ActivityController;

/**
 * Starts the app the way the launcher does, with Robolectric as the host, and prints what the home
 * screen shows. Run by the README's start command; the tests start the app through launch() too.
 */
@RunWith(RobolectricTestRunner.class)
public class Start {

    @SuppressWarnings("unchecked")
    static ActivityController<Activity> launch() throws ClassNotFoundException {
        Context context = RuntimeEnvironment.getApplication();
        Intent intent = context.getPackageManager().getLaunchIntentForPackage(context.getPackageName());
        Class<Activity> activity = (Class<Activity>) Class.forName(intent.getComponent().getClassName());
        return Robolectric.buildActivity(activity, intent).setup();
    }

    @Test
    public void start() throws ClassNotFoundException {
        AppCompatActivity home = (AppCompatActivity) launch().get();
        System.out.println(home.getSupportActionBar().getTitle());
        for (int id : new int[] {R.id.btnNoSimCard, R.id.btnSimCard, R.id.btnRate}) {
            System.out.println("  [" + ((TextView) home.findViewById(id)).getText() + "]");
        }
    }
}
