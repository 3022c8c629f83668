/*
 * Lists an array of files by name through a BaseAdapter, and setFiles swaps the array and
 * refreshes the list.
 */
package com.nordetix.selfiecamera.activity;

import android.content.Context;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.BaseAdapter;
import android.widget.TextView;

import com.nordetix.kik.R;

import java.io.File;

class FilePathAdapter extends BaseAdapter {
    private File[] files;
    private LayoutInflater inflater;

    @Override
    public Object getItem(int position) {
        return getFile(position);
    }

    public FilePathAdapter(Context context, File[] files) {
        this.files = files;
        inflater = LayoutInflater.from(context);
    }

    @Override
    public int getCount() {
        // A null array counts as empty, so getView is never asked for a row.
        return files == null ? 0 : files.length;
    }

    public File getFile(int position) {
        // A null array gives null here, and an out-of-range position throws as any array access
        // does.
        return files == null ? null : files[position];
    }

    @Override
    public long getItemId(int position) {
        // Every row reports id 0.
        return 0;
    }

    @Override
    public View getView(int position, View convertView, ViewGroup parent) {
        // Recycled rows are reused, and only their text is set again.
        if (convertView == null) {
            convertView = inflater.inflate(R.layout.listitem_path, parent, false);
        }
        File file = getFile(position);
        TextView pathText = convertView.findViewById(R.id.tv_path);
        pathText.setText(file.getName());
        return convertView;
    }

    public void setFiles(File[] files) {
        this.files = files;
        notifyDataSetChanged();
    }
}
