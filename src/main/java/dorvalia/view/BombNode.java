/*
 * Draws one bomb on the level as a single image inside a group, placed by the bomb's grid cell and
 * animated by its stage counter. Setting bomb, either directly or through its lazily made location
 * and listener 0, builds a fresh ImageView showing bomb_1.png and stores it in bombNode. By
 * default stage is bound to the bomb's own stage, and listener 1 rebuilds the view with frame
 * stage % 4 + 1 whenever stage changes. create() binds the group's content to bombNode, so each
 * replacement shows up on screen. Construction runs addTriggers$, then applyDefaults$, then
 * complete$.
 */
package dorvalia.view;

/**
 * Represents the Bomb that is placed in the level.
 */
@com.sun.javafx.runtime.annotation.Public
public class BombNode extends javafx.scene.CustomNode implements com.sun.javafx.runtime.FXObject {

    /**
     * -1 means the variable count is not yet known; VCNT$() sets it to the parent count plus 3,
     * e.g. a parent count of 50 gives 53 with bomb, stage and bombNode at 50, 51 and 52.
     */
    public static int VCNT$ = -1;

    /**
     * These starting offsets are overwritten by VCNT$() once the parent count is known.
     */
    public static int VOFF$bomb = 0;

    public static int VOFF$stage = 1;

    public static int VOFF$bombNode = 2;

    /**
     * Bit flags recording which variables were explicitly set: 1 for bomb, 2 for stage, 4 for
     * bombNode; applyDefaults$ skips a default when its bit is on, and isInitialized$ reads them.
     */
    int VFLGS$0 = 0;

