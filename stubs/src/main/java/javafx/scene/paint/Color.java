/* Stand-in for the JavaFX 1.2 runtime: an opaque colour. */
package javafx.scene.paint;

/**
 * All colours are opaque here; the real Color also carries an opacity.
 */
public final class Color {
    private static final Color GREEN = rgb(0, 128, 0);
    private static final Color WHITE = rgb(255, 255, 255);
    private static final Color BLACK = rgb(0, 0, 0);

    private final java.awt.Color awt;

    private Color(java.awt.Color awt) {
        this.awt = awt;
    }

    public static Color rgb(int red, int green, int blue) {
        return new Color(new java.awt.Color(red, green, blue));
    }

    public static Color get$GREEN() {
        return GREEN;
    }

    public static Color get$WHITE() {
        return WHITE;
    }

    public static Color get$BLACK() {
        return BLACK;
    }

    public java.awt.Color awt$() {
        return awt;
    }
}
