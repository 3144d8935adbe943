/*
 * Stand-in for the JavaFX 1.2 runtime: the window. A completed Stage opens a Swing window whose
 * inside is the scene's width x height and that paints the scene; keys go to the scene's
 * focus-traversable node, the pointer to the topmost node under it that takes the mouse.
 * fullScreen true makes the window cover the screen, the scene's size following its inside; false
 * brings the first size back. With no display no window opens.
 */
package javafx.stage;

import com.sun.javafx.runtime.SlotObject;
import com.sun.javafx.runtime.location.BooleanVariable;
import com.sun.javafx.runtime.location.ObjectVariable;

import java.awt.Dimension;
import java.awt.Graphics;
import java.awt.Graphics2D;
import java.awt.GraphicsEnvironment;
import java.awt.event.ComponentAdapter;
import java.awt.event.ComponentEvent;
import java.awt.event.KeyAdapter;
import java.awt.event.MouseAdapter;
import javax.swing.JFrame;
import javax.swing.JPanel;
import javax.swing.SwingUtilities;
import javax.swing.Timer;

import javafx.scene.Node;
import javafx.scene.Scene;
import javafx.scene.input.KeyCode;

public class Stage extends SlotObject {
    public static int VCNT$ = -1;
    public static int VOFF$title;
    public static int VOFF$scene;
    public static int VOFF$resizable;
    public static int VOFF$fullScreen;

    private JFrame frame;
    private JPanel panel;
    private Node hovered;
    private float windowWidth;
    private float windowHeight;
    private final Runnable fullScreenChanged = () -> SwingUtilities.invokeLater(this::applyFullScreen);

    public Stage(boolean dummy) {
        super(dummy);
    }

    public static int VCNT$() {
        if (VCNT$ == -1) {
            VOFF$title = SlotObject.VCNT$();
            VOFF$scene = VOFF$title + 1;
            VOFF$resizable = VOFF$title + 2;
            VOFF$fullScreen = VOFF$title + 3;
            VCNT$ = VOFF$title + 4;
        }
        return VCNT$;
    }

    @Override
    public int count$() {
        return VCNT$();
    }

    @Override
    protected Object default$(int varNum) {
        return varNum == VOFF$title ? "" : varNum == VOFF$resizable ? true
                : varNum == VOFF$fullScreen ? false : super.default$(varNum);
    }

    public String set$title(String title) {
        return set$(VOFF$title, title);
    }

    public Scene set$scene(Scene scene) {
        return set$(VOFF$scene, scene);
    }

    public Scene get$scene() {
        return get$(VOFF$scene);
    }

    @SuppressWarnings("unchecked")
    public ObjectVariable<Scene> loc$scene() {
        return (ObjectVariable<Scene>) loc$(VOFF$scene);
    }

    public boolean set$resizable(boolean resizable) {
        return set$(VOFF$resizable, resizable);
    }

    public BooleanVariable loc$fullScreen() {
        return (BooleanVariable) loc$(VOFF$fullScreen);
    }

    @Override
    public void postInit$() {
        super.postInit$();
        if (!GraphicsEnvironment.isHeadless()) {
            open();
        }
    }

    private void open() {
        // The window's inside takes the scene's size; the real Stage also has its own width,
        // height, x and y, which this stub lacks.
        windowWidth = get$scene().get$width();
        windowHeight = get$scene().get$height();
        panel = new JPanel() {
            @Override
            protected void paintComponent(Graphics g) {
                get$scene().paint$((Graphics2D) g, getWidth(), getHeight());
            }
        };
        panel.setPreferredSize(new Dimension(Math.round(windowWidth), Math.round(windowHeight)));
        panel.setFocusable(true);
        MouseAdapter mouse = new MouseAdapter() {
            @Override
            public void mouseMoved(java.awt.event.MouseEvent e) {
                hover(get$scene().pick$(e.getPoint()));
            }

            @Override
            public void mouseExited(java.awt.event.MouseEvent e) {
                hover(null);
            }

            @Override
            public void mouseClicked(java.awt.event.MouseEvent e) {
                Node picked = get$scene().pick$(e.getPoint());
                hover(picked);
                if (picked != null) {
                    picked.click$();
                }
            }
        };
        panel.addMouseListener(mouse);
        panel.addMouseMotionListener(mouse);
        panel.addKeyListener(new KeyAdapter() {
            @Override
            public void keyPressed(java.awt.event.KeyEvent e) {
                key(e, true);
            }

            @Override
            public void keyReleased(java.awt.event.KeyEvent e) {
                key(e, false);
            }
        });
        panel.addComponentListener(new ComponentAdapter() {
            @Override
            public void componentResized(ComponentEvent e) {
                if (frame.isUndecorated()) {
                    get$scene().set$width(panel.getWidth());
                    get$scene().set$height(panel.getHeight());
                }
            }
        });
        frame = new JFrame(this.<String>get$(VOFF$title));
        frame.setDefaultCloseOperation(JFrame.EXIT_ON_CLOSE);
        frame.setResizable(get$(VOFF$resizable));
        frame.add(panel);
        frame.pack();
        frame.setLocationRelativeTo(null);
        frame.setVisible(true);
        panel.requestFocusInWindow();
        loc$fullScreen().addDependent$(fullScreenChanged);
        applyFullScreen();
        new Timer(30, e -> panel.repaint()).start();
    }

    private void hover(Node node) {
        if (node != hovered) {
            if (hovered != null) {
                hovered.hover$(false);
            }
            hovered = node;
            if (node != null) {
                node.hover$(true);
            }
        }
    }

    private void key(java.awt.event.KeyEvent e, boolean pressed) {
        KeyCode code = KeyCode.of$(e.getKeyCode());
        if (code != null) {
            get$scene().key$(code, pressed);
        }
    }

    private void applyFullScreen() {
        boolean fullScreen = loc$fullScreen().getAsBoolean();
        if (fullScreen == frame.isUndecorated()) {
            return;
        }
        frame.dispose();
        frame.setUndecorated(fullScreen);
        if (fullScreen) {
            frame.setBounds(frame.getGraphicsConfiguration().getBounds());
        } else {
            get$scene().set$width(windowWidth);
            get$scene().set$height(windowHeight);
            frame.pack();
            frame.setLocationRelativeTo(null);
        }
        frame.setVisible(true);
        panel.requestFocusInWindow();
    }
}
