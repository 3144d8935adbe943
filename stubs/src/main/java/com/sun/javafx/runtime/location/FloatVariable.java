/* Stand-in for the JavaFX 1.2 runtime: a variable holding a float (default 0). */
package com.sun.javafx.runtime.location;

public class FloatVariable extends AbstractVariable<Float> implements FloatLocation {
    FloatVariable() {
        super(0.0f);
    }

    public static FloatVariable make() {
        return new FloatVariable();
    }

    public static FloatVariable make(float value) {
        FloatVariable variable = new FloatVariable();
        variable.push$(value);
        return variable;
    }

    /** A variable bound to the expression. */
    public static FloatVariable make(boolean lazy, SBECL<?> expression, DependencySource... dependencies) {
        FloatVariable variable = new FloatVariable();
        variable.bind(lazy, expression, dependencies);
        return variable;
    }

    @Override
    public float getAsFloat() {
        return (Float) value$();
    }

    public float setAsFloat(float value) {
        push$(value);
        return getAsFloat();
    }

    @Override
    Object convert(Object newValue) {
        return newValue == null ? 0.0f : ((Number) newValue).floatValue();
    }

    @Override
    void fire(SBECL<?> listener, Object oldValue, Object newValue) {
        listener.onChange((float) (Float) oldValue, (float) (Float) newValue);
    }
}
