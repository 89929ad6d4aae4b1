/*
 * Shows the verses of one chapter as a column of long-clickable text views inside a scroll view,
 * with arrows to step to the previous or next chapter. Arguments decide the mode: "Bundle" carries
 * the shared DataBundle of selected section, book, chapter and bookmark; a nonzero "SingleChapter"
 * is the chapter ID of a one-chapter book and hides the heading and arrows; "IsBookmark" opens the
 * bookmark's chapter and scrolls to its verse; "Highlight" colours one verse by ID. Verses are
 * loaded into verseList, turned into views by setVerseContent, then styled by setFontSize, which
 * relies on tv and verseList having matching sizes. A long click on a verse opens a dialog that
 * saves a named bookmark.
 */
package com.ixnovia.android.nrsvbible;

import android.app.ActionBar;
import android.app.AlertDialog;
import android.app.Fragment;
import android.content.Context;
import android.content.DialogInterface;
import android.content.SharedPreferences;
import android.os.Bundle;
import android.util.Log;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.Button;
import android.widget.EditText;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.ScrollView;
import android.widget.TextView;
import android.widget.Toast;

import com.ixnovia.android.nsrvbible.R;

import java.util.ArrayList;

public class VerseFragment extends Fragment implements View.OnLongClickListener {
	int singleChapter;
	Button nextButton, prevButton;
	TextView passageLabel, chapterNumberTextView;
	RelativeLayout chapterHeadingLayout;
	ScrollView scroll;
	TextView[] tv;
	EditText bookmarkName;
	LinearLayout layout;
	ActionBar actionBar;
	DatabaseHelper dbHelper;
	ArrayList<Verse> verseList;
	String[] verseNames;
	SharedPreferences prefs;
	String textSize;
	SharedPreferences.Editor editor;
	DataBundle dataBundle;
	MainActivity mainActivity;
	boolean isBookmark = false;
	/**
	 * Global verse ID to colour; 0 means no highlight, which is also the argument default.
	 */
	int highlight = 0;

	public View onCreateView (LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
		return inflater.inflate(R.layout.verse_page_layout, container, false);
	}

