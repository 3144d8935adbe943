/*
 * Draws one loose obstacle as an image placed on the game grid. Assigning the looseObstacle
 * variable, either directly or through its ObjectVariable location, builds a new ImageView. That
 * view loads obstacle_loose.png from BomberGameLogic's JAR_FILE_DIR and is placed at the
 * obstacle's grid position scaled by BLOCK_SIZE, shifted by HUD_SIZE and the two static offsets.
 * create() wraps the view in a Group whose content is bound to it, so each rebuilt view replaces
 * the displayed one. Each variable lives in a plain field until its location is requested, and
 * bits in VFLGS$0 record which variables have been set.
 */
package dorvalia.view;

import dorvalia.controller.BomberGameLogic;
import dorvalia.model.LooseObstacle;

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
import com.sun.javafx.runtime.location.IntVariable;
import com.sun.javafx.runtime.location.Location;
import com.sun.javafx.runtime.location.Locations;
import com.sun.javafx.runtime.location.ObjectVariable;
import com.sun.javafx.runtime.location.SBECL;
import com.sun.javafx.runtime.sequence.BoundSequences;

import javafx.scene.CustomNode;
import javafx.scene.Group;
import javafx.scene.Node;
import javafx.scene.image.Image;
import javafx.scene.image.ImageView;

@Public
public class LooseObstacleNode extends CustomNode implements FXObject {
    /**
     * VCNT$ stays -1 until VCNT$() computes the total slot count, which also rewrites both offsets
     * to the last two slots after the inherited ones.
     */
    public static int VCNT$ = -1;
    public static int VOFF$looseObstacle = 0;
    public static int VOFF$dorvalia$view$LooseObstacleNode$looseObstacleNode = 1;

    /**
     * Bit 1 marks looseObstacle as set and bit 2 marks the image view as set; isInitialized$ and
     * applyDefaults$ test these bits.
     */
    int VFLGS$0 = 0;

    /**
     * Holds the value only while loc$looseObstacle is null; once the location exists this field is
     * cleared and the location becomes the single source.
     */
    @Public
    @SourceName("looseObstacle")
    public LooseObstacle $looseObstacle = null;
    @Public
    @SourceName("looseObstacle")
    public ObjectVariable<LooseObstacle> loc$looseObstacle;
    @ScriptPrivate
    @SourceName("looseObstacleNode")
    public ImageView $dorvalia$view$LooseObstacleNode$looseObstacleNode = null;
    @ScriptPrivate
    @SourceName("looseObstacleNode")
    public ObjectVariable<ImageView> loc$dorvalia$view$LooseObstacleNode$looseObstacleNode;
    /**
     * Both offsets start at 0 and are added, in pixels, to every computed position.
     */
    @Static
    @Def
    @ScriptPrivate
    @SourceName("HORIZONTAL_OFFSET")
    public static int $HORIZONTAL_OFFSET = 0;
    @Static
    @Def
    @ScriptPrivate
    @SourceName("VERTICAL_OFFSET")
    public static int $VERTICAL_OFFSET = 0;
    /**
     * Built lazily by GETMAP$javafx$scene$image$ImageView and then reused for every view this
     * class builds.
     */
    static short[] MAP$javafx$scene$image$ImageView;

    static {
        set$HORIZONTAL_OFFSET(0);
        set$VERTICAL_OFFSET(0);
    }

    @Protected
    public Node create() {
        // The true flag defers initialization, so each group variable can be set one at a time
        // before complete$ finishes it.
        Group group = new Group(true);
        group.addTriggers$();
        int count = group.count$();
        int contentOffset = Group.VOFF$content;
        for (int index = 0; index < count; index++) {
            // Binding to the location, rather than to the current value, makes the group follow
            // every later view stored by the image-view setter. Requesting the location here also
            // creates it, so later writes go into it.
            if (index == contentOffset) {
                // the group's content is bound to the current obstacle image view
                group.loc$content()
                        .bind(false,
                        BoundSequences.singleton(false, TypeInfo.getTypeInfo(),
                        Locations.upcast(TypeInfo.getTypeInfo(),
                        loc$dorvalia$view$LooseObstacleNode$looseObstacleNode())));
            } else {
                // Every slot other than content keeps the group's own default.
                group.applyDefaults$(index);
            }
        }
        group.complete$();
        return group;
    }

