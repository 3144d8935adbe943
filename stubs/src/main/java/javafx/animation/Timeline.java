/*
 * Stand-in for the JavaFX 1.2 runtime: a timeline on the Swing event thread. One cycle lasts as
 * long as its latest key frame; each frame's action runs once per cycle at its time, for
 * repeatCount cycles (INDEFINITE: without end).
 */
package javafx.animation;

import com.sun.javafx.runtime.SlotObject;
import com.sun.javafx.runtime.TypeInfo;
import com.sun.javafx.runtime.location.SequenceVariable;
import com.sun.javafx.runtime.sequence.Sequence;

import java.util.ArrayList;
import java.util.Comparator;
import java.util.List;
import javax.swing.Timer;

public class Timeline extends SlotObject {
    public static int VCNT$ = -1;
    public static int VOFF$repeatCount;
    public static int VOFF$keyFrames;

    private final List<KeyFrame> frames = new ArrayList<>();
    private boolean running;
    /** Counts play and stop calls, so a tick of an earlier run ends itself. */
    private int run;
    private long start;
    private double cycleMillis;
    private int cycle;
    private int frame;
    private Timer timer;

    public Timeline(boolean dummy) {
        super(dummy);
    }

    public static int VCNT$() {
        if (VCNT$ == -1) {
            VOFF$repeatCount = SlotObject.VCNT$();
            VOFF$keyFrames = VOFF$repeatCount + 1;
            VCNT$ = VOFF$repeatCount + 2;
        }
        return VCNT$;
    }

    @Override
    public int count$() {
        return VCNT$();
    }

    @Override
    protected Object default$(int varNum) {
        return varNum == VOFF$repeatCount ? (Object) 1.0f : TypeInfo.getTypeInfo().emptySequence;
    }

    public static float get$INDEFINITE() {
        return -1.0f;
    }

    public float set$repeatCount(float repeatCount) {
        return set$(VOFF$repeatCount, repeatCount);
    }

    @SuppressWarnings("unchecked")
    public SequenceVariable<KeyFrame> loc$keyFrames() {
        return (SequenceVariable<KeyFrame>) loc$(VOFF$keyFrames);
    }

    /** Starts, or goes on if already running. */
    public void play() {
        if (running) {
            return;
        }
        frames.clear();
        Sequence<? extends KeyFrame> keyFrames = loc$keyFrames().getAsSequence();
        for (int index = 0; index < keyFrames.size(); index++) {
            frames.add(keyFrames.get(index));
        }
        frames.sort(Comparator.comparingDouble(KeyFrame::millis$));
        cycleMillis = frames.isEmpty() ? 0 : frames.get(frames.size() - 1).millis$();
        running = !frames.isEmpty() && cycleMillis > 0;
        run++;
        start = System.nanoTime();
        cycle = 0;
        frame = 0;
        tick(run);
    }

    public void playFromStart() {
        stop();
        play();
    }

    public void stop() {
        running = false;
        run++;
        if (timer != null) {
            timer.stop();
        }
    }

    /** Runs every action that is due, then waits for the next one. */
    private void tick(int current) {
        while (running && run == current) {
            KeyFrame next = frames.get(frame);
            double due = cycle * cycleMillis + next.millis$();
            double elapsed = (System.nanoTime() - start) / 1e6;
            if (due > elapsed) {
                timer = new Timer((int) Math.ceil(due - elapsed), event -> tick(current));
                timer.setRepeats(false);
                timer.start();
                return;
            }
            if (++frame == frames.size()) {
                frame = 0;
                float repeatCount = get$(VOFF$repeatCount);
                running = ++cycle < repeatCount || repeatCount < 0;
            }
            next.run$();
        }
    }
}
