/*
 * Checks that the word chart shows 26 letters ending in z, that the song button plays one of two
 * songs and disables the chart until the stop button, and that leaving the screen ends the song's
 * player.
 */
package com.brisalio.alphabetforkids;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.media.MediaPlayer;
import android.widget.GridView;
import java.util.List;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.annotation.Config;
import org.robolectric.shadows.ShadowMediaPlayer;

@RunWith(RobolectricTestRunner.class)
@Config(qualifiers = "w360dp-h640dp-mdpi")
public class WordCollectionActivityTest {
    @Test
    public void chartShowsTheAlphabetAndTheSongLocksItUntilStop() {
        Driver app = new Driver();
        app.start(WordCollectionActivity.class);
        GridView chart = (GridView) app.view("mainCollection");
        assertEquals(26, chart.getAdapter().getCount());
        assertEquals("z", chart.getAdapter().getItem(25));
        app.report();
        app.click("btnSong");
        assertTrue(List.of("abcsong1", "abcsong2").contains(app.sounds.get(1)));
        assertFalse(chart.isEnabled());
        app.click("btnAutoStop");
        assertTrue(chart.isEnabled());
        assertTrue(app.view("btnAuto").isEnabled());
        app.click("btnSong");
        // The player is fetched before back so its state can still be read after the activity
        // closes; END is the state a released player reaches.
        MediaPlayer song = ((WordCollectionActivity) app.top()).getMediaPlayer();
        app.back();
        assertEquals(ShadowMediaPlayer.State.END, shadowOf(song).getState());
    }
}
