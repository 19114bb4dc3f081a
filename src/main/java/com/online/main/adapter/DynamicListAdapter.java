/*
 * Backs a feed of DynamicBean posts in a RecyclerView: each bean's type picks one of four row
 * layouts (image, video, voice or plain text), and rows are bound through the payload-aware
 * onBindViewHolder. One VideoPlayView is shared by every video row and moved between per-position
 * DynamicVideoViewContainer entries; updateVideoPlayback decides from on-screen positions which
 * row, if any, holds and plays it. onAttachedToRecyclerView must run first, since it captures the
 * LinearLayoutManager that updateVideoPlayback reads and adds the scroll listener. The update
 * methods find beans by id or uid, change them in place and notify only the changed rows.
 * playingBean and voicePlayer track the single post whose voice clip is playing.
 */
package com.online.main.adapter;

import android.content.Context;
import android.graphics.drawable.Drawable;
import android.text.TextUtils;
import android.util.SparseArray;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.view.ViewParent;
import android.widget.ImageView;

import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import com.bumptech.glide.Glide;
import com.online.common.AppResources;
import com.online.common.adapter.RefreshAdapter;
import com.online.common.bean.DynamicBean;
import com.online.common.custom.DynamicVideoViewContainer;
import com.online.common.custom.VideoPlayView;
import com.online.common.interfaces.OnItemClickListener;
import com.online.common.utils.DpUtil;
import com.online.common.utils.ScreenDimenUtil;

import java.util.ArrayList;
import java.util.List;

public final class DynamicListAdapter extends RefreshAdapter<DynamicBean> {
    /**
     * Bean type codes grouped by kind; getItemViewType reads imageTypes and videoTypes, and a type
     * may appear in more than one list.
     */
    public static final ArrayList<Integer> imageTypes = new ArrayList<>();
    public static final ArrayList<Integer> videoTypes = new ArrayList<>();
    public static final ArrayList<Integer> listTypes = new ArrayList<>();

    static {
        imageTypes.add(1);
        imageTypes.add(5);
        imageTypes.add(10);
        imageTypes.add(4);
        videoTypes.add(7);
        videoTypes.add(2);
        videoTypes.add(8);
        videoTypes.add(9);
        listTypes.add(6);
        listTypes.add(3);
        listTypes.add(4);
        listTypes.add(8);
        listTypes.add(9);
        listTypes.add(10);
    }

    /**
     * All four DynamicItemClickListener instances share one class and are told apart only by the
     * integer passed with the adapter (0 to 3).
     */
    public final DynamicItemClickListener likeListener;
    public final DynamicItemClickListener tipListener;
    public final TipClickListener2 videoBinder;
    public final DynamicItemClickListener commentListener;
    public final TagClickListener audioPlayer;
    public final DynamicItemClickListener shareListener;
    /**
     * Paired drawables for the off and on states of the like and tip buttons, loaded once here and
     * shared by every row.
     */
    public final Drawable likeIcon;
    public final Drawable likedIcon;
    public final Drawable tipIcon;
    public final Drawable tipedIcon;
    /**
     * 100dp in pixels; updateVideoPlayback also uses twice this value as the height a video needs
     * below its top edge to count as fully on screen.
     */
    public final int thumbWidth;
    public final int iconSize;
    /**
     * Screen-y thresholds from the caller: a video container's top must lie below topBound to
     * play, and topOffset is added when testing the container's lower edge against screenHeight.
     */
    public final int topBound;
    public final int topOffset;
    public final int screenHeight;
    /**
     * The one player for the whole list; it is moved into whichever container should play rather
     * than created per row.
     */
    public final VideoPlayView videoPlayView;
    /**
     * Keyed by adapter position: removeItem and updateVideoPlayback look containers up by the same
     * index as mList.
     */
    public final SparseArray<DynamicVideoViewContainer> videoContainers;
    public final int maxHeight;
    public LinearLayoutManager layoutManager;
    /**
     * The post whose voice clip is playing, or null; its getPosition() is the row refreshed when
     * playback stops.
     */
    public DynamicBean playingBean;
    public DynamicActionListener voicePlayer;
    public View placeholderView;
    public boolean autoPlay = true;
    /**
     * While true, updateVideoPlayback returns at once and leaves the player as it is.
     */
    public boolean paused;

