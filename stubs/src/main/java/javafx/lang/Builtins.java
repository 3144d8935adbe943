/* Stand-in for the JavaFX 1.2 runtime: the script builtins print and println, on standard output. */
package javafx.lang;

public final class Builtins {
    private Builtins() {
    }

    public static void print(Object value) {
        System.out.print(value);
    }

    public static void println(Object value) {
        System.out.println(value);
    }
}
