package com.ixnovia.android.nrsvbible;

import android.annotation.SuppressLint;
import android.app.Activity;
import android.app.Fragment;
import android.app.FragmentManager;
import android.app.FragmentTransaction;
import android.content.ActivityNotFoundException;
import android.content.Intent;
import android.content.pm.PackageManager;
import android.content.res.Configuration;
import android.os.Bundle;
import android.os.Environment;
import android.support.v4.app.ActionBarDrawerToggle;
import android.support.v4.widget.DrawerLayout;
import android.util.Log;
import android.view.Menu;
import android.view.MenuItem;
import android.view.View;
import android.widget.AdapterView;
import android.widget.ArrayAdapter;
import android.widget.ListView;
import android.widget.SearchView;
import android.widget.Toast;

import com.ixnovia.android.nsrvbible.R;

import java.io.File;
import java.io.FileReader;
import java.io.FileWriter;
import java.text.SimpleDateFormat;
import java.util.ArrayList;
import java.util.Date;
import java.util.Locale;

/**
 * Hosts the navigation drawer and swaps each screen's fragment into content_frame. Other fragments
 * reach the database, font manager and navigation through the public fields and navigate().
 */
@SuppressWarnings("unused")
public class MainActivity extends Activity {
	private DrawerLayout 				drawerLayout;
	private ListView 					drawerList;
	private ActionBarDrawerToggle 		drawerToggle;
	private DataBundle					dataBundle;
	public DatabaseHelper				dbHelper;
	public FontManager					FontMgr;
	private String[]					navDrawerList;
	public ActivityState				fragmentState;
	public SearchView					searchView;

	@SuppressLint("NewApi")
	@Override
	protected void onCreate(Bundle savedInstanceState) {
		super.onCreate(savedInstanceState);
		setContentView(R.layout.activity_main);
		navDrawerList = getResources().getStringArray(R.array.navDrawerList);
		drawerLayout = (DrawerLayout) findViewById(R.id.drawer_layout);
		drawerList = (ListView) findViewById(R.id.left_drawer);
		dbHelper = new DatabaseHelper(this);
		// Runs on every creation, before the first fragment is shown and queries the database.
		dbHelper.secondEsdrasFix();
		
		// Enable the home button and create the drawer toggle
		getActionBar().setDisplayHomeAsUpEnabled(true);
		// Invalidating the options menu on open and close makes the action bar rebuild it through
		// onPrepareOptionsMenu.
		drawerToggle = new ActionBarDrawerToggle(this, drawerLayout, R.drawable.ic_navigation_drawer, R.string.drawer_open, R.string.drawer_close) {
			public void onDrawerClosed(View view) {
	            invalidateOptionsMenu();
	        }

	        public void onDrawerOpened(View drawerView) {
	            invalidateOptionsMenu();
	        }
		};
		
		// Setting the drawer toggle animation
		drawerLayout.setDrawerListener(drawerToggle);
		
		// Setting the list view adapter
		drawerList.setAdapter(new ArrayAdapter<String>(this, R.layout.drawer_item, R.id.drawer_label, navDrawerList));
		
		// Setting item click listener for drawer's list view
		drawerList.setOnItemClickListener(new DrawerItemClickListener());
				
		// Go to sections list first when the app starts
		if(savedInstanceState == null){
			// On recreation the FragmentManager restores the fragments itself, so the section list
			// is added only on a fresh start. It is not put on the back stack, so Back from it
			// leaves the activity.
			drawerList.setItemChecked(0,true);
			// Navigate to proper view
			navigate(new SectionFragment(), "Section", false, false, null);
		}
		
		FontMgr = FontManager.getInstance(this);
	}
	
	@Override
	protected void onSaveInstanceState(Bundle outState) {
		super.onSaveInstanceState(outState);
		outState.putString("Status", "Started");
	}
	
	// Synchronize the state of the drawer indicator/toggle after onRestoreInstanceState has occurred.
	@Override
	protected void onPostCreate(Bundle savedInstanceState) {
		super.onPostCreate(savedInstanceState);
		// Must follow super.onPostCreate so the indicator matches a drawer state restored from the
		// saved bundle.
		drawerToggle.syncState();
	}
	
	// Pass any configuration change to the drawer toggle
	@Override
	  public void onConfigurationChanged(Configuration newConfig) {
	    super.onConfigurationChanged(newConfig);
	    drawerToggle.onConfigurationChanged(newConfig);
	  }
	
	@Override
	public boolean onCreateOptionsMenu(Menu menu) {
		// Inflate menu, this adds items to action bar if available
		this.getMenuInflater().inflate(R.menu.options_menu, menu);
		return true;
	}
	
	public SearchView getSearchView(){
		return searchView;
	}
	
