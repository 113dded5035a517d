/*
 * Lets the user type a phone number or pick one from contacts or the call log, cuts it to its last
 * ten digits and hands it to ResultActivity under the extra "number". Both pickers share one
 * overlay (contactLayout holding contactList) and the showAdapter swap that closes the old cursor.
 * They also share the same tap logic, which copies the picked number into phoneInput and closes
 * the overlay. Opening either picker first passes a runtime permission check, and the search box
 * re-queries contacts on every keystroke. Usage events go to StatMaskUploader.sendStat at start,
 * on each picker and on a successful check.
 */
package ru.obberio.mnpchecker;

import android.Manifest;
import android.app.Activity;
import android.content.ContentResolver;
import android.content.Intent;
import android.content.pm.PackageManager;
import android.database.Cursor;
import android.net.Uri;
import android.os.Build;
import android.os.Bundle;
import android.provider.CallLog;
import android.provider.ContactsContract;
import android.text.Editable;
import android.text.Html;
import android.text.TextWatcher;
import android.text.method.LinkMovementMethod;
import android.view.View;
import android.widget.AdapterView;
import android.widget.Button;
import android.widget.CursorAdapter;
import android.widget.EditText;
import android.widget.ImageView;
import android.widget.ListView;
import android.widget.RelativeLayout;
import android.widget.SimpleCursorAdapter;
import android.widget.TextView;
import android.widget.Toast;

import androidx.core.app.ActivityCompat;

import app.timetable.StatMaskUploader;
import app.timetable.StatusCursorAdapter;

public class MainActivity extends Activity {

    TextView prefixLabel;
    TextView policyText;
    /**
     * Digits-only form of the typed number, rebuilt by startCheck on each call.
     */
    String phoneNumber;
    EditText phoneInput;
    EditText searchInput;
    Button actionButton;
    ListView contactList;
    ImageView searchIcon;
    RelativeLayout contactLayout;

    /**
     * Permission comes first: without READ_CONTACTS a request is issued and nothing opens, so the
     * list appears only on a later tap after the grant. The query reuses whatever text is already
     * in the search box.
     */
    public void openContacts() {

        if (!checkContactsPermission()) return;

        loadContacts(searchInput.getText().toString());

        StatMaskUploader.sendStat("open_contact", MainActivity.this);

        actionButton.setVisibility(View.INVISIBLE);
        contactLayout.setVisibility(View.VISIBLE);
        // Replaces any handler set by openCalls, so taps are read from the contacts row layout,
        // where android.R.id.text2 shows the NUMBER column.
        AdapterView.OnItemClickListener itemClickListener = new AdapterView.OnItemClickListener() {

            @Override
            public void onItemClick(AdapterView<?> parent, View view, int position, long id) {
                TextView textViewPhone = view.findViewById(android.R.id.text2);
                String s_contact_full_number = String.valueOf(textViewPhone.getText());
                // Выпиливаем всё, кроме цифр
                s_contact_full_number = s_contact_full_number.replaceAll("[^0-9]", "");
                // Выпиливаем всё кроме 10 последних знаков
                StringBuffer sbf = new StringBuffer(s_contact_full_number);
                // The number is reversed so that its last ten digits become the first ten and can
                // be cut with substring(0, 10). reverse() works in place, so sbf now holds the
                // reversed string too.
                sbf = sbf.reverse();
                s_contact_full_number = sbf.toString();
                // Проверка на длину номера, проверяет код страны
                if (s_contact_full_number.length() == 11) {
                    // Выпиливаем все кроме 10 последних цифр
                    s_contact_full_number = s_contact_full_number.substring(0, 10);
                    // Only an 11-digit number is trimmed; at any other length sbf keeps the
                    // reversed full string. Example: "+7 (912) 345-67-89" gives 79123456789,
                    // reversed 98765432197, cut to 9876543219.
                    sbf = new StringBuffer(s_contact_full_number);
                }
                // Reversing back restores reading order: 9876543219 becomes 9123456789, and an
                // untrimmed number comes back unchanged, so a 10-digit 9123456789 stays as is.
                s_contact_full_number = sbf.reverse().toString();
                phoneInput.setText(s_contact_full_number);

                // Closes the overlay and brings back the check button, the same state
                // onBackPressed restores.
                actionButton.setVisibility(View.VISIBLE);
                contactLayout.setVisibility(View.INVISIBLE);


            }
        };
        contactList.setOnItemClickListener(itemClickListener);

        // Search is shown only for contacts, because searchContacts always reloads the contacts
        // list and would replace a call-log list.
        searchInput.setVisibility(View.VISIBLE);
        searchIcon.setVisibility(View.VISIBLE);

    }

