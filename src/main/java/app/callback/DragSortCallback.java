/*
 * Lets the user reorder items in DynamicPublishActivity's upload grid by dragging, moving entries
 * in its itemList and notifying the adapter. The trailing placeholder stays in place while it
 * holds no media. Swiping is disabled, and the other overrides only defer to the parent.
 */
package app.callback;

import android.graphics.Canvas;

import androidx.recyclerview.widget.ItemTouchHelper;
import androidx.recyclerview.widget.RecyclerView;

import com.online.common.upload.UploadBean;
import com.online.main.activity.DynamicPublishActivity;

public final class DragSortCallback extends ItemTouchHelper.SimpleCallback {
    public final DynamicPublishActivity activity;

    @Override
    public final void clearView(RecyclerView recyclerView, RecyclerView.ViewHolder viewHolder) {
        super.clearView(recyclerView, viewHolder);
    }

    @Override
    public final void onChildDraw(Canvas canvas, RecyclerView recyclerView, RecyclerView.ViewHolder viewHolder, float dX, float dY, int actionState, boolean isCurrentlyActive) {
        super.onChildDraw(canvas, recyclerView, viewHolder, dX, dY, actionState, isCurrentlyActive);
    }

    /**
     * A position of -1 means a holder is no longer bound to an adapter position, so the move is
     * refused.
     */
    @Override
    public final boolean onMove(RecyclerView recyclerView, RecyclerView.ViewHolder source, RecyclerView.ViewHolder target) {
        int fromPos = source.getBindingAdapterPosition();
        int toPos = target.getBindingAdapterPosition();
        if (fromPos == -1 || toPos == -1) {
            return false;
        }
        // The last item is the "add" placeholder when it holds no media; it must not move
        int addPos = this.activity.itemList.size() - 1;
        if (((UploadBean) this.activity.itemList.get(addPos)).getVideoUri() == null && ((UploadBean) this.activity.itemList.get(addPos)).getOriginFile() == null && (fromPos == addPos || toPos == addPos)) {
            return false;
        }
        // Removing and then inserting matches notifyItemMoved: with items A,B,C,D, moving 0 to 2
        // gives B,C,A,D.
        UploadBean movedBean = (UploadBean) this.activity.itemList.remove(fromPos);
        this.activity.itemList.add(toPos, movedBean);
        this.activity.adapter.notifyItemMoved(fromPos, toPos);
        return true;
    }

    @Override
    public final void onSwiped(RecyclerView.ViewHolder viewHolder, int direction) {
    }

    @Override
    public final void onSelectedChanged(RecyclerView.ViewHolder viewHolder, int actionState) {
        super.onSelectedChanged(viewHolder, actionState);
    }

    /**
     * 15 combines ItemTouchHelper's UP, DOWN, LEFT and RIGHT flags (1+2+4+8) as drag directions,
     * and 0 turns off swipe directions, so onSwiped is not reached.
     */
    public DragSortCallback(DynamicPublishActivity act) {
        super(15, 0);
        this.activity = act;
    }
}
