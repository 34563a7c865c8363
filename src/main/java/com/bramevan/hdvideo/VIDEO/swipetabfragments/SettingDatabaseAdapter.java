/*
 * Keeps a history of played videos in the RecentMaster table of a private SQLite database and
 * reads it back for the recent list. Every database method opens the database by name, runs one
 * statement and closes it in finally. The handle is kept in a static field that all instances
 * share. createDatabase must run first to make the table; until then the other methods hit an
 * error, print it, and return an empty list or zero. Reads keep one row per title, newest play
 * first.
 */
package com.bramevan.hdvideo.VIDEO.swipetabfragments;

import android.content.Context;
import android.database.Cursor;
import android.database.sqlite.SQLiteDatabase;
import android.util.Log;

import com.bramevan.hdvideo.VIDEO.swipetabfragments.RecentPlayed.RecentPlayedVideoBeans;

import java.util.ArrayList;
import java.util.Collection;
import java.util.List;

public class SettingDatabaseAdapter {

    public static String DATABASE_NAME = "Setting.db";
    /**
     * Static, so the most recently constructed instance sets it for all instances.
     */
    private static Context context;
    static SQLiteDatabase myDatabase;
    private static final String CREATE_RECENT_MASTER = "CREATE TABLE IF NOT EXISTS RecentMaster(Id INTEGER AUTO INCREMENT, VideoDurationNew Text,VideoTitleNew Text,VideoSizeNew Text,VideoResolutionNew Text, VideoFile Text, LastPlayDateTime Text);";
    /**
     * LastPlayDateTime is stored as "dd-MM-yyyy hh:mm:ss aaa", which date() can't read. This key
     * sorts it as text: year, month, day, PM flag, the hour with 12 as 0, minutes and seconds.
     */
    private static final String LAST_PLAYED_KEY = "substr(LastPlayDateTime, 7, 4) || substr(LastPlayDateTime, 4, 2) || substr(LastPlayDateTime, 1, 2)"
            + " || (LastPlayDateTime LIKE '%PM') || printf('%02d', substr(LastPlayDateTime, 12, 2) % 12) || substr(LastPlayDateTime, 14, 6)";

    public String TAG = "SettingDatabaseAdapter";

    /**
     * Stores the application context rather than ctx itself in the static field.
     */
    public SettingDatabaseAdapter(Context ctx) {
        context = ctx.getApplicationContext();
    }

    /**
     * The table is created only if absent, so calling this on every start leaves existing history
     * intact.
     */
    public void createDatabase() {
        try {
            myDatabase = context.openOrCreateDatabase(DATABASE_NAME, Context.MODE_PRIVATE, null);
            Log.e(TAG, "Step 1");
            myDatabase.execSQL(CREATE_RECENT_MASTER);
        } catch (Exception e) {
            e.printStackTrace();
        } finally {
            myDatabase.close();
        }
    }

    /**
     * Removes every history row whose VideoFile equals filename, whatever its Id.
     */
    public void DeleteAllRecordByID(String filename) {
        String sql = "DELETE FROM RecentMaster where VideoFile = ?";

        try {
            myDatabase = context.openOrCreateDatabase(DATABASE_NAME, Context.MODE_PRIVATE, null);

            myDatabase.execSQL(sql, new Object[]{filename});
        } catch (Exception e) {
            e.printStackTrace();
        } finally {
            myDatabase.close();
        }
    }

    /**
     * Counts matching rows by taking the cursor's row count; returns 0 if the query fails.
     */
    public int getRecordFound(String filename) {
       int count=0;
        String selectQuery = "SELECT * FROM RecentMaster where VideoFile = ?";

        try {
            myDatabase = context.openOrCreateDatabase(DATABASE_NAME, Context.MODE_PRIVATE, null);
            Cursor resultset = myDatabase.rawQuery(selectQuery, new String[]{filename});
            count = resultset.getCount();
 			resultset.close();
        } catch (Exception e) {
            e.printStackTrace();
        } finally {
            myDatabase.close();
        }
        return count;
    }