    public DynamicListAdapter(Context context, int topBound, int topOffset, int maxHeight) {
        super(context);
        likeListener = new DynamicItemClickListener(this, 0);
        tipListener = new DynamicItemClickListener(this, 1);
        // The maxHeight argument goes only to this binder; the maxHeight field is set separately
        // below to a fixed 200dp.
        videoBinder = new TipClickListener2(this, maxHeight);
        commentListener = new DynamicItemClickListener(this, 2);
        audioPlayer = new TagClickListener(context, 2);
        shareListener = new DynamicItemClickListener(this, 3);

        likeIcon = context.getDrawable(AppResources.mipmap.icon_like);
        likedIcon = context.getDrawable(AppResources.mipmap.icon_liked);
        tipIcon = context.getDrawable(AppResources.mipmap.icon_tip);
        tipedIcon = context.getDrawable(AppResources.mipmap.icon_tiped);
        thumbWidth = DpUtil.dp2px(100);
        iconSize = DpUtil.dp2px(22);
        this.topBound = topBound;
        this.topOffset = topOffset;
        screenHeight = ScreenDimenUtil.getInstance().getScreenHeight();
        // Inflated with no parent so it can later be added to any container; it starts muted.
        videoPlayView = (VideoPlayView) LayoutInflater.from(context).inflate(R.layout.dynamic_video_play_view, null);
        videoPlayView.setLargePlayCallback(new LargePlayMuteListener(this));
        videoPlayView.setMute(true);
        videoContainers = new SparseArray<>();
        this.maxHeight = DpUtil.dp2px(200);
        ScreenDimenUtil.getInstance().getScreenWidth();
        DpUtil.dp2px(40);
    }

    /**
     * Does the same as stopVoicePlaying except that it calls onMoreClick instead of onPublishClick
     * on the voice player; nothing happens unless a bean is set and still flagged as playing.
     */
    public static void finishVoicePlaying(DynamicListAdapter adapter) {
        final DynamicBean bean = adapter.playingBean;
        if (bean != null && bean.isVoicePlaying()) {
            adapter.playingBean.setVoicePlaying(false);
            final DynamicActionListener player = adapter.voicePlayer;
            if (player != null) {
                player.onMoreClick();
            }
            adapter.notifyItemChanged(adapter.playingBean.getPosition(), "payload");
        }
    }

    /**
     * These static accessors give outside code read access to the base fields; every Context
     * getter returns the same mContext.
     */
    public static OnItemClickListener getItemClickListener(final DynamicListAdapter adapter) {
        return adapter.mOnItemClickListener;
    }

    public static OnItemClickListener getItemClickListenerAlt(final DynamicListAdapter adapter) {
        return adapter.mOnItemClickListener;
    }

    public static Context getHostContext(final DynamicListAdapter adapter) {
        return adapter.mContext;
    }

    public static Context getViewContext(final DynamicListAdapter adapter) {
        return adapter.mContext;
    }

    public static Context getParentContext(final DynamicListAdapter adapter) {
        return adapter.mContext;
    }

    public static Context getItemContext(final DynamicListAdapter adapter) {
        return adapter.mContext;
    }

    public static Context getBindContext(final DynamicListAdapter adapter) {
        return adapter.mContext;
    }

    public static Context getInflateContext(final DynamicListAdapter adapter) {
        return adapter.mContext;
    }

    public static Context getHolderContext(final DynamicListAdapter adapter) {
        return adapter.mContext;
    }

    public static Context getClickContext(final DynamicListAdapter adapter) {
        return adapter.mContext;
    }

    public static Context getPlayContext(final DynamicListAdapter adapter) {
        return adapter.mContext;
    }

    public static Context getScrollContext(final DynamicListAdapter adapter) {
        return adapter.mContext;
    }

    public static Context getLayoutContext(final DynamicListAdapter adapter) {
        return adapter.mContext;
    }

    public static Context getDrawContext(final DynamicListAdapter adapter) {
        return adapter.mContext;
    }

