/*
 * Drives the whole application through its menu, game and result screens on the Swing event
 * thread. It calls the stored mouse, key and button handlers directly rather than generating
 * input. Each test starts from the menu, takes the first child of the scene's root group as the
 * shown screen, and checks the view, pictures and background colour that follow each handler call.
 */
package dorvalia;

import dorvalia.controller.BomberGameLogic;

import com.sun.javafx.functions.Function0;
import com.sun.javafx.functions.Function1;
import com.sun.javafx.runtime.FXObject;
import com.sun.javafx.runtime.TypeInfo;
import com.sun.javafx.runtime.sequence.Sequence;

import javafx.scene.Group;
import javafx.scene.Node;
import javafx.scene.Scene;
import javafx.scene.control.Button;
import javafx.scene.image.Image;
import javafx.scene.image.ImageView;
import javafx.scene.input.KeyCode;
import javafx.scene.input.KeyEvent;
import javafx.scene.paint.Color;
import javafx.scene.shape.Rectangle;
import org.junit.jupiter.api.BeforeEach;
import org.junit.jupiter.api.Test;

import static dorvalia.Ui.call;
import static dorvalia.Ui.run;
import static dorvalia.Ui.slot;
import static dorvalia.Ui.waitUntil;
import static org.junit.jupiter.api.Assertions.assertEquals;
import static org.junit.jupiter.api.Assertions.assertFalse;
import static org.junit.jupiter.api.Assertions.assertSame;
import static org.junit.jupiter.api.Assertions.assertTrue;

class MainTest {

    @BeforeEach
    void showTheMenu() {
        // Running the entry point with an empty argument sequence before every test puts the menu
        // back on the stage, so no test depends on the screen the previous one left.
        run(() -> Main.javafx$run$(TypeInfo.<String>getTypeInfo().emptySequence));
    }

    private static Node shown() {
        Scene scene = Main.get$stage().get$scene();
        // The scene holds a root group whose first child is the screen being shown; the scaling
        // test reads scale and layout from the same group.
        Group root = (Group) scene.loc$content().getAsSequence().get(0);
        return root.loc$content().getAsSequence().get(0);
    }

    private static Node menuItem(int index) {
        // Items 1 and 2 are the pointer areas, and the item two places higher holds each area's
        // bomber picture, as the hover test pairs them.
        return Main.get$menuView().loc$content().getAsSequence().get(index);
    }

    /**
     * The handler is read from the node's variable slot and called with a null event.
     */
    @SuppressWarnings("unchecked")
    private static void mouse(Node node, int handlerSlot) {
        ((Function1<Void, Object>) slot(node, handlerSlot)).invoke(null);
    }

    @SuppressWarnings("unchecked")
    private static void key(int handlerSlot, KeyCode code) {
        // Key handlers are taken from the root group, not from the shown screen.
        Group root = (Group) Main.get$stage().get$scene().loc$content().getAsSequence().get(0);
        ((Function1<Void, KeyEvent>) slot(root, handlerSlot)).invoke(new KeyEvent(code));
    }

    private static String pictureOf(FXObject view) {
        return (String) slot((Image) slot(view, ImageView.VOFF$image), Image.VOFF$url);
    }

    private static boolean visible(Node node) {
        return (Boolean) slot(node, Node.VOFF$visible);
    }

    @Test
    void theMenuAreasShowTheirBomberWhileThePointerIsOverThem() {
        run(() -> {
            assertSame(Main.get$menuView(), shown());
            // Area 1 pairs with item 3 and area 2 with item 4; each bomber must be hidden before
            // the pointer enters, shown while it is inside and hidden again after it leaves.
            for (int area : new int[] {1, 2}) {
                Node bomber = menuItem(area + 2);
                assertFalse(visible(bomber));
                mouse(menuItem(area), Node.VOFF$onMouseEntered);
                assertTrue(visible(bomber));
                mouse(menuItem(area), Node.VOFF$onMouseExited);
                assertFalse(visible(bomber));
            }
        });
    }

