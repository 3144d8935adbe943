/*
 * An obstacle type that Field's getBlocker treats as blocking. It adds no variables and repeats
 * the parent's initialization sequence.
 */
package dorvalia.model;

import com.sun.javafx.runtime.FXObject;
import com.sun.javafx.runtime.annotation.Public;

/**
 Fixed obstacles cannot be walked over. E.g. steel walls.
 */
@Public
public class FixedObstacle extends CoordinateObject implements FXObject {
    public static int VCNT$ = -1;

    /**
     * Adds zero slots, so its count equals CoordinateObject's.
     */
    public static int VCNT$() {
        if (VCNT$ == -1) {
            VCNT$ = CoordinateObject.VCNT$() + 0;
        }
        return VCNT$;
    }

    @Override
    public int count$() {
        return VCNT$();
    }

    @Override
    public void initialize$() {
        addTriggers$();
        applyDefaults$();
        complete$();
    }

    public FixedObstacle() {
        this(false);
        initialize$();
    }

    public FixedObstacle(boolean dummy) {
        super(dummy);
    }
}
