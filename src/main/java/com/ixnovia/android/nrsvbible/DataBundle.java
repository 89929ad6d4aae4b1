/*
 * Serializable carrier of the current navigation choices, passed between fragments under the
 * "Bundle" argument key. Each fragment reads the earlier choices and adds its own: section, then
 * book, then chapter. A bookmark tap instead starts a new instance holding only the bookmark.
 * Fields not yet chosen are null.
 */
package com.ixnovia.android.nrsvbible;

import java.io.Serializable;
import java.util.ArrayList;

public class DataBundle implements Serializable {

    private static final long serialVersionUID = 1L;

    private Section selectedSection;
    private Book selectedBook;
    private Chapter selectedChapter;
    private Verse selectedVerse;
    /**
     * Set on the bookmark path, where BookmarkFragment fills no section, book or chapter next to
     * it.
     */
    private Bookmark selectedBookmark;

    private ArrayList<Book> bookListSearch;

    public Bookmark getSelectedBookmark() {
        return selectedBookmark;
    }
    public void setSelectedBookmark(Bookmark selectedBookmark) {
        this.selectedBookmark = selectedBookmark;
    }

    public Section getSelectedSection() {
        return selectedSection;
    }
    public void setSelectedSection(Section section) {
        this.selectedSection = section;
    }

    public Book getSelectedBook() {
        return selectedBook;
    }
    public void setSelectedBook(Book book) {
        this.selectedBook = book;
    }

    public Chapter getSelectedChapter() {
        return selectedChapter;
    }
    public void setSelectedChapter(Chapter selectedChapter) {
        this.selectedChapter = selectedChapter;
    }

    public Verse getSelectedVerse() {
        return selectedVerse;
    }
    public void setSelectedVerse(Verse selectedVerse) {
        this.selectedVerse = selectedVerse;
    }

    public ArrayList<Book> getBookListSearch() {
        return bookListSearch;
    }
    public void setBookListSearch(ArrayList<Book> bookList) {
        this.bookListSearch = bookList;
    }

    public static long getSerialversionuid() {
        return serialVersionUID;
    }

}
