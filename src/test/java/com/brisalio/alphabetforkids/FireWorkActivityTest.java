/*
 * Robolectric tests of the balloon-shooting game: each starts FireWorkActivity, then shoot polls
 * the live balloons from getBallsPlay every 100 ms. It drags at a chosen balloon once the line
 * from the cannon to it is clear. The checks read the shot count, best score and score texts, the
 * heart list and the played sounds, covering a hit, a miss, losing all hearts, restarting, and
 * coming back through the home menu.
 */
package com.brisalio.alphabetforkids;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;

import android.graphics.RectF;
import android.view.ViewGroup;
import android.widget.ImageView;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.annotation.Config;

@RunWith(RobolectricTestRunner.class)
@Config(qualifiers = "w360dp-h640dp-mdpi")
public class FireWorkActivityTest {
    private final Driver app = new Driver();
    private FireWorkActivity game;

    @Test
    public void shootingTheNamedBalloonScoresWithABurstAndNamesANewTarget() {
        game = (FireWorkActivity) app.start(FireWorkActivity.class);
        app.waitMs(1500);
        String target = game.getCurrentBall();
        assertTrue(app.texts().contains("Shoot the balloon " + target.toUpperCase()));
        shoot(true);
        assertTrue(app.texts().contains("Shooted 1"));
        assertTrue(app.sounds.contains("start_fire"));
        // The burst adds many views to the content root, so a child count above 50 stands for the
        // firework having been drawn.
        assertTrue(((ViewGroup) game.findViewById(android.R.id.content)).getChildCount() > 50);
        app.waitMs(5000);
        assertTrue(app.texts().contains("Shoot the balloon " + game.getCurrentBall().toUpperCase()));
    }

    @Test
    public void aWrongBalloonCostsAHeart() {
        game = (FireWorkActivity) app.start(FireWorkActivity.class);
        shoot(false);
        // A fresh game has six hearts, as the restart check shows, so one wrong shot leaves five.
        assertEquals(5, game.getHeart().size());
        assertTrue(app.sounds.contains("wrong"));
        assertTrue(app.texts().contains("Shooted 0"));
    }

    @Test
    public void losingAllHeartsEndsTheGameAndRestartBeginsAnew() {
        game = (FireWorkActivity) app.start(FireWorkActivity.class);
        shoot(true);
        // One hit followed by six misses empties all six hearts, so the final score text reads 1.
        for (int i = 0; i < 6; i++) {
            shoot(false);
        }
        assertTrue(app.sounds.contains("gameover"));
        assertTrue(app.texts().contains("Score 1"));
        app.click("btnRestart");
        assertEquals(6, game.getHeart().size());
        assertTrue(app.texts().contains("Shooted 0"));
    }

    @Test
    public void theBestScoreIsKeptAfterLeavingAndComingBack() {
        game = (FireWorkActivity) app.start(FireWorkActivity.class);
        shoot(true);
        assertTrue(app.texts().contains("Max 1"));
        app.click("btnHome");
        // The best score must come back after the screen is left for home and opened again from
        // the menu.
        app.click("btnFireWork");
        assertTrue(app.texts().contains("Max 1"));
    }

    /** Waits for a balloon, the target or not as asked, that a star from the cannon (180,607) reaches without
     *  meeting another balloon, below the hearts; then shoots it. */
    private void shoot(boolean target) {
        // Up to 600 rounds of 100 ms, which is 60 s of simulated time, before giving up.
        for (int i = 0; i < 600; i++, app.waitMs(100)) {
            for (DataGame data : game.getBallsPlay()) {
                ImageView ball = data.getBall();
                // The aim point is 20 px right of and 45 px below the balloon's top-left corner.
                float x = ball.getX() + 20, y = ball.getY() + 45;
                // Only aim points with y between 150 and 500 count; the comparison with target
                // accepts the named balloon when target is true and any other balloon when false.
                boolean clear = y > 150 && y < 500 && ball.getTag().equals(game.getCurrentBall()) == target;
                for (DataGame other : game.getBallsPlay()) {
                    RectF box = new RectF(other.getBall().getX() - 10, other.getBall().getY() - 40,
                            other.getBall().getX() + 50, other.getBall().getY() + 130);
                    // Samples 50 points along the line from the cannon at (180,607) to the aim
                    // point against each other balloon's box, which reaches from 10 px left and 40
                    // px above its corner to 50 px right and 130 px below. Skipping other == data
                    // keeps the aimed balloon from blocking itself.
                    for (float f = 0; f < 1 && other != data; f += 0.02f) {
                        clear &= !box.contains(180 + (x - 180) * f, 607 + (y - 607) * f);
                    }
                }
                if (clear) {
                    app.drag(x + "," + y);
                    app.waitMs(400);
                    return;
                }
            }
        }
        throw new AssertionError("no balloon to shoot");
    }
}
