/*
 * Shows the recent-play history as a list and starts playback when a row is picked. onCreateView
 * loads the beans for display. It also loads the file paths into the static Common.videoList,
 * using the same query order, so one position picks the same video in both lists. onItemClick
 * stores that position and the file name, writes the current time back as the row's last play
 * time, then opens VideoPlayerActivity.
 */
package com.bramevan.hdvideo.VIDEO.swipetabfragments.RecentPlayed;

import android.content.Intent;
import android.os.Bundle;
import android.support.annotation.NonNull;
import android.support.annotation.Nullable;
import android.support.v4.app.Fragment;
import android.text.format.DateFormat;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.AdapterView;

import com.github.ksoichiro.android.observablescrollview.ObservableListView;
import com.bramevan.hdvideo.R;
import com.bramevan.hdvideo.Util.AppPrefs;
import com.bramevan.hdvideo.VIDEO.swipetabfragments.SettingDatabaseAdapter;
import com.bramevan.hdvideo.VIDEO.swipetabfragments.adapters.RecentPlayVideoListAdapter;
import com.bramevan.hdvideo.player.VideoPlayerActivity;

import java.util.ArrayList;
import java.util.Calendar;

import tcking.github.com.giraffeplayer2.Common;

public class RecentPlayedFragment extends Fragment implements AdapterView.OnItemClickListener {

    ObservableListView listView;
    ArrayList<RecentPlayedVideoBeans> arrayList;
    SettingDatabaseAdapter databaseAdapter;
    AppPrefs appPrefs;

    @Nullable
    @Override
    public View onCreateView(@NonNull LayoutInflater inflater, @Nullable ViewGroup container, @Nullable Bundle savedInstanceState) {
        View v = inflater.inflate(R.layout.video_fragment_recent_played, container, false);
        listView = v.findViewById(R.id.ListView);
        arrayList = new ArrayList<>();
        appPrefs = new AppPrefs(getActivity());
        databaseAdapter = new SettingDatabaseAdapter(getActivity());

        // The list is loaded only here, so after a play it keeps its shown order until the view is
        // built again.
        arrayList.addAll(databaseAdapter.getAllData());
        Common.videoList = new ArrayList<>();
        if (Common.videoList.size() != 0) {
            Common.videoList.clear();
        }
        // This list comes from the same grouping, ordering and limit as the beans above, so
        // Common.videoPosition indexes it in step with arrayList.
        Common.videoList = databaseAdapter.getAllVideoData();


        RecentPlayVideoListAdapter recentPlayVideoListAdapter = new RecentPlayVideoListAdapter(getActivity(), R.layout.video_tab_child, arrayList);
        listView.setAdapter(recentPlayVideoListAdapter);
        listView.setOnItemClickListener(this);
        return v;
    }

    @Override
    public void onItemClick(AdapterView<?> adapterView, View view, int position, long id) {
        // The position is saved twice: as a string preference and in Common.
        appPrefs.setFileName("" + position);
        Common.videoPosition = position;
        String StringPath = arrayList.get(position).getVideoFile();
        // Keeps the text after the last slash, e.g. /sdcard/Movies/clip.mp4 gives clip.mp4; a path
        // with no slash is kept whole.
        String[] splitStr = StringPath.split("/");
        appPrefs.setSelectedVideoName(splitStr[splitStr.length - 1]);

        // This layout must keep its field positions, because the database's sort key reads fixed
        // character offsets from it.
        String dateFormate = "dd-MM-yyyy hh:mm:ss aaa";
        String currentDateTime = (String) DateFormat.format(dateFormate, Calendar.getInstance().getTime());

        databaseAdapter.updatePlayedDateTime(arrayList.get(position).getID(), currentDateTime);

        Intent playerIntent = new Intent(getActivity(), VideoPlayerActivity.class);
        startActivity(playerIntent);
        // Called after startActivity so the slide animation applies to that transition.
        getActivity().overridePendingTransition(R.anim.right_in, R.anim.left_out);

    }

}
