/*
 * Builds the game's window and switches what it shows between a menu, the playing field and a
 * winner screen. All state is held in static variables. Each one lives either in a plain $ field
 * or, once something has asked for its bindable form, in a loc$ variable that the matching get$
 * and set$ methods read first. The static initializer creates the game logic first and then builds
 * the views in the order they depend on each other. It also wires two change listeners from
 * MainListener: one follows the logic's gameOver flag and swaps the shown node, the other follows
 * whether the scene size still matches the field and recomputes the scale and centring offsets
 * that the root group is bound to. javafx$run$ then puts the menu on screen.
 */
package dorvalia;

import dorvalia.controller.BomberGameLogic;
import dorvalia.view.FieldNode;

import com.sun.javafx.functions.Function0;
import com.sun.javafx.functions.Function1;
import com.sun.javafx.runtime.FXBase;
import com.sun.javafx.runtime.FXObject;
import com.sun.javafx.runtime.TypeInfo;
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
import com.sun.javafx.runtime.location.Locations;
import com.sun.javafx.runtime.location.ObjectConstant;
import com.sun.javafx.runtime.location.ObjectLocation;
import com.sun.javafx.runtime.location.ObjectVariable;
import com.sun.javafx.runtime.location.SBECL;
import com.sun.javafx.runtime.location.SequenceVariable;
import com.sun.javafx.runtime.sequence.BoundSequenceBuilder;
import com.sun.javafx.runtime.sequence.BoundSequences;
import com.sun.javafx.runtime.sequence.ObjectArraySequence;
import com.sun.javafx.runtime.sequence.Sequence;
import com.sun.javafx.runtime.sequence.Sequences;

import javafx.scene.Group;
import javafx.scene.Node;
import javafx.scene.Scene;
import javafx.scene.control.Button;
import javafx.scene.control.CheckBox;
import javafx.scene.image.Image;
import javafx.scene.image.ImageView;
import javafx.scene.input.KeyEvent;
import javafx.scene.input.MouseEvent;
import javafx.scene.paint.Color;
import javafx.scene.shape.Rectangle;
import javafx.stage.Stage;

/**
 * Has no instance state of its own: every variable is static and is filled when the class loads,
 * so the constructors only run the base object lifecycle.
 */
@Public
public class Main extends FXBase implements FXObject {
    /**
     * Cached variable count; -1 marks it as not yet computed by VCNT$().
     */
    public static int VCNT$ = -1;
    /**
     * Game logic shared by every view and handler here. The field node, the two bombers, HUD_SIZE
     * and the gameOver flag are all reached through it, so it is created before anything else in
     * the static initializer.
     */
    @Static
    @ScriptPrivate
    @SourceName("bomberGameLogic")
    public static BomberGameLogic $bomberGameLogic =  null;
    /**
     * Bindable form of bomberGameLogic. It stays null until loc$bomberGameLogic() is first called;
     * after that, get$ and set$ use it and the plain field is cleared.
     */
    @Static
    @ScriptPrivate
    @SourceName("bomberGameLogic")
    public static ObjectVariable<BomberGameLogic> loc$bomberGameLogic;
    /**
     * Fill colour of the scene. The scene's fill is bound to loc$background, so each
     * set$background call recolours the window.
     */
    @Static
    @ScriptPrivate
    @SourceName("background")
    public static Color $background =  null;
    /**
     * Location for background. It is created when the scene binds its fill, so after start-up
     * every colour change passes through it.
     */
    @Static
    @ScriptPrivate
    @SourceName("background")
    public static ObjectVariable<Color> loc$background;
    /**
     * Mirror of the logic's gameOver flag. It is created eagerly, so its getter and setter need no
     * null check. MainListener id 0 watches it to change screens.
     */
    @Static
    @ScriptPrivate
    @SourceName("gameOver")
    public static BooleanVariable loc$gameOver = BooleanVariable.make();
    /**
     * Picture of the first bomber on the winner screen. A new view replaces it at each game end,
     * and because the winner group's content is bound to loc$leftBomber, the new view shows up
     * without rebuilding the group.
     */
    @Static
    @Public
    @SourceName("leftBomber")
    public static ImageView $leftBomber =  null;
    /**
     * Created while the winner group is built, before any game ends, so every later set$leftBomber
     * goes through it.
     */
    @Static
    @Public
    @SourceName("leftBomber")
    public static ObjectVariable<ImageView> loc$leftBomber;
    /**
     * Picture of the second bomber on the winner screen, handled like leftBomber and bound into
     * the same group.
     */
    @Static
    @Public
    @SourceName("rightBomber")
    public static ImageView $rightBomber =  null;
    @Static
    @Public
    @SourceName("rightBomber")
    public static ObjectVariable<ImageView> loc$rightBomber;
    /**
     * Screen shown after a game ends: both bomber pictures and a continue button. It has no
     * lasting location, so it must be assigned before anything reads it.
     */
    @Static
    @ScriptPrivate
    @SourceName("winnerView")
    public static Group $winnerView =  null;
    /**
     * Menu background picture. Its x and y are the anchor from which the bomber icons, the hotspot
     * rectangles and the check box are placed, each copied once while they are built.
     */
    @Static
    @ScriptPrivate
    @SourceName("menuImage")
    public static ImageView $menuImage =  null;
    /**
     * Icon beside the start entry of the menu. It is hidden until the pointer enters the start
     * hotspot.
     */
    @Static
    @ScriptPrivate
    @SourceName("whiteBomber")
    public static ImageView $whiteBomber =  null;
    /**
     * Icon beside the exit entry of the menu. It is hidden until the pointer enters the exit
     * hotspot.
     */
    @Static
    @ScriptPrivate
    @SourceName("blackBomber")
    public static ImageView $blackBomber =  null;
    /**
     * Full-screen switch on the menu. The stage's fullScreen variable is bound to its selected
     * state, so ticking it changes the window mode directly.
     */
    @Static
    @ScriptPrivate
    @SourceName("checkBoxFScreen")
    public static CheckBox $checkBoxFScreen =  null;
    /**
     * Location for the check box. It is first requested when the stage binds fullScreen to the
     * box's selected state.
     */
    @Static
    @ScriptPrivate
    @SourceName("checkBoxFScreen")
    public static ObjectVariable<CheckBox> loc$checkBoxFScreen;
    /**
     * Group holding the menu picture, two hotspots, two icons and the check box. javafx$run$, the
     * continue button and the gameOver listener all put it into sceneContent.
     */
    @Static
    @ScriptPrivate
    @SourceName("menuView")
    public static Group $menuView =  null;
    /**
     * Scale of the root group on both axes. It is 1 while the scene matches the field, otherwise
     * the fit factor computed by MainListener id 1.
     */
    @Static
    @ScriptPrivate
    @SourceName("scale")
    public static float $scale = 0.0f;
    /**
     * Location that scaleX and scaleY of the root group are bound to.
     */
    @Static
    @ScriptPrivate
    @SourceName("scale")
    public static FloatVariable loc$scale;
    /**
     * The window. The size listener reads its current scene to learn the scene's width and height.
     */
    @Static
    @ScriptPrivate
    @SourceName("stage")
    public static Stage $stage =  null;
    /**
     * Location for the stage. It is requested by the size-change bindings so they follow whichever
     * scene the stage holds.
     */
    @Static
    @ScriptPrivate
    @SourceName("stage")
    public static ObjectVariable<Stage> loc$stage;
    /**
     * Horizontal layout offset of the root group, used to centre scaled content. It is reset to 0
     * when the scene again matches the field.
     */
    @Static
    @ScriptPrivate
    @SourceName("fullScreenOffsetX")
    public static float $fullScreenOffsetX = 0.0f;
    /**
     * Location that the root group's layoutX is bound to.
     */
    @Static
    @ScriptPrivate
    @SourceName("fullScreenOffsetX")
    public static FloatVariable loc$fullScreenOffsetX;
    /**
     * Vertical layout offset of the root group, derived the same way as the horizontal one from
     * the height plus HUD_SIZE.
     */
    @Static
    @ScriptPrivate
    @SourceName("fullScreenOffsetY")
    public static float $fullScreenOffsetY = 0.0f;
    /**
     * Location that the root group's layoutY is bound to.
     */
    @Static
    @ScriptPrivate
    @SourceName("fullScreenOffsetY")
    public static FloatVariable loc$fullScreenOffsetY;
    /**
     * Bound flag that compares the scene size against the field size. MainListener id 1 reacts to
     * its changes by rescaling or resetting.
     */
    @Static
    @ScriptPrivate
    @SourceName("sceneSizeChanged")
    public static BooleanVariable loc$sceneSizeChanged = BooleanVariable.make();
    /**
     * Node currently on screen. The root group's content is bound as a one-element sequence to
     * loc$sceneContent, so every screen switch is a set$sceneContent call.
     */
    @Static
    @ScriptPrivate
    @SourceName("sceneContent")
    public static Node $sceneContent =  null;
    /**
     * Location for sceneContent. It is created when the root group binds to it, so later
     * set$sceneContent calls update the window.
     */
    @Static
    @ScriptPrivate
    @SourceName("sceneContent")
    public static ObjectVariable<Node> loc$sceneContent;
    
