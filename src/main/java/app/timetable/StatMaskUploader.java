/*
 * Reports an action string to a stats endpoint on a new background thread, tagged with a random
 * 25-character mask stored per install in the "memory" shared preferences. The mask is created on
 * the first call and reused afterwards. A "stat.url" preference can replace the default endpoint.
 * The response body is read to the end and echoed to standard output, and any exception is only
 * printed.
 */
package app.timetable;

import android.content.Context;
import android.content.SharedPreferences;

import java.io.InputStream;
import java.io.InputStreamReader;
import java.net.HttpURLConnection;
import java.net.URL;
import java.net.URLEncoder;

public class StatMaskUploader {

    private static final boolean enabled = true;

    /**
     * Sent as the app_id parameter; nothing in this class assigns it, so the value sent is 0.
     */
    private static int appId = 0;

    public static void sendStat(String action, Context context) {
        if (!enabled) {
            return;
        }
        SharedPreferences settings = context.getSharedPreferences("memory", Context.MODE_PRIVATE);
        // The literal "null" default marks a missing mask, so a stored value of "null" would also
        // cause a new mask to be generated.
        if (settings.getString("stat.mask", "null").equals("null")) {

            StringBuilder mask = new StringBuilder();
            for (int i = 0; i < 25; i++) {
                String symbols = "qwertyuiopasdfghjklzxcvbnm1234567890";
                int length = symbols.length();
                // Math.random() lies in [0,1), so with 36 symbols the index runs from 0 to 35 and
                // never equals length.
                int index = (int) (Math.random() * length);
                mask.append(symbols.charAt(index));
            }

            SharedPreferences.Editor editor = settings.edit();
            editor.putString("stat.mask", mask.toString());
            // apply() writes to disk asynchronously, but the in-memory preferences update at once,
            // so the read below already sees the new mask.
            editor.apply();
        }
        String userMask = settings.getString("stat.mask", "null");
        String statUrl = settings.getString("stat.url", "https://stats.example/api/stat.php");
        new Thread(new Runnable() {
            public void run() {
                HttpURLConnection connection = null;
                try {
                    // Only the action is URL-encoded; the mask uses only lowercase letters and
                    // digits, and the stored URL is used as it is. A null action is sent as
                    // "null", and "open menu" is sent as open+menu.
                    URL url = new URL(statUrl + "?app_id="+appId+"&user_mask="+userMask+"&comment="+URLEncoder.encode(String.valueOf(action), "UTF-8"));
                    connection = (HttpURLConnection) url.openConnection();
                    // Reading the response makes the request run. An error status makes
                    // getInputStream throw, and that exception goes to the catch block.
                    InputStream in = connection.getInputStream();
                    InputStreamReader reader = new InputStreamReader(in);

                    int data = reader.read();

                    while (data != -1) {
                        int current = data;
                        data = reader.read();
                        System.out.print((char) current);
                    }
                } catch (Exception e) {
                    e.printStackTrace();
                } finally {
                    // Disconnects whether the request succeeded or failed.
                    if (connection != null) {
                        connection.disconnect();
                    }
                }
            }
        }).start();
    }
}
