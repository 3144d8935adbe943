/*
 * Tests the game controller end to end. Each test builds a fresh game on the Swing event thread,
 * then either feeds key presses and releases or places pieces directly, and lets the game's
 * timelines run while the test thread sleeps or polls. Field contents are read back through their
 * sequences, copied into lists before they are searched or changed. Timed checks use wide bounds
 * or polling with a timeout, because sleeps and timeline ticks do not line up exactly.
 */
package dorvalia.controller;

import dorvalia.model.Bomb;
import dorvalia.model.Bomber;
import dorvalia.model.CoordinateObject;
import dorvalia.model.Field;
import dorvalia.model.FixedObstacle;
import dorvalia.model.Flame;
import dorvalia.model.Goody;
import dorvalia.model.LooseObstacle;
import dorvalia.view.FieldNode;

import com.sun.javafx.runtime.location.ObjectLocation;
import com.sun.javafx.runtime.sequence.Sequence;

import java.io.ByteArrayOutputStream;
import java.io.PrintStream;
import java.util.ArrayList;
import java.util.List;

import javafx.scene.Group;
import javafx.scene.Node;
import javafx.scene.input.KeyCode;
import javafx.scene.input.KeyEvent;
import javafx.scene.text.Text;
import org.junit.jupiter.api.Test;

import static dorvalia.Ui.call;
import static dorvalia.Ui.run;
import static dorvalia.Ui.sleep;
import static dorvalia.Ui.waitUntil;
import static org.junit.jupiter.api.Assertions.assertEquals;
import static org.junit.jupiter.api.Assertions.assertFalse;
import static org.junit.jupiter.api.Assertions.assertNotEquals;
import static org.junit.jupiter.api.Assertions.assertNull;
import static org.junit.jupiter.api.Assertions.assertTrue;

class BomberGameLogicTest {

    private static BomberGameLogic newGame() {
        // The game is built and started on the UI thread, so every later access from the test
        // thread also goes through call or run.
        return call(() -> {
            BomberGameLogic logic = new BomberGameLogic();
            logic.startGame();
            return logic;
        });
    }

    /**
     * The list is a copy, so later additions or removals in the game do not change it.
     */
    private static <T> List<T> list(Sequence<? extends T> sequence) {
        List<T> list = new ArrayList<>();
        for (int index = 0; index < sequence.size(); index++) {
            list.add(sequence.get(index));
        }
        return list;
    }

    /** Removes the random loose obstacles, so a test can lay out its own cells. */
    private static void clearLooseObstacles(BomberGameLogic logic) {
        // Looping over a copy means removals made inside the loop cannot shift the elements still
        // to visit.
        for (LooseObstacle obstacle : list(logic.get$field().loc$looseObstacles().getAsSequence())) {
            logic.removeLooseObstacle(obstacle);
        }
    }

    /**
     * Returns the same object, so a piece can be placed inside the call that adds it.
     */
    private static <T extends CoordinateObject> T at(T object, int x, int y) {
        object.set$x(x);
        object.set$y(y);
        return object;
    }

    /**
     * Only one of the two handlers is called, so a key stays held from its press call until its
     * release call.
     */
    private static void key(BomberGameLogic logic, KeyCode code, boolean pressed) {
        run(() -> {
            if (pressed) {
                logic.handleKeyPressedEvent(new KeyEvent(code));
            } else {
                logic.handleKeyReleasedEvent(new KeyEvent(code));
            }
        });
    }

    private static List<String> statusTexts(FieldNode fieldNode) {
        List<String> texts = new ArrayList<>();
        // The status bar has five texts; the goody test shows the first two following the white
        // bomber's bomb count and explosive force, and the last one counts the elapsed seconds.
        for (Node node : list(fieldNode.get$dorvalia$view$FieldNode$hud().loc$content().getAsSequence())) {
            if (node instanceof Text) {
                texts.add(((Text) node).loc$content().get());
            }
        }
        return texts;
    }

