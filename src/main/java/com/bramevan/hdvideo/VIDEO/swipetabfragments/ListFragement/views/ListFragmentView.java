/*
 * View contract for a list screen: it exposes its ObservableListView and binds a list of video
 * strings together with their VideoListInfo.
 */
package com.bramevan.hdvideo.VIDEO.swipetabfragments.ListFragement.views;

import com.github.ksoichiro.android.observablescrollview.ObservableListView;
import com.bramevan.hdvideo.VIDEO.activity.presenter.manager.pojo.VideoListInfo;
import com.bramevan.hdvideo.VIDEO.viewmvp.ViewMvp;

import java.util.List;

public interface ListFragmentView extends ViewMvp {

    ObservableListView getListView();

    void bindVideoList(List<String> videos, VideoListInfo videoListInfo);
}
