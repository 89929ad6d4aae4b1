/*
 * Gives read access to a packaged scripture database of Sections, Books, Chapters and Verses. It
 * also writes to a Bookmarks table and runs a batch of statements that adds verses to chapter
 * 1104. Nearly every method follows one cycle: open the database, run one query, walk the cursor
 * from the first row to past the last while copying columns into model objects, then close the
 * cursor and the database. Single-row lookups keep the last matching row and return null, 0 or an
 * empty string when nothing matches. Bookmark listing calls three of those lookups for each
 * bookmark, and the verse search runs three queries and joins their rows in memory.
 */
package com.ixnovia.android.nrsvbible;

import android.content.ContentValues;
import android.content.Context;
import android.database.Cursor;
import android.database.sqlite.SQLiteDatabase;
import android.util.Log;

import com.readystatesoftware.sqliteasset.SQLiteAssetHelper;

import java.util.ArrayList;
import java.util.Collections;
import java.util.Comparator;
import java.util.List;

import org.apache.commons.lang3.StringUtils;

/**
 * Because it extends SQLiteAssetHelper, the database file comes prepackaged in the app's assets
 * and is not built by create statements here. A caller constructs one instance with a Context and
 * calls the query methods, each of which opens and closes its own connection.
 */
public class DatabaseHelper extends SQLiteAssetHelper {

    /**
     * SQLiteAssetHelper uses this name to find the packaged database asset and to name the copy it
     * installs on the device.
     */
    private static final String DATABASE_NAME = "HolyBible";
    /**
     * SQLiteAssetHelper compares this schema version with the one stored in the installed copy, so
     * raising it is what makes the library treat an existing copy as outdated.
     */
    private static final int DATABASE_VERSION = 1;

    public DatabaseHelper(Context context) {
        // A null cursor factory makes Android use its default cursor class for every query this
        // helper runs.
        super(context, DATABASE_NAME, null, DATABASE_VERSION);
    }

    /**
     * Returns every Sections row in the order SQLite yields them, reading column 0 as the section
     * ID and column 1 as its name. An empty table gives an empty list rather than null.
     */
    public ArrayList<Section> getSections() {

        SQLiteDatabase db = getReadableDatabase();
        Cursor cursor = db.rawQuery("SELECT * FROM Sections", null);

        // On an empty result, moveToFirst leaves the cursor past the last row, so the loop below
        // is skipped and no column is read.
        if (cursor != null)
            cursor.moveToFirst();

        ArrayList<Section> newData = new ArrayList<Section>();

        while (!cursor.isAfterLast()) {

            Section data = new Section(cursor.getInt(0), cursor.getString(1));
            newData.add(data);
            cursor.moveToNext();

        }
        // Both handles are closed before returning. The list holds only ints and Strings copied
        // out of the cursor, so it stays usable after the connection is gone.
        cursor.close();
        db.close();
        return newData;

    }

    /**
     * Looks up one section through a bound parameter. The loop keeps overwriting data, so if
     * several rows matched the last one would win, and an ID with no row returns null, which
     * callers must handle.
     */
    public Section getSectionById(int SectionID) {

        SQLiteDatabase db = getReadableDatabase();

        // The ID is converted to a String and bound to the ? placeholder, so it is passed as a
        // value and never pasted into the SQL text.
        Cursor cursor = db.rawQuery("SELECT * FROM Sections WHERE SectionID=?", new String[]{String.valueOf(SectionID)});

        if (cursor != null)
            cursor.moveToFirst();

        // Starts as null so that an ID with no row comes back as null rather than as a partly
        // filled Section.
        Section data = null;
        while (!cursor.isAfterLast()) {
            data = new Section(cursor.getInt(0), cursor.getString(1));
            cursor.moveToNext();

        }
        cursor.close();
        db.close();

        return data;
    }

    /**
     * Lists the books whose FK_SectionID equals the given ID, passing columns 0 to 2 in order to
     * the Book constructor. getBookNameByID also reads column 2 as the name. An unknown section
     * gives an empty list.
     */
    public ArrayList<Book> getBooks(int SectionID) {

        SQLiteDatabase db = getReadableDatabase();
        // Binding through ? keeps the section ID a value, so the query text is the same for every
        // call.
        Cursor cursor = db.rawQuery("SELECT * FROM Books WHERE FK_SectionID=?", new String[]{String.valueOf(SectionID)});
        if (cursor != null)
            cursor.moveToFirst();

        ArrayList<Book> newData = new ArrayList<Book>();

        while (!cursor.isAfterLast()) {

            Book data = new Book(cursor.getInt(0), cursor.getInt(1), cursor.getString(2));
            newData.add(data);
            cursor.moveToNext();

        }
        cursor.close();
        db.close();
        return newData;
    }

    /**
     * Uses the same row-to-Book mapping as getBooks but with no section filter, so it returns
     * every book in the order SQLite returns them.
     */
    public ArrayList<Book> getAllBooks() {

        SQLiteDatabase db = getReadableDatabase();

        Cursor cursor = db.rawQuery("SELECT * FROM Books", null);

        if (cursor != null)
            cursor.moveToFirst();

        ArrayList<Book> newData = new ArrayList<Book>();

        while (!cursor.isAfterLast()) {
            Book data = new Book(cursor.getInt(0), cursor.getInt(1), cursor.getString(2));
            newData.add(data);
            cursor.moveToNext();
        }
        cursor.close();
        db.close();
        return newData;
    }

    /**
     * Returns the whole Book for this ID, or null when none exists. getBookNameByID below returns
     * only the name.
     */
    public Book getBookById(int BookID) {

        // Uses the Book row layout of getBooks. The loop overwrites data on each row, so if more
        // than one row carried this BookID the last one read would be returned.
        SQLiteDatabase db = getReadableDatabase();

        Cursor cursor = db.rawQuery("SELECT * FROM Books WHERE BookID=?", new String[]{String.valueOf(BookID)});

        if (cursor != null)
            cursor.moveToFirst();

        Book data = null;
        while (!cursor.isAfterLast()) {
            data = new Book(cursor.getInt(0), cursor.getInt(1), cursor.getString(2));
            cursor.moveToNext();

        }
        cursor.close();
        db.close();

        return data;
    }

    /**
     * Returns the chapters of one book, passing columns 0 to 2 in order to the Chapter
     * constructor. Elsewhere in this class, column 0 is used as the chapter ID, column 1 as the
     * owning book ID and column 2 as the chapter number.
     */
    public ArrayList<Chapter> getChapters(int BookID) {

        SQLiteDatabase db = getReadableDatabase();
        // No ORDER BY is given, so the list follows whatever order SQLite returns the matching
        // rows in.
        Cursor cursor = db.rawQuery("SELECT * FROM Chapters WHERE FK_BookID=?", new String[]{String.valueOf(BookID)});
        if (cursor != null)
            cursor.moveToFirst();

        ArrayList<Chapter> newData = new ArrayList<Chapter>();

        while (!cursor.isAfterLast()) {

            Chapter data = new Chapter(cursor.getInt(0), cursor.getInt(1), cursor.getInt(2));
            newData.add(data);
            cursor.moveToNext();

        }
        cursor.close();
        db.close();
        return newData;
    }

    /**
     * Fetches one chapter by ChapterID with the same column mapping as getChapters. The result
     * stays null when no row has that ID.
     */
    public Chapter getChapterById(int ChapterID) {

        SQLiteDatabase db = getReadableDatabase();

        // The single bound parameter makes this a primary lookup by ID rather than by book.
        Cursor cursor = db.rawQuery("SELECT * FROM Chapters WHERE ChapterID=?", new String[]{String.valueOf(ChapterID)});

        if (cursor != null)
            cursor.moveToFirst();

        Chapter data = null;
        while (!cursor.isAfterLast()) {
            data = new Chapter(cursor.getInt(0), cursor.getInt(1), cursor.getInt(2));
            cursor.moveToNext();

        }
        cursor.close();
        db.close();

        return data;
    }

