/*
 * Callback for a video's long press or selection, carrying file name and position.
 */
package com.bramevan.hdvideo.VIDEO.activity.presenter;

public interface VideoUserInteraction {

    void onVideoLongPressed(String videoFileName, int pos);

    void onVideoSelected(String videoFileName, int position);

}
