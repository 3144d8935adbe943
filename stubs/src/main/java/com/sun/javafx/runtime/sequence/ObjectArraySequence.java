/* Stand-in for the JavaFX 1.2 runtime: a sequence of objects, filled by add before it is handed on. */
package com.sun.javafx.runtime.sequence;

import com.sun.javafx.runtime.TypeInfo;

public class ObjectArraySequence<T> extends ArraySequence<T> {
    public ObjectArraySequence(TypeInfo<T> type) {
        this(8, type);
    }

    public ObjectArraySequence(int capacity, TypeInfo<T> type) {
        super(capacity);
    }

    public void add(T element) {
        elements.add(element);
    }

    /** Appends all elements of the sequence. */
    public void add(Sequence<? extends T> sequence) {
        for (int index = 0, size = Sequences.size(sequence); index < size; index++) {
            elements.add(sequence.get(index));
        }
    }
}
