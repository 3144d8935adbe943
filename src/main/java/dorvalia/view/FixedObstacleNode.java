/*
 * Draws one grey tile image for each fixed obstacle and keeps the drawing in step with the
 * obstacle list. Changes to the fixedObstacles sequence reach a change listener, attached in
 * addTriggers$, which rebuilds the whole fixedObstacleNodes sequence of ImageViews. create() binds
 * a Group's content to that sequence, so the scene shows the new images. Both variables get slot
 * numbers after CustomNode's own, and loc$, applyDefaults$ and isInitialized$ route by those
 * numbers. Setup runs in a fixed order: addTriggers$, then applyDefaults$, then complete$.
 */
package dorvalia.view;

import dorvalia.controller.BomberGameLogic;
import dorvalia.model.FixedObstacle;

import com.sun.javafx.runtime.FXBase;
import com.sun.javafx.runtime.FXObject;
import com.sun.javafx.runtime.TypeInfo;
import com.sun.javafx.runtime.annotation.Protected;
import com.sun.javafx.runtime.annotation.Public;
import com.sun.javafx.runtime.annotation.ScriptPrivate;
import com.sun.javafx.runtime.annotation.SourceName;
import com.sun.javafx.runtime.location.Location;
import com.sun.javafx.runtime.location.SBECL;
import com.sun.javafx.runtime.location.SequenceVariable;
import com.sun.javafx.runtime.sequence.ArraySequence;
import com.sun.javafx.runtime.sequence.ObjectArraySequence;
import com.sun.javafx.runtime.sequence.Sequence;
import com.sun.javafx.runtime.sequence.Sequences;

import javafx.scene.CustomNode;
import javafx.scene.Group;
import javafx.scene.Node;
import javafx.scene.image.Image;
import javafx.scene.image.ImageView;

@Public
public class FixedObstacleNode extends CustomNode implements FXObject {
    /**
     * A value of -1 means the slot count is not yet computed; VCNT$() fills it in on first use,
     * together with both offsets.
     */
    public static int VCNT$ = -1;
    /**
     * Placeholder offsets; VCNT$() replaces them with positions after the superclass's slots.
     */
    public static int VOFF$fixedObstacles = 0;
    public static int VOFF$dorvalia$view$FixedObstacleNode$fixedObstacleNodes = 1;
    /**
     * Bit flags for this class's two slots: bit 0 for fixedObstacles, bit 1 (value 2) for
     * fixedObstacleNodes.
     */
    int VFLGS$0 = 0;

    @Public
    @SourceName("fixedObstacles")
    public SequenceVariable<FixedObstacle> loc$fixedObstacles = SequenceVariable.make(TypeInfo.getTypeInfo());

    @ScriptPrivate
    @SourceName("fixedObstacleNodes")
    public SequenceVariable<ImageView> loc$dorvalia$view$FixedObstacleNode$fixedObstacleNodes = SequenceVariable.make(TypeInfo.getTypeInfo());

    /**
     * Cached slot map for ImageView, built lazily by GETMAP$javafx$scene$image$ImageView().
     */
    static short[] MAP$javafx$scene$image$ImageView;

    @Protected
    public Node create() {
        // The Group follows the same setup order as initialize$: triggers, then a value or default
        // for each slot, then complete$.
        Group group = new Group(true);
        group.addTriggers$();
        int count = group.count$();
        int contentOffset = Group.VOFF$content;
        for (int varNum = 0; varNum < count; varNum++) {
            if (varNum == contentOffset) {
                // The group's content follows the generated obstacle images
                group.loc$content().bind(false, loc$dorvalia$view$FixedObstacleNode$fixedObstacleNodes());
            } else {
                group.applyDefaults$(varNum);
            }
        }
        group.complete$();
        return group;
    }

    public static int VCNT$() {
        if (VCNT$ == -1) {
            // Example: if CustomNode.VCNT$() returns N, the count is N+2, fixedObstacles sits at
            // slot N and fixedObstacleNodes at slot N+1.
            VCNT$ = CustomNode.VCNT$() + 2;
            VOFF$fixedObstacles = VCNT$ - 2;
            VOFF$dorvalia$view$FixedObstacleNode$fixedObstacleNodes = VCNT$ - 1;
        }
        return VCNT$;
    }

