/*
 * Robolectric tests of the colour cards. The screen opens on Beige, Back wraps to Yellow, and Next
 * wraps back to index 0. Each card shows and speaks its name, and its swatch is the background
 * colour of imgNumber. The second test leaves while a slide is still running.
 */
package com.brisalio.alphabetforkids;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;

import android.graphics.Color;
import android.graphics.drawable.ColorDrawable;
import java.util.List;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.annotation.Config;

@RunWith(RobolectricTestRunner.class)
@Config(qualifiers = "w360dp-h640dp-mdpi")
public class LearnColorActivityTest {
    @Test
    public void cardsShowNameSwatchPicturesAndWrap() {
        Driver app = new Driver();
        LearnColorActivity screen = (LearnColorActivity) app.start(LearnColorActivity.class);
        assertTrue(app.texts().contains("Beige"));
        assertEquals(List.of("Beige"), app.spoken());
        assertEquals(Color.parseColor("#e1cdb5"), ((ColorDrawable) app.view("imgNumber").getBackground()).getColor());
        app.click("btnBack");
        app.waitMs(400);
        assertTrue(app.texts().contains("Yellow"));
        assertEquals(Color.parseColor("#FFFF00"), ((ColorDrawable) app.view("imgNumber").getBackground()).getColor());
        app.click("btnNext");
        app.waitMs(400);
        // Next from the last card resets getCount to 0, which is the first card.
        assertEquals(0, screen.getCount());
        assertEquals(List.of("Yellow", "Beige"), app.spoken());
    }

    @Test
    public void leavingDuringTheSlideDropsTheCardStillDue() {
        Driver app = new Driver();
        app.start(LearnColorActivity.class);
        app.click("btnNext");
        app.click("btnHome");
        app.waitMs(400);
        // The card change still pending from Next must not stop the way home: after the 400 ms
        // slide, MainActivity is still on top.
        assertEquals(MainActivity.class, app.top().getClass());
    }
}
