/* Stand-in for the JavaFX 1.2 runtime: a variable holding a boolean (default false). */
package com.sun.javafx.runtime.location;

public class BooleanVariable extends AbstractVariable<Boolean> {
    BooleanVariable() {
        super(false);
    }

    public static BooleanVariable make() {
        return new BooleanVariable();
    }

    public static BooleanVariable make(boolean value) {
        BooleanVariable variable = new BooleanVariable();
        variable.push$(value);
        return variable;
    }

    /** A variable bound to the expression. */
    public static BooleanVariable make(boolean lazy, SBECL<?> expression, DependencySource... dependencies) {
        BooleanVariable variable = new BooleanVariable();
        variable.bind(lazy, expression, dependencies);
        return variable;
    }

    public boolean getAsBoolean() {
        return (Boolean) value$();
    }

    public boolean setAsBoolean(boolean value) {
        push$(value);
        return getAsBoolean();
    }

    @Override
    Object convert(Object newValue) {
        return newValue == null ? Boolean.FALSE : newValue;
    }

    @Override
    void fire(SBECL<?> listener, Object oldValue, Object newValue) {
        listener.onChange((boolean) (Boolean) oldValue, (boolean) (Boolean) newValue);
    }
}
