/*
 * Draws one goody as an image on the game board. create() returns a group whose content is bound
 * to the goodyNode location, so whatever image view that slot holds is what appears. Each time the
 * goody value changes, a new ImageView is built and stored in goodyNode. The image URL comes from
 * the goody's type, and x and y come from its grid position times BLOCK_SIZE plus the offsets. A
 * change arrives through set$goody while no goody location exists, or through GoodyChangeListener
 * once loc$goody() has created one. Both slots track "already set" in flags$0, and their slot
 * numbers come from VCNT$().
 */
package dorvalia.view;

import dorvalia.controller.BomberGameLogic;
import dorvalia.model.Goody;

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

/**
 * Scene node that draws a single goody on the board.
 */
@Public

public class GoodyNode extends CustomNode implements FXObject {

    /**
     * -1 means the slot count is not computed yet; VCNT$() fills it, together with the two offsets
     * below, on first call.
     */
    public static int VCNT$ = -1;
    /**
     * Both offsets are overwritten by VCNT$() with the last two slot numbers after the inherited
     * ones.
     */
    public static int VOFF$goody = 0;
    public static int VOFF$dorvalia$view$GoodyNode$goodyNode = 1;

    // bit 0: goody initialized, bit 1: goodyNode initialized
    int flags$0 = 0;

    /**
     * Current occurring goody.
     */
    @Public
     @SourceName("goody")
     public  Goody $goody = null;

    /**
     * Stays null until loc$goody() is first called; from then on get$goody and set$goody go
     * through this location and $goody is no longer used.
     */
    @Public
    @SourceName("goody")
    public   ObjectVariable<Goody> loc$goody;

    @Public
    public ObjectVariable<Goody> loc$goody() {
        // If bit 0 shows the goody was already set, the location starts with that value, otherwise
        // it is created empty. $goody is then cleared so the location is the only holder. Listener
        // id 0 rebuilds the image view on every later change.
        if (loc$goody == null) {
            loc$goody = ((((flags$0 & 0x1)) != 0) ? ObjectVariable.<Goody>make(this.$goody) : ObjectVariable.<Goody>make());
            $goody = null;
            loc$goody().addChangeListener(new GoodyChangeListener<Goody>(0, this, null, null));
        }
        return loc$goody;
    }
    
    
    /**
     * Image view showing the goody.
     */
    @ScriptPrivate
     @SourceName("goodyNode")
     public  ImageView $dorvalia$view$GoodyNode$goodyNode = null;

    @ScriptPrivate
    @SourceName("goodyNode")
    public   ObjectVariable<ImageView> loc$dorvalia$view$GoodyNode$goodyNode;

    /**
     * Same lazy pattern as loc$goody() but with no listener; create() calls this, so the location
     * exists once the group is built.
     */
    @ScriptPrivate
    public ObjectVariable<ImageView> loc$dorvalia$view$GoodyNode$goodyNode() {
        if (loc$dorvalia$view$GoodyNode$goodyNode == null) {
            loc$dorvalia$view$GoodyNode$goodyNode = ((((flags$0 & 0x2)) != 0) ? ObjectVariable.<ImageView>make(this.$dorvalia$view$GoodyNode$goodyNode) : ObjectVariable.<ImageView>make());
            $dorvalia$view$GoodyNode$goodyNode = null;
        }
        return loc$dorvalia$view$GoodyNode$goodyNode;
    }
    
    
    /**
     * Horizontal pixel offset of the goody image within its block.
     */
    @Static
     @Def
     @ScriptPrivate
     @SourceName("HORIZONTAL_OFFSET")
     public static  int $HORIZONTAL_OFFSET = 0;

    /**
     * The getter and setter read and write the static field directly.
     */
    @Static
@Def
@ScriptPrivate
public static int get$HORIZONTAL_OFFSET() {
        return GoodyNode.$HORIZONTAL_OFFSET;
    }
    
     @Static
@Def
@ScriptPrivate
public static int set$HORIZONTAL_OFFSET(int $value) {
        return GoodyNode.$HORIZONTAL_OFFSET = $value;
    }
    
    /**
     * Each call builds a new location from the field's current value.
     */
    @Static
@Def
@ScriptPrivate
public static IntVariable loc$HORIZONTAL_OFFSET() {
        return IntVariable.make(GoodyNode.$HORIZONTAL_OFFSET);
    }
    
    
    /**
     * Vertical pixel offset of the goody image within its block.
     */
    @Static
     @Def
     @ScriptPrivate
     @SourceName("VERTICAL_OFFSET")
     public static  int $VERTICAL_OFFSET = 0;

