/*
 * Loads each font file under the "customFonts" assets folder once into a map keyed by its file
 * name before the first dot, alongside the platform default under "Sans". The current font is
 * resolved from the saved name. setCurrentFont accepts only keys of that map, and getCurrentFont
 * looks the saved name up in it, using "Sans" when nothing was saved.
 */
package com.ixnovia.android.nrsvbible;

import android.app.Activity;
import android.content.Context;
import android.content.SharedPreferences;
import android.content.res.AssetManager;
import android.graphics.Typeface;

import java.io.IOException;
import java.util.HashMap;
import java.util.Map;

/**
 * Single shared instance: only the application context of the first Activity given to
 * getInstance is kept, and later arguments are ignored. The chosen font name is stored in the
 * "fontType" preferences.
 */
public class FontManager {
    private Context context;
    private static FontManager instance;
    private Map<String, Typeface> fontMap;
    private SharedPreferences prefs;
    private SharedPreferences.Editor editor;

    protected FontManager(Activity context) {
        // The application context outlives every Activity, so the shared instance holds no
        // destroyed Activity.
        this.context = context.getApplicationContext();
        prefs = this.context.getSharedPreferences("fontType", Context.MODE_PRIVATE);
        editor = prefs.edit();
        fontMap = loadFontsFromAssets();
    }

    public static FontManager getInstance(Activity context) {
        if (instance == null) {
            instance = new FontManager(context);
        }
        return instance;
    }

    public Map<String, Typeface> getFontMap() {
        return fontMap;
    }

    private Map<String, Typeface> loadFontsFromAssets() {
        Map<String, Typeface> tempMap = null;
        try {
            AssetManager am = context.getAssets();
            tempMap = new HashMap<>();
            tempMap.put("Sans", Typeface.DEFAULT);
            String fontPath = "customFonts";
            // list returns bare file names, so the folder is added back when each Typeface is
            // created.
            String[] fontList = am.list(fontPath);
            for (String fontFileName : fontList) {
                Typeface tf = Typeface.createFromAsset(context.getAssets(), fontPath + '/' + fontFileName);
                // The key is the name up to the first dot, so "Name.Bold.ttf" becomes "Name", and
                // a later file with the same key replaces an earlier one. A name without a dot
                // gives -1, substring throws, and the catch below ends the loop.
                int extensionIndex = fontFileName.indexOf('.');
                String fileNameWithoutExtension = fontFileName.substring(0, extensionIndex);
                tempMap.put(fileNameWithoutExtension, tf);
            }
        } catch (IOException e) {
            e.printStackTrace();
        } catch (Exception e) {
            e.printStackTrace();
        }
        return tempMap;
    }

    public void setCurrentFont(String fontName) throws Exception {
        if (!fontMap.containsKey(fontName)) {
            throw new Exception("Font does not exist");
        }
        // commit writes synchronously, so the choice is saved before this method returns and is
        // kept across launches.
        editor.putString("fontType", fontName);
        editor.commit();
    }

    public Typeface getCurrentFont() {
        // Returns null if the saved name is not a key of fontMap.
        return fontMap.get(getCurrentFontName());
    }

    public String getCurrentFontName() {
        return prefs.getString("fontType", "Sans");
    }

}
