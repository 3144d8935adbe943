/*
 * Stand-in for the JavaFX 1.2 runtime: a node of the scene graph. It draws itself in its own
 * coordinates, moved by layoutX/Y and scaled about the centre of its own bounds; opacity 0 hides
 * the paint but still takes the mouse, visible false does neither.
 */
package javafx.scene;

import com.sun.javafx.functions.Function1;
import com.sun.javafx.runtime.SlotObject;
import com.sun.javafx.runtime.location.FloatVariable;
import com.sun.javafx.runtime.sequence.Sequence;

import java.awt.AlphaComposite;
import java.awt.Graphics2D;
import java.awt.geom.AffineTransform;
import java.awt.geom.NoninvertibleTransformException;
import java.awt.geom.Point2D;
import java.awt.geom.Rectangle2D;
import java.util.ArrayList;
import java.util.List;

import javafx.scene.input.KeyCode;
import javafx.scene.input.KeyEvent;
import javafx.scene.input.MouseEvent;

public abstract class Node extends SlotObject {
    public static int VCNT$ = -1;
    public static int VOFF$layoutX;
    public static int VOFF$layoutY;
    public static int VOFF$scaleX;
    public static int VOFF$scaleY;
    public static int VOFF$opacity;
    public static int VOFF$visible;
    public static int VOFF$focusTraversable;
    public static int VOFF$onKeyPressed;
    public static int VOFF$onKeyReleased;
    public static int VOFF$onMouseEntered;
    public static int VOFF$onMouseExited;
    public static int VOFF$onMouseClicked;

    protected Node(boolean dummy) {
        super(dummy);
    }

    public static int VCNT$() {
        if (VCNT$ == -1) {
            int varNum = SlotObject.VCNT$();
            VOFF$layoutX = varNum++;
            VOFF$layoutY = varNum++;
            VOFF$scaleX = varNum++;
            VOFF$scaleY = varNum++;
            VOFF$opacity = varNum++;
            VOFF$visible = varNum++;
            VOFF$focusTraversable = varNum++;
            VOFF$onKeyPressed = varNum++;
            VOFF$onKeyReleased = varNum++;
            VOFF$onMouseEntered = varNum++;
            VOFF$onMouseExited = varNum++;
            VOFF$onMouseClicked = varNum++;
            VCNT$ = varNum;
        }
        return VCNT$;
    }

    @Override
    public int count$() {
        return VCNT$();
    }

    @Override
    protected Object default$(int varNum) {
        if (varNum == VOFF$scaleX || varNum == VOFF$scaleY || varNum == VOFF$opacity) {
            return 1.0f;
        }
        if (varNum == VOFF$layoutX || varNum == VOFF$layoutY) {
            return 0.0f;
        }
        if (varNum == VOFF$visible) {
            return true;
        }
        return varNum == VOFF$focusTraversable ? false : super.default$(varNum);
    }

    public FloatVariable loc$layoutX() {
        return (FloatVariable) loc$(VOFF$layoutX);
    }

    public FloatVariable loc$layoutY() {
        return (FloatVariable) loc$(VOFF$layoutY);
    }

    public FloatVariable loc$scaleX() {
        return (FloatVariable) loc$(VOFF$scaleX);
    }

    public FloatVariable loc$scaleY() {
        return (FloatVariable) loc$(VOFF$scaleY);
    }

    public float set$layoutX(float layoutX) {
        return set$(VOFF$layoutX, layoutX);
    }

    public float set$layoutY(float layoutY) {
        return set$(VOFF$layoutY, layoutY);
    }

    public float set$scaleX(float scaleX) {
        return set$(VOFF$scaleX, scaleX);
    }

    public float set$scaleY(float scaleY) {
        return set$(VOFF$scaleY, scaleY);
    }

    public float set$opacity(float opacity) {
        return set$(VOFF$opacity, opacity);
    }

    public boolean set$visible(boolean visible) {
        return set$(VOFF$visible, visible);
    }

    public boolean set$focusTraversable(boolean focusTraversable) {
        return set$(VOFF$focusTraversable, focusTraversable);
    }

    public Function1<Void, KeyEvent> set$onKeyPressed(Function1<Void, KeyEvent> handler) {
        return set$(VOFF$onKeyPressed, handler);
    }

    public Function1<Void, KeyEvent> set$onKeyReleased(Function1<Void, KeyEvent> handler) {
        return set$(VOFF$onKeyReleased, handler);
    }

    public Function1<Void, MouseEvent> set$onMouseEntered(Function1<Void, MouseEvent> handler) {
        return set$(VOFF$onMouseEntered, handler);
    }

    public Function1<Void, MouseEvent> set$onMouseExited(Function1<Void, MouseEvent> handler) {
        return set$(VOFF$onMouseExited, handler);
    }

    public Function1<Void, MouseEvent> set$onMouseClicked(Function1<Void, MouseEvent> handler) {
        return set$(VOFF$onMouseClicked, handler);
    }

