/*
 * Lists the books of the section chosen earlier, reading them from the database, and on a tap
 * stores the chosen book in the shared DataBundle and navigates either to a chapter list or
 * straight to the verse list. onActivityCreated must run before any click, since it fills
 * dbHelper, books and bookNames. onResume records the Book state in MainActivity.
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

public class BookFragment extends ListFragment {
    DatabaseHelper dbHelper;
    DataBundle dataBundle;
    MainActivity mainActivity;
    ArrayList<Book> books;
    String[] bookNames;

    public void onActivityCreated(final Bundle bundle) {
        super.onActivityCreated(bundle);
        mainActivity = (MainActivity) getActivity();
        // The "Bundle" argument must hold a DataBundle whose selected section is set, or the next
        // line throws.
        dataBundle = (DataBundle) getArguments().getSerializable("Bundle");
        getActivity().getActionBar().setTitle(dataBundle.getSelectedSection().getSectionName());
        dbHelper = new DatabaseHelper(getActivity());
        books = dbHelper.getBooks(dataBundle.getSelectedSection().getSectionID());
        // bookNames is filled in the same order as books, so a row position picks the matching
        // Book in onListItemClick.
        bookNames = new String[books.size()];
        for (int i = 0; i < books.size(); i++) {
            bookNames[i] = books.get(i).getBookName();
        }
        setListAdapter(new ArrayAdapter<String>(getActivity(), R.layout.nav_item, R.id.label, bookNames));
    }

    @Override
    public void onResume(){
        super.onResume();
        mainActivity.fragmentState = MainActivity.ActivityState.Book;
    }

    @Override
    public void onListItemClick(ListView l, View v, int position, long id) {
        dataBundle.setSelectedBook(books.get(position));
        Bundle bundle = new Bundle();
        Fragment frag;
        String toolbarText;

        // Books with these IDs open at the verse level: the ID from getSingleChapterID is passed
        // as "SingleChapter", and the selected chapter is cleared so no earlier chapter stays in
        // the bundle. Any other ID goes to ChapterFragment.
        switch (dataBundle.getSelectedBook().getBookID()) {
            case 31:
            case 53:
            case 54:
            case 46:
            case 47:
            case 48:
            case 49:
            case 75:
            case 81:
            case 82:
            case 83:
                bundle.putInt("SingleChapter", dbHelper.getSingleChapterID(dataBundle.getSelectedBook().getBookID()));
                dataBundle.setSelectedChapter(null);
                frag = new VerseFragment();
                toolbarText = "Verse";
                break;
            default:
                frag = new ChapterFragment();
                toolbarText = "Chapter";
                break;
        }

        // The same DataBundle instance, now holding the book as well as the earlier section, is
        // handed on.
        bundle.putSerializable("Bundle", dataBundle);
        frag.setArguments(bundle);
        mainActivity.navigate(frag, toolbarText, true, false, this);
    }

}