    /**
     * Walks all chapter rows of the book and overwrites chapterID on each, so the result is column
     * 0 of the last row returned, or 0 when the book has no chapters. For a book with exactly one
     * chapter row whose ID is 50, it returns 50.
     */
    public int getSingleChapterID(int BookID) {

        SQLiteDatabase db = getReadableDatabase();
        // This is the same query as getChapters, but only the ID column of each row is kept.
        Cursor cursor = db.rawQuery("SELECT * FROM Chapters WHERE FK_BookID=?", new String[]{String.valueOf(BookID)});

        if (cursor != null)
            cursor.moveToFirst();

        // 0 is the value that signals no chapter was found, so callers cannot tell it apart from a
        // real chapter with ID 0.
        int chapterID = 0;
        while (!cursor.isAfterLast()) {

            chapterID = cursor.getInt(0);
            cursor.moveToNext();
        }
        cursor.close();
        db.close();
        return chapterID;
    }

    /**
     * Loads every verse of one chapter, passing columns 0 to 3 in order to the Verse constructor.
     * It then sorts the verses in memory by the value getLocalVerseID returns, so the list comes
     * back in reading order whatever order SQLite used.
     */
    public ArrayList<Verse> getVerses(int ChapterID) {

        SQLiteDatabase db = getReadableDatabase();
        // The rows are filtered only by FK_ChapterID, so an unknown chapter ID produces an empty
        // list and the sort below does nothing.
        Cursor cursor = db.rawQuery("SELECT * FROM Verses WHERE FK_ChapterID=?", new String[]{String.valueOf(ChapterID)});

        if (cursor != null)
            cursor.moveToFirst();

        ArrayList<Verse> newData = new ArrayList<Verse>();

        while (!cursor.isAfterLast()) {

            Verse data = new Verse(cursor.getInt(0), cursor.getInt(1), cursor.getString(2), cursor.getString(3));
            newData.add(data);
            cursor.moveToNext();
        }

        //Sort by local verse number, compared numerically
        Collections.sort(newData, new Comparator<Verse>() {
            // The comparison needs parsing because the local verse IDs are strings. As text, "10"
            // sorts before "9"; parsed, 9 − 10 = −1 puts verse 9 first. A value that is not a
            // whole number makes parseInt throw NumberFormatException, and the sort fails with it.
            @Override
            public int compare(Verse lhs, Verse rhs) {
                // Collections.sort uses only the sign of the difference: negative puts lhs first
                // and positive puts rhs first. Zero keeps equal numbers in their existing order
                // because that sort is stable.
                return Integer.parseInt(lhs.getLocalVerseID()) - Integer.parseInt(rhs.getLocalVerseID());
            }
        });

        // The cursor is closed after sorting, but the sort touches only the Verse objects already
        // copied out of it.
        cursor.close();
        db.close();

        return newData;
    }

    /**
     * Returns column 2 of the matching Books row as the name. When no row matches, the loop never
     * runs and the empty string is returned, never null.
     */
    public String getBookNameByID(int BookID) {

        SQLiteDatabase db = getReadableDatabase();

        // This is the same query as getBookById, but only the name column is read, which avoids
        // building a Book.
        Cursor cursor = db.rawQuery("SELECT * FROM Books WHERE BookID=?", new String[]{String.valueOf(BookID)});

        if (cursor != null)
            cursor.moveToFirst();

        String book = "";
        while (!cursor.isAfterLast()) {
            book = cursor.getString(2);
            cursor.moveToNext();
        }

        cursor.close();
        db.close();

        return book;
    }

    /**
     * Inserts one bookmark row holding the three foreign keys and a label. No ID column is set
     * here, while deleteBookmark later removes rows by BookmarkID.
     */
    public void addBookmark(int BookID, int ChapterID, int VerseID, String BookmarkName) {

        // A writable handle is required because insert changes the Bookmarks table.
        SQLiteDatabase db = getWritableDatabase();
        ContentValues values = new ContentValues();
        values.put("FK_BookID", BookID);
        values.put("FK_ChapterID", ChapterID);
        values.put("FK_VerseID", VerseID);
        values.put("BookmarkName", BookmarkName);

        // Passing null as the null-column hack means the ContentValues must hold at least one
        // column, which the four puts above always provide.
        db.insert("Bookmarks", null, values);

        db.close();
    }

    /**
     * Removes the bookmark whose BookmarkID matches. Deleting an ID that does not exist affects no
     * rows and raises no error.
     */
    public void deleteBookmark(int BookmarkID) {
        SQLiteDatabase db = getWritableDatabase();
        // The selection and its argument are kept separate, so the ID is bound as a value through
        // the ? placeholder.
        String selection = "BookmarkID =?";
        String[] id = {String.valueOf(BookmarkID)};
        db.delete("Bookmarks", selection, id);
        db.close();
    }

    /**
     * Builds the bookmark list by reading each Bookmarks row and then resolving its stored IDs
     * into the book name, chapter number and local verse number that travel with it.
     */
    public ArrayList<Bookmark> getBookmarks() {

        SQLiteDatabase db = getReadableDatabase();

        // No ORDER BY is given, so bookmarks come back in whatever order SQLite yields the rows.
        Cursor cursor = db.rawQuery("SELECT * FROM Bookmarks", null);

        if (cursor != null)
            cursor.moveToFirst();

        ArrayList<Bookmark> newData = new ArrayList<Bookmark>();

        while (!cursor.isAfterLast()) {
            // Column 2 is used as the book ID, column 3 as the chapter ID and column 4 as the
            // verse ID; each is passed both raw and resolved, and column 0 goes last as a string.
            // Each helper call runs its own query, so n bookmarks cost 1 + 3n queries; for
            // example, 10 bookmarks run 31.
            Bookmark data = new Bookmark(cursor.getInt(1), cursor.getInt(2), getBookNameByID(cursor.getInt(2)), cursor.getInt(3), getChapterNumberByID(cursor.getInt(3)), cursor.getInt(4), getLocalVerseByID(cursor.getInt(4)), cursor.getString(0));
            newData.add(data);
            cursor.moveToNext();

        }
        cursor.close();
        db.close();
        return newData;
    }

    /**
     * Resolves a chapter ID to the chapter number held in column 2. An ID with no row returns 0.
     */
    public int getChapterNumberByID(int ChapterID) {
        SQLiteDatabase db = getReadableDatabase();

        // This is the same lookup as getChapterById, but only the number column is kept instead of
        // a whole Chapter.
        Cursor cursor = db.rawQuery("SELECT * FROM Chapters WHERE ChapterID=?", new String[]{String.valueOf(ChapterID)});

        if (cursor != null)
            cursor.moveToFirst();

        int chapNum = 0;
        while (!cursor.isAfterLast()) {
            chapNum = cursor.getInt(2);
            cursor.moveToNext();
        }
        cursor.close();
        db.close();

        return chapNum;
    }

    /**
     * Resolves a verse ID to the local verse number read from column 2 with getInt, which converts
     * the stored value to an int. An absent ID returns 0.
     */
    public int getLocalVerseByID(int VerseID) {
        SQLiteDatabase db = getReadableDatabase();

        // This query reads the Verses row layout that getVerses maps, taking only its third
        // column.
        Cursor cursor = db.rawQuery("SELECT * FROM Verses WHERE VerseID=?", new String[]{String.valueOf(VerseID)});

        if (cursor != null)
            cursor.moveToFirst();

        int verseNum = 0;
        while (!cursor.isAfterLast()) {
            verseNum = cursor.getInt(2);
            cursor.moveToNext();
        }
        cursor.close();
        db.close();

        return verseNum;
    }

