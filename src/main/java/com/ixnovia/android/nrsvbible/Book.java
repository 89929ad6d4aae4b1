/*
 * Serializable value for one book: its ID, the ID of the section it belongs to, and its display
 * name, carried between fragments inside a DataBundle.
 */
package com.ixnovia.android.nrsvbible;

import java.io.Serializable;

public class Book implements Serializable {

    private static final long serialVersionUID = 1L;

    private int BookID;
    private int SectionID;
    private String BookName;

    /**
     * SectionID is not set here and stays at the int default of 0, so callers that read
     * getSectionID need the three-argument constructor or setSectionID.
     */
    public Book(int BookID, String BookName) {
        this.BookID = BookID;
        this.BookName = BookName;
    }

    public Book(int BookID, int SectionID, String BookName) {
        this.BookID = BookID;
        this.SectionID = SectionID;
        this.BookName = BookName;
    }

    public int getBookID() {
        return BookID;
    }

    public void setBookID(int bookId) {
        this.BookID = bookId;
    }

    public int getSectionID() {
        return SectionID;
    }

    public void setSectionID(int sectionId) {
        this.SectionID = sectionId;
    }

    public String getBookName() {
        return BookName;
    }

    public void setBookName(String BookName) {
        this.BookName = BookName;
    }

}
