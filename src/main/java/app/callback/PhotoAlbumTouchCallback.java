/*
 * Lets the user reorder back-wall entries in PhotoAlbumActivity by dragging, and delete one by
 * dropping it on the manager text. onSelectedChanged shows that text while a drag is active.
 * onChildDraw records the finger's offsets on the activity. onMove swaps entries in the data list
 * as the item passes others. clearView hides the text and checks whether the drop point overlaps
 * it, and then resets the offsets.
 */
package app.callback;

import android.graphics.Canvas;
import android.graphics.Rect;
import android.view.View;
import android.widget.Toast;

import androidx.recyclerview.widget.ItemTouchHelper;
import androidx.recyclerview.widget.RecyclerView;

import com.online.common.AppResources;
import com.online.common.upload.UploadBean;
import com.online.common.utils.ToastUtil;
import com.online.common.utils.WordUtil;
import com.online.main.activity.PhotoAlbumActivity;
import com.online.main.bean.BackWallItem;

/**
 * PhotoAlbumActivity 的拖拽排序/拖到删除区删除回调
 */
public final class PhotoAlbumTouchCallback extends ItemTouchHelper.SimpleCallback {
    public final PhotoAlbumActivity activity;

    public PhotoAlbumTouchCallback(final PhotoAlbumActivity activity) {
        // 15 is UP|DOWN|LEFT|RIGHT (1+2+4+8) for dragging. Swipe directions are 0, so swiping is
        // off.
        super(15, 0);
        this.activity = activity;
    }

    @Override
    public final boolean onMove(
            final RecyclerView recyclerView,
            final RecyclerView.ViewHolder viewHolder,
            final RecyclerView.ViewHolder viewHolder2) {
        final var fromPos = viewHolder.getBindingAdapterPosition();
        final var toPos = viewHolder2.getBindingAdapterPosition();
        // -1 means the holder has no adapter position. Both positions must also fall inside the
        // data list before anything moves.
        if (fromPos != -1 && toPos != -1 &&
                fromPos < activity.backWall.getData().size() &&
                toPos < activity.backWall.getData().size()) {
            // Removing and then inserting moves one entry, e.g. moving 0 to 2 turns [A,B,C] into
            // [B,C,A]. notifyItemMoved keeps the view in step with the data.
            final var remove = activity.backWall.getData().remove(fromPos);
            activity.backWall.getData().add(toPos, remove);
            activity.photoAdapter.notifyItemMoved(fromPos, toPos);
            return true;
        }
        return false;
    }

    @Override
    public final void onSwiped(RecyclerView.ViewHolder viewHolder2, int i) {
    }

    @Override
    public final void clearView(final RecyclerView recyclerView,
                                final RecyclerView.ViewHolder viewHolder) {
        // The base clearView puts the item's translation back to zero, so the drop point is
        // rebuilt below from the item's resting position plus the last recorded drag offsets.
        super.clearView(recyclerView, viewHolder);
        activity.managerText.setVisibility(View.INVISIBLE);
        final var layoutPosition = viewHolder.getBindingAdapterPosition();
        if (layoutPosition != -1 && layoutPosition < activity.backWall.getData().size()) {
            final var array = new int[2];
            activity.managerText.getLocationOnScreen(array);
            // This is the manager text's on-screen box, which acts as the delete zone.
            final var rect = new Rect(
                    array[0],
                    array[1],
                    array[0] + activity.managerText.getWidth(),
                    array[1] + activity.managerText.getHeight());
            final var array2 = new int[2];
            viewHolder.itemView.getLocationOnScreen(array2);
            // This is the dragged item's box at the moment it was let go: its resting screen
            // position shifted by the recorded dX and dY.
            final var rect2 = new Rect(
                    array2[0] + (int) activity.touchStartX,
                    array2[1] + (int) activity.touchStartY,
                    array2[0] + (int) activity.touchStartX + viewHolder.itemView.getWidth(),
                    array2[1] + (int) activity.touchStartY + viewHolder.itemView.getHeight());
            if (Rect.intersects(rect, rect2)) {
                final var photoAdapter = activity.photoAdapter;
                // The entry is found through the adapter's item at this position and then looked
                // up in the data list. If it is absent, indexOf gives -1 and nothing is removed.
                final var indexOf = activity.backWall.getData()
                                                     .indexOf((BackWallItem) photoAdapter.items.get(layoutPosition));
                // The last remaining entry cannot be deleted. The user sees a toast, and the
                // offsets are reset before the early return.
                if (activity.backWall.getData().size() == 1) {
                    ToastUtil.show(WordUtil.getString(AppResources.string.one_photo));
                    activity.touchStartY = 0.0f;
                    activity.touchStartX = 0.0f;
                    return;
                }
                if (indexOf != -1) {
                    final var removed = activity.backWall.getData().remove(indexOf);
                    activity.photoAdapter.notifyItemRemoved(indexOf);
                    // selectedPaths holds only this visit's uploads: those of the removed item (a
                    // photo, or a video and its cover) go with it.
                    activity.selectedPaths.removeIf(bean -> removed.getUrl().equals(String.valueOf(((UploadBean) bean).getVideoUri()))
                            || removed.getUrl().equals(((UploadBean) bean).getBindUrl()));
                    Toast.makeText(activity, "已删除", Toast.LENGTH_SHORT).show();
                }
            }
        }
        // The offsets are cleared so that the next drag starts from zero.
        activity.touchStartY = 0.0f;
        activity.touchStartX = 0.0f;
    }

    @Override
    public final void onSelectedChanged(
            final RecyclerView.ViewHolder viewHolder, final int actionState) {
        super.onSelectedChanged(viewHolder, actionState);
        // The delete zone is visible only while an item is being dragged. Any other state hides
        // it.
        activity.managerText.setVisibility(actionState == ItemTouchHelper.ACTION_STATE_DRAG
                ? View.VISIBLE
                : View.INVISIBLE);
    }

    @Override
    public final void onChildDraw(
            final Canvas canvas,
            final RecyclerView recyclerView,
            final RecyclerView.ViewHolder viewHolder,
            final float dX,
            final float dY,
            final int actionState,
            final boolean isCurrentlyActive) {
        super.onChildDraw(canvas, recyclerView, viewHolder, dX, dY, actionState, isCurrentlyActive);
        // Offsets are recorded only while the finger is down. The settle animation after release
        // draws with isCurrentlyActive false, so the release point is kept.
        if (isCurrentlyActive) {
            this.activity.touchStartX = dX;
            this.activity.touchStartY = dY;
        }
    }
}
