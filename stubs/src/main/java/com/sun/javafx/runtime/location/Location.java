/*
 * Stand-in for the JavaFX 1.2 runtime: a place that holds a value. Bindings and bound selects
 * follow a location through the dependents it runs after each change of its value.
 */
package com.sun.javafx.runtime.location;

public interface Location {
    /** The current value, boxed. */
    Object value$();

    /** r runs after each change; it is held weakly, so its owner keeps it alive. */
    void addDependent$(Runnable r);

    void removeDependent$(Runnable r);
}
