/*
 * Draws one player as an ImageView inside a Group and keeps that picture in step with a Bomber
 * model. The direction, isMoving and dieStage variables are bound to the same-named fields of the
 * bomber. Change listeners registered in addTriggers$ react when those variables change: most call
 * refreshImage, and a dieStage change builds a death frame. refreshImage picks a file name from
 * direction, movement and walkStage, binds the view's x and y to the bomber's precise coordinates,
 * and stores the new view in bomberNode; create binds the Group's content to bomberNode, so each
 * stored view replaces the shown one. A repeating 300 ms Timeline flips walkStage between 1 and 2
 * while the bomber moves, and each object must go through addTriggers$, applyDefaults$ and
 * complete$ in that order, which the no-argument constructor does.
 */
package dorvalia.view;

import dorvalia.controller.BomberGameLogic;
import dorvalia.model.Bomber;
import dorvalia.model.Direction;

import com.sun.javafx.functions.Function0;
import com.sun.javafx.runtime.Checks;
import com.sun.javafx.runtime.FXBase;
import com.sun.javafx.runtime.FXObject;
import com.sun.javafx.runtime.TypeInfo;
import com.sun.javafx.runtime.Util;
import com.sun.javafx.runtime.annotation.Def;
import com.sun.javafx.runtime.annotation.Protected;
import com.sun.javafx.runtime.annotation.Public;
import com.sun.javafx.runtime.annotation.ScriptPrivate;
import com.sun.javafx.runtime.annotation.SourceName;
import com.sun.javafx.runtime.annotation.Static;
import com.sun.javafx.runtime.location.BooleanVariable;
import com.sun.javafx.runtime.location.DependencySource;
import com.sun.javafx.runtime.location.FloatLocation;
import com.sun.javafx.runtime.location.FloatVariable;
import com.sun.javafx.runtime.location.IntLocation;
import com.sun.javafx.runtime.location.IntVariable;
import com.sun.javafx.runtime.location.Location;
import com.sun.javafx.runtime.location.Locations;
import com.sun.javafx.runtime.location.ObjectVariable;
import com.sun.javafx.runtime.location.SBECL;
import com.sun.javafx.runtime.location.SequenceVariable;
import com.sun.javafx.runtime.sequence.BoundSequences;
import com.sun.javafx.runtime.sequence.ObjectArraySequence;

import javafx.animation.KeyFrame;
import javafx.animation.Timeline;
import javafx.lang.Builtins;
import javafx.lang.Duration;
import javafx.scene.CustomNode;
import javafx.scene.Group;
import javafx.scene.Node;
import javafx.scene.image.Image;
import javafx.scene.image.ImageView;

/*
 * 玩家的外观
 */
@Public
public class BomberNode extends CustomNode implements FXObject {
    /**
     * Total variable count of this class plus its parents; -1 means it has not been computed yet.
     * The first call to VCNT$() fills it and moves every offset below.
     */
    public static int VCNT$ = -1;
    /**
     * Position of each variable in the object's overall numbering. The start values 0 to 8 are
     * only this class's local indices; VCNT$() shifts them past CustomNode's count.
     */
    public static int VOFF$bomber = 0;
    public static int VOFF$dorvalia$view$BomberNode$direction = 1;
    public static int VOFF$dorvalia$view$BomberNode$isMoving = 2;
    public static int VOFF$dorvalia$view$BomberNode$walkStage = 3;
    public static int VOFF$dorvalia$view$BomberNode$walkTimer = 4;
    public static int VOFF$dorvalia$view$BomberNode$url = 5;
    public static int VOFF$dorvalia$view$BomberNode$alive = 6;
    public static int VOFF$dorvalia$view$BomberNode$dieStage = 7;
    public static int VOFF$dorvalia$view$BomberNode$bomberNode = 8;
    /**
     * One bit per variable of this class, set once that variable has been assigned: mask 1 bomber,
     * 2 direction, 4 isMoving, 8 walkStage, 0x10 walkTimer, 0x20 url, 0x40 alive, 0x80 dieStage,
     * 0x100 bomberNode. The bit position equals the variable's local index, which isInitialized$
     * relies on, and applyDefaults$ skips any variable whose bit is set.
     */
    int VFLGS$0 = 0;
    /**
     * Holds the bomber only until loc$bomber() is first called. After that the value lives in
     * loc$bomber and this field is cleared to null, so always read it through get$bomber.
     */
    @Public
    @SourceName("bomber")
    public Bomber $bomber = null;
    /**
     * Created lazily by loc$bomber(). While it is null, get$bomber and set$bomber work on the
     * plain field instead.
     */
    @Public
    @SourceName("bomber")
    public ObjectVariable<Bomber> loc$bomber;
    /**
     * Bound by applyDefaults$ to the bomber's direction unless assigned before that; listener 1
     * calls refreshImage when it changes.
     */
    @ScriptPrivate
    @SourceName("direction")
    public ObjectVariable<Direction> loc$dorvalia$view$BomberNode$direction = ObjectVariable.make();
    /**
     * Bound by applyDefaults$ to the bomber's isMoving; listener 2 redraws when the value flips,
     * which also starts or stops the walk timer.
     */
    @ScriptPrivate
    @SourceName("isMoving")
    public BooleanVariable loc$dorvalia$view$BomberNode$isMoving = BooleanVariable.make();
    // 行走状态
    // 范围 1~2
    @ScriptPrivate
    @SourceName("walkStage")
    public int $dorvalia$view$BomberNode$walkStage = 0;
    // 重复推进行走状态
    @ScriptPrivate
    @SourceName("walkTimer")
    public Timeline $dorvalia$view$BomberNode$walkTimer = null;
    // 图像url
    @ScriptPrivate
    @SourceName("url")
    public String $dorvalia$view$BomberNode$url = "";
    /**
     * Used only after set$...alive has been called. Until then the getter reads the bomber's alive
     * value, and applyDefaults$ deliberately leaves this variable unassigned.
     */
    @ScriptPrivate
    @SourceName("alive")
    public boolean $dorvalia$view$BomberNode$alive = false;
    /**
     * Bound by applyDefaults$ to the bomber's dieStage; listener 4 shows a death frame picked from
     * the new value while the player is not alive.
     */
    @ScriptPrivate
    @SourceName("dieStage")
    public IntVariable loc$dorvalia$view$BomberNode$dieStage = IntVariable.make();
    // 用来显示图片
    @ScriptPrivate
    @SourceName("bomberNode")
    public ImageView $dorvalia$view$BomberNode$bomberNode = null;
    /**
     * Created by loc$...bomberNode(), which create() calls. From then on every new view goes
     * through this variable, and the Group's bound content picks it up.
     */
    @ScriptPrivate
    @SourceName("bomberNode")
    public ObjectVariable<ImageView> loc$dorvalia$view$BomberNode$bomberNode;
    /**
     * Added to the scaled x coordinate of every view; the static block sets it to 4.
     */
    @Static
    @Def
    @ScriptPrivate
    @SourceName("HORIZONTAL_OFFSET")
    public static int $HORIZONTAL_OFFSET = 0;
    /**
     * Created on first request, for example by the x binding in refreshImage; after that the
     * offset is read and written through this variable.
     */
    @Static
    @Def
    @ScriptPrivate
    @SourceName("HORIZONTAL_OFFSET")
    public static IntVariable loc$HORIZONTAL_OFFSET;
    /**
     * Added to the y coordinate after HUD_SIZE; the static block sets it to 1.
     */
    @Static
    @Def
    @ScriptPrivate
    @SourceName("VERTICAL_OFFSET")
    public static int $VERTICAL_OFFSET = 0;
    /**
     * Created on first request by the y binding in refreshImage, and used for all reads and writes
     * after that.
     */
    @Static
    @Def
    @ScriptPrivate
    @SourceName("VERTICAL_OFFSET")
    public static IntVariable loc$VERTICAL_OFFSET;
    /**
     * Cached init maps for KeyFrame, ImageView and Timeline, each built on first use by its GETMAP
     * method.
     */
    static short[] MAP$javafx$animation$KeyFrame;
    static short[] MAP$javafx$scene$image$ImageView;
    static short[] MAP$javafx$animation$Timeline;

