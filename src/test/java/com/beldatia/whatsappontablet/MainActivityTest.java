/*
 * Drives the home screen through Robolectric: each test launches it with Start.launch(), clicks or
 * presses Back, then checks the intents it starts, the stored preferences and the dialog or toast
 * it shows. Robolectric gives each test fresh preferences, so counts and flags set in one test do
 * not carry into the next. Screens started from home are not run by the framework here, so the
 * tests build them from the captured intent and hand their results back with receiveResult.
 * Helpers at the end capture the exit-screen request, send Back and read view text.
 */
package com.beldatia.whatsappontablet;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNotNull;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.app.AlertDialog;
import android.content.Context;
import android.content.DialogInterface;
import android.content.Intent;
import android.net.ConnectivityManager;
import android.net.NetworkInfo;
import android.os.Looper;
import android.support.v7.app.AppCompatActivity;
import android.view.KeyEvent;
import android.widget.ImageView;
import android.widget.TextView;

import com.beldatia.whatsappontablet.util.PreferenceUtil;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.android.controller.ActivityController;
import org.robolectric.shadows.ShadowActivity.IntentForResult;
import org.robolectric.shadows.ShadowAlertDialog;
import org.robolectric.shadows.ShadowToast;

@RunWith(RobolectricTestRunner.class)
public class MainActivityTest {

    /**
     * Address that the Rate button and the rating dialog's positive button are both expected to
     * open with ACTION_VIEW.
     */
    private static final String STORE_PAGE = "market://details?id=com.beldatia.whatsappontablet";

    private final Context app = RuntimeEnvironment.getApplication();

    @Test
    public void launcherOpensHomeAndCountsLaunchesUpToThree() throws Exception {
        // Each pass is a new launch, and the stored count goes 1, 2, 3 and then stays at 3, so the
        // fourth pass checks the cap.
        for (int stored : new int[] {1, 2, 3, 3}) {
            AppCompatActivity home = (AppCompatActivity) Start.launch().get();
            assertTrue(home instanceof MainActivity);
            assertEquals(stored, PreferenceUtil.getLaunchCount(app));
            assertEquals(app.getString(R.string.app_name), home.getSupportActionBar().getTitle());
            assertEquals("No SIM card", text(home, R.id.btnNoSimCard));
            assertEquals("With SIM card", text(home, R.id.btnSimCard));
            assertEquals("Rate", text(home, R.id.btnRate));
            // The AdView class in this document sets its text to "Ad" only inside loadAd, so this
            // also checks that the home screen loads its banner.
            assertEquals("Ad", text(home, R.id.adView));
        }
    }

    @Test
    public void noSimCardChoiceOpensGuideWithDownloadLink() throws Exception {
        openGuide(R.id.btnNoSimCard, NoSimCardActivity.class);
    }

    @Test
    public void simCardChoiceOpensGuideWithDownloadLink() throws Exception {
        openGuide(R.id.btnSimCard, WithSimCardActivity.class);
    }

    @Test
    public void rateChoiceOpensStorePage() throws Exception {
        Activity home = Start.launch().get();
        home.findViewById(R.id.btnRate).performClick();
        assertView(STORE_PAGE, shadowOf(home).getNextStartedActivity());
    }

    @Test
    public void backOnExitScreenKeepsHomeAndExitButtonClosesBoth() throws Exception {
        Activity home = Start.launch().get();
        pressBack(home);
        IntentForResult exit = exitScreenStarted(home);
        Activity exitScreen = Robolectric.buildActivity(ExitActivity.class, exit.intent).setup().get();
        assertEquals("Ad", text(exitScreen, R.id.adView));
        pressBack(exitScreen);
        // Back on the exit screen must report RESULT_CANCELED and finish that screen.
        assertEquals(Activity.RESULT_CANCELED, shadowOf(exitScreen).getResultCode());
        assertTrue(exitScreen.isFinishing());
        // Robolectric does not carry results between the two activities, so the captured intent
        // and the code are fed to home by hand, and home is expected to stay open.
        shadowOf(home).receiveResult(exit.intent, Activity.RESULT_CANCELED, null);
        assertFalse(home.isFinishing());

        pressBack(home);
        exit = exitScreenStarted(home);
        exitScreen = Robolectric.buildActivity(ExitActivity.class, exit.intent).setup().get();
        // The Exit button reports RESULT_OK, and home is expected to finish once that result
        // reaches it.
        exitScreen.findViewById(R.id.btnExit).performClick();
        assertEquals(Activity.RESULT_OK, shadowOf(exitScreen).getResultCode());
        assertTrue(exitScreen.isFinishing());
        shadowOf(home).receiveResult(exit.intent, Activity.RESULT_OK, null);
        assertTrue(home.isFinishing());
    }

