/* Stand-in for the JavaFX 1.2 runtime: value equality as generated setters test it. */
package com.sun.javafx.runtime;

import java.util.Objects;

public final class Util {
    private Util() {
    }

    public static boolean isEqual(Object a, Object b) {
        return Objects.equals(a, b);
    }
}