    static {
        // Assigns the offsets through their setters so that a location, if one already exists,
        // gets the value too; initialize runs only in that case.
        set$HORIZONTAL_OFFSET(4);
        if (loc$HORIZONTAL_OFFSET != null) {
            loc$HORIZONTAL_OFFSET.initialize();
        }
        set$VERTICAL_OFFSET(1);
        if (loc$VERTICAL_OFFSET != null) {
            loc$VERTICAL_OFFSET.initialize();
        }
    }

    // 更改图片，用来减少冗余代码
    @ScriptPrivate
    public void refreshImage() {
        // Builds a suffix such as "_left_walk_2" first and then the full path around it.
        String url = "";
        url = "";
        // Nothing changes while the player is dead. The death frame comes from the dieStage
        // listener, and redrawing here would replace it with a walking or standing frame.
        if (get$dorvalia$view$BomberNode$alive()) {
            // A direction other than the four listed, including null, leaves the suffix empty and
            // gives names such as "<prefix>_stand.png".
            if (Checks.equals(get$dorvalia$view$BomberNode$direction(), Direction.UP)) {
                url = "_up";
            } else if (Checks.equals(get$dorvalia$view$BomberNode$direction(), Direction.DOWN)) {
                url = "_down";
            } else if (Checks.equals(get$dorvalia$view$BomberNode$direction(), Direction.RIGHT)) {
                url = "_right";
            } else if (Checks.equals(get$dorvalia$view$BomberNode$direction(), Direction.LEFT)) {
                url = "_left";
            }
            // A moving player gets the walk frame number and the walk timer restarts from its
            // start on every moving redraw; a standing player stops the timer so the frame stays
            // fixed.
            if (get$dorvalia$view$BomberNode$isMoving()) {
                url = String.format("%s_walk_%s", url, Integer.valueOf(get$dorvalia$view$BomberNode$walkStage()));
                if (get$dorvalia$view$BomberNode$walkTimer() != null) {
                    // The null check covers redraws that run before the walkTimer default has been
                    // applied, such as the first walkStage assignment.
                    get$dorvalia$view$BomberNode$walkTimer().playFromStart();
                }
            } else {
                if (get$dorvalia$view$BomberNode$walkTimer() != null) {
                    get$dorvalia$view$BomberNode$walkTimer().stop();
                }
                url = String.format("%s_stand", url);
            }
            // Example: prefix "p1", direction DOWN, moving and walkStage 1 give
            // "<JAR_FILE_DIR>/p1_down_walk_1.png". With a null bomber the prefix is empty.
            url = String.format("%s/%s%s.png", BomberGameLogic.get$JAR_FILE_DIR(),
                    get$bomber() != null ? get$bomber().get$bomberprefix() : "", url);
            // A fresh ImageView is built for every redraw instead of changing the current one;
            // storing it in bomberNode at the end swaps it into the Group.
            ImageView view = new ImageView(true);
            view.addTriggers$();
            int viewCount = view.count$();
            // The map turns each ImageView variable number into case 1 for image, 2 for x and 3
            // for y; all other numbers fall to the default branch and get their defaults.
            short[] viewMap = GETMAP$javafx$scene$image$ImageView();
            for (int viewVar = 0; viewVar < viewCount; viewVar++) {
                switch (viewMap[viewVar]) {
                    // Image follows the same pattern: only url is set, and every other Image
                    // variable gets its default before complete$.
                    case 1:
                        {
                            Image image = new Image(true);
                            image.addTriggers$();
                            int imageCount = image.count$();
                            int urlOffset = Image.VOFF$url;
                            for (int imageVar = 0; imageVar < imageCount; imageVar++) {
                                if (imageVar == urlOffset) {
                                    image.set$url(url);
                                } else {
                                    image.applyDefaults$(imageVar);
                                }
                            }
                            image.complete$();
                            view.set$image(image);
                            break;
                        }
                    // Bound rather than assigned, so the view follows precisex as the bomber
                    // moves. Listener 1 multiplies by BLOCK_SIZE and listener 0 adds
                    // HORIZONTAL_OFFSET; if BLOCK_SIZE were 32, precisex 2.5 would give 2.5 * 32 +
                    // 4 = 84.
                    case 2:
                        {
                            // x = bomber.precisex * BLOCK_SIZE + HORIZONTAL_OFFSET
                            view.loc$x()
                                    .bind(false,
                                    new BomberNodeListener(0,
                                    FloatVariable.make(false,
                                    new BomberNodeListener(1,
                                    Locations.makeBoundSelect(TypeInfo.Float, loc$bomber(),
                                    Bomber.VCNT$() * 0 + Bomber.VOFF$precisex), BomberGameLogic.loc$BLOCK_SIZE(), null,
                                    3), new DependencySource[0]), loc$HORIZONTAL_OFFSET(), null, 3),
                                    new DependencySource[0]);
                            break;
                        }
                    // Three listeners nest here: 4 multiplies precisey by BLOCK_SIZE, 3 adds
                    // HUD_SIZE and 2 adds VERTICAL_OFFSET. If BLOCK_SIZE were 32 and HUD_SIZE 40,
                    // precisey 3 would give 96 + 40 + 1 = 137.
                    case 3:
                        {
                            // y = bomber.precisey * BLOCK_SIZE + HUD_SIZE + VERTICAL_OFFSET
                            view.loc$y()
                                    .bind(false,
                                    new BomberNodeListener(2,
                                    FloatVariable.make(false,
                                    new BomberNodeListener(3,
                                    FloatVariable.make(false,
                                    new BomberNodeListener(4,
                                    Locations.makeBoundSelect(TypeInfo.Float, loc$bomber(),
                                    Bomber.VCNT$() * 0 + Bomber.VOFF$precisey), BomberGameLogic.loc$BLOCK_SIZE(), null,
                                    3), new DependencySource[0]), BomberGameLogic.loc$HUD_SIZE(), null, 3),
                                    new DependencySource[0]), loc$VERTICAL_OFFSET(), null, 3), new DependencySource[0]);
                            break;
                        }
                    default:
                        view.applyDefaults$(viewVar);
                        break;
                }
            }
            // The view is completed before the setter publishes it, so the Group never shows a
            // half-initialized node.
            view.complete$();
            set$dorvalia$view$BomberNode$bomberNode(view);
        }
    }