	public void onActivityCreated (Bundle savedInstanceState) {
		super.onActivityCreated(savedInstanceState);
		scroll = (ScrollView) getActivity().findViewById(R.id.scrollView1);
		chapterNumberTextView = (TextView) getActivity().findViewById(R.id.chapterNumberLabel);
		chapterHeadingLayout = (RelativeLayout) getActivity().findViewById(R.id.chapterHeading);
		prevButton = (Button) getActivity().findViewById(R.id.prevArrow);
		nextButton = (Button) getActivity().findViewById(R.id.nextArrow);
		mainActivity = (MainActivity) getActivity();
		dataBundle = (DataBundle) getArguments().get("Bundle");
		actionBar = getActivity().getActionBar();
		layout = (LinearLayout) getActivity().findViewById(R.id.VerseArea);
		dbHelper = new DatabaseHelper(getActivity());
		prefs = getActivity().getSharedPreferences("zoomLevel", Context.MODE_PRIVATE);
		textSize = prefs.getString("textSizeStr", "16");
		editor = prefs.edit();

		singleChapter = getArguments().getInt("SingleChapter", 0);
		if (singleChapter != 0) {
			ViewGroup.LayoutParams params = chapterHeadingLayout.getLayoutParams();
			// Collapses the chapter heading for a one-chapter book by zeroing its height in place.
			params.height = 0;
		}

		isBookmark = getArguments().getBoolean("IsBookmark", false);

		highlight = getArguments().getInt("Highlight", 0);

		// A bookmark opens its own chapter, and the selected chapter, book and section in the
		// DataBundle are then reloaded from the database so the arrows and later bookmarks work
		// from that chapter.
		if (isBookmark) {
			verseList = dbHelper.getVerses(dataBundle.getSelectedBookmark().getChapterID());
			actionBar.setTitle(dataBundle.getSelectedBookmark().getBookName());

			if (singleChapter == 0) {
				chapterNumberTextView.setText("Chapter " + dataBundle.getSelectedBookmark().getChapterNumber());
			}

			dataBundle.setSelectedChapter(dbHelper.getChapterById(dataBundle.getSelectedBookmark().getChapterID()));

			dataBundle.setSelectedBook(dbHelper.getBookById(dataBundle.getSelectedBookmark().getBookID()));
			dataBundle.setSelectedSection(dbHelper.getSectionById(dataBundle.getSelectedBook().getSectionID()));
		} else {
			setActionBarTitle();
			getVerseData();
		}
		// Runs in both modes once verseList is loaded.
		setVerseContent();
		if (isBookmark) {
			// wait for the layout before scrolling to the bookmarked verse
			final TextView[] bookmarkedChapter = tv;
			// The 800 ms delay lets the new views be laid out, since getTop is 0 before layout. A
			// bookmark on local verse 5 scrolls to tv[4], so local verse numbers must start at 1
			// and follow the view order.
			layout.postDelayed(new Runnable() {
				public void run() {
					// An arrow tapped before the delay ends has replaced tv with another chapter,
					// and then there is no bookmarked verse to scroll to.
					if (tv != bookmarkedChapter)
						return;
					scroll.smoothScrollTo(0, tv[dataBundle.getSelectedBookmark().getLocalVerseID() - 1].getTop());
				}
			}, 800);
		}

		if (singleChapter == 0) {
			prevButton.setBackgroundResource(R.drawable.ic_action_back);
			prevButton.setOnClickListener(new View.OnClickListener() {
				public void onClick (View v) {
					// Steps to the chapter whose ID is one less, so chapter IDs within a book must
					// be consecutive; changeButtonVisibility hides this arrow when no previous
					// chapter exists.
					dataBundle.setSelectedChapter(dbHelper.getChapterById(dataBundle.getSelectedChapter()
							.getChapterID() - 1));
					// Old verse views are removed first, or setVerseContent would append the new
					// chapter below them.
					layout.removeAllViews();
					setActionBarTitle();
					getVerseData();
					setVerseContent();
					// Needed after setVerseContent because the new text views start with the
					// default size and font.
					setFontSize();
					// Recomputed for the new chapter so an arrow hides at the first or last
					// chapter.
					changeButtonVisibility();
				}

			});
			nextButton.setBackgroundResource(R.drawable.ic_action_forward);
			nextButton.setOnClickListener(new View.OnClickListener() {
				public void onClick (View v) {
					// Mirror of the previous-arrow handler, moving to chapter ID + 1.
					dataBundle.setSelectedChapter(dbHelper.getChapterById(dataBundle.getSelectedChapter()
							.getChapterID() + 1));
					layout.removeAllViews();
					setActionBarTitle();
					getVerseData();
					setVerseContent();
					setFontSize();
					changeButtonVisibility();
				}
			});
			changeButtonVisibility();
		} else {
			// A one-chapter book has nowhere to step, so both arrows are hidden.
			showLeftButton(false);
			showRightButton(false);
		}
	}

	public void onResume () {
		super.onResume();

		// Tells the activity the verse screen is the one showing.
		mainActivity.fragmentState = MainActivity.ActivityState.Verse;

		// Reapplies size and font on every resume, using the textSize string read in
		// onActivityCreated and whatever font FontMgr reports now.
		setFontSize();
	}

	@Override
	public boolean onLongClick (View v) {
		// setVerseContent tagged each view with its Verse, so the pressed view leads straight to
		// the verse.
		final Verse thisVerse = (Verse) v.getTag();

		LinearLayout dialogArea = (LinearLayout) getActivity().getLayoutInflater().inflate(R.layout.bookmark_dialog, null);
		bookmarkName = (EditText) dialogArea.findViewById(R.id.BookmarkNameText);
		new AlertDialog.Builder(getActivity())
				.setTitle("Add Bookmark")
				.setView(dialogArea)
				.setNegativeButton("Cancel", new DialogInterface.OnClickListener() {
					@Override
					public void onClick (DialogInterface dialog, int which) {
						//Action for 'NO' Button
					}
				})
				.setPositiveButton("Bookmark", new DialogInterface.OnClickListener() {
					@Override
					public void onClick (DialogInterface dialog, int which) {
						// A blank or whitespace-only name saves nothing and shows no message.
						if (!bookmarkName.getText().toString().trim().equals("")) {
							if (singleChapter == 0) {
								dbHelper.addBookmark(dataBundle.getSelectedBook().getBookID(),
										dataBundle.getSelectedChapter().getChapterID(),
										thisVerse.getVerseID(),
										bookmarkName.getText().toString().trim());
							} else {
								// For a one-chapter book the singleChapter argument serves as the
								// chapter ID.
								dbHelper.addBookmark(dataBundle.getSelectedBook().getBookID(),
										singleChapter,
										thisVerse.getVerseID(),
										bookmarkName.getText().toString().trim());
							}
							Toast.makeText(getActivity(), "Bookmarked", Toast.LENGTH_SHORT)
									.show();
						}
					}
				}).show();
		// The label is filled after show(), which still works because dialogArea is the same view
		// the dialog displays.
		passageLabel = (TextView) dialogArea.findViewById(R.id.PassageLabel);
		// Without a selected chapter the label reads like "Book 7"; otherwise like "Book 3:7",
		// with the chapter number.
		if (dataBundle.getSelectedChapter() == null) {
			passageLabel.setText(dataBundle.getSelectedBook().getBookName() + " " + thisVerse.getLocalVerseID());
		} else {
			passageLabel.setText(dataBundle.getSelectedBook().getBookName() + " " +
					dataBundle.getSelectedChapter().getChapterNumber() + ":" +
					thisVerse.getLocalVerseID());
		}
		// Returning true consumes the long click.
		return true;
	}