    public static Context getLoadContext(final DynamicListAdapter adapter) {
        return adapter.mContext;
    }

    public static Context getDataContext(final DynamicListAdapter adapter) {
        return adapter.mContext;
    }

    @Override
    public final void clearData() {
        // The player is paused and detached before the containers are dropped, because the map is
        // keyed by positions that stop meaning anything once the list is emptied.
        if (videoPlayView != null) {
            videoPlayView.pausePlay();
            videoPlayView.onDetchWindow();
        }
        if (videoContainers != null) {
            videoContainers.clear();
        }
        super.clearData();
    }

    @Override
    public final int getItemViewType(final int n) {
        // Image types map to 1, video types to 2, types 3 and 6 to 3; for example type 5 gives 1
        // and type 7 gives 2. Any other type falls back to the base class, and onCreateViewHolder
        // gives any view type other than 1, 2 or 3 the text layout.
        final int type = mList.get(n).getType();
        if (imageTypes.contains(type)) {
            return 1;
        }
        if (videoTypes.contains(type)) {
            return 2;
        }
        if (type != 3 && type != 6) {
            return super.getItemViewType(n);
        }
        return 3;
    }

    @Override
    public final void onAttachedToRecyclerView(final RecyclerView recyclerView) {
        super.onAttachedToRecyclerView(recyclerView);
        layoutManager = (LinearLayoutManager) mRecyclerView.getLayoutManager();
        mRecyclerView.addOnScrollListener(new DynamicScrollListener(this));
    }

    @Override
    public final void onBindViewHolder(final RecyclerView.ViewHolder viewHolder, final int n, final List list) {
        // Only the first payload is passed on, or null for a full bind, so holders can tell a
        // partial "payload" refresh from a fresh bind.
        Object value;
        if (list.size() > 0) {
            value = list.get(0);
        }
        else {
            value = null;
        }
        if (viewHolder instanceof DynamicListAdapter$ImgVh) {
            ((DynamicListAdapter$ImgVh) viewHolder).setData(mList.get(n), n, value);
        }
        else if (viewHolder instanceof DynamicListAdapter$VideoVh) {
            ((DynamicListAdapter$VideoVh) viewHolder).setData(mList.get(n), n, value);
        }
        else if (viewHolder instanceof DynamicListAdapter$VoiceVh) {
            ((DynamicListAdapter$VoiceVh) viewHolder).setData(mList.get(n), n, value);
        }
        else {
            ((DynamicListAdapter$Vh) viewHolder).setData(mList.get(n), n, value);
        }
    }

    /**
     * Left empty because RecyclerView binds through the three-argument version above, which
     * handles the no-payload case too.
     */
    @Override
    public final void onBindViewHolder(final RecyclerView.ViewHolder viewHolder, final int n) {
    }

    @Override
    public final RecyclerView.ViewHolder onCreateViewHolder(final ViewGroup viewGroup, final int n) {
        if (n == 1) {
            return new DynamicListAdapter$ImgVh(this, mInflater.inflate(R.layout.item_dynamic_image, viewGroup, false), 0);
        }
        if (n == 2) {
            return new DynamicListAdapter$VideoVh(this, mInflater.inflate(R.layout.item_dynamic_video, viewGroup, false), 0);
        }
        if (n == 3) {
            return new DynamicListAdapter$VoiceVh(this, mInflater.inflate(R.layout.item_dynamic_voice, viewGroup, false), 0);
        }
        return new DynamicListAdapter$Vh(this, mInflater.inflate(R.layout.item_dynamic_text, viewGroup, false), 0);
    }

    @Override
    public final void onViewRecycled(final RecyclerView.ViewHolder viewHolder) {
        super.onViewRecycled(viewHolder);
        // Image rows hold a nested list of thumbnails; each child's Glide request is cleared and
        // its drawable dropped, then the nested adapter is detached, so a recycled holder keeps no
        // images. Every child is assumed to be an ImageView.
        if (viewHolder instanceof DynamicListAdapter$ImgVh) {
            final DynamicListAdapter$ImgVh imgVh = (DynamicListAdapter$ImgVh) viewHolder;
            final RecyclerView imageList = imgVh.mRecyclerView;
            for (int i = 0; i < imageList.getChildCount(); ++i) {
                final ImageView imageView = (ImageView) imageList.getChildAt(i);
                Glide.with(imageView).clear(imageView);
                imageView.setImageDrawable(null);
            }
            imgVh.mRecyclerView.setAdapter(null);
        }
    }

