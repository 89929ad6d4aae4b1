/*
 * Holds a section's ID and name as a serializable value, so a section can travel inside a
 * DataBundle placed in fragment arguments.
 */
package com.ixnovia.android.nrsvbible;

import java.io.Serializable;

public class Section implements Serializable{
	/**
	 * A fixed serial version keeps serialized copies readable while the fields stay compatible.
	 */
	private static final long serialVersionUID = 1L;
	private int SectionID;
	private String SectionName;
	
	public Section(int sectionID, String sectionName){
		this.SectionID = sectionID;
		this.SectionName = sectionName;
	}

	public int getSectionID() {
		return SectionID;
	}

	public void setSectionID(int sectionID) {
		SectionID = sectionID;
	}

	public String getSectionName() {
		return SectionName;
	}

	public void setSectionName(String sectionName) {
		SectionName = sectionName;
	}
	
	
}
