/*
 * Defines the callback and its stage values for file download events.
 */
package com.ralvenex.medical.utils;

public interface FileCallback {
    enum STATE {
        DOWNLOAD,DOWNLOAD_FAIL,ZIP_START,ZIP_FAIL,FINISH
    }

    void onEventCall(STATE state, String msg);
}