    private static List<Flame> flamesAt(Field field, int x, int y) {
        List<Flame> flames = new ArrayList<>();
        for (Flame flame : list(field.loc$flames().getAsSequence())) {
            if (flame.get$x() == x && flame.get$y() == y) {
                flames.add(flame);
            }
        }
        return flames;
    }

    private static boolean onStep(float position) {
        // E.g. 1.7 gives |17 − 17| = 0 and passes, while 1.75 gives |17.5 − 18| = 0.5 and fails;
        // the 0.001 tolerance absorbs float error.
        return Math.abs(position * 10 - Math.round(position * 10)) < 1e-3;
    }

    @Test
    void newGameFillsTheFieldAndItsViews() {
        BomberGameLogic logic = newGame();
        run(() -> {
            Field field = logic.get$field();
            List<FixedObstacle> fixed = list(field.loc$fixedObstacles().getAsSequence());
            // The 15 by 13 border has 2·15 + 2·11 = 52 cells, and the inner cells with both
            // coordinates even add 6·5 = 30, giving 82.
            assertEquals(82, fixed.size());
            for (FixedObstacle obstacle : fixed) {
                int x = obstacle.get$x();
                int y = obstacle.get$y();
                assertTrue(x == 0 || x == 14 || y == 0 || y == 12 || x % 2 == 0 && y % 2 == 0);
            }
            Bomber white = logic.get$bomber1();
            Bomber black = logic.get$bomber2();
            // The white bomber starts at the top-left inner cell and the black one at the
            // bottom-right inner cell.
            assertEquals(List.of(1, 1, 13, 11), List.of(white.get$x(), white.get$y(), black.get$x(), black.get$y()));
            assertEquals(List.of("bwhite", "bblack"), List.of(white.get$bomberprefix(), black.get$bomberprefix()));
            assertEquals(List.of(white, black), list(field.loc$bombers().getAsSequence()));

            List<LooseObstacle> loose = list(field.loc$looseObstacles().getAsSequence());
            assertEquals(94, loose.size());
            // Only those 18 carry a goody type; the others have an empty one.
            assertEquals(18, loose.stream().filter(obstacle -> !obstacle.get$goodyType().isEmpty()).count());
            for (LooseObstacle obstacle : loose) {
                assertEquals(1, list(field.getAllocations(obstacle.get$x(), obstacle.get$y())).size());
                for (Bomber bomber : List.of(white, black)) {
                    int dx = Math.abs(obstacle.get$x() - bomber.get$x());
                    int dy = Math.abs(obstacle.get$y() - bomber.get$y());
                    // No obstacle lies within 2 cells in a bomber's row or column, so (2,1),
                    // (3,1), (1,2) and (1,3) start empty; the other tests walk into these cells.
                    assertFalse(dx == 0 && dy < 3 || dy == 0 && dx < 3, "too close to a bomber: " + dx + "/" + dy);
                }
            }
            assertFalse(logic.get$gameOver());

            FieldNode view = logic.get$fieldNode();
            assertEquals(82, view.get$dorvalia$view$FieldNode$fixedObstacleNode()
                    .loc$dorvalia$view$FixedObstacleNode$fixedObstacleNodes().getAsSequence().size());
            assertEquals(94, view.loc$dorvalia$view$FieldNode$looseObstacleNodes().getAsSequence().size());
            assertEquals(2, view.loc$dorvalia$view$FieldNode$bomberNodes().getAsSequence().size());
            assertEquals(List.of("1x", "1x", "1x", "1x", "0s"), statusTexts(view));
        });
        // The clock counts whole seconds on its own, so about two seconds later the fifth text
        // reads 2s.
        waitUntil(() -> logic.get$elapsedTime() == 2, 3000);
        assertEquals("2s", call(() -> statusTexts(logic.get$fieldNode()).get(4)));
    }

