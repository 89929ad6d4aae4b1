/*
 * Lists the chapters of the book selected in the shared DataBundle as "Chapter n" rows, and on a
 * tap stores the chosen Chapter in that same bundle and navigates to VerseFragment.
 * onActivityCreated fills dbHelper, chapters and chapterNames before any click, and onResume
 * records the Chapter state in MainActivity.
 */
package com.ixnovia.android.nrsvbible;

import android.app.Fragment;
import android.app.ListFragment;
import android.os.Bundle;
import android.view.View;
import android.widget.ArrayAdapter;
import android.widget.ListView;

import com.ixnovia.android.nsrvbible.R;

import java.util.ArrayList;

public class ChapterFragment extends ListFragment {
    DatabaseHelper dbHelper;
    MainActivity mainActivity;
    DataBundle dataBundle;
    ArrayList<Chapter> chapters;
    String bookName;
    String[] chapterNames;

    public void onActivityCreated(final Bundle bundle) {
        super.onActivityCreated(bundle);
        mainActivity = (MainActivity) getActivity();
        // The argument must be the DataBundle with a selected book, as BookFragment passes it; get
        // plus a cast returns the same object as getSerializable.
        dataBundle = (DataBundle) this.getArguments().get("Bundle");
        getActivity().getActionBar().setTitle(dataBundle.getSelectedBook().getBookName());
        dbHelper = new DatabaseHelper(getActivity());
        chapters = dbHelper.getChapters(dataBundle.getSelectedBook().getBookID());
        chapterNames = new String[chapters.size()];
        for (int i = 0; i < chapters.size(); i++) {
            // Rows show the chapter number, not its ID: a Chapter with number 3 reads "Chapter 3",
            // and the row position indexes chapters in the same order.
            chapterNames[i] = "Chapter " + chapters.get(i).getChapterNumber();
        }
        setListAdapter(new ArrayAdapter<>(getActivity(), R.layout.nav_item, R.id.label, chapterNames));
    }

    @Override
    public void onResume(){
        super.onResume();
        mainActivity.fragmentState = MainActivity.ActivityState.Chapter;
    }

    @Override
    public void onListItemClick(ListView l, View v, int position, long id) {
        dataBundle.setSelectedChapter(chapters.get(position));
        Fragment frag = new VerseFragment();
        Bundle bundle = new Bundle();
        bundle.putSerializable("Bundle", dataBundle);
        frag.setArguments(bundle);
        mainActivity.navigate(frag, "Verse", true, false, this);
    }

}