    public static int VCNT$() {
        if (VCNT$ == -1) {
            // For example, if CustomNode reports 20 slots, VCNT$ becomes 22, looseObstacle takes
            // slot 20 and the image view takes slot 21.
            VCNT$ = CustomNode.VCNT$() + 2;
            VOFF$looseObstacle = VCNT$ - 2;
            VOFF$dorvalia$view$LooseObstacleNode$looseObstacleNode = VCNT$ - 1;
        }
        return VCNT$;
    }

    public int count$() {
        return VCNT$();
    }

    @Public
    public LooseObstacle get$looseObstacle() {
        if (loc$looseObstacle != null) {
            return loc$looseObstacle.get();
        }
        return $looseObstacle;
    }

    @Public
    public LooseObstacle set$looseObstacle(LooseObstacle newValue) {
        if (loc$looseObstacle != null) {
            newValue = loc$looseObstacle.set(newValue);
            VFLGS$0 |= 1;
            return newValue;
        }
        LooseObstacle oldValue = $looseObstacle;
        // On a first call with null, old and new are equal but bit 1 is still clear, so changed is
        // true and an initial view is built anyway.
        boolean changed = !Util.isEqual(oldValue, newValue) || (VFLGS$0 & 1) == 0;
        $looseObstacle = newValue;
        VFLGS$0 |= 1;
        if (changed) {
            ImageView imageView = new ImageView(true);
            imageView.addTriggers$();
            int count = imageView.count$();
            short[] map = GETMAP$javafx$scene$image$ImageView();
            for (int index = 0; index < count; index++) {
                // map entries: 1 = image, 2 = x, 3 = y
                switch (map[index]) {
                    case 1:
                        {
                            Image image = new Image(true);
                            image.addTriggers$();
                            int imageCount = image.count$();
                            int urlOffset = Image.VOFF$url;
                            for (int imageIndex = 0; imageIndex < imageCount; imageIndex++) {
                                if (imageIndex == urlOffset) {
                                    image.set$url(String.format("%s/obstacle_loose.png",
                                            BomberGameLogic.get$JAR_FILE_DIR()));
                                } else {
                                    image.applyDefaults$(imageIndex);
                                }
                            }
                            image.complete$();
                            imageView.set$image(image);
                            break;
                        }
                    case 2:
                        {
                            // A null obstacle is drawn at column 0. For example, obstacle x 3 with
                            // a BLOCK_SIZE of 40 gives 3*40+0 = 120.
                            imageView.set$x((get$looseObstacle() != null ? get$looseObstacle().get$x() : 0)
                                    * BomberGameLogic.get$BLOCK_SIZE() + get$HORIZONTAL_OFFSET());
                            break;
                        }
                    case 3:
                        {
                            // The y position is pushed down by HUD_SIZE. For example, y 2,
                            // BLOCK_SIZE 40 and HUD_SIZE 50 give 2*40+50+0 = 130.
                            imageView.set$y((get$looseObstacle() != null ? get$looseObstacle().get$y() : 0)
                                    * BomberGameLogic.get$BLOCK_SIZE() + BomberGameLogic.get$HUD_SIZE()
                                    + get$VERTICAL_OFFSET());
                            break;
                        }
                    default:
                        imageView.applyDefaults$(index);
                        break;
                }
            }
            imageView.complete$();
            // Storing the view through its setter is what reaches the group's bound content.
            set$dorvalia$view$LooseObstacleNode$looseObstacleNode(imageView);
        }
        return $looseObstacle;
    }

    @Public
    public ObjectVariable<LooseObstacle> loc$looseObstacle() {
        if (loc$looseObstacle != null) {
            return loc$looseObstacle;
        }
        loc$looseObstacle = (VFLGS$0 & 1) != 0 ? ObjectVariable.make($looseObstacle) : ObjectVariable.make();
        $looseObstacle = null;
        loc$looseObstacle().addChangeListener(new LooseObstacleChangeListener<>(0, this, null, null));
        return loc$looseObstacle;
    }

    @ScriptPrivate
    public ImageView get$dorvalia$view$LooseObstacleNode$looseObstacleNode() {
        if (loc$dorvalia$view$LooseObstacleNode$looseObstacleNode != null) {
            return loc$dorvalia$view$LooseObstacleNode$looseObstacleNode.get();
        }
        return $dorvalia$view$LooseObstacleNode$looseObstacleNode;
    }

