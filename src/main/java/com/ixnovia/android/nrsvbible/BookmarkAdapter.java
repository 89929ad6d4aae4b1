/*
 * Binds an array of Bookmark objects to list rows, showing each bookmark's name and a reference
 * built from the book name, chapter number and LocalVerseID. Rows are recycled through
 * convertView, with a BookmarkHolder kept in each row's tag so the two TextViews are looked up
 * once per inflated row.
 */
package com.ixnovia.android.nrsvbible;

import android.app.Activity;
import android.content.Context;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ArrayAdapter;
import android.widget.TextView;

import com.ixnovia.android.nsrvbible.R;

public class BookmarkAdapter extends ArrayAdapter<Bookmark> {
    Context context;
    int layoutResourceId;
    /**
     * The same array is given to the superclass; getView indexes it directly by position.
     */
    Bookmark data[] = null;

    public BookmarkAdapter(Context context, int layoutResourceId, Bookmark[] data) {
        super(context, layoutResourceId, data);
        this.layoutResourceId = layoutResourceId;
        this.context = context;
        this.data = data;
    }

    @Override
    public View getView(int position, View convertView, ViewGroup parent) {
        View row = convertView;
        BookmarkHolder holder;
        if (row == null) {
            // The context must be an Activity or this cast throws; the row is inflated without
            // attaching it, since the ListView attaches it itself.
            LayoutInflater inflater = ((Activity) context).getLayoutInflater();
            row = inflater.inflate(layoutResourceId, parent, false);
            holder = new BookmarkHolder();
            holder.bookmarkName = row.findViewById(R.id.bookmarkNameTextView);
            holder.bookmarkVerse = row.findViewById(R.id.bookmarkVerseTextView);
            row.setTag(holder);
        } else {
            holder = (BookmarkHolder) row.getTag();
        }
        Bookmark bookmark = data[position];
        holder.bookmarkName.setText(bookmark.getBookmarkName());
        // For these book IDs the reference leaves out the chapter, e.g. BookName then 5; any other
        // ID reads BookName then 3:5 for chapter number 3 and LocalVerseID 5.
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
                holder.bookmarkVerse.setText(bookmark.getBookName() + " " + bookmark.getLocalVerseID());
                break;
            default:
                holder.bookmarkVerse.setText(bookmark.getBookName() + " " + bookmark.getChapterNumber() + ":" + bookmark.getLocalVerseID());
                break;
        }
        return row;
    }

    static class BookmarkHolder {
        TextView bookmarkName;
        TextView bookmarkVerse;
    }
}