    /**
     * One listener type serves both variables; id picks the reaction (0 for a bomb change, 1 for a
     * stage change) and arg$0 is the owning BombNode.
     */
    private static class BombChangeListener<T>
    extends com.sun.javafx.runtime.location.SBECL<T> {

        @SuppressWarnings("unchecked")
        @Override
        public void onChange(final T oldVal, final T newVal) {
            // Id 0 is registered only in loc$bomb(), so this path runs only once bomb has a
            // location.
            switch (id) {
                case 0: {
                    final dorvalia.view.BombNode self = (dorvalia.view.BombNode) arg$0;
                    final javafx.scene.image.ImageView imageView = new javafx.scene.image.ImageView(true);
                    imageView.addTriggers$();
                    int count = imageView.count$();
                    short[] varMap$ = dorvalia.view.BombNode.GETMAP$javafx$scene$image$ImageView();
                    // The map is built from the image, x and y offsets in that order, so cases 1
                    // to 3 fill those three and every other ImageView variable takes its default.
                    for (int loop = 0; loop < count; loop++) switch (varMap$[loop]) {
                        case 1: {
                            final javafx.scene.image.Image image = new javafx.scene.image.Image(true);
                            image.addTriggers$();
                            int imageCount = image.count$();
                            int index$ = javafx.scene.image.Image.VOFF$url;
                            for (int imageLoop = 0; imageLoop < imageCount; imageLoop++) {
                                if (imageLoop == index$) {
                                    image.set$url(String.format("%s/bomb_1.png", dorvalia.controller.BomberGameLogic.get$JAR_FILE_DIR()));
                                } else image.applyDefaults$(imageLoop);
                            }
                            image.complete$();
                            imageView.set$image(image);
                            break;
                        }
                        case 2: 
                            // Pixel x is the bomb's column times BLOCK_SIZE plus 4; with a null
                            // bomb the column counts as 0, and with a BLOCK_SIZE of 32 a column of
                            // 3 gives 100.
                            imageView.set$x((self.get$bomb() != null ? self.get$bomb().get$x() : 0) * dorvalia.controller.BomberGameLogic.get$BLOCK_SIZE() + dorvalia.view.BombNode.get$HORIZONTAL_OFFSET());
                            break;
                        case 3: 
                            // Pixel y adds HUD_SIZE as well, so the level is drawn below the
                            // heads-up area; a null bomb puts the image at HUD_SIZE plus 4.
                            imageView.set$y((self.get$bomb() != null ? self.get$bomb().get$y() : 0) * dorvalia.controller.BomberGameLogic.get$BLOCK_SIZE() + dorvalia.controller.BomberGameLogic.get$HUD_SIZE() + dorvalia.view.BombNode.get$VERTICAL_OFFSET());
                            break;
                        default: 
                            imageView.applyDefaults$(loop);
                            break;
                    }
                    imageView.complete$();
                    // Storing the new view in bombNode is what updates the screen, because
                    // create() binds the group content to bombNode.
                    self.set$bombNode(imageView);
                    javafx.lang.Builtins.println("bomberNode has been replaced!");
                    break;
                }
                default: 
                // Ids other than 0 fall back to the base listener behaviour.
                super.onChange(oldVal, newVal);
            }
        }

        public void compute() {
        }

        /**
         * Receives the old and new stage value when stage changes.
         */
        @Override
        public void onChange(final int oldVal, final int newVal) {
            switch (id) {
                case 1: {
                    final dorvalia.view.BombNode self = (dorvalia.view.BombNode) arg$0;
                    final javafx.scene.image.ImageView imageView = new javafx.scene.image.ImageView(true);
                    imageView.addTriggers$();
                    int count = imageView.count$();
                    short[] varMap$ = dorvalia.view.BombNode.GETMAP$javafx$scene$image$ImageView();
                    for (int loop = 0; loop < count; loop++) switch (varMap$[loop]) {
                        case 1: {
                            final javafx.scene.image.Image image = new javafx.scene.image.Image(true);
                            image.addTriggers$();
                            int imageCount = image.count$();
                            int index$ = javafx.scene.image.Image.VOFF$url;
                            for (int imageLoop = 0; imageLoop < imageCount; imageLoop++) {
                                // For example, newVal 5 gives 5 % 4 + 1 = 2 and loads bomb_2.png;
                                // a negative stage such as -1 gives 0 because Java's remainder
                                // keeps the sign.
                                if (imageLoop == index$) {
                                    // cycles through the four animation frames of the bomb
                                    image.set$url(String.format("%s/bomb_%s.png", dorvalia.controller.BomberGameLogic.get$JAR_FILE_DIR(), Integer.valueOf(newVal % 4 + 1)));
                                } else image.applyDefaults$(imageLoop);
                            }
                            image.complete$();
                            imageView.set$image(image);
                            break;
                        }
                        case 2: 
                            imageView.set$x((self.get$bomb() != null ? self.get$bomb().get$x() : 0) * dorvalia.controller.BomberGameLogic.get$BLOCK_SIZE() + dorvalia.view.BombNode.get$HORIZONTAL_OFFSET());
                            break;
                        case 3: 
                            imageView.set$y((self.get$bomb() != null ? self.get$bomb().get$y() : 0) * dorvalia.controller.BomberGameLogic.get$BLOCK_SIZE() + dorvalia.controller.BomberGameLogic.get$HUD_SIZE() + dorvalia.view.BombNode.get$VERTICAL_OFFSET());
                            break;
                        default: 
                            imageView.applyDefaults$(loop);
                            break;
                    }
                    imageView.complete$();
                    // Unlike the bomb path, a frame change prints nothing.
                    self.set$bombNode(imageView);
                    break;
                }
                default: 
                super.onChange(oldVal, newVal);
            }
        }

        private BombChangeListener(final int id, final Object arg$0, final Object arg$1, final Object[] moreArgs) {
            super(id, arg$0, arg$1, moreArgs);
        }
    }

    /**
     * Holds bomb only while no location exists; loc$bomb() moves the value into the location and
     * clears this field.
     */
    @com.sun.javafx.runtime.annotation.Public
    @com.sun.javafx.runtime.annotation.SourceName("bomb")
    public dorvalia.model.Bomb $bomb = null;

    @com.sun.javafx.runtime.annotation.Public
    @com.sun.javafx.runtime.annotation.SourceName("bomb")
    public com.sun.javafx.runtime.location.ObjectVariable<dorvalia.model.Bomb> loc$bomb;

    @com.sun.javafx.runtime.annotation.Public
    public dorvalia.model.Bomb get$bomb() {
        // Once a location exists it is the only store, since the plain field has been cleared.
        if (loc$bomb != null) return  loc$bomb.get();
        else {
            return $bomb;
        }
    }

