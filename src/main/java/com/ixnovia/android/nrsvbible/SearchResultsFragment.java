/*
 * Runs a verse search off the main thread and lists the matches. When the activity is created, the
 * selected books and query are read from the arguments, and a new thread calls run. That thread
 * fills the result list and its display strings, then messages the handler. The handler runs on
 * the thread that created it, where it fills the list and puts the query and count in the title.
 * Clicking a result builds a bookmark record for that verse and opens the verse view on the back
 * stack.
 */
package com.ixnovia.android.nrsvbible;

import android.app.Fragment;
import android.app.ListFragment;
import android.os.Bundle;
import android.os.Handler;
import android.os.Message;
import android.view.View;
import android.widget.ArrayAdapter;
import android.widget.ListView;

import com.ixnovia.android.nsrvbible.R;

import java.util.ArrayList;

public class SearchResultsFragment extends ListFragment implements Runnable{
	DatabaseHelper			dbHelper;
	ArrayList <Book>		bookList;
	String					queryString;
	ArrayList<SearchResult> searchResults;
	String[]				searchResultItems;
	DataBundle				dataBundle;
	MainActivity			mainActivity;

    // Define the Handler that receives messages from the thread and updates the list
    private Handler mHandler = new Handler() {
        // Reads the arrays that run filled before sending the message, so the adapter and title
        // see the finished results.
        public void handleMessage(Message msg) {
        	// The user may have left before the query finished, and a detached fragment has no
        	// activity or list to fill.
        	if (getActivity() == null)
        		return;
        	ArrayAdapter<String> adapter = new ArrayAdapter<String>(getActivity(), R.layout.nav_item, R.id.label, searchResultItems);
    		setListAdapter(adapter);
    		mainActivity.getActionBar().setTitle("\"" + queryString + "\" - " + searchResults.size() + " Results");
        }
    };
    
	@Override
	public void onActivityCreated(Bundle savedInstanceState) {
		super.onActivityCreated(savedInstanceState);
		mainActivity = (MainActivity) getActivity();
		dbHelper = new DatabaseHelper(getActivity());
		dataBundle = (DataBundle) getArguments().getSerializable("Bundle");
		bookList = dataBundle.getBookListSearch();
		queryString = (String) getArguments().get("Query"); 

		// Each call starts a new search thread; results reach the screen only through the handler
		// message.
		new Thread(this).start();
	}

	@Override
	public void run() {
		searchResults = dbHelper.queryDatabaseForVerse(bookList, queryString);
		// Filled in result order, so list item i shows searchResults entry i, which
		// onListItemClick looks up by position.
		searchResultItems = new String[searchResults.size()];
		for(int i = 0; i < searchResultItems.length; i++){
			searchResultItems[i] = searchResults.get(i).toString();
		}		
		mHandler.sendEmptyMessage(0);
	}

	@Override
	public void onListItemClick(ListView l, View v, int position, long id) {
		SearchResult searchResult = searchResults.get(position);
		Book book = searchResult.getBook();
		Chapter chapter = searchResult.getChapter(); 
		Verse verse = searchResult.getVerse();
		// The bookmark ID is 0 and its name empty because it only carries the location. The local
		// verse ID is held as text and parsed here, so a non-numeric value throws.
		Bookmark localBookmark = new Bookmark(0, book.getBookID(), book.getBookName(), chapter.getChapterID(), chapter.getChapterNumber(), verse.getVerseID(), Integer.parseInt(verse.getLocalVerseID()), "");

		DataBundle localDataBundle = new DataBundle();
        localDataBundle.setSelectedBookmark(localBookmark);
        Bundle localBundle = new Bundle();
        localBundle.putSerializable("Bundle", localDataBundle);
        // tell the verse fragment that we are going to a bookmark
        localBundle.putBoolean("IsBookmark", true);
        localBundle.putInt("Highlight", verse.getVerseID());
        
		Fragment fragment = new VerseFragment();
		fragment.setArguments(localBundle);
		
		// check to see if one of the books with a single chapter was selected.
		int bookID = localBookmark.getBookID();
		// For these listed book IDs the chapter ID is fetched and passed as SingleChapter
		// alongside the bookmark.
		if(bookID == 31 || bookID == 75 || bookID == 53 || bookID == 54
				|| bookID == 46 || bookID == 47
				|| bookID == 48 || bookID == 49
				|| bookID == 81 || bookID == 82
				|| bookID == 83)
		{
			int chapterID = dbHelper.getSingleChapterID(localBookmark.getBookID());
			
			localBundle.putInt("SingleChapter", chapterID);
		}
        mainActivity.navigate(fragment, "Verse", true, false, this);
	}

}
