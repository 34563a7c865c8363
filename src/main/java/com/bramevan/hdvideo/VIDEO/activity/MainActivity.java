/*
 * Launch activity that makes sure the RecentMaster table exists, then adds the recent-played
 * fragment as the whole content view.
 */
package com.bramevan.hdvideo.VIDEO.activity;

import android.os.Bundle;
import android.support.v4.app.FragmentActivity;

import com.bramevan.hdvideo.VIDEO.swipetabfragments.RecentPlayed.RecentPlayedFragment;
import com.bramevan.hdvideo.VIDEO.swipetabfragments.SettingDatabaseAdapter;

/**
 * Launcher: creates the RecentMaster table and shows the recently played videos.
 */
public class MainActivity extends FragmentActivity {

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        // Runs on every creation, including recreation, before the fragment is added; seeded tests
        // call it twice on an existing table.
        new SettingDatabaseAdapter(this).createDatabase();
        // Only on a fresh start, because after recreation the fragment manager restores the
        // earlier fragment and adding again would stack a second one.
        if (savedInstanceState == null) {
            getSupportFragmentManager().beginTransaction().add(android.R.id.content, new RecentPlayedFragment()).commit();
        }
    }
}
