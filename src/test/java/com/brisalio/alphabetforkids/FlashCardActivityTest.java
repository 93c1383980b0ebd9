/*
 * Robolectric tests of the letter flash cards. Next and Back slide to a neighbouring card during a
 * 400 ms wait and speak its phrase. The three tap areas play the letter's sound or speak its word
 * or phrase, and going back out of the screen shuts down its TextToSpeech.
 */
package com.brisalio.alphabetforkids;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.widget.ImageView;
import java.util.List;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.annotation.Config;
import org.robolectric.shadow.api.Shadow;
import org.robolectric.shadows.ShadowTextToSpeech;

@RunWith(RobolectricTestRunner.class)
@Config(qualifiers = "w360dp-h640dp-mdpi")
public class FlashCardActivityTest {
    @Test
    public void nextAndBackSlideAndSpeakTheCards() {
        Driver app = new Driver();
        app.start(FlashCardActivity.class);
        app.report();
        app.click("btnNext");
        app.waitMs(400);
        assertTrue(app.texts().contains("B for ball"));
        assertEquals(List.of("B for ball"), app.spoken());
        app.click("btnBack");
        app.waitMs(400);
        // Two steps back from B land on Z, so Back wraps from the first card to the last, and the
        // Next that follows wraps from Z to A.
        app.click("btnBack");
        app.waitMs(400);
        assertTrue(app.texts().contains("Z for zebra"));
        ImageView letter = (ImageView) app.view("imgNumber");
        assertEquals(R.drawable.z, shadowOf(letter.getDrawable()).getCreatedFromResId());
        app.click("btnNext");
        app.waitMs(400);
        assertTrue(app.texts().contains("A for apple"));
    }

    @Test
    public void tapsPlayTheLetterAndSpeakTheWordOrPhrase() {
        Driver app = new Driver();
        app.start(FlashCardActivity.class);
        app.report();
        app.click("btnTapTop");
        // The top tap plays a tap sound and then the letter's own sound, "a" on the first card.
        assertEquals(List.of("z_tap", "a"), app.sounds);
        app.click("btnTapCenter");
        app.click("btnTapBottom");
        assertEquals(List.of("apple", "A for apple"), app.spoken());
        FlashCardActivity cards = (FlashCardActivity) app.top();
        app.back();
        // Leaving with back must shut down the engine the activity holds, read through
        // Robolectric's TextToSpeech shadow.
        assertTrue(((ShadowTextToSpeech) Shadow.extract(cards.getMTTS())).isShutdown());
    }
}
