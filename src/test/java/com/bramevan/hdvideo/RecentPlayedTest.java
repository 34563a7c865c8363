/*
 * Robolectric tests for the recent-played screen: they seed RecentMaster with raw SQL, launch
 * MainActivity, and check what the list shows, what a tap stores and starts, and how
 * SettingDatabaseAdapter counts, lists and deletes rows. seed always runs createDatabase first so
 * inserts have a table, and each test starts from an empty database and preferences, which
 * beforeTheTableExistsQueriesGiveNothingAndStartCreatesIt relies on.
 */
package com.bramevan.hdvideo;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.content.Context;
import android.content.SharedPreferences;
import android.database.DatabaseUtils;
import android.database.sqlite.SQLiteDatabase;
import android.os.Looper;
import android.preference.PreferenceManager;
import android.text.format.DateFormat;
import android.view.ViewGroup;
import android.widget.ListView;
import android.widget.TextView;
import android.widget.VideoView;

import com.bramevan.hdvideo.VIDEO.activity.MainActivity;
import com.bramevan.hdvideo.VIDEO.swipetabfragments.RecentPlayed.RecentPlayedVideoBeans;
import com.bramevan.hdvideo.VIDEO.swipetabfragments.SettingDatabaseAdapter;
import com.bramevan.hdvideo.player.VideoPlayerActivity;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.shadows.ShadowActivity;
import org.robolectric.shadows.ShadowVideoView;

import java.util.ArrayList;
import java.util.Arrays;
import java.util.Calendar;
import java.util.Collections;
import java.util.GregorianCalendar;
import java.util.List;

import tcking.github.com.giraffeplayer2.Common;

@RunWith(RobolectricTestRunner.class)
public class RecentPlayedTest {

    private final Context context = RuntimeEnvironment.getApplication();
    /**
     * Built before any test runs; its queries return nothing rather than failing while the table
     * is still missing.
     */
    private final SettingDatabaseAdapter store = new SettingDatabaseAdapter(context);

    /** Creates RecentMaster and inserts rows of Id, duration, title, size, resolution, file. */
    private SQLiteDatabase seed(Object[]... rows) {
        store.createDatabase();
        SQLiteDatabase db = context.openOrCreateDatabase(SettingDatabaseAdapter.DATABASE_NAME, Context.MODE_PRIVATE, null);
        for (Object[] row : rows) {
            // Positional insert that depends on RecentMaster's column order, with the seventh
            // column, LastPlayDateTime, left NULL so seeded rows carry no play stamp.
            db.execSQL("INSERT INTO RecentMaster VALUES (?, ?, ?, ?, ?, ?, NULL)", row);
        }
        // Returned open so a test can read back what the app wrote.
        return db;
    }

    private MainActivity launch() {
        MainActivity main = Robolectric.buildActivity(MainActivity.class).setup().get();
        // Fragment commits are posted, so idling the main looper is what adds the fragment and
        // lays out the list; without it the ListView has no children.
        shadowOf(Looper.getMainLooper()).idle();
        return main;
    }

    @Test
    public void startShowsOneRowPerTitle() {
        // Rows 1 and 2 are identical, and expecting only two visible rows shows that such
        // duplicates appear once.
        seed(new Object[]{1, "01:30", "Beach", "12 MB", "1280x720", "/m/beach.mp4"},
                new Object[]{2, "01:30", "Beach", "12 MB", "1280x720", "/m/beach.mp4"},
                new Object[]{3, "03:10", "Dog", "25 MB", "640x480", "/m/dog.mp4"});
        ListView list = launch().findViewById(R.id.ListView);
        List<String> shown = new ArrayList<>();
        for (int i = 0; i < list.getChildCount(); i++) {
            ViewGroup row = (ViewGroup) list.getChildAt(i);
            String text = "";
            for (int j = 0; j < row.getChildCount(); j++) {
                // Joins each TextView's text with a semicolon, assuming the row holds only
                // TextViews in title, duration, size, resolution order.
                text += ((TextView) row.getChildAt(j)).getText() + ";";
            }
            shown.add(text);
        }
        // Sorting keeps the check independent of the list's order, which these unstamped rows do
        // not fix.
        Collections.sort(shown);
        assertEquals(Arrays.asList("Beach;01:30;12 MB;1280x720;", "Dog;03:10;25 MB;640x480;"), shown);
    }

