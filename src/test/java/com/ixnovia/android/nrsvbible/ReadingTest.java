/*
 * Walks the reading path from the section list to a book, then its chapter list, then a chapter's
 * verses. The tests check the titles, the chapter label, the verse rows and the previous and next
 * arrows. They also check the collapsed heading of a one-chapter book and that
 * DatabaseHelper.getVerses orders verses by number. After each test, Screens.assertCursorsClosed
 * fails if a cursor was left open.
 */
package com.ixnovia.android.nrsvbible;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;

import android.view.View;
import android.widget.LinearLayout;
import android.widget.TextView;

import com.ixnovia.android.nsrvbible.R;

import org.junit.After;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;

@RunWith(RobolectricTestRunner.class)
public class ReadingTest {
    @After
    public void cursorsAreClosed() {
        Screens.assertCursorsClosed();
    }

    @Test
    public void readsSectionBookChapterVerses() {
        Screens screens = new Screens();
        // Each tap picks a row by its text. The action bar title then follows the chosen section,
        // and after that the chosen book.
        screens.tap("Old Testament");
        assertEquals("Old Testament", screens.title());
        screens.tap("Genesis");
        assertEquals("Genesis", screens.title());
        screens.tap("Chapter 2");
        assertTrue(screens.shown() instanceof VerseFragment);
        assertEquals("Chapter 2", label(screens, R.id.chapterNumberLabel));
        LinearLayout verses = screens.activity.findViewById(R.id.VerseArea);
        // Genesis 2 has three verse rows, and each row is a TextView that begins with its verse
        // number.
        assertEquals(3, verses.getChildCount());
        assertEquals("1 Thus the heavens and the earth were finished, and all the host of them.", ((TextView) verses.getChildAt(0)).getText().toString());
    }

    @Test
    public void singleChapterBookOpensVersesWithoutHeadingOrArrows() {
        Screens screens = new Screens();
        screens.tap("Old Testament");
        // Obadiah has one chapter, so tapping it skips the chapter list and goes straight to the
        // verses.
        screens.tap("Obadiah");
        assertTrue(screens.shown() instanceof VerseFragment);
        assertEquals("Obadiah", screens.title());
        // The heading is collapsed to zero height rather than hidden, while both arrows are made
        // INVISIBLE.
        assertEquals(0, screens.activity.findViewById(R.id.chapterHeading).getLayoutParams().height);
        assertEquals(View.INVISIBLE, screens.activity.findViewById(R.id.prevArrow).getVisibility());
        assertEquals(View.INVISIBLE, screens.activity.findViewById(R.id.nextArrow).getVisibility());
        assertTrue(((TextView) ((LinearLayout) screens.activity.findViewById(R.id.VerseArea)).getChildAt(1)).getText().toString().startsWith("2 Behold"));
    }

    @Test
    public void arrowsMoveBetweenChaptersAndHideAtTheBookEnds() {
        Screens screens = new Screens();
        screens.openGenesis(1);
        View prev = screens.activity.findViewById(R.id.prevArrow);
        View next = screens.activity.findViewById(R.id.nextArrow);
        // Genesis 1 has no chapter ID before it; the ID after Genesis 3 is Obadiah's chapter.
        assertEquals(View.INVISIBLE, prev.getVisibility());
        assertEquals(View.VISIBLE, next.getVisibility());
        next.performClick();
        assertEquals("Chapter 2", label(screens, R.id.chapterNumberLabel));
        assertEquals(View.VISIBLE, prev.getVisibility());
        next.performClick();
        assertEquals("Chapter 3", label(screens, R.id.chapterNumberLabel));
        assertEquals(View.INVISIBLE, next.getVisibility());
        prev.performClick();
        assertEquals("Chapter 2", label(screens, R.id.chapterNumberLabel));
        // The verse area is refilled on each move. After going forward and back it holds chapter
        // 2's three rows, with no leftover rows from the chapters shown before.
        assertEquals(3, ((LinearLayout) screens.activity.findViewById(R.id.VerseArea)).getChildCount());
    }

    @Test
    public void versesSortByNumberNotText() {
        // Queries DatabaseHelper directly; the activity is needed only as its context.
        DatabaseHelper db = new DatabaseHelper(new Screens().activity);
        // Verses come in number order, not text order: "10" after "9".
        StringBuilder numbers = new StringBuilder();
        for (Verse verse : db.getVerses(1)) {
            numbers.append(verse.getLocalVerseID()).append(' ');
        }
        assertEquals("1 2 3 4 5 6 7 8 9 10 ", numbers.toString());
    }

    private String label(Screens screens, int id) {
        return ((TextView) screens.activity.findViewById(id)).getText().toString();
    }
}
