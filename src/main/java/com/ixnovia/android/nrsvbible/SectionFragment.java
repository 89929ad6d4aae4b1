/*
 * Shows the list of sections read from the database as the app's top-level screen. The names are
 * copied into an array in database order, so a tapped position indexes straight back into the
 * section list. Choosing one wraps that section in a DataBundle and opens the book list on the
 * back stack.
 */
package com.ixnovia.android.nrsvbible;

import android.annotation.SuppressLint;
import android.app.Fragment;
import android.app.ListFragment;
import android.os.Bundle;
import android.view.View;
import android.widget.ArrayAdapter;
import android.widget.ListView;

import com.ixnovia.android.nsrvbible.R;

import java.util.ArrayList;

public class SectionFragment extends ListFragment{
	MainActivity mainActivity;
	ArrayList<Section> sections;

	@SuppressLint("NewApi")
	@Override
	public void onActivityCreated(Bundle savedInstanceState) {
		super.onActivityCreated(savedInstanceState);
		getActivity().getActionBar().setTitle("NRSV Bible");
		mainActivity = (MainActivity) getActivity();

		// Getting sections from database
		sections = new DatabaseHelper(getActivity()).getSections();

		// Creating adapter for the section list
		String[] SectionNames = new String[sections.size()];

		for(int i = 0; i < sections.size(); i++){
			SectionNames[i] =  sections.get(i).getSectionName();
		}

		ArrayAdapter<String> adapter = new ArrayAdapter<String>(getActivity(), R.layout.nav_item, R.id.label, SectionNames);

		setListAdapter(adapter);
	}

	@Override
	public void onResume() {
		super.onResume();
		// Set on every resume, including a return from a later screen, so the activity's state
		// field names this screen whenever it is showing.
		mainActivity.fragmentState = MainActivity.ActivityState.Section;
	}

	@Override
	public void onListItemClick(ListView l, View v, int position, long id) {
		// Bundle data
		DataBundle localDataBundle = new DataBundle();
		localDataBundle.setSelectedSection(sections.get(position));

		// Navigate to proper view
		Bundle localBundle = new Bundle();
		Fragment fragment = new BookFragment();

		localBundle.putSerializable("Bundle", localDataBundle);
		fragment.setArguments(localBundle);
		mainActivity.navigate(fragment,"Book", true, false, null);
	}
}