    public int count$() {
        return VCNT$();
    }

    @Public
    public SequenceVariable<FixedObstacle> loc$fixedObstacles() {
        return loc$fixedObstacles;
    }

    @ScriptPrivate
    public SequenceVariable<ImageView> loc$dorvalia$view$FixedObstacleNode$fixedObstacleNodes() {
        return loc$dorvalia$view$FixedObstacleNode$fixedObstacleNodes;
    }

    @Override
    public boolean isInitialized$(int varNum$) {
        // Uses the VCNT$ field directly, so VCNT$() must already have run; localNum is 0 for
        // fixedObstacles and 1 for fixedObstacleNodes, and negative numbers go to the superclass.
        int localNum = varNum$ - (VCNT$ - 2);
        if (localNum < 0) {
            return super.isInitialized$(varNum$);
        }
        // Masking with 0x1f keeps the shift within the 32 bits of the single flag word.
        int bit = localNum & 0x1f;
        int flags = VFLGS$0;
        return (flags & 1 << bit) != 0;
    }

    @Override
    public void applyDefaults$(int varNum$) {
        // An offset of -2 is fixedObstacles and -1 is fixedObstacleNodes; any other slot belongs
        // to the superclass.
        switch (varNum$ - VCNT$) {
            case -2:
                // fixedObstacles gets no default here and keeps the value it was made with.
                return;
            case -1:
                // The empty default is applied only while flag value 2 is clear for the
                // fixedObstacleNodes slot.
                if ((VFLGS$0 & 2) == 0) {
                    loc$dorvalia$view$FixedObstacleNode$fixedObstacleNodes()
                            .setAsSequence(TypeInfo.getTypeInfo().emptySequence);
                }
                return;
            default:
                super.applyDefaults$(varNum$);
                return;
        }
    }

    @Override
    public Location loc$(int varNum$) {
        switch (varNum$ - VCNT$) {
            case -2:
                return loc$fixedObstacles();
            case -1:
                return loc$dorvalia$view$FixedObstacleNode$fixedObstacleNodes();
            default:
                return super.loc$(varNum$);
        }
    }

    // Maps ImageView variable numbers to 1 = image, 2 = x, 3 = y, 0 = default
    public static short[] GETMAP$javafx$scene$image$ImageView() {
        // The map is built on the first call over all ImageView.VCNT$() slots, then reused from
        // the static field.
        return MAP$javafx$scene$image$ImageView == null
                ? (MAP$javafx$scene$image$ImageView = FXBase.makeInitMap$(ImageView.VCNT$(),
                new int[]{ImageView.VOFF$image, ImageView.VOFF$x, ImageView.VOFF$y})) : MAP$javafx$scene$image$ImageView;
    }

    public void initialize$() {
        // Triggers come first, so the obstacle listener is attached before defaults are applied
        // and complete$ runs.
        addTriggers$();
        applyDefaults$();
        complete$();
    }

    public FixedObstacleNode() {
        // Reuses the bare constructor, then runs the full setup that the bare one skips.
        this(false);
        initialize$();
    }

    @Override
    public void addTriggers$() {
        // Superclass triggers are attached before this class adds its obstacle listener.
        super.addTriggers$();
        // Id 0 selects the rebuild branch in FixedObstaclesChangeListener.onChange.
        loc$fixedObstacles().addSequenceChangeListener(new FixedObstaclesChangeListener<>(0, this, null, null));
    }

    /**
     * Does no setup; callers must run addTriggers$, defaults and complete$ themselves, as the
     * no-argument constructor and create() do.
     */
    public FixedObstacleNode(boolean dummy) {
        super(dummy);
    }

    private static class FixedObstaclesChangeListener<T> extends SBECL<T> {
        /**
         * Left empty because all the work happens in onChange.
         */
        public void compute() {}

