package com.ixnovia.android.nrsvbible;

import static org.junit.Assert.assertFalse;
import static org.robolectric.Shadows.shadowOf;

import android.app.Fragment;
import android.graphics.Bitmap;
import android.graphics.Canvas;
import android.os.Looper;
import android.view.View;
import android.widget.ListView;

import com.ixnovia.android.nsrvbible.R;

import org.robolectric.Robolectric;
import org.robolectric.shadows.ShadowCloseGuard;

import java.time.Duration;

/** Test helper: drives MainActivity the way a user does, and lets the main looper catch up. */
class Screens {
    final MainActivity activity;

    Screens() {
        activity = Robolectric.buildActivity(MainActivity.class).setup().get();
        idle();
    }

    void idle() {
        shadowOf(Looper.getMainLooper()).idleFor(Duration.ofMillis(300));
    }

    Fragment shown() {
        return activity.getFragmentManager().findFragmentById(R.id.content_frame);
    }

    String title() {
        return activity.getActionBar().getTitle().toString();
    }

    void tapRow(ListView list, int position) {
        list.performItemClick(list.getAdapter().getView(position, null, list), position, list.getItemIdAtPosition(position));
        idle();
    }

    /** Taps the row whose text is the given one, in the shown list. */
    void tap(String row) {
        ListView list = activity.findViewById(android.R.id.list);
        for (int i = 0; i < list.getCount(); i++) {
            if (list.getItemAtPosition(i).toString().equals(row)) {
                tapRow(list, i);
                return;
            }
        }
        throw new AssertionError("no row " + row);
    }

    /** From the section list: Old Testament, Genesis, then the chapter's row. */
    Screens openGenesis(int chapter) {
        tap("Old Testament");
        tap("Genesis");
        tap("Chapter " + chapter);
        return this;
    }

    void drawer(int position) {
        tapRow((ListView) activity.findViewById(R.id.left_drawer), position);
    }

    /** Lets the drawer's and scroll's animations run: they advance only while the views are drawn. */
    void draw() {
        View decor = activity.getWindow().getDecorView();
        Canvas canvas = new Canvas(Bitmap.createBitmap(480, 800, Bitmap.Config.ARGB_8888));
        for (int i = 0; i < 20; i++) {
            idle();
            decor.draw(canvas);
        }
    }

    /** Fails when a cursor that the test opened is still open. */
    static void assertCursorsClosed() {
        for (Throwable open : ShadowCloseGuard.getErrors()) {
            assertFalse(open.getMessage(), open.getMessage().contains("Cursor"));
        }
    }
}
