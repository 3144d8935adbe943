/* Stand-in for the JavaFX 1.2 runtime: the null-safe checks that generated code calls. */
package com.sun.javafx.runtime;

import java.util.Objects;

public final class Checks {
    private Checks() {
    }

    public static boolean equals(Object a, Object b) {
        return Objects.equals(a, b);
    }

    /** A script treats an empty string like null. */
    public static boolean isNull(Object value) {
        return value == null || "".equals(value);
    }
}