    /**
     * Removes only the first bean whose id matches; a null or empty id is ignored.
     */
    public final void removeItem(final String s) {
        if (TextUtils.isEmpty(s)) {
            return;
        }
        final int size = mList.size();
        int index = -1;
        for (int i = 0; i < size; i++) {
            if (s.equals(mList.get(i).getId())) {
                // Only type 2 is checked here; if that row's container holds the shared player,
                // the player is stopped and taken out before the entry is dropped.
                if (mList.get(i).getType() == 2) {
                    final DynamicVideoViewContainer dynamicVideoViewContainer = videoContainers.get(i);
                    if (dynamicVideoViewContainer != null && dynamicVideoViewContainer.hasPlayView()) {
                        final VideoPlayView videoPlayView = this.videoPlayView;
                        videoPlayView.stop();
                        dynamicVideoViewContainer.removeView(videoPlayView);
                    }
                    videoContainers.remove(i);
                }
                mList.remove(i);
                index = i;
                break;
            }
        }
        // Only an index above 0 gets the narrow notifications, with the range marked "payload" so
        // later rows refresh the positions they hold. An index of 0, or -1 when nothing matched,
        // falls back to notifyDataSetChanged; removing the first post therefore rebinds
        // everything.
        if (index > 0) {
            this.notifyItemRemoved(index);
            this.notifyItemRangeChanged(index, mList.size(), "payload");
        } else {
            this.notifyDataSetChanged();
        }
    }

    @Override
    public final void refreshData(final List list) {
        // The player is stopped, pulled from whichever container holds it and detached, and any
        // voice clip is stopped, so nothing from the old list keeps playing after the base class
        // swaps the data.
        if (videoPlayView != null) {
            videoPlayView.stopPlay();
            final ViewParent parent = videoPlayView.getParent();
            if (parent != null) {
                ((ViewGroup) parent).removeView(videoPlayView);
            }
            videoPlayView.onDetchWindow();
        }
        this.stopVoicePlaying();
        if (playingBean != null) {
            playingBean = null;
        }
        super.refreshData(list);
    }

    /**
     * Every bean with a matching id is updated, not just the first; s must be non-null because
     * equals is called on it.
     */
    public final void updateComments(final String s, final String comments) {
        if (mList != null) {
            for (int i = 0; i < mList.size(); ++i) {
                if (s.equals(mList.get(i).getId())) {
                    mList.get(i).setComments(comments);
                    this.notifyItemChanged(i, "payload");
                }
            }
        }
    }

    /**
     * n becomes the bean's like flag and likes its displayed count; the "payload" notify asks for
     * a partial rebind of the row.
     */
    public final void updateLikes(final int n, final String s, final String likes) {
        if (mList != null) {
            for (int i = 0; i < mList.size(); ++i) {
                if (s.equals(mList.get(i).getId())) {
                    mList.get(i).setLikes(likes);
                    mList.get(i).setIslike(n);
                    this.notifyItemChanged(i, "payload");
                }
            }
        }
    }

    /**
     * Unlike updateLikes the tip flag is always set to 1, so this only moves a post into the
     * tipped state.
     */
    public final void updateTips(final String s, final String tips) {
        if (mList != null) {
            for (int i = 0; i < mList.size(); ++i) {
                if (s.equals(mList.get(i).getId())) {
                    mList.get(i).setTips(tips);
                    mList.get(i).setIstip(1);
                    this.notifyItemChanged(i, "payload");
                }
            }
        }
    }

