package com.galsafen.imlibrary.function.picker.activity;

import android.app.Activity;
import android.content.Intent;
import android.database.Cursor;
import android.net.Uri;
import android.os.Bundle;
import android.os.Parcelable;
import android.provider.MediaStore;
import android.text.format.Formatter;
import android.util.SparseBooleanArray;
import android.view.Gravity;
import android.view.ViewGroup;
import android.widget.ArrayAdapter;
import android.widget.Button;
import android.widget.LinearLayout;
import android.widget.ListView;
import android.widget.TextView;
import android.widget.Toast;

import java.util.ArrayList;
import java.util.List;

/**
 * Shared screen of the library's pickers: lists the files of a MediaStore query (newest first),
 * lets the user tick up to getMaxCount() of them, and returns them under getResultKey() with
 * RESULT_OK.
 */
public abstract class BasePickActivity<T extends Parcelable> extends Activity {

    private final List<T> items = new ArrayList<>();
    private ListView listView;
    private Button done;
    private TextView empty;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        LinearLayout root = new LinearLayout(this);
        root.setOrientation(LinearLayout.VERTICAL);
        LinearLayout bar = new LinearLayout(this);
        bar.setGravity(Gravity.CENTER_VERTICAL);
        TextView title = new TextView(this);
        title.setText(getPickTitle());
        title.setTextSize(18);
        int pad = (int) (12 * getResources().getDisplayMetrics().density);
        title.setPadding(pad, pad, pad, pad);
        bar.addView(title, new LinearLayout.LayoutParams(0, ViewGroup.LayoutParams.WRAP_CONTENT, 1f));
        done = new Button(this);
        done.setOnClickListener(v -> finishWithSelection());
        bar.addView(done);
        root.addView(bar);
        empty = new TextView(this);
        empty.setText("没有可选择的文件");
        empty.setGravity(Gravity.CENTER);
        empty.setPadding(pad, pad, pad, pad);
        root.addView(empty);
        listView = new ListView(this);
        listView.setChoiceMode(ListView.CHOICE_MODE_MULTIPLE);
        listView.setOnItemClickListener((parent, view, position, id) -> {
            if (listView.getCheckedItemCount() > getMaxCount()) {
                listView.setItemChecked(position, false);
                Toast.makeText(this, "最多只能选择" + getMaxCount() + "个", Toast.LENGTH_SHORT).show();
            }
            updateDone();
        });
        root.addView(listView, new LinearLayout.LayoutParams(ViewGroup.LayoutParams.MATCH_PARENT, 0, 1f));
        setContentView(root);
        updateDone();
        load();
    }

    private void load() {
        new Thread(() -> {
            List<T> found = query();
            runOnUiThread(() -> show(found));
        }, "picker-query").start();
    }

    private void show(List<T> found) {
        if (isFinishing()) {
            return;
        }
        items.clear();
        items.addAll(found);
        List<String> labels = new ArrayList<>();
        for (T item : items) {
            labels.add(getLabel(item));
        }
        listView.setAdapter(new ArrayAdapter<>(this, android.R.layout.simple_list_item_multiple_choice, labels));
        empty.setVisibility(items.isEmpty() ? TextView.VISIBLE : TextView.GONE);
    }

    private void updateDone() {
        done.setText("完成(" + listView.getCheckedItemCount() + "/" + getMaxCount() + ")");
    }

    private void finishWithSelection() {
        ArrayList<T> selected = new ArrayList<>();
        SparseBooleanArray checked = listView.getCheckedItemPositions();
        for (int i = 0; i < items.size(); i++) {
            if (checked != null && checked.get(i)) {
                selected.add(items.get(i));
            }
        }
        setResult(RESULT_OK, new Intent().putParcelableArrayListExtra(getResultKey(), selected));
        finish();
    }

    /**
     * Runs off the main thread.
     */
    protected abstract List<T> query();

    protected abstract String getResultKey();

    protected abstract int getMaxCount();

    protected abstract String getPickTitle();

    protected abstract String getName(T item);

    protected abstract long getSize(T item);

    private String getLabel(T item) {
        return getName(item) + "  (" + Formatter.formatShortFileSize(this, getSize(item)) + ")";
    }

    /**
     * Rows of uri as (id, _data path, display name, size, date added in seconds, media type), newest
     * first; a null type column reads as 0.
     */
    protected Cursor queryFiles(Uri uri, String selection, String[] args) {
        String[] projection = {MediaStore.MediaColumns._ID, MediaStore.MediaColumns.DATA,
                MediaStore.MediaColumns.DISPLAY_NAME, MediaStore.MediaColumns.SIZE,
                MediaStore.MediaColumns.DATE_ADDED, MediaStore.Files.FileColumns.MEDIA_TYPE};
        try {
            return getContentResolver().query(uri, projection, selection, args,
                    MediaStore.MediaColumns.DATE_ADDED + " DESC");
        } catch (RuntimeException e) {
            return null;
        }
    }
}