    /**
     * Builds the node's content: a Group whose content is bound to a one-item sequence holding
     * bomberNode, so each later assignment to bomberNode replaces the displayed picture. Asking
     * for loc$...bomberNode() here also switches that variable to its location form.
     */
    @Protected
    public Node create() {
        Group group = new Group(true);
        group.addTriggers$();
        int groupCount = group.count$();
        int contentOffset = Group.VOFF$content;
        for (int groupVar = 0; groupVar < groupCount; groupVar++) {
            if (groupVar == contentOffset) {
                // Only the content variable is bound; the loop gives every other Group variable
                // its default.
                group.loc$content()
                        .bind(false,
                        BoundSequences.singleton(false, TypeInfo.getTypeInfo(),
                        Locations.upcast(TypeInfo.getTypeInfo(), loc$dorvalia$view$BomberNode$bomberNode())));
            } else {
                group.applyDefaults$(groupVar);
            }
        }
        group.complete$();
        return group;
    }

    /**
     * Computes the count once: the parent's count plus this class's nine variables. It then places
     * the offsets at count-9 through count-1 in declaration order; if the parent had 100
     * variables, VCNT$ would be 109, with bomber at 100 and bomberNode at 108.
     */
    public static int VCNT$() {
        if (VCNT$ == -1) {
            VCNT$ = CustomNode.VCNT$() + 9;
            VOFF$bomber = VCNT$ - 9;
            VOFF$dorvalia$view$BomberNode$direction = VCNT$ - 8;
            VOFF$dorvalia$view$BomberNode$isMoving = VCNT$ - 7;
            VOFF$dorvalia$view$BomberNode$walkStage = VCNT$ - 6;
            VOFF$dorvalia$view$BomberNode$walkTimer = VCNT$ - 5;
            VOFF$dorvalia$view$BomberNode$url = VCNT$ - 4;
            VOFF$dorvalia$view$BomberNode$alive = VCNT$ - 3;
            VOFF$dorvalia$view$BomberNode$dieStage = VCNT$ - 2;
            VOFF$dorvalia$view$BomberNode$bomberNode = VCNT$ - 1;
        }
        return VCNT$;
    }

    /**
     * Instance form of VCNT$(), used by the loops that set an object's variables one by one.
     */
    public int count$() {
        return VCNT$();
    }

    /**
     * Reads from the location once it exists, otherwise from the plain field.
     */
    @Public
    public Bomber get$bomber() {
        if (loc$bomber != null) {
            return loc$bomber.get();
        }
        return $bomber;
    }

