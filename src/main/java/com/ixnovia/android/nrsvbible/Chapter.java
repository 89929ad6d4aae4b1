/*
 * Serializable value for one chapter: its database ID, the ID of its book and its number within
 * that book. ChapterFragment shows the number and stores the chosen Chapter in the DataBundle,
 * while BookFragment sets it to null when a book skips the chapter list.
 */
package com.ixnovia.android.nrsvbible;

import java.io.Serializable;

public class Chapter implements Serializable {

    private static final long serialVersionUID = 1L;

    private int ChapterID;
    private int BookID;
    private int ChapterNumber;

    public Chapter(int ChapterID, int BookID, int ChapterNumber) {
        this.ChapterID = ChapterID;
        this.BookID = BookID;
        this.ChapterNumber = ChapterNumber;
    }

    public int getChapterID() {
        return ChapterID;
    }

    public void setChapterID(int chapterId) {
        this.ChapterID = chapterId;
    }

    public int getBookID() {
        return BookID;
    }

    public void setBookID(int bookId) {
        this.BookID = bookId;
    }

    public int getChapterNumber() {
        return ChapterNumber;
    }

    public void setChapterNumber(int ChapterNumber) {
        this.ChapterNumber = ChapterNumber;
    }

}
