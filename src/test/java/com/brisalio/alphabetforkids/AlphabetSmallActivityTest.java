/*
 * The lowercase screen is opened from the menu as soon as the test object is built. The tests use
 * Driver's views and logs, and also the activity's own getters for the phonics views, the finger,
 * the song balls, the media player and the speech engine. These let them check placement,
 * animation and every spoken line.
 */
package com.brisalio.alphabetforkids;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.view.View;
import android.widget.ImageView;
import java.util.List;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.annotation.Config;
import org.robolectric.shadow.api.Shadow;
import org.robolectric.shadows.ShadowChoreographer;
import org.robolectric.shadows.ShadowTextToSpeech;

/** The lowercase alphabet screen, opened from the menu: its four jobs. */
@RunWith(RobolectricTestRunner.class)
@Config(qualifiers = "w360dp-h640dp-mdpi")
public class AlphabetSmallActivityTest {
    private final Driver app = new Driver();
    /**
     * JUnit builds a new instance for each test, so this field initializer gives every test its
     * own launch of the screen.
     */
    private final AlphabetSmallActivity screen = (AlphabetSmallActivity) app.start(AlphabetSmallActivity.class);

    @Test
    public void phonicsPlaysThe42SoundsWithLetterAndWordThenBackAndWordTap() {
        app.click("btnPhonic");
        // 90 s lets the automatic run reach the end. Of the 43 sounds logged, the last one, at
        // index 42, is x_sound, the 42nd phonics sound.
        app.waitMs(90000);
        assertEquals(43, app.sounds.size());
        assertEquals("x_sound", app.sounds.get(42));
        assertTrue(app.texts().contains("(Consonant) - 42/42"));
        View letter = screen.getPhonicsLetter();
        View word = screen.getPhonicsWord();
        assertEquals(1f, word.getAlpha(), 0f);
        // The word must sit on the letter's row and start at or past the letter's right edge, so
        // the two lie side by side without overlapping.
        assertEquals(letter.getTranslationY(), word.getTranslationY(), 0f);
        assertTrue(word.getTranslationX() >= letter.getTranslationX() + letter.getWidth());
        assertEquals(View.GONE, screen.getFinger().getVisibility());

        // Back from 42 goes to 41. Tapping the word then plays that sound's word clip, qu_quack.
        app.click("btnBack");
        assertTrue(app.texts().contains("(Consonant) - 41/42"));
        app.click("phonicsWord");
        assertEquals("qu_quack", app.sounds.get(app.sounds.size() - 1));
    }

    @Test
    public void allAlphabetShowsTheTappedLettersPictureAndSound() {
        app.click("btnAllAlphabet");
        app.item("mainCollection", 0);
        app.waitMs(1500);
        app.item("mainCollection", 1);
        // Opening the mode plays z_tap, and each tapped item plays its letter. The centre image
        // shows the picture of the last letter tapped, bb for b.
        assertEquals(List.of("z_tap", "a", "b"), app.sounds);
        assertEquals(View.VISIBLE, app.view("pupImage").getVisibility());
        ImageView picture = (ImageView) app.view("imgCenter");
        assertEquals(R.drawable.bb, shadowOf(picture.getDrawable()).getCreatedFromResId());
    }

    @Test
    public void singSongPlaysTheSongWithFlyingBallsThenBackToTheMenu() {
        // Animation frames come only as the clock is let pass, so 12 s of song are 12 s.
        ShadowChoreographer.setPaused(true);
        app.click("btnSingSong");
        assertTrue(app.sounds.contains("abcsong1"));
        View ball = screen.getChildViewsBall().get(0);
        float start = ball.getTranslationY();
        // After 12 s the first ball is fully opaque and has moved up from where it started.
        app.waitMs(12000);
        assertEquals(1f, ball.getAlpha(), 0f);
        assertTrue(ball.getTranslationY() < start);
        // The song ends (the host's player says so at once, to keep the test short).
        shadowOf(screen.getMediaPlayer()).invokeCompletionListener();
        // waitMs(0) runs no timed slices, but it still idles the looper and follows any started or
        // finished activity, so the effects of the completion reach the screen.
        app.waitMs(0);
        assertTrue(app.texts().contains("Menu"));
        assertTrue(app.texts().contains("Learn Song"));
    }

    @Test
    public void learnSongGoesThroughTheFourLessonsAndTheWholeSongBackToTheMenu() {
        app.click("btnLearnSong");
        for (int next = 0; next < 14; next++) {
            // Waits up to 120 s of app time for Next in each stretch. There is no timeout assert,
            // so if Next never shows, the failure comes from Driver.click throwing.
            for (int s = 0; s < 120 && !screen.getBtnNext().isShown(); s++) {
                app.waitMs(1000);
            }
            app.click("btnNext");
        }
        // The shadow's list holds every utterance the engine received, including those from before
        // Driver called its init listener, which Driver's own log leaves out.
        List<String> spoken = ((ShadowTextToSpeech) Shadow.extract(screen.getMTTS())).getSpokenTextList();
        for (String said : new String[] {"Welcome to the singing class. Today we will learn alphabet songs.",
                "Lession 1 part 1: Read and pronounce letters with sound.",
                "Lession1 part 2: Read and pronounce letters without sound", "Lession 1 part 3: Sing along to the song",
                "Lession 2: Learn H, I, J, K, L, M, N, O, P", "Lession 3: Learn Q, R, S, T, U, V",
                "Lession 4: Learn W, X, Y, Z", "Play all lession of song", "congratulations you have completed song"}) {
            assertTrue(said, spoken.contains(said));
        }
        assertTrue(app.sounds.containsAll(List.of("a", "g", "abcdefj", "hijklmnop", "qrstuv", "wxyz", "abcsong1")));
        assertTrue(app.texts().contains("Menu"));
    }
}
