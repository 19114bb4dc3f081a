/*
 * ChatView's ? button calls sendQuestion when its context implements this interface.
 */
package com.tencent.qcloud.tuikit.tuichat.classicui.interfaces;

/** Implemented by the chat screen for the truth-or-dare game. */
public interface SendTruthListener {
    void sendQuestion();

    void sendAnswer(String answer, SendMessageAfterCallback callback);
}
