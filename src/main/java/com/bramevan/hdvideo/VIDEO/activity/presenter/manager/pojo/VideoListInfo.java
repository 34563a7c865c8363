/*
 * Declares an empty class with no fields or methods.
 */
package com.bramevan.hdvideo.VIDEO.activity.presenter.manager.pojo;

public class VideoListInfo {
}
