/*
 * Each test drives one Driver. Driver pauses frames, so the screen's clock moves only through taps
 * and waitMs. The checks read the sounds Driver logs as each raw resource is opened, the speech
 * through spoken(), the visible texts, and the resource id a view's background was made from.
 */
package com.brisalio.alphabetforkids;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.view.View;
import android.widget.ImageView;
import java.util.ArrayList;
import java.util.Collections;
import java.util.List;
import java.util.Set;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.annotation.Config;

/** The uppercase alphabet screen's four jobs, run from the menu as a user taps them. */
@RunWith(RobolectricTestRunner.class)
@Config(qualifiers = "w360dp-h640dp-mdpi")
public class AlphabetActivityTest {
    private final Driver app = new Driver();

    /** The sounds started since the last call. */
    private List<String> sounds() {
        // The list is copied before it is cleared, so the caller keeps a snapshot and the next
        // call sees only later sounds.
        List<String> heard = new ArrayList<>(app.sounds);
        app.sounds.clear();
        return heard;
    }

    private int resId(String view) {
        // The id is known only for a background made from a resource. Robolectric's shadow records
        // which resource that was.
        return shadowOf(app.view(view).getBackground()).getCreatedFromResId();
    }

    @Test
    public void phonicsPlaysLetterThenShowsWordAndSteps() {
        app.start(AlphabetActivity.class);
        app.click("btnPhonic");
        // At 600 ms the word image is still at alpha 0, and by 2600 ms it is at 1, so the word
        // fades in between those two times.
        app.waitMs(600);
        assertTrue(app.texts().contains("(Vowel) - 1/42"));
        assertEquals(List.of("z_tap", "i_sound"), sounds());
        assertEquals(R.drawable.i_icon, resId("phonicsLetter"));
        assertEquals(0f, app.view("phonicsWord").getAlpha(), 0f);
        app.waitMs(2000);
        assertEquals(1f, app.view("phonicsWord").getAlpha(), 0f);
        app.click("btnNext");
        assertTrue(app.texts().contains("(Vowel) - 2/42"));
        // The first Back goes from 2/42 to 1/42 and the second from 1/42 to 42/42, so Back wraps
        // from the first sound to the last.
        app.click("btnBack");
        app.click("btnBack");
        assertTrue(app.texts().contains("(Consonant) - 42/42"));
        assertEquals(R.drawable.x_icon_w, resId("phonicsWord"));
        app.click("btnTryAgain");
        app.click("phonicsLetter");
        app.click("phonicsWord");
        // The order is ee_sound from Next, i_sound and x_sound from the two Backs, then x_sound
        // from Try again, x_sound from the letter tap and x_fox from the word tap.
        assertEquals(List.of("ee_sound", "i_sound", "x_sound", "x_sound", "x_sound", "x_fox"), sounds());
    }

    @Test
    public void allAlphabetShowsAndSaysTappedLetters() {
        app.start(AlphabetActivity.class);
        app.click("btnAllAlphabet");
        // Drops the sounds of opening the mode, so the last check sees only the two letter taps.
        sounds();
        app.item("mainCollection", 0);
        assertTrue(app.view("pupImage").isShown());
        assertEquals(R.drawable.a,
                shadowOf(((ImageView) app.view("imgCenter")).getDrawable()).getCreatedFromResId());
        app.waitMs(1000);
        app.item("mainCollection", 7);
        assertEquals(R.drawable.h,
                shadowOf(((ImageView) app.view("imgCenter")).getDrawable()).getCreatedFromResId());
        assertEquals(List.of("a", "h"), sounds());
    }

    @Test
    public void singSongShowsBallsThenComesBackToTheMenu() {
        app.start(AlphabetActivity.class);
        app.click("btnSingSong");
        assertTrue(sounds().contains("abcsong1"));
        assertTrue(!app.view("viewSongBall#0").isShown());
        app.waitMs(6000);
        assertTrue(app.view("viewSongBall#0").isShown());
        assertTrue(!app.view("viewMenu").isShown());
        // The menu comes back only after abcsong1 ends. Driver gives that clip 80000 ms, and 6000
        // + 75000 = 81000 ms have passed.
        app.waitMs(75000);
        assertTrue(app.view("viewMenu").isShown());
        assertTrue(app.texts().contains("Menu"));
    }

    @Test
    public void learnSongRunsFourLessonsThenTheWholeSong() {
        app.start(AlphabetActivity.class);
        app.click("btnLearnSong");
        List<List<String>> heard = new ArrayList<>();
        List<String> spoken = new ArrayList<>();
        // There are fourteen stretches, each ended by Next: the welcome, three parts for each of
        // four lessons, then the whole song. heard[k] holds the sounds of stretch k.
        for (int step = 0; step <= 13; step++) {
            // Polls in 500 ms steps and fails after 200 tries, that is 100 s of app time for one
            // stretch.
            for (int s = 0; !app.view("btnNext").isShown(); s++) {
                assertTrue("step " + step + " never shows Next", s < 200);
                app.waitMs(500);
            }
            heard.add(sounds());
            spoken.addAll(app.spoken());
            // Stretch 6 is lesson 2's song part, the one whose heard entry is hijklmnop. There,
            // child 15 of the animation row must be GONE by the time Next shows.
            if (step == 6) {
                assertEquals("p flew in with h..o", View.GONE, app.view("viewAnimationAlphabet#15").getVisibility());
            }
            app.click("btnNext");
        }
        assertTrue(app.view("viewMenu").isShown());
        String[] groups = {"abcdefg", "hijklmnop", "qrstuv", "wxyz"};
        String[] songs = {"abcdefj", "hijklmnop", "qrstuv", "wxyz"};
        for (int l = 0; l < 4; l++) {
            List<String> letters = new ArrayList<>();
            for (char c : groups[l].toCharArray()) {
                letters.add(String.valueOf(c));
            }
            // Part 1 plays one sound per letter in order, and part 2 plays only one z_tap per
            // letter. Part 3 plays only the lesson's song clip, compared as a set because the clip
            // may repeat.
            assertEquals(letters, heard.get(3 * l + 1));
            assertEquals(Collections.nCopies(letters.size(), "z_tap"), heard.get(3 * l + 2));
            assertEquals(Set.of(songs[l]), Set.copyOf(heard.get(3 * l + 3)));
        }
        assertEquals(List.of("abcsong1"), heard.get(13));
        assertTrue(spoken.contains("Welcome to the singing class. Today we will learn alphabet songs."));
        assertTrue(spoken.contains("Lession 4 part 3: Sing along to the song"));
        assertTrue(spoken.contains("congratulations you have completed song"));
    }

    @Test
    public void learnSongStartedAgainBeginsWithLessonOne() {
        app.start(AlphabetActivity.class);
        for (int round = 0; round < 2; round++) {
            app.click("btnLearnSong");
            // Waits 10.6 s for the welcome to pass and Next to show. The second round must open on
            // lesson 1 again. Auto stop must leave btnLearnSong tappable, since Driver.click
            // throws on a hidden view.
            app.waitMs(10600);
            app.click("btnNext");
            assertTrue(app.texts().contains("Lession 1: Learn A, B, C, D, E, F, G"));
            app.click("btnAutoStop");
        }
    }
}
