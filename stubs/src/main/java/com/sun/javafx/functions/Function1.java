/* Stand-in for the JavaFX 1.2 runtime: a script function of one argument. */
package com.sun.javafx.functions;

public interface Function1<R, A1> {
    R invoke(A1 arg1);
}
