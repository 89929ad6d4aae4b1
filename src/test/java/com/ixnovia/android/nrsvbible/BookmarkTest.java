/*
 * Checks that bookmarks can be made, listed, opened and deleted through the app's own screens
 * under Robolectric. The bookmark helper long-presses a verse, names the bookmark in the dialog
 * and confirms it, and ExportImportTest reuses this helper. The tests then read the outcome from
 * the toast, the Bookmarks list and a new DatabaseHelper. After every test,
 * Screens.assertCursorsClosed fails if a cursor was left open.
 */
package com.ixnovia.android.nrsvbible;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;

import android.app.AlertDialog;
import android.content.DialogInterface;
import android.widget.EditText;
import android.widget.LinearLayout;
import android.widget.ListView;
import android.widget.ScrollView;
import android.widget.TextView;

import com.ixnovia.android.nsrvbible.R;

import org.junit.After;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.shadows.ShadowAlertDialog;
import org.robolectric.shadows.ShadowToast;

@RunWith(RobolectricTestRunner.class)
public class BookmarkTest {
    @After
    public void cursorsAreClosed() {
        Screens.assertCursorsClosed();
    }

    /** Long-presses verse number {@code verse} on the shown chapter, types the name and taps Bookmark. */
    static String bookmark(Screens screens, int verse, String name) {
        LinearLayout verses = screens.activity.findViewById(R.id.VerseArea);
        // Verse rows are the children of VerseArea in order, so verse n is child n - 1: verse 3 is
        // child 2.
        verses.getChildAt(verse - 1).performLongClick();
        AlertDialog dialog = (AlertDialog) ShadowAlertDialog.getLatestAlertDialog();
        // The passage label is read before the positive button is pressed, because that button
        // closes the dialog.
        String passage = ((TextView) dialog.findViewById(R.id.PassageLabel)).getText().toString();
        ((EditText) dialog.findViewById(R.id.BookmarkNameText)).setText(name);
        dialog.getButton(DialogInterface.BUTTON_POSITIVE).performClick();
        // Lets the main looper run the posted work, so the toast and the saved row exist before
        // anything is checked.
        screens.idle();
        return passage;
    }

    @Test
    public void longPressAddsBookmark() {
        Screens screens = new Screens().openGenesis(1);
        assertEquals("Genesis 1:3", bookmark(screens, 3, "Light"));
        assertEquals("Bookmarked", ShadowToast.getTextOfLatestToast());
        assertEquals(1, new DatabaseHelper(screens.activity).getBookmarks().size());
        // A name made only of spaces is refused, so the count stays at 1.
        bookmark(screens, 4, "   ");
        assertEquals(1, new DatabaseHelper(screens.activity).getBookmarks().size());
    }

    @Test
    public void bookmarksListOpensAndDeletes() {
        Screens screens = new Screens().openGenesis(1);
        bookmark(screens, 10, "Earth");
        screens.drawer(0);
        screens.tap("Old Testament");
        screens.tap("Obadiah");
        assertEquals("Obadiah 2", bookmark(screens, 2, "Small"));
        // Drawer entry 1 is Bookmarks.
        screens.drawer(1);
        assertEquals("Bookmarks", screens.title());
        ListView list = screens.activity.findViewById(android.R.id.list);
        // The Genesis row comes before the Obadiah row. The one-chapter book's passage shows only
        // its verse number.
        assertEquals("Genesis 1:10", row(list, 0));
        assertEquals("Obadiah 2", row(list, 1));

        screens.tapRow(list, 0);
        // The scroll animation advances only while views are drawn, so draw has to run before the
        // scroll position is read.
        screens.draw();
        assertTrue(screens.shown() instanceof VerseFragment);
        assertEquals("Genesis", screens.title());
        LinearLayout verses = screens.activity.findViewById(R.id.VerseArea);
        ScrollView scroll = screens.activity.findViewById(R.id.scrollView1);
        assertTrue(scroll.getScrollY() > 0);
        // The screen scrolls to the top of verse 10 (child 9). The scroll is capped at the
        // furthest the content allows, which is the verse area's height minus the ScrollView's
        // height.
        assertEquals(Math.min(verses.getChildAt(9).getTop(), verses.getHeight() - scroll.getHeight()), scroll.getScrollY());

        screens.drawer(1);
        list = screens.activity.findViewById(android.R.id.list);
        // Calls row 0's long-click listener directly. In the dialog it opens, the negative button
        // keeps the bookmark and the positive button deletes it.
        list.getOnItemLongClickListener().onItemLongClick(list, null, 0, 0);
        AlertDialog dialog = (AlertDialog) ShadowAlertDialog.getLatestAlertDialog();
        dialog.getButton(DialogInterface.BUTTON_NEGATIVE).performClick();
        screens.idle();
        assertEquals(2, list.getCount());
        list.getOnItemLongClickListener().onItemLongClick(list, null, 0, 0);
        dialog = (AlertDialog) ShadowAlertDialog.getLatestAlertDialog();
        dialog.getButton(DialogInterface.BUTTON_POSITIVE).performClick();
        screens.idle();
        assertEquals(1, list.getCount());
        // Deleting row 0 removed Genesis 1:10, so Obadiah is now the first row.
        assertEquals("Obadiah 2", row(list, 0));
    }

    /**
     * Builds the row view from the adapter, so its text can be read without laying out the list.
     */
    private String row(ListView list, int position) {
        return ((TextView) list.getAdapter().getView(position, null, list).findViewById(R.id.bookmarkVerseTextView)).getText().toString();
    }
}