    /**
     * Treats chapter IDs as consecutive across the whole table. For chapter 41 it checks whether
     * chapter 42 exists and belongs to the same book, so the last chapter of a book returns false
     * even though the next ID starts another book.
     */
    public boolean hasNextChapter(int BookID, int ChapterID) {
        int nextChapter = ChapterID + 1;
        // The increment works on table IDs, not chapter numbers, which is why hasChapter must
        // still confirm that the book matches.
        return hasChapter(BookID, ChapterID, nextChapter);

    }

    /**
     * Works as the mirror of hasNextChapter. For chapter 41 it checks chapter 40. For the first
     * chapter of a book, the lower ID either belongs to another book or, at the start of the
     * table, has no row, and both cases give false.
     */
    public boolean hasPreviousChapter(int BookID, int ChapterID) {
        int prevChapter = ChapterID - 1;
        return hasChapter(BookID, ChapterID, prevChapter);

    }

    /**
     * Looks up the chapter whose ID is desChapID and answers true only when its column 1, the
     * owning book, equals BookID. A missing row leaves the answer false.
     */
    private boolean hasChapter(int BookID, int ChapterID, int desChapID) {
        SQLiteDatabase db = getReadableDatabase();
        // The lookup is by the candidate chapter ID alone; the book check happens in Java on the
        // returned row.
        Cursor cursor = db.rawQuery("SELECT * FROM Chapters WHERE ChapterID=?", new String[]{String.valueOf(desChapID)});
        if (cursor != null)
            cursor.moveToFirst();

        boolean validChapter = false;
        while (!cursor.isAfterLast()) {
            int bID = cursor.getInt(1);
            // The result is assigned rather than OR-ed, so if several rows shared the ID, only the
            // last row's book would decide the answer.
            validChapter = (bID == BookID);
            cursor.moveToNext();
        }
        cursor.close();
        db.close();
        return validChapter;
    }

    /* This method deletes verse 28705 and inserts the missing verses 36 to 139 of chapter 1104 (Second Esdras) */
    public void secondEsdrasFix() {
        // A writable handle is needed because this method both deletes from and inserts into
        // Verses.
        SQLiteDatabase db = getWritableDatabase();
        try {
            // This delete runs before the transaction and outside it, so it stays in effect even
            // if the inserts later fail. An error here is logged and the inserts still run.
            db.execSQL("DELETE FROM Verses WHERE VerseID=28705");
        } catch (Exception e) {
            // All three catch blocks log under this tag and let the method carry on, so it returns
            // normally whatever happened inside.
            Log.e("NSRV", e.getMessage());
        }

        try {
            // Running the 104 inserts inside one transaction lets SQLite write them together
            // instead of committing each statement separately.
            db.beginTransaction();
            String[] sql = get2EsdrasMissingVerses();
            // Statements run in array order, starting with verse 36. INSERT OR IGNORE makes SQLite
            // skip, without error, any row that would violate a uniqueness or primary key
            // constraint, instead of aborting the batch.
            for (String str : sql) {
                db.execSQL(str);
            }

        } catch (Exception e) {
            Log.e("NSRV", e.getMessage());
        } finally {
            try {
                // Marking the transaction successful in finally means endTransaction commits every
                // statement that completed, including when the loop stopped early on an exception.
                db.setTransactionSuccessful();
                db.endTransaction();
            } catch (Exception e) {
                Log.e("NSRV", e.getMessage());
            }
        }
        // The handle is closed only after endTransaction, once the batch has been committed.
        db.close();
    }

