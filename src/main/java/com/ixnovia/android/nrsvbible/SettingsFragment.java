/*
 * Builds the settings screen once the host activity exists: a seek bar sets the reading text size,
 * a spinner picks the font, and two buttons open dialogs for exporting and importing bookmarks.
 * The text size is kept as a string under "textSizeStr" in the private "zoomLevel" preferences,
 * the same entry the verse screen reads, and each slider movement writes it straight back. Font
 * choice goes through the activity's FontMgr, and the preview text view shows both the chosen size
 * and font. Export and import are carried out by the activity, after a storage permission check on
 * API 23 and later.
 */
package com.ixnovia.android.nrsvbible;

import android.app.AlertDialog;
import android.app.Fragment;
import android.content.Context;
import android.content.DialogInterface;
import android.content.SharedPreferences;
import android.content.pm.PackageManager;
import android.os.Build;
import android.os.Bundle;
import android.support.v4.app.ActivityCompat;
import android.support.v4.content.ContextCompat;
import android.util.Log;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.AdapterView;
import android.widget.ArrayAdapter;
import android.widget.Button;
import android.widget.LinearLayout;
import android.widget.SeekBar;
import android.widget.Spinner;
import android.widget.TextView;
import android.widget.Toast;

import com.ixnovia.android.nsrvbible.R;

import java.util.ArrayList;
import java.util.Collections;
import java.util.List;
import java.util.Set;

/**
 * Acts as its own seek bar listener, so slider changes arrive at onProgressChanged below.
 */
public class SettingsFragment extends Fragment implements SeekBar.OnSeekBarChangeListener {
	MainActivity mainActivity;
	Spinner spinner;
	SharedPreferences prefs;
	String textSize;
	SeekBar textSizeBar;
	TextView textSizePreview;
	SharedPreferences.Editor editor;
	List<String> fontKeyList;

	Button exportButton, importButton;

	public View onCreateView (LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
		// Inflated without a parent, so the root's layout parameters are not resolved against the
		// container; the views are looked up through the activity in onActivityCreated.
		return inflater.inflate(R.layout.settings_layout, null);

	}

	/**
	 * Runs after the host activity is created, so getActivity() can be cast to MainActivity and
	 * used to find views and reach FontMgr.
	 */
	public void onActivityCreated (Bundle savedInstanceState) {
		super.onActivityCreated(savedInstanceState);

		prefs = getActivity().getSharedPreferences("zoomLevel", Context.MODE_PRIVATE);
		// Falls back to "16" when nothing is stored; the value is parsed as a float here and
		// below, so a saved value must be numeric text.
		textSize = prefs.getString("textSizeStr", "16");
		editor = prefs.edit();

		mainActivity = (MainActivity) getActivity();

		textSizePreview = (TextView) mainActivity.findViewById(R.id.textSizePreview);
		textSizePreview.setTextSize(Float.parseFloat(textSize));
		textSizePreview.setTypeface(mainActivity.FontMgr.getCurrentFont());

		textSizeBar = (SeekBar) mainActivity.findViewById(R.id.textSizeBar);
		// Inverse of the mapping in onProgressChanged: progress = (size - 10) / 0.3, truncated, so
		// the default 16 gives (16 - 10) / 0.3 = 20. The listener is attached only after this, so
		// setting the start position does not write the size back.
		textSizeBar.setProgress((int) ((Float.parseFloat(textSize) - 10.0f) / .3));
		textSizeBar.setOnSeekBarChangeListener(this);

		spinner = (Spinner) mainActivity.findViewById(R.id.fontSpinner);
		Set<String> fontNames = mainActivity.FontMgr.getFontMap().keySet();
		// Font names come from the key set of FontMgr's map and are sorted, so the spinner is
		// alphabetical and a position maps back to a name through fontKeyList.
		fontKeyList = new ArrayList<String>(fontNames);
		Collections.sort(fontKeyList);
		ArrayAdapter<String> adapter = new ArrayAdapter<String>(mainActivity,
				android.R.layout.simple_spinner_dropdown_item, fontKeyList);
		spinner.setAdapter(adapter);

		String currentFontName = mainActivity.FontMgr.getCurrentFontName();

		// Preselects the font in use by finding its name's index in the same sorted list.
		spinner.setSelection(fontKeyList.indexOf(currentFontName));
		spinner.setOnItemSelectedListener(new MyOnItemSelectedListener());

		exportButton = (Button) mainActivity.findViewById(R.id.exportBookmarkButton);
		exportButton.setOnClickListener(new View.OnClickListener() {
			@Override
			public void onClick(View v) {
				LinearLayout dialogArea = (LinearLayout) getActivity().getLayoutInflater().inflate(R.layout.export_dialog, null);
				new AlertDialog.Builder(getActivity())
						.setTitle("Export Bookmarks")
						.setView(dialogArea)
						.setNegativeButton("Cancel", new DialogInterface.OnClickListener() {
							@Override
							public void onClick(DialogInterface dialog, int which) {
							}
						})
						.setPositiveButton("Export", new DialogInterface.OnClickListener() {
							@Override
							public void onClick(DialogInterface dialog, int which) {
								try {
									// Runtime permissions exist from API 23 (M); older versions
									// hold the permission from install time, so export runs
									// directly.
									if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.M) {
										if (ContextCompat.checkSelfPermission(mainActivity.getBaseContext(),
												android.Manifest.permission.WRITE_EXTERNAL_STORAGE)
												== PackageManager.PERMISSION_GRANTED) {
											Log.i("NRSV", "Permission is granted");
											((MainActivity) getActivity()).exportBookmarks();
										} else {
											Log.i("NRSV", "Permission is denied. Ask for permission.");
											// Only requests the permission; this tap does not
											// export. Request code 100 marks the write request,
											// apart from the 200 used by import.
											ActivityCompat.requestPermissions(mainActivity,
													new String[]{android.Manifest.permission.WRITE_EXTERNAL_STORAGE}, 100);
										}
									} else {
										((MainActivity) getActivity()).exportBookmarks();
									}
								} catch (Exception e) {
									// Any exception from the check or the export becomes a short
									// toast with its message instead of propagating.
									Toast.makeText(getActivity(), "Export Failed. " + e.getMessage(), Toast.LENGTH_SHORT).show();
								}
							}
						}).show();
			}
		});

