/* Stand-in for the JavaFX 1.2 runtime: a line of black text whose baseline starts at x, y. */
package javafx.scene.text;

import com.sun.javafx.runtime.location.ObjectVariable;

import java.awt.Graphics2D;
import java.awt.font.FontRenderContext;
import java.awt.geom.Rectangle2D;

import javafx.scene.Node;

public class Text extends Node {
    public static int VCNT$ = -1;
    public static int VOFF$content;
    public static int VOFF$font;
    public static int VOFF$x;
    public static int VOFF$y;

    public Text(boolean dummy) {
        super(dummy);
    }

    public static int VCNT$() {
        if (VCNT$ == -1) {
            VOFF$content = Node.VCNT$();
            VOFF$font = VOFF$content + 1;
            VOFF$x = VOFF$content + 2;
            VOFF$y = VOFF$content + 3;
            VCNT$ = VOFF$content + 4;
        }
        return VCNT$;
    }

    @Override
    public int count$() {
        return VCNT$();
    }

    @Override
    protected Object default$(int varNum) {
        return varNum == VOFF$content ? "" : varNum == VOFF$x || varNum == VOFF$y ? (Object) 0.0f
                : super.default$(varNum);
    }

    @SuppressWarnings("unchecked")
    public ObjectVariable<String> loc$content() {
        return (ObjectVariable<String>) loc$(VOFF$content);
    }

    public Font set$font(Font font) {
        return set$(VOFF$font, font);
    }

    public float set$x(float x) {
        return set$(VOFF$x, x);
    }

    public float set$y(float y) {
        return set$(VOFF$y, y);
    }

    private java.awt.Font awtFont() {
        Font font = get$(VOFF$font);
        return font == null ? new java.awt.Font(java.awt.Font.SANS_SERIF, java.awt.Font.PLAIN, 12) : font.awt$();
    }

    @Override
    protected void draw$(Graphics2D g) {
        g.setFont(awtFont());
        // Text is always painted black here, because this stub has no fill; the real Text takes
        // its colour from its fill.
        g.setColor(java.awt.Color.BLACK);
        g.drawString(loc$content().get(), this.<Float>get$(VOFF$x), this.<Float>get$(VOFF$y));
    }

    @Override
    protected Rectangle2D ownBounds$() {
        Rectangle2D bounds = awtFont().getStringBounds(loc$content().get(), new FontRenderContext(null, true, true));
        bounds.setRect(bounds.getX() + this.<Float>get$(VOFF$x), bounds.getY() + this.<Float>get$(VOFF$y),
                bounds.getWidth(), bounds.getHeight());
        return bounds;
    }
}