    /**
     * Each index i holds local verse 36 + i with VerseID 37656 + i in chapter 1104, so VerseID
     * always equals the local verse plus 37620. The 104 slots cover verses 36 through 139.
     */
    private String[] get2EsdrasMissingVerses() {
        // If a statement is added, this size must grow with it; otherwise assigning past index 103
        // throws ArrayIndexOutOfBoundsException.
        String[] toExecute = new String[104];
        // The column names are double-quoted identifiers. The verse text uses typographic
        // quotation marks, not the ASCII double quote that delimits it, so no escaping is needed
        // inside the SQL.
        toExecute[0] = "INSERT OR IGNORE INTO Verses (\"VerseID\",\"FK_ChapterID\",\"LocalVerseID\",\"VerseText\") VALUES (37656, 1104, 36, \"The pit of torment shall appear, and opposite it shall be the place of rest; and the furnace of hell shall be disclosed, and opposite it the paradise of delight.\")";
        toExecute[1] = "INSERT OR IGNORE INTO Verses (\"VerseID\",\"FK_ChapterID\",\"LocalVerseID\",\"VerseText\") VALUES (37657, 1104, 37, \"Then the Most High will say to the nations that have been raised from the dead, ‘Look now, and understand whom you have denied, whom you have not served, whose commandments you have despised.\")";
        toExecute[2] = "INSERT OR IGNORE INTO Verses (\"VerseID\",\"FK_ChapterID\",\"LocalVerseID\",\"VerseText\") VALUES (37658, 1104, 38, \"Look on this side and on that; here are delight and rest, and there are fire and torments.’ Thus he will speak to them on the day of judgment—\")";
        toExecute[3] = "INSERT OR IGNORE INTO Verses (\"VerseID\",\"FK_ChapterID\",\"LocalVerseID\",\"VerseText\") VALUES (37659, 1104, 39, \"a day that has no sun or moon or stars,\")";
        toExecute[4] = "INSERT OR IGNORE INTO Verses (\"VerseID\",\"FK_ChapterID\",\"LocalVerseID\",\"VerseText\") VALUES (37660, 1104, 40, \"or cloud or thunder or lightning, or wind or water or air, or darkness or evening or morning,\")";
        toExecute[5] = "INSERT OR IGNORE INTO Verses (\"VerseID\",\"FK_ChapterID\",\"LocalVerseID\",\"VerseText\") VALUES (37661, 1104, 41, \"or summer or spring or heat or winter or frost or cold, or hail or rain or dew,\")";
        toExecute[6] = "INSERT OR IGNORE INTO Verses (\"VerseID\",\"FK_ChapterID\",\"LocalVerseID\",\"VerseText\") VALUES (37662, 1104, 42, \"or noon or night, or dawn or shining or brightness or light, but only the splendor of the glory of the Most High, by which all shall see what has been destined.\")";
        toExecute[7] = "INSERT OR IGNORE INTO Verses (\"VerseID\",\"FK_ChapterID\",\"LocalVerseID\",\"VerseText\") VALUES (37663, 1104, 43, \"It will last as though for a week of years.\")";
        toExecute[8] = "INSERT OR IGNORE INTO Verses (\"VerseID\",\"FK_ChapterID\",\"LocalVerseID\",\"VerseText\") VALUES (37664, 1104, 44, \"This is my judgment and its prescribed order; and to you alone I have shown these things.”\")";
        toExecute[9] = "INSERT OR IGNORE INTO Verses (\"VerseID\",\"FK_ChapterID\",\"LocalVerseID\",\"VerseText\") VALUES (37665, 1104, 45, \"I answered and said, “O sovereign Lord, I said then and I say now: Blessed are those who are alive and keep your commandments!\")";
        toExecute[10] = "INSERT OR IGNORE INTO Verses (\"VerseID\",\"FK_ChapterID\",\"LocalVerseID\",\"VerseText\") VALUES (37666, 1104, 46, \"But what of those for whom I prayed? For who among the living is there that has not sinned, or who is there among mortals that has not transgressed your covenant?\")";
        toExecute[11] = "INSERT OR IGNORE INTO Verses (\"VerseID\",\"FK_ChapterID\",\"LocalVerseID\",\"VerseText\") VALUES (37667, 1104, 47, \"And now I see that the world to come will bring delight to few, but torments to many.\")";
        toExecute[12] = "INSERT OR IGNORE INTO Verses (\"VerseID\",\"FK_ChapterID\",\"LocalVerseID\",\"VerseText\") VALUES (37668, 1104, 48, \"For an evil heart has grown up in us, which has alienated us from God, and has brought us into corruption and the ways of death, and has shown us the paths of perdition and removed us far from life—and that not merely for a few but for almost all who have been created.”\")";
        toExecute[13] = "INSERT OR IGNORE INTO Verses (\"VerseID\",\"FK_ChapterID\",\"LocalVerseID\",\"VerseText\") VALUES (37669, 1104, 49, \"He answered me and said, “Listen to me, Ezra, and I will instruct you, and will admonish you once more.\")";
        toExecute[14] = "INSERT OR IGNORE INTO Verses (\"VerseID\",\"FK_ChapterID\",\"LocalVerseID\",\"VerseText\") VALUES (37670, 1104, 50, \"For this reason the Most High has made not one world but two.\")";
        toExecute[15] = "INSERT OR IGNORE INTO Verses (\"VerseID\",\"FK_ChapterID\",\"LocalVerseID\",\"VerseText\") VALUES (37671, 1104, 51, \"Inasmuch as you have said that the righteous are not many but few, while the ungodly abound, hear the explanation for this.\")";
        toExecute[16] = "INSERT OR IGNORE INTO Verses (\"VerseID\",\"FK_ChapterID\",\"LocalVerseID\",\"VerseText\") VALUES (37672, 1104, 52, \"“If you have just a few precious stones, will you add to them lead and clay?”\")";
        toExecute[17] = "INSERT OR IGNORE INTO Verses (\"VerseID\",\"FK_ChapterID\",\"LocalVerseID\",\"VerseText\") VALUES (37673, 1104, 53, \"I said, “Lord, how could that be?”\")";
        toExecute[18] = "INSERT OR IGNORE INTO Verses (\"VerseID\",\"FK_ChapterID\",\"LocalVerseID\",\"VerseText\") VALUES (37674, 1104, 54, \"And he said to me, “Not only that, but ask the earth and she will tell you; defer to her, and she will declare it to you.\")";
        toExecute[19] = "INSERT OR IGNORE INTO Verses (\"VerseID\",\"FK_ChapterID\",\"LocalVerseID\",\"VerseText\") VALUES (37675, 1104, 55, \"Say to her, ‘You produce gold and silver and bronze, and also iron and lead and clay;\")";
        toExecute[20] = "INSERT OR IGNORE INTO Verses (\"VerseID\",\"FK_ChapterID\",\"LocalVerseID\",\"VerseText\") VALUES (37676, 1104, 56, \"but silver is more abundant than gold, and bronze than silver, and iron than bronze, and lead than iron, and clay than lead.’\")";
        toExecute[21] = "INSERT OR IGNORE INTO Verses (\"VerseID\",\"FK_ChapterID\",\"LocalVerseID\",\"VerseText\") VALUES (37677, 1104, 57, \"Judge therefore which things are precious and desirable, those that are abundant or those that are rare?”\")";
        toExecute[22] = "INSERT OR IGNORE INTO Verses (\"VerseID\",\"FK_ChapterID\",\"LocalVerseID\",\"VerseText\") VALUES (37678, 1104, 58, \"I said, “O sovereign Lord, what is plentiful is of less worth, for what is more rare is more precious.”\")";
        toExecute[23] = "INSERT OR IGNORE INTO Verses (\"VerseID\",\"FK_ChapterID\",\"LocalVerseID\",\"VerseText\") VALUES (37679, 1104, 59, \"He answered me and said, “Consider within yourself what you have thought, for the person who has what is hard to get rejoices more than the person who has what is plentiful.\")";
        toExecute[24] = "INSERT OR IGNORE INTO Verses (\"VerseID\",\"FK_ChapterID\",\"LocalVerseID\",\"VerseText\") VALUES (37680, 1104, 60, \"So also will be the judgment that I have promised; for I will rejoice over the few who shall be saved, because it is they who have made my glory to prevail now, and through them my name has now been honored.\")";
        toExecute[25] = "INSERT OR IGNORE INTO Verses (\"VerseID\",\"FK_ChapterID\",\"LocalVerseID\",\"VerseText\") VALUES (37681, 1104, 61, \"I will not grieve over the great number of those who perish; for it is they who are now like a mist, and are similar to a flame and smoke—they are set on fire and burn hotly, and are extinguished.”\")";
        toExecute[26] = "INSERT OR IGNORE INTO Verses (\"VerseID\",\"FK_ChapterID\",\"LocalVerseID\",\"VerseText\") VALUES (37682, 1104, 62, \"I replied and said, “O earth, what have you brought forth, if the mind is made out of the dust like the other created things?\")";
        toExecute[27] = "INSERT OR IGNORE INTO Verses (\"VerseID\",\"FK_ChapterID\",\"LocalVerseID\",\"VerseText\") VALUES (37683, 1104, 63, \"For it would have been better if the dust itself had not been born, so that the mind might not have been made from it.\")";
        toExecute[28] = "INSERT OR IGNORE INTO Verses (\"VerseID\",\"FK_ChapterID\",\"LocalVerseID\",\"VerseText\") VALUES (37684, 1104, 64, \"But now the mind grows with us, and therefore we are tormented, because we perish and we know it.\")";
        toExecute[29] = "INSERT OR IGNORE INTO Verses (\"VerseID\",\"FK_ChapterID\",\"LocalVerseID\",\"VerseText\") VALUES (37685, 1104, 65, \"Let the human race lament, but let the wild animals of the field be glad; let all who have been born lament, but let the cattle and the flocks rejoice.\")";
        toExecute[30] = "INSERT OR IGNORE INTO Verses (\"VerseID\",\"FK_ChapterID\",\"LocalVerseID\",\"VerseText\") VALUES (37686, 1104, 66, \"It is much better with them than with us; for they do not look for a judgment, and they do not know of any torment or salvation promised to them after death.\")";
        toExecute[31] = "INSERT OR IGNORE INTO Verses (\"VerseID\",\"FK_ChapterID\",\"LocalVerseID\",\"VerseText\") VALUES (37687, 1104, 67, \"What does it profit us that we shall be preserved alive but cruelly tormented?\")";
        toExecute[32] = "INSERT OR IGNORE INTO Verses (\"VerseID\",\"FK_ChapterID\",\"LocalVerseID\",\"VerseText\") VALUES (37688, 1104, 68, \"For all who have been born are entangled in iniquities, and are full of sins and burdened with transgressions.\")";
        toExecute[33] = "INSERT OR IGNORE INTO Verses (\"VerseID\",\"FK_ChapterID\",\"LocalVerseID\",\"VerseText\") VALUES (37689, 1104, 69, \"And if after death we were not to come into judgment, perhaps it would have been better for us.”\")";
        toExecute[34] = "INSERT OR IGNORE INTO Verses (\"VerseID\",\"FK_ChapterID\",\"LocalVerseID\",\"VerseText\") VALUES (37690, 1104, 70, \"He answered me and said, “When the Most High made the world and Adam and all who have come from him, he first prepared the judgment and the things that pertain to the judgment.\")";
        toExecute[35] = "INSERT OR IGNORE INTO Verses (\"VerseID\",\"FK_ChapterID\",\"LocalVerseID\",\"VerseText\") VALUES (37691, 1104, 71, \"But now, understand from your own words—for you have said that the mind grows with us.\")";
        toExecute[36] = "INSERT OR IGNORE INTO Verses (\"VerseID\",\"FK_ChapterID\",\"LocalVerseID\",\"VerseText\") VALUES (37692, 1104, 72, \"For this reason, therefore, those who live on earth shall be tormented, because though they had understanding, they committed iniquity; and though they received the commandments, they did not keep them; and though they obtained the law, they dealt unfaithfully with what they received.\")";
        toExecute[37] = "INSERT OR IGNORE INTO Verses (\"VerseID\",\"FK_ChapterID\",\"LocalVerseID\",\"VerseText\") VALUES (37693, 1104, 73, \"What, then, will they have to say in the judgment, or how will they answer in the last times?\")";
        toExecute[38] = "INSERT OR IGNORE INTO Verses (\"VerseID\",\"FK_ChapterID\",\"LocalVerseID\",\"VerseText\") VALUES (37694, 1104, 74, \"How long the Most High has been patient with those who inhabit the world!—and not for their sake, but because of the times that he has foreordained.”\")";
        toExecute[39] = "INSERT OR IGNORE INTO Verses (\"VerseID\",\"FK_ChapterID\",\"LocalVerseID\",\"VerseText\") VALUES (37695, 1104, 75, \"I answered and said, “If I have found favor in your sight, O Lord, show this also to your servant: whether after death, as soon as everyone of us yields up the soul, we shall be kept in rest until those times come when you will renew the creation, or whether we shall be tormented at once?”\")";
        toExecute[40] = "INSERT OR IGNORE INTO Verses (\"VerseID\",\"FK_ChapterID\",\"LocalVerseID\",\"VerseText\") VALUES (37696, 1104, 76, \"He answered me and said, “I will show you that also, but do not include yourself with those who have shown scorn, or number yourself among those who are tormented.\")";
        toExecute[41] = "INSERT OR IGNORE INTO Verses (\"VerseID\",\"FK_ChapterID\",\"LocalVerseID\",\"VerseText\") VALUES (37697, 1104, 77, \"For you have a treasure of works stored up with the Most High, but it will not be shown to you until the last times.\")";
        toExecute[42] = "INSERT OR IGNORE INTO Verses (\"VerseID\",\"FK_ChapterID\",\"LocalVerseID\",\"VerseText\") VALUES (37698, 1104, 78, \"Now concerning death, the teaching is: When the decisive decree has gone out from the Most High that a person shall die, as the spirit leaves the body to return again to him who gave it, first of all it adores the glory of the Most High.\")";
        toExecute[43] = "INSERT OR IGNORE INTO Verses (\"VerseID\",\"FK_ChapterID\",\"LocalVerseID\",\"VerseText\") VALUES (37699, 1104, 79, \"If it is one of those who have shown scorn and have not kept the way of the Most High, who have despised his law and hated those who fear God—\")";
        toExecute[44] = "INSERT OR IGNORE INTO Verses (\"VerseID\",\"FK_ChapterID\",\"LocalVerseID\",\"VerseText\") VALUES (37700, 1104, 80, \"such spirits shall not enter into habitations, but shall immediately wander about in torments, always grieving and sad, in seven ways.\")";
        toExecute[45] = "INSERT OR IGNORE INTO Verses (\"VerseID\",\"FK_ChapterID\",\"LocalVerseID\",\"VerseText\") VALUES (37701, 1104, 81, \"The first way, because they have scorned the law of the Most High.\")";
        toExecute[46] = "INSERT OR IGNORE INTO Verses (\"VerseID\",\"FK_ChapterID\",\"LocalVerseID\",\"VerseText\") VALUES (37702, 1104, 82, \"The second way, because they cannot now make a good repentance so that they may live.\")";
        toExecute[47] = "INSERT OR IGNORE INTO Verses (\"VerseID\",\"FK_ChapterID\",\"LocalVerseID\",\"VerseText\") VALUES (37703, 1104, 83, \"The third way, they shall see the reward laid up for those who have trusted the covenants of the Most High.\")";
        toExecute[48] = "INSERT OR IGNORE INTO Verses (\"VerseID\",\"FK_ChapterID\",\"LocalVerseID\",\"VerseText\") VALUES (37704, 1104, 84, \"The fourth way, they shall consider the torment laid up for themselves in the last days.\")";
        toExecute[49] = "INSERT OR IGNORE INTO Verses (\"VerseID\",\"FK_ChapterID\",\"LocalVerseID\",\"VerseText\") VALUES (37705, 1104, 85, \"The fifth way, they shall see how the habitations of the others are guarded by angels in profound quiet.\")";
        toExecute[50] = "INSERT OR IGNORE INTO Verses (\"VerseID\",\"FK_ChapterID\",\"LocalVerseID\",\"VerseText\") VALUES (37706, 1104, 86, \"The sixth way, they shall see how some of them will cross over into torments.\")";
        toExecute[51] = "INSERT OR IGNORE INTO Verses (\"VerseID\",\"FK_ChapterID\",\"LocalVerseID\",\"VerseText\") VALUES (37707, 1104, 87, \"The seventh way, which is worse than all the ways that have been mentioned, because they shall utterly waste away in confusion and be consumed with shame, and shall wither with fear at seeing the glory of the Most High in whose presence they sinned while they were alive, and in whose presence they are to be judged in the last times.\")";
        toExecute[52] = "INSERT OR IGNORE INTO Verses (\"VerseID\",\"FK_ChapterID\",\"LocalVerseID\",\"VerseText\") VALUES (37708, 1104, 88, \"“Now this is the order of those who have kept the ways of the Most High, when they shall be separated from their mortal body.\")";
        toExecute[53] = "INSERT OR IGNORE INTO Verses (\"VerseID\",\"FK_ChapterID\",\"LocalVerseID\",\"VerseText\") VALUES (37709, 1104, 89, \"During the time that they lived in it, they laboriously served the Most High, and withstood danger every hour so that they might keep the law of the Lawgiver perfectly.\")";
        toExecute[54] = "INSERT OR IGNORE INTO Verses (\"VerseID\",\"FK_ChapterID\",\"LocalVerseID\",\"VerseText\") VALUES (37710, 1104, 90, \"Therefore this is the teaching concerning them:\")";
        toExecute[55] = "INSERT OR IGNORE INTO Verses (\"VerseID\",\"FK_ChapterID\",\"LocalVerseID\",\"VerseText\") VALUES (37711, 1104, 91, \"First of all, they shall see with great joy the glory of him who receives them, for they shall have rest in seven orders.\")";
        toExecute[56] = "INSERT OR IGNORE INTO Verses (\"VerseID\",\"FK_ChapterID\",\"LocalVerseID\",\"VerseText\") VALUES (37712, 1104, 92, \"The first order, because they have striven with great effort to overcome the evil thought that was formed with them, so that it might not lead them astray from life into death.\")";
        toExecute[57] = "INSERT OR IGNORE INTO Verses (\"VerseID\",\"FK_ChapterID\",\"LocalVerseID\",\"VerseText\") VALUES (37713, 1104, 93, \"The second order, because they see the perplexity in which the souls of the ungodly wander and the punishment that awaits them.\")";
        toExecute[58] = "INSERT OR IGNORE INTO Verses (\"VerseID\",\"FK_ChapterID\",\"LocalVerseID\",\"VerseText\") VALUES (37714, 1104, 94, \"The third order, they see the witness that he who formed them bears concerning them, that throughout their life they kept the law with which they were entrusted.\")";
        toExecute[59] = "INSERT OR IGNORE INTO Verses (\"VerseID\",\"FK_ChapterID\",\"LocalVerseID\",\"VerseText\") VALUES (37715, 1104, 95, \"The fourth order, they understand the rest that they now enjoy, being gathered into their chambers and guarded by angels in profound quiet, and the glory waiting for them in the last days.\")";
        toExecute[60] = "INSERT OR IGNORE INTO Verses (\"VerseID\",\"FK_ChapterID\",\"LocalVerseID\",\"VerseText\") VALUES (37716, 1104, 96, \"The fifth order, they rejoice that they have now escaped what is corruptible and shall inherit what is to come; and besides they see the straits and toil from which they have been delivered, and the spacious liberty that they are to receive and enjoy in immortality.\")";
        toExecute[61] = "INSERT OR IGNORE INTO Verses (\"VerseID\",\"FK_ChapterID\",\"LocalVerseID\",\"VerseText\") VALUES (37717, 1104, 97, \"The sixth order, when it is shown them how their face is to shine like the sun, and how they are to be made like the light of the stars, being incorruptible from then on.\")";
        toExecute[62] = "INSERT OR IGNORE INTO Verses (\"VerseID\",\"FK_ChapterID\",\"LocalVerseID\",\"VerseText\") VALUES (37718, 1104, 98, \"The seventh order, which is greater than all that have been mentioned, because they shall rejoice with boldness, and shall be confident without confusion, and shall be glad without fear, for they press forward to see the face of him whom they served in life and from whom they are to receive their reward when glorified.\")";
        toExecute[63] = "INSERT OR IGNORE INTO Verses (\"VerseID\",\"FK_ChapterID\",\"LocalVerseID\",\"VerseText\") VALUES (37719, 1104, 99, \"This is the order of the souls of the righteous, as henceforth is announced; and the previously mentioned are the ways of torment that those who would not give heed shall suffer hereafter.”\")";
        toExecute[64] = "INSERT OR IGNORE INTO Verses (\"VerseID\",\"FK_ChapterID\",\"LocalVerseID\",\"VerseText\") VALUES (37720, 1104, 100, \"Then I answered and said, “Will time therefore be given to the souls, after they have been separated from the bodies, to see what you have described to me?”\")";
        toExecute[65] = "INSERT OR IGNORE INTO Verses (\"VerseID\",\"FK_ChapterID\",\"LocalVerseID\",\"VerseText\") VALUES (37721, 1104, 101, \"He said to me, “They shall have freedom for seven days, so that during these seven days they may see the things of which you have been told, and afterwards they shall be gathered in their habitations.”\")";
        toExecute[66] = "INSERT OR IGNORE INTO Verses (\"VerseID\",\"FK_ChapterID\",\"LocalVerseID\",\"VerseText\") VALUES (37722, 1104, 102, \"I answered and said, “If I have found favor in your sight, show further to me, your servant, whether on the day of judgment the righteous will be able to intercede for the ungodly or to entreat the Most High for them—\")";
        toExecute[67] = "INSERT OR IGNORE INTO Verses (\"VerseID\",\"FK_ChapterID\",\"LocalVerseID\",\"VerseText\") VALUES (37723, 1104, 103, \"fathers for sons or sons for parents, brothers for brothers, relatives for their kindred, or friends for those who are most dear.”\")";
        toExecute[68] = "INSERT OR IGNORE INTO Verses (\"VerseID\",\"FK_ChapterID\",\"LocalVerseID\",\"VerseText\") VALUES (37724, 1104, 104, \"He answered me and said, “Since you have found favor in my sight, I will show you this also. The day of judgment is decisive and displays to all the seal of truth. Just as now a father does not send his son, or a son his father, or a master his servant, or a friend his dearest friend, to be ill or sleep or eat or be healed in his place,\")";
        toExecute[69] = "INSERT OR IGNORE INTO Verses (\"VerseID\",\"FK_ChapterID\",\"LocalVerseID\",\"VerseText\") VALUES (37725, 1104, 105, \"so no one shall ever pray for another on that day, neither shall anyone lay a burden on another; for then all shall bear their own righteousness and unrighteousness.”\")";
        toExecute[70] = "INSERT OR IGNORE INTO Verses (\"VerseID\",\"FK_ChapterID\",\"LocalVerseID\",\"VerseText\") VALUES (37726, 1104, 106, \"I answered and said, “How then do we find that first Abraham prayed for the people of Sodom, and Moses for our ancestors who sinned in the desert,\")";
        toExecute[71] = "INSERT OR IGNORE INTO Verses (\"VerseID\",\"FK_ChapterID\",\"LocalVerseID\",\"VerseText\") VALUES (37727, 1104, 107, \"and Joshua after him for Israel in the days of Achan,\")";
        toExecute[72] = "INSERT OR IGNORE INTO Verses (\"VerseID\",\"FK_ChapterID\",\"LocalVerseID\",\"VerseText\") VALUES (37728, 1104, 108, \"and Samuel in the days of Saul, and David for the plague, and Solomon for those at the dedication,\")";
        toExecute[73] = "INSERT OR IGNORE INTO Verses (\"VerseID\",\"FK_ChapterID\",\"LocalVerseID\",\"VerseText\") VALUES (37729, 1104, 109, \"and Elijah for those who received the rain, and for the one who was dead, that he might live,\")";
        toExecute[74] = "INSERT OR IGNORE INTO Verses (\"VerseID\",\"FK_ChapterID\",\"LocalVerseID\",\"VerseText\") VALUES (37730, 1104, 110, \"and Hezekiah for the people in the days of Sennacherib, and many others prayed for many?\")";
        toExecute[75] = "INSERT OR IGNORE INTO Verses (\"VerseID\",\"FK_ChapterID\",\"LocalVerseID\",\"VerseText\") VALUES (37731, 1104, 111, \"So if now, when corruption has increased and unrighteousness has multiplied, the righteous have prayed for the ungodly, why will it not be so then as well?”\")";
        toExecute[76] = "INSERT OR IGNORE INTO Verses (\"VerseID\",\"FK_ChapterID\",\"LocalVerseID\",\"VerseText\") VALUES (37732, 1104, 112, \"He answered me and said, “This present world is not the end; the full glory does not remain in it; therefore those who were strong prayed for the weak.\")";
        toExecute[77] = "INSERT OR IGNORE INTO Verses (\"VerseID\",\"FK_ChapterID\",\"LocalVerseID\",\"VerseText\") VALUES (37733, 1104, 113, \"But the day of judgment will be the end of this age and the beginning of the immortal age to come, in which corruption has passed away,\")";
        toExecute[78] = "INSERT OR IGNORE INTO Verses (\"VerseID\",\"FK_ChapterID\",\"LocalVerseID\",\"VerseText\") VALUES (37734, 1104, 114, \"sinful indulgence has come to an end, unbelief has been cut off, and righteousness has increased and truth has appeared.\")";
        toExecute[79] = "INSERT OR IGNORE INTO Verses (\"VerseID\",\"FK_ChapterID\",\"LocalVerseID\",\"VerseText\") VALUES (37735, 1104, 115, \"Therefore no one will then be able to have mercy on someone who has been condemned in the judgment, or to harm someone who is victorious.”\")";
        toExecute[80] = "INSERT OR IGNORE INTO Verses (\"VerseID\",\"FK_ChapterID\",\"LocalVerseID\",\"VerseText\") VALUES (37736, 1104, 116, \"I answered and said, “This is my first and last comment: it would have been better if the earth had not produced Adam, or else, when it had produced him, had restrained him from sinning.\")";
        toExecute[81] = "INSERT OR IGNORE INTO Verses (\"VerseID\",\"FK_ChapterID\",\"LocalVerseID\",\"VerseText\") VALUES (37737, 1104, 117, \"For what good is it to all that they live in sorrow now and expect punishment after death?\")";
        toExecute[82] = "INSERT OR IGNORE INTO Verses (\"VerseID\",\"FK_ChapterID\",\"LocalVerseID\",\"VerseText\") VALUES (37738, 1104, 118, \"O Adam, what have you done? For though it was you who sinned, the fall was not yours alone, but ours also who are your descendants.\")";
        toExecute[83] = "INSERT OR IGNORE INTO Verses (\"VerseID\",\"FK_ChapterID\",\"LocalVerseID\",\"VerseText\") VALUES (37739, 1104, 119, \"For what good is it to us, if an immortal time has been promised to us, but we have done deeds that bring death?\")";
        toExecute[84] = "INSERT OR IGNORE INTO Verses (\"VerseID\",\"FK_ChapterID\",\"LocalVerseID\",\"VerseText\") VALUES (37740, 1104, 120, \"And what good is it that an everlasting hope has been promised to us, but we have miserably failed?\")";
        toExecute[85] = "INSERT OR IGNORE INTO Verses (\"VerseID\",\"FK_ChapterID\",\"LocalVerseID\",\"VerseText\") VALUES (37741, 1104, 121, \"Or that safe and healthful habitations have been reserved for us, but we have lived wickedly?\")";
        toExecute[86] = "INSERT OR IGNORE INTO Verses (\"VerseID\",\"FK_ChapterID\",\"LocalVerseID\",\"VerseText\") VALUES (37742, 1104, 122, \"Or that the glory of the Most High will defend those who have led a pure life, but we have walked in the most wicked ways?\")";
        toExecute[87] = "INSERT OR IGNORE INTO Verses (\"VerseID\",\"FK_ChapterID\",\"LocalVerseID\",\"VerseText\") VALUES (37743, 1104, 123, \"Or that a paradise shall be revealed, whose fruit remains unspoiled and in which are abundance and healing, but we shall not enter it\")";
        toExecute[88] = "INSERT OR IGNORE INTO Verses (\"VerseID\",\"FK_ChapterID\",\"LocalVerseID\",\"VerseText\") VALUES (37744, 1104, 124, \"because we have lived in perverse ways? \")";
        toExecute[89] = "INSERT OR IGNORE INTO Verses (\"VerseID\",\"FK_ChapterID\",\"LocalVerseID\",\"VerseText\") VALUES (37745, 1104, 125, \"Or that the faces of those who practiced self-control shall shine more than the stars, but our faces shall be blacker than darkness?\")";
        toExecute[90] = "INSERT OR IGNORE INTO Verses (\"VerseID\",\"FK_ChapterID\",\"LocalVerseID\",\"VerseText\") VALUES (37746, 1104, 126, \"For while we lived and committed iniquity we did not consider what we should suffer after death.”\")";
        toExecute[91] = "INSERT OR IGNORE INTO Verses (\"VerseID\",\"FK_ChapterID\",\"LocalVerseID\",\"VerseText\") VALUES (37747, 1104, 127, \"He answered and said, “This is the significance of the contest that all who are born on earth shall wage:\")";
        toExecute[92] = "INSERT OR IGNORE INTO Verses (\"VerseID\",\"FK_ChapterID\",\"LocalVerseID\",\"VerseText\") VALUES (37748, 1104, 128, \"if they are defeated they shall suffer what you have said, but if they are victorious they shall receive what I have said.\")";
        toExecute[93] = "INSERT OR IGNORE INTO Verses (\"VerseID\",\"FK_ChapterID\",\"LocalVerseID\",\"VerseText\") VALUES (37749, 1104, 129, \"For this is the way of which Moses, while he was alive, spoke to the people, saying, ‘Choose life for yourself, so that you may live!’\")";
        toExecute[94] = "INSERT OR IGNORE INTO Verses (\"VerseID\",\"FK_ChapterID\",\"LocalVerseID\",\"VerseText\") VALUES (37750, 1104, 130, \"But they did not believe him or the prophets after him, or even myself who have spoken to them.\")";
        toExecute[95] = "INSERT OR IGNORE INTO Verses (\"VerseID\",\"FK_ChapterID\",\"LocalVerseID\",\"VerseText\") VALUES (37751, 1104, 131, \"Therefore there shall not be grief at their destruction, so much as joy over those to whom salvation is assured.”\")";
        toExecute[96] = "INSERT OR IGNORE INTO Verses (\"VerseID\",\"FK_ChapterID\",\"LocalVerseID\",\"VerseText\") VALUES (37752, 1104, 132, \"I answered and said, “I know, O Lord, that the Most High is now called merciful, because he has mercy on those who have not yet come into the world;\")";
        toExecute[97] = "INSERT OR IGNORE INTO Verses (\"VerseID\",\"FK_ChapterID\",\"LocalVerseID\",\"VerseText\") VALUES (37753, 1104, 133, \"and gracious, because he is gracious to those who turn in repentance to his law;\")";
        toExecute[98] = "INSERT OR IGNORE INTO Verses (\"VerseID\",\"FK_ChapterID\",\"LocalVerseID\",\"VerseText\") VALUES (37754, 1104, 134, \"and patient, because he shows patience toward those who have sinned, since they are his own creatures;\")";
        toExecute[99] = "INSERT OR IGNORE INTO Verses (\"VerseID\",\"FK_ChapterID\",\"LocalVerseID\",\"VerseText\") VALUES (37755, 1104, 135, \"and bountiful, because he would rather give than take away;\")";
        toExecute[100] = "INSERT OR IGNORE INTO Verses (\"VerseID\",\"FK_ChapterID\",\"LocalVerseID\",\"VerseText\") VALUES (37756, 1104, 136, \"and abundant in compassion, because he makes his compassions abound more and more to those now living and to those who are gone and to those yet to come—\")";
        toExecute[101] = "INSERT OR IGNORE INTO Verses (\"VerseID\",\"FK_ChapterID\",\"LocalVerseID\",\"VerseText\") VALUES (37757, 1104, 137, \"for if he did not make them abound, the world with those who inhabit it would not have life—\")";
        toExecute[102] = "INSERT OR IGNORE INTO Verses (\"VerseID\",\"FK_ChapterID\",\"LocalVerseID\",\"VerseText\") VALUES (37758, 1104, 138, \"and he is called the giver, because if he did not give out of his goodness so that those who have committed iniquities might be relieved of them, not one ten-thousandth of humankind could have life;\")";
        // Last slot, index 103: local verse 139 and VerseID 37620 + 139 = 37759.
        toExecute[103] = "INSERT OR IGNORE INTO Verses (\"VerseID\",\"FK_ChapterID\",\"LocalVerseID\",\"VerseText\") VALUES (37759, 1104, 139, \"and the judge, because if he did not pardon those who were created by his word and blot out the multitude of their sins,\")";
        return toExecute;
    }

