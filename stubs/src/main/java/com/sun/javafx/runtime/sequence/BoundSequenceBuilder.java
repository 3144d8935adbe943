/*
 * Stand-in for the JavaFX 1.2 runtime: the concatenation of object and sequence locations, as a
 * sequence that follows every part and leaves nulls out.
 */
package com.sun.javafx.runtime.sequence;

import com.sun.javafx.runtime.TypeInfo;
import com.sun.javafx.runtime.location.Location;
import com.sun.javafx.runtime.location.ObjectLocation;
import com.sun.javafx.runtime.location.SBECL;
import com.sun.javafx.runtime.location.SequenceVariable;

import java.util.ArrayList;
import java.util.List;

public class BoundSequenceBuilder<T> {
    private final boolean lazy;
    private final TypeInfo<T> type;
    private final List<Location> parts;

    public BoundSequenceBuilder(boolean lazy, int capacity, TypeInfo<T> type) {
        this.lazy = lazy;
        this.type = type;
        this.parts = new ArrayList<>(capacity);
    }

    public void add(ObjectLocation<? extends T> element) {
        parts.add(element);
    }

    public void add(SequenceVariable<? extends T> elements) {
        parts.add(elements);
    }

    public SequenceVariable<T> toSequence() {
        SequenceVariable<T> sequence = SequenceVariable.make(type);
        // the parts are moreArgs, so their dependents bits start at bit 2
        sequence.bind(lazy, new SBECL<T>(0, null, null, parts.toArray(), ((1 << parts.size()) - 1) << 2) {
            @Override
            @SuppressWarnings("unchecked")
            public void compute() {
                ObjectArraySequence<T> all = new ObjectArraySequence<>(type);
                for (Object part : moreArgs) {
                    Object value = ((Location) part).value$();
                    if (value instanceof Sequence) {
                        all.add((Sequence<? extends T>) value);
                    } else if (value != null) {
                        all.add((T) value);
                    }
                }
                pushValue(all);
            }
        });
        return sequence;
    }
}
