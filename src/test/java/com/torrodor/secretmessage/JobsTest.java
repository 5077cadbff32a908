/*
 * Robolectric tests that drive the app's screens only through their views. Each test opens a
 * screen the way the launcher would, types into its fields and clicks its buttons. It then reads
 * back the status text, a field on the activity, or the intent the click started. The view helper
 * follows that intent into the next screen, so each result is checked on the screen that shows it.
 */
package com.torrodor.secretmessage;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.content.Intent;
import android.content.pm.ResolveInfo;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.shadows.ShadowToast;

@RunWith(RobolectricTestRunner.class)
public class JobsTest {
    /**
     * Both screens put this text in their status field when the message or the key is empty, as
     * the tests at the end of the encrypt and decrypt cases check.
     */
    static final String INVALID = "Invalid input! Please Try again.";

    // as the launcher does: only through a MAIN/LAUNCHER entry of the manifest
    static <T extends Activity> T launch(Class<T> type) {
        Intent main = new Intent(Intent.ACTION_MAIN).addCategory(Intent.CATEGORY_LAUNCHER);
        for (ResolveInfo info : RuntimeEnvironment.getApplication().getPackageManager().queryIntentActivities(main, 0)) {
            if (info.activityInfo.name.equals(type.getName())) {
                // The launcher intent is aimed at the matched class, so the activity gets the same
                // intent the launcher would send; setup() takes it through create, start and
                // resume.
                return Robolectric.buildActivity(type, main.setClassName(info.activityInfo.packageName, type.getName())).setup().get();
            }
        }
        // A class that exists but has no MAIN/LAUNCHER entry in the manifest fails here, so this
        // also checks the manifest.
        throw new AssertionError(type + " has no launcher entry");
    }

    /**
     * The message always goes into R.id.EnterDe; only the key field and the button differ: key and
     * Cm on MainActivity, keyGiven and Dm on Decrypt.
     */
    static <T extends Activity> T submit(Class<T> type, int keyId, int buttonId, String message, String key) {
        T screen = launch(type);
        ((TextView) screen.findViewById(R.id.EnterDe)).setText(message);
        ((TextView) screen.findViewById(keyId)).setText(key);
        screen.findViewById(buttonId).performClick();
        return screen;
    }

    // clicks View message and opens the screen that it started, with its intent
    static Activity view(Activity from) throws Exception {
        from.findViewById(R.id.Vfm).performClick();
        // This returns the newest started intent and removes it from Robolectric's queue, so a
        // second call would not see it again.
        Intent next = shadowOf(from).getNextStartedActivity();
        // The target class is known only from the intent's component. Building with that same
        // intent hands its extras to the next screen.
        return Robolectric.buildActivity(Class.forName(next.getComponent().getClassName()).asSubclass(Activity.class), next).setup().get();
    }

    static String text(Activity screen, int id) {
        return ((TextView) screen.findViewById(id)).getText().toString();
    }

    @Test
    public void openShowsTheEncryptScreenBelowTheActionBar() {
        MainActivity main = launch(MainActivity.class);
        assertTrue(main.getSupportActionBar().isShowing());
        View bar = main.findViewById(android.support.v7.appcompat.R.id.action_bar_container);
        int[] barAt = new int[2], fieldAt = new int[2];
        bar.getLocationInWindow(barAt);
        main.findViewById(R.id.EnterDe).getLocationInWindow(fieldAt);
        // The field's top must be at or below the bar's bottom edge. The height check keeps an
        // empty bar from passing.
        assertTrue(bar.getHeight() > 0 && fieldAt[1] >= barAt[1] + bar.getHeight());
    }

    @Test
    public void encryptShiftsByTheKeyLength() {
        MainActivity main = submit(MainActivity.class, R.id.key, R.id.Cm, "Hello, xyZ! \u00c9\u00e9", "key");
        assertEquals("Success!!!", text(main, R.id.ST));
        // "key" has length 3, so H->K and e->h; x, y and Z wrap to a, b and C; É and é are left
        // unchanged.
        assertEquals("Khoor, abC! \u00c9\u00e9", main.encrypted); // only A-Z and a-z shift
        assertEquals(INVALID, text(submit(MainActivity.class, R.id.key, R.id.Cm, "Hello", ""), R.id.ST));
        assertEquals(INVALID, text(submit(MainActivity.class, R.id.key, R.id.Cm, "", "key"), R.id.ST));
    }

    @Test
    public void viewShowsTheEncryptedMessage() throws Exception {
        Activity view = view(submit(MainActivity.class, R.id.key, R.id.Cm, "Hello", "key"));
        assertTrue(view instanceof ViewPage);
        assertEquals("Khoor", text(view, R.id.Scm));
    }

    @Test
    public void shareSendsToWhatsAppOrSaysItIsNotInstalled() throws Exception {
        Activity view = view(submit(MainActivity.class, R.id.key, R.id.Cm, "Hello", "key"));
        view.findViewById(R.id.button0).performClick();
        Intent sent = shadowOf(view).getNextStartedActivity();
        assertEquals(Intent.ACTION_SEND, sent.getAction());
        assertEquals("text/plain", sent.getType());
        assertEquals("com.whatsapp", sent.getPackage());
        assertEquals("Khoor", sent.getStringExtra(Intent.EXTRA_TEXT));

        // From here on, starting an activity that nothing resolves throws. The second click can
        // then pass only by showing the toast.
        shadowOf(view.getApplication()).checkActivities(true); // nothing installed resolves it now
        view.findViewById(R.id.button0).performClick();
        assertEquals("Whatapp not installed", ShadowToast.getTextOfLatestToast());
    }

    @Test
    public void decryptShiftsBackByTheKeyLength() {
        // "abc" also has length 3, so the text goes back to the plain text: only the key's length
        // matters, not its letters.
        Decrypt decrypt = submit(Decrypt.class, R.id.keyGiven, R.id.Dm, "Khoor, abC! \u00c9\u00e9", "abc");
        assertEquals("Success!!!", text(decrypt, R.id.progress));
        assertEquals("Hello, xyZ! \u00c9\u00e9", decrypt.decrypted);
        assertEquals(INVALID, text(submit(Decrypt.class, R.id.keyGiven, R.id.Dm, "Khoor", ""), R.id.progress));
        assertEquals(INVALID, text(submit(Decrypt.class, R.id.keyGiven, R.id.Dm, "", "abc"), R.id.progress));
    }

    @Test
    public void viewShowsTheDecryptedMessage() throws Exception {
        Activity view = view(submit(Decrypt.class, R.id.keyGiven, R.id.Dm, "Khoor", "key"));
        assertTrue(view instanceof ViewPage2);
        assertEquals("Hello", text(view, R.id.Scm1));
    }

    @Test
    public void howItWorksShowsItsText() {
        ViewGroup content = launch(hsw.class).findViewById(android.R.id.content);
        // The text is found by its position, the first child of the layout's root, so a change to
        // that layout breaks this lookup.
        TextView how = (TextView) ((ViewGroup) content.getChildAt(0)).getChildAt(0);
        assertTrue(how.getText().toString().contains("key's length"));
    }

    @Test
    public void viewScreensRequestTheirAdAndWorkOn() {
        for (Class<? extends Activity> type : new Class[] {ViewPage.class, ViewPage2.class}) {
            // Each screen is built directly with a "message" extra. No ad ever loads here, so the
            // screen must neither finish nor start another activity.
            Activity view = Robolectric.buildActivity(type, new Intent().putExtra("message", "Khoor")).setup().get();
            assertFalse(view.isFinishing());
            assertNull(shadowOf(view).getNextStartedActivity());
        }
    }
}