    /**
     * Queries phone rows (id, display name, number) sorted by name and shows them through
     * showAdapter. A non-null filter becomes a bound LIKE argument wrapped in %, so it matches
     * anywhere in the name; an empty filter gives %% and lists every row that has a name.
     */
    public void loadContacts(String filter) {

        ContentResolver c = getContentResolver();

        Uri uri = ContactsContract.CommonDataKinds.Phone.CONTENT_URI;
        String[] projection = new String[]{
                ContactsContract.CommonDataKinds.Phone._ID,
                ContactsContract.CommonDataKinds.Phone.DISPLAY_NAME,
                ContactsContract.CommonDataKinds.Phone.NUMBER
        };
        String where = null;
        String[] whereArgs = null;
        if (filter != null) {
            where = "DISPLAY_NAME LIKE ?";
            whereArgs = new String[]{"%" + filter + "%"};
        }

        String sort = "display_name ASC";
        Cursor cursor = c.query(uri, projection, where, whereArgs, sort);

        cursor.moveToFirst();
        // The two columns map in order onto the two text views of simple_list_item_2, so text2
        // holds the number that the tap handler reads.
        SimpleCursorAdapter adapter = new SimpleCursorAdapter(this, android.R.layout.simple_list_item_2, cursor,
                new String[]{ContactsContract.CommonDataKinds.Phone.DISPLAY_NAME, ContactsContract.CommonDataKinds.Phone.NUMBER},
                new int[]{android.R.id.text1, android.R.id.text2}, 0);
        showAdapter(adapter);
    }

    /**
     * Puts adapter on the list. The previous adapter, of either list, is dropped with its cursor
     * closed.
     */
    private void showAdapter(CursorAdapter adapter) {
        // The cast holds because every adapter put on contactList here is a CursorAdapter. The new
        // adapter is set before the old cursor is closed, so the list is never bound to a closed
        // cursor.
        CursorAdapter previous = (CursorAdapter) contactList.getAdapter();
        contactList.setAdapter(adapter);
        if (previous != null) {
            previous.changeCursor(null);
        }
    }

    public void buttonOpenContact(View view) {
        openContacts();
    }

    /**
     * On API 23 and later the permission is checked at run time: if it is absent, a request with
     * code 1 is issued and false is returned, so the caller stops. Below 23 it was granted at
     * install, so the method returns true.
     */
    public boolean checkCallLogPermission() {
        if (Build.VERSION.SDK_INT >= 23) {
            if (checkSelfPermission(Manifest.permission.READ_CALL_LOG)
                    == PackageManager.PERMISSION_GRANTED) {
                return true;
            } else {
                String[] permission = {Manifest.permission.READ_CALL_LOG};
                ActivityCompat.requestPermissions(this, permission, 1);
                return false;
            }
        }
        return true;
    }

    /**
     * Same pattern as checkCallLogPermission, for READ_CONTACTS, with the same request code 1.
     */
    public boolean checkContactsPermission() {
        if (Build.VERSION.SDK_INT >= 23) {
            if (checkSelfPermission(Manifest.permission.READ_CONTACTS)
                    == PackageManager.PERMISSION_GRANTED) {
                return true;
            } else {
                String[] permission = {Manifest.permission.READ_CONTACTS};
                ActivityCompat.requestPermissions(this, permission, 1);
                return false;
            }
        }
        return true;
    }

    /**
     * Reloads the contacts list filtered by the current search text; both the keystroke watcher
     * and the search icon call it.
     */
    public void searchContacts() {
        String filter = searchInput.getText().toString();
        loadContacts(filter);
    }

    @Override
    public void onBackPressed() {
        // While a picker is open, Back only closes it and restores the check button; otherwise the
        // activity finishes.
        if (contactLayout.getVisibility() == View.VISIBLE) {
            contactLayout.setVisibility(View.INVISIBLE);
            actionButton.setVisibility(View.VISIBLE);
        } else {
            finish();
        }
    }

    @Override
    protected void onCreate(Bundle savedInstanceState) {

        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_main);
        // Присваиваем переменные компонентам активити
        phoneInput = findViewById(R.id.editText);
        contactList = findViewById(R.id.listViewContact);
        searchInput = findViewById(R.id.editTextSearch);
        searchIcon = findViewById(R.id.imageViewSeacrh);
        actionButton = findViewById(R.id.button);
        contactLayout = findViewById(R.id.layCont);
        prefixLabel = findViewById(R.id.textViewPlus7);
        policyText = findViewById(R.id.textViewPolicy);

        // The policy string is parsed as HTML and given LinkMovementMethod so that links inside it
        // respond to taps.
        String s = getResources().getString(R.string.policy);
        policyText.setText(Html.fromHtml(s));
        policyText.setMovementMethod(LinkMovementMethod.getInstance());

        TextWatcher textWatcher = new TextWatcher() {

            @Override
            public void beforeTextChanged(CharSequence s, int start, int count, int after) {
            }

            @Override
            public void onTextChanged(CharSequence s, int start, int before, int count) {
                // Re-queries contacts on every character change, so the list follows the search
                // box as the user types.
                searchContacts();
            }

            @Override
            public void afterTextChanged(Editable s) {
            }
        };

