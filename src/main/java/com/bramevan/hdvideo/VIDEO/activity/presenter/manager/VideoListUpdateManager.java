/*
 * Contract for updating a video list after a delete or rename.
 */
package com.bramevan.hdvideo.VIDEO.activity.presenter.manager;

public interface VideoListUpdateManager {

    void updateForDeleteVideo(int pos);
    void updateForRenameVideo(int pos , String oldName , String newName);
}