    @Test
    void aClickOnStartPlaysAndEscapeShowsTheResultUntilContinue() {
        BomberGameLogic logic = call(Main::get$bomberGameLogic);
        run(() -> {
            // Clicking area 1 starts a game: the field becomes the shown screen and the background
            // turns green.
            mouse(menuItem(1), Node.VOFF$onMouseClicked);
            assertSame(logic.get$fieldNode(), shown());
            assertSame(Color.get$GREEN(), Main.get$background());
            assertFalse(logic.get$gameOver());
            // Escape goes through both the pressed and the released handler, and afterwards the
            // field has no fixed obstacles left.
            key(Node.VOFF$onKeyPressed, KeyCode.VK_ESCAPE);
            key(Node.VOFF$onKeyReleased, KeyCode.VK_ESCAPE);
            assertEquals(0, logic.get$field().loc$fixedObstacles().getAsSequence().size());
            assertSame(Main.get$winnerView(), shown());
            // After escape, both bombers get winning pictures on the result screen.
            assertTrue(pictureOf(Main.get$leftBomber()).endsWith("/images/bwhite_win.png"));
            assertTrue(pictureOf(Main.get$rightBomber()).endsWith("/images/bblack_win.png"));
            Sequence<? extends Node> result = Main.get$winnerView().loc$content().getAsSequence();
            assertEquals(3, result.size());
            // The result screen's third child is the continue button; calling its action returns
            // to the menu and restores the orange menu background.
            @SuppressWarnings("unchecked")
            Function0<Void> proceed = (Function0<Void>) slot(result.get(2), Button.VOFF$action);
            assertEquals("continue...", slot(result.get(2), Button.VOFF$text));
            proceed.invoke();
            assertSame(Main.get$menuView(), shown());
            assertEquals(Color.rgb(248, 112, 0).awt$(), Main.get$background().awt$());
        });
    }

    @Test
    void whenOneBomberDiesTheResultShowsTheSurvivorAsWinner() {
        BomberGameLogic logic = call(Main::get$bomberGameLogic);
        run(() -> {
            mouse(menuItem(1), Node.VOFF$onMouseClicked);
            // Death does not switch screens at once, so the test leaves the UI thread free and
            // polls until the result screen appears.
            logic.get$bomber1().die();
        });
        waitUntil(() -> shown() == Main.get$winnerView(), 1500);
        run(() -> {
            assertTrue(pictureOf(Main.get$leftBomber()).endsWith("/images/bwhite_loose.png"));
            assertTrue(pictureOf(Main.get$rightBomber()).endsWith("/images/bblack_win.png"));
        });
    }

    @Test
    void aSceneSizeAwayFromTheFieldScalesAndCentresTheGame() {
        run(() -> {
            Scene scene = Main.get$stage().get$scene();
            assertEquals(375.0f, scene.get$width());
            assertEquals(355.0f, scene.get$height());
            scene.set$width(1000);
            // Widening alone leaves the scale at 1, and at 1000 by 710 it is 2 rather than
            // 1000/375 ≈ 2.67, so the smaller of the two ratios wins.
            assertEquals(1.0f, Main.get$scale(), "only the width differs");
            scene.set$height(710);
            assertEquals(2.0f, Main.get$scale());
            // 125 is (1000 − 2·375)/2, and 187 and 177 are the halves of 375 and 355 without their
            // fractions.
            assertEquals(187.0f + 125.0f, Main.get$fullScreenOffsetX());
            assertEquals(177.0f, Main.get$fullScreenOffsetY());
            Group root = (Group) scene.loc$content().getAsSequence().get(0);
            assertEquals(2.0f, slot(root, Node.VOFF$scaleX));
            assertEquals(312.0f, slot(root, Node.VOFF$layoutX));
            // Setting the original 375 by 355 size again must bring the scale back to 1 and the
            // offsets back to 0.
            scene.set$width(375);
            scene.set$height(355);
            assertEquals(1.0f, Main.get$scale());
            assertEquals(0.0f, Main.get$fullScreenOffsetX());
            assertEquals(0.0f, slot(root, Node.VOFF$layoutY));
        });
    }
}
