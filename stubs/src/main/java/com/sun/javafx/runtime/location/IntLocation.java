/* Stand-in for the JavaFX 1.2 runtime: a location read as an int. */
package com.sun.javafx.runtime.location;

public interface IntLocation extends Location {
    int getAsInt();
}