    // 更改图像图始位置
    @Public
    public Bomber set$bomber(Bomber varNewValue$) {
        // Once the location exists, the change listener with id 0, registered in loc$bomber(),
        // rebuilds the view, so the value is only stored here.
        if (loc$bomber != null) {
            varNewValue$ = loc$bomber.set(varNewValue$);
            VFLGS$0 |= 1;
            return varNewValue$;
        }
        Bomber varOldValue$ = $bomber;
        // The first assignment always counts as a change because mask 1 is still clear. That is
        // why applyDefaults$ builds an initial view even when the bomber is null.
        boolean varChanged$ = !Util.isEqual(varOldValue$, varNewValue$) || (VFLGS$0 & 1) == 0;
        $bomber = varNewValue$;
        VFLGS$0 |= 1;
        // The new view shows the standing-down picture at the bomber's current position. Here x
        // and y are plain values, not bindings, so they do not follow later movement; only
        // refreshImage binds them.
        if (varChanged$) {
            ImageView view = new ImageView(true);
            view.addTriggers$();
            int viewCount = view.count$();
            short[] viewMap = GETMAP$javafx$scene$image$ImageView();
            for (int viewVar = 0; viewVar < viewCount; viewVar++) {
                switch (viewMap[viewVar]) {
                    case 1:
                        {
                            Image image = new Image(true);
                            image.addTriggers$();
                            int imageCount = image.count$();
                            int urlOffset = Image.VOFF$url;
                            for (int imageVar = 0; imageVar < imageCount; imageVar++) {
                                if (imageVar == urlOffset) {
                                    // With a null bomber the prefix is empty, and the coordinates
                                    // below fall back to 0, giving x = 4 and y = HUD_SIZE + 1.
                                    image.set$url(String.format("%s/%s_down_stand.png",
                                            BomberGameLogic.get$JAR_FILE_DIR(),
                                            get$bomber() != null ? get$bomber().get$bomberprefix() : ""));
                                } else {
                                    image.applyDefaults$(imageVar);
                                }
                            }
                            image.complete$();
                            view.set$image(image);
                            break;
                        }
                    case 2:
                        {
                            view.set$x((get$bomber() != null ? get$bomber().get$precisex() : 0.0F)
                                    * BomberGameLogic.get$BLOCK_SIZE() + get$HORIZONTAL_OFFSET());
                            break;
                        }
                    case 3:
                        {
                            view.set$y((get$bomber() != null ? get$bomber().get$precisey() : 0.0F)
                                    * BomberGameLogic.get$BLOCK_SIZE() + BomberGameLogic.get$HUD_SIZE()
                                    + get$VERTICAL_OFFSET());
                            break;
                        }
                    default:
                        view.applyDefaults$(viewVar);
                        break;
                }
            }
            view.complete$();
            set$dorvalia$view$BomberNode$bomberNode(view);
            // Prints to standard output on every replacement, including the one from the first
            // default assignment.
            Builtins.println("bomberNode has been replaced!");
        }
        return $bomber;
    }

    /**
     * Switches bomber to location form on the first call: it copies the current value if one was
     * assigned, clears the plain field and registers listener 0, which rebuilds the view on each
     * later change. Later calls return the same variable.
     */
    @Public
    public ObjectVariable<Bomber> loc$bomber() {
        if (loc$bomber != null) {
            return loc$bomber;
        }
        loc$bomber = (VFLGS$0 & 1) != 0 ? ObjectVariable.make($bomber) : ObjectVariable.make();
        $bomber = null;
        loc$bomber().addChangeListener(new BomberNodeListener<>(0, this, null, null));
        return loc$bomber;
    }

    /**
     * direction, isMoving and dieStage exist as variables from construction, so their getters and
     * setters always go through them. The setters also set the assigned bit, which stops
     * applyDefaults$ from binding the variable to the bomber.
     */
    @ScriptPrivate
    public Direction get$dorvalia$view$BomberNode$direction() {
        return loc$dorvalia$view$BomberNode$direction.get();
    }

    @ScriptPrivate
    public Direction set$dorvalia$view$BomberNode$direction(Direction varNewValue$) {
        varNewValue$ = loc$dorvalia$view$BomberNode$direction.set(varNewValue$);
        VFLGS$0 |= 2;
        return varNewValue$;
    }

    @ScriptPrivate
    public ObjectVariable<Direction> loc$dorvalia$view$BomberNode$direction() {
        return loc$dorvalia$view$BomberNode$direction;
    }

    @ScriptPrivate
    public boolean get$dorvalia$view$BomberNode$isMoving() {
        return loc$dorvalia$view$BomberNode$isMoving.getAsBoolean();
    }

    @ScriptPrivate
    public boolean set$dorvalia$view$BomberNode$isMoving(boolean varNewValue$) {
        varNewValue$ = loc$dorvalia$view$BomberNode$isMoving.setAsBoolean(varNewValue$);
        VFLGS$0 |= 4;
        return varNewValue$;
    }

    @ScriptPrivate
    public BooleanVariable loc$dorvalia$view$BomberNode$isMoving() {
        return loc$dorvalia$view$BomberNode$isMoving;
    }

    @ScriptPrivate
    public int get$dorvalia$view$BomberNode$walkStage() {
        return $dorvalia$view$BomberNode$walkStage;
    }

    // 更改stage，刷新图片
    @ScriptPrivate
    public int set$dorvalia$view$BomberNode$walkStage(int varNewValue$) {
        int varOldValue$ = $dorvalia$view$BomberNode$walkStage;
        // A repeated value skips the redraw, except on the first assignment, which always redraws
        // because mask 8 is still clear.
        boolean varChanged$ = varOldValue$ != varNewValue$ || (VFLGS$0 & 8) == 0;
        $dorvalia$view$BomberNode$walkStage = varNewValue$;
        VFLGS$0 |= 8;
        if (varChanged$) {
            // Each walkStage change redraws the picture, and the timer's action makes such a
            // change every 300 ms while the bomber moves.
            refreshImage();
        }
        return $dorvalia$view$BomberNode$walkStage;
    }

    /**
     * walkStage, walkTimer, url and alive are plain fields. Their loc$ methods return a new
     * variable holding the current value on each call, and that variable is not linked back to the
     * field.
     */
    @ScriptPrivate
    public IntVariable loc$dorvalia$view$BomberNode$walkStage() {
        return IntVariable.make($dorvalia$view$BomberNode$walkStage);
    }

    @ScriptPrivate
    public Timeline get$dorvalia$view$BomberNode$walkTimer() {
        return $dorvalia$view$BomberNode$walkTimer;
    }

    /**
     * Stored with no other effect; refreshImage reads it to start or stop the walk animation.
     */
    @ScriptPrivate
    public Timeline set$dorvalia$view$BomberNode$walkTimer(Timeline varNewValue$) {
        $dorvalia$view$BomberNode$walkTimer = varNewValue$;
        VFLGS$0 |= 0x10;
        return $dorvalia$view$BomberNode$walkTimer;
    }

    @ScriptPrivate
    public ObjectVariable<Timeline> loc$dorvalia$view$BomberNode$walkTimer() {
        return ObjectVariable.make($dorvalia$view$BomberNode$walkTimer);
    }

    @ScriptPrivate
    public String get$dorvalia$view$BomberNode$url() {
        return $dorvalia$view$BomberNode$url;
    }