		importButton = (Button) mainActivity.findViewById(R.id.importBookmarkButton);
		importButton.setOnClickListener(new View.OnClickListener() {
			@Override
			public void onClick(View v) {
				LinearLayout dialogArea = (LinearLayout) getActivity().getLayoutInflater().inflate(R.layout.import_dialog, null);
				new AlertDialog.Builder(getActivity())
						.setTitle("Import Bookmarks")
						.setView(dialogArea)
						.setNegativeButton("Cancel", new DialogInterface.OnClickListener() {
							@Override
							public void onClick(DialogInterface dialog, int which) {
							}
						})
						.setPositiveButton("Import", new DialogInterface.OnClickListener() {
							@Override
							public void onClick(DialogInterface dialog, int which) {
								try {
									// Same flow as export, but checks READ_EXTERNAL_STORAGE, calls
									// importBookmarks, and requests with code 200.
									if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.M) {
										if (ContextCompat.checkSelfPermission(mainActivity.getBaseContext(),
												android.Manifest.permission.READ_EXTERNAL_STORAGE)
												== PackageManager.PERMISSION_GRANTED) {
											Log.i("NRSV", "Permission is granted");
											((MainActivity) getActivity()).importBookmarks();
										} else {
											Log.i("NRSV", "Permission is denied. Ask for permission.");
											ActivityCompat.requestPermissions(mainActivity,
													new String[]{android.Manifest.permission.READ_EXTERNAL_STORAGE}, 200);
										}
									} else {
										((MainActivity) getActivity()).importBookmarks();
									}
								} catch (Exception e) {
									Toast.makeText(getActivity(), "Import Failed. " + e.getMessage(), Toast.LENGTH_SHORT).show();
								}
							}
						}).show();
			}
		});
	}

	@Override
	public void onProgressChanged (SeekBar seekBar, int progress, boolean fromUser) {
		// Linear map from slider position to size in steps of 0.3: progress 0 gives 10, progress
		// 20 gives 16.
		float size = (float) (progress * .3 + 10.0);
		textSizePreview.setTextSize(size);

		editor.putString("textSizeStr", String.valueOf(size));
		// commit writes synchronously, so the stored size changes on every step of a drag, not
		// only when it ends; the verse screen reads this entry in its onActivityCreated.
		editor.commit();
	}

	@Override
	public void onStartTrackingTouch (SeekBar seekBar) {
	}

	@Override
	public void onStopTrackingTouch (SeekBar seekBar) {
	}

	public class MyOnItemSelectedListener implements AdapterView.OnItemSelectedListener {

		public void onItemSelected (AdapterView<?> parent, View view, int pos, long id) {
			// pos indexes the same sorted fontKeyList that backs the adapter, so it maps straight
			// to a font name.
			String selectedFont = fontKeyList.get(pos);

			try {
				mainActivity.FontMgr.setCurrentFont(selectedFont);
			} catch (Exception e) {
				// A failure to set the font is only printed; the preview below then shows whatever
				// FontMgr still reports as current.
				e.printStackTrace();
			}

			textSizePreview.setTypeface(mainActivity.FontMgr.getCurrentFont());
		}

		public void onNothingSelected (AdapterView<?> parent) {
			// Do nothing.
		}
	}

}
