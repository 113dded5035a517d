/*
 * Shows the operator and region for the number passed in the "number" extra. onCreate sets up a
 * banner and, on some visits, loads an interstitial; then loadResult builds a GET URL from the
 * stored api.url preference and runs OperatorFetchTask. The task shows the spinner in onPreExecute
 * and fetches the response body off the UI thread. In onPostExecute it checks connectivity, pulls
 * out operator and region with parseOperator and parseRegion, and renders them as HTML in
 * resultView. The copy and share buttons reuse whatever text resultView holds.
 */
package ru.obberio.mnpchecker;

import android.content.ClipData;
import android.content.ClipboardManager;
import android.content.Intent;
import android.net.ConnectivityManager;
import android.net.NetworkInfo;
import android.os.AsyncTask;
import android.os.Build;
import android.os.Bundle;
import android.text.Html;
import android.util.DisplayMetrics;
import android.view.View;
import android.widget.ProgressBar;
import android.widget.TextView;
import android.widget.Toast;

import androidx.appcompat.app.AppCompatActivity;
import androidx.constraintlayout.widget.ConstraintLayout;

import app.timetable.StatMaskUploader;

import com.yandex.mobile.ads.banner.BannerAdSize;
import com.yandex.mobile.ads.banner.BannerAdView;
import com.yandex.mobile.ads.common.AdRequest;
import com.yandex.mobile.ads.common.AdRequestConfiguration;
import com.yandex.mobile.ads.common.AdRequestError;
import com.yandex.mobile.ads.interstitial.InterstitialAd;
import com.yandex.mobile.ads.interstitial.InterstitialAdLoadListener;
import com.yandex.mobile.ads.interstitial.InterstitialAdLoader;

import java.io.BufferedReader;
import java.io.IOException;
import java.io.InputStream;
import java.io.InputStreamReader;
import java.net.HttpURLConnection;
import java.net.URL;
import java.util.regex.Matcher;
import java.util.regex.Pattern;

public class ResultActivity extends AppCompatActivity {

    /**
     * Set only by onPostExecute from the network state at that moment; it decides which error text
     * is shown.
     */
    boolean connected = false;
    private String phoneNumber;
    private TextView resultView;
    private String bannerAdUnitId = "YOUR_BANNER_AD_UNIT_ID";
    private String interstitialAdUnitId = "YOUR_INTERSTITIAL_AD_UNIT_ID";
    private ProgressBar progressBar;
    private ConstraintLayout resultLayout;

    /**
     * Returns the banner width in dp: the layout width in pixels divided by screen density, minus
     * 32 dp of side padding. Example: 1080 px at density 3.0 gives 360 dp, minus 32 is 328.
     */
    private int computeAdWidth() {

        DisplayMetrics displayMetrics = getResources().getDisplayMetrics();

        int adWidth = resultLayout.getWidth();

        // setupAds runs from onCreate, before the first layout pass, so getWidth() is normally 0
        // there and the full screen width is used.
        if (adWidth == 0) { // Если лэйаут ещё не был отображён
            adWidth = displayMetrics.widthPixels;
        }

        // 16 пикселей с обоих сторон в dp
        int adPadding = 32;

        // Конвертируем в dp
        return Math.round(adWidth / displayMetrics.density) - adPadding;
    }

    private void setupAds() {

        BannerAdView bannerAdView = findViewById(R.id.banner_ad_view);
        bannerAdView.setAdUnitId(bannerAdUnitId);
        bannerAdView.setAdSize(BannerAdSize.stickySize(this, computeAdWidth()));

        AdRequest adRequest = new AdRequest.Builder().build();
        bannerAdView.loadAd(adRequest);

        InterstitialAdLoadListener interstitialAdLoadListener = new InterstitialAdLoadListener() {
            @Override
            public void onAdLoaded(InterstitialAd interstitialAd) {

            }

            @Override
            public void onAdFailedToLoad(AdRequestError adRequestError) {

            }
        };

        InterstitialAdLoader interstitialAdLoader = new InterstitialAdLoader(this);
        interstitialAdLoader.setAdLoadListener(interstitialAdLoadListener);

        // Math.random() is uniform in [0, 1), so an interstitial load and its show_ads stat happen
        // on about 30% of result screens.
        if (Math.random() < 0.3) {
            AdRequestConfiguration adRequestConfiguration = new AdRequestConfiguration.Builder(interstitialAdUnitId).build();
            interstitialAdLoader.loadAd(adRequestConfiguration);

            StatMaskUploader.sendStat("show_ads", ResultActivity.this);
        }
    }