    /**
     * Removes every row for that path, so all repeated plays of one file are dropped together.
     */
    public void DeleteAllRecordByFileName(String filename) {
        String sql = "DELETE FROM RecentMaster where VideoFile = ?";

        try {
            myDatabase = context.openOrCreateDatabase(DATABASE_NAME, Context.MODE_PRIVATE, null);

            myDatabase.execSQL(sql, new Object[]{filename});
        } catch (Exception e) {
            e.printStackTrace();
        } finally {
            myDatabase.close();
        }
    }

    /**
     * Builds one bean per result row from columns Id, duration, title, size, resolution, file and
     * last play time, in that order. Returns at most 20 beans, and an empty list on error.
     */
    public Collection<? extends RecentPlayedVideoBeans> getAllData() {
        ArrayList<RecentPlayedVideoBeans> recentPlayedVideos = new ArrayList<RecentPlayedVideoBeans>();

        // GROUP BY VideoTitleNew keeps one row per title, so repeated plays of a title appear
        // once, ordered by the title's last play. LIMIT 20 caps the list.
        String selectQuery = "SELECT * FROM RecentMaster GROUP By VideoTitleNew ORDER BY max(" + LAST_PLAYED_KEY + ") DESC LIMIT 20";

        try {
            myDatabase = context.openOrCreateDatabase(DATABASE_NAME, Context.MODE_PRIVATE, null);
            Cursor resultset = myDatabase.rawQuery(selectQuery, null);

            while (resultset.moveToNext()) {
                RecentPlayedVideoBeans recentPlayedVideo = new RecentPlayedVideoBeans(resultset.getString(0), resultset.getString(1),
                        resultset.getString(2), resultset.getString(3),
                        resultset.getString(4), resultset.getString(5),
                        resultset.getString(6));

                recentPlayedVideos.add(recentPlayedVideo);
            }


            resultset.close();

        } catch (Exception e) {
            e.printStackTrace();
        } finally {
            myDatabase.close();
        }
        return recentPlayedVideos;
    }


    /**
     * Writes lastPlayDateTime into the row whose Id matches.
     */
    public void updatePlayedDateTime (String id, String lastPlayDateTime) {
        // The id is the string getAllData read from column 0. The new time must use the fragment's
        // dd-MM-yyyy hh:mm:ss aaa layout, because the sort key slices fixed character positions.
        try {
            String sql = "UPDATE RecentMaster SET LastPlayDateTime = ? WHERE Id = ?";
            myDatabase = context.openOrCreateDatabase(DATABASE_NAME, Context.MODE_PRIVATE, null);
            myDatabase.execSQL(sql, new Object[]{lastPlayDateTime, id});
        } catch (Exception ex) {
            ex.printStackTrace();
        } finally {
            myDatabase.close();
        }
    }

    /**
     * Returns only file paths, using the same grouping, ordering and limit as getAllData, so the
     * fragment can index both lists with one position.
     */
    public List<String> getAllVideoData() {
        List<String> videoFiles = new ArrayList<String>();

        String selectQuery = "SELECT VideoFile FROM RecentMaster GROUP By VideoTitleNew ORDER BY max(" + LAST_PLAYED_KEY + ") DESC LIMIT 20";

        try {
            myDatabase = context.openOrCreateDatabase(DATABASE_NAME, Context.MODE_PRIVATE, null);
            Cursor resultset = myDatabase.rawQuery(selectQuery, null);

            while (resultset.moveToNext()) {

                videoFiles.add(resultset.getString(0));
            }
            resultset.close();

        } catch (Exception e) {
            e.printStackTrace();
        } finally {
            myDatabase.close();
        }
        // Empty when the table is missing or the query fails, since the error is only printed.
        return videoFiles;
    }

}
