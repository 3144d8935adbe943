/* Stand-in for the JavaFX 1.2 runtime: a node showing an Image with its corner at x, y. */
package javafx.scene.image;

import com.sun.javafx.runtime.location.FloatVariable;

import java.awt.Graphics2D;
import java.awt.geom.Rectangle2D;
import java.awt.image.BufferedImage;

import javafx.scene.Node;

public class ImageView extends Node {
    public static int VCNT$ = -1;
    public static int VOFF$image;
    public static int VOFF$x;
    public static int VOFF$y;

    public ImageView(boolean dummy) {
        super(dummy);
    }

    public static int VCNT$() {
        if (VCNT$ == -1) {
            VOFF$image = Node.VCNT$();
            VOFF$x = VOFF$image + 1;
            VOFF$y = VOFF$image + 2;
            VCNT$ = VOFF$image + 3;
        }
        return VCNT$;
    }

    @Override
    public int count$() {
        return VCNT$();
    }

    @Override
    protected Object default$(int varNum) {
        return varNum == VOFF$x || varNum == VOFF$y ? (Object) 0.0f : super.default$(varNum);
    }

    public Image set$image(Image image) {
        return set$(VOFF$image, image);
    }

    public FloatVariable loc$x() {
        return (FloatVariable) loc$(VOFF$x);
    }

    public FloatVariable loc$y() {
        return (FloatVariable) loc$(VOFF$y);
    }

    public float get$x() {
        return get$(VOFF$x);
    }

    public float get$y() {
        return get$(VOFF$y);
    }

    public float set$x(float x) {
        return set$(VOFF$x, x);
    }

    public float set$y(float y) {
        return set$(VOFF$y, y);
    }

    private BufferedImage picture() {
        Image image = get$(VOFF$image);
        return image == null ? null : image.picture$();
    }

    @Override
    protected void draw$(Graphics2D g) {
        BufferedImage picture = picture();
        if (picture != null) {
            // The image is drawn at its natural size; the real ImageView can also scale it through
            // fitWidth, fitHeight and viewport, which this stub lacks.
            g.drawImage(picture, Math.round(get$x()), Math.round(get$y()), null);
        }
    }

    @Override
    protected Rectangle2D ownBounds$() {
        BufferedImage picture = picture();
        return picture == null ? null
                : new Rectangle2D.Float(get$x(), get$y(), picture.getWidth(), picture.getHeight());
    }
}
