/*
 * Stand-in for the JavaFX 1.2 runtime: the base of generated bindings and change listeners.
 * As a binding, compute() pushes the value of the bound variable and runs again whenever one of
 * the inputs picked by the dependents bit mask changes (bit 0 arg$0, bit 1 arg$1, bit 2 on
 * moreArgs[0], ...). As a listener, the onChange overload for the variable's type is called; here
 * they do nothing unless a subclass overrides them.
 */
package com.sun.javafx.runtime.location;

import com.sun.javafx.runtime.sequence.ArraySequence;
import com.sun.javafx.runtime.sequence.Sequence;

public abstract class SBECL<T> {
    protected final int id;
    protected final Object arg$0;
    protected final Object arg$1;
    protected final Object[] moreArgs;
    private final int dependents;
    private final Runnable recompute = this::compute;
    private AbstractVariable<?> target;

    protected SBECL(int id, Object arg$0, Object arg$1, Object[] moreArgs) {
        this(id, arg$0, arg$1, moreArgs, 0);
    }

    protected SBECL(int id, Object arg$0, Object arg$1, Object[] moreArgs, int dependents) {
        this.id = id;
        this.arg$0 = arg$0;
        this.arg$1 = arg$1;
        this.moreArgs = moreArgs;
        this.dependents = dependents;
    }

    public abstract void compute();

    /** Makes this expression the binding of target and computes its first value. */
    void bindTo(AbstractVariable<?> target) {
        this.target = target;
        for (int bit = 0; bit < Integer.SIZE; bit++) {
            if ((dependents >>> bit & 1) != 0) {
                ((Location) (bit == 0 ? arg$0 : bit == 1 ? arg$1 : moreArgs[bit - 2])).addDependent$(recompute);
            }
        }
        compute();
    }

    protected void pushValue(boolean value) {
        target.push$(value);
    }

    protected void pushValue(int value) {
        target.push$(value);
    }

    protected void pushValue(float value) {
        target.push$(value);
    }

    protected void pushValue(Object value) {
        target.push$(value);
    }

    public void onChange(boolean oldValue, boolean newValue) {
    }

    public void onChange(int oldValue, int newValue) {
    }

    public void onChange(float oldValue, float newValue) {
    }

    public void onChange(T oldValue, T newValue) {
    }

    public void onChange(ArraySequence<T> buffer, Sequence<? extends T> oldValue, int startPos, int endPos,
            Sequence<? extends T> newElements) {
    }
}
