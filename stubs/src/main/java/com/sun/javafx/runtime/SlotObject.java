/*
 * Stand-in for the JavaFX 1.2 runtime: the base of the stand-in's own script classes. Their slots
 * are variables made on first use; the kind follows the slot's default (Float, Boolean, a
 * Sequence, else an object), which applyDefaults$ gives a slot that was not set.
 */
package com.sun.javafx.runtime;

import com.sun.javafx.runtime.location.AbstractVariable;
import com.sun.javafx.runtime.location.BooleanVariable;
import com.sun.javafx.runtime.location.FloatVariable;
import com.sun.javafx.runtime.location.Location;
import com.sun.javafx.runtime.location.ObjectVariable;
import com.sun.javafx.runtime.location.SequenceVariable;
import com.sun.javafx.runtime.sequence.Sequence;

public abstract class SlotObject extends FXBase {
    private AbstractVariable<?>[] slots;

    protected SlotObject(boolean dummy) {
        super(dummy);
    }

    /** The default of a stand-in slot. */
    protected Object default$(int varNum) {
        return null;
    }

    @Override
    public Location loc$(int varNum) {
        if (slots == null) {
            slots = new AbstractVariable<?>[count$()];
        }
        if (slots[varNum] == null) {
            Object defaultValue = default$(varNum);
            slots[varNum] = defaultValue instanceof Float ? FloatVariable.make()
                    : defaultValue instanceof Boolean ? BooleanVariable.make()
                    : defaultValue instanceof Sequence ? SequenceVariable.make(TypeInfo.getTypeInfo())
                    : ObjectVariable.make();
        }
        return slots[varNum];
    }

    @Override
    public boolean isInitialized$(int varNum) {
        return ((AbstractVariable<?>) loc$(varNum)).hasValue$();
    }

    @Override
    public void applyDefaults$(int varNum) {
        if (!isInitialized$(varNum)) {
            set$(varNum, default$(varNum));
        }
    }

    @SuppressWarnings("unchecked")
    protected <V> V get$(int varNum) {
        return (V) ((AbstractVariable<?>) loc$(varNum)).value$();
    }

    protected <V> V set$(int varNum, V value) {
        ((AbstractVariable<?>) loc$(varNum)).push$(value);
        return get$(varNum);
    }
}
