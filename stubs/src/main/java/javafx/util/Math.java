/* Stand-in for the JavaFX 1.2 runtime: the script math functions that are called. */
package javafx.util;

public final class Math {
    private Math() {
    }

    public static int abs(int value) {
        return java.lang.Math.abs(value);
    }

    public static float abs(float value) {
        return java.lang.Math.abs(value);
    }

    public static float min(float a, float b) {
        return java.lang.Math.min(a, b);
    }

    public static double random() {
        return java.lang.Math.random();
    }

    /** To the nearest int, halves up. */
    public static int round(float value) {
        return java.lang.Math.round(value);
    }
}