    /*This section of code is used for search and query features. Some of it is deprecated for now, thus the Deprecated annotation.*/

    @Deprecated
    public int queryVerses(String[] sqlSID, String[] sqlBID, String[] sqlCID, String stringQuery) {
        // Trimming first turns input of only spaces into an empty string, which the blank check
        // below then rejects. Because trim is called before that check, the argument must not be
        // null.
        stringQuery = stringQuery.trim();

        String sqlCIDJoined, statement;

        //If nothing was entered, return 0 because no query was performed
        if (StringUtils.isBlank(stringQuery)) {
            return 0;
        }

        // The database is opened only after the blank check, so an empty query never touches it.
        SQLiteDatabase db = getReadableDatabase();
        if (sqlCID != null) {
            sqlCIDJoined = " Chapters.ChapterID IN (" + StringUtils.join(sqlCID, ',') + ") ";
        }

        // Only VerseText is selected, because the method needs the number of matches, not their
        // contents.
        statement = "SELECT VerseText FROM Verses WHERE VerseText LIKE ?";

        // Wrapping the trimmed query in % on both sides matches it anywhere in the verse. SQLite's
        // LIKE ignores case only for ASCII letters, and a % or _ typed by the user acts as a
        // wildcard.
        Cursor cursor = db.rawQuery(statement, new String[]{"%" + stringQuery.trim() + "%"});

        if (cursor != null)
            cursor.moveToFirst();

        // getCount gives the number of matching verses without reading any row; for example, 3
        // verses containing "rest" return 3.
        int count = cursor.getCount();
        cursor.close();
        db.close();
        return count;
    }