    @Static
@Def
@ScriptPrivate
public static int get$VERTICAL_OFFSET() {
        return GoodyNode.$VERTICAL_OFFSET;
    }
    
     @Static
@Def
@ScriptPrivate
public static int set$VERTICAL_OFFSET(int $value) {
        return GoodyNode.$VERTICAL_OFFSET = $value;
    }
    
    @Static
@Def
@ScriptPrivate
public static IntVariable loc$VERTICAL_OFFSET() {
        return IntVariable.make(GoodyNode.$VERTICAL_OFFSET);
    }
    
    /**
     * Built once by GETMAP$javafx$scene$image$ImageView() and indexed by ImageView slot number.
     * Going by the switches that read it, entries 1, 2 and 3 select the image, x and y slots, and
     * any other entry means the slot takes its default.
     */
    static short[] imageViewMap;
    
    /**
     * Builds a group whose content is bound to the goody image view.
     */
    @Protected
    public  javafx.scene.Node create() {
        
        // The group's content is bound to the goodyNode location, not to its current value.
        // Replacing the image view later swaps the displayed node without rebuilding the group.
        // Objects built with the true flag skip their own initialization. The order addTriggers$,
        // then each slot set or defaulted, then complete$ must be kept.
        final Group group = new Group(true);
        group.addTriggers$();
        final int count = group.count$();
        final int contentOffset = Group.VOFF$content;
        for (int i = 0; i < count; i++) {
            if (i == contentOffset) {
                // The content is a one-element sequence that follows the goodyNode location.
                // Calling the location accessor here also creates that location, so later
                // set$dorvalia$view$GoodyNode$goodyNode calls write through it and reach the
                // group.
                group.loc$content().bind(false, BoundSequences.singleton(false, TypeInfo.<Node>getTypeInfo(), Locations.upcast(TypeInfo.<Node>getTypeInfo(), this.loc$dorvalia$view$GoodyNode$goodyNode())));
            } else
                group.applyDefaults$(i);
            
        }
        group.complete$();
        return group;
    }
    
    @Override
    public int count$() { return VCNT$(); }
    
    /**
     * Adds this class's two slots after the inherited ones: goody gets the second-to-last slot and
     * goodyNode the last. For example, if CustomNode.VCNT$() returned 40, the total would be 42,
     * with goody at 40 and goodyNode at 41.
     */
    public static int VCNT$() {
        if (VCNT$ == -1) {
            VCNT$ = CustomNode.VCNT$() + 2;
            VOFF$goody = VCNT$ - 2;
            VOFF$dorvalia$view$GoodyNode$goodyNode = VCNT$ - 1;
        }
        return VCNT$;
    }
    
    static{
        {
            // Both offsets are 0, so the image sits at the block's corner.
            set$HORIZONTAL_OFFSET(0);
            set$VERTICAL_OFFSET(0);
        }

    }
    
    public  static short[] GETMAP$javafx$scene$image$ImageView()  {
        if (imageViewMap == null) {
            // The offsets are listed in the order image, x, y, which matches cases 1, 2 and 3 in
            // the switches.
            imageViewMap = FXBase.makeInitMap$(ImageView.VCNT$(), new int[] { ImageView.VOFF$image, ImageView.VOFF$x, ImageView.VOFF$y});
        }
        return imageViewMap;
    }
    
    @Public
    
    public Goody get$goody() {
        // Once the location exists it holds the value, so reading $goody would give null.
        if (loc$goody != null) return loc$goody.get();
        else return $goody;
    }
    
