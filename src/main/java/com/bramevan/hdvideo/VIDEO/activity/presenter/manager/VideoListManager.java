/*
 * Contract for requesting the video list under a sorting type, with results delivered as
 * VideoListInfo to a registered listener.
 */
package com.bramevan.hdvideo.VIDEO.activity.presenter.manager;

import com.bramevan.hdvideo.VIDEO.activity.presenter.manager.pojo.VideoListInfo;

public interface VideoListManager {

    void getVideosWithNewSorting(int sortingType);
    void registerListener(VideoListManagerListener listener);
    void unRegisterListener();


    interface VideoListManagerListener {
        void onVideoListUpdate(VideoListInfo videoListInfo);
    }
}
