/*
 * Holds one RecentMaster row as strings. SettingDatabaseAdapter.getAllData builds it from the
 * table's seven columns in order. RecentPlayedFragment reads the file path to play and the Id to
 * update the last play time.
 */
package com.bramevan.hdvideo.VIDEO.swipetabfragments.RecentPlayed;

public class RecentPlayedVideoBeans {
    /**
     * Every value is text, including the Id and the last play time, which the fragment writes as
     * dd-MM-yyyy hh:mm:ss aaa.
     */
    String ID, VideoDurationNew, VideoTitleNew, VideoSizeNew, VideoResolutionNew, VideoFile, LastPlayDateTime;

    /**
     * Parameters follow the table's column order, which getAllData relies on when it passes cursor
     * columns 0 to 6.
     */
    public RecentPlayedVideoBeans(String ID, String videoDurationNew, String videoTitleNew, String videoSizeNew, String videoResolutionNew, String videoFile,String lastPlayDateTime) {
        this.ID = ID;
        VideoDurationNew = videoDurationNew;
        VideoTitleNew = videoTitleNew;
        VideoSizeNew = videoSizeNew;
        VideoResolutionNew = videoResolutionNew;
        VideoFile = videoFile;
        LastPlayDateTime=lastPlayDateTime;
    }

    public String getLastPlayDateTime() {
        return LastPlayDateTime;
    }

    public void setLastPlayDateTime(String lastPlayDateTime) {
        LastPlayDateTime = lastPlayDateTime;
    }

    public String getID() {
        return ID;
    }

    /**
     * Setters change only this object; a stored row changes only through SettingDatabaseAdapter.
     */
    public void setID(String ID) {
        this.ID = ID;
    }

    public String getVideoDurationNew() {
        return VideoDurationNew;
    }

    public void setVideoDurationNew(String videoDurationNew) {
        VideoDurationNew = videoDurationNew;
    }

    public String getVideoTitleNew() {
        return VideoTitleNew;
    }

    public void setVideoTitleNew(String videoTitleNew) {
        VideoTitleNew = videoTitleNew;
    }

    public String getVideoSizeNew() {
        return VideoSizeNew;
    }

    public void setVideoSizeNew(String videoSizeNew) {
        VideoSizeNew = videoSizeNew;
    }

    public String getVideoResolutionNew() {
        return VideoResolutionNew;
    }

    public void setVideoResolutionNew(String videoResolutionNew) {
        VideoResolutionNew = videoResolutionNew;
    }

    public String getVideoFile() {
        return VideoFile;
    }

    public void setVideoFile(String videoFile) {
        VideoFile = videoFile;
    }


}
