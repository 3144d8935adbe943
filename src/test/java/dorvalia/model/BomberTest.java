/*
 * Calls the bomber's movement and planting methods directly on the UI thread in a freshly started
 * game, without waiting for any timer, to check the row alignment, wall and death rules and the
 * bomb limits.
 */
package dorvalia.model;

import dorvalia.controller.BomberGameLogic;

import org.junit.jupiter.api.Test;

import static dorvalia.Ui.run;
import static org.junit.jupiter.api.Assertions.assertEquals;

class BomberTest {

    private static BomberGameLogic newGame() {
        BomberGameLogic logic = new BomberGameLogic();
        logic.startGame();
        return logic;
    }

    @Test
    void sidewaysMovesNeedTheBomberWithinAQuarterCellOfItsRowAndSnapOntoIt() {
        run(() -> {
            Bomber bomber = newGame().get$bomber1();
            // 1.3 is more than a quarter cell off row 1, so moving right is refused; at 1.2 the
            // bomber moves a tenth and snaps onto the row.
            bomber.set$precisey(1.3f);
            bomber.moveRight();
            assertEquals(1.0f, bomber.get$precisex());
            bomber.set$precisey(1.2f);
            bomber.moveRight();
            assertEquals(1.1f, bomber.get$precisex());
            assertEquals(1.0f, bomber.get$precisey());
        });
    }

    @Test
    void aBomberOffItsCellCentreMayAlwaysSlideBackToIt() {
        run(() -> {
            BomberGameLogic logic = newGame();
            Bomber bomber = logic.get$bomber1();
            bomber.set$precisex(1.2f);
            // Three moves left from 1.2 stop at 1.0, the centre of cell 1, since the border at x 0
            // blocks the way.
            bomber.moveLeft();
            bomber.moveLeft();
            bomber.moveLeft();
            assertEquals(1, bomber.get$x());
            assertEquals(1.0f, bomber.get$precisex(), 1e-5f);
            bomber.set$precisex(1.2f);
            bomber.die();
            bomber.moveLeft();
            assertEquals(1.2f, bomber.get$precisex(), 1e-5f, "a dead bomber stays where it died");
        });
    }

    @Test
    void aBombNeedsAFreeSlotAndAFreeCell() {
        run(() -> {
            BomberGameLogic logic = newGame();
            Bomber bomber = logic.get$bomber1();
            // With two slots, a second bomb on the same cell is refused; x 2 uses the second slot,
            // and x 3 finds none left.
            bomber.set$possibleBombs(2);
            bomber.plantBomb();
            bomber.plantBomb();
            assertEquals(1, logic.get$field().loc$bombs().getAsSequence().size(), "the cell holds a bomb");
            bomber.set$precisex(2);
            bomber.plantBomb();
            bomber.set$precisex(3);
            bomber.plantBomb();
            assertEquals(2, logic.get$field().loc$bombs().getAsSequence().size(), "both slots are taken");
            assertEquals(2, bomber.get$actualBombs());
        });
    }
}
