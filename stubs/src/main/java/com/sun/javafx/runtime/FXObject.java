/* Stand-in for the JavaFX 1.2 runtime: an object whose variables are numbered slots. */
package com.sun.javafx.runtime;

import com.sun.javafx.runtime.location.Location;

public interface FXObject {
    /** The location of slot varNum; bound selects follow it. */
    Location loc$(int varNum);
}
