/* Stand-in for the JavaFX 1.2 runtime: a script function without arguments. */
package com.sun.javafx.functions;

public interface Function0<R> {
    R invoke();
}