    /**
     * Lazily built lookup tables, one per UI class configured here. The matching GETMAP$ method
     * creates each table on first use, and later calls reuse it.
     */
    static short[] MAP$javafx$scene$control$Button;
    static short[] MAP$javafx$scene$shape$Rectangle;
    static short[] MAP$javafx$scene$Scene;
    static short[] MAP$javafx$stage$Stage;
    static short[] MAP$javafx$scene$control$CheckBox;
    static short[] MAP$javafx$scene$Group;
    static short[] MAP$javafx$scene$image$ImageView;
    
    /**
     * Entry point. The static initializer has already built the logic, the views and the stage
     * before this runs, so it only shows the menu and returns the node just set. The arguments are
     * not read.
     */
    @Static
    @Public
    public static Object javafx$run$(final Sequence<? extends String> args) {
            return set$sceneContent(get$menuView());
    }
    
    static  {
            // The logic must exist first. Every later expression reads the field node, HUD_SIZE or
            // gameOver through it, and without it those reads fall back to 0, null or a constant
            // false.
            set$bomberGameLogic(new BomberGameLogic());
            // Each initialize call is guarded because a location exists only if something has
            // already asked for it.
            if (loc$bomberGameLogic != null) loc$bomberGameLogic.initialize();
            // Starting colour. The continue button and the gameOver listener set the same value
            // again whenever they return to the menu.
            set$background(Color.rgb(248, 112, 0));
            if (loc$background != null) loc$background.initialize();
            // Binds to the logic's own flag, or to a constant false variable when there is no
            // logic, so the listener added next always has a variable to watch.
            loc$gameOver().bind(false, (get$bomberGameLogic() != null? get$bomberGameLogic().loc$gameOver() : BooleanVariable.make(false)));
            if (loc$gameOver != null) loc$gameOver.initialize();
            // Listener id 0, handled in onChange, switches screens whenever gameOver changes
            // value.
            loc$gameOver().addChangeListener(new MainListener<>(0, null, null, null));
            if (loc$leftBomber != null) loc$leftBomber.initialize();
            if (loc$rightBomber != null) loc$rightBomber.initialize();
            {
                // Every node built here follows the same steps: construct with true, add triggers,
                // walk every variable slot giving it either an explicit value or the class
                // default, and then call complete$. The node is used only after complete$.
                final Group winnerGroup = new Group(true);
                winnerGroup.addTriggers$();
                final int $count = winnerGroup.count$();
                // Only the content slot of this group gets a value, so a single offset comparison
                // stands in for a lookup table.
                final int $offset = Group.VOFF$content;
                for (int $i = 0; $i < $count; $i++) {
                    if ($i  == $offset) {
                        {
                            final SequenceVariable<Node> loc$content = winnerGroup.loc$content();
                            // Content is bound element by element, from the two bomber locations
                            // and a computed button. Replacing leftBomber or rightBomber, or
                            // changing the field size, therefore updates the group.
                            final BoundSequenceBuilder<Node> builder = new BoundSequenceBuilder<Node>(false, 3, TypeInfo.getTypeInfo());
                            // Calling loc$leftBomber() here creates its location, which is what
                            // lets later set$leftBomber calls reach this group.
                            builder.add(Locations.<Node>upcast(TypeInfo.getTypeInfo(), loc$leftBomber()));
                            builder.add(Locations.<Node>upcast(TypeInfo.getTypeInfo(), loc$rightBomber()));
                            // The field node is read once to choose the WIDTH variable. Without
                            // logic or a field node, a constant 0 variable is used, which puts the
                            // button at x -90.
                            final FieldNode widthField = get$bomberGameLogic() != null? get$bomberGameLogic().get$fieldNode() : null;
                            // Listener id 1 computes WIDTH - 90 as a float; for example, WIDTH 600
                            // gives x 510.
                            final FloatVariable buttonX = FloatVariable.make(false, new MainListener(1, (widthField != null? widthField.loc$WIDTH() : IntVariable.make(0)), null, null, 1), new DependencySource[0]);
                            final Object[] buttonArgs = new Object[2];
                            final FieldNode heightField = get$bomberGameLogic() != null? get$bomberGameLogic().get$fieldNode() : null;
                            // Listener id 3 adds HEIGHT and HUD_SIZE, and listener id 2 subtracts
                            // 25 from that sum. With HEIGHT 400 and HUD_SIZE 40 the button's y is
                            // 440 - 25 = 415.
                            buttonArgs[0] = FloatVariable.make(false, new MainListener(2, IntVariable.make(false, new MainListener(3, (heightField != null? heightField.loc$HEIGHT() : IntVariable.make(0)), BomberGameLogic.loc$HUD_SIZE(), null, 3), new DependencySource[0]), null, null, 1), new DependencySource[0]);
                            // the continue button leads back to the menu
                            buttonArgs[1] = ObjectConstant.<Function0<Void>>make(new Function0<Void>() {
                            // Changes only the colour and the shown node; the winner pictures stay
                            // in the winner group until the next game end replaces them.
                            public Void invoke() {
                                set$background(Color.rgb(248, 112, 0));
                                set$sceneContent(get$menuView());
                                return null;
                            }
                            
                                });
                            // Listener id 0 in compute builds the Button from the label, buttonX
                            // and buttonArgs. compute and onChange both use id numbers, and the
                            // same number means a different thing in each.
                            builder.add(ObjectVariable.<Node>make(null, false, new MainListener(0, ObjectConstant.<String>make("continue..."), buttonX, buttonArgs, 15), new DependencySource[0]));
                            // Binding rather than setting keeps the content tied to the builder's
                            // locations, so the button and the pictures are refreshed when their
                            // inputs change.
                            loc$content.bind(false, builder.toSequence());
                        }
                    } else {
                        // Slots not given a value above receive their class default.
                        winnerGroup.applyDefaults$($i);
                    }
                }
                // Assigned only after complete$, so code that reads winnerView never sees a
                // half-built group.
                winnerGroup.complete$();
                set$winnerView(winnerGroup);
            }
            {
                final ImageView menuImageView = new ImageView(true);
                menuImageView.addTriggers$();
                final int $count = menuImageView.count$();
                // Lookup table that gives each ImageView slot the case number below. Slots not in
                // the table reach default.
                final short[] $map = GETMAP$javafx$scene$image$ImageView();
                for (int $i = 0; $i < $count; $i++) {
                    switch ($map[$i]) {
                        case  1:
                            {
                                final Image menuImageData = new Image(true);
                                menuImageData.addTriggers$();
                                final int $count$0 = menuImageData.count$();
                                final int $offset = Image.VOFF$url;
                                for (int $i$0 = 0; $i$0 < $count$0; $i$0++) {
                                    if ($i$0  == $offset) {
                                        {
                                            // Image path is the directory reported by
                                            // BomberGameLogic followed by the file name.
                                            menuImageData.set$url(String.format("%s/menu.png", BomberGameLogic.get$JAR_FILE_DIR()));
                                        }
                                    } else {
                                        menuImageData.applyDefaults$($i$0);
                                    }
                                }
                                menuImageData.complete$();
                                menuImageView.set$image(menuImageData);
                            }
                            break;
                        case  2:
                            // Horizontal centring in integer arithmetic: (WIDTH - 320) / 2, so
                            // WIDTH 600 gives x 140, and with no field node the result is -160.
                            menuImageView.set$x(((((get$bomberGameLogic() != null? get$bomberGameLogic().get$fieldNode() : null)) != null? ((get$bomberGameLogic() != null? get$bomberGameLogic().get$fieldNode() : null)).get$WIDTH() : 0) - 320) / 2);
                            break;
                        case  3:
                            // Vertical placement (HEIGHT + HUD_SIZE - 350) / 2; for example,
                            // HEIGHT 400 and HUD_SIZE 40 give (440 - 350) / 2 = 45.
                            menuImageView.set$y(((((get$bomberGameLogic() != null? get$bomberGameLogic().get$fieldNode() : null)) != null? ((get$bomberGameLogic() != null? get$bomberGameLogic().get$fieldNode() : null)).get$HEIGHT() : 0) + BomberGameLogic.get$HUD_SIZE() - 350) / 2);
                            break;
                            default:
                                menuImageView.applyDefaults$($i);
                                break;
                    }
                }
                menuImageView.complete$();
                // Must be set before the icons, hotspots and check box are built, since they copy
                // its x and y.
                set$menuImage(menuImageView);
            }
            {
                final ImageView whiteBomberView = new ImageView(true);
                whiteBomberView.addTriggers$();
                final int $count = whiteBomberView.count$();
                final short[] $map = GETMAP$javafx$scene$image$ImageView();
                for (int $i = 0; $i < $count; $i++) {
                    switch ($map[$i]) {
                        case  1:
                            {
                                final Image whiteBomberImage = new Image(true);
                                whiteBomberImage.addTriggers$();
                                final int $count$0 = whiteBomberImage.count$();
                                final int $offset = Image.VOFF$url;
                                for (int $i$0 = 0; $i$0 < $count$0; $i$0++) {
                                    if ($i$0  == $offset) {
                                        {
                                            whiteBomberImage.set$url(String.format("%s/bwhite_down_stand.png", BomberGameLogic.get$JAR_FILE_DIR()));
                                        }
                                    } else {
                                        whiteBomberImage.applyDefaults$($i$0);
                                    }
                                }
                                whiteBomberImage.complete$();
                                whiteBomberView.set$image(whiteBomberImage);
                            }
                            break;
                        case  2:
                            // Copied from menuImage once, not bound. If the menu picture later
                            // moves, this icon stays where it was; here x is menu x + 50.
                            whiteBomberView.set$x(((get$menuImage() != null? get$menuImage().get$x() : 0.0f)) + 50.0f);
                            break;
                        case  3:
                            // The white icon sits at menu y + 95, five units above the start
                            // hotspot at menu y + 100.
                            whiteBomberView.set$y(((get$menuImage() != null? get$menuImage().get$y() : 0.0f)) + 95.0f);
                            break;
                        case  6:
                            // Starts hidden; the start hotspot's mouse handlers show and hide it.
                            whiteBomberView.set$visible(false);
                            break;
                            default:
                                whiteBomberView.applyDefaults$($i);
                                break;
                    }
                }
                whiteBomberView.complete$();
                set$whiteBomber(whiteBomberView);
            }
            {
                final ImageView blackBomberView = new ImageView(true);
                blackBomberView.addTriggers$();
                final int $count = blackBomberView.count$();
                final short[] $map = GETMAP$javafx$scene$image$ImageView();
                for (int $i = 0; $i < $count; $i++) {
                    switch ($map[$i]) {
                        case  1:
                            {
                                final Image blackBomberImage = new Image(true);
                                blackBomberImage.addTriggers$();
                                final int $count$0 = blackBomberImage.count$();
                                final int $offset = Image.VOFF$url;
                                for (int $i$0 = 0; $i$0 < $count$0; $i$0++) {
                                    if ($i$0  == $offset) {
                                        {
                                            blackBomberImage.set$url(String.format("%s/bblack_down_stand.png", BomberGameLogic.get$JAR_FILE_DIR()));
                                        }
                                    } else {
                                        blackBomberImage.applyDefaults$($i$0);
                                    }
                                }
                                blackBomberImage.complete$();
                                blackBomberView.set$image(blackBomberImage);
                            }
                            break;
                        case  2:
                            // Same x as the white icon, menu x + 50.
                            blackBomberView.set$x(((get$menuImage() != null? get$menuImage().get$x() : 0.0f)) + 50.0f);
                            break;
                        case  3:
                            // The black icon is 129 below the menu top, 34 lower than the white
                            // one, the same spacing as between the two hotspots at 100 and 134.
                            blackBomberView.set$y(((get$menuImage() != null? get$menuImage().get$y() : 0.0f)) + 129.0f);
                            break;
                        case  6:
                            // Starts hidden; the exit hotspot's mouse handlers show and hide it.
                            blackBomberView.set$visible(false);
                            break;
                            default:
                                blackBomberView.applyDefaults$($i);
                                break;
                    }
                }
                blackBomberView.complete$();
                set$blackBomber(blackBomberView);
            }
            {
                final CheckBox fullScreenBox = new CheckBox(true);
                fullScreenBox.addTriggers$();
                final int $count = fullScreenBox.count$();
                final short[] $map = GETMAP$javafx$scene$control$CheckBox();
                for (int $i = 0; $i < $count; $i++) {
                    switch ($map[$i]) {
                        case  1:
                            // Label shown next to the box.
                            fullScreenBox.set$text("run in fullscreen");
                            break;
                        case  2:
                            // Starts unselected, so through the stage's fullScreen binding the
                            // window opens in windowed mode.
                            fullScreenBox.set$selected(false);
                            break;
                        case  3:
                            // Placed at menu x + 195 and menu y + 315; both are copied once from
                            // menuImage.
                            fullScreenBox.set$layoutX(((get$menuImage() != null? get$menuImage().get$x() : 0.0f)) + 195.0f);
                            break;
                        case  4:
                            fullScreenBox.set$layoutY(((get$menuImage() != null? get$menuImage().get$y() : 0.0f)) + 315.0f);
                            break;
                            default:
                                fullScreenBox.applyDefaults$($i);
                                break;
                    }
                }
                fullScreenBox.complete$();
                // Must be set before the stage is built, because the stage binds fullScreen to
                // this box's selected state.
                set$checkBoxFScreen(fullScreenBox);
            }
            if (loc$checkBoxFScreen != null) loc$checkBoxFScreen.initialize();
            {
                final Group menuGroup = new Group(true);
                menuGroup.addTriggers$();
                final int $count = menuGroup.count$();
                final int $offset = Group.VOFF$content;
                for (int $i = 0; $i < $count; $i++) {
                    if ($i  == $offset) {
                        {
                            final SequenceVariable<Node> loc$content = menuGroup.loc$content();
                            // The capacity of 6 equals the number of children added below. Later
                            // children are drawn above earlier ones, so the hotspots lie over the
                            // picture and the icons over the hotspots.
                            final ObjectArraySequence<Node> menuContent = new ObjectArraySequence<Node>(6, TypeInfo.getTypeInfo());
                            {
                                menuContent.add(get$menuImage());
                            }
                            {
                                // Start hotspot. Opacity 0 keeps it unseen, and its three handlers
                                // provide the menu's start behaviour.
                                final Rectangle startArea = new Rectangle(true);
                                startArea.addTriggers$();
                                final int $count$0 = startArea.count$();
                                final short[] $map$0 = GETMAP$javafx$scene$shape$Rectangle();
                                for (int $i$0 = 0; $i$0 < $count$0; $i$0++) {
                                    switch ($map$0[$i$0]) {
                                        case  1:
                                            // Covers a 97 by 20 area starting at menu x + 50 and
                                            // menu y + 100.
                                            startArea.set$x(((get$menuImage() != null? get$menuImage().get$x() : 0.0f)) + 50.0f);
                                            break;
                                        case  2:
                                            startArea.set$y(((get$menuImage() != null? get$menuImage().get$y() : 0.0f)) + 100.0f);
                                            break;
                                        case  3:
                                            startArea.set$width(97);
                                            break;
                                        case  4:
                                            startArea.set$height(20);
                                            break;
                                        case  5:
                                            startArea.set$opacity(0.0f);
                                            break;
                                        case  6:
                                            startArea.set$onMouseEntered(new Function1<Void, MouseEvent>() {
                                            public Void invoke(final MouseEvent evt) {
                                                // Null check keeps the handler harmless if the icon
                                                // was never built.
                                                if (get$whiteBomber() != null) get$whiteBomber().set$visible(true);
                                                return null;
                                            }
                                            
                                                    });
                                            break;
                                        case  7:
                                            startArea.set$onMouseExited(new Function1<Void, MouseEvent>() {
                                            public Void invoke(final MouseEvent evt) {
                                                if (get$whiteBomber() != null) get$whiteBomber().set$visible(false);
                                                return null;
                                            }
                                            
                                                    });
                                            break;
                                        case  8:
                                            startArea.set$onMouseClicked(new Function1<Void, MouseEvent>() {
                                            public Void invoke(final MouseEvent evt) {
                                                // Only the logic is told to start; this handler
                                                // changes no view itself.
                                                if (get$bomberGameLogic() != null) get$bomberGameLogic().startGame();
                                                return null;
                                            }
                                            
                                                    });
                                            break;
                                            default:
                                                startArea.applyDefaults$($i$0);
                                                break;
                                    }
                                }
                                startArea.complete$();
                                menuContent.add(startArea);
                            }
                            {
                                // Exit hotspot, 55 by 20 at menu x + 50 and menu y + 134, with the
                                // same transparent setup as the start hotspot.
                                final Rectangle exitArea = new Rectangle(true);
                                exitArea.addTriggers$();
                                final int $count$0 = exitArea.count$();
                                final short[] $map$0 = GETMAP$javafx$scene$shape$Rectangle();
                                for (int $i$0 = 0; $i$0 < $count$0; $i$0++) {
                                    switch ($map$0[$i$0]) {
                                        case  1:
                                            exitArea.set$x(((get$menuImage() != null? get$menuImage().get$x() : 0.0f)) + 50.0f);
                                            break;
                                        case  2:
                                            exitArea.set$y(((get$menuImage() != null? get$menuImage().get$y() : 0.0f)) + 134.0f);
                                            break;
                                        case  3:
                                            exitArea.set$width(55);
                                            break;
                                        case  4:
                                            exitArea.set$height(20);
                                            break;
                                        case  5:
                                            exitArea.set$opacity(0.0f);
                                            break;
                                        case  6:
                                            exitArea.set$onMouseEntered(new Function1<Void, MouseEvent>() {
                                            public Void invoke(final MouseEvent evt) {
                                                // Shows the black icon while the pointer is over the
                                                // exit area.
                                                if (get$blackBomber() != null) get$blackBomber().set$visible(true);
                                                return null;
                                            }
                                            
                                                    });
                                            break;
                                        case  7:
                                            exitArea.set$onMouseExited(new Function1<Void, MouseEvent>() {
                                            public Void invoke(final MouseEvent evt) {
                                                if (get$blackBomber() != null) get$blackBomber().set$visible(false);
                                                return null;
                                            }
                                            
                                                    });
                                            break;
                                        case  8:
                                            exitArea.set$onMouseClicked(new Function1<Void, MouseEvent>() {
                                            public Void invoke(final MouseEvent evt) {
                                                // Ends the whole JVM with status 0 straight from the
                                                // handler.
                                                System.exit(0);
                                                return null;
                                            }
                                            
                                                    });
                                            break;
                                            default:
                                                exitArea.applyDefaults$($i$0);
                                                break;
                                    }
                                }
                                exitArea.complete$();
                                menuContent.add(exitArea);
                            }
                            {
                                menuContent.add(get$whiteBomber());
                            }
                            {
                                menuContent.add(get$blackBomber());
                            }
                            {
                                menuContent.add(get$checkBoxFScreen());
                            }
                            // Set rather than bound, so the menu's children are fixed once built.
                            loc$content.setAsSequence(menuContent);
                        }
                    } else {
                        menuGroup.applyDefaults$($i);
                    }
                }
                menuGroup.complete$();
                set$menuView(menuGroup);
            }
            // Given its value before the stage binds the root group's scale to it, so the first
            // layout uses scale 1.
            set$scale(1.0f);
            if (loc$scale != null) loc$scale.initialize();
            {
                final Stage mainStage = new Stage(true);
                mainStage.addTriggers$();
                final int $count = mainStage.count$();
                final short[] $map = GETMAP$javafx$stage$Stage();
                for (int $i = 0; $i < $count; $i++) {
                    switch ($map[$i]) {
                        case  1:
                            // Window title.
                            mainStage.set$title("DorvaLia");
                            break;
                        case  2:
                            {
                                final Scene mainScene = new Scene(true);
                                mainScene.addTriggers$();
                                final int $count$0 = mainScene.count$();
                                final short[] $map$0 = GETMAP$javafx$scene$Scene();
                                for (int $i$0 = 0; $i$0 < $count$0; $i$0++) {
                                    switch ($map$0[$i$0]) {
                                        case  1:
                                            {
                                                // The scene holds a single root group, and all
                                                // screens are swapped inside that group.
                                                final SequenceVariable<Node> loc$content = mainScene.loc$content();
                                                final TypeInfo<Node> nodeType = TypeInfo.getTypeInfo();
                                                final Group rootGroup = new Group(true);
                                                rootGroup.addTriggers$();
                                                final int $count$1 = rootGroup.count$();
                                                final short[] $map$1 = GETMAP$javafx$scene$Group();
                                                for (int $i$1 = 0; $i$1 < $count$1; $i$1++) {
                                                    switch ($map$1[$i$1]) {
                                                        case  1:
                                                            // A singleton sequence bound to loc$sceneContent:
                                                            // each set$sceneContent replaces the only child of
                                                            // the root group.
                                                            rootGroup.loc$content().bind(false, BoundSequences.<Node>singleton(false, TypeInfo.<Node>getTypeInfo(), loc$sceneContent()));
                                                            break;
                                                        case  2:
                                                            {
                                                                // The logic is captured now. If there was none, the
                                                                // handler is null and key presses are not forwarded.
                                                                final BomberGameLogic pressedLogic = get$bomberGameLogic();
                                                                rootGroup.set$onKeyPressed((get$bomberGameLogic() != null? new Function1<Void, KeyEvent>() {
                                                                    public Void invoke(final KeyEvent event) {
                                                                        pressedLogic.handleKeyPressedEvent(event);
                                                                        return null;
                                                                    }
                                                                    
                                                                            } : null));
                                                            }
                                                            break;
                                                        case  3:
                                                            {
                                                                // Captured the same way as for key presses; key
                                                                // releases go to the logic's own handler.
                                                                final BomberGameLogic releasedLogic = get$bomberGameLogic();
                                                                rootGroup.set$onKeyReleased((get$bomberGameLogic() != null? new Function1<Void, KeyEvent>() {
                                                                    public Void invoke(final KeyEvent event) {
                                                                        releasedLogic.handleKeyReleasedEvent(event);
                                                                        return null;
                                                                    }
                                                                    
                                                                            } : null));
                                                            }
                                                            break;
                                                        case  4:
                                                            // Lets the root group take keyboard focus so that
                                                            // its key handlers receive events.
                                                            rootGroup.set$focusTraversable(true);
                                                            break;
                                                        case  5:
                                                            // Both scale axes follow the single scale variable,
                                                            // so the aspect ratio is kept.
                                                            rootGroup.loc$scaleX().bind(false, loc$scale());
                                                            break;
                                                        case  6:
                                                            rootGroup.loc$scaleY().bind(false, loc$scale());
                                                            break;
                                                        case  7:
                                                            // Layout offsets follow the variables set by the
                                                            // size listener; both start at 0.
                                                            rootGroup.loc$layoutX().bind(false, loc$fullScreenOffsetX());
                                                            break;
                                                        case  8:
                                                            rootGroup.loc$layoutY().bind(false, loc$fullScreenOffsetY());
                                                            break;
                                                            default:
                                                                rootGroup.applyDefaults$($i$1);
                                                                break;
                                                    }
                                                }
                                                rootGroup.complete$();
                                                // Set once: the scene's only child is this root
                                                // group.
                                                loc$content.setAsSequence(Sequences.<Node>singleton(nodeType, rootGroup));
                                            }
                                            break;
                                        case  2:
                                            // Scene width equals the field's WIDTH as a float, or
                                            // 0 without a field node.
                                            mainScene.set$width(((get$bomberGameLogic() != null? get$bomberGameLogic().get$fieldNode() : null)) != null? ((get$bomberGameLogic() != null? get$bomberGameLogic().get$fieldNode() : null)).get$WIDTH() : 0.0f);
                                            break;
                                        case  3:
                                            // Scene height is HEIGHT plus HUD_SIZE; for example,
                                            // 400 + 40 gives 440.
                                            mainScene.set$height((((get$bomberGameLogic() != null? get$bomberGameLogic().get$fieldNode() : null)) != null? ((get$bomberGameLogic() != null? get$bomberGameLogic().get$fieldNode() : null)).get$HEIGHT() : 0) + BomberGameLogic.get$HUD_SIZE());
                                            break;
                                        case  4:
                                            // Bound, so every set$background call recolours the
                                            // scene.
                                            mainScene.loc$fill().bind(false, Locations.upcast(TypeInfo.getTypeInfo(), loc$background()));
                                            break;
                                            default:
                                                mainScene.applyDefaults$($i$0);
                                                break;
                                    }
                                }
                                mainScene.complete$();
                                mainStage.set$scene(mainScene);
                            }
                            break;
                        case  3:
                            // The user cannot resize the window by dragging.
                            mainStage.set$resizable(false);
                            break;
                        case  4:
                            // Full-screen mode follows the check box; without a box it is bound to
                            // a constant false.
                            mainStage.loc$fullScreen().bind(false, (get$checkBoxFScreen() != null? get$checkBoxFScreen().loc$selected() : BooleanVariable.make(false)));
                            break;
                            default:
                                mainStage.applyDefaults$($i);
                                break;
                    }
                }
                mainStage.complete$();
                // Must be set before the size bindings below read the stage's scene.
                set$stage(mainStage);
            }
            if (loc$stage != null) loc$stage.initialize();
            // Offsets are given their values after the stage has bound to their locations, so
            // these writes go through those locations.
            set$fullScreenOffsetX(0.0f);
            if (loc$fullScreenOffsetX != null) loc$fullScreenOffsetX.initialize();
            set$fullScreenOffsetY(0.0f);
            if (loc$fullScreenOffsetY != null) loc$fullScreenOffsetY.initialize();
            {
                // true while both scene dimensions differ from the playing field size
                final ObjectLocation sceneWidth = Locations.makeBoundSelect(TypeInfo.Float, (get$stage() != null? get$stage().loc$scene() : ObjectVariable.<Scene>make(null)), Scene.VCNT$() * 0 + Scene.VOFF$width);
                final FieldNode widthField = get$bomberGameLogic() != null? get$bomberGameLogic().get$fieldNode() : null;
                // Listener id 4 compares that float width with WIDTH. A scene width of 600.0
                // against WIDTH 600 gives false.
                final BooleanVariable widthChanged = BooleanVariable.make(false, new MainListener(4, sceneWidth, (widthField != null? widthField.loc$WIDTH() : IntVariable.make(0)), null, 3), new DependencySource[0]);
                // Listener id 6 yields the height location of the current scene. Listener id 5
                // compares it with HEIGHT + HUD_SIZE, computed by listener id 7.
                final ObjectLocation sceneHeight = Locations.makeBoundSelect(TypeInfo.Float, true, new MainListener(6, (get$stage() != null? get$stage().loc$scene() : ObjectVariable.<Scene>make(null)), null, null, 1));
                final FieldNode heightField = get$bomberGameLogic() != null? get$bomberGameLogic().get$fieldNode() : null;
                // When only one dimension differs, the flag stays false and the scale stays at 1.
                loc$sceneSizeChanged().bind(false, Locations.makeBoundAndBE(widthChanged, BooleanVariable.make(true, new MainListener(5, sceneHeight, IntVariable.make(true, new MainListener(7, (heightField != null? heightField.loc$HEIGHT() : IntVariable.make(0)), BomberGameLogic.loc$HUD_SIZE(), null, 3), new DependencySource[0]), null, 3), new DependencySource[0])), new DependencySource[0]);
            }
            if (loc$sceneSizeChanged != null) loc$sceneSizeChanged.initialize();
            // Listener id 1 recomputes scale and offsets each time this flag changes.
            loc$sceneSizeChanged().addChangeListener(new MainListener<>(1, null, null, null));
            if (loc$sceneContent != null) loc$sceneContent.initialize();
    }
    
