/*
 * Tests MainActivity under Robolectric with a LookupServer and a ContactsProvider set up for each
 * test. The tests cover the policy link and the +7 prefix label, the contacts list behind
 * READ_CONTACTS with name order, filtering and picking, and the back button. They also cover the
 * call log behind READ_CALL_LOG with its labels, colours and dates, and how the check button
 * normalises the number before starting ResultActivity. Rows are built straight from the list's
 * adapter and taps go through performItemClick, so no layout pass is needed.
 */
package ru.obberio.mnpchecker;

import static org.junit.Assert.assertArrayEquals;
import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.Manifest;
import android.content.ContentValues;
import android.content.Intent;
import android.database.Cursor;
import android.provider.CallLog;
import android.provider.ContactsContract.CommonDataKinds.Phone;
import android.text.Spanned;
import android.text.style.URLSpan;
import android.view.View;
import android.widget.CursorAdapter;
import android.widget.ListAdapter;
import android.widget.TextView;

import java.text.SimpleDateFormat;
import java.util.Date;

import org.junit.After;
import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.shadows.ShadowToast;

import stubs.ContactsProvider;
import stubs.LookupServer;

@RunWith(RobolectricTestRunner.class)
public class MainActivityTest {
    /**
     * Started fresh for each test and stopped after it.
     */
    private LookupServer server;
    /**
     * Holds the rows the tests insert into the contact and call log tables.
     */
    private ContactsProvider provider;
    private MainActivity activity;

    @Before
    public void setUp() throws Exception {
        // The server and provider are set up before the activity is created, so both already exist
        // when it starts.
        server = AppHost.startServer();
        provider = ContactsProvider.install();
        activity = Robolectric.setupActivity(MainActivity.class);
    }

    @After
    public void tearDown() {
        server.stop();
    }

    private View row(int position) {
        // A null convertView makes the adapter create a new row bound to that position,
        // independent of what the ListView has laid out.
        return activity.contactList.getAdapter().getView(position, null, activity.contactList);
    }

    private String text(View row, int id) {
        return ((TextView) row.findViewById(id)).getText().toString();
    }

    private void tap(int position) {
        // Runs the list's item-click listener with the built row, its position and id 0, as a tap
        // would.
        activity.contactList.performItemClick(row(position), position, 0);
    }

    private void addPhone(String name, String number) {
        ContentValues values = new ContentValues();
        values.put(Phone.DISPLAY_NAME, name);
        values.put(Phone.NUMBER, number);
        // Inserted through the provider installed in setUp.
        provider.insert(Phone.CONTENT_URI, values);
    }

    @Test
    public void mainScreenShowsPolicyLinkAndPlus7OnlyBeforeANine() {
        Spanned policy = (Spanned) activity.policyText.getText();
        // The policy text carries exactly one link span.
        assertEquals(1, policy.getSpans(0, policy.length(), URLSpan.class).length);
        assertEquals(View.VISIBLE, activity.prefixLabel.getVisibility());
        // A leading 9 keeps the +7 label.
        activity.phoneInput.setText("912");
        assertEquals(View.VISIBLE, activity.prefixLabel.getVisibility());
        // A leading 8 hides it; INVISIBLE keeps the label's space in the layout.
        activity.phoneInput.setText("8912");
        assertEquals(View.INVISIBLE, activity.prefixLabel.getVisibility());
    }

    @Test
    public void contactsAskForPermissionThenListSortedFilterAndFillTheField() {
        // Inserted out of name order, so the order asserted below cannot come from insertion.
        addPhone("Vera", "+7 (900) 111-22-33");
        addPhone("Boris", "+7 (912) 345-67-89");
        addPhone("Anna", "9161234567");
        activity.findViewById(R.id.buttonContacts).performClick();
        // Without the permission, the click requests READ_CONTACTS and leaves the list hidden.
        assertArrayEquals(new String[]{Manifest.permission.READ_CONTACTS},
                shadowOf(activity).getLastRequestedPermission().requestedPermissions);
        assertEquals(View.INVISIBLE, activity.contactLayout.getVisibility());

        // Granting through the shadow application lets the next click proceed without a dialog.
        shadowOf(activity.getApplication()).grantPermissions(Manifest.permission.READ_CONTACTS);
        activity.findViewById(R.id.buttonContacts).performClick();
        assertEquals(View.VISIBLE, activity.contactLayout.getVisibility());
        assertEquals(View.VISIBLE, activity.searchInput.getVisibility());
        ListAdapter adapter = activity.contactList.getAdapter();
        assertEquals(3, adapter.getCount());
        // Anna first and Vera last, with Boris between, is name order.
        assertEquals("Anna", text(row(0), android.R.id.text1));
        assertEquals("Vera", text(row(2), android.R.id.text1));

        // Kept so the filter below can be shown to close the cursor it replaces.
        Cursor first = ((CursorAdapter) adapter).getCursor();
        activity.searchInput.setText("or");
        assertTrue(first.isClosed());
        // Only "Boris" contains "or", so one row remains.
        assertEquals(1, activity.contactList.getAdapter().getCount());
        tap(0);
        // "+7 (912) 345-67-89" has eleven digits; the field gets the last ten, without the
        // formatting.
        assertEquals("9123456789", activity.phoneInput.getText().toString());
        // Picking a contact also hides the list.
        assertEquals(View.INVISIBLE, activity.contactLayout.getVisibility());

        // Clearing the filter restores all three rows, with Anna first.
        activity.searchInput.setText("");
        tap(0);
        // A plain ten-digit number is copied as it is.
        assertEquals("9161234567", activity.phoneInput.getText().toString());
    }

