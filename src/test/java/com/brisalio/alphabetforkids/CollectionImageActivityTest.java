/*
 * Checks the picture picker. The grid's size follows the chosen category tab, and a tab tap plays
 * z_tap. A picture opens DrawingActivity with that picture's name set, and the two home buttons
 * lead back to the menu.
 */
package com.brisalio.alphabetforkids;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;

import android.widget.GridView;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.annotation.Config;
import org.robolectric.annotation.GraphicsMode;

@RunWith(RobolectricTestRunner.class)
@GraphicsMode(GraphicsMode.Mode.NATIVE)
@Config(qualifiers = "w360dp-h640dp-mdpi")
public class CollectionImageActivityTest {
    private final Driver app = new Driver();

    private int pictures() {
        return ((GridView) app.view("collectionImage")).getAdapter().getCount();
    }

    @Test
    public void tabsSwitchTheCategoryAndAPictureOpensThePad() {
        app.start(CollectionImageActivity.class);
        // The first tab lists 52 pictures. Tab 1, Alphabet in the tab row, lists 20.
        assertEquals(52, pictures());
        assertEquals("[Home, Alphabet, Animal, Christmas, Dinosaurs]", app.texts().toString());
        app.item("collectionType", 1);
        assertEquals(20, pictures());
        assertTrue(app.sounds.contains("z_tap"));
        app.item("collectionType", 0);
        app.item("collectionImage", 2);
        assertEquals(DrawingActivity.class, app.top().getClass());
        // The name is read through the top-level getter of CollectionImageActivity.kt, shared with
        // the drawing screen.
        assertEquals("al2", CollectionImageActivityKt.getImageLocalName());
        app.click("btnHomeDrawing");
        app.click("btnHome");
        assertEquals(MainActivity.class, app.top().getClass());
    }
}
