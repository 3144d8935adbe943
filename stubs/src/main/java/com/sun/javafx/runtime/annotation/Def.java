/* Stand-in for the JavaFX 1.2 runtime: the script modifier "Def" kept on generated members; it has no effect. */
package com.sun.javafx.runtime.annotation;

import java.lang.annotation.Retention;
import java.lang.annotation.RetentionPolicy;

@Retention(RetentionPolicy.RUNTIME)
public @interface Def {
}
