/* Stand-in for the JavaFX 1.2 runtime: a button, a plain box with its text; a click runs its action. */
package javafx.scene.control;

import com.sun.javafx.functions.Function0;

import java.awt.Font;
import java.awt.Graphics2D;
import java.awt.font.FontRenderContext;
import java.awt.geom.Rectangle2D;

import javafx.scene.Node;

public class Button extends Node {
    public static int VCNT$ = -1;
    public static int VOFF$text;
    public static int VOFF$action;
    static final Font FONT = new Font(Font.SANS_SERIF, Font.PLAIN, 12);

    public Button(boolean dummy) {
        super(dummy);
    }

    public static int VCNT$() {
        if (VCNT$ == -1) {
            VOFF$text = Node.VCNT$();
            VOFF$action = VOFF$text + 1;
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
        return varNum == VOFF$text ? "" : super.default$(varNum);
    }

    public String set$text(String text) {
        return set$(VOFF$text, text);
    }

    public Function0<Void> set$action(Function0<Void> action) {
        return set$(VOFF$action, action);
    }

    /** The size of a control showing text after a mark of markWidth, with 6 pixels around. */
    static Rectangle2D box(String text, int markWidth) {
        Rectangle2D textBounds = FONT.getStringBounds(text, new FontRenderContext(null, true, true));
        return new Rectangle2D.Double(0, 0, markWidth + textBounds.getWidth() + 12, textBounds.getHeight() + 8);
    }

    @Override
    protected Rectangle2D ownBounds$() {
        return box(get$(VOFF$text), 0);
    }

    @Override
    protected void draw$(Graphics2D g) {
        Rectangle2D box = ownBounds$();
        g.setColor(java.awt.Color.LIGHT_GRAY);
        g.fill(box);
        g.setColor(java.awt.Color.DARK_GRAY);
        g.draw(box);
        g.setFont(FONT);
        g.drawString(this.<String>get$(VOFF$text), 6, (float) box.getHeight() - 7);
    }

    @Override
    protected boolean takesMouse$() {
        return true;
    }

    /**
     * A click here runs only action and never the onMouseClicked handler that Node.click$ would
     * call. In JavaFX, a Button's onMouseClicked still runs on a click.
     */
    @Override
    public void click$() {
        Function0<?> action = get$(VOFF$action);
        if (action != null) {
            action.invoke();
        }
    }
}
