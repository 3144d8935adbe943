/*
 * Models a bomb on the grid that counts down and then spreads flames outward in four directions.
 * Construction runs addTriggers$, applyDefaults$ and complete$ in that order. applyDefaults$ fills
 * each unset variable, including a Timeline whose per-tick action raises stage and calls doExplode
 * when stage reaches 30, and postInit$ plays that Timeline. Setting zuende to true, through
 * set$zuende or through its location and ZuendeListener, stops the Timeline and calls doExplode at
 * once. doExplode unregisters the bomb, uses placeFlame for one centre flame and then one flame
 * per step in each direction up to the bomber's explosiveForce, and finally reports back to the
 * bomber.
 */
package dorvalia.model;

@com.sun.javafx.runtime.annotation.Public
public class Bomb extends dorvalia.model.CoordinateObject implements com.sun.javafx.runtime.FXObject {
    /**
     * Total variable count for Bomb including inherited ones; it stays -1 until VCNT$() first
     * computes it.
     */
    public static int VCNT$ = -1;
    /**
     * Slot offsets of the four Bomb variables; these starting values are replaced with the real
     * ones the first time VCNT$() runs.
     */
    public static int VOFF$bomber = 0;
    public static int VOFF$stage = 1;
    public static int VOFF$zuende = 2;
    public static int VOFF$dorvalia$model$Bomb$timer = 3;
    /**
     * Initialization bits: 1 bomber, 2 stage, 4 zuende, 8 timer. Each setter sets its bit,
     * applyDefaults$ skips variables whose bit is already set, and isInitialized$ reads them.
     */
    int VFLGS$0 = 0;
    @com.sun.javafx.runtime.annotation.SourceName(value = "bomber")
    @com.sun.javafx.runtime.annotation.Public
    public dorvalia.model.Bomber $bomber = null;
    @com.sun.javafx.runtime.annotation.SourceName(value = "bomber")
    @com.sun.javafx.runtime.annotation.Public
    public com.sun.javafx.runtime.location.ObjectVariable<dorvalia.model.Bomber> loc$bomber;
    @com.sun.javafx.runtime.annotation.SourceName(value = "stage")
    @com.sun.javafx.runtime.annotation.Public
    public int $stage = 0;
    @com.sun.javafx.runtime.annotation.SourceName(value = "stage")
    @com.sun.javafx.runtime.annotation.Public
    public com.sun.javafx.runtime.location.IntVariable loc$stage;
    @com.sun.javafx.runtime.annotation.SourceName(value = "zuende")
    @com.sun.javafx.runtime.annotation.Public
    public boolean $zuende = false;
    @com.sun.javafx.runtime.annotation.SourceName(value = "zuende")
    @com.sun.javafx.runtime.annotation.Public
    public com.sun.javafx.runtime.location.BooleanVariable loc$zuende;
    @com.sun.javafx.runtime.annotation.SourceName(value = "timer")
    @com.sun.javafx.runtime.annotation.ScriptPrivate
    public javafx.animation.Timeline $dorvalia$model$Bomb$timer = null;
    /**
     * Lazily built initialization maps for the Flame, KeyFrame and Timeline literals, shared by
     * all Bomb instances.
     */
    static short[] MAP$dorvalia$model$Flame;
    static short[] MAP$javafx$animation$KeyFrame;
    static short[] MAP$javafx$animation$Timeline;
    /**
     * Each arm keeps the value placeFlame last returned for it, so once something blocks an arm
     * the later steps in that direction place nothing. With explosiveForce 2 at (5,5): i=1 places
     * middle flames at (6,5), (4,5), (5,6), (5,4) and i=2 places end flames at (7,5), (3,5),
     * (5,7), (5,3).
     */
    @com.sun.javafx.runtime.annotation.Public
    public void doExplode() { 
                dorvalia.model.CoordinateObject horizontal_rechts_gefuellt;
                dorvalia.model.CoordinateObject horizontal_links_gefuellt;
                dorvalia.model.CoordinateObject vertikal_unten_gefuellt;
                dorvalia.model.CoordinateObject vertikal_oben_gefuellt;
                java.lang.String position = "";
                javafx.lang.Builtins.println("EXPLOOOOODE!!");
                
                // Unregisters the bomb before any flame is added; with no bomber or no game logic
                // this step is skipped.
                dorvalia.controller.BomberGameLogic bomberGameLogic = get$bomber() == null ? null : get$bomber().get$bomberGameLogic();
                if (bomberGameLogic != null) {
                    bomberGameLogic.removeBomb(this);
                }
                
                // The centre gets a flame unless its cell holds a FixedObstacle; the returned
                // allocation is ignored, so the centre never blocks an arm.
                placeFlame(null, get$x(), get$y(), "center");
                position = "";
                // Every arm starts unblocked; these hold the last placeFlame result per direction.
                horizontal_rechts_gefuellt = null;
                horizontal_links_gefuellt = null; 
                vertikal_unten_gefuellt = null; 
                vertikal_oben_gefuellt = null;
                {
                    // Steps run from 1 to explosiveForce inclusive; with no bomber upper is 1 and
                    // the loop runs zero times, leaving only the centre flame.
                    int next = 1, upper = ((get$bomber() == null ? 0 : get$bomber().get$explosiveForce()) + 1);
                    while (true) {
                        if (!(next < upper)) break;
                        int i = next++;
                        {
                            // position is reset to a middle type only before the horizontal and
                            // the vertical pair; the left and top calls reuse what the right and
                            // bottom calls left, which is still the middle type unless this is the
                            // last step.
                            position = "horizontal_middle";
                            if (i == (get$bomber() == null ? 0 : get$bomber().get$explosiveForce())) {
                                position = "horizontal_right_end";
                            }
                            horizontal_rechts_gefuellt = placeFlame(horizontal_rechts_gefuellt, get$x() + i, get$y(), position);
                            if (i == (get$bomber() == null ? 0 : get$bomber().get$explosiveForce())) {
                                position = "horizontal_left_end";
                            }
                            horizontal_links_gefuellt = placeFlame(horizontal_links_gefuellt, get$x() - i, get$y(), position);
                            position = "vertical_middle";
                            if (i == (get$bomber() == null ? 0 : get$bomber().get$explosiveForce())) {
                                position = "vertical_bottom_end";
                            }
                            vertikal_unten_gefuellt = placeFlame(vertikal_unten_gefuellt, get$x(), get$y() + i, position);
                            if (i == (get$bomber() == null ? 0 : get$bomber().get$explosiveForce())) {
                                position = "vertical_top_end";
                            }
                            vertikal_oben_gefuellt = placeFlame(vertikal_oben_gefuellt, get$x(), get$y() - i, position);
                        }                    
                        
                    }
                } 
                // Reports the explosion to the bomber after all flames are placed; skipped when
                // bomber is null.
                if (get$bomber() != null) {
                    get$bomber().bombExploded(this);
                }
    }
    /**
     * Places one flame at (x,y) and returns what blocks the next step of this arm. A non-null prev
     * that is not a Bomber or Goody stops the arm and is passed on unchanged. Otherwise the field
     * cell is looked up, a Flame is added unless that cell holds a FixedObstacle, and the cell's
     * content is returned, so a FixedObstacle stops the arm without a flame while any other
     * blocking object gets a flame on its own cell first. An empty cell, or no field, returns null
     * and the arm goes on.
     */
    @com.sun.javafx.runtime.annotation.ScriptPrivate
    public dorvalia.model.CoordinateObject placeFlame(final dorvalia.model.CoordinateObject prev, final int x, final int y, final java.lang.String newType) { 
                dorvalia.model.CoordinateObject allocated = null;
                // an item that blocked the previous step keeps blocking this direction
                if (prev != null && !(prev instanceof dorvalia.model.Bomber) && !(prev instanceof dorvalia.model.Goody)) {
                    return prev;
                }
                else{
                    allocated = (get$field() == null ? null : get$field().getAllocation(x, y));
                    if (!(allocated instanceof dorvalia.model.FixedObstacle)) {
                        // Built with the dummy constructor so the attribute loop below can set
                        // bomb, type, x and y before complete$ finishes initialization.
                        dorvalia.model.Flame flamme = new dorvalia.model.Flame(true);
                        flamme.addTriggers$();
                        int count = flamme.count$();
                        short[] map = GETMAP$dorvalia$model$Flame();
                        // set the literal's attributes in declaration order, defaults for the rest
                        for (int loop = 0; loop < count; loop++) {
                            switch (map[loop]) {
                                case 1:
                                    flamme.set$bomb(this);
                                    break;
                                case 2:
                                    // A null type becomes the empty string.
                                    flamme.set$type(newType != null? newType : "");
                                    break;
                                case 3:
                                    flamme.set$x(x);
                                    break;
                                case 4:
                                    flamme.set$y(y);
                                    break;
                                default:
                                    flamme.applyDefaults$(loop);
                                    break;
                            }
                        }
                        flamme.complete$();
                        // The flame is only registered when a bomber with game logic exists;
                        // otherwise it is built and then dropped.
                        dorvalia.controller.BomberGameLogic bomberGameLogic = get$bomber() == null ? null : get$bomber().get$bomberGameLogic();
                        if (bomberGameLogic != null) {
                            bomberGameLogic.addFlame(flamme);
                        }
                    }
                    return allocated;
                }
    }
    /**
     * On the first call, computes the total as the parent's count plus four and gives the four
     * Bomb variables the top four slots. If the parent reports 10, VCNT$ becomes 14 with bomber
     * 10, stage 11, zuende 12 and timer 13.
     */
    public static int VCNT$() {
        if (dorvalia.model.Bomb.VCNT$ == -1) { 
            dorvalia.model.Bomb.VCNT$ = dorvalia.model.CoordinateObject.VCNT$() + 4;
            VOFF$bomber = dorvalia.model.Bomb.VCNT$ - 4;
            VOFF$stage = dorvalia.model.Bomb.VCNT$ - 3;
            VOFF$zuende = dorvalia.model.Bomb.VCNT$ - 2;
            VOFF$dorvalia$model$Bomb$timer = dorvalia.model.Bomb.VCNT$ - 1;
        }
        return dorvalia.model.Bomb.VCNT$;
    }
    public int count$() {
        return dorvalia.model.Bomb.VCNT$();
    }
    /**
     * Reads from the location once loc$bomber() has created it, otherwise from the plain field;
     * stage and zuende follow the same pattern.
     */
    @com.sun.javafx.runtime.annotation.Public
    public dorvalia.model.Bomber get$bomber() {
        return (loc$bomber != null)? loc$bomber.get(): this.$bomber;
    }
    /**
     * Writes through the location when it exists and returns the value the location reports; bit 1
     * is set either way.
     */
    @com.sun.javafx.runtime.annotation.Public
    public dorvalia.model.Bomber set$bomber(dorvalia.model.Bomber value) {
        if (loc$bomber != null) {
            value = loc$bomber.set(value);
            this.VFLGS$0 |= 1;
            return value;
        }
        this.VFLGS$0 |= 1;
        return this.$bomber = value;
    }
    /**
     * Creates the location on first request, seeded with the current value only if bomber was
     * already set, then clears the plain field so the location is the only holder; later calls
     * return the same location.
     */
    @com.sun.javafx.runtime.annotation.Public
    public com.sun.javafx.runtime.location.ObjectVariable<dorvalia.model.Bomber> loc$bomber() {
        if (loc$bomber != null) return loc$bomber;
        com.sun.javafx.runtime.location.ObjectVariable<dorvalia.model.Bomber> loc$bomber = (this.VFLGS$0 & 0x01) != 0
                ? com.sun.javafx.runtime.location.ObjectVariable.<dorvalia.model.Bomber>make(this.$bomber)
                : com.sun.javafx.runtime.location.ObjectVariable.<dorvalia.model.Bomber>make();
        this.$bomber = null;
        return this.loc$bomber = loc$bomber;
    }
    @com.sun.javafx.runtime.annotation.Public
    public int get$stage() {
        return (loc$stage != null)? loc$stage.getAsInt(): this.$stage;
    }
    @com.sun.javafx.runtime.annotation.Public
    public int set$stage(int value) {
        if (loc$stage != null) {
            value = loc$stage.setAsInt(value);
            this.VFLGS$0 |= 2;
            return value;
        }
        this.VFLGS$0 |= 2;
        return this.$stage = value;
    }
    /**
     * Same lazy creation as loc$bomber, but the int field is kept and simply no longer read.
     */
    @com.sun.javafx.runtime.annotation.Public
    public com.sun.javafx.runtime.location.IntVariable loc$stage() {
        if (loc$stage != null) return loc$stage;
        com.sun.javafx.runtime.location.IntVariable loc$stage = (this.VFLGS$0 & 0x02) != 0
                ? com.sun.javafx.runtime.location.IntVariable.make(this.$stage)
                : com.sun.javafx.runtime.location.IntVariable.make();
        return this.loc$stage = loc$stage;
    }
    @com.sun.javafx.runtime.annotation.Public
    public boolean get$zuende() {
        return (loc$zuende != null)? loc$zuende.getAsBoolean(): this.$zuende;
    }
    /**
     * With a location present, the write goes through it and ZuendeListener reacts to the change.
     * Without one, the first write of true explodes, and a repeated true does nothing; writing
     * false never explodes.
     */
    @com.sun.javafx.runtime.annotation.Public
    public boolean set$zuende(boolean value) {
        if (loc$zuende != null) {
            value = loc$zuende.setAsBoolean(value);
            this.VFLGS$0 |= 4;
            return value;
        }
        boolean newval = value;
        boolean oldval = this.$zuende;
        // The very first write counts as a change even when it equals the stored value.
        boolean changed = oldval != newval || (this.VFLGS$0 & 0x04) == 0;
        this.$zuende = newval;
        this.VFLGS$0 |= 4;
        if (changed) {
            // igniting stops the countdown and explodes at once
            if (newval) {
                if (get$dorvalia$model$Bomb$timer() != null) {
                    get$dorvalia$model$Bomb$timer().stop();
                }
                doExplode();
            }
        }
        return this.$zuende;
    }
    /**
     * Creates the location the same way as loc$stage and attaches a ZuendeListener with id 0 bound
     * to this bomb, so writes through the location still stop the timer and explode.
     */
    @com.sun.javafx.runtime.annotation.Public
    public com.sun.javafx.runtime.location.BooleanVariable loc$zuende() {
        if (loc$zuende != null) return loc$zuende;
        com.sun.javafx.runtime.location.BooleanVariable loc$zuende = (this.VFLGS$0 & 0x04) != 0
                ? com.sun.javafx.runtime.location.BooleanVariable.make(this.$zuende)
                : com.sun.javafx.runtime.location.BooleanVariable.make();
        this.loc$zuende = loc$zuende;
        loc$zuende.addChangeListener((new ZuendeListener<>(0, this, null, null)));
        return loc$zuende;
    }
    @com.sun.javafx.runtime.annotation.ScriptPrivate
    public javafx.animation.Timeline get$dorvalia$model$Bomb$timer() {
        return this.$dorvalia$model$Bomb$timer;
    }
    @com.sun.javafx.runtime.annotation.ScriptPrivate
    public javafx.animation.Timeline set$dorvalia$model$Bomb$timer(javafx.animation.Timeline value) {
        this.$dorvalia$model$Bomb$timer = value;
        this.VFLGS$0 |= 8;
        return this.$dorvalia$model$Bomb$timer;
    }
    /**
     * Returns a new location holding the current Timeline on every call; the getter and setter
     * never read it, so writing to it leaves the timer unchanged.
     */
    @com.sun.javafx.runtime.annotation.ScriptPrivate
    public com.sun.javafx.runtime.location.ObjectVariable<javafx.animation.Timeline> loc$dorvalia$model$Bomb$timer() {
        return com.sun.javafx.runtime.location.ObjectVariable.<javafx.animation.Timeline>make(this.$dorvalia$model$Bomb$timer);
    }
    /**
     * Maps the variable number into Bomb's own range 0..3 and tests that flag bit; negative
     * results belong to the parent. With VCNT$ 14, varNum 12 gives arg$ 2 and tests bit 4, the
     * zuende bit.
     */
    public boolean isInitialized$(final int varNum) {
        int arg$ = varNum - dorvalia.model.Bomb.VCNT$ + 4;
        if (arg$ < 0)
            return super.isInitialized$(varNum);
        int bitnum = arg$ & (32 - 1);
        return (this.VFLGS$0 & (1 << bitnum)) != 0;
    }
    /**
     * varNum minus VCNT$ is -4..-1 for Bomb's own variables; each gets its default only if its bit
     * is still clear, and every other number goes to the parent.
     */
    public void applyDefaults$(final int varNum) {
        switch (varNum - dorvalia.model.Bomb.VCNT$) {
            case -4: 
                if ((this.VFLGS$0 & 0x01) == 0)
                    if (loc$bomber != null) {
                        loc$bomber.setDefault();
                    }
                    else {
                        // Reassigns the current value only so that bomber is marked initialized.
                        set$bomber(this.$bomber);
                    }
                break;
            case -3: 
                if ((this.VFLGS$0 & 0x02) == 0)
                    this.set$stage(0);
                break;
            case -2: 
                // Marks zuende initialized; because the new value is false this does not explode.
                if ((this.VFLGS$0 & 0x04) == 0)
                    this.set$zuende(false);
                break;
            case -1: 
                if ((this.VFLGS$0 & 0x08) == 0) {
                    // countdown: 30 ticks of 100 ms each, then the bomb explodes
                    javafx.animation.Timeline timeline = new javafx.animation.Timeline(true);
                    timeline.addTriggers$();
                    int timelineCount = timeline.count$();
                    short[] timelineMap = GETMAP$javafx$animation$Timeline();
                    for (int timelineLoop = 0; timelineLoop < timelineCount; timelineLoop++) {
                        switch (timelineMap[timelineLoop]) {
                            case 1:
                                timeline.set$repeatCount(30.0f);
                                break;
                            case 2: {
                                com.sun.javafx.runtime.location.SequenceVariable keyFrames = timeline.loc$keyFrames();
                                com.sun.javafx.runtime.sequence.ObjectArraySequence<javafx.animation.KeyFrame> seq$ = new com.sun.javafx.runtime.sequence.ObjectArraySequence<javafx.animation.KeyFrame>(1, com.sun.javafx.runtime.TypeInfo.<javafx.animation.KeyFrame>getTypeInfo());
                                javafx.animation.KeyFrame keyFrame = new javafx.animation.KeyFrame(true);
                                keyFrame.addTriggers$();
                                int keyFrameCount = keyFrame.count$();
                                short[] keyFrameMap = GETMAP$javafx$animation$KeyFrame();
                                for (int keyFrameLoop = 0; keyFrameLoop < keyFrameCount; keyFrameLoop++) {
                                    switch (keyFrameMap[keyFrameLoop]) {
                                        case 1:
                                            keyFrame.set$time(javafx.lang.Duration.valueOf(100.0f));
                                            break;
                                        case 2:
                                            keyFrame.set$action((new com.sun.javafx.functions.Function0<java.lang.Void>() {
                                                public java.lang.Void invoke() {
                                                    // doExplode is called here directly rather than
                                                    // through zuende, so zuende stays false after a
                                                    // timed explosion.
                                                    set$stage(get$stage() + 1);
                                                    if (get$stage() == 30) {
                                                        doExplode();
                                                    }
                                                    return null;
                                                }
                                            }));
                                            break;
                                        default:
                                            keyFrame.applyDefaults$(keyFrameLoop);
                                            break;
                                    }
                                }
                                keyFrame.complete$();
                                seq$.add(keyFrame);
                                // Replaces the timeline's keyFrames with the one-element sequence
                                // holding this frame.
                                keyFrames.setAsSequence(seq$);
                                break;
                            }
                            default:
                                timeline.applyDefaults$(timelineLoop);
                                break;
                        }
                    }
                    timeline.complete$();
                    // Stored through the setter so bit 8 is set and a later applyDefaults$ call
                    // builds no second timer.
                    this.set$dorvalia$model$Bomb$timer(timeline);
                }
                break;
            default: 
                super.applyDefaults$(varNum);
        }
    }
    /**
     * Returns the location for a variable number, creating it on demand; Bomb's four slots map to
     * their own location methods and the rest go to the parent.
     */
    public com.sun.javafx.runtime.location.Location loc$(final int varNum) {
        switch (varNum - dorvalia.model.Bomb.VCNT$) {
            case -4: 
                return loc$bomber();
            case -3: 
                return loc$stage();
            case -2: 
                return loc$zuende();
            case -1: 
                return loc$dorvalia$model$Bomb$timer();
            default: return super.loc$(varNum);
        }
    }
    /**
     * Builds the Flame map once from Flame's variable count and the offsets of bomb, type, x and
     * y, listed in the order the switch cases 1 to 4 in placeFlame use.
     */
    public static short[] GETMAP$dorvalia$model$Flame() {
        return MAP$dorvalia$model$Flame == null
                ? (MAP$dorvalia$model$Flame = com.sun.javafx.runtime.FXBase.makeInitMap$(dorvalia.model.Flame.VCNT$(),
                new int[]{dorvalia.model.Flame.VOFF$bomb, dorvalia.model.Flame.VOFF$type, dorvalia.model.Flame.VOFF$x, dorvalia.model.Flame.VOFF$y}))
                : MAP$dorvalia$model$Flame;
    }
    /**
     * KeyFrame map with time and action, matching cases 1 and 2 in the timer's KeyFrame loop.
     */
    public static short[] GETMAP$javafx$animation$KeyFrame() {
        return MAP$javafx$animation$KeyFrame == null
                ? (MAP$javafx$animation$KeyFrame = com.sun.javafx.runtime.FXBase.makeInitMap$(javafx.animation.KeyFrame.VCNT$(),
                new int[]{javafx.animation.KeyFrame.VOFF$time, javafx.animation.KeyFrame.VOFF$action}))
                : MAP$javafx$animation$KeyFrame;
    }
    /**
     * Timeline map with repeatCount and keyFrames, matching cases 1 and 2 in the timer's Timeline
     * loop.
     */
    public static short[] GETMAP$javafx$animation$Timeline() {
        return MAP$javafx$animation$Timeline == null
                ? (MAP$javafx$animation$Timeline = com.sun.javafx.runtime.FXBase.makeInitMap$(javafx.animation.Timeline.VCNT$(),
                new int[]{javafx.animation.Timeline.VOFF$repeatCount, javafx.animation.Timeline.VOFF$keyFrames}))
                : MAP$javafx$animation$Timeline;
    }
    /**
     * Order matters: triggers go in first, then unset variables get defaults, which builds the
     * timer, then complete$ finishes initialization.
     */
    public void initialize$() {
        this.addTriggers$();
        this.applyDefaults$();
        this.complete$();
    }
    /**
     * Fully initializes the bomb. Bomb(true) skips initialization, so a caller using it must run
     * addTriggers$, the per-variable defaults and complete$ itself, as placeFlame does for Flame.
     */
    public Bomb() {
        this(false);
        initialize$();
    }
    public Bomb(final boolean dummy) {
        super(dummy);
    }
    /**
     * Starts the countdown after the parent's post-init step; when the timer is null nothing
     * plays.
     */
    public void postInit$() {
        super.postInit$();
        if (get$dorvalia$model$Bomb$timer() != null) {
            get$dorvalia$model$Bomb$timer().play();
        }
    }
    
    /**
     * Change listener on the zuende location; id selects the action and arg$0 is the Bomb it was
     * registered for.
     */
    private static class ZuendeListener<T> extends com.sun.javafx.runtime.location.SBECL<T> {
        private ZuendeListener(int id, java.lang.Object arg$0, java.lang.Object arg$1, java.lang.Object[] moreArgs) {
            super(id, arg$0, arg$1, moreArgs);
        }
        /**
         * For id 0, a change to true stops the timer and explodes, like set$zuende without a
         * location; a change to false does nothing. Other ids go to the base class.
         */
        public void onChange(final boolean arg$oldval, final boolean arg$newval) {
            switch (id) {
                case 0: {
                    dorvalia.model.Bomb bomb = (dorvalia.model.Bomb) arg$0;
                    if (arg$newval) {
                        if (bomb.get$dorvalia$model$Bomb$timer() != null) {
                            bomb.get$dorvalia$model$Bomb$timer().stop();
                        }
                        bomb.doExplode();
                    }
                    break;
                }
                default:
                    super.onChange(arg$oldval, arg$newval);
                    break;
            }
        }
        public void compute() {
            
        }
    }
}
