/*
 * Serializable record of one saved bookmark: its own ID, and the book, chapter and verse it points
 * to. Each is held both as a database ID and as what is shown, the book name, chapter number and
 * LocalVerseID, plus a name. toString packs every field into one fixed-width line.
 */
package com.ixnovia.android.nrsvbible;

import java.io.Serializable;

public class Bookmark implements Serializable {

    private static final long serialVersionUID = 1L;

    private int BookmarkID;
    private int BookID;
    private int ChapterID;
    private int VerseID;
    private String BookName;
    private int ChapterNumber;
    private int LocalVerseID;
    private String BookmarkName;

    /**
     * Argument order differs from field order: the book name comes right after the book ID, and
     * the chapter number right after the chapter ID.
     */
    public Bookmark(int bookmarkId, int bookId, String bookName, int chapterId, int chapterNumber, int verseId, int localVerseId, String bookmarkName) {
        this.BookmarkID = bookmarkId;
        this.BookID = bookId;
        this.BookName = bookName;
        this.ChapterID = chapterId;
        this.ChapterNumber = chapterNumber;
        this.VerseID = verseId;
        this.LocalVerseID = localVerseId;
        this.BookmarkName = bookmarkName;

    }

    public int getBookmarkID() {
        return BookmarkID;
    }

    public void setBookmarkID(int BookmarkId) {
        this.BookmarkID = BookmarkId;
    }

    public int getBookID() {
        return BookID;
    }

    public void setBookID(int bookId) {
        this.BookID = bookId;
    }

    public int getChapterID() {
        return ChapterID;
    }

    public void setChapterID(int chapterId) {
        this.ChapterID = chapterId;
    }

    public int getVerseID() {
        return VerseID;
    }

    public void setVerseID(int verseId) {
        this.VerseID = verseId;
    }

    public String getBookName() {
        return BookName;
    }

    public void setBookName(String bookName) {
        this.BookName = bookName;
    }

    public int getChapterNumber() {
        return ChapterNumber;
    }

    public void setChapterNumber(int chapterNumber) {
        this.ChapterNumber = chapterNumber;
    }

    public int getLocalVerseID() {
        return LocalVerseID;
    }

    public void setLocalVerseID(int localVerseId) {
        this.LocalVerseID = localVerseId;
    }

    public String getBookmarkName() {
        return BookmarkName;
    }

    public void setBookmarkName(String bookmarkName) {
        this.BookmarkName = bookmarkName;
    }

    @Override
	public String toString() {
        // Each int is zero-padded to six digits and the book name is right-aligned in 25 columns,
        // so each field before the bookmark name starts at a fixed offset; the name runs to the
        // platform line separator. Example: IDs 7 and 1, "Genesis", chapter ID 12, number 3, verse
        // 40, local 5 give 000007000001, then 18 spaces and Genesis, then 000012000003000040000005
        // and the name. A longer value is not cut and pushes later fields along.
        return String.format("%06d", this.BookmarkID) + String.format("%06d", this.BookID) + String.format("%25s", this.BookName) + String.format("%06d", this.ChapterID) + String.format("%06d", this.ChapterNumber) + String.format("%06d", this.VerseID) + String.format("%06d", this.LocalVerseID) + this.getBookmarkName() + System.getProperty("line.separator");
    }

}