    @ScriptPrivate
    public String set$dorvalia$view$BomberNode$url(String varNewValue$) {
        $dorvalia$view$BomberNode$url = varNewValue$;
        VFLGS$0 |= 0x20;
        return $dorvalia$view$BomberNode$url;
    }

    @ScriptPrivate
    public ObjectVariable<String> loc$dorvalia$view$BomberNode$url() {
        return ObjectVariable.make($dorvalia$view$BomberNode$url);
    }

    // 未显式赋值时取 bomber.alive
    @ScriptPrivate
    public boolean get$dorvalia$view$BomberNode$alive() {
        // Example: before any assignment, a bomber whose alive is true makes this true, and a null
        // bomber counts as dead. After set$...alive(false), the field wins whatever the bomber
        // says.
        return (VFLGS$0 & 0x40) == 0 ? get$bomber() != null ? get$bomber().get$alive() : false
                : $dorvalia$view$BomberNode$alive;
    }

    @ScriptPrivate
    public boolean set$dorvalia$view$BomberNode$alive(boolean varNewValue$) {
        $dorvalia$view$BomberNode$alive = varNewValue$;
        VFLGS$0 |= 0x40;
        return $dorvalia$view$BomberNode$alive;
    }

    /**
     * Wraps the stored field, not the derived value the getter returns, so before any assignment
     * the two can differ.
     */
    @ScriptPrivate
    public BooleanVariable loc$dorvalia$view$BomberNode$alive() {
        return BooleanVariable.make($dorvalia$view$BomberNode$alive);
    }

    @ScriptPrivate
    public int get$dorvalia$view$BomberNode$dieStage() {
        return loc$dorvalia$view$BomberNode$dieStage.getAsInt();
    }

    @ScriptPrivate
    public int set$dorvalia$view$BomberNode$dieStage(int varNewValue$) {
        varNewValue$ = loc$dorvalia$view$BomberNode$dieStage.setAsInt(varNewValue$);
        VFLGS$0 |= 0x80;
        return varNewValue$;
    }

    @ScriptPrivate
    public IntVariable loc$dorvalia$view$BomberNode$dieStage() {
        return loc$dorvalia$view$BomberNode$dieStage;
    }

    /**
     * The same lazy switch as bomber: a plain field until the location is made, and only the
     * location after that.
     */
    @ScriptPrivate
    public ImageView get$dorvalia$view$BomberNode$bomberNode() {
        if (loc$dorvalia$view$BomberNode$bomberNode != null) {
            return loc$dorvalia$view$BomberNode$bomberNode.get();
        }
        return $dorvalia$view$BomberNode$bomberNode;
    }

    @ScriptPrivate
    public ImageView set$dorvalia$view$BomberNode$bomberNode(ImageView varNewValue$) {
        if (loc$dorvalia$view$BomberNode$bomberNode != null) {
            varNewValue$ = loc$dorvalia$view$BomberNode$bomberNode.set(varNewValue$);
            VFLGS$0 |= 0x100;
            return varNewValue$;
        }
        $dorvalia$view$BomberNode$bomberNode = varNewValue$;
        VFLGS$0 |= 0x100;
        return $dorvalia$view$BomberNode$bomberNode;
    }

    @ScriptPrivate
    public ObjectVariable<ImageView> loc$dorvalia$view$BomberNode$bomberNode() {
        if (loc$dorvalia$view$BomberNode$bomberNode != null) {
            return loc$dorvalia$view$BomberNode$bomberNode;
        }
        // Keeps a view that was already assigned, otherwise starts with an empty variable; the
        // field is then cleared so that no stale view is read later.
        loc$dorvalia$view$BomberNode$bomberNode = (VFLGS$0 & 0x100) != 0
                ? ObjectVariable.make($dorvalia$view$BomberNode$bomberNode) : ObjectVariable.make();
        $dorvalia$view$BomberNode$bomberNode = null;
        return loc$dorvalia$view$BomberNode$bomberNode;
    }

    @Static
    @Def
    @ScriptPrivate
    public static int get$HORIZONTAL_OFFSET() {
        if (loc$HORIZONTAL_OFFSET != null) {
            return loc$HORIZONTAL_OFFSET.getAsInt();
        }
        return $HORIZONTAL_OFFSET;
    }

    @Static
    @Def
    @ScriptPrivate
    public static int set$HORIZONTAL_OFFSET(int varNewValue$) {
        if (loc$HORIZONTAL_OFFSET != null) {
            return loc$HORIZONTAL_OFFSET.setAsInt(varNewValue$);
        }
        $HORIZONTAL_OFFSET = varNewValue$;
        return varNewValue$;
    }

    /**
     * Returns the shared static location, creating it from the current value on first use.
     */
    @Static
    @Def
    @ScriptPrivate
    public static IntVariable loc$HORIZONTAL_OFFSET() {
        if (loc$HORIZONTAL_OFFSET != null) {
            return loc$HORIZONTAL_OFFSET;
        }
        loc$HORIZONTAL_OFFSET = IntVariable.make($HORIZONTAL_OFFSET);
        return loc$HORIZONTAL_OFFSET;
    }

    @Static
    @Def
    @ScriptPrivate
    public static int get$VERTICAL_OFFSET() {
        if (loc$VERTICAL_OFFSET != null) {
            return loc$VERTICAL_OFFSET.getAsInt();
        }
        return $VERTICAL_OFFSET;
    }

    @Static
    @Def
    @ScriptPrivate
    public static int set$VERTICAL_OFFSET(int varNewValue$) {
        if (loc$VERTICAL_OFFSET != null) {
            return loc$VERTICAL_OFFSET.setAsInt(varNewValue$);
        }
        $VERTICAL_OFFSET = varNewValue$;
        return varNewValue$;
    }

    @Static
    @Def
    @ScriptPrivate
    public static IntVariable loc$VERTICAL_OFFSET() {
        if (loc$VERTICAL_OFFSET != null) {
            return loc$VERTICAL_OFFSET;
        }
        loc$VERTICAL_OFFSET = IntVariable.make($VERTICAL_OFFSET);
        return loc$VERTICAL_OFFSET;
    }