    @Test
    void arrowsAndWasdMoveTheBombersInTenthsWhileHeld() {
        BomberGameLogic logic = newGame();
        Bomber white = call(logic::get$bomber1);
        Bomber black = call(logic::get$bomber2);

        // Arrows steer the white bomber; 300 ms of right should move it by between 0.2 and 1.5
        // cells, always in steps of 0.1.
        key(logic, KeyCode.VK_RIGHT, true);
        assertTrue(call(white::get$isMoving));
        sleep(300);
        key(logic, KeyCode.VK_RIGHT, false);
        // On release the whole-cell x equals the rounded precise x, and the position stays put
        // while no key is held.
        assertFalse(call(white::get$isMoving));
        float x = call(white::get$precisex);
        assertTrue(x > 1.2f && x < 2.5f && onStep(x), "precisex " + x);
        assertEquals(Math.round(x), (int) call(white::get$x));
        sleep(150);
        assertEquals(x, call(white::get$precisex));

        // W steers the black bomber up from row 11, and the cell it has rounded into then holds it
        // as its allocation.
        key(logic, KeyCode.VK_W, true);
        sleep(200);
        key(logic, KeyCode.VK_W, false);
        float y = call(black::get$precisey);
        assertTrue(y < 10.8f && y > 9.5f && onStep(y), "precisey " + y);
        assertEquals(Bomber.class, call(() -> logic.get$field().getAllocation(13, Math.round(y)).getClass()));
    }

    @Test
    void fixedAndLooseObstaclesAndBombsBlockTheWay() {
        BomberGameLogic logic = newGame();
        Bomber white = call(logic::get$bomber1);
        run(() -> {
            // The border lies left of and above the white bomber, with the loose obstacle to its
            // right and the bomb below it, so after trying all four directions it is still at
            // exactly 1,1.
            logic.get$field().addLooseObstacle(at(new LooseObstacle(), 2, 1));
            logic.get$field().addBomb(at(new Bomb(), 1, 2));
        });
        // left and up: the border; right: the loose obstacle; down: the bomb
        for (KeyCode code : List.of(KeyCode.VK_LEFT, KeyCode.VK_UP, KeyCode.VK_RIGHT, KeyCode.VK_DOWN)) {
            key(logic, code, true);
            sleep(150);
            key(logic, code, false);
        }
        assertEquals(List.of(1.0f, 1.0f), call(() -> List.of(white.get$precisex(), white.get$precisey())));
    }

    @Test
    void onlyTheFirstHeldKeySteersAndIsMovingFollowsTheHeldKeys() {
        BomberGameLogic logic = newGame();
        Bomber white = call(logic::get$bomber1);
        // Down is pressed twice and right after it, plus Q for the other bomber; only down moves
        // the white bomber, so x stays 1.0 while y grows.
        key(logic, KeyCode.VK_DOWN, true);
        key(logic, KeyCode.VK_DOWN, true);
        key(logic, KeyCode.VK_RIGHT, true);
        key(logic, KeyCode.VK_Q, true);
        sleep(200);
        key(logic, KeyCode.VK_DOWN, false);
        // isMoving stays true while any steering key is still held, and it turns false only after
        // right is released as well.
        assertTrue(call(white::get$isMoving), "right is still held");
        assertEquals(1.0f, call(white::get$precisex));
        assertTrue(call(white::get$precisey) > 1.2f);
        key(logic, KeyCode.VK_RIGHT, false);
        assertFalse(call(white::get$isMoving));
        assertEquals(1, call(() -> logic.get$bomber2().get$actualBombs()), "Q plants for bomber 2");
    }

