package dorvalia;

import com.sun.javafx.runtime.FXObject;
import com.sun.javafx.runtime.location.ObjectLocation;

import java.util.concurrent.Callable;
import javax.swing.SwingUtilities;

import static org.junit.jupiter.api.Assertions.fail;

/** Runs test steps on the UI thread, where the game and its timelines run. */
public final class Ui {
    private Ui() {
    }

    public static <T> T call(Callable<T> step) {
        Object[] result = new Object[1];
        try {
            SwingUtilities.invokeAndWait(() -> {
                try {
                    result[0] = step.call();
                } catch (Exception e) {
                    throw new RuntimeException(e);
                }
            });
        } catch (java.lang.reflect.InvocationTargetException e) {
            if (e.getCause() instanceof Error) {
                throw (Error) e.getCause();
            }
            throw new RuntimeException(e.getCause());
        } catch (InterruptedException e) {
            throw new RuntimeException(e);
        }
        @SuppressWarnings("unchecked")
        T value = (T) result[0];
        return value;
    }

    public static void run(Runnable step) {
        call(() -> {
            step.run();
            return null;
        });
    }

    public static void sleep(long millis) {
        try {
            Thread.sleep(millis);
        } catch (InterruptedException e) {
            throw new RuntimeException(e);
        }
    }

    /** Waits, with the UI thread free, until the condition holds on it. */
    public static void waitUntil(Callable<Boolean> condition, long timeoutMillis) {
        long end = System.currentTimeMillis() + timeoutMillis;
        while (!call(condition)) {
            if (System.currentTimeMillis() > end) {
                fail("condition not met within " + timeoutMillis + " ms");
            }
            sleep(20);
        }
    }

    /** The value of an object's slot, as the program's bound selects read it. */
    public static Object slot(FXObject object, int varNum) {
        return ((ObjectLocation<?>) object.loc$(varNum)).get();
    }
}