	@SuppressLint("NewApi")
	public void setTitle(CharSequence title){
		this.getActionBar().setTitle(title);
	}
	
	@Override
	public boolean onOptionsItemSelected(MenuItem item) {
		// Have the drawer toggle do its thing first
		if(drawerToggle.onOptionsItemSelected(item))
			return true;
		else
			return super.onOptionsItemSelected(item);
	}
	
	@Override
	public boolean onPrepareOptionsMenu(Menu menu) {
	    return super.onPrepareOptionsMenu(menu);
	}

	private class DrawerItemClickListener implements ListView.OnItemClickListener {
		@Override
		public void onItemClick(AdapterView<?> parent, View view, int position, long id) {
			selectItem(position);
		}
		
		/**
		 * Positions follow the order of navDrawerList. Position 0 and any unknown position show
		 * the section list with an empty tag.
		 */
		private void selectItem(int position){
			Fragment fragment;
			String tag = "";
			// Update the main content by replacing fragments
			
			switch(position){
				case 1:
		        	drawerList.setItemChecked(position, true);
		        	fragment = new BookmarkFragment();
		        	tag = "Bookmark";
		        	break;
				case 2:
		        	drawerList.setItemChecked(position, true);
		        	fragment = new SearchFragment();
		        	tag = "Search";
		        	break;
				case 3:
		        	drawerList.setItemChecked(position, true);
		        	fragment = new SettingsFragment();
		        	tag = "Settings";
		        	break;
				case 0:
				default:
					// A null name with the inclusive flag pops every back stack entry, so the
					// section list becomes the bottom screen again.
					getFragmentManager().popBackStack(null, FragmentManager.POP_BACK_STACK_INCLUSIVE);
					drawerList.setItemChecked(position, true);
					fragment = new SectionFragment();
					break;
			}
			
			// Navigate to proper view. The section list stays off the back stack cleared above.
			navigate(fragment, tag, !(fragment instanceof SectionFragment), false, null);
			// Close the drawer
	        drawerLayout.closeDrawer(drawerList);
		}
	}
	
	// Transitions menu items to the proper view
	public void navigate(Fragment fragment, String tag, boolean addToBackStack, boolean clearBackStack, Fragment frag){
		// Update the main content by replacing fragments
        FragmentTransaction transaction = getFragmentManager().beginTransaction();
        
        if(addToBackStack){
        	transaction.addToBackStack(null);
        }
        
        // With a null name and no flags this pops only the top entry. The pop is queued separately
        // from this transaction.
        if(clearBackStack){
        	getFragmentManager().popBackStack(null, 0);
        }
        
        // Replacing the main content with the given fragment
        transaction.replace(R.id.content_frame, fragment).commit();
        
        // Close the drawer
        drawerLayout.closeDrawer(drawerList);
	}
	
	/**
	 * Writes every bookmark to Downloads as NRSV_BK_yyyyMMdd_HHmmss.txt. It runs from
	 * onRequestPermissionsResult on request code 100. Nothing is added between records, and import
	 * only keeps lines ended by '\n' in the column layout parsed in onActivityResult.
	 * Bookmark.toString must produce exactly that.
	 */
	public void exportBookmarks() throws Exception{
		String path = Environment.getExternalStoragePublicDirectory(Environment.DIRECTORY_DOWNLOADS).getAbsolutePath();
		String fileName = "NRSV_BK_" + new SimpleDateFormat("yyyyMMdd_HHmmss", Locale.getDefault()).format(new Date());
		File file = new File(path, fileName + ".txt");
		
		ArrayList <Bookmark> bookmarks = dbHelper.getBookmarks();
		
		if(bookmarks.isEmpty())
			Toast.makeText(this, "No bookmarks found", Toast.LENGTH_SHORT).show();
		else{
			// The file is made only when there is something to write.
			FileWriter writer = new FileWriter(file);
			try{
				for(Bookmark bookmark: bookmarks)
					writer.write(bookmark.toString());
				writer.flush();
			}
			finally{
				// close the file, even when a write throws
				writer.close();
			}
			Toast.makeText(this, "Exported " + bookmarks.size()+ " bookmarks.", Toast.LENGTH_SHORT).show();
		}
	}
	
	/**
	 * Opens a picker for plain text. The result returns to onActivityResult under request code
	 * 200, the same number used as the import permission request code.
	 */
	public void importBookmarks() throws Exception{
		try {
			Intent intent = new Intent(Intent.ACTION_GET_CONTENT);
			intent.setType("text/plain");
			startActivityForResult(intent, 200);
		} catch (ActivityNotFoundException ex) {
			Toast.makeText(getBaseContext(), "No File (Manager / Explorer)etc Found In Your Device", Toast.LENGTH_LONG).show();
		}
	}