    @Test
    public void backFromThirdLaunchAsksForRating() throws Exception {
        // The dialog is expected to show the app name as its title and inside its message, with an
        // icon drawable set.
        Activity home = backWithRatingDue();
        AlertDialog dialog = ShadowAlertDialog.getLatestAlertDialog();
        assertEquals(app.getString(R.string.app_name), shadowOf(dialog).getTitle());
        assertTrue(shadowOf(dialog).getMessage().toString().contains(app.getString(R.string.app_name)));
        assertNotNull(((ImageView) dialog.findViewById(android.R.id.icon)).getDrawable());

        // The neutral button keeps the rating flag set and closes home without opening the store.
        clickRateDialog(DialogInterface.BUTTON_NEUTRAL);
        assertTrue(PreferenceUtil.getShowRate(app));
        assertNull(shadowOf(home).getNextStartedActivity());
        assertTrue(home.isFinishing());

        home = backWithRatingDue();
        clickRateDialog(DialogInterface.BUTTON_POSITIVE);
        assertFalse(PreferenceUtil.getShowRate(app));
        assertView(STORE_PAGE, shadowOf(home).getNextStartedActivity());
        assertTrue(home.isFinishing());

        // The positive click cleared the flag, so it is set again here, or the next Back would
        // open the exit screen instead of the dialog.
        PreferenceUtil.setShowRate(true, app);
        home = backWithRatingDue();
        clickRateDialog(DialogInterface.BUTTON_NEGATIVE);
        assertFalse(PreferenceUtil.getShowRate(app));
        assertNull(shadowOf(home).getNextStartedActivity());
        assertTrue(home.isFinishing());
    }

    @Test
    public void backOpensExitScreenWithoutNetworkOrOnceRatingIsSettled() throws Exception {
        ConnectivityManager connectivity = (ConnectivityManager) app.getSystemService(Context.CONNECTIVITY_SERVICE);
        // The current network info is kept so that it can be restored for the second half of the
        // test.
        NetworkInfo network = connectivity.getActiveNetworkInfo();
        // With no active network the dialog is skipped even though the rating is due, and Back
        // opens the exit screen.
        shadowOf(connectivity).setActiveNetworkInfo(null);
        exitScreenStarted(backWithRatingDue());

        shadowOf(connectivity).setActiveNetworkInfo(network);
        // With the network back but the flag cleared, Back again goes to the exit screen.
        PreferenceUtil.setShowRate(false, app);
        exitScreenStarted(backWithRatingDue());
    }

    @Test
    public void laterResumeShowsTheLoadedInterstitial() throws Exception {
        ActivityController<Activity> home = Start.launch();
        assertEquals(0, ShadowToast.shownToastCount());
        // The first launch shows no toast, but the resume that follows shows the interstitial,
        // which toasts its ad unit id. Because InterstitialAd.show() clears its loaded flag, the
        // next resume adds no toast and the count stays at 1.
        home.pause().resume();
        assertEquals(app.getString(R.string.inter_ad_id), ShadowToast.getTextOfLatestToast());
        home.pause().resume();
        assertEquals(1, ShadowToast.shownToastCount());
    }

    /**
     * Clicks a home choice and checks that it starts the given guide. It then builds that guide
     * from the captured intent, checks its ad, and checks that the download link opens the
     * download_link string with ACTION_VIEW.
     */
    private void openGuide(int choice, Class<? extends Activity> guide) throws Exception {
        Activity home = Start.launch().get();
        home.findViewById(choice).performClick();
        Intent intent = shadowOf(home).getNextStartedActivity();
        assertEquals(guide.getName(), intent.getComponent().getClassName());
        Activity screen = Robolectric.buildActivity(guide, intent).setup().get();
        assertEquals("Ad", text(screen, R.id.adView));
        screen.findViewById(R.id.txtDownloadLink).performClick();
        assertView(app.getString(R.string.download_link), shadowOf(screen).getNextStartedActivity());
    }

    /** The third launch reads a count of 2, so its Back asks for a rating when the rest allows. */
    private Activity backWithRatingDue() throws Exception {
        // Setting 2 before each launch makes it the third launch, even when earlier calls in the
        // same test already raised the count.
        PreferenceUtil.setLaunchCount(2, app);
        Activity home = Start.launch().get();
        pressBack(home);
        return home;
    }

    private static void clickRateDialog(int button) {
        ShadowAlertDialog.getLatestAlertDialog().getButton(button).performClick();
        // A click on a dialog button is delivered through the main looper, and idling it runs the
        // listener before the caller checks the flags and intents.
        shadowOf(Looper.getMainLooper()).idle();
    }

    private static IntentForResult exitScreenStarted(Activity home) {
        IntentForResult exit = shadowOf(home).getNextStartedActivityForResult();
        assertEquals(ExitActivity.class.getName(), exit.intent.getComponent().getClassName());
        // The exit screen must be started for a result, with request code 8.
        assertEquals(8, exit.requestCode);
        return exit;
    }

    private static void pressBack(Activity activity) {
        // Both key halves are sent because an Activity acts on Back when the key comes up after a
        // down it tracked.
        activity.dispatchKeyEvent(new KeyEvent(KeyEvent.ACTION_DOWN, KeyEvent.KEYCODE_BACK));
        activity.dispatchKeyEvent(new KeyEvent(KeyEvent.ACTION_UP, KeyEvent.KEYCODE_BACK));
    }

    private static void assertView(String uri, Intent intent) {
        assertEquals(Intent.ACTION_VIEW, intent.getAction());
        assertEquals(uri, intent.getDataString());
    }

    private static String text(Activity activity, int id) {
        // Casts to TextView, which the ad views checked here also extend, so a view of any other
        // type fails with ClassCastException.
        return ((TextView) activity.findViewById(id)).getText().toString();
    }
}
