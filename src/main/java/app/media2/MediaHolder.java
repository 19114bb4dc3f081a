package app.media2;

import com.google.android.exoplayer2.J_2;
import com.google.android.exoplayer2.util.B;
import com.google.common.base.Function;
import com.tencent.qcloud.tuicore.interfaces.ITUINotification;

import app.agent.ConversationListFragment;

import app.extractor.SeekTimeConverter;
import app.extractor.StreamMetadata;

import java.util.Map;

import app.page.PageItem;

import app.codec.AppUpdateClickListener;
import app.codec.AutoStartClickListener;
import app.codec.BannerRequestCallback;

/** Shared callback implementation; the type of the target depends on the interface it is used through. */
public final class MediaHolder implements SeekTimeConverter, Function, ITUINotification, AppUpdateClickListener {

    public final Object target;

    public MediaHolder(Object target) {
        this.target = target;
    }

    @Override
    public long timeUsToTargetTime(long timeUs) {
        // Here the target must be a StreamMetadata. Microseconds are turned into a sample index
        // that is passed with bounds 0 and totalSamples - 1. For example, 2,000,000 µs at 44100 Hz
        // gives 88200.
        StreamMetadata mediaExtractor = (StreamMetadata) target;
        return B.k(timeUs * mediaExtractor.sampleRate / 1000000L, 0L, mediaExtractor.totalSamples - 1L);
    }

    @Override
    public Object apply(Object input) {
        // Only casts the input, so a non-PageItem input throws ClassCastException.
        PageItem loadErrorHandlingPolicy = (PageItem) input;
        return loadErrorHandlingPolicy;
    }

    @Override
    public int getScore(Object ref) {
        BannerRequestCallback callback = (BannerRequestCallback) ref;
        // Here the target must be a J_2. The score is 1 only when the mime type matches either m
        // or the alternative type and the format is supported, otherwise 0.
        J_2 assetDataSource = (J_2) target;
        return (callback.mimeType.equals(assetDataSource.m)
                || callback.mimeType.equals(AutoStartClickListener.getAlternativeMimeType(assetDataSource)))
                && callback.isFormatSupported(assetDataSource, false) ? 1 : 0;
    }

    /**
     * Every notification reloads the list, whatever key or subKey it carries.
     */
    @Override
    public void onNotifyEvent(String key, String subKey, Map param) {
        ((ConversationListFragment) target).refreshView.initData();
    }
}