    @Override
    public void onRequestPermissionsResult(int requestCode, String[] permissions, int[] grantResults) {
        super.onRequestPermissionsResult(requestCode, permissions, grantResults);
        // Only the first grant result is checked. Code 100 exports and 200 imports, and any other
        // code does nothing.
        if (grantResults.length > 0
                && grantResults[0] == PackageManager.PERMISSION_GRANTED) {
            Log.i("NRSV", "Permission: " + permissions[0] + "was " + grantResults[0]);
            try{
	            if(requestCode == 100){
	            	exportBookmarks();
	            }
	            else if(requestCode == 200){
	            	importBookmarks();
	            }
            }
            catch(Exception ex){
            	Toast.makeText(this, "Please Try Again. Export Failed. " + ex.getMessage(),Toast.LENGTH_LONG).show();
            }
        } 
        else 
        	Toast.makeText(this, "Please Try Again. Export Failed.",Toast.LENGTH_LONG).show();
    }

	@Override
	protected void onActivityResult(int requestCode, int resultCode, Intent data) {
	    if (requestCode == 200 && resultCode == Activity.RESULT_OK) {
	    	String dir = data.getData().getPath();
	    	String file = data.getData().getLastPathSegment();
	    	// Example: a last segment of "primary:Download/bk.txt" yields file "Download/bk.txt".
	    	// With more than one colon, only the text between the first two is kept.
	    	dir = dir.substring(0, dir.length()- file.length());
	    	
	    	// the file path follows the colon in the last path segment
	    	if(file.contains(":"))
	    		file = file.split(":")[1];
	    	else
	    		file = "";
			
	    	// "primary" is the primary external storage, so the path is taken relative to it. An
	    	// empty name names that folder, which makes the FileReader throw, which lands in the
	    	// catch below as an import failure.
	    	File importFile = new File(Environment.getExternalStorageDirectory(), file);
	    	ArrayList <String> lines = new ArrayList<>();
	    	
			try{
				FileReader reader = new FileReader(importFile);
				int i = 0;
				String line = "";
				
				// read in the selected file.
				while(i != -1){
					i = reader.read();
					// check for end of file and new line.
					if(i != -1)
					{
						// 10 is '\n'. A '\r' stays in the line, and a last line with no trailing
						// newline is never added.
						if(i == 10)
						{
							// add the line read in to the lines array.
							lines.add(line);
							// reset the string to be an empty line.
							line = "";
						}
						else
						{
							line += (char)i;
						}
					}
				}
				
				reader.close();
				
				// parse the fixed-width lines into bookmarks
				ArrayList <Bookmark> bookmarks = new ArrayList<>();
                // Columns: 0-6 bookmark ID, 6-12 book ID, 12-37 book name, 37-43 chapter ID, 43-49
                // chapter number, 49-55 verse ID, 55-61 local verse ID, then the name. parseInt
                // does not trim, so numeric fields must contain no spaces. A line shorter than 61
                // characters throws. Every line is parsed before any is stored, so one bad line
                // aborts the whole import.
                for(String s : lines){
                    int bookmarkID = Integer.parseInt(s.substring(0,6)); // pull out the bookmark ID
                    int bookID = Integer.parseInt(s.substring(6,12)); // pull out the book ID
                    String bookName = s.substring(12,37).trim(); // pull out the book name
                    int chapterID = Integer.parseInt(s.substring(37,43)); // pull out the chapter ID
                    int chapterNumber = Integer.parseInt(s.substring(43,49)); // pull out the chapter number
                    int verseID = Integer.parseInt(s.substring(49,55)); // pull out the verse ID
                    int localVerseID = Integer.parseInt(s.substring(55,61)); // pull out the local verse ID
                    String bookmarkName = s.substring(61); // pull out the bookmark name

                    // add the bookmark to the array
                    bookmarks.add(new Bookmark(bookmarkID, bookID, bookName, chapterID, chapterNumber, verseID, localVerseID, bookmarkName));
                }
                
                // Only book ID, chapter ID, verse ID and name are stored. The file's bookmark ID,
                // book name, chapter number and local verse ID are not passed on.
                for(Bookmark bookmark: bookmarks)
                	dbHelper.addBookmark(bookmark.getBookID(), bookmark.getChapterID(), bookmark.getVerseID(), bookmark.getBookmarkName());

                Toast.makeText(this, "Imported " +bookmarks.size()+ " bookmarks.", Toast.LENGTH_SHORT).show();
			}
			catch(Exception e){
				Toast.makeText(this, "Please Try Again. Import Failed: " + e.getMessage(), Toast.LENGTH_LONG).show();
			}
			
	    	
	       }
	}


	/**
	 * Which list level is showing. SectionFragment sets Section each time it resumes.
	 */
	public enum ActivityState{
		Section,
		Book,
		Chapter,
		Verse,
	}
}