    @Public
    
    
    public Goody set$goody(Goody $value) {
        // With a location, the value is only stored; the image view is rebuilt by
        // GoodyChangeListener instead of the code below.
        if (loc$goody != null) {
            $value = loc$goody.set($value);
            flags$0 |= 0x1;
            return $value;
        }
        Goody $oldValue = $goody;
        // Notifies when the value differs or when bit 0 is still clear. So the first assignment,
        // even of null through applyDefaults$, still builds an image view, with x and y computed
        // as if the position were 0.
        boolean $sendNotifications = (!Util.isEqual($oldValue, $value)) || ((flags$0 & (0x1)) == 0);
        $goody = $value;
        flags$0 |= 0x1;
        if ($sendNotifications) {
            // A new view is built on each change rather than the old one being modified; the group
            // shows the new one because its content is bound to goodyNode.
            final ImageView imageView = new ImageView(true);
            imageView.addTriggers$();
            final int count = imageView.count$();
            final short map[] = GoodyNode.GETMAP$javafx$scene$image$ImageView();
            for (int i = 0; i < count; i++) {
                switch(map[i]) {
                    case 1: // imageView.image
                        {
                            
                            final Image image = new Image(true);
                            image.addTriggers$();
                            final int imageCount = image.count$();
                            final int urlOffset = Image.VOFF$url;
                            for (int j = 0; j < imageCount; j++) {
                                if (j == urlOffset) {
                                    // The URL has the form JAR_FILE_DIR + "/goody_" + type +
                                    // ".png", read through get$goody() so the location's value is
                                    // used when one exists.
                                    image.set$url(String.format("%s/goody_%s.png", BomberGameLogic.get$JAR_FILE_DIR(), (get$goody() != null)?get$goody().get$type():""));
                                } else
                                    image.applyDefaults$(j);
                                
                            }
                            image.complete$();
                            imageView.set$image(image);
                            break;
                        }
                    case 2: // imageView.x
                        // For example, a goody at column 3 with a BLOCK_SIZE of 32 and a
                        // HORIZONTAL_OFFSET of 0 is placed at x = 96.
                        imageView.set$x(((get$goody() != null)?get$goody().get$x():0) * BomberGameLogic.get$BLOCK_SIZE() + GoodyNode.get$HORIZONTAL_OFFSET());
                        break;
                
                    case 3: // imageView.y
                        // Rows are pushed down by HUD_SIZE. For example, row 2 with a BLOCK_SIZE
                        // of 32 and a HUD_SIZE of 40 gives y = 64 + 40 + 0 = 104.
                        imageView.set$y(((get$goody() != null)?get$goody().get$y():0) * BomberGameLogic.get$BLOCK_SIZE() + BomberGameLogic.get$HUD_SIZE() + GoodyNode.get$VERTICAL_OFFSET());
                        break;
                    
                    default: imageView.applyDefaults$(i);
                        break;
                    
                }
            }
            imageView.complete$();
            // Stored through the setter so that, when the goodyNode location exists, the bound
            // group content switches to the new view.
            set$dorvalia$view$GoodyNode$goodyNode(imageView);
        }
        return $goody;
    }
    
    @ScriptPrivate
    
    public ImageView get$dorvalia$view$GoodyNode$goodyNode() {
        if (loc$dorvalia$view$GoodyNode$goodyNode != null) return loc$dorvalia$view$GoodyNode$goodyNode.get();
        else return $dorvalia$view$GoodyNode$goodyNode;
    }
    
    @ScriptPrivate
    
    
    public ImageView set$dorvalia$view$GoodyNode$goodyNode(ImageView $value) {
        // Unlike set$goody, this setter compares nothing and builds nothing; it only stores the
        // value and marks bit 1.
        if (loc$dorvalia$view$GoodyNode$goodyNode != null) {
            $value = loc$dorvalia$view$GoodyNode$goodyNode.set($value);
            flags$0 |= 0x2;
            return $value;
        }
        $dorvalia$view$GoodyNode$goodyNode = $value;
        flags$0 |= 0x2;
        return $dorvalia$view$GoodyNode$goodyNode;
    }
    
    @Override
    public boolean isInitialized$(int varNum) {
        // Converts varNum to an index within this class's two slots, where 0 is goody (bit 0) and
        // 1 is goodyNode (bit 1); a negative index belongs to the superclass. This reads the VCNT$
        // field directly, so VCNT$() must have run first; count$() does that during
        // initialization.
        final int localNum = varNum - (VCNT$ - 2);
        if (localNum < 0)
            return super.isInitialized$(varNum);
        final int bit = localNum & 31;
        final int flags = flags$0;
        if ((flags & (1 << bit)) != 0) {
            return true;
        }
        return false;
    }
    