    @Deprecated
    public ArrayList<SearchResult> queryDatabase(ArrayList<Book> books, String query) {

        SQLiteDatabase db = getReadableDatabase();

        // The book IDs are joined into a comma-separated IN list, so IDs 4, 5 and 9 become "IN
        // (4,5,9)". Being integers, they add only digits and commas to the SQL.
        ArrayList<Integer> bookIDs = new ArrayList<>();

        for (Book book : books) {
            bookIDs.add(book.getBookID());
        }

        // Joins the four tables through their foreign keys in the WHERE clause, so each row
        // carries one verse with its chapter, book and section. DISTINCT drops rows that repeat
        // all eleven selected columns.
        String rawQuery = "SELECT DISTINCT Sections.SectionID, Sections.SectionName, Books.BookID," +
                "Books.BookName, Chapters.ChapterID,Chapters.FK_BookID,Chapters.ChapterNumber," +
                " Verses.VerseID,Verses.FK_ChapterID,Verses.LocalVerseID,Verses.VerseText" +
                " FROM Sections,Books,Chapters,Verses WHERE Books.BookID IN (" + StringUtils.join(bookIDs, ',') + ") "
                + "AND Sections.SectionID = Books.FK_SectionID AND  Books.BookID = Chapters.FK_BookID AND Chapters.ChapterID = Verses.FK_ChapterID AND  " +
                "Verses.VerseText LIKE ?";

        // Only the search text is bound; the book IDs were already written into the SQL string.
        Cursor cursor = db.rawQuery(rawQuery, new String[]{"%" + query + "%"});

        if (cursor != null)
            cursor.moveToFirst();

        // With no matching verse the loop is skipped and an empty list is returned.
        ArrayList<SearchResult> newData = new ArrayList<SearchResult>();

        while (!cursor.isAfterLast()) {
            Section sectionData = new Section(cursor.getInt(0), cursor.getString(1));

            // Only the ID and name of the book are selected, so this Book is built with the
            // two-argument constructor, not the three-value one used elsewhere.
            Book bookData = new Book(cursor.getInt(2), cursor.getString(3));

            Chapter chapterData = new Chapter(cursor.getInt(4), cursor.getInt(5), cursor.getInt(6));

            // Column indexes 0 to 10 follow the order of the SELECT list above, not the tables'
            // own column order, so that list and these reads must change together.
            Verse verseData = new Verse(cursor.getInt(7), cursor.getInt(8), cursor.getString(9), cursor.getString(10));

            SearchResult data = new SearchResult(sectionData, bookData, chapterData, verseData);
            newData.add(data);
            cursor.moveToNext();

        }
        cursor.close();
        db.close();
        return newData;
    }

