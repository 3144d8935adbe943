/* Stand-in for the JavaFX 1.2 runtime: a location read as a float. */
package com.sun.javafx.runtime.location;

public interface FloatLocation extends Location {
    float getAsFloat();
}
