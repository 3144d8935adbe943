/*
 * Models a flame tied to a bomb that, once post-initialised, animates its stage upward to 3 and
 * back down to 0 and then removes itself from the game logic reached through bomb, bomber and
 * logic. Its four variables occupy the slots directly after the parent's. Each has a bit in
 * VFLGS$0 that the setters raise, and applyDefaults$ fills in only those whose bit is still clear.
 * The no-argument constructor runs addTriggers$, applyDefaults$ and complete$. postInit$ builds
 * and plays the timeline that drives the stage and the final doVanish.
 */
package dorvalia.model;

import dorvalia.controller.BomberGameLogic;

import com.sun.javafx.functions.Function0;
import com.sun.javafx.runtime.FXBase;
import com.sun.javafx.runtime.FXObject;
import com.sun.javafx.runtime.TypeInfo;
import com.sun.javafx.runtime.annotation.Public;
import com.sun.javafx.runtime.annotation.PublicInitable;
import com.sun.javafx.runtime.annotation.ScriptPrivate;
import com.sun.javafx.runtime.annotation.SourceName;
import com.sun.javafx.runtime.location.BooleanVariable;
import com.sun.javafx.runtime.location.IntVariable;
import com.sun.javafx.runtime.location.Location;
import com.sun.javafx.runtime.location.ObjectVariable;
import com.sun.javafx.runtime.location.SequenceVariable;
import com.sun.javafx.runtime.sequence.ObjectArraySequence;

import javafx.animation.KeyFrame;
import javafx.animation.Timeline;
import javafx.lang.Duration;

/**
 * An object in the game
 */
