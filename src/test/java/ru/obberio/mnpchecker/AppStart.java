/*
 * Runs the app once end to end for a number given as a system property, printing the outcome
 * rather than asserting. It starts the lookup server and contacts provider, resolves the launcher
 * activity from the package manager, types the number and taps the button. A refused number ends
 * with the latest toast printed. Otherwise the started ResultActivity is built from the recorded
 * intent, and its operator text is printed once the progress bar is gone.
 */
package ru.obberio.mnpchecker;

import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.app.Application;
import android.content.Intent;
import android.view.View;
import android.widget.EditText;
import android.widget.TextView;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.shadows.ShadowToast;

import stubs.ContactsProvider;
import stubs.LookupServer;

/**
 * The app's start under Robolectric: launches MainActivity through its launcher intent, types the
 * number given as -Dnumber, taps the check button and prints what the result screen shows.
 */
@RunWith(RobolectricTestRunner.class)
public class AppStart {

    @Test
    public void start() throws Exception {
        LookupServer server = AppHost.startServer();
        ContactsProvider.install();
        Application app = RuntimeEnvironment.getApplication();
        // The launch intent comes from the manifest, so the run follows whichever activity the app
        // launches with.
        Intent launch = app.getPackageManager().getLaunchIntentForPackage(app.getPackageName());
        // asSubclass throws ClassCastException at once if that class is not an Activity.
        Class<? extends Activity> launcher = Class.forName(launch.getComponent().getClassName()).asSubclass(Activity.class);
        // setup takes the activity through create, start, resume and visible.
        Activity main = Robolectric.buildActivity(launcher, launch).setup().get();
        ((EditText) main.findViewById(R.id.editText)).setText(System.getProperty("number", ""));
        // Taps the check button, which either starts the result screen or shows a toast, as
        // MainActivityTest shows.
        main.findViewById(R.id.button).performClick();
        // Robolectric records started activities rather than launching them; null means none was
        // started.
        Intent next = shadowOf(main).getNextStartedActivity();
        if (next == null) {
            System.out.println(ShadowToast.getTextOfLatestToast());
        } else {
            // Robolectric doesn't create the started activity, so it is built here from the
            // recorded intent.
            Activity result = Robolectric.buildActivity(ResultActivity.class, next).setup().get();
            View progress = result.findViewById(R.id.progressBar);
            // The progress bar becoming GONE is taken as the sign that the lookup finished; after
            // ten seconds the text is printed regardless.
            AppHost.waitFor(() -> progress.getVisibility() == View.GONE);
            System.out.println(((TextView) result.findViewById(R.id.resultTextOperator)).getText());
        }
        server.stop();
    }
}
