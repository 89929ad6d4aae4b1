/*
 * Checks the Settings screen's text size slider and font spinner, and how FontManager treats font
 * names. Each change is first checked in the preview text. firstVerse then opens Genesis 1 to
 * confirm that its first verse uses the same size or font.
 */
package com.ixnovia.android.nrsvbible;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertThrows;

import android.content.Context;
import android.graphics.Typeface;
import android.widget.LinearLayout;
import android.widget.SeekBar;
import android.widget.Spinner;
import android.widget.TextView;

import com.ixnovia.android.nsrvbible.R;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;

@RunWith(RobolectricTestRunner.class)
public class SettingsTest {

    private TextView firstVerse(Screens screens) {
        // Drawer entry 0 returns to the section list first, because openGenesis starts its taps
        // from that list.
        screens.drawer(0);
        screens.openGenesis(1);
        return (TextView) ((LinearLayout) screens.activity.findViewById(R.id.VerseArea)).getChildAt(0);
    }

    @Test
    public void sliderSetsVerseTextSize() {
        Screens screens = new Screens();
        screens.drawer(3);
        ((SeekBar) screens.activity.findViewById(R.id.textSizeBar)).setProgress(50);
        assertEquals(25f, ((TextView) screens.activity.findViewById(R.id.textSizePreview)).getTextSize(), 0.01f);
        // Progress 50 gives a text size of 25. That size is also saved as the string "25.0" under
        // textSizeStr in the zoomLevel preferences.
        assertEquals("25.0", screens.activity.getSharedPreferences("zoomLevel", Context.MODE_PRIVATE).getString("textSizeStr", null));
        assertEquals(25f, firstVerse(screens).getTextSize(), 0.01f);
    }

    @Test
    public void spinnerSetsVerseFont() {
        Screens screens = new Screens();
        screens.drawer(3);
        Spinner spinner = screens.activity.findViewById(R.id.fontSpinner);
        assertEquals(2, spinner.getCount());
        assertEquals("Sans", spinner.getItemAtPosition(0));
        assertEquals("Serif", spinner.getItemAtPosition(1));
        // Selects each font in turn and idles after each, so the listener's work for the last
        // choice, Serif, has run.
        spinner.setSelection(0);
        screens.idle();
        spinner.setSelection(1);
        screens.idle();
        assertEquals("Serif", screens.activity.FontMgr.getCurrentFontName());
        // The Typeface stored under Serif in FontManager's map is the one that the preview and the
        // verses must use.
        Typeface serif = screens.activity.FontMgr.getFontMap().get("Serif");
        assertEquals(serif, ((TextView) screens.activity.findViewById(R.id.textSizePreview)).getTypeface());
        assertEquals(serif, firstVerse(screens).getTypeface());
    }

    @Test
    public void fontManagerRefusesUnknownFontAndKeepsChoice() throws Exception {
        FontManager fonts = new Screens().activity.FontMgr;
        fonts.setCurrentFont("Sans");
        // Serif.ttf is not a known font name, so setCurrentFont throws and the current font stays
        // Sans.
        assertThrows(Exception.class, () -> fonts.setCurrentFont("Serif.ttf"));
        assertEquals("Sans", fonts.getCurrentFontName());
    }
}