    @ScriptPrivate
    public ImageView set$dorvalia$view$LooseObstacleNode$looseObstacleNode(ImageView newValue) {
        if (loc$dorvalia$view$LooseObstacleNode$looseObstacleNode != null) {
            newValue = loc$dorvalia$view$LooseObstacleNode$looseObstacleNode.set(newValue);
            VFLGS$0 |= 2;
            return newValue;
        }
        $dorvalia$view$LooseObstacleNode$looseObstacleNode = newValue;
        VFLGS$0 |= 2;
        return $dorvalia$view$LooseObstacleNode$looseObstacleNode;
    }

    @ScriptPrivate
    public ObjectVariable<ImageView> loc$dorvalia$view$LooseObstacleNode$looseObstacleNode() {
        if (loc$dorvalia$view$LooseObstacleNode$looseObstacleNode != null) {
            return loc$dorvalia$view$LooseObstacleNode$looseObstacleNode;
        }
        loc$dorvalia$view$LooseObstacleNode$looseObstacleNode = (VFLGS$0 & 2) != 0
                ? ObjectVariable.make($dorvalia$view$LooseObstacleNode$looseObstacleNode) : ObjectVariable.make();
        $dorvalia$view$LooseObstacleNode$looseObstacleNode = null;
        return loc$dorvalia$view$LooseObstacleNode$looseObstacleNode;
    }

    @Static
    @Def
    @ScriptPrivate
    public static int get$HORIZONTAL_OFFSET() {
        return $HORIZONTAL_OFFSET;
    }

    @Static
    @Def
    @ScriptPrivate
    public static int set$HORIZONTAL_OFFSET(int newValue) {
        $HORIZONTAL_OFFSET = newValue;
        return newValue;
    }

    @Static
    @Def
    @ScriptPrivate
    public static IntVariable loc$HORIZONTAL_OFFSET() {
        // Each call makes a new IntVariable holding the current value of the static field.
        return IntVariable.make($HORIZONTAL_OFFSET);
    }

    @Static
    @Def
    @ScriptPrivate
    public static int get$VERTICAL_OFFSET() {
        return $VERTICAL_OFFSET;
    }

    @Static
    @Def
    @ScriptPrivate
    public static int set$VERTICAL_OFFSET(int newValue) {
        $VERTICAL_OFFSET = newValue;
        return newValue;
    }

    @Static
    @Def
    @ScriptPrivate
    public static IntVariable loc$VERTICAL_OFFSET() {
        return IntVariable.make($VERTICAL_OFFSET);
    }

    @Override
    public boolean isInitialized$(int varNum) {
        // The class's own two variables map to local numbers 0 and 1, and anything lower is
        // handled by the parent. Local 0 tests bit 1 (looseObstacle) and local 1 tests bit 2 (the
        // image view).
        int localNum = varNum - (VCNT$ - 2);
        if (localNum < 0) {
            return super.isInitialized$(varNum);
        }
        int bit = localNum & 0x1f;
        int word = VFLGS$0;
        return (word & 1 << bit) != 0;
    }

    @Override
    public void applyDefaults$(int varNum) {
        // The result is -2 for looseObstacle and -1 for the image view, since these occupy the
        // last two slots.
        switch (varNum - VCNT$) {
            case -2:
                // A default is applied only if the variable was never set. Without a location,
                // re-assigning the current field runs set$looseObstacle with bit 1 clear, which
                // builds the initial view.
                if ((VFLGS$0 & 1) == 0) {
                    if (loc$looseObstacle != null) {
                        loc$looseObstacle.setDefault();
                    } else {
                        set$looseObstacle($looseObstacle);
                    }
                }
                return;
            case -1:
                // The image view gets its default only if nothing has stored one yet, for example
                // through an earlier set$looseObstacle.
                if ((VFLGS$0 & 2) == 0) {
                    if (loc$dorvalia$view$LooseObstacleNode$looseObstacleNode != null) {
                        loc$dorvalia$view$LooseObstacleNode$looseObstacleNode.setDefault();
                    } else {
                        set$dorvalia$view$LooseObstacleNode$looseObstacleNode($dorvalia$view$LooseObstacleNode$looseObstacleNode);
                    }
                }
                return;
            default:
                super.applyDefaults$(varNum);
                return;
        }
    }