    /**
     * Builds the Button table on its first call. compute case 0 uses 1 for text, 2 for layoutX, 3
     * for layoutY and 4 for action, in the order of this list, so reordering the list means
     * renumbering those cases.
     */
    public static short[] GETMAP$javafx$scene$control$Button() {
            return (MAP$javafx$scene$control$Button == null) ? MAP$javafx$scene$control$Button = FXBase.makeInitMap$(Button.VCNT$(), new int[] { Button.VOFF$text, Button.VOFF$layoutX, Button.VOFF$layoutY, Button.VOFF$action }) : MAP$javafx$scene$control$Button;
    }
    
    /**
     * Rectangle table; both hotspots use cases 1 to 8 in this order, from x through
     * onMouseClicked.
     */
    public static short[] GETMAP$javafx$scene$shape$Rectangle() {
            return (MAP$javafx$scene$shape$Rectangle == null) ? MAP$javafx$scene$shape$Rectangle = FXBase.makeInitMap$(Rectangle.VCNT$(), new int[] { Rectangle.VOFF$x, Rectangle.VOFF$y, Rectangle.VOFF$width, Rectangle.VOFF$height, Rectangle.VOFF$opacity, Rectangle.VOFF$onMouseEntered, Rectangle.VOFF$onMouseExited, Rectangle.VOFF$onMouseClicked }) : MAP$javafx$scene$shape$Rectangle;
    }
    