    /**
     * Picks which video row owns the player. n is the row after the first visible one, or the
     * first itself when it is the last item. A container "fits" when its top is below topBound and
     * its top plus 2 * thumbWidth plus topOffset is above screenHeight. Example: screenHeight
     * 2000, topOffset 100, thumbWidth 300 px: a top of 1200 gives 600 + 1200 + 100 - 2000 = -100,
     * so it fits, while a top of 1500 gives +200 and pauses.
     */
    public final void updateVideoPlayback() {
        if (paused) {
            return;
        }
        if (videoContainers.size() <= 0) {
            return;
        }
        // layoutManager is set in onAttachedToRecyclerView, so this must run after the adapter is
        // attached.
        final int firstVisibleItemPosition = layoutManager.findFirstVisibleItemPosition();
        final int n = (firstVisibleItemPosition == this.mList.size() - 1) ? firstVisibleItemPosition : (firstVisibleItemPosition + 1);
        final int lastCompletelyVisibleItemPosition = layoutManager.findLastCompletelyVisibleItemPosition();
        final DynamicBean dynamicBean = this.mList.get(firstVisibleItemPosition);
        final DynamicBean dynamicBean2 = this.mList.get(n);
        // Both the first visible and the next row are videos: the first plays if its top is still
        // below topBound, otherwise the next plays if its lower edge fits on screen, otherwise
        // playback pauses; nothing happens if the first container is missing.
        if (dynamicBean.getType() == 2) {
            if (dynamicBean2.getType() == 2) {
                final DynamicVideoViewContainer dynamicVideoViewContainer = videoContainers.get(firstVisibleItemPosition);
                final DynamicVideoViewContainer dynamicVideoViewContainer2 = videoContainers.get(n);
                if (dynamicVideoViewContainer != null) {
                    if (dynamicVideoViewContainer.getLocation()[1] - topBound > 0) {
                        if (!dynamicVideoViewContainer.hasPlayView()) {
                            // If the container lacks the player, the shared view is moved in,
                            // given this container's bean and started; if it already holds it,
                            // playback just resumes.
                            dynamicVideoViewContainer.addPlayView(videoPlayView);
                            videoPlayView.setDynamicBean(dynamicVideoViewContainer.getDynamicBean());
                            videoPlayView.play();
                        }
                        else {
                            final VideoPlayView videoPlayView = this.videoPlayView;
                            if (videoPlayView != null) {
                                videoPlayView.scrollResumePlay();
                            }
                        }
                    }
                    else if (thumbWidth * 2 + dynamicVideoViewContainer2.getLocation()[1] + topOffset - screenHeight < 0) {
                        if (!dynamicVideoViewContainer2.hasPlayView()) {
                            dynamicVideoViewContainer2.addPlayView(videoPlayView);
                            videoPlayView.setDynamicBean(dynamicVideoViewContainer2.getDynamicBean());
                            videoPlayView.play();
                        }
                        else {
                            final VideoPlayView videoPlayView = this.videoPlayView;
                            if (videoPlayView != null) {
                                videoPlayView.scrollResumePlay();
                            }
                        }
                    }
                    else {
                        this.pauseVideo();
                    }
                }
            }
            else {
                // Only the first visible row is a video: it plays while its top is below topBound
                // and pauses once it scrolls above.
                final DynamicVideoViewContainer dynamicVideoViewContainer = videoContainers.get(firstVisibleItemPosition);
                if (dynamicVideoViewContainer.getLocation()[1] - topBound > 0) {
                    if (!dynamicVideoViewContainer.hasPlayView()) {
                        dynamicVideoViewContainer.addPlayView(videoPlayView);
                        videoPlayView.setDynamicBean(dynamicVideoViewContainer.getDynamicBean());
                        videoPlayView.play();
                    }
                    else {
                        final VideoPlayView videoPlayView = this.videoPlayView;
                        if (videoPlayView != null) {
                            videoPlayView.scrollResumePlay();
                        }
                    }
                }
                else {
                    this.pauseVideo();
                }
            }
        }
        else if (dynamicBean2.getType() == 2) {
            // Only the next row is a video: both the top and the bottom tests must pass before it
            // plays.
            final DynamicVideoViewContainer dynamicVideoViewContainer = videoContainers.get(n);
            final int n2 = dynamicVideoViewContainer.getLocation()[1] - topBound;
            final int n3 = thumbWidth * 2 + dynamicVideoViewContainer.getLocation()[1] + topOffset - screenHeight;
            if (n2 > 0 && n3 < 0) {
                if (!dynamicVideoViewContainer.hasPlayView()) {
                    dynamicVideoViewContainer.addPlayView(videoPlayView);
                    videoPlayView.setDynamicBean(dynamicVideoViewContainer.getDynamicBean());
                    videoPlayView.play();
                }
                else {
                    final VideoPlayView videoPlayView = this.videoPlayView;
                    if (videoPlayView != null) {
                        videoPlayView.scrollResumePlay();
                    }
                }
            }
            else {
                this.pauseVideo();
            }
        }
        else {
            // Neither of the first two rows is a video, so the last fully visible row is tried
            // instead, if one exists and is not the next row already checked; any other case
            // pauses.
            if (lastCompletelyVisibleItemPosition != -1 && lastCompletelyVisibleItemPosition != n) {
                if (this.mList.get(lastCompletelyVisibleItemPosition).getType() == 2) {
                    final DynamicVideoViewContainer dynamicVideoViewContainer = videoContainers.get(lastCompletelyVisibleItemPosition);
                    final int n4 = dynamicVideoViewContainer.getLocation()[1] - topBound;
                    final int n5 = thumbWidth * 2 + dynamicVideoViewContainer.getLocation()[1] + topOffset - screenHeight;
                    if (n4 > 0 && n5 < 0) {
                        if (!dynamicVideoViewContainer.hasPlayView()) {
                            dynamicVideoViewContainer.addPlayView(videoPlayView);
                            videoPlayView.setDynamicBean(dynamicVideoViewContainer.getDynamicBean());
                            videoPlayView.play();
                        }
                        else {
                            final VideoPlayView videoPlayView = this.videoPlayView;
                            if (videoPlayView != null) {
                                videoPlayView.scrollResumePlay();
                            }
                        }
                    }
                    else {
                        this.pauseVideo();
                    }
                }
                else {
                    this.pauseVideo();
                }
            }
            else {
                this.pauseVideo();
            }
        }
    }