    @Test
    public void tapStoresTheChoiceStampsTheRowAndStartsThePlayer() {
        SQLiteDatabase db = seed(new Object[]{1, "01:30", "Beach", "12 MB", "1280x720", "/sdcard/Movies/beach.mp4"},
                new Object[]{2, "03:10", "Dog", "25 MB", "640x480", "/sdcard/Movies/dog.mp4"},
                new Object[]{3, "45:00", "Show", "700 MB", "1920x1080", "/sdcard/Movies/show.mkv"});
        MainActivity activity = launch();
        ListView list = activity.findViewById(R.id.ListView);
        // Read before the click so the checks compare against whatever video the list put at
        // position 1.
        RecentPlayedVideoBeans tapped = (RecentPlayedVideoBeans) list.getItemAtPosition(1);
        // Calls the item click listener directly with position 1 and id 1.
        list.performItemClick(list.getChildAt(1), 1, 1);

        SharedPreferences prefs = PreferenceManager.getDefaultSharedPreferences(context);
        // FileName holds the tapped position as a string, not a file name.
        assertEquals("1", prefs.getString("FileName", null));
        // SelectedVideoName keeps only the part after the last slash, so prefixing the folder
        // rebuilds the path: /sdcard/Movies/dog.mp4 is stored as dog.mp4.
        assertEquals(tapped.getVideoFile(), "/sdcard/Movies/" + prefs.getString("SelectedVideoName", null));
        String stamp = DatabaseUtils.stringForQuery(db, "SELECT LastPlayDateTime FROM RecentMaster WHERE Id = ?", new String[]{tapped.getID()});
        // Two-digit day and month, four-digit year, 12-hour time and an AM/PM marker whose case
        // varies with locale, such as 11:30:00 PM for 23:30.
        assertTrue(stamp, stamp.matches("\\d\\d-\\d\\d-\\d{4} \\d\\d:\\d\\d:\\d\\d (AM|PM|am|pm)"));
        // Only the tapped row gets a stamp; the other two stay NULL.
        assertEquals(1, DatabaseUtils.longForQuery(db, "SELECT COUNT(*) FROM RecentMaster WHERE LastPlayDateTime IS NOT NULL", null));
        // Common has to point at the tapped file, because the player reads its path from there.
        assertEquals(tapped.getVideoFile(), Common.videoList.get(Common.videoPosition));

        ShadowActivity main = shadowOf(activity);
        // The tap must start VideoPlayerActivity and set right_in and left_out as the pending
        // transition.
        assertEquals(VideoPlayerActivity.class.getName(), main.getNextStartedActivity().getComponent().getClassName());
        assertEquals(R.anim.right_in, main.getPendingTransitionEnterAnimationResourceId());
        assertEquals(R.anim.left_out, main.getPendingTransitionExitAnimationResourceId());
    }

    @Test
    public void playerPlaysTheFileAtThePosition() {
        // Set by hand because the player takes nothing from its Intent.
        Common.videoList = Arrays.asList("/m/a.mp4", "/m/b.mp4");
        Common.videoPosition = 1;
        VideoPlayerActivity player = Robolectric.buildActivity(VideoPlayerActivity.class).setup().get();
        // setContentView with a single view makes the VideoView the only child of
        // android.R.id.content.
        ShadowVideoView video = shadowOf((VideoView) ((ViewGroup) player.findViewById(android.R.id.content)).getChildAt(0));
        assertEquals("/m/b.mp4", video.getVideoPath());
        // START only records that start() was called; the shadow never opens the file.
        assertEquals(ShadowVideoView.START, video.getCurrentVideoState());
    }

