/*
 * Robolectric check that FlashcardAlphabetActivity starts and puts exactly one root view into its
 * content frame.
 */
package com.brisalio.alphabetforkids;

import static org.junit.Assert.assertEquals;

import android.view.ViewGroup;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.annotation.Config;

@RunWith(RobolectricTestRunner.class)
@Config(qualifiers = "w360dp-h640dp-mdpi")
public class FlashcardAlphabetActivityTest {
    @Test
    public void showsItsLayout() {
        Driver app = new Driver();
        app.start(FlashcardAlphabetActivity.class);
        ViewGroup content = app.top().findViewById(android.R.id.content);
        // One child is the single layout root placed under android.R.id.content.
        assertEquals(1, content.getChildCount());
    }
}