	private void setFontSize () {
		// tv has verseList.size() entries because both were sized from the same list in the last
		// setVerseContent call.
		for (int i = 0; i < verseList.size(); i++) {
			tv[i].setTextSize(Float.parseFloat(textSize));
			tv[i].setTypeface(mainActivity.FontMgr.getCurrentFont());
		}
	}

	private void setVerseContent () {
		// Each call builds fresh arrays and views and adds them to layout, so callers replacing a
		// chapter must clear layout first.
		verseNames = new String[verseList.size()];

		tv = new TextView[verseList.size()];
		for (int i = 0; i < verseList.size(); i++) {
			// Shown text is the local verse number, a space, then the text; local ID 3 gives "3 "
			// followed by the verse.
			verseNames[i] = verseList.get(i).getLocalVerseID() + " " + verseList.get(i).getVerseText();

			tv[i] = new TextView(getActivity());
			tv[i].setClickable(true);
			tv[i].setLongClickable(true);
			tv[i].setOnLongClickListener(this);
			tv[i].setText(verseNames[i]);
			// The Verse stored here is what onLongClick reads back.
			tv[i].setTag(verseList.get(i));
			tv[i].setTextColor(getResources().getColor(android.R.color.black));

			if (highlight != 0) {
				// Compares the global VerseID, not the local number, with the Highlight argument.
				if (verseList.get(i).getVerseID() == highlight) {
					tv[i].setBackgroundColor(getResources().getColor(R.color.lightAquaBlue));
				}
			}

			layout.addView(tv[i]);
		}
		// Each new chapter starts at the top; the bookmark scroll happens later through
		// postDelayed.
		scroll.scrollTo(0, 0);
	}

	private void showLeftButton (boolean visible) {
		// INVISIBLE rather than GONE keeps the arrow's space, so the heading does not shift when a
		// button hides.
		prevButton.setVisibility(visible ? View.VISIBLE : View.INVISIBLE);
	}

	private void showRightButton (boolean visible) {
		nextButton.setVisibility(visible ? View.VISIBLE : View.INVISIBLE);
	}

	private void setActionBarTitle () {
		actionBar.setTitle(dataBundle.getSelectedBook().getBookName());
		if (singleChapter == 0) {
			chapterNumberTextView.setText("Chapter " + dataBundle.getSelectedChapter().getChapterNumber());
		}
	}

	private void getVerseData () {
		if (dataBundle.getSelectedChapter() != null) {
			Log.i("NRSV", "Selected Chapter Not Null");
			verseList = dbHelper.getVerses(dataBundle.getSelectedChapter().getChapterID());
		} else {
			Log.i("NRSV", "Selected Chapter Null");
			// With no selected chapter, verses are loaded only for a book with exactly one
			// chapter, using the SingleChapter argument as that chapter's ID.
			if (dbHelper.getChapters(dataBundle.getSelectedBook().getBookID()).size() == 1) {
				verseList = dbHelper.getVerses(getArguments().getInt("SingleChapter"));
			}
		}
	}

	private void changeButtonVisibility () {
		// Both checks read the selected chapter, so it must be set; this is reached only when
		// singleChapter is 0.
		showLeftButton(bookHasPreviousChapter());
		showRightButton(bookHasNextChapter());
	}

	// does this book have any other chapter previous to this one?
	private boolean bookHasPreviousChapter () {
		return dbHelper.hasPreviousChapter(dataBundle
				.getSelectedBook()
				.getBookID(), dataBundle.getSelectedChapter().getChapterID());
	}

	// does this book have any other chapters after this one?
	private boolean bookHasNextChapter () {
		return dbHelper.hasNextChapter(dataBundle
				.getSelectedBook()
				.getBookID(), dataBundle.getSelectedChapter().getChapterID());
	}
}
