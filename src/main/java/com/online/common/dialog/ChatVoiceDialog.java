/*
 * Groups the callbacks the chat voice/face input panel uses to report back.
 */
package com.online.common.dialog;

/**
 * Holds the callbacks of the chat voice/face input panel.
 */
public class ChatVoiceDialog {

    public interface ActionListener {
        boolean isDismiss();

        void onFaceDialogDismiss();
    }
}
