/*
 * Robolectric tests of the find-word puzzle: each test starts FindWordActivity through the Driver,
 * waits 1.5 s of simulated time, then drags answer tiles onto grid slots and checks the sounds,
 * the spoken text, the hints and which views are visible. The helpers work from the activity's own
 * lists. getCurrentList holds the tile words, getQuestions holds the target word's letter for each
 * slot, and getAnswersCorrect holds the slots already filled. slotFor picks a free slot with the
 * right letter, and drop turns tile and slot indexes into the Driver's view ids.
 */
package com.brisalio.alphabetforkids;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNotNull;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertTrue;

import android.view.View;
import android.widget.GridView;
import android.widget.ImageView;
import java.util.List;
import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.annotation.Config;

@RunWith(RobolectricTestRunner.class)
@Config(qualifiers = "w360dp-h640dp-mdpi")
public class FindWordActivityTest {
    private Driver app;
    private FindWordActivity game;

    @Before
    public void openThePuzzle() {
        app = new Driver();
        game = (FindWordActivity) app.start(FindWordActivity.class);
        app.waitMs(1500);
    }

    @Test
    public void spellingTheSpokenWordBringsTheNext() {
        String word = String.join("", game.getQuestions());
        assertTrue(app.report().contains("spoken: [Find Word " + word + "]"));
        app.click("btnSong");
        assertTrue(app.report().contains("spoken: [Find Word " + word + "]"));
        // Tiles go in order from 0, each onto the first free slot with its letter, so repeated
        // letters land in different slots; for "moon", the second "o" tile takes the slot after
        // the first.
        for (int tile = 0; tile < word.length(); tile++) {
            drop(tile, slotFor(tile));
            app.waitMs(300);
        }
        assertTrue(app.texts().contains("You completed puzzle world"));
        assertTrue(app.sounds.contains("win"));
        // After 4 s a new word has been dealt, so the speech check reads getQuestions again
        // instead of reusing word.
        app.waitMs(4000);
        assertTrue(app.report().contains("spoken: [Find Word " + String.join("", game.getQuestions()) + "]"));
        assertTrue(app.texts().contains("Puzzle Word bellow"));
        assertTrue(app.view("buttonAns1").isShown());
    }

    @Test
    public void rightSlotTakesTheTile() {
        int slot = slotFor(0);
        drop(0, slot);
        app.waitMs(50);
        assertEquals(List.of("tap_correct"), app.sounds);
        assertEquals(View.GONE, app.view("buttonAns1").getVisibility());
        assertNull(hint(slot).getDrawable());
        assertNotNull(app.view("gridQuetion#" + slot).getBackground());
        GridView grid = (GridView) app.view("gridQuetion");
        View cell = grid.getAdapter().getView(slot, null, grid);
        // Adapter views are recycled: asking for another position with the filled cell as
        // convertView must come back with no background, so a reused cell does not keep the filled
        // look.
        assertNull(grid.getAdapter().getView(slot == 0 ? 1 : 0, cell, grid).getBackground());
    }

    @Test
    public void wrongSlotSendsTheTileBack() {
        String letter = game.getCurrentList().get(0).substring(0, 1);
        int slot = 0;
        // Skips every slot whose letter equals tile 0's letter, ignoring case, to reach one that
        // rejects the tile; for tile "c" and word "cat" this gives slot 1.
        while (game.getQuestions().get(slot).equalsIgnoreCase(letter)) {
            slot++;
        }
        drop(0, slot);
        app.waitMs(300);
        assertEquals(List.of("wrong"), app.sounds);
        assertTrue(app.view("buttonAns1").isShown());
        assertTrue(game.getAnswersCorrect().isEmpty());
        assertNotNull(hint(slot).getDrawable());
    }

    @Test
    public void hintButtonSwitchesTheHintsOffAndOn() {
        app.click("btnAutoStop");
        app.waitMs(50);
        assertNull(hint(0).getDrawable());
        app.click("btnAutoStop");
        app.waitMs(50);
        assertNotNull(hint(0).getDrawable());
    }

    private void drop(int tile, int slot) {
        app.drag("buttonAns" + (tile + 1), "gridQuetion#" + slot);
    }

    /** The first empty slot for the tile's letter. */
    private int slotFor(int tile) {
        String letter = game.getCurrentList().get(tile).substring(0, 1);
        // There is no upper bound: if no free slot has the letter, get runs past the list, throws
        // IndexOutOfBoundsException and fails the test.
        for (int slot = 0; ; slot++) {
            if (game.getQuestions().get(slot).equalsIgnoreCase(letter) && !game.getAnswersCorrect().contains(slot)) {
                return slot;
            }
        }
    }

    private ImageView hint(int slot) {
        return (ImageView) app.view("gridQuetion#" + slot).findViewById(R.id.imgHint);
    }
}
