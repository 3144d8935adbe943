/* Stand-in for the JavaFX 1.2 runtime: a sequence kept in an array. */
package com.sun.javafx.runtime.sequence;

import java.util.ArrayList;
import java.util.List;

public abstract class ArraySequence<T> implements Sequence<T> {
    final List<T> elements;

    ArraySequence(int capacity) {
        elements = new ArrayList<>(capacity);
    }

    @Override
    public T get(int index) {
        return index >= 0 && index < elements.size() ? elements.get(index) : null;
    }

    @Override
    public int size() {
        return elements.size();
    }

    /** Sequences handed on are never changed here, so sharing needs no bookkeeping. */
    @Override
    public void incrementSharing() {
    }

    /** Two sequences are equal when they hold equal elements in the same order. */
    @Override
    public boolean equals(Object other) {
        return other instanceof ArraySequence && elements.equals(((ArraySequence<?>) other).elements);
    }

    @Override
    public int hashCode() {
        return elements.hashCode();
    }
}
