/*
 * Shows one flame tile as a custom scene node. The flame model drives an ImageView that is rebuilt
 * and stored in the flameNode variable, and the group returned by create() holds flameNode as its
 * single child. Setting flame places the view at the flame's grid cell, scaled by the block size
 * and pushed below the HUD, with a center image; once flame becomes a location, a change listener
 * does the same rebuild. The stage variable is bound to the flame's own stage, and each stage
 * change picks one of four animation frames for the flame's type. Every object here is set up in
 * the same order: add triggers, apply per-variable defaults, then complete.
 */
package dorvalia.view;

import dorvalia.controller.BomberGameLogic;
import dorvalia.model.Flame;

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
import com.sun.javafx.runtime.location.DependencySource;
import com.sun.javafx.runtime.location.IntVariable;
import com.sun.javafx.runtime.location.Location;
import com.sun.javafx.runtime.location.Locations;
import com.sun.javafx.runtime.location.ObjectVariable;
import com.sun.javafx.runtime.location.SBECL;
import com.sun.javafx.runtime.sequence.BoundSequences;

import javafx.lang.Builtins;
import javafx.scene.CustomNode;
import javafx.scene.Group;
import javafx.scene.Node;
import javafx.scene.image.Image;
import javafx.scene.image.ImageView;

@Public
public class FlameNode extends CustomNode implements FXObject {

/**
 * Bit set recording which of this class's variables have been assigned: 0b1 is flame, 0b10 is
 * stage and 0b100 is flameNode. applyDefaults$ skips any slot whose bit is set, and isInitialized$
 * reads these bits.
 */
int variableFlags = 0;

public FlameNode() {
    this(false);
    initialize$();
}

public void initialize$() {
    // Triggers are added before defaults so the stage listener is already in place when
    // applyDefaults$ binds stage.
    addTriggers$();
    applyDefaults$();
    complete$();
}

/**
 * Builds the group slot by slot, in the same add-triggers, defaults, complete order as
 * initialize$. The content slot is bound to a one-element sequence over the flameNode location, so
 * storing a new view in flameNode swaps the displayed child. Every other slot takes its default.
 */
@Protected
public Node create() {
    Group group = new Group(true);
    group.addTriggers$();

    int count = group.count$();
    int contentOffset = Group.VOFF$content;
    for (int i = 0; i < count; i++) {
        if (i == contentOffset) {
            // Calling loc$flameNode() here turns flameNode into a location, and from then on
            // set$flameNode writes through it.
            group.loc$content().bind(false, BoundSequences.singleton(false, TypeInfo.getTypeInfo(), loc$flameNode()));
        } else {
            group.applyDefaults$(i);
        }
    }
    group.complete$();
    return group;
}

public static int VCNT$ = -1;

/**
 * Sizes the variable table lazily, with -1 meaning not yet computed. This class's three slots come
 * after all inherited ones. With 40 inherited slots, flame gets 40, stage 41 and flameNode 42, and
 * the total is 43.
 */
public static int VCNT$() {
    if (VCNT$ == -1) {
        VCNT$ = CustomNode.VCNT$() + 3;
        VOFF$flame = VCNT$ - 3;
        VOFF$stage = VCNT$ - 2;
        VOFF$flameNode = VCNT$ - 1;
    }
    return VCNT$;
}

public int count$() {
    return VCNT$();
}

/**
 * Null until loc$flame() is called; until then the value lives in $flame, and the getter and
 * setter use that field.
 */
@Public @SourceName("flame")
public ObjectVariable<Flame> loc$flame;
public static int VOFF$flame = 0;

@Public @SourceName("flame")
public Flame $flame = null;

@Public
public Flame get$flame() {
    if (loc$flame != null) {
        return loc$flame.get();
    }
    else {
        return $flame;
    }
}

/**
 * With a location, the write goes through it and the listener added in loc$flame() rebuilds the
 * node. Without one, the node is rebuilt here, but only when the value differs or when bit 0b1 is
 * still clear. Returns the stored value.
 */
@Public
public Flame set$flame(Flame varNewValue$) {
    if (loc$flame != null) {
        varNewValue$ = loc$flame.set(varNewValue$);
        variableFlags |= 0b1;
        return varNewValue$;
    }
    else {
        final Flame varOldValue$ = $flame;
        // For example, the default pass calls set$flame(null) while $flame is null. The values
        // match, but bit 0b1 is clear, so changed is true and a view at cell (0,0) is still built.
        boolean changed = !Util.isEqual(varOldValue$, varNewValue$) || (variableFlags & 0b1) == 0;
        $flame = varNewValue$;
        variableFlags |= 0b1;
        // Should only replace the node when flame is being changed
        if (changed) {
            ImageView imageView = new ImageView(true);
            imageView.addTriggers$();

            int count = imageView.count$();

            // The switch treats map values 1, 2 and 3 as the image, x and y slots, in the order
            // GETMAP$ lists them; every other slot gets its default.
            short[] map = GETMAP$javafx$scene$image$ImageView();
            for (int i = 0; i < count; i++) {
                switch (map[i]) {
                //image
                case 1: {
                    Image image = new Image(true);
                    image.addTriggers$();

                    int imageCount = image.count$();
                    int urlOffset = Image.VOFF$url;
                    for (int j = 0; j < imageCount; j++) {
                        if (j == urlOffset) {
                            // A flame change always starts from the first center frame;
                            // type-specific frames come only from the stage listener.
                            image.set$url(String.format("%s/flame_center_1.png", BomberGameLogic.get$JAR_FILE_DIR()));
                        } else {
                            image.applyDefaults$(j);
                        }
                    }
                    image.complete$();
                    imageView.set$image(image);
                    break;
                }
                //x position
                case 2: {
                    // Pixel x is the column times the block size, plus the offset. With a block
                    // size of 32 and x of 3, that gives 96.
                    imageView.set$x((get$flame() != null ? get$flame().get$x() : 0) * BomberGameLogic.get$BLOCK_SIZE() + get$HORIZONTAL_OFFSET());
                    break;
                }
                //y position
                case 3: {
                    // y also skips the HUD height. With a block size of 32, a HUD of 64 and y of
                    // 2, pixel y is 2*32+64 = 128.
                    imageView.set$y((get$flame() != null ? get$flame().get$y() : 0) * BomberGameLogic.get$BLOCK_SIZE() + BomberGameLogic.get$HUD_SIZE() + get$VERTICAL_OFFSET());
                    break;
                }
                default: {
                    imageView.applyDefaults$(i);
                    break;
                }
                }
            }
            imageView.complete$();
            // Storing the view in flameNode is what makes the group from create() show it.
            set$flameNode(imageView);
            Builtins.println("bomberNode has been replaced!");
        }
    }
    return $flame;
}

@Public
public ObjectVariable<Flame> loc$flame() {
    if (loc$flame != null) return loc$flame;
    // Carries $flame into the new location only if it was assigned (bit 0b1), then clears the
    // field so the location alone holds the value.
    loc$flame = ((variableFlags & 0b1) != 0) ? ObjectVariable.<Flame>make($flame) : ObjectVariable.<Flame>make();
    $flame = null;
    // Listener id 0 rebuilds the view on each later flame change, doing the job that set$flame's
    // own check did before promotion.
    loc$flame().addChangeListener(new FlameNodeChangeListener<>(0, this, null, null));
    return loc$flame;
}

/**
 * Unlike flame, stage always has a location, so its accessors never use a plain field.
 */
@Public @SourceName("stage")
public IntVariable loc$stage = IntVariable.make();
public static int VOFF$stage = 1;

@Public
public int get$stage() {
    return loc$stage.getAsInt();
}

@Public
public int set$stage(int varNewValue$) {
    varNewValue$ = loc$stage.setAsInt(varNewValue$);
    variableFlags |= 0b10;
    return varNewValue$;
}

@Public
public IntVariable loc$stage() {
    return loc$stage;
}

/**
 * Dispatches on the id given at construction: id 0 reacts to flame and id 1 to stage, and any
 * other id falls through to the parent. arg$0 carries the owning FlameNode.
 */
private static class FlameNodeChangeListener<T> extends SBECL<T> {
public void compute() {}

@Override
public void onChange(T $oldValue, T $newValue) {
switch (id) {
case 0: {
    FlameNode receiver$ = (FlameNode) arg$0;

    ImageView imageView = new ImageView(true);
    imageView.addTriggers$();

    int count = imageView.count$();

    short[] map = FlameNode.GETMAP$javafx$scene$image$ImageView();
    for (int i = 0; i < count; i++) {
        switch (map[i]) {
        //image
        case 1: {
            Image image = new Image(true);
            image.addTriggers$();

            int imageCount = image.count$();
            int urlOffset = Image.VOFF$url;
            for (int j = 0; j < imageCount; j++) {
                if (j == urlOffset) {
                    image.set$url(String.format("%s/flame_center_1.png", BomberGameLogic.get$JAR_FILE_DIR()));
                } else {
                    image.applyDefaults$(j);
                }
            }
            image.complete$();
            imageView.set$image(image);
            break;
        }
        //x position
        case 2: {
            imageView.set$x((receiver$.get$flame() != null ? receiver$.get$flame().get$x() : 0) * BomberGameLogic.get$BLOCK_SIZE() + FlameNode.get$HORIZONTAL_OFFSET());
            break;
        }
        //y position
        case 3: {
            imageView.set$y((receiver$.get$flame() != null ? receiver$.get$flame().get$y() : 0) * BomberGameLogic.get$BLOCK_SIZE() + BomberGameLogic.get$HUD_SIZE() + FlameNode.get$VERTICAL_OFFSET());
            break;
        }
        default: {
            imageView.applyDefaults$(i);
            break;
        }
        }
    }
    imageView.complete$();
    receiver$.set$flameNode(imageView);
    Builtins.println("bomberNode has been replaced!");
    break;
}
default:
    super.onChange($oldValue, $newValue);
    break;
}
}

/**
 * A stage change rebuilds the view from the current flame and picks the frame from the new stage
 * value. Unlike the flame listener, it prints nothing.
 */
@Override
public void onChange(int $oldValue, int $newValue) {
switch (id) {
case 1: {
    FlameNode receiver$ = (FlameNode) arg$0;

    ImageView imageView = new ImageView(true);
    imageView.addTriggers$();

    int count = imageView.count$();

    short[] map = FlameNode.GETMAP$javafx$scene$image$ImageView();
    for (int i = 0; i < count; i++) {
        switch (map[i]) {
        //image
        case 1: {
            Image image = new Image(true);
            image.addTriggers$();

            int imageCount = image.count$();
            int urlOffset = Image.VOFF$url;
            for (int j = 0; j < imageCount; j++) {
                // The frame number is stage modulo 4, plus 1. Stage 5 gives 5 % 4 + 1 = 2, so a
                // flame of type t loads flame_t_2.png from the JAR directory.
                if (j == urlOffset) {
                    // the animation frame cycles through four images
                    image.set$url(String.format("%s/flame_%s_%s.png", BomberGameLogic.get$JAR_FILE_DIR(), (receiver$.get$flame() != null ? receiver$.get$flame().get$type() : ""), Integer.valueOf($newValue % 4 + 1)));
                } else {
                    image.applyDefaults$(j);
                }
            }
            image.complete$();
            imageView.set$image(image);
            break;
        }
        //x position
        case 2: {
            imageView.set$x((receiver$.get$flame() != null ? receiver$.get$flame().get$x() : 0) * BomberGameLogic.get$BLOCK_SIZE() + FlameNode.get$HORIZONTAL_OFFSET());
            break;
        }
        //y position
        case 3: {
            imageView.set$y((receiver$.get$flame() != null ? receiver$.get$flame().get$y() : 0) * BomberGameLogic.get$BLOCK_SIZE() + BomberGameLogic.get$HUD_SIZE() + FlameNode.get$VERTICAL_OFFSET());
            break;
        }
        default: {
            imageView.applyDefaults$(i);
            break;
        }
        }
    }
    imageView.complete$();
    receiver$.set$flameNode(imageView);
    break;
}
default:
    super.onChange($oldValue, $newValue);
    break;
}
}
private FlameNodeChangeListener(int id, Object arg$0, Object arg$1, Object[] moreArgs) { super(id, arg$0, arg$1, moreArgs); } }

/**
 * Holds the current ImageView. create() promotes it to a location, after which set$flameNode
 * writes through that location.
 */
@Public @SourceName("flameNode")
public ObjectVariable<Node> loc$flameNode;
public static int VOFF$flameNode = 2;

@Public @SourceName("flameNode")
public Node $flameNode = null;

@Public
public Node get$flameNode() {
    if (loc$flameNode != null) {
        return loc$flameNode.get();
    }
    else {
        return $flameNode;
    }
}

@Public
public Node set$flameNode(Node varNewValue$) {
    if (loc$flameNode != null) {
        varNewValue$ = loc$flameNode.set(varNewValue$);
        variableFlags |= 0b100;
        return varNewValue$;
    }
    else {
        $flameNode = varNewValue$;
        variableFlags |= 0b100;
        return $flameNode;
    }
}

/**
 * Same promotion as loc$flame(), but no listener is added; the content binding in create() reads
 * this location instead.
 */
@Public
public ObjectVariable<Node> loc$flameNode() {
    if (loc$flameNode != null) return loc$flameNode;
    loc$flameNode = ((variableFlags & 0b100) != 0) ? ObjectVariable.<Node>make($flameNode) : ObjectVariable.<Node>make();
    $flameNode = null;
    return loc$flameNode;
}

/**
 * HORIZONTAL_OFFSET and VERTICAL_OFFSET are used to offset the flame's x or
 * y position respectively.
 */
@Static @Def @ScriptPrivate
@SourceName("HORIZONTAL_OFFSET")
public static int $HORIZONTAL_OFFSET = 0;

@Static @Def @ScriptPrivate
public static int get$HORIZONTAL_OFFSET() {
    return $HORIZONTAL_OFFSET;
}

@Static @Def @ScriptPrivate
public static int set$HORIZONTAL_OFFSET(int varNewValue$) {
    $HORIZONTAL_OFFSET = varNewValue$;
    return varNewValue$;
}

/**
 * Makes a new IntVariable from the current value on each call rather than returning a shared one.
 */
@Static @Def @ScriptPrivate
public static IntVariable loc$HORIZONTAL_OFFSET() {
    return IntVariable.make($HORIZONTAL_OFFSET);
}

@Static @Def @ScriptPrivate
@SourceName("VERTICAL_OFFSET")
public static int $VERTICAL_OFFSET = 0;

@Static @Def @ScriptPrivate
public static int get$VERTICAL_OFFSET() {
    return $VERTICAL_OFFSET;
}

@Static @Def @ScriptPrivate
public static int set$VERTICAL_OFFSET(int varNewValue$) {
    $VERTICAL_OFFSET = varNewValue$;
    return varNewValue$;
}

@Static @Def @ScriptPrivate
public static IntVariable loc$VERTICAL_OFFSET() {
    return IntVariable.make($VERTICAL_OFFSET);
}

/**
 * Slots below VCNT$ - 3 are inherited and go to the parent. flame, stage and flameNode map to bits
 * 0, 1 and 2, so with 40 inherited slots, slot 41 checks 0b10. This reads the VCNT$ field
 * directly, so VCNT$() must have run first.
 */
@Override
public boolean isInitialized$(int varNum$) {
    int index$ = varNum$ - (VCNT$ - 3);
    if (index$ < 0) {
        return super.isInitialized$(varNum$);
    }
    return (variableFlags & (0b1 << (index$ & 0x1F))) != 0;
}

@Override
public void applyDefaults$(int varNum$) {
    // Each case acts only when its variable was not assigned beforehand.
    switch (varNum$ - VCNT$ + 3) {
        case 0:
            if ((variableFlags & 0b1) == 0) {
                if (loc$flame != null) loc$flame.setDefault();
                else set$flame($flame);
            }
            return;
        case 1:
            if ((variableFlags & 0b10) == 0) {
                // Binds stage to the flame's stage through a select over the flame location. This
                // also promotes flame, so later flame changes reach listener id 0. Calling
                // Flame.VCNT$() makes sure Flame's offsets are set; multiplied by 0 it adds
                // nothing, which leaves Flame.VOFF$stage.
                loc$stage().bind(false, Locations.makeBoundSelectBE(TypeInfo.Integer, loc$flame(), Flame.VCNT$() * 0 + Flame.VOFF$stage), new DependencySource[0]);
            }
            return;
        case 2:
            if ((variableFlags & 0b100) == 0) {
                if (loc$flameNode != null) loc$flameNode.setDefault();
                else set$flameNode($flameNode);
            }
            return;
        default:
            super.applyDefaults$(varNum$);
            return;
    }
}

/**
 * Returns the location for a slot, promoting flame or flameNode if needed; inherited slots go to
 * the parent.
 */
@Override
public Location loc$(int varNum$) {
    switch (varNum$ - VCNT$ + 3) {
        case 0: return loc$flame();
        case 1: return loc$stage();
        case 2: return loc$flameNode();
        default: return super.loc$(varNum$);
    }
}

@Override
public void addTriggers$() {
    super.addTriggers$();

    // Listener id 1 picks a new animation frame on each stage change.
    loc$stage().addChangeListener(new FlameNodeChangeListener<>(1, this, null, null));
}

static short[] imageViewMap;

/**
 * Built once on first use and then cached. The offsets are listed in image, x, y order, which is
 * what switch cases 1, 2 and 3 rely on.
 */
public static short[] GETMAP$javafx$scene$image$ImageView() {
        return imageViewMap == null ? imageViewMap = FXBase.makeInitMap$(ImageView.VCNT$(), new int[] {
            ImageView.VOFF$image,
            ImageView.VOFF$x,
            ImageView.VOFF$y
        }) : imageViewMap;
}

static {
    // Both offsets start at 0, so by default flames sit exactly on their grid cells.
    set$HORIZONTAL_OFFSET(0);

    set$VERTICAL_OFFSET(0);

}

/**
 * Leaves setup to the caller, which must run addTriggers$, applyDefaults$ and complete$ in that
 * order, as the no-argument constructor does.
 */
public FlameNode(boolean dummy) {
    super(dummy);
}
}
