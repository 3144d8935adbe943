/* Stand-in for the JavaFX 1.2 runtime: a filled rectangle (black unless fill is set). */
package javafx.scene.shape;

import java.awt.Graphics2D;
import java.awt.geom.Rectangle2D;

import javafx.scene.Node;
import javafx.scene.paint.Color;

public class Rectangle extends Node {
    public static int VCNT$ = -1;
    public static int VOFF$x;
    public static int VOFF$y;
    public static int VOFF$width;
    public static int VOFF$height;
    public static int VOFF$fill;

    public Rectangle(boolean dummy) {
        super(dummy);
    }

    public static int VCNT$() {
        if (VCNT$ == -1) {
            VOFF$x = Node.VCNT$();
            VOFF$y = VOFF$x + 1;
            VOFF$width = VOFF$x + 2;
            VOFF$height = VOFF$x + 3;
            VOFF$fill = VOFF$x + 4;
            VCNT$ = VOFF$x + 5;
        }
        return VCNT$;
    }

    @Override
    public int count$() {
        return VCNT$();
    }

    @Override
    protected Object default$(int varNum) {
        if (varNum == VOFF$fill) {
            return Color.get$BLACK();
        }
        return varNum >= VOFF$x && varNum <= VOFF$height ? (Object) 0.0f : super.default$(varNum);
    }

    public float set$x(float x) {
        return set$(VOFF$x, x);
    }

    public float set$y(float y) {
        return set$(VOFF$y, y);
    }

    public float set$width(float width) {
        return set$(VOFF$width, width);
    }

    public float set$height(float height) {
        return set$(VOFF$height, height);
    }

    public Color set$fill(Color fill) {
        return set$(VOFF$fill, fill);
    }

    @Override
    protected Rectangle2D ownBounds$() {
        return new Rectangle2D.Float(get$(VOFF$x), get$(VOFF$y), get$(VOFF$width), get$(VOFF$height));
    }

    /**
     * Only the fill is painted; the real Rectangle also has a stroke and rounded corners through
     * arcWidth and arcHeight, which this stub lacks.
     */
    @Override
    protected void draw$(Graphics2D g) {
        Color fill = get$(VOFF$fill);
        if (fill != null) {
            g.setColor(fill.awt$());
            g.fill(ownBounds$());
        }
    }
}
