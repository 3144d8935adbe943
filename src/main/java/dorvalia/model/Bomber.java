/*
 * Models a player figure on a grid field, with each attribute held in a plain backing field, an
 * optional location object and a bit in VFLGS$0 that records whether it has been assigned. The
 * move methods step a float position (precisex/precisey) by 0.1 per call. The precise setters, or
 * a change listener once a location exists, round that position into the integer x/y of
 * CoordinateObject, and reaching a new cell runs checkItems to pick up goodies or to die on a
 * flame. plantBomb builds a Bomb through the same addTriggers$/init-map/complete$ sequence that
 * initialize$ uses, hands it to the game logic and counts it until bombExploded frees the slot.
 * die starts a repeating timeline that raises dieStage and removes the bomber from the game logic
 * at stage 3.
 */
package dorvalia.model;

import dorvalia.controller.BomberGameLogic;

import com.sun.javafx.functions.Function0;
import com.sun.javafx.runtime.Checks;
import com.sun.javafx.runtime.FXBase;
import com.sun.javafx.runtime.FXObject;
import com.sun.javafx.runtime.TypeInfo;
import com.sun.javafx.runtime.annotation.Public;
import com.sun.javafx.runtime.annotation.PublicInitable;
import com.sun.javafx.runtime.annotation.ScriptPrivate;
import com.sun.javafx.runtime.annotation.SourceName;
import com.sun.javafx.runtime.location.BooleanVariable;
import com.sun.javafx.runtime.location.FloatVariable;
import com.sun.javafx.runtime.location.IntVariable;
import com.sun.javafx.runtime.location.Location;
import com.sun.javafx.runtime.location.ObjectVariable;
import com.sun.javafx.runtime.location.SBECL;
import com.sun.javafx.runtime.location.SequenceVariable;
import com.sun.javafx.runtime.sequence.ObjectArraySequence;

import javafx.animation.KeyFrame;
import javafx.animation.Timeline;
import javafx.lang.Builtins;
import javafx.lang.Duration;

@Public
public class Bomber extends CoordinateObject implements FXObject {
    /**
     * -1 marks the count as not yet computed; VCNT$() replaces it with the superclass count plus
     * this class's 11 attributes.
     */
    public static int VCNT$ = -1;
    /**
     * These offsets count from zero until VCNT$() has run once, and only then point past
     * CoordinateObject's variables, so nothing should read them before that.
     */
    public static int VOFF$bomberGameLogic = 0;
    public static int VOFF$alive = 1;
    public static int VOFF$dieStage = 2;
    public static int VOFF$isMoving = 3;
    public static int VOFF$explosiveForce = 4;
    public static int VOFF$possibleBombs = 5;
    public static int VOFF$actualBombs = 6;
    public static int VOFF$bomberprefix = 7;
    public static int VOFF$direction = 8;
    public static int VOFF$precisex = 9;
    public static int VOFF$precisey = 10;
    /**
     * Bit n is set once attribute n (in VOFF order, bomberGameLogic = bit 0 through precisey = bit
     * 10) has been assigned; applyDefaults$ skips set attributes and the loc$ creators seed new
     * locations from the field only when the bit is set.
     */
    int VFLGS$0 = 0;
    /**
     * Unlike the other attributes, it has no cached location field; loc$bomberGameLogic builds a
     * new ObjectVariable on every call.
     */
    @PublicInitable
    @ScriptPrivate
    @SourceName("bomberGameLogic")
    public BomberGameLogic $bomberGameLogic = null;
    @Public
    @SourceName("alive")
    public boolean $alive = false;
    /**
     * Once a loc$ field is non-null, the getter and setter of that attribute go through it and the
     * matching $ field is no longer read.
     */
    @Public
    @SourceName("alive")
    public BooleanVariable loc$alive;
    @Public
    @SourceName("dieStage")
    public int $dieStage = 0;
    @Public
    @SourceName("dieStage")
    public IntVariable loc$dieStage;
    @Public
    @SourceName("isMoving")
    public boolean $isMoving = false;
    @Public
    @SourceName("isMoving")
    public BooleanVariable loc$isMoving;
    // the bigger this number is, the bigger the explosion radius
    @Public
    @SourceName("explosiveForce")
    public int $explosiveForce = 0;
    @Public
    @SourceName("explosiveForce")
    public IntVariable loc$explosiveForce;
    // how many bombs can be planted at the same time
    @Public
    @SourceName("possibleBombs")
    public int $possibleBombs = 0;
    @Public
    @SourceName("possibleBombs")
    public IntVariable loc$possibleBombs;
    // number of bombs currently planted and not yet exploded
    @Public
    @SourceName("actualBombs")
    public int $actualBombs = 0;
    @Public
    @SourceName("actualBombs")
    public IntVariable loc$actualBombs;
    @Public
    @SourceName("bomberprefix")
    public String $bomberprefix = "";
    @Public
    @SourceName("bomberprefix")
    public ObjectVariable<String> loc$bomberprefix;
    @Public
    @SourceName("direction")
    public Direction $direction = null;
    @Public
    @SourceName("direction")
    public ObjectVariable<Direction> loc$direction;
    @Public
    @SourceName("precisex")
    public float $precisex = 0.0F;
    @Public
    @SourceName("precisex")
    public FloatVariable loc$precisex;
    @Public
    @SourceName("precisey")
    public float $precisey = 0.0F;
    @Public
    @SourceName("precisey")
    public FloatVariable loc$precisey;
    /**
     * Init maps filled on first use by the GETMAP$ methods and reused by every later plantBomb or
     * die call.
     */
    static short[] MAP$dorvalia$model$Bomb;
    static short[] MAP$javafx$animation$KeyFrame;
    static short[] MAP$javafx$animation$Timeline;

