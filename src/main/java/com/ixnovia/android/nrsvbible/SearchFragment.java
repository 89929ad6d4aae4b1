/*
 * Builds a search screen with one check box per book from the database, plus buttons to check or
 * clear all of them. When search is pressed, the checked books and the typed query go into
 * arguments for a results fragment, which the host activity shows on its back stack. The check box
 * array and the book list share indexes, so position i in one matches position i in the other. A
 * quarter second after each resume, the soft keyboard is forced up.
 */
package com.ixnovia.android.nrsvbible;

import android.app.Fragment;
import android.content.Context;
import android.os.Bundle;
import android.os.Handler;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.view.inputmethod.InputMethodManager;
import android.widget.Button;
import android.widget.CheckBox;
import android.widget.EditText;
import android.widget.LinearLayout;

import com.ixnovia.android.nsrvbible.R;

import java.util.ArrayList;

public class SearchFragment extends Fragment implements View.OnClickListener {
	Button						checkAll, clearAll, search;
	LinearLayout				bookCheckList;
	MainActivity				mainActivity;
	DatabaseHelper				dbHelper;
	ArrayList <Book>			bookList, selectedBookList;
	CheckBox[]					checkBoxes;
	EditText					searchText;
	
	@Override
	public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
		return inflater.inflate(R.layout.search_page_layout, null);
	}

	@Override
	public void onActivityCreated(Bundle savedInstanceState) {
		super.onActivityCreated(savedInstanceState);
		mainActivity = (MainActivity)getActivity();
		mainActivity.getActionBar().setTitle("Search");
		bookCheckList = (LinearLayout)getActivity().findViewById(R.id.bookCheckList);
		searchText = (EditText) getActivity().findViewById(R.id.editText1);
		checkAll = (Button) getActivity().findViewById(R.id.checkAllButton);
		clearAll = (Button) getActivity().findViewById(R.id.clearAllButton);
		search = (Button) getActivity().findViewById(R.id.searchButton);
		dbHelper = new DatabaseHelper(getActivity());
		bookList = dbHelper.getAllBooks();
		// Sized to the book list so each check box lines up by index with its book; onClick relies
		// on that match when it collects the selection.
		checkBoxes = new CheckBox[bookList.size()];
		
		for(int i = 0; i < bookList.size(); i++){
			checkBoxes[i] = new CheckBox(getActivity());
			checkBoxes[i].setText(bookList.get(i).getBookName());
			bookCheckList.addView(checkBoxes[i]);
		}

		checkAll.setOnClickListener(new View.OnClickListener() {
			@Override
			public void onClick(View v) {
				for(int i = 0; i < checkBoxes.length; i++){
					checkBoxes[i].setChecked(true);
				}
			}
		});

		clearAll.setOnClickListener(new View.OnClickListener() {
			@Override
			public void onClick(View v) {
				for(int i = 0; i < checkBoxes.length; i++){
					checkBoxes[i].setChecked(false);
				}
			}
		});
	
		search.setOnClickListener(this);
	}
	
	@Override
	public void onResume() {
		super.onResume();
		// show the keyboard after we come back to this view.
	    final Handler handler = new Handler();
	    // The 250 ms delay means this can run after the fragment has been left, which is why the
	    // callback checks for an activity first.
	    handler.postDelayed(new Runnable() {
	        @Override
	        public void run() {
	            // The user may already have left, and a detached fragment has no activity.
	            if (getActivity() == null)
	                return;
	            InputMethodManager imm = (InputMethodManager) getActivity().getSystemService(Context.INPUT_METHOD_SERVICE);
	            imm.toggleSoftInput(InputMethodManager.SHOW_FORCED,0);
	        }
	    }, 250);
	}

	@Override
	public void onClick(View v) {
		// Rebuilt on every press, so earlier selections do not carry over; if nothing is checked
		// the list is empty and the results screen still opens with no books.
		selectedBookList = new ArrayList<Book>();
		for(int i = 0; i < bookList.size(); i++){
			if(checkBoxes[i].isChecked()){
				selectedBookList.add(bookList.get(i));
			}
		}
		
		// create data bundle
		DataBundle localDataBundle = new DataBundle();
		localDataBundle.setBookListSearch(selectedBookList);
		
		// hide the keyboard
		InputMethodManager imm = (InputMethodManager)getActivity().getSystemService(Context.INPUT_METHOD_SERVICE);
		imm.toggleSoftInput(InputMethodManager.SHOW_IMPLICIT,0);
		
        Fragment fragment = new SearchResultsFragment();
        Bundle localBundle = new Bundle();
        localBundle.putSerializable("Bundle", localDataBundle);
        // The query text is sent exactly as typed, without trimming, and may be empty.
        localBundle.putString("Query", searchText.getText().toString());
        fragment.setArguments(localBundle);
        
        // Adding to the back stack lets the back button return to this search form.
        mainActivity.navigate(fragment, "SearchResults", true, false, this);
	}
}