    @Test
    void enterPlantsOneBombPerFreeSlotThatExplodesAfterThirtyTicks() {
        BomberGameLogic logic = newGame();
        Bomber white = call(logic::get$bomber1);
        // Holding enter for 200 ms plants just one bomb, since the white bomber's single slot is
        // then taken.
        key(logic, KeyCode.VK_ENTER, true);
        sleep(200);
        key(logic, KeyCode.VK_ENTER, false);
        Bomb bomb = call(() -> {
            List<Bomb> bombs = list(logic.get$field().loc$bombs().getAsSequence());
            assertEquals(1, bombs.size());
            assertEquals(1, white.get$actualBombs());
            assertEquals(1, logic.get$fieldNode().loc$dorvalia$view$FieldNode$bombNodes().getAsSequence().size());
            return bombs.get(0);
        });
        // The bomb sits on the bomber's cell, and the bomber has exactly one slot.
        assertEquals(List.of(1, 1, 0), call(() -> List.of(bomb.get$x(), bomb.get$y(), white.get$possibleBombs() - 1)));
        sleep(1500);
        int stage = call(bomb::get$stage);
        // Bounds of 12 to 18 after 1.5 s imply roughly one stage per 100 ms, so stage 30 comes
        // about 3 s after planting.
        assertTrue(stage >= 12 && stage <= 18, "stage " + stage);
        // At stage 30 the bomb leaves the field, frees the bomber's slot and leaves a single flame
        // on its own cell.
        waitUntil(() -> logic.get$field().loc$bombs().getAsSequence().size() == 0, 2500);
        run(() -> {
            assertEquals(30, bomb.get$stage());
            assertEquals(0, white.get$actualBombs());
            assertEquals(1, flamesAt(logic.get$field(), 1, 1).size());
        });
    }

    @Test
    void anExplosionSpreadsItsArmsAndTheirHitsTakeEffect() {
        BomberGameLogic logic = newGame();
        Field field = call(logic::get$field);
        Bomber white = call(logic::get$bomber1);
        Bomber black = call(logic::get$bomber2);
        Bomb[] bombs = call(() -> {
            // The random obstacles are cleared, pieces are placed around two force-2 bombs at
            // (3,3) and (4,3), and setting zuende on the first bomb sets it off at once.
            clearLooseObstacles(logic);
            LooseObstacle withGoody = at(new LooseObstacle(), 3, 2);
            withGoody.set$goodyType("explosive");
            field.addLooseObstacle(withGoody);
            field.addLooseObstacle(at(new LooseObstacle(), 6, 3));
            Goody goody = at(new Goody(), 3, 5);
            goody.set$type("bomb");
            logic.addGoody(goody);
            white.set$explosiveForce(2);
            white.set$possibleBombs(2);
            for (int x : new int[] {3, 4}) {
                white.set$precisex(x);
                white.set$precisey(3);
                white.plantBomb();
            }
            // After planting, the white bomber moves to (1,1), outside every arm, and the black
            // one to (1,3), the end cell of the first bomb's left arm.
            white.set$precisex(1);
            white.set$precisey(1);
            black.set$precisex(1);
            black.set$precisey(3);
            List<Bomb> planted = list(field.loc$bombs().getAsSequence());
            return planted.toArray(new Bomb[0]);
        });
        assertEquals(2, bombs.length);
        run(() -> bombs[0].set$zuende(true));
        run(() -> {
            // Force 2 gives each open arm a middle piece and an end piece, as on the left arm
            // (2,3)/(1,3) and the down arm (3,4)/(3,5).
            assertEquals("center", flamesAt(field, 3, 3).get(0).get$type());
            assertEquals("horizontal_middle", flamesAt(field, 2, 3).get(0).get$type());
            assertEquals("horizontal_left_end", flamesAt(field, 1, 3).get(0).get$type());
            assertEquals("vertical_middle", flamesAt(field, 3, 4).get(0).get$type());
            assertEquals("vertical_bottom_end", flamesAt(field, 3, 5).get(0).get$type());
            // the loose obstacle takes the flame and stops the arm; it leaves its goody
            assertEquals(1, flamesAt(field, 3, 2).size());
            assertEquals(0, flamesAt(field, 3, 1).size());
            assertNull(field.getBlocker(3, 2));
            Goody left = (Goody) list(field.getAllocations(3, 2)).get(1);
            assertEquals("explosive", left.get$type());
            // the second bomb takes the flame and explodes too; its arms stop at fixed obstacles
            assertEquals(0, field.loc$bombs().getAsSequence().size());
            assertTrue(flamesAt(field, 4, 3).stream().anyMatch(flame -> flame.get$bomb() == bombs[0]));
            assertTrue(flamesAt(field, 5, 3).stream().allMatch(flame -> flame.get$bomb() == bombs[1]));
            assertEquals(0, flamesAt(field, 4, 2).size() + flamesAt(field, 4, 4).size());
            // an obstacle without a goody type leaves none; a goody in the flames goes
            assertEquals(List.of(left), list(field.loc$goodies().getAsSequence()));
            assertEquals(List.of(Flame.class), list(field.getAllocations(6, 3)).stream().map(Object::getClass).toList());
            assertEquals(List.of(Flame.class), list(field.getAllocations(3, 5)).stream().map(Object::getClass).toList());
            // Possible bombs stays at the 2 set before, no slot is in use, and the black bomber
            // standing on the left arm's end is dead.
            assertEquals(1, white.get$possibleBombs() - 1, "a flamed goody gives nothing");
            assertEquals(0, white.get$actualBombs());
            assertFalse(black.get$alive());
            assertTrue(white.get$alive());
            // The view keeps one flame node for each flame, and both counts drop to zero once the
            // flames burn out.
            assertEquals(field.loc$flames().getAsSequence().size(),
                    logic.get$fieldNode().loc$dorvalia$view$FieldNode$flameNodes().getAsSequence().size());
        });
        waitUntil(() -> field.loc$flames().getAsSequence().size() == 0, 1500);
        assertEquals(0, call(() -> logic.get$fieldNode().loc$dorvalia$view$FieldNode$flameNodes().getAsSequence().size()));
    }

