/* Stand-in for the JavaFX 1.2 runtime: an extra source a binding depends on (none are passed here). */
package com.sun.javafx.runtime.location;

public interface DependencySource {
}
