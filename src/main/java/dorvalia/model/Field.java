/*
 * Holds everything on the game field in six observable sequences: bombers, fixed obstacles, loose
 * obstacles, bombs, flames and goodies. Square lookups join some of these sequences in a fixed
 * order and scan for objects whose x and y match. Blocker lookups scan obstacles and bombs,
 * nonblocker lookups scan flames and goodies, and allocation lookups scan all six with bombers
 * first. Add, remove and clear methods edit the sequences in place. The slot methods map variable
 * numbers onto the six sequences for the runtime, and postInit$ starts a repeating timeline that
 * prints the grid through getAllocation.
 */
package dorvalia.model;

import dorvalia.controller.BomberGameLogic;

import com.sun.javafx.functions.Function0;
import com.sun.javafx.runtime.FXBase;
import com.sun.javafx.runtime.FXObject;
import com.sun.javafx.runtime.TypeInfo;
import com.sun.javafx.runtime.annotation.Public;
import com.sun.javafx.runtime.annotation.PublicReadable;
import com.sun.javafx.runtime.annotation.ScriptPrivate;
import com.sun.javafx.runtime.annotation.SourceName;
import com.sun.javafx.runtime.location.Location;
import com.sun.javafx.runtime.location.SequenceVariable;
import com.sun.javafx.runtime.sequence.ObjectArraySequence;
import com.sun.javafx.runtime.sequence.Sequence;
import com.sun.javafx.runtime.sequence.Sequences;

import javafx.animation.KeyFrame;
import javafx.animation.Timeline;
import javafx.lang.Builtins;
import javafx.lang.Duration;

/**
 A model that collects the objects populating the field.
 */
@Public
public class Field extends FXBase implements FXObject {
    /**
     * -1 means the variable count has not been computed yet; the first call to VCNT$() replaces it
     * and recomputes the six offsets below.
     */
    public static int VCNT$ = -1;
    /**
     * These offsets hold 0 to 5 only until VCNT$() moves them past the slots inherited from
     * FXBase.
     */
    public static int VOFF$bombers = 0;
    public static int VOFF$fixedObstacles = 1;
    public static int VOFF$looseObstacles = 2;
    public static int VOFF$bombs = 3;
    public static int VOFF$flames = 4;
    public static int VOFF$goodies = 5;
    /**
     * One bit per own variable, with bit 0 for bombers through bit 5 for goodies, because
     * isInitialized$ subtracts VCNT$-6 before picking the bit.
     */
    int VFLGS$0 = 0;
    /**
     * Each sequence starts empty, and applyDefaults$ leaves it that way; loc$(int) reaches it
     * through slot VCNT$-6, and the others follow in declaration order.
     */
    @PublicReadable
    @ScriptPrivate
    @SourceName("bombers")
    public SequenceVariable<Bomber> loc$bombers = SequenceVariable.make(TypeInfo.getTypeInfo());
    @PublicReadable
    @ScriptPrivate
    @SourceName("fixedObstacles")
    public SequenceVariable<FixedObstacle> loc$fixedObstacles = SequenceVariable.make(TypeInfo.getTypeInfo());
    @PublicReadable
    @ScriptPrivate
    @SourceName("looseObstacles")
    public SequenceVariable<LooseObstacle> loc$looseObstacles = SequenceVariable.make(TypeInfo.getTypeInfo());
    @PublicReadable
    @ScriptPrivate
    @SourceName("bombs")
    public SequenceVariable<Bomb> loc$bombs = SequenceVariable.make(TypeInfo.getTypeInfo());
    @PublicReadable
    @ScriptPrivate
    @SourceName("flames")
    public SequenceVariable<Flame> loc$flames = SequenceVariable.make(TypeInfo.getTypeInfo());
    @PublicReadable
    @ScriptPrivate
    @SourceName("goodies")
    public SequenceVariable<Goody> loc$goodies = SequenceVariable.make(TypeInfo.getTypeInfo());
    /**
     * Built and cached by the matching GETMAP$ method on first use; null means not yet built.
     */
    static short[] MAP$javafx$animation$KeyFrame;
    static short[] MAP$javafx$animation$Timeline;

