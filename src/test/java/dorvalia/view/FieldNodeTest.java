/*
 * Checks how the field view turns game state into pictures and pixel positions. Each image view is
 * reduced to its file name and x and y; cells are 25 pixels wide and the playing area starts 30
 * pixels down, below the status bar. Tests let the timelines run and poll until a bomber, bomb or
 * flame reaches a given stage, then check the frame shown.
 */
package dorvalia.view;

import dorvalia.controller.BomberGameLogic;
import dorvalia.model.Bomber;
import dorvalia.model.Goody;

import com.sun.javafx.runtime.FXObject;

import java.util.List;

import javafx.scene.image.Image;
import javafx.scene.image.ImageView;
import javafx.scene.input.KeyCode;
import javafx.scene.input.KeyEvent;
import org.junit.jupiter.api.Test;

import static dorvalia.Ui.call;
import static dorvalia.Ui.run;
import static dorvalia.Ui.slot;
import static dorvalia.Ui.sleep;
import static dorvalia.Ui.waitUntil;
import static org.junit.jupiter.api.Assertions.assertEquals;
import static org.junit.jupiter.api.Assertions.assertTrue;

class FieldNodeTest {

    private static BomberGameLogic newGame() {
        return call(() -> {
            BomberGameLogic logic = new BomberGameLogic();
            logic.startGame();
            return logic;
        });
    }

    /** The picture's file name and the view's x and y. */
    private static List<Object> shows(FXObject view) {
        // The image is read through the view's image slot and then the image's url slot, and only
        // the part after the last slash is kept.
        String url = (String) slot((Image) slot(view, ImageView.VOFF$image), Image.VOFF$url);
        return List.of(url.substring(url.lastIndexOf('/') + 1), slot(view, ImageView.VOFF$x), slot(view, ImageView.VOFF$y));
    }

    private static ImageView bomberView(BomberGameLogic logic) {
        // The first bomber node shows the white bomber, as its bwhite pictures confirm.
        BomberNode node = logic.get$fieldNode().loc$dorvalia$view$FieldNode$bomberNodes().getAsSequence().get(0);
        return node.get$dorvalia$view$BomberNode$bomberNode();
    }

    @Test
    void piecesSitOnTheirCellsBelowTheStatusBar() {
        BomberGameLogic logic = newGame();
        run(() -> {
            FieldNode view = logic.get$fieldNode();
            ImageView corner = view.get$dorvalia$view$FieldNode$fixedObstacleNode()
                    .loc$dorvalia$view$FixedObstacleNode$fixedObstacleNodes().getAsSequence().get(0);
            // The first fixed obstacle is the corner cell (0,0), drawn at x 0, y 30.
            assertEquals(List.of("tile_grey.png", 0.0f, 30.0f), shows(corner));
            LooseObstacleNode loose = view.loc$dorvalia$view$FieldNode$looseObstacleNodes().getAsSequence().get(0);
            int x = loose.get$looseObstacle().get$x();
            int y = loose.get$looseObstacle().get$y();
            // A cell (x,y) is drawn at x·25 and y·25 + 30, so the goody at (3,1) lands at 75 and
            // 55.
            assertEquals(List.of("obstacle_loose.png", x * 25.0f, y * 25.0f + 30),
                    shows(loose.get$dorvalia$view$LooseObstacleNode$looseObstacleNode()));
            Goody goody = new Goody();
            goody.set$type("explosive");
            goody.set$x(3);
            goody.set$y(1);
            logic.addGoody(goody);
            GoodyNode goodyNode = view.loc$dorvalia$view$FieldNode$goodyNodes().getAsSequence().get(0);
            assertEquals(List.of("goody_explosive.png", 75.0f, 55.0f),
                    shows(goodyNode.get$dorvalia$view$GoodyNode$goodyNode()));
            // At the start the white bomber stands facing down, 4 pixels right of its cell's left
            // edge and at y 56 for row 1.
            assertEquals(List.of("bwhite_down_stand.png", 29.0f, 56.0f), shows(bomberView(logic)));
        });
    }

    @Test
    void theBomberPictureFollowsItsDirectionWalkAndDeath() {
        BomberGameLogic logic = newGame();
        Bomber white = call(logic::get$bomber1);
        run(() -> logic.handleKeyPressedEvent(new KeyEvent(KeyCode.VK_RIGHT)));
        // Once precise x passes 1.25 a walking frame is shown, and the view's x is precise x·25 +
        // 4 with no rounding.
        waitUntil(() -> white.get$precisex() > 1.25f, 1000);
        run(() -> {
            assertTrue(((String) shows(bomberView(logic)).get(0)).startsWith("bwhite_right_walk_"));
            assertEquals(white.get$precisex() * 25 + 4, shows(bomberView(logic)).get(1));
            logic.handleKeyReleasedEvent(new KeyEvent(KeyCode.VK_RIGHT));
            // On release the picture switches to standing, facing the last direction.
            assertEquals("bwhite_right_stand.png", shows(bomberView(logic)).get(0));
            white.die();
        });
        waitUntil(() -> white.get$dieStage() == 1, 1000);
        // Die stage 1 shows die frame 2.
        assertEquals("bwhite_die_2.png", call(() -> shows(bomberView(logic)).get(0)));
    }

    @Test
    void bombsAndFlamesCycleThroughTheirFourFrames() {
        BomberGameLogic logic = newGame();
        run(() -> {
            // A force-2 bomb at (1,1) sends arms right to (3,1) and down to (1,3), since the
            // border blocks left and up.
            logic.get$bomber1().set$explosiveForce(2);
            logic.get$bomber1().plantBomb();
            BombNode bomb = logic.get$fieldNode().loc$dorvalia$view$FieldNode$bombNodes().getAsSequence().get(0);
            // Stage 0 shows frame 1, offset by 4 from the cell corner (25, 55); by stage 5 the
            // picture has moved on to frame 2.
            assertEquals(List.of("bomb_1.png", 29.0f, 59.0f), shows(bomb.get$bombNode()));
        });
        waitUntil(() -> logic.get$fieldNode().loc$dorvalia$view$FieldNode$bombNodes().getAsSequence().get(0)
                .get$bomb().get$stage() == 5, 1000);
        run(() -> {
            BombNode bomb = logic.get$fieldNode().loc$dorvalia$view$FieldNode$bombNodes().getAsSequence().get(0);
            assertEquals("bomb_2.png", shows(bomb.get$bombNode()).get(0));
            logic.get$fieldNode().loc$dorvalia$view$FieldNode$bombNodes().getAsSequence().get(0).get$bomb()
                    .set$zuende(true);
            // centre, then the arms' middles (right, down), then their ends (right, down)
            FlameNode end = logic.get$fieldNode().loc$dorvalia$view$FieldNode$flameNodes().getAsSequence().get(3);
            assertEquals(List.of("flame_horizontal_right_end_1.png", 75.0f, 55.0f), shows(end.get$flameNode()));
        });
        FlameNode end = call(() -> logic.get$fieldNode().loc$dorvalia$view$FieldNode$flameNodes().getAsSequence().get(3));
        // Flame stage 3 shows frame 4; the flame then falls back to stage 0 and is still there 250
        // ms later.
        waitUntil(() -> end.get$flame().get$stage() == 3, 1000);
        assertEquals("flame_horizontal_right_end_4.png", call(() -> shows(end.get$flameNode()).get(0)));
        waitUntil(() -> end.get$flame().get$stage() == 0, 1000);
        sleep(250);
        assertEquals(0, (int) call(() -> end.get$flame().get$stage()), "a vanished flame stays at stage 0");
    }
}
