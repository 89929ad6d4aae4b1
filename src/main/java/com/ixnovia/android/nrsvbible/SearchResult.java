package com.ixnovia.android.nrsvbible;

/**
 * One verse that matched a search, with the book and chapter it belongs to. The section is given
 * but not kept, as nothing reads it. toString is the text of its row in the results list.
 */
public class SearchResult {

    private Book book;
    private Chapter chapter;
    private Verse verse;

    public SearchResult(Section section, Book book, Chapter chapter, Verse verse) {
        this.book = book;
        this.chapter = chapter;
        this.verse = verse;
    }

    public Book getBook() {
        return book;
    }

    public Chapter getChapter() {
        return chapter;
    }

    public Verse getVerse() {
        return verse;
    }

    @Override
    public String toString() {
        return book.getBookName() + " " + chapter.getChapterNumber() + ":" + verse.getLocalVerseID() + "\n" + verse.getVerseText();
    }

}