    @Test
    void enteringAGoodyCellUpgradesTheBomberAndTheStatusBar() {
        BomberGameLogic logic = newGame();
        Bomber white = call(logic::get$bomber1);
        run(() -> {
            // The goodies sit on the first two cells right of the white bomber.
            Goody bombGoody = at(new Goody(), 2, 1);
            bombGoody.set$type("bomb");
            Goody explosiveGoody = at(new Goody(), 3, 1);
            explosiveGoody.set$type("explosive");
            logic.addGoody(bombGoody);
            logic.addGoody(explosiveGoody);
            assertEquals(2, logic.get$fieldNode().loc$dorvalia$view$FieldNode$goodyNodes().getAsSequence().size());
        });
        key(logic, KeyCode.VK_RIGHT, true);
        // Walking over both cells raises each value by one and removes the goodies from the field
        // and the view, so the status bar reads 2x 2x.
        waitUntil(() -> white.get$x() == 3, 2000);
        key(logic, KeyCode.VK_RIGHT, false);
        run(() -> {
            assertEquals(2, white.get$possibleBombs());
            assertEquals(2, white.get$explosiveForce());
            assertEquals(0, logic.get$field().loc$goodies().getAsSequence().size());
            assertEquals(0, logic.get$fieldNode().loc$dorvalia$view$FieldNode$goodyNodes().getAsSequence().size());
            assertEquals(List.of("2x", "2x", "1x", "1x"), statusTexts(logic.get$fieldNode()).subList(0, 4));
        });
    }

    @Test
    void walkingIntoAFlameKills() {
        BomberGameLogic logic = newGame();
        Bomber white = call(logic::get$bomber1);
        run(() -> {
            // Stepping into the flame one cell to the right kills the white bomber, which ends on
            // cell x 2.
            Flame flame = at(new Flame(), 2, 1);
            logic.get$field().addFlame(flame);
        });
        key(logic, KeyCode.VK_RIGHT, true);
        waitUntil(() -> !white.get$alive(), 1000);
        key(logic, KeyCode.VK_RIGHT, false);
        assertEquals(2, (int) call(white::get$x));
    }