    /**
     * Searches verse text for the query and pairs each hit with its chapter, book and section.
     * Only hits whose chapter belongs to one of the given books are kept. The verse query covers
     * the whole Verses table; the book restriction is applied in the matching loops at the end.
     */
    public ArrayList<SearchResult> queryDatabaseForVerse(ArrayList<Book> books, String query) {

        SQLiteDatabase db = getReadableDatabase();

        // Results are filled only by the matching step, so a query with no hits, or hits outside
        // the given books, returns an empty list.
        ArrayList<SearchResult> results = new ArrayList<>();

        List<Integer> bookIDs = new ArrayList<>();
        List<Integer> sectionIDs = new ArrayList<>();


        // Several books from one section add the same section ID more than once; SQL IN ignores
        // such repeats.
        for (Book book : books) {
            bookIDs.add(book.getBookID());
            sectionIDs.add(book.getSectionID());
        }

        // Sections are loaded before the verse search so the matching step can look up each book's
        // section in memory.
        ArrayList<Section> sections = new ArrayList<>();
        /* Create an SQL statement */
        String rawSectionQuery = "SELECT DISTINCT * FROM Sections WHERE SectionID IN (" +
                StringUtils.join(sectionIDs, ',') + ")";

        // The concatenated IDs are integers, so the built SQL holds only digits and commas inside
        // the IN list.
        Cursor sectionCursor = db.rawQuery(rawSectionQuery, null);

        if (sectionCursor != null)
            sectionCursor.moveToFirst();

        while (!sectionCursor.isAfterLast()) {
            Section section = new Section(sectionCursor.getInt(0), sectionCursor.getString(1));
            sections.add(section);
            sectionCursor.moveToNext();
        }
        // The section cursor is closed here, but the database stays open for the verse and chapter
        // queries that follow.
        sectionCursor.close();

        //todo CRITICAL: Specify books
        String bookIDString = StringUtils.join(bookIDs, ',');

        /* Create an SQL statement */
        String rawVerseQuery = "SELECT * FROM Verses WHERE VerseText LIKE ?";
        // Only the query is bound, and the surrounding % makes it a substring match anywhere in
        // VerseText. The % and _ characters in the query act as wildcards.
        Cursor cursor = db.rawQuery(rawVerseQuery, new String[]{"%" + query + "%"});
        if (cursor != null)
            cursor.moveToFirst();

        // The verses keep the order the cursor returned them in, and that order carries through to
        // the results.
        List<Verse> verses = new ArrayList<>();
        while (!cursor.isAfterLast()) {
            Verse data = new Verse(cursor.getInt(0), cursor.getInt(1), cursor.getString(2), cursor.getString(3));
            verses.add(data);
            cursor.moveToNext();
        }
        cursor.close();

        /* Collect the chapter IDs of the matching verses */
        List<Integer> chapterIDs = new ArrayList<>();
        // Each matching verse adds its chapter ID, so a chapter with many hits appears many times
        // in the IN list. The Chapters query still returns each chapter row once.
        for (Verse verse : verses) {
            chapterIDs.add(verse.getChapterID());
        }

        String rawChapterQuery = "SELECT * FROM Chapters WHERE ChapterID IN (" +
                StringUtils.join(chapterIDs, ',') + ")";
        // This loads only the chapters that hold at least one hit, which keeps the in-memory
        // matching below small.
        Cursor chapterCursor = db.rawQuery(rawChapterQuery, null);

        if (chapterCursor != null)
            chapterCursor.moveToFirst();

        // Chapters are mapped with the same column order as getChapters, so getBookID below
        // returns column 1.
        List<Chapter> chapters = new ArrayList<>();
        while (!chapterCursor.isAfterLast()) {
            Chapter chapterData = new Chapter(chapterCursor.getInt(0), chapterCursor.getInt(1), chapterCursor.getInt(2));
            chapters.add(chapterData);
            chapterCursor.moveToNext();
        }
        chapterCursor.close();

        /*Match it all together*/
        for (Verse verse : verses) {
            // For each verse, the loops find its chapter, then the caller's book with that
            // chapter's book ID, then that book's section. A verse whose book is not in books
            // never reaches the inner loop and is dropped. The chapter scan alone costs verses ×
            // chapters comparisons; for example, 200 hits against 150 chapters is 30,000.
            int chapterID = verse.getChapterID();
            for (Chapter chapter : chapters) {
                if (chapterID == chapter.getChapterID()) {
                    int bookID = chapter.getBookID();
                    for (Book book : books) {
                        if (bookID == book.getBookID()) {
                            int sectionID = book.getSectionID();
                            for (Section section : sections) {
                                if (sectionID == section.getSectionID()) {
                                    // The Book objects the caller supplied are passed in, so the
                                    // results refer to those instances, not to fresh rows read
                                    // from the database.
                                    SearchResult data = new SearchResult(section, book, chapter, verse);
                                    results.add(data);
                                }
                            }
                        }
                    }
                }

            }

        }
        // Only the connection is closed here, because all three cursors were closed right after
        // they were read.
        db.close();
        return results;
    }
}
