/*
 * Tests the import of the phone's contacts. A fake contacts provider stands in for the address
 * book, and the import screen is reached through the add-friend screen. The permission request is
 * answered by hand. Registered contacts are then marked once the stub server has answered about
 * their numbers. Inviting a stranger opens an SMS, and tapping a registered contact opens that
 * contact's profile.
 */
package com.belvabex.xindi;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.Manifest;
import android.content.ContentProvider;
import android.content.ContentValues;
import android.content.Intent;
import android.content.pm.PackageManager;
import android.database.Cursor;
import android.database.MatrixCursor;
import android.net.Uri;
import android.provider.ContactsContract;
import android.support.v7.widget.RecyclerView;
import android.view.View;

import org.junit.Test;
import org.robolectric.Robolectric;
import org.robolectric.shadows.ShadowDialog;

import com.belvabex.xindi.ui.activity.AddFriendActivity;
import com.belvabex.xindi.ui.activity.ImportAddressBookActivity;
import com.belvabex.xindi.ui.activity.MainActivity;
import com.belvabex.xindi.ui.activity.OwnerInformationActivity;

import stubserver.SocialSeed;

/** Importing the phone's contacts, from the add-friend screen. */
public class SocialImportTest extends SocialTestBase {
    /**
     * Used both to grant the permission and as the permissions array of the result callback.
     */
    private static final String[] PERMISSION = {Manifest.permission.READ_CONTACTS};

    /** The phone's address book: one contact per row of id, name and number. */
    public static class Contacts extends ContentProvider {
        /**
         * Static so that each test can fill it before the screen queries it. Each row is {id,
         * name, number}.
         */
        static String[][] people = {};

        @Override
        public Cursor query(Uri uri, String[] projection, String selection, String[] args, String order) {
            // The app asks twice: once for the contact list, and once per contact for its phone
            // numbers. The URI path tells the two apart.
            boolean phones = uri.getPath().startsWith("/data/phones");
            MatrixCursor cursor = new MatrixCursor(phones ? new String[]{ContactsContract.CommonDataKinds.Phone.NUMBER}
                    : new String[]{ContactsContract.Contacts._ID, ContactsContract.Contacts.DISPLAY_NAME, ContactsContract.Contacts.HAS_PHONE_NUMBER});
            for (String[] p : people) {
                // Every contact reports that it has a phone number, so the app always goes on to
                // ask for the number.
                if (!phones) cursor.addRow(new Object[]{p[0], p[1], 1});
                else if (selection.equals(ContactsContract.CommonDataKinds.Phone.CONTACT_ID + "=" + p[0])) cursor.addRow(new Object[]{p[2]});
            }
            return cursor;
        }

        @Override
        public boolean onCreate() {
            return true;
        }

        @Override
        public String getType(Uri uri) {
            return null;
        }

        @Override
        public Uri insert(Uri uri, ContentValues values) {
            return null;
        }

        @Override
        public int delete(Uri uri, String selection, String[] args) {
            return 0;
        }

        @Override
        public int update(Uri uri, ContentValues values, String selection, String[] args) {
            return 0;
        }
    }

    /** Signs in and opens the import screen the way a user does; it asks for the permission. */
    private static ImportAddressBookActivity openImport(String phone) throws Exception {
        // Registers the fake provider under the contacts authority, so the app's contact queries
        // reach it.
        Robolectric.buildContentProvider(Contacts.class).create(ContactsContract.AUTHORITY);
        MainActivity main = signIn(phone);
        click(tab(main, R.id.rb_addressBook).getView().findViewById(R.id.iv_title_right));
        popup(R.id.tv_addfriend);
        AddFriendActivity add = follow(main, AddFriendActivity.class);
        click(add.findViewById(R.id.act_addfri_tv_import));
        ImportAddressBookActivity imp = follow(add, ImportAddressBookActivity.class);
        // The screen asks for the permission as soon as it opens, with request code 11. The result
        // is later sent back with that same code.
        assertEquals(11, shadowOf(imp).getLastRequestedPermission().requestCode);
        // Drains every intent that was started, including the system's permission screen.
        while (shadowOf(imp).getNextStartedActivity() != null) {
            // the system's permission screen
        }
        return imp;
    }

    @Test
    public void grantedImportListsContactsWithRegisteredOnesMarked() throws Exception {
        String a = user(), b = user();
        // The first contact's number is b's phone, so that contact is registered. The second
        // number belongs to no user.
        Contacts.people = new String[][]{{"1", "Li Ming", b}, {"2", "Zed", "13659999999"}};
        ImportAddressBookActivity imp = openImport(a);
        shadowOf(imp.getApplication()).grantPermissions(PERMISSION);
        RecyclerView rv = imp.findViewById(R.id.act_imp_addbook_rl);
        // The server object's lock is held only while the list is first checked. It is released
        // before the idle below, which lets the answers through.
        synchronized (server) {
            // The server's answers about the numbers come only after the list is shown.
            imp.onRequestPermissionsResult(11, PERMISSION, new int[]{PackageManager.PERMISSION_GRANTED});
            // Waits up to 100 rounds of 50 ms, about 5 s, for the loading dialog to close.
            for (int i = 0; i < 100 && ShadowDialog.getLatestDialog().isShowing(); i++) idle(50);
            assertFalse(ShadowDialog.getLatestDialog().isShowing());
            // The name seeded as "Li Ming" is shown with its space removed.
            assertEquals("[LiMing, Zed]", texts(rv, R.id.item_tv_import_name).toString());
            // Before any answer arrives, even the registered contact shows the invite button.
            assertEquals(View.VISIBLE, row(rv, 0).findViewById(R.id.item_import_addressbook_bt_invite).getVisibility());
        }
        // With the lock released, the answers about the numbers arrive and the rows are redrawn.
        idle(1000);
        View registered = row(rv, 0), stranger = row(rv, 1);
        assertEquals(View.VISIBLE, registered.findViewById(R.id.item_import_addressbook_cb_invite).getVisibility());
        assertEquals(View.GONE, registered.findViewById(R.id.item_import_addressbook_bt_invite).getVisibility());
        assertEquals(View.GONE, stranger.findViewById(R.id.item_import_addressbook_cb_invite).getVisibility());

        // Inviting a stranger starts an SMS to that contact's number. Its body carries the
        // inviter's phone as the code.
        click(stranger.findViewById(R.id.item_import_addressbook_bt_invite));
        Intent sms = next(imp);
        assertEquals(Intent.ACTION_SENDTO, sms.getAction());
        assertEquals("smsto:13659999999", sms.getDataString());
        assertTrue(sms.getStringExtra("sms_body").contains("邀请码为" + a));

        // A registered contact's checkbox opens that user's profile, with b's fuid passed as a
        // string.
        click(registered.findViewById(R.id.item_import_addressbook_cb_invite));
        Intent profile = next(imp);
        assertEquals(OwnerInformationActivity.class.getName(), profile.getComponent().getClassName());
        assertEquals("" + SocialSeed.fuid(server, b), profile.getStringExtra("other_id"));
    }

    @Test
    public void refusedPermissionClosesTheLoadingDialog() throws Exception {
        ImportAddressBookActivity imp = openImport(user());
        // The loading dialog is already showing while the app waits for the permission answer.
        assertTrue(ShadowDialog.getLatestDialog().isShowing());
        imp.onRequestPermissionsResult(11, PERMISSION, new int[]{PackageManager.PERMISSION_DENIED});
        assertFalse(ShadowDialog.getLatestDialog().isShowing());
    }
}