    @Test
    void aDyingBomberLeavesTheFieldAndTheGameStops() {
        BomberGameLogic logic = newGame();
        Bomber white = call(logic::get$bomber1);
        Bomber black = call(logic::get$bomber2);
        // Dying runs through stages over time; 300 ms in, the bomber is partway and the game is
        // still on, and it ends only at stage 3.
        run(white::die);
        sleep(300);
        assertTrue(call(() -> white.get$dieStage() >= 1 && white.get$dieStage() < 3 && !logic.get$gameOver()));
        waitUntil(logic::get$gameOver, 1000);
        run(() -> {
            assertEquals(3, white.get$dieStage());
            // The dead bomber and its node are removed, leaving only the black bomber.
            assertEquals(List.of(black), list(logic.get$field().loc$bombers().getAsSequence()));
            assertEquals(1, logic.get$fieldNode().loc$dorvalia$view$FieldNode$bomberNodes().getAsSequence().size());
        });
        // Once the game is over, neither the clock nor the keys take effect: 1.2 s of W leaves the
        // black bomber on row 11.
        int seconds = call(logic::get$elapsedTime);
        key(logic, KeyCode.VK_W, true);
        sleep(1200);
        assertEquals(seconds, call(logic::get$elapsedTime), "the clock stopped");
        assertEquals(11.0f, call(black::get$precisey), "the controls stopped");
    }

    @Test
    void escapeClearsTheFieldAndEndsTheGame() {
        BomberGameLogic logic = newGame();
        // Escape empties the whole field, even the bomber's cell (1,1) and the fixed obstacles,
        // and removes the bomber nodes.
        key(logic, KeyCode.VK_ESCAPE, true);
        key(logic, KeyCode.VK_ESCAPE, false);
        run(() -> {
            assertTrue(logic.get$gameOver());
            Field field = logic.get$field();
            assertEquals(0, list(field.getAllocations(1, 1)).size() + field.loc$looseObstacles().getAsSequence().size()
                    + field.loc$fixedObstacles().getAsSequence().size());
            assertEquals(0, logic.get$fieldNode().loc$dorvalia$view$FieldNode$bomberNodes().getAsSequence().size());
        });
        // startGame can run again on the same logic and resets game over and the clock to 0.
        BomberGameLogic again = call(() -> {
            logic.startGame();
            return logic;
        });
        assertFalse(call(again::get$gameOver));
        assertEquals(0, (int) call(again::get$elapsedTime));
    }

    @Test
    void cellsInLineWithABomberNeedThreeCellsDistance() {
        BomberGameLogic logic = newGame();
        run(() -> {
            // A cell is refused when it lies in a bomber's row or column under 3 cells away:
            // (1,3), (3,1) and (13,9) are 2 away, while (1,4) and (4,1) are 3 away and (2,2) is in
            // neither line.
            assertFalse(logic.checkBomberDistance(1, 3));
            assertFalse(logic.checkBomberDistance(3, 1));
            assertFalse(logic.checkBomberDistance(13, 9));
            assertTrue(logic.checkBomberDistance(1, 4));
            assertTrue(logic.checkBomberDistance(4, 1));
            assertTrue(logic.checkBomberDistance(2, 2));
        });
    }

    @Test
    void theFieldMapIsPrintedEverySecond() {
        PrintStream out = System.out;
        ByteArrayOutputStream printed = new ByteArrayOutputStream();
        // Output is captured only while the game runs, and the finally block restores it even if
        // starting fails.
        System.setOut(new PrintStream(printed, true));
        try {
            newGame();
            sleep(1300);
        } finally {
            System.setOut(out);
        }
        List<String> lines = List.of(printed.toString().split("\\R"));
        boolean found = false;
        // Looks for 13 consecutive lines of 15 characters with full rows of # at the top and
        // bottom, and an i beside the side wall at the bombers' start cells (1,1) and (13,11).
        for (int first = 0; first + 13 <= lines.size() && !found; first++) {
            List<String> map = lines.subList(first, first + 13);
            found = map.get(0).equals("###############") && map.get(12).equals("###############")
                    && map.get(1).startsWith("#i") && map.get(11).endsWith("i#")
                    && map.stream().allMatch(line -> line.length() == 15);
        }
        assertTrue(found, printed.toString());
        assertNotEquals(-1, printed.toString().indexOf("added fixed obstacle to 14/12!"));
    }
}
