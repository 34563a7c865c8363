/*
 * View contract that attaches search to a menu item and passes searched terms to a SearchVideo
 * listener.
 */
package com.bramevan.hdvideo.VIDEO.activity.views;

import android.view.MenuItem;

public interface ViewMvpSearch {

    void AddSearchBar(MenuItem menuItem);

    void SetSearchListener(SearchVideo videoListing);

    void searchClose();


    interface SearchVideo {
        void onVideoSearched(String term);
    }
}