    @Override
    public void applyDefaults$(int varNum) {
        // -1 is the last slot (goodyNode) and -2 is the one before it (goody). A default is
        // applied only while the slot's flag bit is clear. Without a location, the field's own
        // value is passed back through the setter. For goody this triggers the first image-view
        // build, because bit 0 is still clear.
        switch(varNum - VCNT$) {
            case -1: // goodyNode
                if ((((flags$0 & (0x2))) == 0)) {
                    if (loc$dorvalia$view$GoodyNode$goodyNode != null) loc$dorvalia$view$GoodyNode$goodyNode.setDefault();
                    else set$dorvalia$view$GoodyNode$goodyNode(this.$dorvalia$view$GoodyNode$goodyNode);
                }
                break;
            case -2: // goody
                if ((((flags$0 & (0x1))) == 0)) {
                    if (loc$goody != null) loc$goody.setDefault();
                    else set$goody(this.$goody);
                }
                break;
            default: super.applyDefaults$(varNum);
                break;
            
        }
    }
    
    @Override
    public Location loc$(int varNum) {
        // Uses the same slot mapping as applyDefaults$; asking for the goody slot creates its
        // location and attaches the listener.
        switch(varNum - VCNT$) {
            case -1: // goodyNode
                return this.loc$dorvalia$view$GoodyNode$goodyNode();
            case -2: // goody
                return this.loc$goody();
            default: return super.loc$(varNum);
            
        }
    }
    
    /**
     * Registers triggers, fills every slot not yet set, then completes; the no-argument
     * constructor runs this right after construction.
     */
    public void initialize$() {
        addTriggers$();
        applyDefaults$();
        complete$();
    }
    
    // Rebuilds the goody image view whenever the bound goody changes.
    private static class GoodyChangeListener<T> extends SBECL<T> {
        @Override
        public void onChange(T oldVal, T newVal) {
            // Only id 0 is created in this class, by loc$goody(); any other id goes to the base
            // class.
            switch(id) {
                case 0: {
                    // arg$0 is the GoodyNode passed in by loc$goody(), so the rebuilt view is
                    // stored back on that same node.
                    final GoodyNode node = (GoodyNode)arg$0;
                    {                        
                        final ImageView imageView = new ImageView(true);
                        imageView.addTriggers$();
                        final int count = imageView.count$();
                        final short map[] = GoodyNode.GETMAP$javafx$scene$image$ImageView();
                        for (int i = 0; i < count; i++) {
                            switch(map[i]) {
                                case 1: // imageView.image
                                    {
                                        
                                        final Image image = new Image(true);
                                        image.addTriggers$();
                                        final int imageCount = image.count$();
                                        final int urlOffset = Image.VOFF$url;
                                        for (int j = 0; j < imageCount; j++) {
                                            if (j == urlOffset) {
                                                // The goody is read through the node at change time
                                                // rather than from newVal, so the location's
                                                // current value decides the image.
                                                image.set$url(String.format("%s/goody_%s.png", BomberGameLogic.get$JAR_FILE_DIR(), (node.get$goody() != null)?node.get$goody().get$type():""));
                                            } else
                                                image.applyDefaults$(j);
                                            
                                        }
                                        image.complete$();
                                        imageView.set$image(image);
                                        break;
                                    }
                                case 2: // imageView.x
                                    imageView.set$x(((node.get$goody() != null)?node.get$goody().get$x():0) * BomberGameLogic.get$BLOCK_SIZE() + GoodyNode.get$HORIZONTAL_OFFSET());
                                    break;
                            
                                case 3: // imageView.y
                                    imageView.set$y(((node.get$goody() != null)?node.get$goody().get$y():0) * BomberGameLogic.get$BLOCK_SIZE() + BomberGameLogic.get$HUD_SIZE() + GoodyNode.get$VERTICAL_OFFSET());
                                    break;
                                
                                default: imageView.applyDefaults$(i);
                                    break;
                                
                            }
                        }
                        imageView.complete$();
                        node.set$dorvalia$view$GoodyNode$goodyNode(imageView);
                    }
                    break;
                }
                default: super.onChange(oldVal, newVal);
                    break;
            }
        }
        /**
         * Does nothing here; all the work is done in onChange.
         */
        public void compute() {
        }
        private GoodyChangeListener(final int id, final Object arg$0, final Object arg$1, final Object[] moreArgs) {super(id, arg$0, arg$1, moreArgs);}
    }
    
    /**
     * With the dummy flag, initialize$() is skipped. The caller must then run addTriggers$, set or
     * default each slot, and call complete$, as create() does for its Group.
     */
    public GoodyNode (final boolean dummy) {
        super(dummy);
    }
    /**
     * Builds a fully initialized node. The goody starts as null unless it is set later, in which
     * case an image view is built for it.
     */
    public GoodyNode () {
        this(false);
        initialize$();
    }
}
