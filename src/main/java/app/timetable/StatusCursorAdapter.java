/*
 * Cursor adapter that rewrites two columns before they are shown, choosing by the resource entry
 * name of the target TextView. In "text3" a numeric type code becomes a colored Russian label, and
 * in "text4" epoch milliseconds become a formatted timestamp. Text for any other view passes
 * through unchanged.
 */
package app.timetable;

import android.content.Context;
import android.database.Cursor;
import android.graphics.Color;
import android.text.format.DateFormat;
import android.widget.SimpleCursorAdapter;
import android.widget.TextView;

import androidx.core.content.ContextCompat;

import java.util.Date;

import ru.obberio.mnpchecker.R;

public class StatusCursorAdapter extends SimpleCursorAdapter {
    private final Context context;
    public StatusCursorAdapter(Context context, int layout, Cursor c, String[] from, int[] to, int flags) {
        super(context, layout, c, from, to, flags);
        this.context = context;
    }
    @Override
    public void setViewText(TextView v, String text) {
        // getResourceEntryName throws when the view's id is not a resource id. Any view handled
        // here therefore needs a real id.
        if(v.getResources().getResourceEntryName(v.getId()).equals("text3")) {
            // Switching on a null string throws NullPointerException, so a null cell in this
            // column fails.
            switch (text) {
                // "1" shows blue Incoming, "2" green Outgoing, and "3" and "5" red Missed and
                // Rejected.
                case "1":
                    v.setTextColor(Color.BLUE);
                    text = "Входящий";
                    break;
                case "2":
                    v.setTextColor(ContextCompat.getColor(context, R.color.custom_green));
                    text = "Исходящий";
                    break;
                case "3":
                    v.setTextColor(Color.RED);
                    text = "Пропущеный";
                    break;
                case "5":
                    v.setTextColor(Color.RED);
                    text = "Отклонённый";
                    break;
                // Any other code, for example "4", shows blank text and leaves the view's current
                // text color unchanged.
                default:
                    text = "";
                    break;
            }
            if (text.equals("1")) {text = "Входящий";}
            if (text.equals("2")) {text = "Исходящий";}
        }
        if (v.getResources().getResourceEntryName(v.getId()).equals("text4")) {
            // Long.parseLong throws NumberFormatException for empty, null or non-numeric text.
            long millis = Long.parseLong(text);
            // Formatted in the device's time zone with a 24-hour hour field.
            text = DateFormat.format("yyyy.MM.dd HH:mm:ss", new Date(millis)).toString();
        }
        v.setText(text);
    }
}