    @com.sun.javafx.runtime.annotation.Public
    public dorvalia.model.Bomb set$bomb(dorvalia.model.Bomb varNewValue) {
        if (loc$bomb != null) {
            varNewValue = loc$bomb.set(varNewValue);
            VFLGS$0 |= 1;
            return  varNewValue;
        } else {
            dorvalia.model.Bomb oldValue$ = $bomb;
            // Notifies on a real change or on the first set; a first call with null still rebuilds
            // because flag 1 is clear even though null equals null.
            boolean doNotify$ = !com.sun.javafx.runtime.Util.isEqual(oldValue$, varNewValue) || (VFLGS$0 & 1) == 0;
            $bomb = varNewValue;
            VFLGS$0 |= 1;
            if (doNotify$) {
                final javafx.scene.image.ImageView imageView = new javafx.scene.image.ImageView(true);
                imageView.addTriggers$();
                int count = imageView.count$();
                short[] varMap$ = dorvalia.view.BombNode.GETMAP$javafx$scene$image$ImageView();
                for (int loop = 0; loop < count; loop++) switch (varMap$[loop]) {
                    case 1: {
                        final javafx.scene.image.Image image = new javafx.scene.image.Image(true);
                        image.addTriggers$();
                        int imageCount = image.count$();
                        int index$ = javafx.scene.image.Image.VOFF$url;
                        for (int imageLoop = 0; imageLoop < imageCount; imageLoop++) {
                            if (imageLoop == index$) {
                                image.set$url(String.format("%s/bomb_1.png", dorvalia.controller.BomberGameLogic.get$JAR_FILE_DIR()));
                            } else image.applyDefaults$(imageLoop);
                        }
                        image.complete$();
                        imageView.set$image(image);
                        break;
                    }
                    case 2: 
                        imageView.set$x((get$bomb() != null ? get$bomb().get$x() : 0) * dorvalia.controller.BomberGameLogic.get$BLOCK_SIZE() + get$HORIZONTAL_OFFSET());
                        break;
                    case 3: 
                        imageView.set$y((get$bomb() != null ? get$bomb().get$y() : 0) * dorvalia.controller.BomberGameLogic.get$BLOCK_SIZE() + dorvalia.controller.BomberGameLogic.get$HUD_SIZE() + get$VERTICAL_OFFSET());
                        break;
                    default: 
                        imageView.applyDefaults$(loop);
                        break;
                }
                imageView.complete$();
                set$bombNode(imageView);
                javafx.lang.Builtins.println("bomberNode has been replaced!");
            }
            // Returns the stored value, so callers get the bomb just assigned.
            return $bomb;
        }
    }

    @com.sun.javafx.runtime.annotation.Public
    public com.sun.javafx.runtime.location.ObjectVariable<dorvalia.model.Bomb> loc$bomb() {
        if (loc$bomb != null) return  loc$bomb;
        loc$bomb = (VFLGS$0 & 1) != 0? com.sun.javafx.runtime.location.ObjectVariable.make($bomb) : com.sun.javafx.runtime.location.ObjectVariable.make();
        $bomb = null;
        // This inner loc$bomb() call returns the field just assigned, so it does not recurse
        // further.
        loc$bomb().addChangeListener(new BombChangeListener<>(0, this, null, null));
        return  loc$bomb;
    }

    @com.sun.javafx.runtime.annotation.Public
    @com.sun.javafx.runtime.annotation.SourceName("stage")
    public com.sun.javafx.runtime.location.IntVariable loc$stage = com.sun.javafx.runtime.location.IntVariable.make();

    @com.sun.javafx.runtime.annotation.Public
    public int get$stage() {
        return loc$stage.getAsInt();
    }

    @com.sun.javafx.runtime.annotation.Public
    public int set$stage(final int varNewValue) {
        int result$ = loc$stage.setAsInt(varNewValue);
        // Setting flag 2 stops applyDefaults$ from binding stage to the bomb afterwards.
        VFLGS$0 |= 2;
        return  result$;
    }

    @com.sun.javafx.runtime.annotation.Public
    public com.sun.javafx.runtime.location.IntVariable loc$stage() {
        return  loc$stage;
    }

    @com.sun.javafx.runtime.annotation.Public
    @com.sun.javafx.runtime.annotation.SourceName("bombNode")
    public javafx.scene.Node $bombNode = null;

    @com.sun.javafx.runtime.annotation.Public
    @com.sun.javafx.runtime.annotation.SourceName("bombNode")
    public com.sun.javafx.runtime.location.ObjectVariable<javafx.scene.Node> loc$bombNode;

    @com.sun.javafx.runtime.annotation.Public
    public javafx.scene.Node get$bombNode() {
        if (loc$bombNode != null) return  loc$bombNode.get();
        else {
            return $bombNode;
        }
    }