    /**
     * A cell is enterable when it is empty or holds a Goody, Bomber or Flame, so any other blocker
     * stops the move; a dead bomber may never enter, even an empty cell. With no field at all,
     * nextPos stays null and movement is always allowed.
     */
    @ScriptPrivate
    public boolean checkMovement(CoordinateObject nextPos) {
        boolean can = false;
        if (nextPos == null) {
            can = true;
        } else if (nextPos instanceof Goody) {
            can = true;
        } else if (nextPos instanceof Bomber) {
            can = true;
        } else if (nextPos instanceof Flame) {
            can = true;
        }
        return can && get$alive();
    }

    /**
     * Since y is precisey rounded, the offset can reach 0.5; only up to 0.25 is tolerated, e.g.
     * precisey 3.2 on row 3 may move sideways, 3.3 may not.
     */
    @ScriptPrivate
    public boolean horizontalMoveCheck() {
        return javafx.util.Math.abs(get$precisey() - get$y()) < 0.25F;
    }

    @ScriptPrivate
    public boolean verticalMoveCheck() {
        return javafx.util.Math.abs(get$precisex() - get$x()) < 0.25F;
    }

    /**
     * Runs only after a move has changed the integer cell, and acts on the non-blocking object
     * there: a "bomb" goody adds a planting slot, an "explosive" goody adds force, any goody is
     * consumed, and a flame kills the bomber.
     */
    @ScriptPrivate
    public void checkItems() {
        CoordinateObject item = null;
        if (get$field() != null) item = get$field().getNonblocker(get$x(), get$y());
        if (item != null) {
            if (item instanceof Goody) {
                Goody goody = (Goody) item;
                // Goody types are compared as strings; a goody with any other type gives no
                // upgrade but is still consumed below.
                if (Checks.equals(goody != null ? goody.get$type() : "", "bomb")) {
                    set$possibleBombs(get$possibleBombs() + 1);
                } else if (Checks.equals(goody != null ? goody.get$type() : "", "explosive")) {
                    set$explosiveForce(get$explosiveForce() + 1);
                }
                if (goody != null) goody.consume(this);
            } else if (item instanceof Flame) {
                // Walking into a flame's cell has the same effect as being hit by one.
                die();
            }
        }
    }

    @Public
    public void moveRight() {
        // The facing changes even when the move below is refused, so a blocked key press still
        // turns the bomber.
        set$direction(Direction.RIGHT);
        CoordinateObject nextPos = null;
        if (get$field() != null) {
            nextPos = get$field().getBlocker(get$x() + 1, get$y());
        }
        // Moving on is allowed when the next cell is passable, or while a live bomber still sits
        // left of its cell centre (precisex < x), so it can always finish sliding back onto the
        // centre of a cell whose right neighbour is blocked.
        if ((horizontalMoveCheck()) && ((checkMovement(nextPos)) || (get$alive() && get$precisex() < get$x()))) {
            // Snapping precisey to the row removes the up-to-0.25 offset that horizontalMoveCheck
            // allowed, so sideways steps always run exactly along a row.
            set$precisey(get$y());
            // x is read before the step because set$precisex rounds the new value into x;
            // comparing afterwards shows whether the bomber crossed the half-way mark into the
            // next cell.
            int oldX = get$x();
            set$precisex(get$precisex() + 0.1F);
            if (oldX != get$x()) {
                checkItems();
            }
        }
    }

