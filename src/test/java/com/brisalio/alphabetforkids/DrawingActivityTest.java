/*
 * Strokes are made with Driver.drag between points given as fractions of the DrawView. Results are
 * checked by drawing a view into a bitmap and reading one pixel, or by decoding the PNG that
 * saving writes. NATIVE graphics mode makes the drawing really produce pixels.
 */
package com.brisalio.alphabetforkids;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNotEquals;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertTrue;

import android.graphics.Bitmap;
import android.graphics.BitmapFactory;
import android.graphics.Canvas;
import android.graphics.Color;
import android.view.View;
import android.widget.ImageView;
import java.nio.file.Files;
import java.nio.file.Paths;
import java.util.List;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.annotation.Config;
import org.robolectric.annotation.GraphicsMode;

@RunWith(RobolectricTestRunner.class)
@GraphicsMode(GraphicsMode.Mode.NATIVE)
@Config(qualifiers = "w360dp-h640dp-mdpi")
public class DrawingActivityTest {
    /**
     * This is the colour each check expects a stroke with brush item 1 to paint.
     */
    private static final int RED = Color.parseColor("#c31a00");
    private final Driver app = new Driver();

    private void openPad(int tab, int picture) {
        app.start(CollectionImageActivity.class);
        app.item("collectionType", tab);
        app.item("collectionImage", picture);
    }

    /** A point of the pad in window pixels, given as fractions of its width and height. */
    private String at(float fx, float fy) {
        View pad = app.view("drawView");
        int[] xy = new int[2];
        pad.getLocationInWindow(xy);
        // Driver.point reads an "x,y" string as window pixels, so the pad's window offset is
        // added. For example, fx .5 on a 300 px pad at window x 30 gives 180.
        return (xy[0] + fx * pad.getWidth()) + "," + (xy[1] + fy * pad.getHeight());
    }

    private int pixel(float fx, float fy) {
        return pixel(snapshot("drawView"), fx, fy);
    }

    private static int pixel(Bitmap bitmap, float fx, float fy) {
        // Fractions become truncated pixel indices. For example, .5 of 301 px gives column 150. A
        // fraction of 1 would fall outside the bitmap.
        return bitmap.getPixel((int) (fx * bitmap.getWidth()), (int) (fy * bitmap.getHeight()));
    }

    private Bitmap snapshot(String name) {
        View view = app.view(name);
        Bitmap bitmap = Bitmap.createBitmap(view.getWidth(), view.getHeight(), Bitmap.Config.ARGB_8888);
        // Draws only this view at its current size. A width or height of 0 would make createBitmap
        // throw.
        view.draw(new Canvas(bitmap));
        return bitmap;
    }

    /** Saves the picture as the user does and reads back the file written. */
    private Bitmap save() throws Exception {
        // This first report discards earlier events, so the second one lists only the save's toast
        // and the new file.
        app.report();
        app.click("btnSave");
        app.dialog("Save");
        List<String> report = app.report();
        assertTrue(report.contains("toast: Image saved successful."));
        String file = report.stream().filter(line -> line.startsWith("file written: ")).findFirst().get();
        // The line reads "file written: PATH (N bytes)". The prefix is 14 characters long, so the
        // path runs from there up to " (".
        byte[] bytes = Files.readAllBytes(Paths.get(file.substring(14, file.indexOf(" ("))));
        return BitmapFactory.decodeByteArray(bytes, 0, bytes.length);
    }

