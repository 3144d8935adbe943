/* Stand-in for the JavaFX 1.2 runtime: a location whose object never changes. */
package com.sun.javafx.runtime.location;

public class ObjectConstant<T> extends ObjectVariable<T> {
    private ObjectConstant(T value) {
        super(value);
    }

    public static <T> ObjectConstant<T> make(T value) {
        return new ObjectConstant<>(value);
    }
}