    /**
     * Scene table, giving content 1, width 2, height 3 and fill 4, as the scene switch expects.
     */
    public static short[] GETMAP$javafx$scene$Scene() {
            return (MAP$javafx$scene$Scene == null) ? MAP$javafx$scene$Scene = FXBase.makeInitMap$(Scene.VCNT$(), new int[] { Scene.VOFF$content, Scene.VOFF$width, Scene.VOFF$height, Scene.VOFF$fill }) : MAP$javafx$scene$Scene;
    }
    
    /**
     * Stage table: title 1, scene 2, resizable 3, fullScreen 4.
     */
    public static short[] GETMAP$javafx$stage$Stage() {
            return (MAP$javafx$stage$Stage == null) ? MAP$javafx$stage$Stage = FXBase.makeInitMap$(Stage.VCNT$(), new int[] { Stage.VOFF$title, Stage.VOFF$scene, Stage.VOFF$resizable, Stage.VOFF$fullScreen }) : MAP$javafx$stage$Stage;
    }
    
    /**
     * CheckBox table: text 1, selected 2, layoutX 3, layoutY 4.
     */
    public static short[] GETMAP$javafx$scene$control$CheckBox() {
            return (MAP$javafx$scene$control$CheckBox == null) ? MAP$javafx$scene$control$CheckBox = FXBase.makeInitMap$(CheckBox.VCNT$(), new int[] { CheckBox.VOFF$text, CheckBox.VOFF$selected, CheckBox.VOFF$layoutX, CheckBox.VOFF$layoutY }) : MAP$javafx$scene$control$CheckBox;
    }
    
