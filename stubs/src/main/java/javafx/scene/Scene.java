/* Stand-in for the JavaFX 1.2 runtime: what a Stage shows: its fill, then its content. */
package javafx.scene;

import com.sun.javafx.runtime.SlotObject;
import com.sun.javafx.runtime.TypeInfo;
import com.sun.javafx.runtime.location.FloatVariable;
import com.sun.javafx.runtime.location.ObjectVariable;
import com.sun.javafx.runtime.location.SequenceVariable;

import java.awt.Graphics2D;
import java.awt.geom.Point2D;
import java.util.List;

import javafx.scene.input.KeyCode;
import javafx.scene.paint.Color;

public class Scene extends SlotObject {
    public static int VCNT$ = -1;
    public static int VOFF$content;
    public static int VOFF$width;
    public static int VOFF$height;
    public static int VOFF$fill;

    public Scene(boolean dummy) {
        super(dummy);
    }

    public static int VCNT$() {
        if (VCNT$ == -1) {
            VOFF$content = SlotObject.VCNT$();
            VOFF$width = VOFF$content + 1;
            VOFF$height = VOFF$content + 2;
            VOFF$fill = VOFF$content + 3;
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
        return varNum == VOFF$content ? TypeInfo.getTypeInfo().emptySequence
                : varNum == VOFF$fill ? Color.get$WHITE() : (Object) 0.0f;
    }

    @SuppressWarnings("unchecked")
    public SequenceVariable<Node> loc$content() {
        return (SequenceVariable<Node>) loc$(VOFF$content);
    }

    @SuppressWarnings("unchecked")
    public ObjectVariable<Color> loc$fill() {
        return (ObjectVariable<Color>) loc$(VOFF$fill);
    }

    public FloatVariable loc$height() {
        return (FloatVariable) loc$(VOFF$height);
    }

    public float get$width() {
        return get$(VOFF$width);
    }

    public float get$height() {
        return get$(VOFF$height);
    }

    public float set$width(float width) {
        return set$(VOFF$width, width);
    }

    public float set$height(float height) {
        return set$(VOFF$height, height);
    }

    private List<Node> nodes() {
        return Node.nodes$(loc$content().getAsSequence());
    }

    /** Paints the fill over the whole area, then the content. */
    public void paint$(Graphics2D g, int width, int height) {
        Color fill = get$(VOFF$fill);
        if (fill != null) {
            g.setColor(fill.awt$());
            g.fillRect(0, 0, width, height);
        }
        for (Node node : nodes()) {
            node.paint$(g);
        }
    }

    /** The topmost node at the point that takes the mouse, or null. */
    public Node pick$(Point2D point) {
        return Node.pick$(nodes(), point);
    }

    /** Hands a key press or release to the focus-traversable node's handler. */
    public void key$(KeyCode code, boolean pressed) {
        // Keys go to the first visible focus-traversable node, searched anew on each key, and
        // focus never moves. JavaFX sends keys to the node holding focus, which requestFocus or
        // traversal can change.
        Node focused = Node.focus$(nodes());
        if (focused != null) {
            focused.key$(code, pressed);
        }
    }
}