    @Override
    public boolean isInitialized$(int varNum$) {
        // Turns an overall variable number into this class's local index; lower numbers belong to
        // the parent. For example, walkStage at VCNT$-6 gives local 3, and 1 << 3 is mask 8, the
        // bit its setter sets.
        int varLocalNum$ = varNum$ - (VCNT$ - 9);
        if (varLocalNum$ < 0) {
            return super.isInitialized$(varNum$);
        }
        // The & 0x1f keeps the shift inside an int; this class's nine variables all fit in
        // VFLGS$0.
        int varBit$ = varLocalNum$ & 0x1f;
        int varWord$ = VFLGS$0;
        return (varWord$ & 1 << varBit$) != 0;
    }

    @Override
    public void applyDefaults$(int varNum$) {
        // Applies one variable's default, found by its position relative to VCNT$. It does so only
        // when that variable has not been assigned, so any earlier assignment wins over the
        // default.
        switch (varNum$ - VCNT$) {
            case -9:
                // Reapplies the current bomber so that set$bomber's first-change rule builds the
                // initial view.
                if ((VFLGS$0 & 1) == 0) {
                    if (loc$bomber != null) {
                        loc$bomber.setDefault();
                    } else {
                        set$bomber($bomber);
                    }
                }
                return;
            case -8:
                if ((VFLGS$0 & 2) == 0) {
                    // Binds direction to the bomber's direction through the bomber location; this
                    // call to loc$bomber() also moves bomber into its location form.
                    loc$dorvalia$view$BomberNode$direction()
                            .bind(false,
                            Locations.makeBoundSelectBE(TypeInfo.getTypeInfo(), loc$bomber(),
                            Bomber.VCNT$() * 0 + Bomber.VOFF$direction), new DependencySource[0]);
                }
                return;
            case -7:
                if ((VFLGS$0 & 4) == 0) {
                    loc$dorvalia$view$BomberNode$isMoving()
                            .bind(false,
                            Locations.makeBoundSelectBE(TypeInfo.Boolean, loc$bomber(),
                            Bomber.VCNT$() * 0 + Bomber.VOFF$isMoving), new DependencySource[0]);
                }
                return;
            case -6:
                if ((VFLGS$0 & 8) == 0) {
                    // Starts at frame 1, inside the 1..2 range the timer cycles through. The
                    // assignment also runs refreshImage, which does nothing if the bomber is not
                    // alive.
                    set$dorvalia$view$BomberNode$walkStage(1);
                }
                return;
            case -5:
                if ((VFLGS$0 & 0x10) == 0) {
                    // Builds a Timeline that repeats without end, with one KeyFrame at 300 ms. It
                    // is started and stopped only by refreshImage.
                    Timeline timeline = new Timeline(true);
                    timeline.addTriggers$();
                    int timelineCount = timeline.count$();
                    short[] timelineMap = GETMAP$javafx$animation$Timeline();
                    for (int timelineVar = 0; timelineVar < timelineCount; timelineVar++) {
                        switch (timelineMap[timelineVar]) {
                            case 1:
                                {
                                    timeline.set$repeatCount(Timeline.get$INDEFINITE());
                                    break;
                                }
                            case 2:
                                {
                                    SequenceVariable variable = timeline.loc$keyFrames();
                                    ObjectArraySequence<KeyFrame> keyFrames = new ObjectArraySequence(1,
                                            TypeInfo.getTypeInfo());
                                    KeyFrame keyFrame = new KeyFrame(true);
                                    keyFrame.addTriggers$();
                                    int keyFrameCount = keyFrame.count$();
                                    short[] keyFrameMap = GETMAP$javafx$animation$KeyFrame();
                                    for (int keyFrameVar = 0; keyFrameVar < keyFrameCount; keyFrameVar++) {
                                        switch (keyFrameMap[keyFrameVar]) {
                                            case 1:
                                                {
                                                    keyFrame.set$time(Duration.valueOf(300.0F));
                                                    break;
                                                }
                                            case 2:
                                                {
                                                    // 每300ms更改walkStage
                                                    keyFrame.set$action(new Function0<Void>() {
                                                        @com.sun.javafx.runtime.annotation.Package
                                                        public void lambda() {
                                                            // % 2 + 1 alternates the stage: 1 gives 2 and 2
                                                            // gives 1, and any other value maps back into range,
                                                            // so 3 gives 2.
                                                            BomberNode.this.set$dorvalia$view$BomberNode$walkStage(BomberNode.this.get$dorvalia$view$BomberNode$walkStage()
                                                                    % 2 + 1);
                                                        }

                                                        public Void invoke() {
                                                            lambda();
                                                            return null;
                                                        }
                                                    });
                                                    break;
                                                }
                                            default:
                                                keyFrame.applyDefaults$(keyFrameVar);
                                                break;
                                        }
                                    }
                                    keyFrame.complete$();
                                    keyFrames.add(keyFrame);
                                    variable.setAsSequence(keyFrames);
                                    break;
                                }
                            default:
                                timeline.applyDefaults$(timelineVar);
                                break;
                        }
                    }
                    timeline.complete$();
                    set$dorvalia$view$BomberNode$walkTimer(timeline);
                }
                return;
            case -4:
                if ((VFLGS$0 & 0x20) == 0) {
                    // Reassigns the field to itself only so that mask 0x20 gets set.
                    set$dorvalia$view$BomberNode$url($dorvalia$view$BomberNode$url);
                }
                return;
            case -3:
                // alive gets no default, so its getter keeps reading the bomber's alive value.
                return;
            case -2:
                if ((VFLGS$0 & 0x80) == 0) {
                    // Binds dieStage to the bomber's dieStage; its changes reach listener 4.
                    loc$dorvalia$view$BomberNode$dieStage()
                            .bind(false,
                            Locations.makeBoundSelectBE(TypeInfo.Integer, loc$bomber(),
                            Bomber.VCNT$() * 0 + Bomber.VOFF$dieStage), new DependencySource[0]);
                }
                return;
            case -1:
                if ((VFLGS$0 & 0x100) == 0) {
                    if (loc$dorvalia$view$BomberNode$bomberNode != null) {
                        loc$dorvalia$view$BomberNode$bomberNode.setDefault();
                    } else {
                        set$dorvalia$view$BomberNode$bomberNode($dorvalia$view$BomberNode$bomberNode);
                    }
                }
                return;
            default:
                // Numbers outside this class's range belong to CustomNode.
                super.applyDefaults$(varNum$);
                return;
        }
    }