    /*
      Return the blocker at coordinates (x,y), or null if there isn't one.
      There should be at most one blocker per coordinate.
     */
    @Public
    public CoordinateObject getBlocker(int x, int y) {
        // The join order is fixed obstacles, then loose obstacles, then bombs, and the first match
        // wins, so a bomb sharing a square with an obstacle is not returned. A null element counts
        // as lying at (0,0).
        SequenceVariable<CoordinateObject> objects = SequenceVariable.make(TypeInfo.getTypeInfo());
        ObjectArraySequence<CoordinateObject> combined = new ObjectArraySequence(3, TypeInfo.getTypeInfo());
        combined.add(loc$fixedObstacles().getAsSequence());
        combined.add(loc$looseObstacles().getAsSequence());
        combined.add(loc$bombs().getAsSequence());
        objects.setAsSequence(combined);
        ObjectArraySequence<CoordinateObject> blockers = new ObjectArraySequence(TypeInfo.getTypeInfo());
        Sequence<? extends CoordinateObject> seq = objects.getAsSequence();
        int limit = Sequences.size(seq);
        // Every element is checked, so the cost grows with the total number of obstacles and bombs
        // on the field.
        for (int index = 0; index < limit; index++) {
            CoordinateObject o = seq.get(index);
            if ((o != null ? o.get$x() : 0) == x && (o != null ? o.get$y() : 0) == y) {
                blockers.add(o);
            }
        }
        // Only the first match is returned, even when several blockers share the square.
        return blockers.get(0);
    }

    /*
      Return the nonblocking object at coordinates (x,y), or null if there isn't one.
     */
    @Public
    public CoordinateObject getNonblocker(int x, int y) {
        SequenceVariable<CoordinateObject> objects = SequenceVariable.make(TypeInfo.getTypeInfo());
        // Flames come before goodies, so a flame burning on a goody's square is the object
        // returned.
        ObjectArraySequence<CoordinateObject> combined = new ObjectArraySequence(2, TypeInfo.getTypeInfo());
        combined.add(loc$flames().getAsSequence());
        combined.add(loc$goodies().getAsSequence());
        objects.setAsSequence(combined);
        ObjectArraySequence<CoordinateObject> nonblockers = new ObjectArraySequence(TypeInfo.getTypeInfo());
        Sequence<? extends CoordinateObject> seq = objects.getAsSequence();
        int limit = Sequences.size(seq);
        for (int index = 0; index < limit; index++) {
            CoordinateObject o = seq.get(index);
            if ((o != null ? o.get$x() : 0) == x && (o != null ? o.get$y() : 0) == y) {
                nonblockers.add(o);
            }
        }
        return nonblockers.get(0);
    }

    /*
      Return the first object at coordinates (x,y), or null if there isn't one.
     */
    @Public
    public CoordinateObject getAllocation(int x, int y) {
        SequenceVariable<CoordinateObject> objects = SequenceVariable.make(TypeInfo.getTypeInfo());
        // Bombers are joined first, so a bomber standing on any other object is the one reported;
        // the grid printer in postInit$ depends on this to print a bomber over a goody as "i".
        ObjectArraySequence<CoordinateObject> combined = new ObjectArraySequence(6, TypeInfo.getTypeInfo());
        combined.add(loc$bombers().getAsSequence());
        combined.add(loc$fixedObstacles().getAsSequence());
        combined.add(loc$looseObstacles().getAsSequence());
        combined.add(loc$bombs().getAsSequence());
        combined.add(loc$flames().getAsSequence());
        combined.add(loc$goodies().getAsSequence());
        objects.setAsSequence(combined);
        ObjectArraySequence<CoordinateObject> allocations = new ObjectArraySequence(TypeInfo.getTypeInfo());
        Sequence<? extends CoordinateObject> seq = objects.getAsSequence();
        int limit = Sequences.size(seq);
        for (int index = 0; index < limit; index++) {
            CoordinateObject o = seq.get(index);
            if ((o != null ? o.get$x() : 0) == x && (o != null ? o.get$y() : 0) == y) {
                allocations.add(o);
            }
        }
        return allocations.get(0);
    }

