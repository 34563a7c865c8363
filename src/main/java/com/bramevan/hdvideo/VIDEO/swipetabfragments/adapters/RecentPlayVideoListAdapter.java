/*
 * Binds each RecentPlayedVideoBeans to one row of the given layout by filling four TextViews from
 * the bean's getters, reusing rows the ListView hands back.
 */
package com.bramevan.hdvideo.VIDEO.swipetabfragments.adapters;

import android.content.Context;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ArrayAdapter;
import android.widget.TextView;

import com.bramevan.hdvideo.R;
import com.bramevan.hdvideo.VIDEO.swipetabfragments.RecentPlayed.RecentPlayedVideoBeans;

import java.util.ArrayList;

/**
 * One row a recently played video: its title, duration, size and resolution.
 */
public class RecentPlayVideoListAdapter extends ArrayAdapter<RecentPlayedVideoBeans> {

    /**
     * Layout id from the constructor, inflated for each row that has no view to reuse.
     */
    int resource;

    public RecentPlayVideoListAdapter(Context context, int resource, ArrayList<RecentPlayedVideoBeans> arrayList) {
        super(context, resource, arrayList);
        this.resource = resource;
    }

    @Override
    public View getView(int position, View convertView, ViewGroup parent) {
        // Reuses convertView when there is one; attachToRoot false lets the ListView add the row
        // itself while parent still supplies layout params.
        View v = convertView != null ? convertView : LayoutInflater.from(getContext()).inflate(resource, parent, false);
        // All four fields are overwritten on every call, so a reused row never keeps an earlier
        // video's text.
        RecentPlayedVideoBeans bean = getItem(position);
        ((TextView) v.findViewById(R.id.VideoTitle)).setText(bean.getVideoTitleNew());
        ((TextView) v.findViewById(R.id.VideoDuration)).setText(bean.getVideoDurationNew());
        ((TextView) v.findViewById(R.id.VideoSize)).setText(bean.getVideoSizeNew());
        ((TextView) v.findViewById(R.id.VideoResolution)).setText(bean.getVideoResolutionNew());
        return v;
    }
}
