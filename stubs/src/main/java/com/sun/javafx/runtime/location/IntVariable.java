/* Stand-in for the JavaFX 1.2 runtime: a variable holding an int (default 0). */
package com.sun.javafx.runtime.location;

public class IntVariable extends AbstractVariable<Integer> implements IntLocation {
    IntVariable() {
        super(0);
    }

    public static IntVariable make() {
        return new IntVariable();
    }

    public static IntVariable make(int value) {
        IntVariable variable = new IntVariable();
        variable.push$(value);
        return variable;
    }

    /** A variable bound to the expression. */
    public static IntVariable make(boolean lazy, SBECL<?> expression, DependencySource... dependencies) {
        IntVariable variable = new IntVariable();
        variable.bind(lazy, expression, dependencies);
        return variable;
    }

    @Override
    public int getAsInt() {
        return (Integer) value$();
    }

    public int setAsInt(int value) {
        push$(value);
        return getAsInt();
    }

    @Override
    Object convert(Object newValue) {
        return newValue == null ? 0 : ((Number) newValue).intValue();
    }

    @Override
    void fire(SBECL<?> listener, Object oldValue, Object newValue) {
        listener.onChange((int) (Integer) oldValue, (int) (Integer) newValue);
    }
}
