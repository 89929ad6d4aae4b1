/*
 * Checks that bookmarks can be exported to a text file in Download and imported back from such a
 * file. Before each test, external storage and its public directory are pointed at a temporary
 * folder, so exports land in that folder's Download directory. settingsButton opens Settings and
 * confirms the dialog of the chosen button. Export goes through the storage permission. importFile
 * answers the file picker with a content URI naming a file in Download. Results are checked
 * through toasts, the file's bytes and DatabaseHelper.
 */
package com.ixnovia.android.nrsvbible;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.Manifest;
import android.app.Activity;
import android.app.AlertDialog;
import android.content.DialogInterface;
import android.content.Intent;
import android.content.pm.PackageManager;
import android.net.Uri;

import com.ixnovia.android.nsrvbible.R;

import org.junit.Before;
import org.junit.Rule;
import org.junit.Test;
import org.junit.rules.TemporaryFolder;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.shadows.ShadowActivity;
import org.robolectric.shadows.ShadowAlertDialog;
import org.robolectric.shadows.ShadowEnvironment;
import org.robolectric.shadows.ShadowToast;

import java.io.File;
import java.nio.file.Files;
import java.util.ArrayList;

@RunWith(RobolectricTestRunner.class)
public class ExportImportTest {
    @Rule
    public TemporaryFolder storage = new TemporaryFolder();
    private File download;

    @Before
    public void primaryStorageHoldsDownload() {
        ShadowEnvironment.setExternalStorageDirectory(storage.getRoot().toPath());
        ShadowEnvironment.setExternalStoragePublicDirectory(storage.getRoot().toPath());
        download = new File(storage.getRoot(), "Download");
    }

    /** Settings (from the drawer unless shown), then the button and its dialog's positive button. */
    private void settingsButton(Screens screens, int button) {
        // Settings is drawer entry 3. The drawer step is skipped when Settings is already showing,
        // which is the case when an import follows an export.
        if (!(screens.shown() instanceof SettingsFragment)) {
            screens.drawer(3);
        }
        screens.activity.findViewById(button).performClick();
        ((AlertDialog) ShadowAlertDialog.getLatestAlertDialog()).getButton(DialogInterface.BUTTON_POSITIVE).performClick();
        screens.idle();
    }

    private void grant(String permission) {
        shadowOf(RuntimeEnvironment.getApplication()).grantPermissions(permission);
    }

    /** Imports Download/name as the picker hands it back. */
    private void importFile(Screens screens, String name) {
        // The permission is granted first, so the import does not stop at a permission request.
        grant(Manifest.permission.READ_EXTERNAL_STORAGE);
        settingsButton(screens, R.id.importBookmarkButton);
        // The picker must have been started for a result with request code 200, and it must ask
        // for text/plain files.
        ShadowActivity.IntentForResult picker = shadowOf(screens.activity).getNextStartedActivityForResult();
        assertEquals(200, picker.requestCode);
        assertEquals("text/plain", picker.intent.getType());
        // The percent-encoded document ID reads primary:Download/ followed by the name. That is a
        // file in Download on the primary volume, which the setup maps to the temporary folder.
        Uri picked = Uri.parse("content://com.android.externalstorage.documents/document/primary%3ADownload%2F" + name);
        // Hands the picked URI back as a RESULT_OK result, the way the picker would.
        shadowOf(screens.activity).receiveResult(picker.intent, Activity.RESULT_OK, new Intent().setData(picked));
        screens.idle();
    }

    private File exported() {
        File[] files = download.listFiles();
        // Exactly one file is expected in Download, so each test may export at most once.
        assertEquals(1, files.length);
        return files[0];
    }

    @Test
    public void exportAsksPermissionThenWritesBookmarks() throws Exception {
        Screens screens = new Screens().openGenesis(1);
        BookmarkTest.bookmark(screens, 3, "Light");
        settingsButton(screens, R.id.exportBookmarkButton);
        // Without the permission, export asks for it with request code 100. The next line answers
        // as the system would, and that answer is what lets the export run.
        assertEquals(100, shadowOf(screens.activity).getLastRequestedPermission().requestCode);
        screens.activity.onRequestPermissionsResult(100, new String[]{Manifest.permission.WRITE_EXTERNAL_STORAGE}, new int[]{PackageManager.PERMISSION_GRANTED});
        assertEquals("Exported 1 bookmarks.", ShadowToast.getTextOfLatestToast());
        // The name must be NRSV_BK_, then eight digits, an underscore, six digits and .txt.
        assertTrue(exported().getName().matches("NRSV_BK_\\d{8}_\\d{6}\\.txt"));
        // Each bookmark takes one line. Its numbers are six-digit zero-padded fields, the book
        // name is left-padded with spaces to 25 characters (18 spaces plus the 7 letters of
        // Genesis), and the bookmark's name comes last.
        assertEquals("000001000001" + " ".repeat(18) + "Genesis000001000001000003000003Light\n", new String(Files.readAllBytes(exported().toPath())));
    }

    @Test
    public void importAddsExportedBookmarks() {
        Screens screens = new Screens().openGenesis(2);
        BookmarkTest.bookmark(screens, 2, "Rest");
        // The permission is granted up front, so export writes the file at once without asking.
        grant(Manifest.permission.WRITE_EXTERNAL_STORAGE);
        settingsButton(screens, R.id.exportBookmarkButton);
        importFile(screens, exported().getName());
        assertEquals("Imported 1 bookmarks.", ShadowToast.getTextOfLatestToast());
        ArrayList<Bookmark> bookmarks = new DatabaseHelper(screens.activity).getBookmarks();
        assertEquals(2, bookmarks.size());
        // The imported copy must match the original once the first six characters, which are the
        // first numeric field, are dropped.
        assertEquals(bookmarks.get(0).toString().substring(6), bookmarks.get(1).toString().substring(6));
    }

    @Test
    public void exportOfNoneAndImportOfBadLine() throws Exception {
        Screens screens = new Screens();
        grant(Manifest.permission.WRITE_EXTERNAL_STORAGE);
        settingsButton(screens, R.id.exportBookmarkButton);
        // With no bookmarks saved, export shows this toast instead of reporting a count.
        assertEquals("No bookmarks found", ShadowToast.getTextOfLatestToast());

        // Bookmark.toString gives a valid line in the same format that export writes.
        String good = new Bookmark(1, 1, "Genesis", 1, 1, 3, 3, "Light").toString();
        // The valid line is followed by a second line that is too short to be a full record.
        Files.write(new File(download, "bad.txt").toPath(), (good + "0000010000012\n").getBytes());
        importFile(screens, "bad.txt");
        assertTrue(ShadowToast.getTextOfLatestToast().startsWith("Please Try Again. Import Failed: "));
        // Nothing is added, not even the valid first line, so a failed import leaves the bookmark
        // table unchanged.
        assertEquals(0, new DatabaseHelper(screens.activity).getBookmarks().size());
    }
}