    @Public
    public void moveLeft() {
        // Same steps as moveRight with the sign flipped; x only changes when precisex is rounded
        // to the left neighbour.
        set$direction(Direction.LEFT);
        CoordinateObject nextPos = null;
        if (get$field() != null) {
            nextPos = get$field().getBlocker(get$x() - 1, get$y());
        }
        // Mirror of moveRight: while precisex > x a live bomber is right of its cell centre and may
        // always move back to it.
        if ((horizontalMoveCheck()) && (((checkMovement(nextPos))) || (get$alive() && get$precisex() > get$x()))) {
            // Aligns to the row before stepping, as in moveRight.
            set$precisey(get$y());
            int oldX = get$x();
            set$precisex(get$precisex() - 0.1F);
            if (oldX != get$x()) {
                checkItems();
            }
        }
    }

    @Public
    public void moveUp() {
        // Up is the negative y direction, so the blocker is looked up at y - 1.
        set$direction(Direction.UP);
        CoordinateObject nextPos = null;
        if (get$field() != null) {
            nextPos = get$field().getBlocker(get$x(), get$y() - 1);
        }
        // Up lowers y; while precisey > y a live bomber is below its cell centre and may always
        // move back to it.
        if ((verticalMoveCheck()) && ((checkMovement(nextPos)) || (get$alive() && get$precisey() > get$y()))) {
            // Vertical steps snap precisex onto the column, the counterpart of the row snap in the
            // horizontal moves.
            set$precisex(get$x());
            int oldY = get$y();
            set$precisey(get$precisey() - 0.1F);
            if (oldY != get$y()) {
                checkItems();
            }
        }
    }

    @Public
    public void moveDown() {
        // Down is the positive y direction; the cell checked is y + 1.
        set$direction(Direction.DOWN);
        CoordinateObject nextPos = null;
        if (get$field() != null) {
            nextPos = get$field().getBlocker(get$x(), get$y() + 1);
        }
        // While precisey < y a live bomber is above its cell centre and may always move back to it.
        if ((verticalMoveCheck()) && ((checkMovement(nextPos)) || (get$alive() && get$precisey() < get$y()))) {
            // Column snap as in moveUp, then a +0.1 step whose rounding may land on the next row.
            set$precisex(get$x());
            int oldY = get$y();
            set$precisey(get$precisey() + 0.1F);
            if (oldY != get$y()) {
                checkItems();
            }
        }
    }

    /**
     * Planting needs a free slot and no blocker on the bomber's own cell. For example, with
     * possibleBombs 1 and actualBombs 0 a bomb is planted and actualBombs becomes 1; further calls
     * do nothing until bombExploded lowers the count.
     */
    @Public
    public void plantBomb() {
        if (get$actualBombs() < get$possibleBombs()) {
            CoordinateObject onField = null;
            if (get$field() != null) {
                onField = get$field().getBlocker(get$x(), get$y());
            }
            if (onField == null) {
                // The boolean constructor skips initialize$, so the three steps below must run in
                // this order: triggers, per-variable values or defaults, then complete$.
                Bomb b = new Bomb(true);
                b.addTriggers$();
                int varCount = b.count$();
                // The map gives 1..4 to field, bomber, x and y in the order listed in
                // GETMAP$dorvalia$model$Bomb; every other variable of the bomb gets its default.
                short[] initMap = GETMAP$dorvalia$model$Bomb();
                // initialize the given attributes, defaults for the rest
                for (int varNum = 0; varNum < varCount; varNum++) {
                    // Entries of 0 fall to default, so any Bomb attribute not named in the map
                    // keeps its own default value.
                    switch (initMap[varNum]) {
                        case 1:
                            b.set$field(get$field());
                            break;
                        case 2:
                            b.set$bomber(this);
                            break;
                        case 3:
                            b.set$x(get$x());
                            break;
                        case 4:
                            b.set$y(get$y());
                            break;
                        default:
                            b.applyDefaults$(varNum);
                            break;
                    }
                }
                // complete$ comes after every attribute has been given a value.
                b.complete$();
                if (get$bomberGameLogic() != null) {
                    get$bomberGameLogic().addBomb(b);
                }
                // The slot is counted even when there is no game logic to take the bomb.
                set$actualBombs(get$actualBombs() + 1);

                Builtins.println("planted one bomb");
            }
        }
    }

    /**
     * Frees one planting slot and undoes the increment in plantBomb; the count is lowered once per
     * call, whichever bomb is passed.
     */
    @Public
    public void bombExploded(Bomb bomb) {
        set$actualBombs(get$actualBombs() - 1);
    }

    /**
     * Raises the same counter that an "explosive" goody raises in checkItems, and also logs the
     * upgrade.
     */
    @Public
    public void upgradeExplosiveForce() {
        set$explosiveForce(get$explosiveForce() + 1);
        Builtins.println("upgraded explosive force");
    }

