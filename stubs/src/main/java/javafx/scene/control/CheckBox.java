/* Stand-in for the JavaFX 1.2 runtime: a check box, a box and its text; a click toggles selected. */
package javafx.scene.control;

import com.sun.javafx.runtime.location.BooleanVariable;

import java.awt.Graphics2D;
import java.awt.geom.Rectangle2D;

import javafx.scene.Node;

public class CheckBox extends Node {
    public static int VCNT$ = -1;
    public static int VOFF$text;
    public static int VOFF$selected;

    public CheckBox(boolean dummy) {
        super(dummy);
    }

    public static int VCNT$() {
        if (VCNT$ == -1) {
            VOFF$text = Node.VCNT$();
            VOFF$selected = VOFF$text + 1;
            VCNT$ = VOFF$text + 2;
        }
        return VCNT$;
    }

    @Override
    public int count$() {
        return VCNT$();
    }

    @Override
    protected Object default$(int varNum) {
        return varNum == VOFF$text ? "" : varNum == VOFF$selected ? false : super.default$(varNum);
    }

    public String set$text(String text) {
        return set$(VOFF$text, text);
    }

    public boolean set$selected(boolean selected) {
        return set$(VOFF$selected, selected);
    }

    public BooleanVariable loc$selected() {
        return (BooleanVariable) loc$(VOFF$selected);
    }

    @Override
    protected Rectangle2D ownBounds$() {
        return Button.box(get$(VOFF$text), 16);
    }

    @Override
    protected void draw$(Graphics2D g) {
        int height = (int) ownBounds$().getHeight();
        g.setColor(java.awt.Color.WHITE);
        g.fillRect(4, height / 2 - 6, 12, 12);
        g.setColor(java.awt.Color.DARK_GRAY);
        g.drawRect(4, height / 2 - 6, 12, 12);
        if (loc$selected().getAsBoolean()) {
            g.drawLine(6, height / 2, 9, height / 2 + 4);
            g.drawLine(9, height / 2 + 4, 14, height / 2 - 4);
        }
        g.setFont(Button.FONT);
        g.setColor(java.awt.Color.BLACK);
        g.drawString(this.<String>get$(VOFF$text), 22, height - 7);
    }

    @Override
    protected boolean takesMouse$() {
        return true;
    }

    /**
     * A click here only toggles selected and never calls the onMouseClicked handler that
     * Node.click$ would run. In JavaFX that handler still runs on a CheckBox.
     */
    @Override
    public void click$() {
        set$selected(!loc$selected().getAsBoolean());
    }
}