        @Override
        public void onChange(ArraySequence<T> $buffer$, Sequence<? extends T> $oldValue, int $index$, int $lastIndex$,
                Sequence<? extends T> $newElements$) {
            // The id set at construction picks the branch; any other id goes to the superclass
            // handler.
            switch (id) {
                case 0:
                    {
                        // Rebuild one grey tile image per fixed obstacle
                        FixedObstacleNode receiver$ = (FixedObstacleNode) arg$0;
                        // The buffer and index arguments are ignored: every change rebuilds the
                        // full list from the current obstacle sequence.
                        SequenceVariable variable = receiver$.loc$dorvalia$view$FixedObstacleNode$fixedObstacleNodes();
                        ObjectArraySequence<ImageView> imageViews = new ObjectArraySequence(TypeInfo.getTypeInfo());
                        Sequence<? extends FixedObstacle> obstacles = receiver$.loc$fixedObstacles().getAsSequence();
                        // An empty obstacle sequence gives an empty image list, which clears the
                        // displayed tiles.
                        int obstacleCount = Sequences.size(obstacles);
                        for (int i = 0; i < obstacleCount; i++) {
                            FixedObstacle obstacle = obstacles.get(i);
                            ImageView imageView = new ImageView(true);
                            imageView.addTriggers$();
                            int itemCount = imageView.count$();
                            // The map turns each ImageView slot into a branch, so image, x and y
                            // get set values and every other slot gets its default.
                            short[] map = FixedObstacleNode.GETMAP$javafx$scene$image$ImageView();
                            for (int varNum = 0; varNum < itemCount; varNum++) {
                                switch (map[varNum]) {
                                    case 1:
                                        {
                                            Image image = new Image(true);
                                            image.addTriggers$();
                                            int imageCount = image.count$();
                                            int urlOffset = Image.VOFF$url;
                                            for (int imageVarNum = 0; imageVarNum < imageCount; imageVarNum++) {
                                                if (imageVarNum == urlOffset) {
                                                    // The tile image path is the JAR_FILE_DIR value
                                                    // followed by "/tile_grey.png".
                                                    image.set$url(String.format("%s/tile_grey.png",
                                                            BomberGameLogic.get$JAR_FILE_DIR()));
                                                } else {
                                                    image.applyDefaults$(imageVarNum);
                                                }
                                            }
                                            image.complete$();
                                            imageView.set$image(image);
                                            break;
                                        }
                                    case 2:
                                        {
                                            // Grid column becomes pixels: with x = 3 and a
                                            // BLOCK_SIZE of 32 the tile sits at 96; a null
                                            // obstacle is placed at column 0.
                                            imageView.set$x((obstacle != null ? obstacle.get$x() : 0)
                                                    * BomberGameLogic.get$BLOCK_SIZE());
                                            break;
                                        }
                                    case 3:
                                        {
                                            // Rows are shifted down by HUD_SIZE to leave room
                                            // above: with y = 2, BLOCK_SIZE 32 and HUD_SIZE 40,
                                            // the tile's top is at 104.
                                            imageView.set$y((obstacle != null ? obstacle.get$y() : 0)
                                                    * BomberGameLogic.get$BLOCK_SIZE() + BomberGameLogic.get$HUD_SIZE());
                                            break;
                                        }
                                    default:
                                        imageView.applyDefaults$(varNum);
                                        break;
                                }
                            }
                            imageView.complete$();
                            imageViews.add(imageView);
                        }
                        // Replacing the whole sequence updates the Group content that create()
                        // bound to this variable.
                        variable.setAsSequence(imageViews);
                        break;
                    }
                default:
                    super.onChange($buffer$, $oldValue, $index$, $lastIndex$, $newElements$);
                    break;
            }
        }

        /**
         * arg$0 holds the owning FixedObstacleNode, which the rebuild branch casts back to reach
         * both variables.
         */
        private FixedObstaclesChangeListener(int id, Object arg$0, Object arg$1, Object[] moreArgs) {
            super(id, arg$0, arg$1, moreArgs);
        }
    }
}