    @Test
    public void padDrawsUndoesRedoesSavesErasesStepsAndResets() throws Exception {
        openPad(0, 0);
        app.item("collectionBrushColor", 1);
        app.drag(at(.2f, .1f), at(.8f, .1f));
        assertEquals(RED, pixel(.5f, .1f));
        app.click("btnUndo");
        assertEquals(Color.WHITE, pixel(.5f, .1f));
        app.click("btnRedu");
        assertEquals(RED, pixel(.5f, .1f));
        assertEquals(RED, pixel(save(), .5f, .1f));
        // The eraser stroke is newer and is drawn over the red one in white, so the line
        // disappears.
        app.click("btnEraser");
        app.drag(at(.2f, .1f), at(.8f, .1f));
        assertEquals(Color.WHITE, pixel(.5f, .1f));
        app.click("btnRight");
        assertEquals("a_draw", CollectionImageActivityKt.getImageLocalName());
        assertEquals(.5f, app.view("imgPattern").getAlpha(), 0);
        app.click("btnLeft");
        assertEquals("al1", CollectionImageActivityKt.getImageLocalName());
        assertEquals(1f, app.view("imgPattern").getAlpha(), 0);
        app.click("btnReset");
        // Reset asks first, and confirming with the Reset button empties the pattern image.
        app.dialog("Reset");
        assertNull(((ImageView) app.view("imgPattern")).getDrawable());
    }

    @Test
    public void theColouringShowsThroughThePicture() throws Exception {
        openPad(3, 0);
        app.item("collectionBrushColor", 1);
        app.drag(at(.1f, .5f), at(.9f, .5f));
        // Reading parrentView instead of drawView checks that the red stroke shows in the composed
        // screen with the picture, not only on the pad.
        assertEquals(RED, pixel(snapshot("parrentView"), .5f, .5f));
        assertEquals(RED, pixel(save(), .5f, .5f));
    }

    @Test
    public void eachStrokeKeepsTheBrushItWasDrawnWith() {
        openPad(0, 0);
        app.item("collectionBrushColor", 1);
        // The first stroke is RED at size 1 near the top, and the second uses colour type 2 at
        // size 3 near the bottom. The first stroke stays red because DrawView copies colour,
        // shader and width into each stroke's Paint at ACTION_DOWN.
        app.click("btnBrushSize");
        app.click("btnSize1");
        app.drag(at(.2f, .05f), at(.8f, .05f));
        app.click("btnSwitchColor");
        app.click("btnColorType2");
        app.click("btnBrushSize");
        app.click("btnSize3");
        app.drag(at(.2f, .9f), at(.8f, .9f));
        assertEquals(RED, pixel(.5f, .05f));
        // A point 10 px below the thin stroke's centre must be white, so size 1 draws less than 20
        // px wide.
        assertEquals(Color.WHITE, pixel(.5f, .05f + 10f / app.view("drawView").getHeight()));
        int patterned = 0;
        // Counts pixels across the lower stroke that are neither white nor RED, that is, painted
        // by the second colour type. One such pixel is enough.
        for (float x = .3f; x < .7f; x += .01f) {
            patterned += pixel(x, .9f) != Color.WHITE && pixel(x, .9f) != RED ? 1 : 0;
        }
        assertTrue(patterned > 0);
    }

    @Test
    public void aLateColourTakesTheLastSlotOfAShorterPalette() {
        openPad(0, 0);
        app.item("collectionBrushColor", 25);
        app.click("btnSwitchColor");
        app.click("btnColorType3");
        // Slot 25 was chosen in the default palette, and colour type 3 clamps the choice to 21,
        // its last slot, so that palette holds 22 colours.
        assertEquals(21, ((DrawingActivity) app.top()).getSelectedItem());
    }

    @Test
    public void aNewStrokeDropsWhatUndoPutAside() {
        openPad(0, 0);
        // With one stroke, the second undo finds nothing to move. The new stroke then empties what
        // the first undo set aside, so redo leaves the top line white and the bottom one drawn.
        app.drag(at(.2f, .1f), at(.8f, .1f));
        app.click("btnUndo");
        app.click("btnUndo");
        app.drag(at(.2f, .9f), at(.8f, .9f));
        app.click("btnRedu");
        assertEquals(Color.WHITE, pixel(.5f, .1f));
        assertNotEquals(Color.WHITE, pixel(.5f, .9f));
    }

    @Test
    public void arrowsWrapAroundTheCategory() {
        // Item 19 of tab 1 is a20, the last of 20. Right wraps to a1, and Left wraps back to a20.
        openPad(1, 19);
        app.click("btnRight");
        assertEquals("a1", CollectionImageActivityKt.getImageLocalName());
        app.click("btnLeft");
        assertEquals("a20", CollectionImageActivityKt.getImageLocalName());
    }
}
