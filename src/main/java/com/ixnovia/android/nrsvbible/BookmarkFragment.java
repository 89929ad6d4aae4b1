/*
 * Shows every stored bookmark, opens its verses on a tap, and deletes it after a Yes in a
 * long-press dialog. buildListView reloads from the database and replaces the adapter, so the
 * list, the array and the adapter are rebuilt together after each deletion; dbHelper must already
 * be set when it runs. A tap starts a fresh DataBundle holding only the bookmark, and the
 * arguments carry "IsBookmark" for VerseFragment.
 */
package com.ixnovia.android.nrsvbible;

import android.app.AlertDialog;
import android.app.Fragment;
import android.app.ListFragment;
import android.content.DialogInterface;
import android.os.Bundle;
import android.view.View;
import android.widget.AdapterView;
import android.widget.ListView;

import com.ixnovia.android.nsrvbible.R;

import java.util.ArrayList;

public class BookmarkFragment extends ListFragment implements AdapterView.OnItemLongClickListener {
    DatabaseHelper dbHelper;
    MainActivity mainActivity;
    ArrayList<Bookmark> bookmarkList;
    Bookmark[] bookmarkArray;
    BookmarkAdapter adapter;

    public void onActivityCreated(final Bundle bundle) {
        super.onActivityCreated(bundle);
        mainActivity = (MainActivity) getActivity();
        getActivity().getActionBar().setTitle("Bookmarks");
        dbHelper = new DatabaseHelper(getActivity());
        buildListView();
    }

    @Override
    public void onListItemClick(ListView l, View v, int position, long id) {
        // bookmarkList is the list the current adapter's array was made from, so positions line
        // up.
        Bookmark bookmark = bookmarkList.get(position);
        DataBundle dataBundle = new DataBundle();
        dataBundle.setSelectedBookmark(bookmark); // used only to transfer selected bookmark to DataBundle.
        Bundle bundle = new Bundle();
        bundle.putSerializable("Bundle", dataBundle);
        bundle.putBoolean("IsBookmark", true);
        Fragment frag = new VerseFragment();
        frag.setArguments(bundle);
        String toolbarText = "Verses";

        switch (bookmark.getBookID()) {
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
                // Same book IDs as in BookFragment; this key is put into the Bundle object already
                // given to setArguments.
                bundle.putInt("SingleChapter", dbHelper.getSingleChapterID(bookmark.getBookID()));
                break;
            default:
                break;
        }
        mainActivity.navigate(frag, toolbarText, true, false, this);
    }

    @Override
    public boolean onItemLongClick(AdapterView<?> parent, View view, int position, long id) {
        // The ID is captured now in a final local, so the dialog deletes the bookmark that was
        // pressed even though the list is rebuilt afterwards.
        final int bookmarkId = bookmarkList.get(position).getBookmarkID();
        new AlertDialog.Builder(getActivity()).setTitle("Delete Bookmark").setMessage("Are you sure you want to delete this bookmark?")
        .setPositiveButton("Yes", new DialogInterface.OnClickListener() {
            public void onClick(DialogInterface dialog, int which) {
                dbHelper.deleteBookmark(bookmarkId);
                buildListView();
            }
        }).setNegativeButton("No", new DialogInterface.OnClickListener() {
            public void onClick(DialogInterface dialog, int which) {
                // do nothing
            }
        }).show();
        // Returning true marks the long press as handled.
        return true;
    }

    public void buildListView() {
        bookmarkList = dbHelper.getBookmarks();
        bookmarkArray = bookmarkList.toArray(new Bookmark[bookmarkList.size()]);
        adapter = new BookmarkAdapter(getActivity(), R.layout.bookmark_row, bookmarkArray);
        setListAdapter(adapter);
        // getListView needs the fragment's view, which exists from onActivityCreated onward; the
        // listener is set again on each rebuild.
        getListView().setOnItemLongClickListener(this);
    }

}