    @Override
    public Location loc$(int varNum) {
        // Asking for either variable's location forces its conversion from a plain field.
        switch (varNum - VCNT$) {
            case -2:
                return loc$looseObstacle();
            case -1:
                return loc$dorvalia$view$LooseObstacleNode$looseObstacleNode();
            default:
                return super.loc$(varNum);
        }
    }

    /**
     * The offsets are listed in the order image, x, y, which the switch cases 1 to 3 in both build
     * loops depend on.
     */
    public static short[] GETMAP$javafx$scene$image$ImageView() {
        return MAP$javafx$scene$image$ImageView == null
                ? (MAP$javafx$scene$image$ImageView = FXBase.makeInitMap$(ImageView.VCNT$(),
                new int[]{ImageView.VOFF$image, ImageView.VOFF$x, ImageView.VOFF$y})) : MAP$javafx$scene$image$ImageView;
    }

    /**
     * Triggers must be in place before defaults are applied, and complete$ runs last.
     */
    public void initialize$() {
        addTriggers$();
        applyDefaults$();
        complete$();
    }

    /**
     * The no-argument constructor initializes fully. The flagged constructor leaves initialize$ to
     * the caller, as create() does for its Group.
     */
    public LooseObstacleNode() {
        this(false);
        initialize$();
    }

    public LooseObstacleNode(boolean dummy) {
        super(dummy);
    }

    // rebuilds the obstacle image view whenever the bound obstacle changes
    private static class LooseObstacleChangeListener<T> extends SBECL<T> {
        /**
         * Nothing is computed eagerly; all the work happens in onChange.
         */
        public void compute() {}

        @Override
        public void onChange(T oldValue, T newValue) {
            // Id 0 is the case registered by loc$looseObstacle. It repeats the view construction
            // from set$looseObstacle but reads the obstacle from the node passed as arg$0.
            switch (id) {
                case 0:
                    {
                        LooseObstacleNode receiver = (LooseObstacleNode) arg$0;
                        ImageView imageView = new ImageView(true);
                        imageView.addTriggers$();
                        int count = imageView.count$();
                        short[] map = LooseObstacleNode.GETMAP$javafx$scene$image$ImageView();
                        for (int index = 0; index < count; index++) {
                            switch (map[index]) {
                                case 1:
                                    {
                                        Image image = new Image(true);
                                        image.addTriggers$();
                                        int imageCount = image.count$();
                                        int urlOffset = Image.VOFF$url;
                                        for (int imageIndex = 0; imageIndex < imageCount; imageIndex++) {
                                            if (imageIndex == urlOffset) {
                                                image.set$url(String.format("%s/obstacle_loose.png",
                                                        BomberGameLogic.get$JAR_FILE_DIR()));
                                            } else {
                                                image.applyDefaults$(imageIndex);
                                            }
                                        }
                                        image.complete$();
                                        imageView.set$image(image);
                                        break;
                                    }
                                case 2:
                                    {
                                        imageView.set$x((receiver.get$looseObstacle() != null
                                                ? receiver.get$looseObstacle().get$x() : 0)
                                                * BomberGameLogic.get$BLOCK_SIZE()
                                                + LooseObstacleNode.get$HORIZONTAL_OFFSET());
                                        break;
                                    }
                                case 3:
                                    {
                                        // Same placement rule as the direct setter: a null
                                        // obstacle falls back to row 0, giving HUD_SIZE plus the
                                        // vertical offset.
                                        imageView.set$y((receiver.get$looseObstacle() != null
                                                ? receiver.get$looseObstacle().get$y() : 0)
                                                * BomberGameLogic.get$BLOCK_SIZE() + BomberGameLogic.get$HUD_SIZE()
                                                + LooseObstacleNode.get$VERTICAL_OFFSET());
                                        break;
                                    }
                                default:
                                    imageView.applyDefaults$(index);
                                    break;
                            }
                        }
                        imageView.complete$();
                        // Going through the node's setter updates the bound location, so the group
                        // shows the rebuilt view.
                        receiver.set$dorvalia$view$LooseObstacleNode$looseObstacleNode(imageView);
                        break;
                    }
                default:
                    // Any other id is passed to the parent listener unchanged.
                    super.onChange(oldValue, newValue);
                    break;
            }
        }

        private LooseObstacleChangeListener(int id, Object arg$0, Object arg$1, Object[] moreArgs) {
            super(id, arg$0, arg$1, moreArgs);
        }
    }
}