@Public
public class Flame
      extends CoordinateObject
      implements FXObject
{
    /**
     * Removes this flame from the game logic of the bomb's owner
     */
    @ScriptPrivate
    public void doVanish()
    {
        // Each link of the chain bomb, bomber, logic may be null, and the walk stops at the first
        // null, so a flame with no bomb or no reachable logic stays registered.
        BomberGameLogic logic = null;
        Bomber bomber = null;
        final Bomb bomb = get$bomb();
        if (null != bomb) {
            bomber = bomb.get$bomber();
        }
        if (null != bomber) {
            logic = bomber.get$bomberGameLogic();
        }
        if (null != logic) {
            logic.removeFlame(this);
        }
    }

    /**
     * A value of -1 means the count has not been computed yet; VCNT$() fills it in on first use
     * and fixes every slot offset at that time.
     */
    public static int VCNT$ = -1;
    /**
     * These bits record which variables have been assigned: 1 bomb, 2 type, 4 stage, 8 up.
     */
    int VFLGS$0 = 0;

    public static int VCNT$() {
        if (VCNT$ == -1) {
            // The four slots are appended after the parent's. For example, a parent count of 5
            // gives a total of 9 and the offsets bomb 5, type 6, stage 7, up 8, which is the same
            // order as the -4 to -1 cases in applyDefaults$ and loc$.
            VCNT$ = CoordinateObject.VCNT$() + 4;
            Flame.VOFF$bomb = VCNT$ - 4;
            Flame.VOFF$type = VCNT$ - 3;
            Flame.VOFF$stage = VCNT$ - 2;
            Flame.VOFF$dorvalia$model$Flame$up = VCNT$ - 1;
        }

        return VCNT$;
    }

    @Override
    public int count$() {
        return VCNT$();
    }

    public static int VOFF$bomb = 0;

    @PublicInitable
    @ScriptPrivate
    @SourceName("bomb")
    public Bomb $bomb = null;

    @PublicInitable
    @ScriptPrivate
    public Bomb get$bomb() {
        return $bomb;
    }

    @PublicInitable
    @ScriptPrivate
    public Bomb set$bomb(final Bomb newValue) {
        $bomb = newValue;
        VFLGS$0 |= 1;
        return $bomb;
    }

    @PublicInitable
    @ScriptPrivate
    public ObjectVariable<Bomb> loc$bomb() {
        // A new variable is built from the current value on each call and is not kept in a field,
        // unlike loc$stage.
        return ObjectVariable.make($bomb);
    }

    public static int VOFF$type = 1;

    @PublicInitable
    @ScriptPrivate
    @SourceName("type")
    public String $type = "";

    @PublicInitable
    @ScriptPrivate
    public String get$type() {
        return $type;
    }

    @PublicInitable
    @ScriptPrivate
    public String set$type(final String newValue) {
        $type = newValue;
        VFLGS$0 |= 2;
        return $type;
    }

    @PublicInitable
    @ScriptPrivate
    public ObjectVariable<String> loc$type() {
        return ObjectVariable.make($type);
    }

    public static int VOFF$stage = 2;

    @Public
    @SourceName("stage")
    public int $stage = 0;

    @Public
    @SourceName("stage")
    public IntVariable loc$stage;

    @Public
    public int get$stage() {
        // Once loc$stage exists, it holds the value and $stage is no longer read.
        if (loc$stage != null) {
            return loc$stage.getAsInt();
        }
        return $stage;
    }

    @Public
    public int set$stage(int newValue) {
        if (loc$stage != null) {
            // The value returned is the one the variable reports back, not necessarily the
            // argument.
            newValue = loc$stage.setAsInt(newValue);
            VFLGS$0 |= 4;
            return newValue;
        }
        $stage = newValue;
        VFLGS$0 |= 4;
        return $stage;
    }

    @Public
    public IntVariable loc$stage() {
        if (loc$stage != null) {
            return loc$stage;
        }
        // If stage was assigned before the variable existed, that value seeds the variable;
        // otherwise the variable is made without one.
        loc$stage = (VFLGS$0 & 4) != 0 ? IntVariable.make($stage) : IntVariable.make();
        return loc$stage;
    }

    public static int VOFF$dorvalia$model$Flame$up = 3;

    @ScriptPrivate
    @SourceName("up")
    public boolean $dorvalia$model$Flame$up = false;

    @ScriptPrivate
    public boolean get$dorvalia$model$Flame$up() {
        return $dorvalia$model$Flame$up;
    }

    @ScriptPrivate
    public boolean set$dorvalia$model$Flame$up(final boolean newValue) {
        $dorvalia$model$Flame$up = newValue;
        VFLGS$0 |= 8;
        return $dorvalia$model$Flame$up;
    }

    @ScriptPrivate
    public BooleanVariable loc$dorvalia$model$Flame$up() {
        return BooleanVariable.make($dorvalia$model$Flame$up);
    }

    @Override
    public boolean isInitialized$(final int varNum) {
        // localNum maps this class's slots to 0 to 3, with lower numbers going to the parent. For
        // example, with VCNT$ 9, varNum 7 gives localNum 2 and tests bit 4 (stage).
        int localNum = varNum - (VCNT$ - 4);
        if (localNum < 0) {
            return super.isInitialized$(varNum);
        }
        return (VFLGS$0 & 1 << (localNum & 0x1f)) != 0;
    }

    @Override
    public void applyDefaults$(final int varNum) {
        // varNum minus VCNT$ is -4 to -1 for this class's slots; any other slot falls through to
        // the parent.
        switch (varNum - VCNT$) {
            case -4:

                if ((VFLGS$0 & 1) == 0) {
                    // Re-assigning the current value changes nothing except raising the assigned
                    // bit.
                    this.set$bomb($bomb);
                }

                return;
            case -3:

                if ((VFLGS$0 & 2) == 0) {
                    this.set$type($type);
                }

                return;
            case -2:

                if ((VFLGS$0 & 4) == 0) {
                    this.set$stage(0);
                }

                return;
            case -1:

                if ((VFLGS$0 & 8) == 0) {
                    // up defaults to true even though the field starts false, so every
                    // default-initialised flame begins by growing.
                    this.set$dorvalia$model$Flame$up(true);
                }

                return;
        }

        super.applyDefaults$(varNum);
    }

    @Override
    public Location loc$(final int varNum) {
        switch (varNum - VCNT$) {
            case -4:
                return this.loc$bomb();
            case -3:
                return this.loc$type();
            case -2:
                return this.loc$stage();
            case -1:
                return this.loc$dorvalia$model$Flame$up();
        }

        return super.loc$(varNum);
    }

    /**
     * Both maps are built lazily on first request and then reused by every flame.
     */
    static short[] MAP$javafx$animation$KeyFrame;
    static short[] MAP$javafx$animation$Timeline;

    public static short[] GETMAP$javafx$animation$KeyFrame() {
        // The map is built once and cached. postInit$ expects entry 1 for time and 2 for action,
        // so the array order must match its switch cases.
        return (MAP$javafx$animation$KeyFrame == null) ? MAP$javafx$animation$KeyFrame = FXBase.makeInitMap$(KeyFrame.VCNT$(), new int[] {
            KeyFrame.VOFF$time,
            KeyFrame.VOFF$action}) : MAP$javafx$animation$KeyFrame;
    }

    public static short[] GETMAP$javafx$animation$Timeline() {
        // Entry 1 here is repeatCount and entry 2 is keyFrames, which are the cases postInit$
        // switches on.
        return (MAP$javafx$animation$Timeline == null) ? MAP$javafx$animation$Timeline = FXBase.makeInitMap$(Timeline.VCNT$(), new int[] {
            Timeline.VOFF$repeatCount,
            Timeline.VOFF$keyFrames}) : MAP$javafx$animation$Timeline;
    }

    @Override
    public void initialize$() {
        // Triggers come first, then defaults for unassigned slots, then complete$.
        addTriggers$();
        applyDefaults$();
        complete$();
    }

    /**
     * This constructor does no initialisation, so the caller must run addTriggers$, assign values
     * and call complete$ itself.
     */
    public Flame(final boolean dummy) {
        super(dummy);
    }

    public Flame() {
        this(false);
        initialize$();
    }

    /**
     * Animates the flame: the stage grows up to 3 and shrinks back to 0,
     * after which the flame vanishes
     */
    @Override
    public void postInit$() {
        super.postInit$();

        {
            // The timeline is built the same way as an object made with the boolean constructor:
            // walk every slot, set the mapped ones, default the rest, then complete$ before play.
            final Timeline timeline = new Timeline(true);
            timeline.addTriggers$();

            int count = timeline.count$();
            final short[] offsets = GETMAP$javafx$animation$Timeline();

            for (int index = 0; index < count; index++) {
                switch (offsets[index]) {
                    case 1:
                        // The single key frame fires once per cycle: three to grow, three to shrink.
                        timeline.set$repeatCount(6.0F);
                        break;
                    case 2:

                        {
                            final SequenceVariable keyFramesVariable = timeline.loc$keyFrames();
                            // The sequence is sized for the single key frame.
                            final ObjectArraySequence<KeyFrame> keyFrames = new ObjectArraySequence(1, TypeInfo.getTypeInfo());

                            final KeyFrame keyFrame = new KeyFrame(true);
                            keyFrame.addTriggers$();

                            int keyFrameCount = keyFrame.count$();
                            final short[] keyFrameOffsets = GETMAP$javafx$animation$KeyFrame();

                            for (int keyFrameIndex = 0; keyFrameIndex < keyFrameCount; keyFrameIndex++) {
                                switch (keyFrameOffsets[keyFrameIndex]) {
                                    case 1:
                                        // Each step waits 100 milliseconds, so the whole
                                        // grow-and-shrink cycle spans about six steps of that
                                        // length.
                                        keyFrame.set$time(Duration.valueOf(100.0F));
                                        break;
                                    case 2:
                                        keyFrame.set$action(new Function0<Void>() {
                                            @com.sun.javafx.runtime.annotation.Package
                                            public void lambda() {
                                                // Trace from defaults: stage rises 1, 2, 3 and up
                                                // turns false at 3; then it falls 2, 1, 0 and
                                                // doVanish runs at 0, which is six calls in total.
                                                if (Flame.this.get$dorvalia$model$Flame$up()) {
                                                    Flame.this.set$stage(Flame.this.get$stage() + 1);
                                                    if (Flame.this.get$stage() == 3) {
                                                        Flame.this.set$dorvalia$model$Flame$up(false);
                                                    }
                                                } else {
                                                    Flame.this.set$stage(Flame.this.get$stage() - 1);
                                                    if (Flame.this.get$stage() == 0) {
                                                        Flame.this.doVanish();
                                                    }
                                                }
                                            }

                                            public Void invoke() {
                                                lambda();
                                                return null;
                                            }
                                        });
                                        break;
                                    default:
                                        // Any key frame slot other than time and action gets its
                                        // default.
                                        keyFrame.applyDefaults$(keyFrameIndex);
                                        break;
                                }
                            }

                            keyFrame.complete$();
                            keyFrames.add(keyFrame);
                            // The finished sequence is assigned to keyFrames in one step.
                            keyFramesVariable.setAsSequence(keyFrames);
                        }
                        break;
                    default:
                        timeline.applyDefaults$(index);
                        break;
                }
            }

            timeline.complete$();
            // The timeline is not kept in a field; only the action closure keeps a link back to
            // this flame.
            timeline.play();
        }
    }
}