    /*
      Return all objects at coordinates (x,y).
     */
    @Public
    public Sequence<? extends CoordinateObject> getAllocations(int x, int y) {
        // Uses the same six-way order as getAllocation, so its first element is always what
        // getAllocation would return for the square.
        SequenceVariable<CoordinateObject> objects = SequenceVariable.make(TypeInfo.getTypeInfo());
        ObjectArraySequence<CoordinateObject> combined = new ObjectArraySequence(6, TypeInfo.getTypeInfo());
        combined.add(loc$bombers().getAsSequence());
        combined.add(loc$fixedObstacles().getAsSequence());
        combined.add(loc$looseObstacles().getAsSequence());
        combined.add(loc$bombs().getAsSequence());
        combined.add(loc$flames().getAsSequence());
        combined.add(loc$goodies().getAsSequence());
        objects.setAsSequence(combined);
        ObjectArraySequence<CoordinateObject> allocations = new ObjectArraySequence(TypeInfo.getTypeInfo());
        Sequence<? extends CoordinateObject> seq = objects.getAsSequence();
        int limit = Sequences.size(seq);
        for (int index = 0; index < limit; index++) {
            CoordinateObject o = seq.get(index);
            if ((o != null ? o.get$x() : 0) == x && (o != null ? o.get$y() : 0) == y) {
                allocations.add(o);
            }
        }
        // A new sequence built in this call; it is empty when nothing lies at the square.
        return allocations;
    }

    @Public
    public void addFixedObstacle(FixedObstacle fixedObstacle) {
        // Nothing checks whether the square already has a blocker, so keeping at most one blocker
        // per square is up to the caller.
        loc$fixedObstacles().insert(fixedObstacle);
    }

    @Public
    public Sequence<? extends FixedObstacle> clearFixedObstacles() {
        // Replaces the whole sequence with the type's empty sequence, where clearAll uses
        // deleteAll, and passes back whatever setAsSequence returns.
        return loc$fixedObstacles().setAsSequence(TypeInfo.<FixedObstacle>getTypeInfo().emptySequence);
    }

    @Public
    public void addLooseObstacle(LooseObstacle looseObstacle) {
        loc$looseObstacles().insert(looseObstacle);
    }

    @Public
    public void removeLooseObstacle(LooseObstacle looseObstacle) {
        // Once it is removed, getBlocker at that square may still return a fixed obstacle or bomb
        // that shares it.
        loc$looseObstacles().deleteValue(looseObstacle);
    }

    @Public
    public void addBomber(Bomber bomber) {
        loc$bombers().insert(bomber);
    }

    @Public
    public void removeBomber(Bomber bomber) {
        // After removal, getAllocation at that square falls through to the next sequence in its
        // order.
        loc$bombers().deleteValue(bomber);
    }

    @Public
    public Sequence<? extends Bomber> clearBombers() {
        return loc$bombers().setAsSequence(TypeInfo.<Bomber>getTypeInfo().emptySequence);
    }

    @Public
    public void addBomb(Bomb bomb) {
        loc$bombs().insert(bomb);
    }

    @Public
    public void removeBomb(Bomb bomb) {
        // Removing a bomb lets getBlocker report any obstacle that shares its square.
        loc$bombs().deleteValue(bomb);
    }

    @Public
    public void addFlame(Flame flame) {
        loc$flames().insert(flame);
    }

    @Public
    public void removeFlame(Flame flame) {
        // Removing a flame lets getNonblocker return a goody at the same square.
        loc$flames().deleteValue(flame);
    }

    @Public
    public void addGoody(Goody goody) {
        loc$goodies().insert(goody);
    }

    @Public
    public void removeGoody(Goody goody) {
        loc$goodies().deleteValue(goody);
    }

    /*
      Remove all obstacles, bombers, bombs, goodies, flames from the field.
     */
    @Public
    public void clearAll() {
        // All six sequences are emptied one after another, so after this call every lookup finds
        // nothing until objects are added again.
        loc$fixedObstacles().deleteAll();
        loc$looseObstacles().deleteAll();
        loc$bombers().deleteAll();
        loc$bombs().deleteAll();
        loc$flames().deleteAll();
        loc$goodies().deleteAll();
    }

    /**
     * Computed once and then cached. Own slots follow the inherited ones: if FXBase.VCNT$()
     * returned 4, VCNT$ would become 10, bombers would be 4 and goodies 9.
     */
    public static int VCNT$() {
        if (VCNT$ == -1) {
            VCNT$ = FXBase.VCNT$() + 6;
            VOFF$bombers = VCNT$ - 6;
            VOFF$fixedObstacles = VCNT$ - 5;
            VOFF$looseObstacles = VCNT$ - 4;
            VOFF$bombs = VCNT$ - 3;
            VOFF$flames = VCNT$ - 2;
            VOFF$goodies = VCNT$ - 1;
        }
        return VCNT$;
    }