    @com.sun.javafx.runtime.annotation.Public
    public javafx.scene.Node set$bombNode(final javafx.scene.Node varNewValue) {
        if (loc$bombNode != null) {
            javafx.scene.Node $value$ = loc$bombNode.set(varNewValue);
            VFLGS$0 |= 4;
            return  $value$;
        } else {
            $bombNode = varNewValue;
            VFLGS$0 |= 4;
            return $bombNode;
        }
    }

    @com.sun.javafx.runtime.annotation.Public
    public com.sun.javafx.runtime.location.ObjectVariable<javafx.scene.Node> loc$bombNode() {
        if (loc$bombNode != null) return  loc$bombNode;
        loc$bombNode = (VFLGS$0 & 4) != 0? com.sun.javafx.runtime.location.ObjectVariable.make($bombNode) : com.sun.javafx.runtime.location.ObjectVariable.make();
        $bombNode = null;
        return  loc$bombNode;
    }

    @com.sun.javafx.runtime.annotation.Static    @com.sun.javafx.runtime.annotation.Def    @com.sun.javafx.runtime.annotation.ScriptPrivate    @com.sun.javafx.runtime.annotation.SourceName("HORIZONTAL_OFFSET")
    public static int $HORIZONTAL_OFFSET = 0;

    static {
        // Both offsets are fixed at 4 pixels during class initialization and added to every pixel
        // position.
        set$HORIZONTAL_OFFSET(4);
    }

    @com.sun.javafx.runtime.annotation.Static    @com.sun.javafx.runtime.annotation.Def    @com.sun.javafx.runtime.annotation.ScriptPrivate
    public static int get$HORIZONTAL_OFFSET() {
        return $HORIZONTAL_OFFSET;
    }

    @com.sun.javafx.runtime.annotation.Static    @com.sun.javafx.runtime.annotation.Def    @com.sun.javafx.runtime.annotation.ScriptPrivate
    public static int set$HORIZONTAL_OFFSET(int varNewValue) {
        return $HORIZONTAL_OFFSET = varNewValue;
    }

    @com.sun.javafx.runtime.annotation.Static    @com.sun.javafx.runtime.annotation.Def    @com.sun.javafx.runtime.annotation.ScriptPrivate
    public static com.sun.javafx.runtime.location.IntVariable loc$HORIZONTAL_OFFSET() {
        // Each call builds a new IntVariable holding the current value, so it does not follow
        // later set$HORIZONTAL_OFFSET calls.
        return com.sun.javafx.runtime.location.IntVariable.make($HORIZONTAL_OFFSET);
    }

    @com.sun.javafx.runtime.annotation.Static    @com.sun.javafx.runtime.annotation.Def    @com.sun.javafx.runtime.annotation.ScriptPrivate    @com.sun.javafx.runtime.annotation.SourceName("VERTICAL_OFFSET")
    public static int $VERTICAL_OFFSET = 0;

    static {
        set$VERTICAL_OFFSET(4);
    }

    @com.sun.javafx.runtime.annotation.Static    @com.sun.javafx.runtime.annotation.Def    @com.sun.javafx.runtime.annotation.ScriptPrivate
    public static int get$VERTICAL_OFFSET() {
        return $VERTICAL_OFFSET;
    }

    @com.sun.javafx.runtime.annotation.Static    @com.sun.javafx.runtime.annotation.Def    @com.sun.javafx.runtime.annotation.ScriptPrivate
    public static int set$VERTICAL_OFFSET(int varNewValue) {
        return $VERTICAL_OFFSET = varNewValue;
    }

    @com.sun.javafx.runtime.annotation.Static    @com.sun.javafx.runtime.annotation.Def    @com.sun.javafx.runtime.annotation.ScriptPrivate
    public static com.sun.javafx.runtime.location.IntVariable loc$VERTICAL_OFFSET() {
        // Same as the horizontal offset: a new IntVariable copy on every call.
        return com.sun.javafx.runtime.location.IntVariable.make($VERTICAL_OFFSET);
    }

    @Override
    public boolean isInitialized$(final int varNum) {
        // Own variables occupy the last three indexes, so index 0, 1, 2 map to bomb, stage,
        // bombNode and to flag bits 1, 2, 4; e.g. VCNT$ - 2 gives index 1 and tests bit 2.
        final int index$ = varNum - (VCNT$ - 3);
        if (index$ < 0) {
            // A negative index belongs to an inherited variable, so the parent answers.
            return super.isInitialized$(varNum);
        } else {
            final int bit = (index$) & 31;
            final int flag = (VFLGS$0) & (1 << bit);
            return flag != 0;
        }
    }

