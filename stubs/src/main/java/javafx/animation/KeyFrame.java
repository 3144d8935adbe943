/* Stand-in for the JavaFX 1.2 runtime: a key frame, whose action runs at its time in each cycle. */
package javafx.animation;

import com.sun.javafx.functions.Function0;
import com.sun.javafx.runtime.SlotObject;

import javafx.lang.Duration;

/**
 * Keeps only time and action in this stub, unlike JavaFX 1.2, whose key frames also carry key
 * values.
 */
public class KeyFrame extends SlotObject {
    public static int VCNT$ = -1;
    public static int VOFF$time;
    public static int VOFF$action;

    public KeyFrame(boolean dummy) {
        super(dummy);
    }

    public static int VCNT$() {
        if (VCNT$ == -1) {
            VOFF$time = SlotObject.VCNT$();
            VOFF$action = VOFF$time + 1;
            VCNT$ = VOFF$time + 2;
        }
        return VCNT$;
    }

    @Override
    public int count$() {
        return VCNT$();
    }

    public Duration set$time(Duration time) {
        return set$(VOFF$time, time);
    }

    public Function0<Void> set$action(Function0<Void> action) {
        return set$(VOFF$action, action);
    }

    /** The frame's time in milliseconds. */
    float millis$() {
        Duration time = get$(VOFF$time);
        return time == null ? 0 : time.toMillis();
    }

    void run$() {
        Function0<?> action = get$(VOFF$action);
        if (action != null) {
            action.invoke();
        }
    }
}
