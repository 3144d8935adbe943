/*
 * Stand-in for the JavaFX 1.2 runtime: a variable holding a sequence. Each insert or delete gives
 * it a new sequence, so what getAsSequence() returned never changes.
 */
package com.sun.javafx.runtime.location;

import com.sun.javafx.runtime.TypeInfo;
import com.sun.javafx.runtime.sequence.ArraySequence;
import com.sun.javafx.runtime.sequence.ObjectArraySequence;
import com.sun.javafx.runtime.sequence.Sequence;
import com.sun.javafx.runtime.sequence.Sequences;

import java.util.Objects;

public class SequenceVariable<T> extends AbstractVariable<Sequence<? extends T>> {
    private final TypeInfo<T> type;

    private SequenceVariable(TypeInfo<T> type) {
        super(type.emptySequence);
        this.type = type;
    }

    public static <T> SequenceVariable<T> make(TypeInfo<T> type) {
        return new SequenceVariable<>(type);
    }

    public static <T> SequenceVariable<T> make(TypeInfo<T> type, Sequence<? extends T> value) {
        SequenceVariable<T> variable = new SequenceVariable<>(type);
        variable.push$(value);
        return variable;
    }

    public Sequence<? extends T> getAsSequence() {
        return get();
    }

    public Sequence<? extends T> setAsSequence(Sequence<? extends T> value) {
        push$(value);
        return getAsSequence();
    }

    /** Appends the element. */
    public void insert(T element) {
        ObjectArraySequence<T> sequence = new ObjectArraySequence<>(type);
        sequence.add(getAsSequence());
        sequence.add(element);
        push$(sequence);
    }

    /** Deletes every element equal to value. */
    public void deleteValue(T value) {
        Sequence<? extends T> old = getAsSequence();
        ObjectArraySequence<T> sequence = new ObjectArraySequence<>(type);
        for (int index = 0; index < old.size(); index++) {
            if (!Objects.equals(old.get(index), value)) {
                sequence.add(old.get(index));
            }
        }
        push$(sequence);
    }

    public void deleteAll() {
        push$(type.emptySequence);
    }

    public void addSequenceChangeListener(SBECL<?> listener) {
        addChangeListener(listener);
    }

    @Override
    Object convert(Object newValue) {
        return newValue == null ? type.emptySequence : newValue;
    }

    /** Every change is reported as the replacement of the whole old sequence by the new one. */
    @Override
    @SuppressWarnings({"unchecked", "rawtypes"})
    void fire(SBECL listener, Object oldValue, Object newValue) {
        Sequence old = (Sequence) oldValue;
        listener.onChange((ArraySequence) newValue, old, 0, Sequences.size(old), (Sequence) newValue);
    }
}