    /**
     * Instance-level count for the runtime; it also forces the static offsets to be computed.
     */
    public int count$() {
        return VCNT$();
    }

    @PublicReadable
    @ScriptPrivate
    public SequenceVariable<Bomber> loc$bombers() {
        return loc$bombers;
    }

    @PublicReadable
    @ScriptPrivate
    public SequenceVariable<FixedObstacle> loc$fixedObstacles() {
        return loc$fixedObstacles;
    }

    @PublicReadable
    @ScriptPrivate
    public SequenceVariable<LooseObstacle> loc$looseObstacles() {
        return loc$looseObstacles;
    }

    @PublicReadable
    @ScriptPrivate
    public SequenceVariable<Bomb> loc$bombs() {
        return loc$bombs;
    }

    @PublicReadable
    @ScriptPrivate
    public SequenceVariable<Flame> loc$flames() {
        return loc$flames;
    }

    @PublicReadable
    @ScriptPrivate
    public SequenceVariable<Goody> loc$goodies() {
        return loc$goodies;
    }

    @Override
    public boolean isInitialized$(int varNum) {
        // Reads the static VCNT$ directly, so VCNT$() must already have run. With VCNT$ at 10,
        // varNum 7 gives localNum 1 (fixedObstacles, bit 1), while varNum 3 gives -2 and goes to
        // the superclass.
        int localNum = varNum - (VCNT$ - 6);
        if (localNum < 0) {
            return super.isInitialized$(varNum);
        }
        // The mask keeps bits within one 32-bit word; only bits 0 to 5 are used here.
        int bit = localNum & 0x1f;
        int word = VFLGS$0;
        return (word & 1 << bit) != 0;
    }

    @Override
    public void applyDefaults$(int varNum) {
        // The six own slots have no defaults to apply, so they keep their initial empty sequences.
        // Every other slot number is handled by the superclass.
        switch (varNum - VCNT$) {
            case -6:
                return;
            case -5:
                return;
            case -4:
                return;
            case -3:
                return;
            case -2:
                return;
            case -1:
                return;
            default:
                super.applyDefaults$(varNum);
                return;
        }
    }

    @Override
    public Location loc$(int varNum) {
        // Offsets -6 through -1 map to the six sequences in the same order as the VOFF$ fields.
        // For example, varNum VCNT$-3 returns the bombs sequence.
        switch (varNum - VCNT$) {
            case -6:
                return loc$bombers();
            case -5:
                return loc$fixedObstacles();
            case -4:
                return loc$looseObstacles();
            case -3:
                return loc$bombs();
            case -2:
                return loc$flames();
            case -1:
                return loc$goodies();
            default:
                return super.loc$(varNum);
        }
    }

    public static short[] GETMAP$javafx$animation$KeyFrame() {
        // Built on first call and then reused. In postInit$, code 1 means time and code 2 means
        // action, matching the order of this array; other variables map to 0.
        return MAP$javafx$animation$KeyFrame == null
                ? (MAP$javafx$animation$KeyFrame = FXBase.makeInitMap$(KeyFrame.VCNT$(),
                new int[]{KeyFrame.VOFF$time, KeyFrame.VOFF$action})) : MAP$javafx$animation$KeyFrame;
    }

    public static short[] GETMAP$javafx$animation$Timeline() {
        // Same scheme for Timeline: the switch in postInit$ treats 1 as repeatCount and 2 as
        // keyFrames.
        return MAP$javafx$animation$Timeline == null
                ? (MAP$javafx$animation$Timeline = FXBase.makeInitMap$(Timeline.VCNT$(),
                new int[]{Timeline.VOFF$repeatCount, Timeline.VOFF$keyFrames})) : MAP$javafx$animation$Timeline;
    }

    /**
     * The order is triggers, then defaults, then completion; postInit$ follows the same order by
     * hand for its Timeline and KeyFrame.
     */
    public void initialize$() {
        addTriggers$();
        applyDefaults$();
        complete$();
    }