    /**
     * Group table, used only for the root group: content, two key handlers, focusTraversable, two
     * scales and two layout offsets as cases 1 to 8.
     */
    public static short[] GETMAP$javafx$scene$Group() {
            return (MAP$javafx$scene$Group == null) ? MAP$javafx$scene$Group = FXBase.makeInitMap$(Group.VCNT$(), new int[] { Group.VOFF$content, Group.VOFF$onKeyPressed, Group.VOFF$onKeyReleased, Group.VOFF$focusTraversable, Group.VOFF$scaleX, Group.VOFF$scaleY, Group.VOFF$layoutX, Group.VOFF$layoutY }) : MAP$javafx$scene$Group;
    }
    
    /**
     * ImageView table, shared by the menu picture, the icons and the winner pictures; visible is
     * case 6.
     */
    public static short[] GETMAP$javafx$scene$image$ImageView() {
            return (MAP$javafx$scene$image$ImageView == null) ? MAP$javafx$scene$image$ImageView = FXBase.makeInitMap$(ImageView.VCNT$(), new int[] { ImageView.VOFF$image, ImageView.VOFF$x, ImageView.VOFF$y, ImageView.VOFF$scaleX, ImageView.VOFF$scaleY, ImageView.VOFF$visible }) : MAP$javafx$scene$image$ImageView;
    }
    
    /**
     * Main adds no instance variables, so its count is the base count plus 0. It is computed once
     * and then cached.
     */
    public static int VCNT$() {
            if (VCNT$  == -1) {
                VCNT$ = FXBase.VCNT$() + 0;
            }
            return VCNT$;
    }
    
    /**
     * Instance view of the shared static count.
     */
    public int count$() {
            return VCNT$();
    }
    
    /**
     * Reads through the location when one exists, otherwise from the plain field; the same two-way
     * lookup backs every location-capable getter here.
     */
    @Static
    @ScriptPrivate
    public static BomberGameLogic get$bomberGameLogic() {
            if (loc$bomberGameLogic != null) {
                return loc$bomberGameLogic.get();
            }
            return $bomberGameLogic;
    }
    
    /**
     * Writes into the location when one exists, so bindings see the change; otherwise only the
     * plain field changes.
     */
    @Static
    @ScriptPrivate
    public static BomberGameLogic set$bomberGameLogic(final BomberGameLogic varNewValue$) {
            if (loc$bomberGameLogic != null) {
                return loc$bomberGameLogic.set(varNewValue$);
            }
            return $bomberGameLogic = varNewValue$;
    }
    
    /**
     * Creates the location on first request, moving the current value into it and clearing the
     * plain field, so from then on only the location holds the value. Later calls return the same
     * object.
     */
    @Static
    @ScriptPrivate
    public static ObjectVariable<BomberGameLogic> loc$bomberGameLogic() {
            if (loc$bomberGameLogic != null) {
                return loc$bomberGameLogic;
            }
            loc$bomberGameLogic = ObjectVariable.<BomberGameLogic>make($bomberGameLogic);
            $bomberGameLogic = null;
            return loc$bomberGameLogic;
    }
    
    /**
     * Reads the location once the scene fill has bound to it.
     */
    @Static
    @ScriptPrivate
    public static Color get$background() {
            if (loc$background != null) {
                return loc$background.get();
            }
            return $background;
    }
    
    /**
     * After start-up this always writes the location, because the scene's fill binding created it
     * during static initialisation.
     */
    @Static
    @ScriptPrivate
    public static Color set$background(final Color varNewValue$) {
            if (loc$background != null) {
                return loc$background.set(varNewValue$);
            }
            return $background = varNewValue$;
    }
    
    /**
     * Same first-request creation as for bomberGameLogic: the value moves into the location and
     * the plain field is cleared.
     */
    @Static
    @ScriptPrivate
    public static ObjectVariable<Color> loc$background() {
            if (loc$background != null) {
                return loc$background;
            }
            loc$background = ObjectVariable.<Color>make($background);
            $background = null;
            return loc$background;
    }
    
    /**
     * Goes straight to the location, which exists from class load.
     */
    @Static
    @ScriptPrivate
    public static boolean get$gameOver() {
            return loc$gameOver.getAsBoolean();
    }
    
    /**
     * Setting this directly would fight the binding to the logic's flag made in the static
     * initializer.
     */
    @Static
    @ScriptPrivate
    public static boolean set$gameOver(final boolean varNewValue$) {
            return loc$gameOver.setAsBoolean(varNewValue$);
    }
    
    @Static
    @ScriptPrivate
    public static BooleanVariable loc$gameOver() {
            return loc$gameOver;
    }
    
    /**
     * Winner picture for the first bomber; read through its location after the winner group has
     * been built.
     */
    @Static
    @Public
    public static ImageView get$leftBomber() {
            if (loc$leftBomber != null) {
                return loc$leftBomber.get();
            }
            return $leftBomber;
    }
    
    /**
     * Writing through the location is what updates the bound winner group content.
     */
    @Static
    @Public
    public static ImageView set$leftBomber(final ImageView varNewValue$) {
            if (loc$leftBomber != null) {
                return loc$leftBomber.set(varNewValue$);
            }
            return $leftBomber = varNewValue$;
    }
    
