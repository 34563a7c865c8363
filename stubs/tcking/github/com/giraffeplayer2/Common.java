/*
 * Stand-in for GiraffePlayer2's Common, which no registry here serves: only the two fields that
 * RecentPlayedFragment sets and VideoPlayerActivity reads.
 */
package tcking.github.com.giraffeplayer2;

import java.util.List;

public class Common {
    public static List<String> videoList;
    public static int videoPosition;
}
