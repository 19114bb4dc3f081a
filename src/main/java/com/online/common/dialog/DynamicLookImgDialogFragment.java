/*
 * Reads the picture list and the start index from the arguments, builds a black view in code with
 * a horizontally paging RecyclerView and an "n/total" label on top, and shows it in a full-screen
 * dialog. The scroll listener keeps mPosition at the page last settled on, and onDismiss hands
 * that index to the callback, so the caller learns where the user stopped. Each page is a plain
 * ImageView filled through ImgLoader, and tapping any page dismisses the dialog.
 */
package com.online.common.dialog;

import android.app.Dialog;
import android.content.DialogInterface;
import android.graphics.Color;
import android.os.Bundle;
import android.view.Gravity;
import android.view.ViewGroup;
import android.view.Window;
import android.view.WindowManager;
import android.widget.FrameLayout;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.fragment.app.DialogFragment;
import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.PagerSnapHelper;
import androidx.recyclerview.widget.RecyclerView;

import com.online.common.glide.ImgLoader;
import com.online.common.interfaces.CommonCallback;

import java.util.ArrayList;
import java.util.Locale;

/**
 * Full-screen viewer of the pictures in "img_list", opened at "img_pos"; swipe to page, tap to
 * close. The callback gets the position shown when the viewer closes.
 */
public class DynamicLookImgDialogFragment extends DialogFragment {

    /**
     * Gets mPosition once the dialog is dismissed; when it is null, nobody is told.
     */
    private CommonCallback<Integer> mCommonCallback;
    private ArrayList<String> mList;
    /**
     * Zero-based index of the page on screen; it starts at "img_pos" and changes whenever
     * scrolling settles.
     */
    private int mPosition;
    private TextView mIndexView;

    /**
     * Takes the raw type, so any CommonCallback is accepted; it is always called with an Integer
     * position.
     */
    public void setCommonCallback(CommonCallback commonCallback) {
        mCommonCallback = commonCallback;
    }

    @NonNull
    @Override
    public Dialog onCreateDialog(Bundle savedInstanceState) {
        Bundle args = getArguments();
        // Missing arguments or a missing list fall back to an empty list, so getItemCount and
        // showIndex never see null.
        mList = args == null ? null : args.getStringArrayList("img_list");
        if (mList == null) {
            mList = new ArrayList<>();
        }
        // Without arguments, the viewer opens at the first page.
        mPosition = args == null ? 0 : args.getInt("img_pos");
        FrameLayout root = new FrameLayout(requireContext());
        root.setBackgroundColor(Color.BLACK);
        RecyclerView pager = new RecyclerView(requireContext());
        LinearLayoutManager lm = new LinearLayoutManager(requireContext(), LinearLayoutManager.HORIZONTAL, false);
        pager.setLayoutManager(lm);
        // The snap helper settles each fling on exactly one page, which makes the horizontal list
        // behave like a pager.
        new PagerSnapHelper().attachToRecyclerView(pager);
        pager.setAdapter(new ImgAdapter());
        // Jumps to the start page without animating, before the list is laid out.
        pager.scrollToPosition(mPosition);
        pager.addOnScrollListener(new RecyclerView.OnScrollListener() {
            @Override
            public void onScrollStateChanged(@NonNull RecyclerView recyclerView, int newState) {
                if (newState == RecyclerView.SCROLL_STATE_IDLE) {
                    // This is -1 while no page fully fills the screen; that case is skipped, so
                    // mPosition keeps the last whole page. For example, settling on the third
                    // picture sets mPosition to 2.
                    int p = lm.findFirstCompletelyVisibleItemPosition();
                    if (p >= 0) {
                        mPosition = p;
                        showIndex();
                    }
                }
            }
        });
        root.addView(pager, new FrameLayout.LayoutParams(ViewGroup.LayoutParams.MATCH_PARENT, ViewGroup.LayoutParams.MATCH_PARENT));
        mIndexView = new TextView(requireContext());
        mIndexView.setTextColor(Color.WHITE);
        FrameLayout.LayoutParams lp = new FrameLayout.LayoutParams(ViewGroup.LayoutParams.WRAP_CONTENT, ViewGroup.LayoutParams.WRAP_CONTENT, Gravity.TOP | Gravity.CENTER_HORIZONTAL);
        // A fixed offset, in pixels, from the top edge.
        lp.topMargin = 60;
        root.addView(mIndexView, lp);
        // Called once here because the scroll listener fires only after the first swipe.
        showIndex();
        Dialog dialog = new Dialog(requireContext(), android.R.style.Theme_Black_NoTitleBar_Fullscreen);
        dialog.setContentView(root);
        Window window = dialog.getWindow();
        if (window != null) {
            // Stretches the window so the black root covers the whole screen.
            window.setLayout(WindowManager.LayoutParams.MATCH_PARENT, WindowManager.LayoutParams.MATCH_PARENT);
        }
        return dialog;
    }

    private void showIndex() {
        if (mIndexView != null) {
            // Shows a one-based index: mPosition 0 in a list of 4 reads "1/4". Locale.US keeps the
            // digits ASCII whatever the device language.
            mIndexView.setText(String.format(Locale.US, "%d/%d", mPosition + 1, mList.size()));
        }
    }

    @Override
    public void onDismiss(@NonNull DialogInterface dialog) {
        // Runs for every dismissal, by tap or by back key, so the callback always gets the final
        // position.
        super.onDismiss(dialog);
        if (mCommonCallback != null) {
            mCommonCallback.callback(mPosition);
        }
    }

    private class ImgAdapter extends RecyclerView.Adapter<RecyclerView.ViewHolder> {
        @NonNull
        @Override
        public RecyclerView.ViewHolder onCreateViewHolder(@NonNull ViewGroup parent, int viewType) {
            ImageView imageView = new ImageView(parent.getContext());
            imageView.setLayoutParams(new RecyclerView.LayoutParams(ViewGroup.LayoutParams.MATCH_PARENT, ViewGroup.LayoutParams.MATCH_PARENT));
            imageView.setScaleType(ImageView.ScaleType.FIT_CENTER);
            // Tapping any picture closes the viewer, which in turn triggers onDismiss.
            imageView.setOnClickListener(v -> dismiss());
            // An anonymous subclass is used because RecyclerView.ViewHolder is abstract.
            return new RecyclerView.ViewHolder(imageView) {
            };
        }

        @Override
        public void onBindViewHolder(@NonNull RecyclerView.ViewHolder holder, int position) {
            ImgLoader.display(holder.itemView.getContext(), mList.get(position), (ImageView) holder.itemView);
        }

        @Override
        public int getItemCount() {
            return mList.size();
        }
    }
}
