/*
 * Linear layout manager for the comment list whose layout pass catches IndexOutOfBoundsException;
 * the constructor arguments go unchanged to LinearLayoutManager.
 */
package app.agent;

import android.content.Context;

import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

/**
 * The comment list's layout manager. Inserting or collapsing replies can leave RecyclerView with
 * stale positions for a moment; that inconsistency is swallowed instead of crashing the screen.
 */
public final class CommentLayoutManager extends LinearLayoutManager {
    public CommentLayoutManager(Context context, int orientation, boolean reverseLayout) {
        super(context, orientation, reverseLayout);
    }

    @Override
    public void onLayoutChildren(RecyclerView.Recycler recycler, RecyclerView.State state) {
        try {
            super.onLayoutChildren(recycler, state);
        } catch (IndexOutOfBoundsException e) {
            e.printStackTrace();
        }
    }
}