    /**
     * Pauses through the scroll-specific call, so the row it stays in can resume with
     * scrollResumePlay.
     */
    public final void pauseVideo() {
        final VideoPlayView videoPlayView = this.videoPlayView;
        if (videoPlayView != null) {
            videoPlayView.scrollPausePlay();
        }
    }

    /**
     * true calls voicePlayPause on the player and false calls voicePauseResume.
     */
    public final void toggleVoicePlay(final boolean b) {
        final VideoPlayView videoPlayView = this.videoPlayView;
        if (b) {
            if (videoPlayView != null) {
                videoPlayView.voicePlayPause();
            }
        }
        else if (videoPlayView != null) {
            videoPlayView.voicePauseResume();
        }
    }

    /**
     * Clears the playing flag, tells voicePlayer via onPublishClick, and refreshes that bean's row
     * with a partial rebind; playingBean itself is kept.
     */
    public final void stopVoicePlaying() {
        if (this.playingBean == null) {
            return;
        }
        if (this.playingBean.isVoicePlaying()) {
            this.playingBean.setVoicePlaying(false);
            final DynamicActionListener voicePlayer = this.voicePlayer;
            if (voicePlayer != null) {
                voicePlayer.onPublishClick();
            }
            this.notifyItemChanged(this.playingBean.getPosition(), "payload");
        }
    }

    /**
     * Both arguments must be non-empty; every post by that uid is renamed, and the row is notified
     * without a payload, so it is fully rebound.
     */
    public final void updateUserNickname(final String s, final String userNiceName) {
        if (!TextUtils.isEmpty(s) && !TextUtils.isEmpty(userNiceName)) {
            for (int i = 0; i < mList.size(); ++i) {
                final DynamicBean dynamicBean = mList.get(i);
                if (dynamicBean.getUid().equals(s)) {
                    dynamicBean.getUserinfo().setUserNiceName(userNiceName);
                    this.notifyItemChanged(i);
                }
            }
        }
    }

    /**
     * Another accessor returning the same mContext as the getters above.
     */
    public static Context getLikeContext(DynamicListAdapter o) {
        return o.mContext;
    }
}