    @Override
    public Location loc$(int varNum$) {
        // Maps each of the nine variable numbers to its location; for the plain fields this is a
        // fresh snapshot variable.
        switch (varNum$ - VCNT$) {
            case -9:
                return loc$bomber();
            case -8:
                return loc$dorvalia$view$BomberNode$direction();
            case -7:
                return loc$dorvalia$view$BomberNode$isMoving();
            case -6:
                return loc$dorvalia$view$BomberNode$walkStage();
            case -5:
                return loc$dorvalia$view$BomberNode$walkTimer();
            case -4:
                return loc$dorvalia$view$BomberNode$url();
            case -3:
                return loc$dorvalia$view$BomberNode$alive();
            case -2:
                return loc$dorvalia$view$BomberNode$dieStage();
            case -1:
                return loc$dorvalia$view$BomberNode$bomberNode();
            default:
                return super.loc$(varNum$);
        }
    }

    /**
     * Builds the KeyFrame map once, so time is case 1 and action is case 2 in the switch in
     * applyDefaults$.
     */
    public static short[] GETMAP$javafx$animation$KeyFrame() {
        return MAP$javafx$animation$KeyFrame == null
                ? (MAP$javafx$animation$KeyFrame = FXBase.makeInitMap$(KeyFrame.VCNT$(),
                new int[]{KeyFrame.VOFF$time, KeyFrame.VOFF$action})) : MAP$javafx$animation$KeyFrame;
    }

    /**
     * Puts image, x and y as cases 1, 2 and 3 in every switch in this class that builds an
     * ImageView.
     */
    public static short[] GETMAP$javafx$scene$image$ImageView() {
        return MAP$javafx$scene$image$ImageView == null
                ? (MAP$javafx$scene$image$ImageView = FXBase.makeInitMap$(ImageView.VCNT$(),
                new int[]{ImageView.VOFF$image, ImageView.VOFF$x, ImageView.VOFF$y})) : MAP$javafx$scene$image$ImageView;
    }

    /**
     * Puts repeatCount and keyFrames as cases 1 and 2 in the Timeline switch.
     */
    public static short[] GETMAP$javafx$animation$Timeline() {
        return MAP$javafx$animation$Timeline == null
                ? (MAP$javafx$animation$Timeline = FXBase.makeInitMap$(Timeline.VCNT$(),
                new int[]{Timeline.VOFF$repeatCount, Timeline.VOFF$keyFrames})) : MAP$javafx$animation$Timeline;
    }

    /**
     * Runs the three phases in order. The triggers come first, so the direction, isMoving and
     * dieStage listeners are attached before applyDefaults$ binds those variables; the defaults
     * follow, and completion comes last.
     */
    public void initialize$() {
        addTriggers$();
        applyDefaults$();
        complete$();
    }

    /**
     * Builds and fully initializes the node. With no bomber assigned, the defaults produce the
     * standing picture with an empty prefix at x = 4.
     */
    public BomberNode() {
        this(false);
        initialize$();
    }

    @Override
    public void addTriggers$() {
        super.addTriggers$();
        // Listener ids 1, 2 and 4 are the ones the BomberNodeListener onChange handlers switch on.
        // Renumbering one side breaks the other.
        loc$dorvalia$view$BomberNode$direction().addChangeListener(new BomberNodeListener<>(1, this, null, null));
        loc$dorvalia$view$BomberNode$isMoving().addChangeListener(new BomberNodeListener<>(2, this, null, null));
        loc$dorvalia$view$BomberNode$dieStage().addChangeListener(new BomberNodeListener<>(4, this, null, null));
    }

    /**
     * Builds the object without running initialize$. The caller must then call addTriggers$, set
     * or default each variable and call complete$, the same sequence this class follows for
     * ImageView, Image, Group, Timeline and KeyFrame.
     */
    public BomberNode(boolean dummy) {
        super(dummy);
    }

    /**
     * Plays two roles, chosen by id and constructor. With five arguments, ids 0 to 4 combine a
     * float location with an int location into a bound value. With four arguments, ids 0, 1, 2 and
     * 4 are registered as change listeners that redraw the owning BomberNode.
     */
    private static class BomberNodeListener<T> extends SBECL<T> {
        // 位置绑定的计算: 乘以 BLOCK_SIZE 或加上偏移
        public void compute() {
            switch (id) {
                case 0:
                    // arg$0 is the inner float value and arg$1 the int combined with it; ids 0, 2
                    // and 3 add, and ids 1 and 4 multiply.
                    pushValue(((FloatLocation) arg$0).getAsFloat() + ((IntLocation) arg$1).getAsInt());
                    break;
                case 1:
                    pushValue(((FloatLocation) arg$0).getAsFloat() * ((IntLocation) arg$1).getAsInt());
                    break;
                case 2:
                    pushValue(((FloatLocation) arg$0).getAsFloat() + ((IntLocation) arg$1).getAsInt());
                    break;
                case 3:
                    pushValue(((FloatLocation) arg$0).getAsFloat() + ((IntLocation) arg$1).getAsInt());
                    break;
                case 4:
                    pushValue(((FloatLocation) arg$0).getAsFloat() * ((IntLocation) arg$1).getAsInt());
                    break;
                default:
                    break;
            }
        }

        /**
         * The dependents count is passed through to the base class; every binding in this class
         * passes 3.
         */
        private BomberNodeListener(int id, Object arg$0, Object arg$1, Object[] moreArgs, int dependents) {
            super(id, arg$0, arg$1, moreArgs, dependents);
        }

