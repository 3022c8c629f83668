/*
 * Lets the user browse directories under external storage and return the one they choose. The list
 * shows the children of currentDir through FilePathAdapter, filtered by DirectoryFileFilter.
 * Tapping an entry goes down into it, while the parent header or Back goes up until the storage
 * root is reached. Confirm returns currentDir as a file Uri with RESULT_OK.
 */
package com.nordetix.selfiecamera.activity;

import android.content.Intent;
import android.net.Uri;
import android.os.Bundle;
import android.os.Environment;
import android.view.Menu;
import android.view.MenuItem;
import android.view.View;
import android.view.View.OnClickListener;
import android.widget.AdapterView;
import android.widget.AdapterView.OnItemClickListener;
import android.widget.ListView;
import android.widget.TextView;

import com.nordetix.kik.R;

import java.io.File;
import java.io.FileFilter;

/**
 * select save path activity
 */
public class PathSelectActivity extends BaseActionbarActivity implements
		OnClickListener, OnItemClickListener {
	private FilePathAdapter fileAdapter;
	/**
	 * Must always match what the adapter lists; openDirectory updates both together.
	 */
	private File currentDir;
	private FileFilter visibleFilter = new DirectoryFileFilter(this);

	@Override
	protected void onCreate(Bundle savedInstanceState) {
		super.onCreate(savedInstanceState);
		setContentView(R.layout.activity_path_select);
		initActionBar(R.string.save_path);

		initViews();
	}

	private void initViews() {
		View currentPathLayout;
		ListView pathsListView;
		currentPathLayout = findViewById(R.id.layout_current_path);
		currentPathLayout.setOnClickListener(this);
		TextView dirNameTv = currentPathLayout
				.findViewById(R.id.tv_path);
		dirNameTv.setTextColor(getResources().getColor(
				R.color.textcolor_current_path));
		dirNameTv.setText(R.string.back_to_parent_dir);

		pathsListView = findViewById(R.id.lv_paths);
		fileAdapter = new FilePathAdapter(this,
				listChildFiles(Environment.getExternalStorageDirectory()));
		pathsListView.setAdapter(fileAdapter);
		pathsListView.setOnItemClickListener(this);

		currentDir = Environment.getExternalStorageDirectory();
	}

	/**
	 * Returns null if the directory is missing, is not a directory, or listing it throws.
	 * listFiles itself also returns null on an I/O error, and the adapter receives that null as it
	 * is.
	 */
	private File[] listChildFiles(File dir) {
		File[] result = null;
		try {
			if (dir.exists() && dir.isDirectory()) {
				result = dir.listFiles(visibleFilter);
			}
		} catch (Throwable e) {
			e.printStackTrace();
		}
		return result;
	}

	@Override
	public void onItemClick(AdapterView<?> parent, View view, int position,
			long id) {
		if (parent.getAdapter() != null) {
			FilePathAdapter adapter = (FilePathAdapter) parent.getAdapter();
			File f = adapter.getFile(position);
			// The tapped entry becomes the new current directory.
			openDirectory(adapter, f);
		}
	}

	private void openDirectory(FilePathAdapter adapter, File f) {
		adapter.setFiles(listChildFiles(f));
		currentDir = f;
	}

	@Override
	public boolean onCreateOptionsMenu(Menu menu) {
		getMenuInflater().inflate(R.menu.menu_path_select, menu);
		return super.onCreateOptionsMenu(menu);
	}

	@Override
	public boolean onOptionsItemSelected(MenuItem item) {
		int id = item.getItemId();

		if (id == R.id.action_confirm) {
			confirmSelection();
		} else if (id == android.R.id.home) {
			finish();
		}
		return super.onOptionsItemSelected(item);
	}

	@Override
	public void onClick(View v) {
		if (v.getId() == R.id.layout_current_path) {
			goUpDirectory();
		}
	}

	private boolean goUpDirectory() {
		boolean result = false;
		// Navigation stops at the storage root and never goes above it. The check uses
		// File.equals, which compares path names.
		if (!isRootDirectory(currentDir)) {
			navigateToParent(currentDir);
			result = true;
		}

		return result;
	}

	private void navigateToParent(File f) {
		File parent = f.getParentFile();
		openDirectory(fileAdapter, parent);
	}

	private boolean isRootDirectory(File f) {
		return Environment.getExternalStorageDirectory().equals(f);
	}

	private void confirmSelection() {
		Intent result = new Intent();
		result.setData(Uri.fromFile(currentDir));
		setResult(RESULT_OK, result);
		finish();
	}
	
	@Override
	public void onBackPressed() {
		// Back goes up one level; only at the storage root does the default Back close the screen.
		if(!goUpDirectory()) {
			super.onBackPressed();
		}
	}
}
