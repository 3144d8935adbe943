/* Stand-in for the JavaFX 1.2 runtime: sequences bound to locations. */
package com.sun.javafx.runtime.sequence;

import com.sun.javafx.runtime.TypeInfo;
import com.sun.javafx.runtime.location.IntVariable;
import com.sun.javafx.runtime.location.Location;
import com.sun.javafx.runtime.location.ObjectLocation;
import com.sun.javafx.runtime.location.SBECL;
import com.sun.javafx.runtime.location.SequenceVariable;

public final class BoundSequences {
    private BoundSequences() {
    }

    /** A sequence of the location's value, empty while it is null, following it. */
    public static <T> SequenceVariable<T> singleton(boolean lazy, TypeInfo<T> type, ObjectLocation<? extends T> location) {
        SequenceVariable<T> sequence = SequenceVariable.make(type);
        sequence.bind(lazy, new SBECL<T>(0, location, null, null, 1) {
            @Override
            public void compute() {
                T value = location.get();
                pushValue(value == null ? type.emptySequence : Sequences.singleton(type, value));
            }
        });
        return sequence;
    }

    /** The size of the sequence, following it. */
    public static IntVariable sizeof(boolean lazy, SequenceVariable<?> sequence) {
        IntVariable size = IntVariable.make();
        size.bind(lazy, new SBECL<Object>(0, sequence, null, null, 1) {
            @Override
            public void compute() {
                pushValue(Sequences.size((Sequence<?>) ((Location) arg$0).value$()));
            }
        });
        return size;
    }
}
