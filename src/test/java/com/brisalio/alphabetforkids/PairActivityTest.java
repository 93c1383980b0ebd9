/*
 * Robolectric tests of the pair-matching board. PairActivity deals 20 cells, and two taps through
 * the mainCollection grid either match, adding both indexes to getListCorrect, or play the wrong
 * sound and empty getListSelected. twinOf finds a cell's partner by equal content. Clearing the
 * board plays win, empties the matches and deals a different list.
 */
package com.brisalio.alphabetforkids;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNotEquals;
import static org.junit.Assert.assertTrue;

import android.view.View;
import android.widget.GridView;
import java.util.ArrayList;
import java.util.List;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.annotation.Config;

@RunWith(RobolectricTestRunner.class)
@Config(qualifiers = "w360dp-h640dp-mdpi")
public class PairActivityTest {
    /**
     * Returns the other index holding the same string; for cells [a, b, a] and cell 0 it gives 2.
     * It fails the test if the cell has no partner.
     */
    private static int twinOf(List<String> cells, int cell) {
        for (int i = 0; i < cells.size(); i++) {
            if (i != cell && cells.get(i).equals(cells.get(cell))) {
                return i;
            }
        }
        throw new AssertionError("no twin for " + cell);
    }

    @Test
    public void matchClearsBothCellsAndMissClearsTheSelection() {
        Driver app = new Driver();
        PairActivity pairs = (PairActivity) app.start(PairActivity.class);
        List<String> cells = pairs.getCurrentList();
        assertEquals(20, cells.size());
        // Picks a cell that does not match cell 0, assuming each card appears twice: if cell 1 is
        // the twin, cell 2 cannot be.
        int other = cells.get(1).equals(cells.get(0)) ? 2 : 1;
        app.report();
        app.item("mainCollection", 0);
        app.item("mainCollection", other);
        assertEquals(List.of("z_tap", "z_tap", "wrong"), app.sounds);
        assertTrue(pairs.getListSelected().isEmpty());
        assertTrue(pairs.getListCorrect().isEmpty());
        app.item("mainCollection", 0);
        app.item("mainCollection", twinOf(cells, 0));
        assertEquals(List.of(0, twinOf(cells, 0)), pairs.getListCorrect());
        GridView grid = (GridView) app.view("mainCollection");
        View cell = grid.getAdapter().getView(0, null, grid);
        // A matched cell hides its imageColoring view and an unmatched one shows it; reusing the
        // same view for the next check makes sure the adapter sets visibility again.
        assertEquals(View.GONE, cell.findViewById(R.id.imageColoring).getVisibility());
        cell = grid.getAdapter().getView(other, cell, grid);
        assertEquals(View.VISIBLE, cell.findViewById(R.id.imageColoring).getVisibility());
    }

    @Test
    public void clearedBoardWinsAndDealsAnew() {
        Driver app = new Driver();
        PairActivity pairs = (PairActivity) app.start(PairActivity.class);
        List<String> first = new ArrayList<>(pairs.getCurrentList());
        // getCount stays 1 while the first board is played, and the loop ends when the win moves
        // it on. Matched cells are skipped, and twins come from the saved copy because the live
        // list is replaced by the new deal.
        for (int cell = 0; pairs.getCount() == 1; cell++) {
            if (!pairs.getListCorrect().contains(cell)) {
                app.item("mainCollection", cell);
                app.item("mainCollection", twinOf(first, cell));
            }
        }
        assertTrue(app.sounds.contains("win"));
        assertTrue(pairs.getListCorrect().isEmpty());
        assertNotEquals(first, pairs.getCurrentList());
    }
}
