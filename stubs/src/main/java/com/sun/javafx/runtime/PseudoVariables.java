/* Stand-in for the JavaFX 1.2 runtime: a script's __FILE__ and __DIR__. */
package com.sun.javafx.runtime;

import java.net.URL;

public final class PseudoVariables {
    private PseudoVariables() {
    }

    /** The URL of the class file, as the class loader gives it. */
    public static String get__FILE__(Class<?> cls) {
        URL url = cls.getClassLoader().getResource(cls.getName().replace('.', '/') + ".class");
        return url == null ? null : url.toString();
    }

    /** The file's URL up to and including its last "/". */
    public static String get__DIR__(String file) {
        return file == null ? null : file.substring(0, file.lastIndexOf('/') + 1);
    }
}
