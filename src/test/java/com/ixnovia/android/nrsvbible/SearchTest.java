/*
 * Searches verse text from the drawer's Search screen and opens a match. The search helper ticks
 * the books to search, runs the query, and then polls until the results fragment has an adapter.
 * The polling sleeps and idles the main looper in turn, because the query runs off the main thread
 * and sends its results back later. The tests check result counts and row text, that a tapped
 * result opens its verse highlighted, and that the search keeps to the ticked books. They also
 * check that leaving Search or its results early does not take the app down.
 */
package com.ixnovia.android.nrsvbible;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;

import android.graphics.drawable.ColorDrawable;
import android.view.View;
import android.widget.CheckBox;
import android.widget.EditText;
import android.widget.LinearLayout;
import android.widget.ListView;
import android.widget.TextView;

import com.ixnovia.android.nsrvbible.R;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;

@RunWith(RobolectricTestRunner.class)
public class SearchTest {

    /** Opens Search from the drawer, ticks the named book (all with "*"), searches and waits for the results. */
    private ListView search(Screens screens, String query, String book) throws InterruptedException {
        screens.drawer(2);
        LinearLayout checks = screens.activity.findViewById(R.id.bookCheckList);
        // Check All runs first, so "*" searches every book. For a single book, Clear All runs next
        // and then only the box whose label matches is ticked.
        screens.activity.findViewById(R.id.checkAllButton).performClick();
        if (!book.equals("*")) {
            screens.activity.findViewById(R.id.clearAllButton).performClick();
            for (int i = 0; i < checks.getChildCount(); i++) {
                CheckBox box = (CheckBox) checks.getChildAt(i);
                // A name that matches no box, such as "none", leaves every book unticked.
                if (box.getText().toString().equals(book)) {
                    box.performClick();
                }
            }
        }
        ((EditText) screens.activity.findViewById(R.id.editText1)).setText(query);
        screens.activity.findViewById(R.id.searchButton).performClick();
        screens.idle();
        SearchResultsFragment results = (SearchResultsFragment) screens.shown();
        // Waits at most 100 rounds of 50 ms, which is five seconds, for the results to be set.
        for (int i = 0; i < 100 && results.getListAdapter() == null; i++) {
            Thread.sleep(50);
            screens.idle();
        }
        return results.getListView();
    }

    @Test
    public void searchListsMatchesAndOpensHighlightedVerse() throws InterruptedException {
        Screens screens = new Screens();
        ListView results = search(screens, "light", "*");
        assertEquals("\"light\" - 9 Results", screens.title());
        assertEquals(9, results.getCount());
        // Each row is a SearchResult's toString: the book, then chapter:verse, a line break, and
        // the verse text.
        assertEquals("Genesis 1:3\nAnd God said, Let there be light: and there was light.", results.getItemAtPosition(0));

        screens.tapRow(results, 0);
        assertTrue(screens.shown() instanceof VerseFragment);
        assertEquals("Genesis", screens.title());
        // Genesis 1:3 is child 2 of the verse area, and it must carry the lightAquaBlue
        // background.
        TextView verse = (TextView) ((LinearLayout) screens.activity.findViewById(R.id.VerseArea)).getChildAt(2);
        assertEquals(screens.activity.getResources().getColor(R.color.lightAquaBlue), ((ColorDrawable) verse.getBackground()).getColor());

        // The Mercy match opens in Jude, which shows like Obadiah: the heading is collapsed to
        // zero height and the next arrow is hidden.
        screens.tapRow(search(screens, "Mercy", "*"), 0);
        assertEquals("Jude", screens.title());
        assertEquals(0, screens.activity.findViewById(R.id.chapterHeading).getLayoutParams().height);
        assertEquals(View.INVISIBLE, screens.activity.findViewById(R.id.nextArrow).getVisibility());
    }

    @Test
    public void searchKeepsToTickedBooks() throws InterruptedException {
        Screens screens = new Screens();
        // Genesis holds 3 of the 9 matches for light. With no book ticked, or with a word found
        // nowhere, the list is empty.
        assertEquals(3, search(screens, "light", "Genesis").getCount());
        assertEquals(0, search(screens, "light", "none").getCount());
        assertEquals(0, search(screens, "zebra", "*").getCount());
    }

    @Test
    public void leavingSearchBeforeItsDelayedWorkRunsKeepsTheApp() throws InterruptedException {
        Screens screens = new Screens();
        // Back within 250 ms of Search showing, before its keyboard task runs. Back pops the back
        // stack, as Activity.onBackPressed does on a device; Robolectric's onBackPressed only finishes.
        ((ListView) screens.activity.findViewById(R.id.left_drawer)).performItemClick(null, 2, 2);
        screens.activity.getFragmentManager().executePendingTransactions();
        screens.activity.getFragmentManager().popBackStackImmediate();
        screens.idle();
        // Once the looper runs the delayed task after the pop, the app is still on the section
        // list.
        assertTrue(screens.shown() instanceof SectionFragment);

        // Back from the results before the query's message reaches the main thread.
        screens.drawer(2);
        ((EditText) screens.activity.findViewById(R.id.editText1)).setText("light");
        screens.activity.findViewById(R.id.searchButton).performClick();
        screens.activity.getFragmentManager().executePendingTransactions();
        SearchResultsFragment results = (SearchResultsFragment) screens.shown();
        screens.activity.getFragmentManager().popBackStackImmediate();
        // Waits for the background query to fill searchResultItems on the popped fragment. The
        // extra sleep gives its message time to be posted before the looper delivers it.
        for (int i = 0; i < 100 && results.searchResultItems == null; i++) {
            Thread.sleep(50);
        }
        Thread.sleep(100);
        screens.idle();
        // Results that arrive for a fragment that is no longer shown leave the Search screen in
        // place.
        assertEquals("Search", screens.title());
    }
}
