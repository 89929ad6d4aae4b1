/*
 * Holds one verse: a numeric verse ID, the ID of its chapter, the verse number shown to the reader
 * as a string, the verse text, and a selection flag. It is Serializable with a fixed version UID
 * so instances can be written with Java serialization.
 */
package com.ixnovia.android.nrsvbible;

import java.io.Serializable;

public class Verse implements Serializable {
	private static final long serialVersionUID = 1L;

	private int VerseID;
	private int ChapterID;
	private String VerseText;
	private String LocalVerseID;
	/**
	 * Not set by the constructor, so every new verse starts unselected.
	 */
	private boolean selected = false;
	
	public Verse(int verseID, int chapterID, String localVerseID, String verseText) {
		VerseID = verseID;
		ChapterID = chapterID;
		LocalVerseID = localVerseID;		
		VerseText = verseText;
	}
	
	public int getVerseID() {
		return VerseID;
	}

	public void setVerseID(int verseID) {
		VerseID = verseID;
	}

	public int getChapterID() {
		return ChapterID;
	}

	public void setChapterID(int chapterID) {
		ChapterID = chapterID;
	}
	
	public String getVerseText() {
		return VerseText;
	}

	public void setVerseText(String verseText) {
		VerseText = verseText;
	}	

	public String getLocalVerseID() {
		return LocalVerseID;
	}

	public void setLocalVerseID(String localVerseID) {
		LocalVerseID = localVerseID;
	}

	public boolean isSelected() {
		return selected;
	}

	public void setSelected(boolean selected) {
		this.selected = selected;
	}

	
}