    /**
     * Creates the location on first request and clears the plain field, like the other
     * location-backed variables.
     */
    @Static
    @Public
    public static ObjectVariable<ImageView> loc$leftBomber() {
            if (loc$leftBomber != null) {
                return loc$leftBomber;
            }
            loc$leftBomber = ObjectVariable.<ImageView>make($leftBomber);
            $leftBomber = null;
            return loc$leftBomber;
    }
    
    @Static
    @Public
    public static ImageView get$rightBomber() {
            if (loc$rightBomber != null) {
                return loc$rightBomber.get();
            }
            return $rightBomber;
    }
    
    /**
     * Same write path as set$leftBomber, for the second bomber.
     */
    @Static
    @Public
    public static ImageView set$rightBomber(final ImageView varNewValue$) {
            if (loc$rightBomber != null) {
                return loc$rightBomber.set(varNewValue$);
            }
            return $rightBomber = varNewValue$;
    }
    
    @Static
    @Public
    public static ObjectVariable<ImageView> loc$rightBomber() {
            if (loc$rightBomber != null) {
                return loc$rightBomber;
            }
            loc$rightBomber = ObjectVariable.<ImageView>make($rightBomber);
            $rightBomber = null;
            return loc$rightBomber;
    }
    
    /**
     * Plain field only; this variable never gets a lasting location.
     */
    @Static
    @ScriptPrivate
    public static Group get$winnerView() {
            return $winnerView;
    }
    
    @Static
    @ScriptPrivate
    public static Group set$winnerView(final Group varNewValue$) {
            return $winnerView = varNewValue$;
    }
    
    /**
     * Wraps the current value in a fresh variable on every call, and set$winnerView does not
     * update variables returned earlier.
     */
    @Static
    @ScriptPrivate
    public static ObjectVariable<Group> loc$winnerView() {
            return ObjectVariable.<Group>make($winnerView);
    }
    
    /**
     * Plain field only, read while the menu elements are placed.
     */
    @Static
    @ScriptPrivate
    public static ImageView get$menuImage() {
            return $menuImage;
    }
    
    @Static
    @ScriptPrivate
    public static ImageView set$menuImage(final ImageView varNewValue$) {
            return $menuImage = varNewValue$;
    }
    
    /**
     * Like loc$winnerView, each call returns a new variable holding the current value.
     */
    @Static
    @ScriptPrivate
    public static ObjectVariable<ImageView> loc$menuImage() {
            return ObjectVariable.<ImageView>make($menuImage);
    }
    
    /**
     * Read by the start hotspot's mouse handlers.
     */
    @Static
    @ScriptPrivate
    public static ImageView get$whiteBomber() {
            return $whiteBomber;
    }
    
    @Static
    @ScriptPrivate
    public static ImageView set$whiteBomber(final ImageView varNewValue$) {
            return $whiteBomber = varNewValue$;
    }
    
    /**
     * Returns a new variable on every call, holding the current icon.
     */
    @Static
    @ScriptPrivate
    public static ObjectVariable<ImageView> loc$whiteBomber() {
            return ObjectVariable.<ImageView>make($whiteBomber);
    }
    
    /**
     * Read by the exit hotspot's mouse handlers.
     */
    @Static
    @ScriptPrivate
    public static ImageView get$blackBomber() {
            return $blackBomber;
    }
    
    @Static
    @ScriptPrivate
    public static ImageView set$blackBomber(final ImageView varNewValue$) {
            return $blackBomber = varNewValue$;
    }
    
    /**
     * Returns a new variable on every call, holding the current icon.
     */
    @Static
    @ScriptPrivate
    public static ObjectVariable<ImageView> loc$blackBomber() {
            return ObjectVariable.<ImageView>make($blackBomber);
    }
    
    /**
     * Reads the location once the stage has bound fullScreen to the box.
     */
    @Static
    @ScriptPrivate
    public static CheckBox get$checkBoxFScreen() {
            if (loc$checkBoxFScreen != null) {
                return loc$checkBoxFScreen.get();
            }
            return $checkBoxFScreen;
    }
    
    @Static
    @ScriptPrivate
    public static CheckBox set$checkBoxFScreen(final CheckBox varNewValue$) {
            if (loc$checkBoxFScreen != null) {
                return loc$checkBoxFScreen.set(varNewValue$);
            }
            return $checkBoxFScreen = varNewValue$;
    }
    
    /**
     * Created during the stage build, when fullScreen binds to the box's selected state.
     */
    @Static
    @ScriptPrivate
    public static ObjectVariable<CheckBox> loc$checkBoxFScreen() {
            if (loc$checkBoxFScreen != null) {
                return loc$checkBoxFScreen;
            }
            loc$checkBoxFScreen = ObjectVariable.<CheckBox>make($checkBoxFScreen);
            $checkBoxFScreen = null;
            return loc$checkBoxFScreen;
    }
    
    /**
     * Plain field only, set once by the static initializer.
     */
    @Static
    @ScriptPrivate
    public static Group get$menuView() {
            return $menuView;
    }
    
    @Static
    @ScriptPrivate
    public static Group set$menuView(final Group varNewValue$) {
            return $menuView = varNewValue$;
    }
    
    /**
     * Returns a new variable on every call; nothing here binds to it.
     */
    @Static
    @ScriptPrivate
    public static ObjectVariable<Group> loc$menuView() {
            return ObjectVariable.<Group>make($menuView);
    }
    
    /**
     * Reads the location after the root group has bound its scale to it.
     */
    @Static
    @ScriptPrivate
    public static float get$scale() {
            if (loc$scale != null) {
                return loc$scale.getAsFloat();
            }
            return $scale;
    }
    
    /**
     * Called by the size listener; through the location, the root group's scale follows at once.
     */
    @Static
    @ScriptPrivate
    public static float set$scale(final float varNewValue$) {
            if (loc$scale != null) {
                return loc$scale.setAsFloat(varNewValue$);
            }
            return $scale = varNewValue$;
    }
    
    /**
     * Unlike the object variables, the plain float keeps its value after the location is made, but
     * get$ and set$ no longer read or write it.
     */
    @Static
    @ScriptPrivate
    public static FloatVariable loc$scale() {
            if (loc$scale != null) {
                return loc$scale;
            }
            loc$scale = FloatVariable.make($scale);
            return loc$scale;
    }
    
    @Static
    @ScriptPrivate
    public static Stage get$stage() {
            if (loc$stage != null) {
                return loc$stage.get();
            }
            return $stage;
    }
    
    @Static
    @ScriptPrivate
    public static Stage set$stage(final Stage varNewValue$) {
            if (loc$stage != null) {
                return loc$stage.set(varNewValue$);
            }
            return $stage = varNewValue$;
    }
    
    @Static
    @ScriptPrivate
    public static ObjectVariable<Stage> loc$stage() {
            if (loc$stage != null) {
                return loc$stage;
            }
            loc$stage = ObjectVariable.<Stage>make($stage);
            $stage = null;
            return loc$stage;
    }
    
    @Static
    @ScriptPrivate
    public static float get$fullScreenOffsetX() {
            if (loc$fullScreenOffsetX != null) {
                return loc$fullScreenOffsetX.getAsFloat();
            }
            return $fullScreenOffsetX;
    }
    
    @Static
    @ScriptPrivate
    public static float set$fullScreenOffsetX(final float varNewValue$) {
            if (loc$fullScreenOffsetX != null) {
                return loc$fullScreenOffsetX.setAsFloat(varNewValue$);
            }
            return $fullScreenOffsetX = varNewValue$;
    }
    
    /**
     * Same creation as loc$scale; the plain float is not cleared.
     */
    @Static
    @ScriptPrivate
    public static FloatVariable loc$fullScreenOffsetX() {
            if (loc$fullScreenOffsetX != null) {
                return loc$fullScreenOffsetX;
            }
            loc$fullScreenOffsetX = FloatVariable.make($fullScreenOffsetX);
            return loc$fullScreenOffsetX;
    }
    
    @Static
    @ScriptPrivate
    public static float get$fullScreenOffsetY() {
            if (loc$fullScreenOffsetY != null) {
                return loc$fullScreenOffsetY.getAsFloat();
            }
            return $fullScreenOffsetY;
    }
    
    @Static
    @ScriptPrivate
    public static float set$fullScreenOffsetY(final float varNewValue$) {
            if (loc$fullScreenOffsetY != null) {
                return loc$fullScreenOffsetY.setAsFloat(varNewValue$);
            }
            return $fullScreenOffsetY = varNewValue$;
    }
    
    /**
     * Location that the root group's layoutY is bound to, created on first request.
     */
    @Static
    @ScriptPrivate
    public static FloatVariable loc$fullScreenOffsetY() {
            if (loc$fullScreenOffsetY != null) {
                return loc$fullScreenOffsetY;
            }
            loc$fullScreenOffsetY = FloatVariable.make($fullScreenOffsetY);
            return loc$fullScreenOffsetY;
    }
    
