/*
 * Stand-in for the JavaFX 1.2 runtime: what all variables share. A variable made without a value
 * has none yet; its first value is reported to its change listeners even when it equals the
 * default, and after that they hear only real changes.
 */
package com.sun.javafx.runtime.location;

import java.lang.ref.WeakReference;
import java.util.ArrayList;
import java.util.List;
import java.util.Objects;

public abstract class AbstractVariable<T> implements ObjectLocation<T> {
    private final Object defaultValue;
    private Object value;
    private boolean hasValue;
    /** Keeps the binding of this variable, whose dependents the sources hold weakly, alive. */
    private Object binding;
    private final List<SBECL<?>> listeners = new ArrayList<>(1);
    private final List<WeakReference<Runnable>> dependents = new ArrayList<>(1);

    AbstractVariable(Object defaultValue) {
        this.defaultValue = defaultValue;
    }

    /** The value as this variable's type holds it: null becomes the type's default. */
    abstract Object convert(Object newValue);

    /** Calls the listener's onChange overload for this variable's type. */
    abstract void fire(SBECL<?> listener, Object oldValue, Object newValue);

    @Override
    @SuppressWarnings("unchecked")
    public T get() {
        return (T) value$();
    }

    @Override
    public Object value$() {
        return hasValue ? value : defaultValue;
    }

    public boolean hasValue$() {
        return hasValue;
    }

    /** Stores the value; on the first value or a change, tells listeners, then dependents. */
    public void push$(Object newValue) {
        Object oldValue = value$();
        newValue = convert(newValue);
        boolean first = !hasValue;
        value = newValue;
        hasValue = true;
        if (first || !Objects.equals(oldValue, newValue)) {
            for (SBECL<?> listener : new ArrayList<>(listeners)) {
                fire(listener, oldValue, newValue);
            }
            for (WeakReference<Runnable> dependent : new ArrayList<>(dependents)) {
                Runnable r = dependent.get();
                if (r != null) {
                    r.run();
                }
            }
            dependents.removeIf(dependent -> dependent.get() == null);
        }
    }

    public void setDefault() {
        push$(defaultValue);
    }

    /** Called after a static is set; the value is already there. */
    public void initialize() {
    }

    public void addChangeListener(SBECL<?> listener) {
        listeners.add(listener);
    }

    /** The variable takes the source's value now and every time it changes. */
    public void bind(boolean lazy, Location source) {
        Runnable pull = () -> push$(source.value$());
        keep$(pull);
        source.addDependent$(pull);
        pull.run();
    }

    /** The variable takes the expression's value now and every time one of its inputs changes. */
    public void bind(boolean lazy, SBECL<?> expression, DependencySource... dependencies) {
        keep$(expression);
        expression.bindTo(this);
    }

    /** Holds what updates this variable for as long as the variable lives. */
    public void keep$(Object updater) {
        binding = updater;
    }

    @Override
    public void addDependent$(Runnable r) {
        dependents.add(new WeakReference<>(r));
    }

    @Override
    public void removeDependent$(Runnable r) {
        dependents.removeIf(dependent -> dependent.get() == r);
    }
}