    /**
     * Same counter as a "bomb" goody in checkItems; each call allows one more bomb to be out at
     * once.
     */
    @Public
    public void upgradePossibleBombs() {
        set$possibleBombs(get$possibleBombs() + 1);
        Builtins.println("received one additional bomb");
    }

    /**
     * Clearing alive first makes checkMovement refuse every move and turns off the slide-back
     * conditions in the move methods, so the bomber freezes at once. The timeline below runs 3
     * cycles, each with one key frame at 200 ms, so dieStage goes 1, 2, 3.
     */
    @Public
    public void die() {
        set$alive(false);
        Timeline timeline = new Timeline(true);
        timeline.addTriggers$();
        int timelineVarCount = timeline.count$();
        // Map cases: 1 is repeatCount, 2 is keyFrames, in the order given in
        // GETMAP$javafx$animation$Timeline.
        short[] timelineMap = GETMAP$javafx$animation$Timeline();
        for (int timelineVarNum = 0; timelineVarNum < timelineVarCount; timelineVarNum++) {
            switch (timelineMap[timelineVarNum]) {
                case 1:
                    timeline.set$repeatCount(3.0F);
                    break;
                case 2: {
                    SequenceVariable variable = timeline.loc$keyFrames();
                    // Sized for the single key frame built below.
                    ObjectArraySequence<KeyFrame> keyFrames = new ObjectArraySequence(1, TypeInfo.getTypeInfo());
                    KeyFrame keyFrame = new KeyFrame(true);
                    keyFrame.addTriggers$();
                    int keyFrameVarCount = keyFrame.count$();
                    // Map cases: 1 is time, 2 is action.
                    short[] keyFrameMap = GETMAP$javafx$animation$KeyFrame();
                    for (int keyFrameVarNum = 0; keyFrameVarNum < keyFrameVarCount; keyFrameVarNum++) {
                        switch (keyFrameMap[keyFrameVarNum]) {
                            case 1:
                                keyFrame.set$time(Duration.valueOf(200.0F));
                                break;
                            case 2:
                                // advance the dying animation, remove the bomber after the last stage
                                keyFrame.set$action(new Function0<Void>() {
                                    @com.sun.javafx.runtime.annotation.Package
                                    public void lambda() {
                                        // The stage is counted per firing, and removal happens
                                        // only when it equals exactly 3, so a dieStage that did
                                        // not start at 0 changes when removal occurs.
                                        Bomber.this.set$dieStage(Bomber.this.get$dieStage() + 1);
                                        if (Bomber.this.get$dieStage() == 3) {
                                            if (Bomber.this.get$bomberGameLogic() != null) {
                                                Bomber.this.get$bomberGameLogic().removeBomber(Bomber.this);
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
                                keyFrame.applyDefaults$(keyFrameVarNum);
                                break;
                        }
                    }
                    keyFrame.complete$();
                    keyFrames.add(keyFrame);
                    // Installs the one-frame sequence as the timeline's key frames before
                    // complete$ runs.
                    variable.setAsSequence(keyFrames);
                    break;
                }
                default:
                    timeline.applyDefaults$(timelineVarNum);
                    break;
            }
        }
        timeline.complete$();
        // play starts the animation and returns, so die finishes before the bomber is removed.
        timeline.play();
    }

    /**
     * Puts this class's 11 attributes after the superclass's; e.g. with a superclass count of 4,
     * VCNT$ becomes 15, bomberGameLogic is 4 and precisey is 14.
     */
    public static int VCNT$() {
        if (VCNT$ == -1) {
            VCNT$ = CoordinateObject.VCNT$() + 11;
            VOFF$bomberGameLogic = VCNT$ - 11;
            VOFF$alive = VCNT$ - 10;
            VOFF$dieStage = VCNT$ - 9;
            VOFF$isMoving = VCNT$ - 8;
            VOFF$explosiveForce = VCNT$ - 7;
            VOFF$possibleBombs = VCNT$ - 6;
            VOFF$actualBombs = VCNT$ - 5;
            VOFF$bomberprefix = VCNT$ - 4;
            VOFF$direction = VCNT$ - 3;
            VOFF$precisex = VCNT$ - 2;
            VOFF$precisey = VCNT$ - 1;
        }
        return VCNT$;
    }

    /**
     * Instance form of the count, used by the init loops that build other objects.
     */
    @Override
    public int count$() {
        return VCNT$();
    }

    @PublicInitable
    @ScriptPrivate
    public BomberGameLogic get$bomberGameLogic() {
        return $bomberGameLogic;
    }

    @PublicInitable
    @ScriptPrivate
    public BomberGameLogic set$bomberGameLogic(BomberGameLogic varNewValue$) {
        $bomberGameLogic = varNewValue$;
        VFLGS$0 |= 1;
        return $bomberGameLogic;
    }

    /**
     * The location is built from the current value on every call and is not stored in the object.
     */
    @PublicInitable
    @ScriptPrivate
    public ObjectVariable<BomberGameLogic> loc$bomberGameLogic() {
        return ObjectVariable.make($bomberGameLogic);
    }

    /**
     * Reads the location when one exists, otherwise the plain field.
     */
    @Public
    public boolean get$alive() {
        if (loc$alive != null) {
            return loc$alive.getAsBoolean();
        }
        return $alive;
    }

    /**
     * With a location, the value returned is the one the location's setAsBoolean reports, not the
     * argument as passed.
     */
    @Public
    public boolean set$alive(boolean varNewValue$) {
        if (loc$alive != null) {
            varNewValue$ = loc$alive.setAsBoolean(varNewValue$);
            VFLGS$0 |= 2;
            return varNewValue$;
        }
        $alive = varNewValue$;
        VFLGS$0 |= 2;
        return $alive;
    }

    /**
     * Created on first request; it is seeded with $alive only if bit 2 shows the field was
     * assigned, otherwise it starts with the location's own default.
     */
    @Public
    public BooleanVariable loc$alive() {
        if (loc$alive != null) {
            return loc$alive;
        }
        loc$alive = (VFLGS$0 & 2) != 0 ? BooleanVariable.make($alive) : BooleanVariable.make();
        return loc$alive;
    }

    /**
     * Same location-first read as get$alive.
     */
    @Public
    public int get$dieStage() {
        if (loc$dieStage != null) {
            return loc$dieStage.getAsInt();
        }
        return $dieStage;
    }

    /**
     * Raised once per death-animation frame; bit 2 marks it assigned.
     */
    @Public
    public int set$dieStage(int varNewValue$) {
        if (loc$dieStage != null) {
            varNewValue$ = loc$dieStage.setAsInt(varNewValue$);
            VFLGS$0 |= 4;
            return varNewValue$;
        }
        $dieStage = varNewValue$;
        VFLGS$0 |= 4;
        return $dieStage;
    }

    /**
     * Lazy location with the same seeding rule, tied to bit 2.
     */
    @Public
    public IntVariable loc$dieStage() {
        if (loc$dieStage != null) {
            return loc$dieStage;
        }
        loc$dieStage = (VFLGS$0 & 4) != 0 ? IntVariable.make($dieStage) : IntVariable.make();
        return loc$dieStage;
    }

    @Public
    public boolean get$isMoving() {
        if (loc$isMoving != null) {
            return loc$isMoving.getAsBoolean();
        }
        return $isMoving;
    }

    /**
     * Bit 3 marks assignment.
     */
    @Public
    public boolean set$isMoving(boolean varNewValue$) {
        if (loc$isMoving != null) {
            varNewValue$ = loc$isMoving.setAsBoolean(varNewValue$);
            VFLGS$0 |= 8;
            return varNewValue$;
        }
        $isMoving = varNewValue$;
        VFLGS$0 |= 8;
        return $isMoving;
    }

    /**
     * Lazy location seeded from $isMoving only if bit 3 is set.
     */
    @Public
    public BooleanVariable loc$isMoving() {
        if (loc$isMoving != null) {
            return loc$isMoving;
        }
        loc$isMoving = (VFLGS$0 & 8) != 0 ? BooleanVariable.make($isMoving) : BooleanVariable.make();
        return loc$isMoving;
    }

    /**
     * Read by code outside this class; here it is only raised by checkItems and
     * upgradeExplosiveForce.
     */
    @Public
    public int get$explosiveForce() {
        if (loc$explosiveForce != null) {
            return loc$explosiveForce.getAsInt();
        }
        return $explosiveForce;
    }

    /**
     * Bit 4 (0x10) marks assignment.
     */
    @Public
    public int set$explosiveForce(int varNewValue$) {
        if (loc$explosiveForce != null) {
            varNewValue$ = loc$explosiveForce.setAsInt(varNewValue$);
            VFLGS$0 |= 0x10;
            return varNewValue$;
        }
        $explosiveForce = varNewValue$;
        VFLGS$0 |= 0x10;
        return $explosiveForce;
    }

    @Public
    public IntVariable loc$explosiveForce() {
        if (loc$explosiveForce != null) {
            return loc$explosiveForce;
        }
        loc$explosiveForce = (VFLGS$0 & 0x10) != 0 ? IntVariable.make($explosiveForce) : IntVariable.make();
        return loc$explosiveForce;
    }

    /**
     * Upper bound that plantBomb compares actualBombs against.
     */
    @Public
    public int get$possibleBombs() {
        if (loc$possibleBombs != null) {
            return loc$possibleBombs.getAsInt();
        }
        return $possibleBombs;
    }

    /**
     * Bit 5 (0x20) marks assignment.
     */
    @Public
    public int set$possibleBombs(int varNewValue$) {
        if (loc$possibleBombs != null) {
            varNewValue$ = loc$possibleBombs.setAsInt(varNewValue$);
            VFLGS$0 |= 0x20;
            return varNewValue$;
        }
        $possibleBombs = varNewValue$;
        VFLGS$0 |= 0x20;
        return $possibleBombs;
    }

    @Public
    public IntVariable loc$possibleBombs() {
        if (loc$possibleBombs != null) {
            return loc$possibleBombs;
        }
        loc$possibleBombs = (VFLGS$0 & 0x20) != 0 ? IntVariable.make($possibleBombs) : IntVariable.make();
        return loc$possibleBombs;
    }

    /**
     * Number of planted bombs still counted against possibleBombs.
     */
    @Public
    public int get$actualBombs() {
        if (loc$actualBombs != null) {
            return loc$actualBombs.getAsInt();
        }
        return $actualBombs;
    }

    /**
     * Bit 6 (0x40); plantBomb and bombExploded change it by one at a time.
     */
    @Public
    public int set$actualBombs(int varNewValue$) {
        if (loc$actualBombs != null) {
            varNewValue$ = loc$actualBombs.setAsInt(varNewValue$);
            VFLGS$0 |= 0x40;
            return varNewValue$;
        }
        $actualBombs = varNewValue$;
        VFLGS$0 |= 0x40;
        return $actualBombs;
    }

    @Public
    public IntVariable loc$actualBombs() {
        if (loc$actualBombs != null) {
            return loc$actualBombs;
        }
        loc$actualBombs = (VFLGS$0 & 0x40) != 0 ? IntVariable.make($actualBombs) : IntVariable.make();
        return loc$actualBombs;
    }

    @Public
    public String get$bomberprefix() {
        if (loc$bomberprefix != null) {
            return loc$bomberprefix.get();
        }
        return $bomberprefix;
    }

    /**
     * Bit 7 (0x80) marks assignment.
     */
    @Public
    public String set$bomberprefix(String varNewValue$) {
        if (loc$bomberprefix != null) {
            varNewValue$ = loc$bomberprefix.set(varNewValue$);
            VFLGS$0 |= 0x80;
            return varNewValue$;
        }
        $bomberprefix = varNewValue$;
        VFLGS$0 |= 0x80;
        return $bomberprefix;
    }

    /**
     * The location is made with "" as its default, which applyDefaults$ restores through
     * setDefault.
     */
    @Public
    public ObjectVariable<String> loc$bomberprefix() {
        if (loc$bomberprefix != null) {
            return loc$bomberprefix;
        }
        loc$bomberprefix = (VFLGS$0 & 0x80) != 0 ? ObjectVariable.makeWithDefault("", $bomberprefix)
                : ObjectVariable.makeWithDefault("");
        // From here on the location alone holds the string; the field is cleared.
        $bomberprefix = null;
        return loc$bomberprefix;
    }

    @Public
    public Direction get$direction() {
        if (loc$direction != null) {
            return loc$direction.get();
        }
        return $direction;
    }

    /**
     * Bit 8 (0x100); every move method writes it before checking the move.
     */
    @Public
    public Direction set$direction(Direction varNewValue$) {
        if (loc$direction != null) {
            varNewValue$ = loc$direction.set(varNewValue$);
            VFLGS$0 |= 0x100;
            return varNewValue$;
        }
        $direction = varNewValue$;
        VFLGS$0 |= 0x100;
        return $direction;
    }

    @Public
    public ObjectVariable<Direction> loc$direction() {
        if (loc$direction != null) {
            return loc$direction;
        }
        loc$direction = (VFLGS$0 & 0x100) != 0 ? ObjectVariable.make($direction) : ObjectVariable.make();
        // As with bomberprefix, the field is cleared once the location owns the value.
        $direction = null;
        return loc$direction;
    }

    @Public
    public float get$precisex() {
        if (loc$precisex != null) {
            return loc$precisex.getAsFloat();
        }
        return $precisex;
    }

    /**
     * Without a location, x is re-derived only when the value really changes or on the first
     * assignment; e.g. precisex 4.6 sets x to 5. With a location, the listener added in
     * loc$precisex does the same job.
     */
    @Public
    public float set$precisex(float varNewValue$) {
        if (loc$precisex != null) {
            varNewValue$ = loc$precisex.setAsFloat(varNewValue$);
            VFLGS$0 |= 0x200;
            return varNewValue$;
        }
        float varOldValue$ = $precisex;
        // The unset bit counts as a change so the first assignment always syncs x, even when it
        // stores 0.0.
        boolean varChanged$ = varOldValue$ != varNewValue$ || (VFLGS$0 & 0x200) == 0;
        $precisex = varNewValue$;
        VFLGS$0 |= 0x200;
        if (varChanged$) {
            // keep the grid position in sync with the precise position
            set$x(javafx.util.Math.round(get$precisex()));
        }
        return $precisex;
    }

    /**
     * The nested loc$precisex() call returns the field just created, and the listener keeps x
     * rounded from precisex on later changes.
     */
    @Public
    public FloatVariable loc$precisex() {
        if (loc$precisex != null) {
            return loc$precisex;
        }
        loc$precisex = (VFLGS$0 & 0x200) != 0 ? FloatVariable.make($precisex) : FloatVariable.make();
        loc$precisex().addChangeListener(new PreciseChangeListener<>(0, this, null, null));
        return loc$precisex;
    }

    @Public
    public float get$precisey() {
        if (loc$precisey != null) {
            return loc$precisey.getAsFloat();
        }
        return $precisey;
    }

    /**
     * Mirror of set$precisex for the y axis; bit 10 (0x400) marks assignment.
     */
    @Public
    public float set$precisey(float varNewValue$) {
        if (loc$precisey != null) {
            varNewValue$ = loc$precisey.setAsFloat(varNewValue$);
            VFLGS$0 |= 0x400;
            return varNewValue$;
        }
        float varOldValue$ = $precisey;
        boolean varChanged$ = varOldValue$ != varNewValue$ || (VFLGS$0 & 0x400) == 0;
        $precisey = varNewValue$;
        VFLGS$0 |= 0x400;
        if (varChanged$) {
            // keep the grid position in sync with the precise position
            set$y(javafx.util.Math.round(get$precisey()));
        }
        return $precisey;
    }

    /**
     * Creates the location and attaches listener id 1, which keeps y in step with precisey.
     */
    @Public
    public FloatVariable loc$precisey() {
        if (loc$precisey != null) {
            return loc$precisey;
        }
        loc$precisey = (VFLGS$0 & 0x400) != 0 ? FloatVariable.make($precisey) : FloatVariable.make();
        loc$precisey().addChangeListener(new PreciseChangeListener<>(1, this, null, null));
        return loc$precisey;
    }

    /**
     * Converts a global variable number to this class's bit; e.g. with VCNT$ 15, number 13 gives
     * local 9, bit 0x200, which is precisex. Numbers below the first local offset go to the
     * superclass. It reads the VCNT$ field, so VCNT$() must have run.
     */
    @Override
    public boolean isInitialized$(int varNum$) {
        int varLocalNum$ = varNum$ - (VCNT$ - 11);
        if (varLocalNum$ < 0) {
            return super.isInitialized$(varNum$);
        }
        int varBit$ = varLocalNum$ & 0x1f;
        int varWord$ = VFLGS$0;
        return (varWord$ & 1 << varBit$) != 0;
    }

    /**
     * Gives each unassigned attribute its starting value: alive, force 1, one bomb slot, no bombs
     * out, facing down, and the precise position taken from the current integer cell. Assigned
     * attributes are left as they are.
     */
    @Override
    public void applyDefaults$(int varNum$) {
        switch (varNum$ - VCNT$) {
            case -11:
                if ((VFLGS$0 & 1) == 0) {
                    // Reassigns the current value only to set bit 0; the reference stays as it
                    // was.
                    set$bomberGameLogic($bomberGameLogic);
                }
                return;
            case -10:
                if ((VFLGS$0 & 2) == 0) {
                    set$alive(true);
                }
                return;
            case -9:
                if ((VFLGS$0 & 4) == 0) {
                    set$dieStage(0);
                }
                return;
            case -8:
                if ((VFLGS$0 & 8) == 0) {
                    set$isMoving(false);
                }
                return;
            case -7:
                if ((VFLGS$0 & 0x10) == 0) {
                    set$explosiveForce(1);
                }
                return;
            case -6:
                if ((VFLGS$0 & 0x20) == 0) {
                    set$possibleBombs(1);
                }
                return;
            case -5:
                if ((VFLGS$0 & 0x40) == 0) {
                    set$actualBombs(0);
                }
                return;
            case -4:
                if ((VFLGS$0 & 0x80) == 0) {
                    if (loc$bomberprefix != null) {
                        loc$bomberprefix.setDefault();
                    } else {
                        set$bomberprefix($bomberprefix);
                    }
                }
                return;
            case -3:
                if ((VFLGS$0 & 0x100) == 0) {
                    set$direction(Direction.DOWN);
                }
                return;
            case -2:
                if ((VFLGS$0 & 0x200) == 0) {
                    // Since x is an integer, rounding the new precisex gives back the same x, so
                    // the cell does not move.
                    set$precisex(get$x());
                }
                return;
            case -1:
                if ((VFLGS$0 & 0x400) == 0) {
                    set$precisey(get$y());
                }
                return;
            default:
                super.applyDefaults$(varNum$);
                return;
        }
    }

    /**
     * Resolves a global variable number to its location, creating lazy ones on demand; numbers
     * outside the last 11 go to the superclass.
     */
    @Override
    public Location loc$(int varNum$) {
        switch (varNum$ - VCNT$) {
            case -11:
                return loc$bomberGameLogic();
            case -10:
                return loc$alive();
            case -9:
                return loc$dieStage();
            case -8:
                return loc$isMoving();
            case -7:
                return loc$explosiveForce();
            case -6:
                return loc$possibleBombs();
            case -5:
                return loc$actualBombs();
            case -4:
                return loc$bomberprefix();
            case -3:
                return loc$direction();
            case -2:
                return loc$precisex();
            case -1:
                return loc$precisey();
            default:
                return super.loc$(varNum$);
        }
    }

    /**
     * The order of the offsets array fixes which case number plantBomb uses for each Bomb
     * attribute.
     */
    public static short[] GETMAP$dorvalia$model$Bomb() {
        return MAP$dorvalia$model$Bomb == null
                ? (MAP$dorvalia$model$Bomb = FXBase.makeInitMap$(Bomb.VCNT$(),
                new int[]{Bomb.VOFF$field, Bomb.VOFF$bomber, Bomb.VOFF$x, Bomb.VOFF$y})) : MAP$dorvalia$model$Bomb;
    }

    /**
     * Fixes cases 1 and 2 in die's key-frame loop to time and action.
     */
    public static short[] GETMAP$javafx$animation$KeyFrame() {
        return MAP$javafx$animation$KeyFrame == null
                ? (MAP$javafx$animation$KeyFrame = FXBase.makeInitMap$(KeyFrame.VCNT$(),
                new int[]{KeyFrame.VOFF$time, KeyFrame.VOFF$action})) : MAP$javafx$animation$KeyFrame;
    }

    /**
     * Fixes cases 1 and 2 in die's timeline loop to repeatCount and keyFrames.
     */
    public static short[] GETMAP$javafx$animation$Timeline() {
        return MAP$javafx$animation$Timeline == null
                ? (MAP$javafx$animation$Timeline = FXBase.makeInitMap$(Timeline.VCNT$(),
                new int[]{Timeline.VOFF$repeatCount, Timeline.VOFF$keyFrames})) : MAP$javafx$animation$Timeline;
    }

    /**
     * Triggers must be in place before defaults are applied, and complete$ runs last.
     */
    @Override
    public void initialize$() {
        addTriggers$();
        applyDefaults$();
        complete$();
    }

    /**
     * Full construction: bare object first, then the init sequence with defaults only.
     */
    public Bomber() {
        this(false);
        initialize$();
    }

    /**
     * Bare construction for callers that assign attributes themselves before complete$, as
     * plantBomb does for Bomb.
     */
    public Bomber(boolean dummy) {
        super(dummy);
    }

    // keeps x and y in sync when precisex / precisey are changed through their locations
    private static class PreciseChangeListener<T> extends SBECL<T> {
        /**
         * Listener id 0 follows precisex and id 1 follows precisey, with arg$0 the owning Bomber;
         * compute has nothing to do.
         */
        public void compute() {}

        /**
         * The old and new values are not used; the bomber's precise value is read again and
         * rounded, so x or y always matches the location's current value.
         */
        @Override
        public void onChange(float $oldValue, float $newValue) {
            switch (id) {
                case 0: {
                    Bomber bomber = (Bomber) arg$0;
                    bomber.set$x(javafx.util.Math.round(bomber.get$precisex()));
                    break;
                }
                case 1: {
                    Bomber bomber = (Bomber) arg$0;
                    bomber.set$y(javafx.util.Math.round(bomber.get$precisey()));
                    break;
                }
                default:
                    super.onChange($oldValue, $newValue);
                    break;
            }
        }

        private PreciseChangeListener(int id, Object arg$0, Object arg$1, Object[] moreArgs) {
            super(id, arg$0, arg$1, moreArgs);
        }
    }
}
