/* Stand-in for the JavaFX 1.2 runtime: a span of time in milliseconds. */
package javafx.lang;

public final class Duration {
    private final float millis;

    private Duration(float millis) {
        this.millis = millis;
    }

    public static Duration valueOf(float millis) {
        return new Duration(millis);
    }

    public float toMillis() {
        return millis;
    }
}
