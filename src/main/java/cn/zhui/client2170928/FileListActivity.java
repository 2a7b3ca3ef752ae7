/*
 * Browses external storage as a plain list. showFolder puts a folder's sorted entries into files
 * and matching display names into the adapter. A click on a directory calls showFolder again, and
 * a click on a file returns its Uri and closes.
 */
package cn.zhui.client2170928;

import android.app.ListActivity;
import android.content.Intent;
import android.net.Uri;
import android.os.Bundle;
import android.os.Environment;
import android.view.View;
import android.widget.ArrayAdapter;
import android.widget.ListView;

import java.io.File;
import java.util.Arrays;

/** Lists the device's files, a folder at a time; the file chosen is the result (its Uri). */
public class FileListActivity extends ListActivity
{
	/**
	 * Indexed the same as the list rows, so a click position picks its file directly.
	 */
	private File[] files;

	@Override
	protected void onCreate(Bundle savedInstanceState)
	{
		super.onCreate(savedInstanceState);
		showFolder(Environment.getExternalStorageDirectory());
	}

	private void showFolder(File folder)
	{
		setTitle(folder.getPath());
		files = folder.listFiles();
		// listFiles gives null for an unreadable folder; an empty list is shown instead.
		if (files == null)
			files = new File[0];
		// Sorted by path, so folders and files mix; the trailing slash marks folders.
		Arrays.sort(files);
		String[] names = new String[files.length];
		for (int i = 0; i < files.length; i++)
			names[i] = files[i].isDirectory() ? files[i].getName() + "/" : files[i].getName();
		setListAdapter(new ArrayAdapter<String>(this, android.R.layout.simple_list_item_1, names));
	}

	@Override
	protected void onListItemClick(ListView list, View view, int position, long id)
	{
		if (files[position].isDirectory())
		{
			showFolder(files[position]);
			return;
		}
		setResult(RESULT_OK, new Intent().setData(Uri.fromFile(files[position])));
		finish();
	}
}
