/* Stand-in for the JavaFX 1.2 runtime: the element or value type of sequences and selects. */
package com.sun.javafx.runtime;

import com.sun.javafx.runtime.sequence.ObjectArraySequence;
import com.sun.javafx.runtime.sequence.Sequence;

public final class TypeInfo<T> {
    public static final TypeInfo<java.lang.Integer> Integer = new TypeInfo<>();
    public static final TypeInfo<java.lang.Float> Float = new TypeInfo<>();
    public static final TypeInfo<java.lang.Boolean> Boolean = new TypeInfo<>();
    public static final TypeInfo<java.lang.String> String = new TypeInfo<>();
    private static final TypeInfo<Object> OBJECT = new TypeInfo<>();

    /** Raw, as generated code hands it to sequences of any element type. */
    @SuppressWarnings("rawtypes")
    public final Sequence emptySequence = new ObjectArraySequence<>(this);

    private TypeInfo() {
    }

    /** The type info of any object type. */
    @SuppressWarnings("unchecked")
    public static <T> TypeInfo<T> getTypeInfo() {
        return (TypeInfo<T>) OBJECT;
    }
}