        @Override
        public void onChange(int $oldValue, int $newValue) {
            switch (id) {
                case 3:
                    {
                        BomberNode receiver$ = (BomberNode) arg$0;
                        receiver$.refreshImage();
                        break;
                    }
                case 4:
                    {
                        // dieStage 改变时显示死亡图片
                        BomberNode receiver$ = (BomberNode) arg$0;
                        // A living player ignores dieStage changes, so only a dead one shows these
                        // frames. The death view is placed at the bomber's position at that moment
                        // and does not move with it.
                        if (!receiver$.get$dorvalia$view$BomberNode$alive()) {
                            ImageView view = new ImageView(true);
                            view.addTriggers$();
                            int viewCount = view.count$();
                            short[] viewMap = BomberNode.GETMAP$javafx$scene$image$ImageView();
                            for (int viewVar = 0; viewVar < viewCount; viewVar++) {
                                switch (viewMap[viewVar]) {
                                    case 1:
                                        {
                                            Image image = new Image(true);
                                            image.addTriggers$();
                                            int imageCount = image.count$();
                                            int urlOffset = Image.VOFF$url;
                                            for (int imageVar = 0; imageVar < imageCount; imageVar++) {
                                                if (imageVar == urlOffset) {
                                                    // The death frame cycles through 1..3 as $newValue %
                                                    // 3 + 1. For example, dieStage 0 gives frame 1, 2
                                                    // gives 3, and 4 gives 2.
                                                    image.set$url(String.format("%s/%s_die_%s.png",
                                                            BomberGameLogic.get$JAR_FILE_DIR(),
                                                            receiver$.get$bomber() != null
                                                            ? receiver$.get$bomber().get$bomberprefix() : "",
                                                            Integer.valueOf($newValue % 3 + 1)));
                                                } else {
                                                    image.applyDefaults$(imageVar);
                                                }
                                            }
                                            image.complete$();
                                            view.set$image(image);
                                            break;
                                        }
                                    case 2:
                                        {
                                            view.set$x((receiver$.get$bomber() != null
                                                    ? receiver$.get$bomber().get$precisex() : 0.0F)
                                                    * BomberGameLogic.get$BLOCK_SIZE()
                                                    + BomberNode.get$HORIZONTAL_OFFSET());
                                            break;
                                        }
                                    case 3:
                                        {
                                            view.set$y((receiver$.get$bomber() != null
                                                    ? receiver$.get$bomber().get$precisey() : 0.0F)
                                                    * BomberGameLogic.get$BLOCK_SIZE() + BomberGameLogic.get$HUD_SIZE()
                                                    + BomberNode.get$VERTICAL_OFFSET());
                                            break;
                                        }
                                    default:
                                        view.applyDefaults$(viewVar);
                                        break;
                                }
                            }
                            view.complete$();
                            receiver$.set$dorvalia$view$BomberNode$bomberNode(view);
                        }
                        break;
                    }
                default:
                    super.onChange($oldValue, $newValue);
                    break;
            }
        }

        @Override
        public void onChange(boolean $oldValue, boolean $newValue) {
            switch (id) {
                case 2:
                    {
                        // 更改移动状态
                        BomberNode receiver$ = (BomberNode) arg$0;
                        // Redraws only on a real flip, so a repeated value neither restarts nor
                        // stops the walk timer.
                        if ($oldValue != $newValue) {
                            receiver$.refreshImage();
                        }
                        break;
                    }
                default:
                    super.onChange($oldValue, $newValue);
                    break;
            }
        }

        @Override
        public void onChange(T $oldValue, T $newValue) {
            switch (id) {
                case 0:
                    {
                        // 更改图像图始位置
                        BomberNode receiver$ = (BomberNode) arg$0;
                        // Builds the same standing-down view as set$bomber's plain-field path, so
                        // a new bomber gets the same first picture whichever path assigned it.
                        ImageView view = new ImageView(true);
                        view.addTriggers$();
                        int viewCount = view.count$();
                        short[] viewMap = BomberNode.GETMAP$javafx$scene$image$ImageView();
                        for (int viewVar = 0; viewVar < viewCount; viewVar++) {
                            switch (viewMap[viewVar]) {
                                case 1:
                                    {
                                        Image image = new Image(true);
                                        image.addTriggers$();
                                        int imageCount = image.count$();
                                        int urlOffset = Image.VOFF$url;
                                        for (int imageVar = 0; imageVar < imageCount; imageVar++) {
                                            if (imageVar == urlOffset) {
                                                image.set$url(String.format("%s/%s_down_stand.png",
                                                        BomberGameLogic.get$JAR_FILE_DIR(),
                                                        receiver$.get$bomber() != null
                                                        ? receiver$.get$bomber().get$bomberprefix() : ""));
                                            } else {
                                                image.applyDefaults$(imageVar);
                                            }
                                        }
                                        image.complete$();
                                        view.set$image(image);
                                        break;
                                    }
                                case 2:
                                    {
                                        view.set$x((receiver$.get$bomber() != null
                                                ? receiver$.get$bomber().get$precisex() : 0.0F)
                                                * BomberGameLogic.get$BLOCK_SIZE() + BomberNode.get$HORIZONTAL_OFFSET());
                                        break;
                                    }
                                case 3:
                                    {
                                        view.set$y((receiver$.get$bomber() != null
                                                ? receiver$.get$bomber().get$precisey() : 0.0F)
                                                * BomberGameLogic.get$BLOCK_SIZE() + BomberGameLogic.get$HUD_SIZE()
                                                + BomberNode.get$VERTICAL_OFFSET());
                                        break;
                                    }
                                default:
                                    view.applyDefaults$(viewVar);
                                    break;
                            }
                        }
                        view.complete$();
                        receiver$.set$dorvalia$view$BomberNode$bomberNode(view);
                        Builtins.println("bomberNode has been replaced!");
                        break;
                    }
                case 1:
                    {
                        // 更改方向
                        BomberNode receiver$ = (BomberNode) arg$0;
                        // Redraws only when the new direction differs from the old one.
                        if (!Checks.equals($oldValue, $newValue)) {
                            receiver$.refreshImage();
                        }
                        break;
                    }
                default:
                    super.onChange($oldValue, $newValue);
                    break;
            }
        }

        /**
         * Change-listener form: arg$0 is the BomberNode to redraw, and the other arguments are
         * null.
         */
        private BomberNodeListener(int id, Object arg$0, Object arg$1, Object[] moreArgs) {
            super(id, arg$0, arg$1, moreArgs);
        }
    }
}
