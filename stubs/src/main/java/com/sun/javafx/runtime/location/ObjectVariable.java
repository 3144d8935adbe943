/* Stand-in for the JavaFX 1.2 runtime: a variable holding an object. */
package com.sun.javafx.runtime.location;

public class ObjectVariable<T> extends AbstractVariable<T> {
    ObjectVariable(T defaultValue) {
        super(defaultValue);
    }

    public static <T> ObjectVariable<T> make() {
        return new ObjectVariable<>(null);
    }

    public static <T> ObjectVariable<T> make(T value) {
        ObjectVariable<T> variable = new ObjectVariable<>(null);
        variable.push$(value);
        return variable;
    }

    /** A variable bound to the expression. */
    public static <T> ObjectVariable<T> make(T defaultValue, boolean lazy, SBECL<?> expression,
            DependencySource... dependencies) {
        ObjectVariable<T> variable = new ObjectVariable<>(defaultValue);
        variable.bind(lazy, expression, dependencies);
        return variable;
    }

    /** No value yet; setDefault() gives it defaultValue. */
    public static <T> ObjectVariable<T> makeWithDefault(T defaultValue) {
        return new ObjectVariable<>(defaultValue);
    }

    public static <T> ObjectVariable<T> makeWithDefault(T defaultValue, T value) {
        ObjectVariable<T> variable = new ObjectVariable<>(defaultValue);
        variable.push$(value);
        return variable;
    }

    public T set(T value) {
        push$(value);
        return get();
    }

    @Override
    Object convert(Object newValue) {
        return newValue;
    }

    @Override
    @SuppressWarnings({"unchecked", "rawtypes"})
    void fire(SBECL listener, Object oldValue, Object newValue) {
        listener.onChange(oldValue, newValue);
    }
}
