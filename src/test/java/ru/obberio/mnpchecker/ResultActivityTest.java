/*
 * Runs ResultActivity under Robolectric against a LookupServer that setUp gets from
 * AppHost.startServer and tearDown stops, so every test starts with an empty stats list. open
 * starts the activity with the digits in the "number" extra and waits for the lookup to end. shown
 * then reads the result text that most asserts compare.
 */
package ru.obberio.mnpchecker;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.Application;
import android.content.ClipboardManager;
import android.content.Context;
import android.content.Intent;
import android.net.ConnectivityManager;
import android.view.View;
import android.widget.TextView;

import com.yandex.mobile.ads.banner.BannerAdView;

import java.util.ArrayList;
import java.util.List;
import java.util.Map;

import app.timetable.StatMaskUploader;

import org.junit.After;
import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.shadows.ShadowConnectivityManager;

import stubs.LookupServer;

@RunWith(RobolectricTestRunner.class)
public class ResultActivityTest {
    private static final String SERVER_PROBLEM = "Проблемы на стороне сервера, попробуйте позже";
    private final Application app = RuntimeEnvironment.getApplication();
    private LookupServer server;

    @Before
    public void setUp() throws Exception {
        server = AppHost.startServer();
    }

    @After
    public void tearDown() {
        server.stop();
    }

    private ResultActivity open(String number) throws InterruptedException {
        Intent intent = new Intent(app, ResultActivity.class).putExtra("number", number);
        ResultActivity activity = Robolectric.buildActivity(ResultActivity.class, intent).setup().get();
        View progress = activity.findViewById(R.id.progressBar);
        // The progress bar turning GONE marks the end of the lookup, and reading the text before
        // then would race it.
        AppHost.waitFor(() -> progress.getVisibility() == View.GONE);
        return activity;
    }

    private static String shown(ResultActivity activity) {
        return ((TextView) activity.findViewById(R.id.resultTextOperator)).getText().toString();
    }

    @Test
    public void showsOperatorAndRegionWithTheAdsStandIn() throws Exception {
        ResultActivity activity = open("9123456789");
        // The expected text is "+7" and the ten digits, a blank line, the operator, then the
        // region.
        assertEquals("+79123456789\n\nПАО \"Мобильные ТелеСистемы\"\nСвердловская обл.", shown(activity));
        assertTrue(activity.findViewById(R.id.banner_ad_view) instanceof BannerAdView);
    }

    @Test
    public void portedNumberShowsItsNewOperator() throws Exception {
        String shown = shown(open("9161234567"));
        // Each assert's message is the whole shown text. The check passes only if the operator
        // from the server's moved2operator line is shown in place of the range's operator.
        assertTrue(shown, shown.contains("ООО \"Т2 Мобайл\""));
        assertFalse(shown, shown.contains("Вымпел"));
    }

    @Test
    public void unknownNumberServerErrorAndNoNetworkShowTheirMessages() throws Exception {
        // The ten-digit number gets a 200 with whatever lookUp matched, while "123" fails the
        // server's ten-digit check with a 400. Both end in the same text, and "+7" is prefixed
        // even to the short input.
        assertEquals("+79001234567\n\nОшибка\n" + SERVER_PROBLEM, shown(open("9001234567")));
        assertEquals("+7123\n\nОшибка\n" + SERVER_PROBLEM, shown(open("123")));
        // The network is cleared only after the two lookups above, which need it.
        ShadowConnectivityManager network = shadowOf((ConnectivityManager) app.getSystemService(Context.CONNECTIVITY_SERVICE));
        network.setNetworkInfo(ConnectivityManager.TYPE_MOBILE, null);
        network.setNetworkInfo(ConnectivityManager.TYPE_WIFI, null);
        assertEquals("+79123456789\n\nОшибка\nПроверьте подключение к интернету", shown(open("9123456789")));
    }

    @Test
    public void copyShareAndBack() throws Exception {
        ResultActivity activity = open("9123456789");
        activity.findViewById(R.id.buttonCopy).performClick();
        ClipboardManager clipboard = (ClipboardManager) app.getSystemService(Context.CLIPBOARD_SERVICE);
        assertEquals(shown(activity), clipboard.getPrimaryClip().getItemAt(0).getText().toString());

        activity.findViewById(R.id.buttonShare).performClick();
        // Share starts a chooser, so the ACTION_SEND intent and its text are read from the
        // chooser's EXTRA_INTENT.
        Intent chooser = shadowOf(activity).getNextStartedActivity();
        assertEquals(Intent.ACTION_CHOOSER, chooser.getAction());
        Intent send = chooser.getParcelableExtra(Intent.EXTRA_INTENT);
        assertEquals(Intent.ACTION_SEND, send.getAction());
        assertEquals(shown(activity), send.getStringExtra(Intent.EXTRA_TEXT));

        activity.findViewById(R.id.buttonBack).performClick();
        assertTrue(activity.isFinishing());
    }

    @Test
    public void statisticsKeepOneMaskAndReachTheServer() throws Exception {
        // The first call stores a 25-character mask under "stat.mask" in the "memory" preferences,
        // and the second must reuse it.
        StatMaskUploader.sendStat("open copy&more", app);
        String mask = app.getSharedPreferences("memory", Context.MODE_PRIVATE).getString("stat.mask", null);
        assertTrue(mask, mask.matches("[a-z0-9]{25}"));
        StatMaskUploader.sendStat("open copy&more", app);
        assertEquals(mask, app.getSharedPreferences("memory", Context.MODE_PRIVATE).getString("stat.mask", null));

        List<Map<String, String>> hits = new ArrayList<>();
        AppHost.waitFor(() -> {
            // The server thread appends to stats under this same lock, so the hits are copied
            // inside it and counted outside it.
            synchronized (server.stats) {
                hits.clear();
                server.stats.stream().filter(hit -> "open copy&more".equals(hit.get("comment"))).forEach(hits::add);
            }
            return hits.size() == 2;
        });
        assertEquals(2, hits.size());
        for (Map<String, String> hit : hits) {
            assertEquals(mask, hit.get("user_mask"));
            assertEquals("0", hit.get("app_id"));
        }
    }
}