        searchInput.addTextChangedListener(textWatcher);

        TextWatcher changeListener = new TextWatcher() {
            @Override
            public void beforeTextChanged(CharSequence s, int start,
                                          int count, int after) {

            }

            @Override
            public void onTextChanged(CharSequence s, int start,
                                      int before, int count) {
                // matches() needs the whole text to fit: empty text or text starting with 9 shows
                // the +7 label, and anything else hides it. Example: "" and "912" show it, "8912"
                // hides it.
                if (phoneInput.getText().toString().matches("(^9(.+|)|)")) {
                    prefixLabel.setVisibility(View.VISIBLE);
                } else {
                    prefixLabel.setVisibility(View.INVISIBLE);
                }
            }

            @Override
            public void afterTextChanged(Editable s) {

            }
        };
        phoneInput.addTextChangedListener(changeListener);
        StatMaskUploader.sendStat("start", MainActivity.this);
    }

    /**
     * Unlike openContacts, the stat event is sent before the permission check, so it is reported
     * even when the list cannot open. The call log is queried with every column (null projection),
     * newest first by DATE.
     */
    public void openCalls(View view) {

        StatMaskUploader.sendStat("open_call", MainActivity.this);

        if (!checkCallLogPermission()) return;

        Cursor cursor = getContentResolver().query(CallLog.Calls.CONTENT_URI,
                null, null, null, CallLog.Calls.DATE + " DESC");

        cursor.moveToFirst();
        // Four call-log columns bind in order to text1 through text4 of list_view_calls; the tap
        // handler reads text2, which holds NUMBER.
        StatusCursorAdapter adapter = new StatusCursorAdapter(this, R.layout.list_view_calls, cursor,
                new String[]{CallLog.Calls.CACHED_NAME, CallLog.Calls.NUMBER, CallLog.Calls.TYPE, CallLog.Calls.DATE},
                new int[]{R.id.text1, R.id.text2, R.id.text3, R.id.text4}, 0);
        showAdapter(adapter);

        actionButton.setVisibility(View.INVISIBLE);
        contactLayout.setVisibility(View.VISIBLE);
        // Same digit trimming as the contacts handler, but it reads this layout's R.id.text2
        // instead of the platform one.
        AdapterView.OnItemClickListener itemClickListener = new AdapterView.OnItemClickListener() {

            @Override
            public void onItemClick(AdapterView<?> parent, View view, int position, long id) {
                TextView textViewPhone = view.findViewById(R.id.text2);
                String s_contact_full_number = String.valueOf(textViewPhone.getText());
                // Выпиливаем всё, кроме цифр
                s_contact_full_number = s_contact_full_number.replaceAll("[^0-9]", "");
                // Выпиливаем всё кроме 10 последних знаков
                StringBuffer sbf = new StringBuffer(s_contact_full_number);
                sbf = sbf.reverse();
                s_contact_full_number = sbf.toString();
                // Проверка на длину номера, проверяет код страны
                if (s_contact_full_number.length() == 11) {
                    // Выпиливаем все кроме 10 последних цифр
                    s_contact_full_number = s_contact_full_number.substring(0, 10);
                    sbf = new StringBuffer(s_contact_full_number);
                }
                s_contact_full_number = sbf.reverse().toString();
                phoneInput.setText(s_contact_full_number);

                actionButton.setVisibility(View.VISIBLE);
                contactLayout.setVisibility(View.INVISIBLE);


            }
        };
        contactList.setOnItemClickListener(itemClickListener);

        searchInput.setVisibility(View.INVISIBLE);
        searchIcon.setVisibility(View.INVISIBLE);

    }

    public void searchContactView(View view) {
        searchContacts();
    }

    /**
     * Keeps only digits and rejects more than 11 with a toast. An 11-digit number loses its first
     * digit, whatever it is, and the rest goes to ResultActivity, which adds +7 itself. Shorter
     * input, even empty, is passed on unchanged. Example: "+7 912 345-67-89" gives 79123456789,
     * then 9123456789.
     */
    public void startCheck(View v) {
        phoneNumber = String.valueOf(phoneInput.getText());
        phoneNumber = phoneNumber.replaceAll("[^0-9]", "");

        // Проверка номера телефона на длину строки
        if (phoneNumber.length() > 11) {

            Toast errorToast = Toast.makeText(getApplicationContext(), "Введён слишком длинный номер телефона", Toast.LENGTH_SHORT);
            errorToast.show();

        } else {
            // Выпиливает код +7 или 7
            if (phoneNumber.length() == 11) {
                phoneNumber = phoneNumber.substring(1, 11);
            }

            Intent intent = new Intent(this, ResultActivity.class);
            intent.putExtra("number", phoneNumber);
            this.startActivity(intent);

            // Reported only on this branch, after the result screen has been started.
            StatMaskUploader.sendStat("get_operator", MainActivity.this);
        }
    }

}