    /**
     * The number is appended as it is, which works because MainActivity passes digits only;
     * 9123456789 gives apiUrl?phone=9123456789. The default URL is used whenever the memory
     * preferences hold no api.url.
     */
    public void loadResult() {


        String apiUrl = getSharedPreferences("memory", MODE_PRIVATE).getString("api.url", "https://api.example/api/mnp/index.php");
        String urlparams = apiUrl + "?phone=" + phoneNumber;
        OperatorFetchTask asyncTask = new OperatorFetchTask();
        asyncTask.execute(urlparams);

    }

    /**
     * The lookbehind needs the key followed by exactly one character, usually a space, so
     * "operator:A" yields an empty match. Each match runs to the end of its line because . stops
     * at a line break. If a moved2operator: line exists, that pattern replaces the plain one, so a
     * ported number reports its new operator. All matches are joined with no separator. Example:
     * "operator: A\nmoved2operator: B\n" gives "B", and without the second line it gives "A".
     */
    public String parseOperator(String page) {
        String operator = "";

        Pattern pattern = Pattern.compile("(?<=operator:.).*");

        // Проверкаа на перенос номера, перенесён ли номер
        Pattern movedCheck = Pattern.compile("(?<=moved2operator:.).*");
        Matcher movedMatcher = movedCheck.matcher(page);
        if (movedMatcher.find()) {
            pattern = movedCheck;
        }

        Matcher matcher = pattern.matcher(page);
        while (matcher.find()) {
            operator += matcher.group();
        }

        return operator.replace("&quot;", "\"");
    }

    /**
     * Same line-based extraction for region:, joining all matches, but with no moved check and no
     * &quot; replacement. Example: "region: North\n" gives "North".
     */
    public String parseRegion(String page) {
        String region = "";

        Pattern pattern = Pattern.compile("(?<=region:.).*");

        Matcher matcher = pattern.matcher(page);
        while (matcher.find()) {
            region += matcher.group();
        }
        return region;
    }

    public void buttonBack(View view) {

        finish();

    }

    /**
     * Copies the text resultView currently shows, including an error message if one is displayed.
     */
    public void buttonCopy(View v) {

        ClipboardManager clipboard = (ClipboardManager) getSystemService(CLIPBOARD_SERVICE);
        ClipData clip = ClipData.newPlainText("Copied Text", resultView.getText());
        clipboard.setPrimaryClip(clip);

        Toast toast = Toast.makeText(getApplicationContext(), "Результат скопирован в буфер обмен", Toast.LENGTH_SHORT);
        toast.show();

        StatMaskUploader.sendStat("open_copy", ResultActivity.this);

    }