    /**
     * The public no-argument constructor fully initializes the object.
     */
    public Field() {
        this(false);
        initialize$();
    }

    /**
     * Only runs the superclass constructor, so the caller must perform the initialization steps
     * itself.
     */
    public Field(boolean dummy) {
        super(dummy);
    }

    /*
      Starts a timeline that prints the field to the console once a second.
     */
    @Override
    public void postInit$() {
        // The superclass post-init runs before the timeline is built.
        super.postInit$();
        // Created with true, so the triggers, variable values and completion are set step by step
        // below instead of by its constructor.
        Timeline timeline = new Timeline(true);
        timeline.addTriggers$();
        int timelineCount = timeline.count$();
        short[] timelineMap = GETMAP$javafx$animation$Timeline();
        // Visits every Timeline variable: the two mapped ones get explicit values, and all others
        // get their defaults.
        for (int timelineVar = 0; timelineVar < timelineCount; timelineVar++) {
            switch (timelineMap[timelineVar]) {
                case 1:
                    {
                        // INDEFINITE keeps the timeline repeating for as long as it runs.
                        timeline.set$repeatCount(Timeline.get$INDEFINITE());
                        break;
                    }
                case 2:
                    {
                        SequenceVariable variable = timeline.loc$keyFrames();
                        // Capacity 1, because the timeline has a single key frame.
                        ObjectArraySequence<KeyFrame> keyFrames = new ObjectArraySequence(1, TypeInfo.getTypeInfo());
                        KeyFrame keyFrame = new KeyFrame(true);
                        keyFrame.addTriggers$();
                        int keyFrameCount = keyFrame.count$();
                        short[] keyFrameMap = GETMAP$javafx$animation$KeyFrame();
                        for (int keyFrameVar = 0; keyFrameVar < keyFrameCount; keyFrameVar++) {
                            switch (keyFrameMap[keyFrameVar]) {
                                case 1:
                                    {
                                        keyFrame.set$time(Duration.valueOf(1000.0F));
                                        break;
                                    }
                                case 2:
                                    {
                                        keyFrame.set$action(new Function0<Void>() {
                                            @com.sun.javafx.runtime.annotation.Package
                                            public void lambda() {
                                                // This prints VERTICAL_SIZE rows (13, y from 0 to 12) of
                                                // HORIZONTAL_SIZE columns (15, x from 0 to 14). Objects
                                                // outside that range never appear.
                                                for (int i = 0; i <= BomberGameLogic.get$VERTICAL_SIZE() - 1; i++) {
                                                    for (int j = 0; j <= BomberGameLogic.get$HORIZONTAL_SIZE() - 1; j++) {
                                                        // x is the column j and y is the row i. A bomber
                                                        // prints "i" even over a goody, and a goody alone
                                                        // prints "g". A flame, bomb or obstacle prints "#",
                                                        // so a flame on a goody also shows "#".
                                                        CoordinateObject alloc = Field.this.getAllocation(j, i);
                                                        if (alloc == null) {
                                                            Builtins.print(" ");
                                                        } else if (alloc instanceof Bomber) {
                                                            Builtins.print("i");
                                                        } else if (alloc instanceof Goody) {
                                                            Builtins.print("g");
                                                        } else {
                                                            Builtins.print("#");
                                                        }
                                                    }
                                                    // Ends each printed row so the next y starts on a
                                                    // new line.
                                                    Builtins.println("");
                                                }
                                            }

                                            // Adapts lambda to Function0; the returned value is
                                            // always null.
                                            public Void invoke() {
                                                lambda();
                                                return null;
                                            }
                                        });
                                        break;
                                    }
                                default:
                                    // Every other KeyFrame variable keeps its default.
                                    keyFrame.applyDefaults$(keyFrameVar);
                                    break;
                            }
                        }
                        // The key frame is completed before it is stored in the timeline.
                        keyFrame.complete$();
                        keyFrames.add(keyFrame);
                        // Replaces the timeline's key frames with this one-element sequence.
                        variable.setAsSequence(keyFrames);
                        break;
                    }
                default:
                    timeline.applyDefaults$(timelineVar);
                    break;
            }
        }
        // The timeline must be completed before play starts it.
        timeline.complete$();
        timeline.play();
    }
}