    /** Draws what this node shows itself, in its own coordinates, under its children. */
    protected void draw$(Graphics2D g) {
    }

    /** What this node shows itself, in its own coordinates. */
    protected Rectangle2D ownBounds$() {
        return null;
    }

    protected List<Node> children$() {
        return List.of();
    }

    static List<Node> nodes$(Sequence<? extends Node> sequence) {
        List<Node> nodes = new ArrayList<>();
        for (int index = 0; index < sequence.size(); index++) {
            if (sequence.get(index) != null) {
                nodes.add(sequence.get(index));
            }
        }
        return nodes;
    }

    /** The bounds of this node and its children, in its own coordinates. */
    Rectangle2D bounds$() {
        Rectangle2D bounds = ownBounds$();
        for (Node child : children$()) {
            if (child.<Boolean>get$(VOFF$visible)) {
                Rectangle2D childBounds = child.transform$().createTransformedShape(child.bounds$()).getBounds2D();
                bounds = bounds == null ? childBounds : bounds.createUnion(childBounds);
            }
        }
        return bounds == null ? new Rectangle2D.Float() : bounds;
    }

    /** layoutX/Y, then scaleX/Y about the centre of the node's own bounds. */
    AffineTransform transform$() {
        AffineTransform transform = AffineTransform.getTranslateInstance(this.<Float>get$(VOFF$layoutX),
                this.<Float>get$(VOFF$layoutY));
        float scaleX = get$(VOFF$scaleX);
        float scaleY = get$(VOFF$scaleY);
        if (scaleX != 1 || scaleY != 1) {
            Rectangle2D bounds = bounds$();
            transform.translate(bounds.getCenterX(), bounds.getCenterY());
            transform.scale(scaleX, scaleY);
            transform.translate(-bounds.getCenterX(), -bounds.getCenterY());
        }
        return transform;
    }

    /** Paints this node and its children, later children on top. */
    void paint$(Graphics2D g) {
        if (!this.<Boolean>get$(VOFF$visible)) {
            return;
        }
        Graphics2D graphics = (Graphics2D) g.create();
        graphics.transform(transform$());
        AlphaComposite composite = (AlphaComposite) graphics.getComposite();
        graphics.setComposite(composite.derive(composite.getAlpha() * this.<Float>get$(VOFF$opacity)));
        draw$(graphics);
        for (Node child : children$()) {
            child.paint$(graphics);
        }
        graphics.dispose();
    }

    /** The topmost node at point (in the parent's coordinates) that takes the mouse, or null. */
    Node pick$(Point2D point) {
        if (!this.<Boolean>get$(VOFF$visible)) {
            return null;
        }
        Point2D local;
        try {
            local = transform$().inverseTransform(point, null);
        } catch (NoninvertibleTransformException e) {
            return null;
        }
        Node picked = pick$(children$(), local);
        if (picked == null && takesMouse$() && bounds$().contains(local)) {
            picked = this;
        }
        return picked;
    }

    /** The topmost node of these, later ones on top, at point that takes the mouse, or null. */
    static Node pick$(List<Node> nodes, Point2D point) {
        for (int index = nodes.size() - 1; index >= 0; index--) {
            Node picked = nodes.get(index).pick$(point);
            if (picked != null) {
                return picked;
            }
        }
        return null;
    }

    /**
     * Picking passes over any node without a mouse entered, exited or clicked handler, so a node
     * painted beneath it can take the mouse instead. In JavaFX the topmost node under the mouse
     * gets the event and passes it up to its parents, not to nodes beneath.
     */
    protected boolean takesMouse$() {
        return get$(VOFF$onMouseEntered) != null || get$(VOFF$onMouseExited) != null
                || get$(VOFF$onMouseClicked) != null;
    }

    /** The first visible focus-traversable node of this tree, or null. */
    Node focus$() {
        if (!this.<Boolean>get$(VOFF$visible)) {
            return null;
        }
        return this.<Boolean>get$(VOFF$focusTraversable) ? this : focus$(children$());
    }

    /** The first visible focus-traversable node of these trees, or null. */
    static Node focus$(List<Node> nodes) {
        for (Node node : nodes) {
            Node focused = node.focus$();
            if (focused != null) {
                return focused;
            }
        }
        return null;
    }

    private void handle$(int varNum, Object event) {
        Function1<Void, Object> handler = get$(varNum);
        if (handler != null) {
            handler.invoke(event);
        }
    }

    public void hover$(boolean entered) {
        handle$(entered ? VOFF$onMouseEntered : VOFF$onMouseExited, new MouseEvent());
    }

    public void click$() {
        handle$(VOFF$onMouseClicked, new MouseEvent());
    }

    void key$(KeyCode code, boolean pressed) {
        handle$(pressed ? VOFF$onKeyPressed : VOFF$onKeyReleased, new KeyEvent(code));
    }
}