    /**
     * Shares the displayed result as plain text through the system chooser.
     */
    public void buttonShare(View v) {
        Intent sendIntent = new Intent();
        sendIntent.setAction(Intent.ACTION_SEND);
        sendIntent.putExtra(Intent.EXTRA_TEXT, resultView.getText().toString());
        sendIntent.setType("text/plain");

        Intent shareIntent = Intent.createChooser(sendIntent, "Поделиться");
        startActivity(shareIntent);

        StatMaskUploader.sendStat("open_share", ResultActivity.this);
    }

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_result);

        resultView = findViewById(R.id.resultTextOperator);
        progressBar = findViewById(R.id.progressBar);

        // resultLayout must be assigned before setupAds, because computeAdWidth reads its width.
        this.resultLayout = findViewById(R.id.rl_lay_result);
        setupAds();

        Intent intent = getIntent();
        phoneNumber = intent.getStringExtra("number");

        loadResult();
    }

    /**
     * Each execute runs one request: onPreExecute and onPostExecute run on the UI thread around
     * doInBackground on a worker thread. As an inner class, it reads phoneNumber and the views of
     * its activity.
     */
    public class OperatorFetchTask extends AsyncTask<String, Void, String> {

        @Override
        protected String doInBackground(String... strings) {
            // Only the first argument is used; loadResult passes exactly one URL.
            String urlparams = strings[0];
            String result = null;
            HttpURLConnection httpURLConnection = null;
            try {
                URL url = new URL(urlparams);
                httpURLConnection = (HttpURLConnection) url.openConnection();
                httpURLConnection.setRequestMethod("GET");
                // Both waits are capped at 30 s; a timeout raises an IOException, and the task
                // ends with a null result.
                httpURLConnection.setReadTimeout(30000);
                httpURLConnection.setConnectTimeout(30000);
                httpURLConnection.connect();
                // For a 4xx or 5xx status, getInputStream throws IOException, so error pages also
                // end as null.
                InputStream inputStream = httpURLConnection.getInputStream();
                InputStreamReader streamReader = new InputStreamReader(inputStream);
                BufferedReader bufferedReader = new BufferedReader(streamReader);
                StringBuilder stringBuilder = new StringBuilder();
                String line = "";
                while ((line = bufferedReader.readLine()) != null) {
                    // readLine strips line ends, so each one is put back; the parsers rely on .
                    // stopping at them to keep one field per line.
                    stringBuilder.append(line + "\n");
                }
                bufferedReader.close();
                streamReader.close();
                result = stringBuilder.toString();
            } catch (IOException e) {
                e.printStackTrace();
            } finally {
                // Closes the stream and socket on every path, the error ones included.
                if (httpURLConnection != null) {
                    httpURLConnection.disconnect();
                }
            }

            // null means the request failed; when the device is online, onPostExecute shows the
            // server-problem text for it.
            return result;

        }

        @Override
        protected void onPostExecute(String result) {

            progressBar.setVisibility(View.GONE);
            resultView.setVisibility(View.VISIBLE);

            // Connectivity is judged now, after the request, not when it was sent: the device
            // counts as connected if either mobile or Wi-Fi reports CONNECTED.
            ConnectivityManager connectivityManager = (ConnectivityManager) getSystemService(CONNECTIVITY_SERVICE);
            // Devices without a mobile radio report no info for that network type
            NetworkInfo mobileInfo = connectivityManager.getNetworkInfo(ConnectivityManager.TYPE_MOBILE);
            NetworkInfo wifiInfo = connectivityManager.getNetworkInfo(ConnectivityManager.TYPE_WIFI);
            if ((mobileInfo != null && mobileInfo.getState() == NetworkInfo.State.CONNECTED) ||
                    (wifiInfo != null && wifiInfo.getState() == NetworkInfo.State.CONNECTED)) {
                connected = true;
            } else {
                connected = false;
            }

            // These defaults are the offline message and stay in place unless connected, whatever
            // result holds.
            String operator = "Ошибка";
            String region = "Проверьте подключение к интернету";

            if (connected) {
                if (result != null) {
                    operator = parseOperator(result);
                    region = parseRegion(result);

                    // An empty operator means neither pattern matched, for example on an
                    // unexpected body, and is treated like a failed request.
                    if (operator.length() == 0) {
                        operator = "Ошибка";
                        region = "Проблемы на стороне сервера, попробуйте позже";
                    }
                } else {
                    operator = "Ошибка";
                    region = "Проблемы на стороне сервера, попробуйте позже";
                }
            }

            // The number was stored without its country code, so +7 is added here; operator and
            // region go into the markup as returned.
            String resultHtml = "<b>+7" + phoneNumber + "<br><br>" + operator + "</b><br><font color='#52527a'>" + region + "</font>";
            // The flags overload exists from API 24; flag 0 keeps the legacy parsing that the
            // one-argument form uses below it.
            if (Build.VERSION.SDK_INT >= 24) {
                resultView.setText(Html.fromHtml(resultHtml, 0));
            } else {
                resultView.setText(Html.fromHtml(resultHtml));
            }

            super.onPostExecute(result);

        }

        @Override
        protected void onPreExecute() {

            // The spinner is shown and the result hidden until onPostExecute swaps them back.
            progressBar.setVisibility(View.VISIBLE);
            resultView.setVisibility(View.INVISIBLE);
            super.onPreExecute();

        }

    }
}