    @Override
    public void applyDefaults$(final int varNum) {
        // Subtracting VCNT$ turns this class's three variables into -3, -2 and -1.
        switch (varNum - VCNT$) {
            case -3: {
                if ((VFLGS$0 & 1) == 0) {
                    if (loc$bomb != null) {
                        loc$bomb.setDefault();
                    } else {
                        // Re-setting the unchanged value while flag 1 is clear forces the notify
                        // path, building the first view even when no bomb was given.
                        set$bomb($bomb);
                    }
                }
                break;
            }
            case -2: {
                // Calling loc$bomb() here creates the bomb location and attaches listener 0 as a
                // side effect.
                if ((VFLGS$0 & 2) == 0) {
                    // stage follows the stage of the bound bomb
                    loc$stage().bind(false, com.sun.javafx.runtime.location.Locations.makeBoundSelectBE(com.sun.javafx.runtime.TypeInfo.Integer, loc$bomb(), dorvalia.model.Bomb.VCNT$() * 0 + dorvalia.model.Bomb.VOFF$stage), new com.sun.javafx.runtime.location.DependencySource[0]);
                }
                break;
            }
            case -1: {
                if ((VFLGS$0 & 4) == 0) {
                    if (loc$bombNode != null) {
                        loc$bombNode.setDefault();
                    } else {
                        // Re-storing the current value sets flag 4 so the variable counts as
                        // initialized.
                        set$bombNode($bombNode);
                    }
                }
                break;
            }
            default: 
            super.applyDefaults$(varNum);
        }
    }

    @com.sun.javafx.runtime.annotation.Protected
    public javafx.scene.Node create() {
        final javafx.scene.Group group = new javafx.scene.Group(true);
        group.addTriggers$();
        int count = group.count$();
        int index$ = javafx.scene.Group.VOFF$content;
        for (int loop = 0; loop < count; loop++) {
            if (loop == index$) {
                group.loc$content().bind(false, com.sun.javafx.runtime.sequence.BoundSequences.singleton(false, com.sun.javafx.runtime.TypeInfo.getTypeInfo(), loc$bombNode()));
            } else group.applyDefaults$(loop);
        }
        group.complete$();
        return group;
    }

    @Override
    public com.sun.javafx.runtime.location.Location loc$(final int varNum) {
        switch (varNum - VCNT$) {
            case -3: {
                return loc$bomb();
            }
            case -2: {
                return loc$stage();
            }
            case -1: {
                return loc$bombNode();
            }
            default: 
            return super.loc$(varNum);
        }
    }

    public static short[] GETMAP$javafx$scene$image$ImageView() {
        // Built on the first call and cached in imageViewMap, which every later rebuild reuses.
        return imageViewMap == null ? (imageViewMap = com.sun.javafx.runtime.FXBase.makeInitMap$(javafx.scene.image.ImageView.VCNT$(), new int[] {javafx.scene.image.ImageView.VOFF$image, javafx.scene.image.ImageView.VOFF$x, javafx.scene.image.ImageView.VOFF$y})) : imageViewMap;
    }

    public static int VCNT$() {
        if (VCNT$ == -1) {
            // Own variables come after the parent's, so each offset is counted back from the new
            // total.
            VCNT$ = javafx.scene.CustomNode.VCNT$() + 3;
            VOFF$bomb = VCNT$ - 3;
            VOFF$stage = VCNT$ - 2;
            VOFF$bombNode = VCNT$ - 1;
        }
        return VCNT$;
    }

    @Override
    public int count$() {
        return VCNT$();
    }

    /**
     * Cache for GETMAP$javafx$scene$image$ImageView(); null until the first rebuild.
     */
    static short[] imageViewMap;

    public void initialize$() {
        // Triggers go first so the stage listener already exists when applyDefaults$ binds stage
        // and the bound value arrives.
        addTriggers$();
        applyDefaults$();
        complete$();
    }

    public BombNode() {
        // The flag-taking constructor does no setup, so this one finishes it with initialize$.
        this(false);
        initialize$();
    }

    @Override
    public void addTriggers$() {
        super.addTriggers$();
        // Listener 1 reacts to every stage change with a new animation frame.
        loc$stage().addChangeListener(new BombChangeListener<>(1, this, null, null));
    }

    /**
     * Leaves the object uninitialized; a caller using it must run addTriggers$, apply defaults and
     * complete$ itself, as this class does for ImageView and Image.
     */
    public BombNode(final boolean dummy) {
        super(dummy);
    }

}
