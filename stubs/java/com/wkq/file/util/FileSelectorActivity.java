// Stand-in for the wkq file picker (com.wkq.file), which no registry serves: only the members this app calls.
package com.wkq.file.util;

import android.app.Activity;
import android.content.Intent;
import android.os.Bundle;
import android.os.Environment;
import android.view.ViewGroup;
import android.widget.ArrayAdapter;
import android.widget.Button;
import android.widget.LinearLayout;
import android.widget.ListView;
import android.widget.TextView;

import java.io.File;
import java.util.ArrayList;
import java.util.Arrays;
import java.util.LinkedHashSet;
import java.util.List;
import java.util.Set;

/** A plain file browser: tap a folder to open it, tap files to (un)select them, then 确定. */
public class FileSelectorActivity extends Activity {
    static final String EXTRA_RESULT_CODE = "fileSelectorResultCode";
    private final Set<File> selected = new LinkedHashSet<>();
    private final List<File> entries = new ArrayList<>();
    private File dir;
    private TextView path;
    private ListView list;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        LinearLayout root = new LinearLayout(this);
        root.setOrientation(LinearLayout.VERTICAL);
        path = new TextView(this);
        list = new ListView(this);
        list.setChoiceMode(ListView.CHOICE_MODE_MULTIPLE);
        Button ok = new Button(this);
        ok.setText("确定");
        ok.setOnClickListener(v -> finishWithResult());
        root.addView(path, new LinearLayout.LayoutParams(ViewGroup.LayoutParams.MATCH_PARENT, ViewGroup.LayoutParams.WRAP_CONTENT));
        root.addView(list, new LinearLayout.LayoutParams(ViewGroup.LayoutParams.MATCH_PARENT, 0, 1f));
        root.addView(ok, new LinearLayout.LayoutParams(ViewGroup.LayoutParams.MATCH_PARENT, ViewGroup.LayoutParams.WRAP_CONTENT));
        setContentView(root);
        list.setOnItemClickListener((parent, view, position, id) -> {
            File f = entries.get(position);
            if (f == null) {
                show(dir.getParentFile());
            } else if (f.isDirectory()) {
                show(f);
            } else if (!selected.remove(f)) {
                selected.add(f);
            }
            refreshChecks();
        });
        File start = Environment.getExternalStorageDirectory();
        if (start == null || !start.canRead()) start = getExternalFilesDir(null);
        if (start == null) start = getFilesDir();
        show(start);
    }

    private void show(File folder) {
        if (folder == null || !folder.canRead()) return;
        dir = folder;
        path.setText(folder.getAbsolutePath());
        entries.clear();
        List<String> names = new ArrayList<>();
        if (folder.getParentFile() != null && folder.getParentFile().canRead()) {
            entries.add(null);
            names.add("..");
        }
        File[] files = folder.listFiles();
        if (files != null) {
            Arrays.sort(files, (a, b) -> a.isDirectory() != b.isDirectory() ? (a.isDirectory() ? -1 : 1) : a.getName().compareToIgnoreCase(b.getName()));
            for (File f : files) {
                if (f.isHidden()) continue;
                entries.add(f);
                names.add(f.isDirectory() ? f.getName() + "/" : f.getName());
            }
        }
        list.setAdapter(new ArrayAdapter<>(this, android.R.layout.simple_list_item_multiple_choice, names));
        refreshChecks();
    }

    private void refreshChecks() {
        for (int i = 0; i < entries.size(); i++) {
            File f = entries.get(i);
            list.setItemChecked(i, f != null && selected.contains(f));
        }
    }

    private void finishWithResult() {
        Intent data = new Intent();
        data.putExtra("result", new FilePickerResult(new ArrayList<>(selected)));
        setResult(getIntent().getIntExtra(EXTRA_RESULT_CODE, RESULT_OK), data);
        finish();
    }
}
