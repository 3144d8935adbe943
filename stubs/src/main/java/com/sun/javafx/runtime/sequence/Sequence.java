/*
 * Stand-in for the JavaFX 1.2 runtime: a script sequence. A sequence is a value: once handed to a
 * variable it never changes; inserts and deletes give the variable a new one.
 */
package com.sun.javafx.runtime.sequence;

public interface Sequence<T> {
    /** The element at index, or null out of range. */
    T get(int index);

    int size();

    void incrementSharing();
}