    @Test
    public void backHidesTheListThenFinishes() {
        shadowOf(activity.getApplication()).grantPermissions(Manifest.permission.READ_CONTACTS);
        activity.findViewById(R.id.buttonContacts).performClick();
        // The first back only closes the list and brings the check button back.
        activity.onBackPressed();
        assertEquals(View.INVISIBLE, activity.contactLayout.getVisibility());
        assertEquals(View.VISIBLE, activity.actionButton.getVisibility());
        assertFalse(activity.isFinishing());
        // With the list closed, back finishes the activity.
        activity.onBackPressed();
        assertTrue(activity.isFinishing());
    }

    @Test
    public void callLogAsksForPermissionThenShowsNewestFirstWithTypeAndDate() {
        // In CallLog terms, 1 is incoming, 2 outgoing, 3 missed, 5 rejected and 4 voicemail; the
        // voicemail row gets an empty label below.
        int[] types = {1, 2, 3, 5, 4};
        for (int i = 0; i < types.length; i++) {
            ContentValues values = new ContentValues();
            values.put(CallLog.Calls.CACHED_NAME, "Caller " + i);
            values.put(CallLog.Calls.NUMBER, "+7912345678" + i);
            values.put(CallLog.Calls.TYPE, types[i]);
            // Each call is one minute older than the one before, so newest-first order lists them
            // as Caller 0, 1, 2 and so on.
            values.put(CallLog.Calls.DATE, 1_700_000_000_000L - i * 60_000L);
            provider.insert(CallLog.Calls.CONTENT_URI, values);
        }
        activity.findViewById(R.id.buttonCalls).performClick();
        // Without the permission, only READ_CALL_LOG is requested.
        assertArrayEquals(new String[]{Manifest.permission.READ_CALL_LOG},
                shadowOf(activity).getLastRequestedPermission().requestedPermissions);

        shadowOf(activity.getApplication()).grantPermissions(Manifest.permission.READ_CALL_LOG);
        activity.findViewById(R.id.buttonCalls).performClick();
        assertEquals(View.VISIBLE, activity.contactLayout.getVisibility());
        // The search field and icon stay hidden for the call log, unlike for the contacts list.
        assertEquals(View.INVISIBLE, activity.searchInput.getVisibility());
        assertEquals(View.INVISIBLE, activity.searchIcon.getVisibility());
        // Expected labels in row order; they must match the app's strings exactly, and the
        // voicemail row has none.
        String[] labels = {"Входящий", "Исходящий", "Пропущеный", "Отклонённый", ""};
        // Opaque ARGB blue, green, red and red for the first four rows; the fifth row's colour
        // isn't checked.
        int[] colours = {0xFF0000FF, 0xFF008000, 0xFFFF0000, 0xFFFF0000};
        for (int i = 0; i < labels.length; i++) {
            View row = row(i);
            assertEquals("Caller " + i, text(row, R.id.text1));
            assertEquals(labels[i], text(row, R.id.text3));
            if (i < colours.length) {
                assertEquals(colours[i], ((TextView) row.findViewById(R.id.text3)).getCurrentTextColor());
            }
            // Formatted with the same pattern and the default time zone, so the check holds in any
            // zone.
            assertEquals(new SimpleDateFormat("yyyy.MM.dd HH:mm:ss").format(new Date(1_700_000_000_000L - i * 60_000L)),
                    text(row, R.id.text4));
        }
        tap(1);
        // Row 1's number "+79123456781" loses its +7, leaving ten digits.
        assertEquals("9123456781", activity.phoneInput.getText().toString());
        Cursor shown = ((CursorAdapter) activity.contactList.getAdapter()).getCursor();
        // Opening the call log again replaces and closes the cursor shown before.
        activity.findViewById(R.id.buttonCalls).performClick();
        assertTrue(shown.isClosed());
    }

    @Test
    public void checkStartsTheResultWithTenDigitsAndRefusesTooLongANumber() {
        // The formatted +7 form and the form with a leading 8 both come down to the same ten
        // digits.
        for (String typed : new String[]{"+7 (912) 345-67-89", "89123456789"}) {
            activity.phoneInput.setText(typed);
            activity.actionButton.performClick();
            // getNextStartedActivity removes the intent it returns, so each round sees only its
            // own start.
            Intent next = shadowOf(activity).getNextStartedActivity();
            assertEquals(ResultActivity.class.getName(), next.getComponent().getClassName());
            assertEquals("9123456789", next.getStringExtra("number"));
        }
        // A twelve-digit number must be refused.
        activity.phoneInput.setText("891234567890");
        activity.actionButton.performClick();
        // Nothing was started for the long number, since the earlier starts were already taken off
        // the queue.
        assertNull(shadowOf(activity).getNextStartedActivity());
        // The toast text must match the app's message exactly.
        assertEquals("Введён слишком длинный номер телефона", ShadowToast.getTextOfLatestToast());
    }
}