    @Test
    public void storeCountsListsAndDeletesByFile() {
        seed(new Object[]{1, "01:30", "Beach", "12 MB", "1280x720", "/m/beach.mp4"},
                new Object[]{2, "01:30", "Beach", "12 MB", "1280x720", "/m/beach.mp4"},
                new Object[]{3, "03:10", "Dog", "25 MB", "640x480", "/m/dog.mp4"},
                new Object[]{4, "00:20", "Cat", "2 MB", "320x240", "/m/cat.mp4"});
        // Counts rows by file, so the two Beach rows give 2.
        assertEquals(2, store.getRecordFound("/m/beach.mp4"));
        List<String> files = new ArrayList<>();
        for (RecentPlayedVideoBeans bean : store.getAllData()) {
            files.add(bean.getVideoFile());
        }
        // Four rows give three beans, one per distinct file, because the duplicate Beach rows
        // merge.
        assertEquals(3, files.size());
        // getAllVideoData lists the same files in the same order as getAllData.
        assertEquals(files, store.getAllVideoData());

        // Both delete methods take a file path, DeleteAllRecordByID included, and remove every
        // matching row while leaving the others.
        store.DeleteAllRecordByFileName("/m/beach.mp4");
        assertEquals(0, store.getRecordFound("/m/beach.mp4"));
        assertEquals(1, store.getRecordFound("/m/dog.mp4"));
        store.DeleteAllRecordByID("/m/dog.mp4");
        assertEquals(0, store.getRecordFound("/m/dog.mp4"));
        assertEquals(1, store.getRecordFound("/m/cat.mp4"));
    }

    @Test
    public void beforeTheTableExistsQueriesGiveNothingAndStartCreatesIt() {
        // Without RecentMaster the queries give 0 and empty lists instead of throwing.
        assertEquals(0, store.getRecordFound("/m/beach.mp4"));
        assertTrue(store.getAllData().isEmpty());
        assertTrue(store.getAllVideoData().isEmpty());

        // Launching MainActivity is what creates the table, through createDatabase in onCreate.
        launch();
        SQLiteDatabase db = context.openOrCreateDatabase(SettingDatabaseAdapter.DATABASE_NAME, Context.MODE_PRIVATE, null);
        // sqlite_master holds one row per table, so a count of 1 proves RecentMaster exists.
        assertEquals(1, DatabaseUtils.queryNumEntries(db, "sqlite_master", "name = ?", new String[]{"RecentMaster"}));
    }

    @Test
    public void listKeepsTheTwentyLastPlayedTitlesNewestFirst() {
        // A first row of T1 and T21 were never stamped. Then T1 to T20 were played an hour apart
        // back from 02:30 on New Year's Day, over midnight and noon.
        SQLiteDatabase db = seed(new Object[]{0, "00:10", "T1", "1 MB", "320x240", "/m/1.mp4"},
                new Object[]{21, "00:10", "T21", "1 MB", "320x240", "/m/21.mp4"});
        // Each step moves back an hour before formatting: T1 at 01:30, T3 at 23:30 the day before,
        // T20 at 06:30, crossing noon at T14 and T15.
        Calendar played = new GregorianCalendar(2026, Calendar.JANUARY, 1, 2, 30);
        List<String> expected = new ArrayList<>();
        for (int i = 1; i <= 20; i++) {
            played.add(Calendar.HOUR_OF_DAY, -1);
            // Same shape the tap test expects from the app, so 23:30 becomes 11:30:00 PM.
            String stamp = DateFormat.format("dd-MM-yyyy hh:mm:ss aaa", played).toString();
            db.execSQL("INSERT INTO RecentMaster VALUES (?, '00:10', ?, '1 MB', '320x240', ?, ?)", new Object[]{i, "T" + i, "/m/" + i + ".mp4", stamp});
            expected.add("/m/" + i + ".mp4");
        }
        // Expects exactly T1 to T20 newest first: /m/1.mp4 once despite the unstamped row 0 with
        // that file, and no /m/21.mp4.
        assertEquals(expected, store.getAllVideoData());
        assertEquals(20, store.getAllData().size());
    }

    @Test
    public void pathWithoutSlashIsKeptWhole() {
        seed(new Object[]{1, "00:10", "Clip", "1 MB", "320x240", "clip.mp4"});
        MainActivity main = launch();
        ListView list = main.findViewById(R.id.ListView);
        // The path has no slash, so the stored name is the whole string.
        list.performItemClick(list.getChildAt(0), 0, 0);
        assertEquals("clip.mp4", PreferenceManager.getDefaultSharedPreferences(context).getString("SelectedVideoName", null));
    }
}