    /**
     * Always reads the location, which exists from class load.
     */
    @Static
    @ScriptPrivate
    public static boolean get$sceneSizeChanged() {
            return loc$sceneSizeChanged.getAsBoolean();
    }
    
    /**
     * A direct write would conflict with the binding made in the static initializer.
     */
    @Static
    @ScriptPrivate
    public static boolean set$sceneSizeChanged(final boolean varNewValue$) {
            return loc$sceneSizeChanged.setAsBoolean(varNewValue$);
    }
    
    @Static
    @ScriptPrivate
    public static BooleanVariable loc$sceneSizeChanged() {
            return loc$sceneSizeChanged;
    }
    
    /**
     * Returns the node currently shown in the root group.
     */
    @Static
    @ScriptPrivate
    public static Node get$sceneContent() {
            if (loc$sceneContent != null) {
                return loc$sceneContent.get();
            }
            return $sceneContent;
    }
    
    /**
     * The single switch point for screens: it writes the location that the root group's content is
     * bound to.
     */
    @Static
    @ScriptPrivate
    public static Node set$sceneContent(final Node varNewValue$) {
            if (loc$sceneContent != null) {
                return loc$sceneContent.set(varNewValue$);
            }
            return $sceneContent = varNewValue$;
    }
    
    /**
     * Created when the root group binds to it during static initialisation, so later writes reach
     * the window.
     */
    @Static
    @ScriptPrivate
    public static ObjectVariable<Node> loc$sceneContent() {
            if (loc$sceneContent != null) {
                return loc$sceneContent;
            }
            loc$sceneContent = ObjectVariable.<Node>make($sceneContent);
            $sceneContent = null;
            return loc$sceneContent;
    }
    
    /**
     * Instance lifecycle: triggers first, then defaults, then completion, in that order.
     */
    public void initialize$() {
        addTriggers$();
        applyDefaults$();
        complete$();
    }
    
    /**
     * Builds the base object without running its lifecycle, then runs initialize$ once.
     */
    public Main() {
        this(false);
        initialize$();
    }
    
    /**
     * Leaves the lifecycle to the caller, as the nodes built with true do above.
     */
    public Main(final boolean dummy) {
        super(dummy);
    }
    
