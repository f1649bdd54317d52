package com.vincent.abcl.librarybase.utils;

import android.graphics.Rect;
import android.view.View;

import androidx.annotation.NonNull;
import androidx.recyclerview.widget.RecyclerView;

/** Item offsets decided per adapter position by a callback. */
public class MarginDecoration extends RecyclerView.ItemDecoration {

    public interface OffsetsCallback {
        void getItemOffsets(Rect outRect, int position);
    }

    private final OffsetsCallback callback;

    public MarginDecoration(OffsetsCallback callback) {
        this.callback = callback;
    }

    @Override
    public void getItemOffsets(@NonNull Rect outRect, @NonNull View view, @NonNull RecyclerView parent,
                               @NonNull RecyclerView.State state) {
        callback.getItemOffsets(outRect, parent.getChildAdapterPosition(view));
    }
}
