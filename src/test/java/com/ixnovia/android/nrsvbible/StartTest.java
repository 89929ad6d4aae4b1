/*
 * Checks what a fresh start shows and how the navigation drawer behaves. The first test checks the
 * section list, launches the app a second time, and then runs two queries on the Verses table to
 * check the verse change named in the test. The second test checks the drawer's four entries. It
 * also checks that the first entry clears the back stack back to the sections, and that the home
 * button opens and closes the drawer.
 */
package com.ixnovia.android.nrsvbible;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.database.Cursor;
import android.database.sqlite.SQLiteDatabase;
import android.support.v4.widget.DrawerLayout;
import android.widget.ListView;

import com.ixnovia.android.nsrvbible.R;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;

@RunWith(RobolectricTestRunner.class)
public class StartTest {

    @Test
    public void startShowsSectionsAndFixesSecondEsdrasOnce() {
        Screens screens = new Screens();
        assertTrue(screens.shown() instanceof SectionFragment);
        assertEquals("NRSV Bible", screens.title());
        ListView list = screens.activity.findViewById(android.R.id.list);
        // Three sections are listed, and Old Testament is the first row.
        assertEquals(3, list.getCount());
        assertEquals("Old Testament", list.getItemAtPosition(0));
        // The second launch means the queries below show that starting again does not undo or
        // repeat the change to the verses.
        new Screens();
        SQLiteDatabase db = new DatabaseHelper(screens.activity).getReadableDatabase();
        assertEquals(0, count(db, "SELECT * FROM Verses WHERE VerseID=?", "28705"));
        // LocalVerseID 36 to 139 inclusive spans 139 - 36 + 1 = 104 numbers, so 104 rows is the
        // count for one row per number in that chapter.
        assertEquals(104, count(db, "SELECT * FROM Verses WHERE FK_ChapterID=? AND LocalVerseID BETWEEN ? AND ?", "1104", "36", "139"));
        db.close();
    }

    @Test
    public void drawerFirstEntryReturnsToSectionsAndHomeTogglesDrawer() {
        Screens screens = new Screens();
        ListView drawer = screens.activity.findViewById(R.id.left_drawer);
        assertEquals(4, drawer.getCount());
        assertEquals("Bookmarks", drawer.getItemAtPosition(1));
        assertEquals("Search", drawer.getItemAtPosition(2));
        assertEquals("Settings", drawer.getItemAtPosition(3));
        screens.tap("Old Testament");
        screens.tap("Genesis");
        screens.drawer(3);
        assertTrue(screens.shown() instanceof SettingsFragment);
        screens.drawer(0);
        assertTrue(screens.shown() instanceof SectionFragment);
        assertEquals("NRSV Bible", screens.title());
        // Entry 0 leaves an empty back stack even after Genesis and Settings were opened on top of
        // the sections.
        assertEquals(0, screens.activity.getFragmentManager().getBackStackEntryCount());

        DrawerLayout layout = screens.activity.findViewById(R.id.drawer_layout);
        // The home button toggles the drawer, and draw lets the slide animation finish before
        // isDrawerOpen is read.
        shadowOf(screens.activity).clickMenuItem(android.R.id.home);
        screens.draw();
        assertTrue(layout.isDrawerOpen(drawer));
        shadowOf(screens.activity).clickMenuItem(android.R.id.home);
        screens.draw();
        assertFalse(layout.isDrawerOpen(drawer));
    }

    private int count(SQLiteDatabase db, String sql, String... args) {
        Cursor cursor = db.rawQuery(sql, args);
        int n = cursor.getCount();
        // The cursor is closed as soon as its rows are counted.
        cursor.close();
        return n;
    }
}