    /**
     * One class serves as every derived value and change listener in this file, told apart by id:
     * compute handles bound values (ids 0 to 7) and onChange handles the boolean change listeners
     * (ids 0 and 1). arg$0, arg$1 and moreArgs carry the inputs given at construction.
     */
    private static class MainListener<T>  extends SBECL<T> {
        public void compute() {
            switch(id) {
                case  0:
                    {
                    {
                        // Builds a new continue button each time compute runs for id 0, and pushes
                        // it as the value of the bound content element.
                        final Button continueButton = new Button(true);
                        continueButton.addTriggers$();
                        final int $count = continueButton.count$();
                        final short[] $map = GETMAP$javafx$scene$control$Button();
                        for (int $i = 0; $i < $count; $i++) {
                            switch ($map[$i]) {
                                case  1:
                                    // arg$0 is the constant label; arg$1 and moreArgs[0] are the
                                    // float x and y locations; moreArgs[1] holds the action.
                                    continueButton.set$text((String) ((ObjectLocation) arg$0).get());
                                    break;
                                case  2:
                                    continueButton.set$layoutX(((FloatLocation) arg$1).getAsFloat());
                                    break;
                                case  3:
                                    continueButton.set$layoutY(((FloatLocation) moreArgs[0]).getAsFloat());
                                    break;
                                case  4:
                                    // The action returns to the menu with the starting colour.
                                    continueButton.set$action((Function0) ((ObjectLocation) moreArgs[1]).get());
                                    break;
                                    default:
                                        continueButton.applyDefaults$($i);
                                        break;
                            }
                        }
                        continueButton.complete$();
                        // pushValue hands the new button to the bound variable, which replaces the
                        // previous one in the winner group.
                        pushValue(continueButton);
                    }
                    return;
                }
                case  1:
                {
                    // Button x: WIDTH - 90, so WIDTH 600 gives 510.0.
                    pushValue((float) (((IntLocation) arg$0).getAsInt() - 90));
                    return;
                }
                case  2:
                {
                    // Button y: the sum from id 3 minus 25, so 440 gives 415.0.
                    pushValue((float) (((IntLocation) arg$0).getAsInt() - 25));
                    return;
                }
                case  3:
                {
                    // Integer sum of HEIGHT and HUD_SIZE, the full scene height, for example 400 +
                    // 40 = 440.
                    pushValue(((IntLocation) arg$0).getAsInt() + ((IntLocation) arg$1).getAsInt());
                    return;
                }
                case  4:
                {
                    // Compares the float scene width with the int WIDTH, which is widened to
                    // float; 600.0 against 600 gives false.
                    pushValue(((FloatLocation) arg$0).getAsFloat() != ((IntLocation) arg$1).getAsInt());
                    return;
                }
                case  5:
                {
                    // Compares the scene height with the int sum from id 7, in the same way as id
                    // 4.
                    pushValue(((FloatLocation) arg$0).getAsFloat() != ((IntLocation) arg$1).getAsInt());
                    return;
                }
                case  6:
                {
                    // Pushes the current scene's height location so that the bound select follows
                    // the height of whichever scene is current.
                    pushValue(((Scene) ((ObjectLocation) arg$0).get()).loc$height());
                    return;
                }
                case  7:
                {
                    // Same sum as id 3, HEIGHT + HUD_SIZE, used for the height comparison.
                    pushValue(((IntLocation) arg$0).getAsInt() + ((IntLocation) arg$1).getAsInt());
                    return;
                }
                default:
                    // Any other id pushes nothing.
                    return;
            }
        }
        /**
         * Form used for the change listeners, which pass no dependents count.
         */
        private MainListener( final int id,final Object arg$0,final Object arg$1,final Object[] moreArgs) {
            super(id,arg$0,arg$1,moreArgs);
        }
        /**
         * Form used for the derived values, which also pass a dependents count.
         */
        private MainListener( final int id,final Object arg$0,final Object arg$1,final Object[] moreArgs,final int $dependents) {
            super(id,arg$0,arg$1,moreArgs,$dependents);
        }
        /**
         * Receives the boolean change events for ids 0 and 1; any other id goes to the base class.
         */
        public void onChange( final boolean $oldValue, final boolean $newValue) {
            switch(id) {
                case  0:
                    {
                    {
                        // A true new value means the game has ended.
                        if ($newValue) {
                            // Both bombers are needed to build the winner screen; if either is
                            // missing the code returns to the menu.
                            if ((get$bomberGameLogic() != null? get$bomberGameLogic().get$bomber1() : null) != null && (get$bomberGameLogic() != null? get$bomberGameLogic().get$bomber2() : null) != null) {
                                String url = "";
                                {
                                    String leftUrl = "";
                                    // An alive bomber gets the win picture and a dead one the lose
                                    // picture.
                                    if ((get$bomberGameLogic() != null? get$bomberGameLogic().get$bomber1() : null)!= null? (get$bomberGameLogic() != null? get$bomberGameLogic().get$bomber1() : null).get$alive() : false) {
                                        {
                                            // With prefix p the path is <dir>/p_win.png; without a
                                            // bomber the prefix is the empty string.
                                            leftUrl = String.format("%s/%s_win.png", BomberGameLogic.get$JAR_FILE_DIR(), (get$bomberGameLogic() != null? get$bomberGameLogic().get$bomber1() : null)!= null? (get$bomberGameLogic() != null? get$bomberGameLogic().get$bomber1() : null).get$bomberprefix() : "");
                                        }
                                    } else {
                                        {
                                            leftUrl = String.format("%s/%s_loose.png", BomberGameLogic.get$JAR_FILE_DIR(), (get$bomberGameLogic() != null? get$bomberGameLogic().get$bomber1() : null)!= null? (get$bomberGameLogic() != null? get$bomberGameLogic().get$bomber1() : null).get$bomberprefix() : "");
                                        }
                                    }
                                    // url holds the left path until the left view is built, and is
                                    // then cleared and reused for the right.
                                    url = leftUrl;
                                }
                                {
                                    final ImageView leftView = new ImageView(true);
                                    leftView.addTriggers$();
                                    final int $count = leftView.count$();
                                    final short[] $map = GETMAP$javafx$scene$image$ImageView();
                                    for (int $i = 0; $i < $count; $i++) {
                                        switch ($map[$i]) {
                                            case  1:
                                                {
                                                    final Image leftImage = new Image(true);
                                                    leftImage.addTriggers$();
                                                    final int $count$0 = leftImage.count$();
                                                    final int $offset = Image.VOFF$url;
                                                    for (int $i$0 = 0; $i$0 < $count$0; $i$0++) {
                                                        if ($i$0  == $offset) {
                                                            {
                                                                leftImage.set$url(url);
                                                            }
                                                        } else {
                                                            leftImage.applyDefaults$($i$0);
                                                        }
                                                    }
                                                    leftImage.complete$();
                                                    leftView.set$image(leftImage);
                                                }
                                                break;
                                            case  2:
                                                // Integer arithmetic WIDTH / 2 - 30; for WIDTH 600
                                                // this is x 270, and the right picture's x is 330.
                                                leftView.set$x((((get$bomberGameLogic() != null? get$bomberGameLogic().get$fieldNode() : null)) != null? ((get$bomberGameLogic() != null? get$bomberGameLogic().get$fieldNode() : null)).get$WIDTH() : 0) / 2 - 30);
                                                break;
                                            case  3:
                                                // Half the full height: (HEIGHT + HUD_SIZE) / 2, so
                                                // 440 gives y 220.
                                                leftView.set$y(((((get$bomberGameLogic() != null? get$bomberGameLogic().get$fieldNode() : null)) != null? ((get$bomberGameLogic() != null? get$bomberGameLogic().get$fieldNode() : null)).get$HEIGHT() : 0) + BomberGameLogic.get$HUD_SIZE()) / 2);
                                                break;
                                            case  4:
                                                // Both pictures are drawn at twice their size.
                                                leftView.set$scaleX(2.0f);
                                                break;
                                            case  5:
                                                leftView.set$scaleY(2.0f);
                                                break;
                                                default:
                                                    leftView.applyDefaults$($i);
                                                    break;
                                        }
                                    }
                                    leftView.complete$();
                                    // Writing through the location replaces the first element of
                                    // the winner group's bound content.
                                    set$leftBomber(leftView);
                                }
                                // Cleared before the right bomber's path is chosen.
                                url = "";
                                {
                                    String rightUrl = "";
                                    // Same win or lose choice as for the first bomber, based on
                                    // the second bomber's alive flag.
                                    if ((get$bomberGameLogic() != null? get$bomberGameLogic().get$bomber2() : null)!= null? (get$bomberGameLogic() != null? get$bomberGameLogic().get$bomber2() : null).get$alive() : false) {
                                        {
                                            rightUrl = String.format("%s/%s_win.png", BomberGameLogic.get$JAR_FILE_DIR(), (get$bomberGameLogic() != null? get$bomberGameLogic().get$bomber2() : null)!= null? (get$bomberGameLogic() != null? get$bomberGameLogic().get$bomber2() : null).get$bomberprefix() : "");
                                        }
                                    } else {
                                        {
                                            rightUrl = String.format("%s/%s_loose.png", BomberGameLogic.get$JAR_FILE_DIR(), (get$bomberGameLogic() != null? get$bomberGameLogic().get$bomber2() : null)!= null? (get$bomberGameLogic() != null? get$bomberGameLogic().get$bomber2() : null).get$bomberprefix() : "");
                                        }
                                    }
                                    url = rightUrl;
                                }
                                {
                                    final ImageView rightView = new ImageView(true);
                                    rightView.addTriggers$();
                                    final int $count = rightView.count$();
                                    final short[] $map = GETMAP$javafx$scene$image$ImageView();
                                    for (int $i = 0; $i < $count; $i++) {
                                        switch ($map[$i]) {
                                            case  1:
                                                {
                                                    final Image rightImage = new Image(true);
                                                    rightImage.addTriggers$();
                                                    final int $count$0 = rightImage.count$();
                                                    final int $offset = Image.VOFF$url;
                                                    for (int $i$0 = 0; $i$0 < $count$0; $i$0++) {
                                                        if ($i$0  == $offset) {
                                                            {
                                                                rightImage.set$url(url);
                                                            }
                                                        } else {
                                                            rightImage.applyDefaults$($i$0);
                                                        }
                                                    }
                                                    rightImage.complete$();
                                                    rightView.set$image(rightImage);
                                                }
                                                break;
                                            case  2:
                                                // WIDTH / 2 + 30, mirroring the left picture about
                                                // the centre, at the same height.
                                                rightView.set$x((((get$bomberGameLogic() != null? get$bomberGameLogic().get$fieldNode() : null)) != null? ((get$bomberGameLogic() != null? get$bomberGameLogic().get$fieldNode() : null)).get$WIDTH() : 0) / 2 + 30);
                                                break;
                                            case  3:
                                                rightView.set$y(((((get$bomberGameLogic() != null? get$bomberGameLogic().get$fieldNode() : null)) != null? ((get$bomberGameLogic() != null? get$bomberGameLogic().get$fieldNode() : null)).get$HEIGHT() : 0) + BomberGameLogic.get$HUD_SIZE()) / 2);
                                                break;
                                            case  4:
                                                rightView.set$scaleX(2.0f);
                                                break;
                                            case  5:
                                                rightView.set$scaleY(2.0f);
                                                break;
                                                default:
                                                    rightView.applyDefaults$($i);
                                                    break;
                                        }
                                    }
                                    rightView.complete$();
                                    // Replaces the second element of the winner group's bound
                                    // content.
                                    set$rightBomber(rightView);
                                }
                                // The background is left as it is; only the shown node changes.
                                set$sceneContent(get$winnerView());
                                break;
                            } else {
                                {
                                    // Without both bombers there is nothing to show, so the code
                                    // returns to the menu with the starting colour.
                                    set$background(Color.rgb(248, 112, 0));
                                    set$sceneContent(get$menuView());
                                    break;
                                }
                            }
                        } else {
                            {
                                // A false value means a game is running: green background and the
                                // logic's field node, or no content if there is no field node.
                                set$background(Color.get$GREEN());
                                set$sceneContent((get$bomberGameLogic() != null? get$bomberGameLogic().get$fieldNode() : null));
                                break;
                            }
                        }
                    }
                }
                // Reached only for id 1: every path of case 0 ends in a break.
                case  1:
                    {
                    {
                        // Acts only when the flag really changed value.
                        if ($oldValue != $newValue) {
                            if (get$sceneSizeChanged()) {
                                // scale the content to fit into the scene and center it
                                set$scale(javafx.util.Math.min(((get$stage() != null? get$stage().get$scene() : null)!= null? (get$stage() != null? get$stage().get$scene() : null).get$width() : 0.0f) / ((get$bomberGameLogic() != null? get$bomberGameLogic().get$fieldNode() : null)!= null? (get$bomberGameLogic() != null? get$bomberGameLogic().get$fieldNode() : null).get$WIDTH() : 0.0f), ((get$stage() != null? get$stage().get$scene() : null)!= null? (get$stage() != null? get$stage().get$scene() : null).get$height() : 0.0f) / (((get$bomberGameLogic() != null? get$bomberGameLogic().get$fieldNode() : null)!= null? (get$bomberGameLogic() != null? get$bomberGameLogic().get$fieldNode() : null).get$HEIGHT() : 0) + BomberGameLogic.get$HUD_SIZE())));
                                // The first term undoes the shift from scaling about the content's
                                // centre and the second centres the scaled width, so together they
                                // reduce to (scene width - WIDTH) / 2. In the example: 300 × 0.818
                                // + (1280 - 1090.9) / 2 = 340. WIDTH / 2 is integer division.
                                set$fullScreenOffsetX(((get$bomberGameLogic() != null? get$bomberGameLogic().get$fieldNode() : null)!= null? (get$bomberGameLogic() != null? get$bomberGameLogic().get$fieldNode() : null).get$WIDTH() : 0) / 2 * (get$scale() - 1.0f) + (((get$stage() != null? get$stage().get$scene() : null)!= null? (get$stage() != null? get$stage().get$scene() : null).get$width() : 0.0f) - ((get$bomberGameLogic() != null? get$bomberGameLogic().get$fieldNode() : null)!= null? (get$bomberGameLogic() != null? get$bomberGameLogic().get$fieldNode() : null).get$WIDTH() : 0.0f) * get$scale()) / 2.0f);
                                // Same derivation for the height: 220 × 0.818 + (800 - 800) / 2 =
                                // 180, which equals (800 - 440) / 2.
                                set$fullScreenOffsetY((((get$bomberGameLogic() != null? get$bomberGameLogic().get$fieldNode() : null)!= null? (get$bomberGameLogic() != null? get$bomberGameLogic().get$fieldNode() : null).get$HEIGHT() : 0) + BomberGameLogic.get$HUD_SIZE()) / 2 * (get$scale() - 1.0f) + (((get$stage() != null? get$stage().get$scene() : null)!= null? (get$stage() != null? get$stage().get$scene() : null).get$height() : 0.0f) - (((get$bomberGameLogic() != null? get$bomberGameLogic().get$fieldNode() : null)!= null? (get$bomberGameLogic() != null? get$bomberGameLogic().get$fieldNode() : null).get$HEIGHT() : 0) + BomberGameLogic.get$HUD_SIZE()) * get$scale()) / 2.0f);
                            } else {
                                {
                                    // The scene matches the field again, so the content is shown
                                    // at its own size with no offset.
                                    set$scale(1.0f);
                                    set$fullScreenOffsetX(0.0f);
                                    set$fullScreenOffsetY(0.0f);
                                }
                            }
                        }
                    }
                    break;
                }
                default:
                    // Ids with no case here fall back to the base listener's behaviour.
                    super.onChange($oldValue, $newValue);
                    break;
            }
        }
    }
}
