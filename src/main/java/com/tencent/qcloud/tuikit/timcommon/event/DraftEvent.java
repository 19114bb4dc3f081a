/*
 * Immutable pair of chat id and draft text. TUIC2CChatFragment posts it on EventBus from onPause,
 * and the text may be empty.
 */
package com.tencent.qcloud.tuikit.timcommon.event;

/**
 * Posted by the chat screen when it closes with unsent text, so the draft can be kept per chat id.
 */
public class DraftEvent {
    private final String id;
    private final String draft;

    public DraftEvent(String id, String draft) {
        this.id = id;
        this.draft = draft;
    }

    public String getId() {
        return id;
    }

    public String getDraft() {
        return draft;
    }
}
