/*
 * Robolectric test of the home menu: clicks each menu button, checks that the matching activity
 * comes to the top, then returns with btnHome. The alphabet flash card screen is left with the
 * system back key instead.
 */
package com.brisalio.alphabetforkids;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertTrue;

import android.app.Activity;
import android.widget.TextView;
import java.util.LinkedHashMap;
import java.util.Map;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.annotation.Config;

@RunWith(RobolectricTestRunner.class)
@Config(qualifiers = "w360dp-h640dp-mdpi")
public class MainActivityTest {
    @Test
    public void menuOpensEachScreenAndHomeComesBack() {
        // LinkedHashMap keeps insertion order, so the screens open in the same order on every run.
        Map<String, Class<? extends Activity>> screens = new LinkedHashMap<>();
        screens.put("btnAlphabet", AlphabetActivity.class);
        screens.put("btnAlphabetSmall", AlphabetSmallActivity.class);
        screens.put("btnWordCollection", WordCollectionActivity.class);
        screens.put("btnFlashCard", FlashCardActivity.class);
        screens.put("btnLearnColor", LearnColorActivity.class);
        screens.put("btnPair", PairActivity.class);
        screens.put("btnFindWord", FindWordActivity.class);
        screens.put("btnFireWork", FireWorkActivity.class);
        screens.put("btnCollectionImage", CollectionImageActivity.class);
        Driver app = new Driver();
        app.start(null);
        TextView small = (TextView) app.view("btnAlphabetSmall");
        // The small-letter button must show lowercase "abc" as written: a null transformation
        // method means no all-caps transform changes its text.
        assertNull(small.getTransformationMethod());
        assertEquals("abc", small.getText().toString());
        for (Map.Entry<String, Class<? extends Activity>> screen : screens.entrySet()) {
            app.click(screen.getKey());
            assertEquals(screen.getValue(), app.top().getClass());
            app.click("btnHome");
            assertEquals(MainActivity.class, app.top().getClass());
        }
        // This screen is checked apart from the map and left with the system back key rather than
        // btnHome.
        app.click("btnFlashcardAlphabet");
        assertEquals(FlashcardAlphabetActivity.class, app.top().getClass());
        app.back();
        assertTrue(app.top() instanceof MainActivity);
    }
}
