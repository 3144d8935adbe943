/*
 * Runs a two-player bomb-laying game on a 15 by 13 block grid. It fills a Field model with fixed
 * blocks, two bombers and breakable loose obstacles, and mirrors them into a FieldNode view. Key
 * handlers only record which keys each player holds and whether a bomb key is down. A control
 * timeline firing every 40 ms reads that state to move the bombers and plant bombs, and a second
 * timeline counts elapsed seconds. The add/remove methods for bombs, flames, goodies, obstacles
 * and bombers change the Field and the FieldNode together, and addFlame also decides what a flame
 * does to whatever shares its cell. gameOver is bound to the field holding fewer than two bombers,
 * and GameLogicListener stops both timelines when it turns true; it also sets each bomber's
 * isMoving from the lists of held keys.
 */
package dorvalia.controller;

import dorvalia.model.Bomb;
import dorvalia.model.Bomber;
import dorvalia.model.CoordinateObject;
import dorvalia.model.Field;
import dorvalia.model.FixedObstacle;
import dorvalia.model.Flame;
import dorvalia.model.Goody;
import dorvalia.model.LooseObstacle;
import dorvalia.view.FieldNode;

import com.sun.javafx.functions.Function0;
import com.sun.javafx.runtime.Checks;
import com.sun.javafx.runtime.FXBase;
import com.sun.javafx.runtime.FXObject;
import com.sun.javafx.runtime.PseudoVariables;
import com.sun.javafx.runtime.TypeInfo;
import com.sun.javafx.runtime.annotation.Def;
import com.sun.javafx.runtime.annotation.Public;
import com.sun.javafx.runtime.annotation.PublicReadable;
import com.sun.javafx.runtime.annotation.ScriptPrivate;
import com.sun.javafx.runtime.annotation.SourceName;
import com.sun.javafx.runtime.annotation.Static;
import com.sun.javafx.runtime.location.BooleanVariable;
import com.sun.javafx.runtime.location.DependencySource;
import com.sun.javafx.runtime.location.IntLocation;
import com.sun.javafx.runtime.location.IntVariable;
import com.sun.javafx.runtime.location.Location;
import com.sun.javafx.runtime.location.ObjectVariable;
import com.sun.javafx.runtime.location.SBECL;
import com.sun.javafx.runtime.location.SequenceVariable;
import com.sun.javafx.runtime.sequence.ArraySequence;
import com.sun.javafx.runtime.sequence.BoundSequences;
import com.sun.javafx.runtime.sequence.ObjectArraySequence;
import com.sun.javafx.runtime.sequence.Sequence;
import com.sun.javafx.runtime.sequence.Sequences;

import javafx.animation.KeyFrame;
import javafx.animation.Timeline;
import javafx.lang.Builtins;
import javafx.lang.Duration;
import javafx.scene.input.KeyCode;
import javafx.scene.input.KeyEvent;

/**
 * BomberGameLogic
 *
 * Zentrale Klasse der Bombermen-Spiellogik. Kümmert sich um die Ersterstellung
 * des Spielfeldes sowie die Verwaltung des Spiels während des Spiels.
 * Die wichtigsten öffentlichen (public) Methoden sind die für das Starten und
 * Beenden des Spiels (startGame und stopGame).
 */
@Public
public class BomberGameLogic extends FXBase implements FXObject {
    /**
     * Holds -1 until VCNT$() has run. VCNT$() then stores the parent's slot count plus the 14
     * slots of this class and recomputes every VOFF$ offset below.
     */
    public static int VCNT$ = -1;
    /**
     * The values 0..13 given here are provisional; VCNT$() replaces them with VCNT$-14..VCNT$-1.
     * Read them only after that method has run once.
     */
    public static int VOFF$field = 0;
    public static int VOFF$fieldNode = 1;
    public static int VOFF$gameOver = 2;
    public static int VOFF$bomber1 = 3;
    public static int VOFF$bomber2 = 4;
    public static int VOFF$dorvalia$controller$BomberGameLogic$bomber1MovingKeys = 5;
    public static int VOFF$dorvalia$controller$BomberGameLogic$bomber2MovingKeys = 6;
    public static int VOFF$dorvalia$controller$BomberGameLogic$actBomber1KeyCodes = 7;
    public static int VOFF$dorvalia$controller$BomberGameLogic$actBomber2KeyCodes = 8;
    public static int VOFF$dorvalia$controller$BomberGameLogic$bomber1PlantBombActive = 9;
    public static int VOFF$dorvalia$controller$BomberGameLogic$bomber2PlantBombActive = 10;
    public static int VOFF$dorvalia$controller$BomberGameLogic$controlTimeline = 11;
    public static int VOFF$elapsedTime = 12;
    public static int VOFF$dorvalia$controller$BomberGameLogic$timer = 13;
    /**
     * Bit flags, one per property in slot order: bit 0 is field and bit 13 is timer. Each set$
     * method sets its bit, applyDefaults$ skips a default whose bit is already set, and
     * isInitialized$ reads the bits. For example, set$elapsedTime ORs in 0x1000, which is bit 12.
     */
    int VFLGS$0 = 0;

    /**
     * field
     * Verweis auf das momentane Spielfeld (Field)
     */
    @PublicReadable
    @ScriptPrivate
    @SourceName("field")
    public Field $field = null;
    /**
     * Location form of field, created on demand by loc$field(). Once it exists, get$field and
     * set$field go through it and $field is cleared to null, so only one of the two holds the
     * value at any time.
     */
    @PublicReadable
    @ScriptPrivate
    @SourceName("field")
    public ObjectVariable<Field> loc$field;

    /**
     * fieldNode
     * Verweis auf die grafische Repräsentation des Spielfeldes
     */
    @PublicReadable
    @ScriptPrivate
    @SourceName("fieldNode")
    public FieldNode $fieldNode = null;
    /**
     * Same pattern as loc$field: null until loc$fieldNode() creates it, after which it replaces
     * $fieldNode as the holder of the view.
     */
    @PublicReadable
    @ScriptPrivate
    @SourceName("fieldNode")
    public ObjectVariable<FieldNode> loc$fieldNode;

    /**
     * gameOver
     * Wird auf true gesetzt, wenn 1 Bomber übrig bleibt oder beide tot sind
     */
    @Public
    @SourceName("gameOver")
    public BooleanVariable loc$gameOver = BooleanVariable.make();

    /**
     * bomber1
     * Verweis auf den ersten Bomber in der Gamelogic
     */
    @Public
    @SourceName("bomber1")
    public Bomber $bomber1 = null;
    /**
     * Created by loc$bomber1() the first time a caller needs a location, and from then on used by
     * get$bomber1/set$bomber1 in place of $bomber1.
     */
    @Public
    @SourceName("bomber1")
    public ObjectVariable<Bomber> loc$bomber1;

    /**
     * bomber2
     * Verweis auf den schwarzen Bomber in der Gamelogic
     */
    @Public
    @SourceName("bomber2")
    public Bomber $bomber2 = null;
    /**
     * Lazily created location for bomber2; it works the same way as loc$bomber1.
     */
    @Public
    @SourceName("bomber2")
    public ObjectVariable<Bomber> loc$bomber2;

    /**
     * bomber1MovingKeys
     * Sequenz von Keys, die als Steuerung für den Bomber 1 dienen
     */
    @Def
    @ScriptPrivate
    @SourceName("bomber1MovingKeys")
    public SequenceVariable<KeyCode> loc$dorvalia$controller$BomberGameLogic$bomber1MovingKeys = SequenceVariable
            .make(TypeInfo.<KeyCode>getTypeInfo());

    /**
     * bomber2MovingKeys
     * Sequenz von Keys, die als Steuerung für den Bomber 2 (schwarz) dienen
     */
    @Def
    @ScriptPrivate
    @SourceName("bomber2MovingKeys")
    public SequenceVariable<KeyCode> loc$dorvalia$controller$BomberGameLogic$bomber2MovingKeys = SequenceVariable
            .make(TypeInfo.<KeyCode>getTypeInfo());

    /**
     * actBomber1KeyCodes
     * Sequenz mit den Keycodes, die gerade für Bomber 1 aktiv sind.
     * Wird btw. nach OnPress und OnRelease befüllt bzw. geleert
     */
    @ScriptPrivate
    @SourceName("actBomber1KeyCodes")
    public SequenceVariable<KeyCode> loc$dorvalia$controller$BomberGameLogic$actBomber1KeyCodes = SequenceVariable
            .make(TypeInfo.<KeyCode>getTypeInfo());

    /**
     * actBomber2KeyCodes
     * Sequenz mit den Keycodes, die gerade für Bomber 2 (schwarz) aktiv sind.
     * Wird btw. nach OnPress und OnRelease befüllt bzw. geleert
     */
    @ScriptPrivate
    @SourceName("actBomber2KeyCodes")
    public SequenceVariable<KeyCode> loc$dorvalia$controller$BomberGameLogic$actBomber2KeyCodes = SequenceVariable
            .make(TypeInfo.<KeyCode>getTypeInfo());

    /**
     * bomber1PlantBombActive
     * Ist auf true gesetzt, wenn für Bomber1 gerade das Bombe legen aktiv ist
     */
    @ScriptPrivate
    @SourceName("bomber1PlantBombActive")
    public boolean $dorvalia$controller$BomberGameLogic$bomber1PlantBombActive = false;

    /**
     * bomber2PlantBombActive
     * Ist auf true gesetzt, wenn für Bomber2 gerade das Bombe legen aktiv ist
     */
    @ScriptPrivate
    @SourceName("bomber2PlantBombActive")
    public boolean $dorvalia$controller$BomberGameLogic$bomber2PlantBombActive = false;

    /**
     * controlTimeline
     * Timeline, die alle 40 ms
     * a) gedrückte Bewegungs-keys an Bomber 1 und 2 weiterleitet
     * b) das Plazieren von Bomben für Bomber 1 und 2 vornimmt
     */
    @ScriptPrivate
    @SourceName("controlTimeline")
    public Timeline $dorvalia$controller$BomberGameLogic$controlTimeline = null;

    /**
     * elapsedTime
     * Gibt die verflossene Zeit in Sekunden seit Beginn des Spiels an
     */
    @Public
    @SourceName("elapsedTime")
    public int $elapsedTime = 0;
    /**
     * Lazily created by loc$elapsedTime(). Unlike the object properties, $elapsedTime is not
     * cleared when the location is made, but get$ and set$ ignore it once the location exists.
     */
    @Public
    @SourceName("elapsedTime")
    public IntVariable loc$elapsedTime;

    /**
     * timer
     * Timer, der elapsedTime hochzählt
     */
    @ScriptPrivate
    @SourceName("timer")
    public Timeline $dorvalia$controller$BomberGameLogic$timer = null;

    /**
     * Set once in the static initializer from PseudoVariables. It becomes the empty string when no
     * file name is available.
     */
    @Static
    @Def
    @ScriptPrivate
    @SourceName("__FILE__")
    public static String $__FILE__ = "";
    /**
     * Directory derived from __FILE__ in the static initializer, with the empty string when none
     * is found. JAR_FILE_DIR is cut from it.
     */
    @Static
    @Def
    @ScriptPrivate
    @SourceName("__DIR__")
    public static String $__DIR__ = "";

    /**
     * BLOCK_SIZE
     * Größe eines Blocks im Spielfeld
     */
    @Static
    @Def
    @Public
    @SourceName("BLOCK_SIZE")
    public static int $BLOCK_SIZE = 0;
    /**
     * Stays null unless loc$BLOCK_SIZE() is called; while it is null, the plain $BLOCK_SIZE
     * carries the value.
     */
    @Static
    @Def
    @Public
    @SourceName("BLOCK_SIZE")
    public static IntVariable loc$BLOCK_SIZE;

    /**
     * HORIZONTAL_SIZE
     * Anzahl Blöcke auf einem Spielfeld horizontal
     */
    @Static
    @Def
    @Public
    @SourceName("HORIZONTAL_SIZE")
    public static int $HORIZONTAL_SIZE = 0;

    /**
     * VERTICAL_SIZE
     * Anzahl Blöcke auf einem Spielfeld vertikal
     */
    @Static
    @Def
    @Public
    @SourceName("VERTICAL_SIZE")
    public static int $VERTICAL_SIZE = 0;

    /**
     * HUD_SIZE
     * Pixelbereich, der für Statusanzeigen unter dem Spielfeld reserviert werden soll
     */
    @Static
    @Def
    @Public
    @SourceName("HUD_SIZE")
    public static int $HUD_SIZE = 0;
    /**
     * Created by loc$HUD_SIZE() on first request; while it is null, $HUD_SIZE holds the value.
     */
    @Static
    @Def
    @Public
    @SourceName("HUD_SIZE")
    public static IntVariable loc$HUD_SIZE;

    /**
     * JAR_FILE_DIR
     * Gibt das interne Verzeichnis im Jar-File an, in dem die Images liegen
     * (__DIR__ bis einschließlich "!" gefolgt von "/images")
     */
    @Static
    @Def
    @PublicReadable
    @ScriptPrivate
    @SourceName("JAR_FILE_DIR")
    public static String $JAR_FILE_DIR = "";
    /**
     * Cached slot maps, one per class this code builds with deferred construction. Each is null
     * until its GETMAP$ method builds it on first use.
     */
    static short[] MAP$dorvalia$view$FieldNode;
    static short[] MAP$dorvalia$model$LooseObstacle;
    static short[] MAP$dorvalia$model$FixedObstacle;
    static short[] MAP$javafx$animation$KeyFrame;
    static short[] MAP$dorvalia$model$Bomber;
    static short[] MAP$javafx$animation$Timeline;

    static {
        // Any throwable from the setup below goes through rethrow$, so even a checked exception
        // such as the one Class.forName declares leaves the initializer unwrapped.
        try {
            // The class is looked up by its own name so that PseudoVariables can derive the
            // script's file location from it.
            String file = PseudoVariables.get__FILE__(Class.forName("dorvalia.controller.BomberGameLogic"));
            // Falls back to the empty string, so get__DIR__ and the lastIndexOf/substring steps
            // below never receive null.
            set$__FILE__(file != null ? file : "");
            String dir = PseudoVariables.get__DIR__(get$__FILE__());
            set$__DIR__(dir != null ? dir : "");
            // 25 pixels per block. With 15 by 13 blocks, the playing area is 375 by 325 pixels,
            // and HUD_SIZE adds 30 pixels below it.
            set$BLOCK_SIZE(25); // Groesse eines Blocks in Pixel
            // The location exists only if some code has already asked for it; only then does it
            // need initialize() after set$BLOCK_SIZE wrote into it.
            if (loc$BLOCK_SIZE != null) {
                loc$BLOCK_SIZE.initialize();
            }
            // Both sizes are odd, so the border and the pillars on even-even cells leave corridors
            // on every odd row and odd column. addBombers uses them to place bomber 2 at (13, 11).
            set$HORIZONTAL_SIZE(15); // Anzahl Bloecke horizontal
            set$VERTICAL_SIZE(13); // Anzahl Bloecke vertikal
            // Pixel height reserved under the playing area for status output.
            set$HUD_SIZE(30); // Bereich unterhalb des Spielfeldes für die Anzeige
            if (loc$HUD_SIZE != null) {
                loc$HUD_SIZE.initialize();
            }
            // Verzeichnis, in dem die Images-Struktur der Bomberman-App im Jar-File liegt
            // Keeps everything up to and including the last "!" of __DIR__ and then appends
            // "/images". If there is no "!", lastIndexOf gives -1, the prefix is empty, and the
            // result is just "/images". __DIR__ is never null here, because it was set to "" when
            // it would have been.
            int jarPathEnd = (get$__DIR__() != null ? get$__DIR__().lastIndexOf("!") : 0) + 1;
            set$JAR_FILE_DIR(String.format("%s/images",
                    get$__DIR__() != null ? get$__DIR__().substring(0, jarPathEnd) : null));
        } catch (Throwable thrown) {
            // Rethrows the caught throwable unchanged; the throw keyword only satisfies the
            // compiler, because rethrow$ never returns.
            throw rethrow$(thrown);
        }
    }

    /**
     * startGame()
     *
     * Startet das Spiel, indem es
     * a) das Spielfeld (field) leert
     * b) die statischen Elemente (fixedObstacles) in das Spielfeld einträgt
     * c) die loseObstacles in das Spielfeld einträgt
     * d) die Bomber in das Spielfeld einträgt
     * e) die Timer elapsedTime startet
     * f) die ControlTimeline starten
     */
    @Public
    public void startGame() {
        // Clearing first lets startGame run again after a round. Leftover obstacles, bombers and
        // nodes from the previous game are dropped before new ones are built.
        if (get$field() != null) {
            get$field().clearAll(); // ggf. aktuelles Field loeschen
        }
        if (get$fieldNode() != null) {
            get$fieldNode().clearAll(); // ggf. aktuelles FieldNode loeschen
        }

        // Order matters. Fixed obstacles come first because addLooseObstacles counts them and uses
        // getAllocation to avoid their cells. Bombers come before loose obstacles because
        // checkBomberDistance reads the bomber positions to keep space free around them.
        addFixedObstacles();
        // Verknuepfe Field mit fixedObstacles auf FieldNode
        Sequence<? extends FixedObstacle> fixedObstacles = get$field() != null
                ? get$field().loc$fixedObstacles().getAsSequence()
                : TypeInfo.<FixedObstacle>getTypeInfo().emptySequence;
        // The view receives the field's sequence only after addFixedObstacles has filled it, so it
        // sees every block added above.
        if (get$fieldNode() != null) {
            get$fieldNode().setFixedObstacles(fixedObstacles);
        }

        // Creates both bombers and stores them in bomber1/bomber2 before any loose obstacle is
        // placed.
        addBombers();
        // Verknuepfe Field mit bomberNodes auf FieldNode
        Sequence<? extends Bomber> bombers = get$field() != null
                ? get$field().loc$bombers().getAsSequence()
                : TypeInfo.<Bomber>getTypeInfo().emptySequence;
        // The view gets the bomber sequence once both bombers are in the field.
        if (get$fieldNode() != null) {
            get$fieldNode().setBomberNodes(bombers);
        }

        // Places the loose obstacles; the bombers already exist, so the distance check can see
        // them.
        addLooseObstacles();
        // Verknuepfe Field mit looseObstacleNodes auf FieldNode
        Sequence<? extends LooseObstacle> looseObstacles = get$field() != null
                ? get$field().loc$looseObstacles().getAsSequence()
                : TypeInfo.<LooseObstacle>getTypeInfo().emptySequence;
        // The view is handed the loose obstacles after all of them have been placed.
        if (get$fieldNode() != null) {
            get$fieldNode().setLooseObstacleNodes(looseObstacles);
        }

        // Starte Uhr
        set$elapsedTime(0); // setzte die verstrichene Zeit auf 0
        // playFromStart restarts the one-second counter from its first frame, even if it was
        // stopped by an earlier game over.
        if (get$dorvalia$controller$BomberGameLogic$timer() != null) {
            get$dorvalia$controller$BomberGameLogic$timer().playFromStart();
        }

        // Starte Steuerungsuhr
        if (get$dorvalia$controller$BomberGameLogic$controlTimeline() != null) {
            // Started last, after both bombers are in the field, so gameOver has already fallen
            // back to false. A true value reached while the field was cleared and refilled can
            // only stop timelines that are then restarted here.
            get$dorvalia$controller$BomberGameLogic$controlTimeline().playFromStart();
        }
    }

    /**
     * stopGame()
     *
     * Stoppt das Spiel, indem Field und FieldNode geleert werden.
     */
    @Public
    public void stopGame() {
        // Besides clearing the board, this is what halts play. If clearAll empties the field's
        // bomber list, the bound gameOver turns true and GameLogicListener stops both timelines.
        if (get$field() != null) {
            get$field().clearAll(); // ggf. aktuelles Field loeschen
        }
        if (get$fieldNode() != null) {
            get$fieldNode().clearAll(); // ggf. aktuelles FieldNode loeschen
        }
    }

    /**
     * addFixedObstacles()
     *
     * Fügt alle fixen Hindernisse in das Field ein
     */
    @ScriptPrivate
    public void addFixedObstacles() {
        // Console trace only; it has no effect on the board.
        Builtins.println("adding fixed obstacles!");
        // Rows 0..12 and columns 0..14 are visited. A cell gets a block when it lies on the border
        // or both coordinates are even. Count: the border has 2*15 + 2*11 = 52 cells, and the
        // inner pillars sit on 6 even columns (2..12) times 5 even rows (2..10) = 30 cells, so 82
        // blocks in all.
        int lastRow = get$VERTICAL_SIZE() - 1;
        for (int j = 0; j <= lastRow; j++) {
            int lastColumn = get$HORIZONTAL_SIZE() - 1;
            for (int i = 0; i <= lastColumn; i++) {
                // erzeuge einen Rahmen sowie "feste" Blöcke an jeder 2.Stelle
                if (i == 0 || i == get$HORIZONTAL_SIZE() - 1 || j == 0 || j == get$VERTICAL_SIZE() - 1
                        || i % 2 == 0 && j % 2 == 0) {
                    // Built with the deferred constructor, then triggers, then slot values, then
                    // complete$. Every object created in this class follows this sequence, and
                    // complete$ must come last so the object sees its assigned values.
                    FixedObstacle fixedObstacle = new FixedObstacle(true);
                    fixedObstacle.addTriggers$();
                    int varCount = fixedObstacle.count$();
                    short[] initMap = GETMAP$dorvalia$model$FixedObstacle();
                    // angegebene Attribute setzen, alle anderen mit ihren Defaults belegen
                    for (int varIndex = 0; varIndex < varCount; varIndex++) {
                        // The map gives 1 for field, 2 for x and 3 for y, in the order used by
                        // GETMAP$dorvalia$model$FixedObstacle. Every other slot of the obstacle
                        // falls to the default branch and gets its own default value.
                        switch (initMap[varIndex]) {
                            case 1:
                                fixedObstacle.set$field(get$field());
                                break;
                            case 2:
                                fixedObstacle.set$x(i);
                                break;
                            case 3:
                                fixedObstacle.set$y(j);
                                break;
                            default:
                                fixedObstacle.applyDefaults$(varIndex);
                                break;
                        }
                    }
                    fixedObstacle.complete$();
                    // Only the field is filled here; startGame passes the finished sequence to the
                    // view afterwards.
                    if (get$field() != null) {
                        get$field().addFixedObstacle(fixedObstacle);
                    }
                    // Console trace of each placed block, for example "added fixed obstacle to
                    // 2/4!".
                    Builtins.println(String.format("added fixed obstacle to %s/%s!", Integer.valueOf(i),
                            Integer.valueOf(j)));
                }
            }
        }
    }

    /**
     * addBombers()
     *
     * Fügt 2 Bomber in das Field ein
     */
    @ScriptPrivate
    public void addBombers() {
        // Bomber 1 uses the "bwhite" prefix and starts at (1, 1), the first free inner cell in the
        // top-left corner. It receives this logic object so it can call back into the add/remove
        // methods.
        Bomber firstBomber = new Bomber(true);
        firstBomber.addTriggers$();
        int firstCount = firstBomber.count$();
        short[] firstMap = GETMAP$dorvalia$model$Bomber();
        for (int varIndex = 0; varIndex < firstCount; varIndex++) {
            switch (firstMap[varIndex]) {
                case 1:
                    firstBomber.set$bomberGameLogic(this);
                    break;
                case 2:
                    firstBomber.set$bomberprefix("bwhite");
                    break;
                case 3:
                    firstBomber.set$field(get$field());
                    break;
                case 4:
                    firstBomber.set$x(1);
                    break;
                case 5:
                    firstBomber.set$y(1);
                    break;
                default:
                    firstBomber.applyDefaults$(varIndex);
                    break;
            }
        }
        firstBomber.complete$();
        // Stored before being added to the field, so get$bomber1 is already valid when the field
        // and its listeners react.
        set$bomber1(firstBomber);

        // Bomber 2 uses the "bblack" prefix and starts at (HORIZONTAL_SIZE-2, VERTICAL_SIZE-2) =
        // (13, 11), the opposite inner corner. Both coordinates are odd, so the cell is never a
        // pillar.
        Bomber secondBomber = new Bomber(true);
        secondBomber.addTriggers$();
        int secondCount = secondBomber.count$();
        short[] secondMap = GETMAP$dorvalia$model$Bomber();
        for (int varIndex = 0; varIndex < secondCount; varIndex++) {
            switch (secondMap[varIndex]) {
                case 1:
                    secondBomber.set$bomberGameLogic(this);
                    break;
                case 2:
                    secondBomber.set$bomberprefix("bblack");
                    break;
                case 3:
                    secondBomber.set$field(get$field());
                    break;
                case 4:
                    secondBomber.set$x(get$HORIZONTAL_SIZE() - 2);
                    break;
                case 5:
                    secondBomber.set$y(get$VERTICAL_SIZE() - 2);
                    break;
                default:
                    secondBomber.applyDefaults$(varIndex);
                    break;
            }
        }
        secondBomber.complete$();
        // Stored before either bomber joins the field, for the same reason as bomber 1.
        set$bomber2(secondBomber);

        // Adding both bombers moves the field's bomber count through 1 to 2, so the bound gameOver
        // ends at false once the second one is in.
        if (get$field() != null) {
            get$field().addBomber(get$bomber1());
        }
        if (get$field() != null) {
            get$field().addBomber(get$bomber2());
        }
    }

    /**
     * removeBomber(Bomber bomber)
     *
     * Entfernt einen bestimmten Bomber aus dem Field
     */
    @Public
    public void removeBomber(Bomber bomber) {
        // Removing a bomber shrinks the field's bomber list, and that drives gameOver. With one
        // bomber left, the size is 1 < 2, gameOver becomes true, and both timelines stop.
        if (get$field() != null) {
            get$field().removeBomber(bomber);
        }
        if (get$fieldNode() != null) {
            // Removes the bomber's node so the view no longer shows it.
            get$fieldNode().removeBomberNode(bomber);
        }
    }

    /**
     * addLooseObstacles()
     *
     * Fügt alle losen Hindernisse bis auf die Bomber in das Field ein. Daneben
     * werden auch Objekte erzeugt, die besondere Eigenschaften auslösen können.
     */
    @ScriptPrivate
    public void addLooseObstacles() {
        // Goody count; it is derived from the obstacle count below.
        int noofgoodies = 0; // Anzahl der Objekte mit weiteren Eigenschaften
        int noofobstacles = 0; // Anzahl loseObstacles
        // Anzahl der nicht festen Blöcke geteilt durch 1,2
        noofobstacles = (int) ((get$HORIZONTAL_SIZE() * get$VERTICAL_SIZE() - Sequences.size(get$field() != null
                ? get$field().loc$fixedObstacles().getAsSequence()
                : TypeInfo.<FixedObstacle>getTypeInfo().emptySequence)) / 1.2F);
        // With 82 fixed blocks, the free count is 15*13 - 82 = 113. Dividing by 1.2 and truncating
        // gives 94 obstacles, and 94 / 5 = 18 of them carry a goody type.
        noofgoodies = noofobstacles / 5;
        // noofobstacles only drops on a successful placement, so a rejected cell just costs
        // another draw. random() in [0,1) times 15 minus 1 lies in [-1, 14), and the int cast
        // truncates toward zero, so x is 0..13 and y is 0..11. Border cells in that range are
        // taken by fixed blocks and fail the free check.
        while (noofobstacles > 0) {
            // Liefert beliebige Koordinaten; der rechte bzw. untere Rand wird dabei nie erreicht
            // Jetzt x-Wert
            int randx = (int) (javafx.util.Math.random() * get$HORIZONTAL_SIZE() - 1.0);
            // Jetzt y-Wert
            int randy = (int) (javafx.util.Math.random() * get$VERTICAL_SIZE() - 1.0);
            // Das Feld muss frei sein und ausreichend Abstand zu den Bombern haben
            if ((get$field() != null ? get$field().getAllocation(randx, randy) : null) == null
                    && checkBomberDistance(randx, randy)) {
                // ev. von Bloecken Goodies zu machen
                String goodyType = "";
                // Only the first noofgoodies successful placements (18 with the numbers above) get
                // a goody type; later ones keep the empty string.
                if (noofgoodies > 0) { // Ok, hier soll ein Block zu einem Goody etc. werden
                    // Jetzt wird aus einer Sequenz mit "bomb" und "explosive" eines zufällig herausgesucht
                    ObjectArraySequence<String> goodyTypes = new ObjectArraySequence<String>(2, TypeInfo.String);
                    goodyTypes.add("bomb");
                    goodyTypes.add("explosive");
                    // random()*2 truncates to 0 or 1, picking "bomb" or "explosive" with equal
                    // chance.
                    goodyType = goodyTypes.get((int) (javafx.util.Math.random() * 2.0));
                    noofgoodies--;
                }
                // Erzeuge looseObstacle
                LooseObstacle looseObstacle = new LooseObstacle(true);
                // Same deferred-construction sequence as the fixed obstacles. The goody type,
                // field and coordinates come from this loop iteration.
                looseObstacle.addTriggers$();
                int varCount = looseObstacle.count$();
                short[] initMap = GETMAP$dorvalia$model$LooseObstacle();
                for (int varIndex = 0; varIndex < varCount; varIndex++) {
                    switch (initMap[varIndex]) {
                        case 1:
                            looseObstacle.set$goodyType(goodyType);
                            break;
                        case 2:
                            looseObstacle.set$field(get$field());
                            break;
                        case 3:
                            looseObstacle.set$x(randx);
                            break;
                        case 4:
                            looseObstacle.set$y(randy);
                            break;
                        default:
                            looseObstacle.applyDefaults$(varIndex);
                            break;
                    }
                }
                looseObstacle.complete$();
                if (get$field() != null) {
                    // The field is filled here; startGame passes the whole sequence to the view
                    // once the loop has finished.
                    get$field().addLooseObstacle(looseObstacle);
                }
                // Reached only after a placement, so the loop ends after exactly the computed
                // number of obstacles.
                noofobstacles--;
            }
        }
    }

    /**
     * removeLooseObstacle()
     *
     * Entfernt ein loses Hinternis
     */
    @Public
    public void removeLooseObstacle(LooseObstacle looseObstacle) {
        // Removes the obstacle from both the model and the view, so a broken obstacle disappears
        // and its cell becomes free in getAllocation.
        if (get$field() != null) {
            get$field().removeLooseObstacle(looseObstacle);
        }
        if (get$fieldNode() != null) {
            get$fieldNode().removeLooseObstacleNode(looseObstacle);
        }
    }

    /**
     * checkBomberDistance()
     *
     * Prüft, ob die Koordinaten zu nahe an einem Bomber liegen oder nicht.
     * Liegen die Koordinaten in derselben Zeile oder Spalte wie ein Bomber,
     * muss der Abstand mindestens 3 Felder betragen.
     */
    @ScriptPrivate
    public boolean checkBomberDistance(int x, int y) {
        // A cell is rejected when it shares a column with a bomber and lies fewer than 3 rows
        // away, or shares a row and lies fewer than 3 columns away; this check runs for both
        // bombers. Examples with bomber 1 at (1,1): (1,3) has the same x and a distance of 2, so
        // it is rejected; (1,4) has a distance of 3, so it passes; (2,1) shares row 1 at distance
        // 1, so it is rejected. A null bomber counts as standing at (0,0).
        if (((get$bomber1() != null ? get$bomber1().get$x() : 0) != x
                || javafx.util.Math.abs((get$bomber1() != null ? get$bomber1().get$y() : 0) - y) >= 3)
                && ((get$bomber1() != null ? get$bomber1().get$y() : 0) != y
                || javafx.util.Math.abs((get$bomber1() != null ? get$bomber1().get$x() : 0) - x) >= 3)
                && ((get$bomber2() != null ? get$bomber2().get$x() : 0) != x
                || javafx.util.Math.abs((get$bomber2() != null ? get$bomber2().get$y() : 0) - y) >= 3)
                && ((get$bomber2() != null ? get$bomber2().get$y() : 0) != y
                || javafx.util.Math.abs((get$bomber2() != null ? get$bomber2().get$x() : 0) - x) >= 3)) {
            // Reached only when all four row/column tests pass.
            return true;
        } else {
            return false;
        }
    }

    /**
     * addBomb()
     *
     * Fügt eine Bombe zum Field und auch zum FieldNode hinzu
     */
    @Public
    public void addBomb(Bomb bomb) {
        // The model gets the bomb first, then the view gets its node.
        if (get$field() != null) {
            get$field().addBomb(bomb);
        }
        if (get$fieldNode() != null) {
            // Same null guard as the model call; without a view, the bomb exists only in the
            // field.
            get$fieldNode().addBombNode(bomb);
        }
    }

    /**
     * removeBomb()
     *
     * Entfernt eine Bombe aus dem Field und auch aus dem FieldNode
     */
    @Public
    public void removeBomb(Bomb bomb) {
        // Takes the bomb out of both the model and the view.
        if (get$field() != null) {
            get$field().removeBomb(bomb);
        }
        if (get$fieldNode() != null) {
            get$fieldNode().removeBombNode(bomb);
        }
    }

    /**
     * addFlame()
     *
     * Fügt eine Flamme zum Field und auch zum FieldNode hinzu. Hier geschieht auch
     * die Behandlung des Verhaltens bei "Explosion", d.h. es werden Goodies konsumiert,
     * Bomber getötet oder Hindernisse kaputt geschossen.
     */
    @Public
    public void addFlame(Flame flame) {
        // The objects on the flame's cell are read once into this variable before anything reacts.
        // The loop walks the sequence fetched up front, not the live field, while die, explode or
        // consume change it.
        SequenceVariable<CoordinateObject> allocs = SequenceVariable.make(TypeInfo.<CoordinateObject>getTypeInfo());
        int xCoord = flame != null ? flame.get$x() : 0;
        int yCoord = flame != null ? flame.get$y() : 0;
        // A null flame is treated as sitting at (0, 0), and a null field gives an empty list, so
        // nothing is hit.
        allocs.setAsSequence(get$field() != null ? get$field().getAllocations(xCoord, yCoord)
                : TypeInfo.<CoordinateObject>getTypeInfo().emptySequence);
        Sequence<? extends CoordinateObject> allocSeq = allocs.getAsSequence();
        int allocCount = Sequences.size(allocSeq);
        for (int allocIndex = 0; allocIndex < allocCount; allocIndex++) {
            CoordinateObject alloc = allocSeq.get(allocIndex);
            // Each object on the cell gets exactly one reaction, chosen by the first matching type
            // test in this chain.
            if (alloc instanceof Bomber) { // Bomber wurde von Flamme getroffen
                Bomber bomber = (Bomber) alloc;
                if (bomber != null) {
                    // The Bomber decides what dying means; removal goes through removeBomber,
                    // which drives gameOver.
                    bomber.die();
                }
            } else if (alloc instanceof LooseObstacle) { // loses Hindernis kaputt
                LooseObstacle looseObstacle = (LooseObstacle) alloc;
                if (looseObstacle != null) {
                    // The flame is passed on, so the obstacle can tell what destroyed it.
                    looseObstacle.explode(flame);
                }
            } else if (alloc instanceof Goody) { // Goody wurde von Flamme getroffen
                Goody goody = (Goody) alloc;
                // The goody is credited to the bomber who planted the bomb behind this flame. If
                // the flame or its bomb is missing, consume receives null.
                Bomb flameBomb = flame != null ? flame.get$bomb() : null;
                Bomber flameBomber = flameBomb != null ? flameBomb.get$bomber() : null;
                if (goody != null) {
                    goody.consume(flameBomber);
                }
                // Console trace with the goody's cell, for example "flamed up goody at 3/5".
                Builtins.println(String.format("flamed up goody at %s/%s",
                        Integer.valueOf(goody != null ? goody.get$x() : 0),
                        Integer.valueOf(goody != null ? goody.get$y() : 0)));
            } else if (alloc instanceof Bomb) { // Bombe explodiert
                Bomb bomb = (Bomb) alloc;
                if (bomb != null) {
                    // Sets zuende on a bomb lying in the flame's cell; the Bomb class decides what
                    // follows from it.
                    bomb.set$zuende(true);
                }
            }
        }
        // The flame is registered only after the loop, so the reactions above see just what stood
        // on the cell before this flame.
        if (get$field() != null) {
            get$field().addFlame(flame);
        }
        if (get$fieldNode() != null) {
            get$fieldNode().addFlameNode(flame);
        }
    }

    /**
     * removeFlame()
     *
     * Entfernt eine Flamme aus dem Field und FieldNode
     */
    @Public
    public void removeFlame(Flame flame) {
        // Removes the flame from both the model and the view.
        if (get$field() != null) {
            get$field().removeFlame(flame);
        }
        if (get$fieldNode() != null) {
            get$fieldNode().removeFlameNode(flame);
        }
    }

    /**
     * addGoody()
     *
     * Fügt ein Goody zum Field und FieldNode hinzu
     */
    @Public
    public void addGoody(Goody goody) {
        // Adds the goody to the model first, then its node to the view.
        if (get$field() != null) {
            get$field().addGoody(goody);
        }
        if (get$fieldNode() != null) {
            get$fieldNode().addGoodyNode(goody);
        }
    }

    /**
     * removeGoody()
     *
     * Entfernt ein Goody aus dem Field und FieldNode
     */
    @Public
    public void removeGoody(Goody goody) {
        // Console trace only.
        Builtins.println("removing goody...");
        if (get$field() != null) {
            get$field().removeGoody(goody);
        }
        if (get$fieldNode() != null) {
            get$fieldNode().removeGoodyNode(goody);
        }
    }

    /**
     * handleKeyPressedEvent(evt):Void
     *
     * Behandelt den Fall, dass ein Key gedrueckt wurde
     */
    @Public
    public void handleKeyPressedEvent(KeyEvent evt) {
        // Console trace of the pressed key code.
        Builtins.println(String.format("pressed %s", evt != null ? evt.get$code() : null));
        ObjectArraySequence<KeyCode> sequence;

        // Bomber 1 Bewegung aktiv
        sequence = new ObjectArraySequence<KeyCode>(TypeInfo.<KeyCode>getTypeInfo());
        // First pass: does the pressed code belong to bomber 1's four moving keys? A nonempty
        // sequence afterwards means it does.
        Sequence<? extends KeyCode> keys = loc$dorvalia$controller$BomberGameLogic$bomber1MovingKeys().getAsSequence();
        int keyCount = Sequences.size(keys);
        for (int keyIndex = 0; keyIndex < keyCount; keyIndex++) {
            KeyCode c = keys.get(keyIndex);
            if (Checks.equals(c, evt != null ? evt.get$code() : null)) {
                sequence.add(c);
            }
        }
        if (Sequences.size(sequence) > 0) {
            // ok, verwandte tastenknopf zu laufrichtung, nun muss man noch gucken
            // ob der knopf nicht schon im trigger liegt
            sequence = new ObjectArraySequence<KeyCode>(TypeInfo.<KeyCode>getTypeInfo());
            // Second pass: is the code already held? A key kept down produces repeated pressed
            // events, and this check keeps the same key from entering the list twice.
            Sequence<? extends KeyCode> activeKeys = loc$dorvalia$controller$BomberGameLogic$actBomber1KeyCodes()
                    .getAsSequence();
            int activeCount = Sequences.size(activeKeys);
            for (int keyIndex = 0; keyIndex < activeCount; keyIndex++) {
                KeyCode c = activeKeys.get(keyIndex);
                if (Checks.equals(c, evt != null ? evt.get$code() : null)) {
                    sequence.add(c);
                }
            }
            // The code is appended at the end, so the list keeps keys in the order they were
            // pressed. The control timeline moves by element 0, which means the oldest key still
            // held wins. Example: press UP, then LEFT, and the list is [UP, LEFT], so the bomber
            // moves up.
            if (Sequences.size(sequence) == 0) {
                // ok, aktiver knopf fuer bomber1 bewegung, hab nun also den selbigen
                // dem trigger-array zugewiesen
                loc$dorvalia$controller$BomberGameLogic$actBomber1KeyCodes().insert(evt != null ? evt.get$code() : null);
            }
        }

        // Bomber 2 Bewegung aktiv
        sequence = new ObjectArraySequence<KeyCode>(TypeInfo.<KeyCode>getTypeInfo());
        // Bomber 2 is checked the same way against W/S/A/D. The two key lists share no code, so a
        // key lands in at most one list.
        Sequence<? extends KeyCode> keys2 = loc$dorvalia$controller$BomberGameLogic$bomber2MovingKeys().getAsSequence();
        int keyCount2 = Sequences.size(keys2);
        for (int keyIndex = 0; keyIndex < keyCount2; keyIndex++) {
            KeyCode c = keys2.get(keyIndex);
            if (Checks.equals(c, evt != null ? evt.get$code() : null)) {
                sequence.add(c);
            }
        }
        if (Sequences.size(sequence) > 0) {
            // ok, verwandte tastenknopf zu laufrichtung, nun muss man noch gucken
            // ob der knopf nicht schon im trigger liegt
            sequence = new ObjectArraySequence<KeyCode>(TypeInfo.<KeyCode>getTypeInfo());
            Sequence<? extends KeyCode> activeKeys2 = loc$dorvalia$controller$BomberGameLogic$actBomber2KeyCodes()
                    .getAsSequence();
            int activeCount2 = Sequences.size(activeKeys2);
            for (int keyIndex = 0; keyIndex < activeCount2; keyIndex++) {
                KeyCode c = activeKeys2.get(keyIndex);
                if (Checks.equals(c, evt != null ? evt.get$code() : null)) {
                    sequence.add(c);
                }
            }
            if (Sequences.size(sequence) == 0) {
                // ok, aktiver knopf fuer bomber2 bewegung, hab nun also den selbigen
                // dem trigger-array zugewiesen
                loc$dorvalia$controller$BomberGameLogic$actBomber2KeyCodes().insert(evt != null ? evt.get$code() : null);
            }
        }
        // Bomber 1 Bombe aktiv
        if (Checks.equals(evt != null ? evt.get$code() : null, KeyCode.VK_ENTER)) {
            // Enter only raises bomber 1's flag. The control timeline calls plantBomb on every 40
            // ms tick while the flag stays true, and the release event clears it.
            set$dorvalia$controller$BomberGameLogic$bomber1PlantBombActive(true);
        }
        // Bomber 2 Bombe aktiv
        if (Checks.equals(evt != null ? evt.get$code() : null, KeyCode.VK_Q)) {
            // Q plays the same role for bomber 2.
            set$dorvalia$controller$BomberGameLogic$bomber2PlantBombActive(true);
        }
    }

    /**
     * handleKeyReleasedEvent(evt):Void
     *
     * Behandelt den Fall, dass ein Key losgelassen wurde
     */
    @Public
    public void handleKeyReleasedEvent(KeyEvent evt) {
        // schon mal die allgemeine aktivitaet fuer die keys honorieren
        SequenceVariable<KeyCode> active1 = loc$dorvalia$controller$BomberGameLogic$actBomber1KeyCodes();
        // Builds bomber 1's list without the released code, dropping every copy of it. Example:
        // [UP, LEFT] after releasing UP becomes [LEFT], so the next tick moves left.
        ObjectArraySequence<KeyCode> remaining1 = new ObjectArraySequence<KeyCode>(TypeInfo.<KeyCode>getTypeInfo());
        Sequence<? extends KeyCode> keys1 = loc$dorvalia$controller$BomberGameLogic$actBomber1KeyCodes().getAsSequence();
        int keyCount1 = Sequences.size(keys1);
        for (int keyIndex = 0; keyIndex < keyCount1; keyIndex++) {
            KeyCode c = keys1.get(keyIndex);
            if (!Checks.equals(c, evt != null ? evt.get$code() : null)) {
                remaining1.add(c);
            }
        }
        // Replacing the sequence notifies GameLogicListener id 1, which recomputes bomber 1's
        // isMoving from the new list.
        active1.setAsSequence(remaining1);
        // Both lists are filtered on every release, whichever player's key it was; a code absent
        // from a list leaves that list's contents unchanged.
        SequenceVariable<KeyCode> active2 = loc$dorvalia$controller$BomberGameLogic$actBomber2KeyCodes();
        ObjectArraySequence<KeyCode> remaining2 = new ObjectArraySequence<KeyCode>(TypeInfo.<KeyCode>getTypeInfo());
        Sequence<? extends KeyCode> keys2 = loc$dorvalia$controller$BomberGameLogic$actBomber2KeyCodes().getAsSequence();
        int keyCount2 = Sequences.size(keys2);
        for (int keyIndex = 0; keyIndex < keyCount2; keyIndex++) {
            KeyCode c = keys2.get(keyIndex);
            if (!Checks.equals(c, evt != null ? evt.get$code() : null)) {
                remaining2.add(c);
            }
        }
        active2.setAsSequence(remaining2);

        // Bombe inaktiv
        if (Checks.equals(evt != null ? evt.get$code() : null, KeyCode.VK_ENTER)) {
            // Releasing Enter stops bomber 1's bomb planting on the following ticks.
            set$dorvalia$controller$BomberGameLogic$bomber1PlantBombActive(false);
        }
        if (Checks.equals(evt != null ? evt.get$code() : null, KeyCode.VK_Q)) {
            // Releasing Q stops bomber 2's planting.
            set$dorvalia$controller$BomberGameLogic$bomber2PlantBombActive(false);
        }

        // Esc führt zum wieder herauswerfen des Panels während des Spiels
        if (Checks.equals(evt != null ? evt.get$code() : null, KeyCode.VK_ESCAPE)) {
            // Escape ends the round through stopGame, which clears the field and the view.
            stopGame();
        }
    }

    /**
     * Computed once. The class appends 14 slots after those of FXBase, so with a parent count P,
     * field is slot P, elapsedTime is P+12 and timer is P+13.
     */
    public static int VCNT$() {
        if (VCNT$ == -1) {
            VCNT$ = FXBase.VCNT$() + 14;
            VOFF$field = VCNT$ - 14;
            VOFF$fieldNode = VCNT$ - 13;
            VOFF$gameOver = VCNT$ - 12;
            VOFF$bomber1 = VCNT$ - 11;
            VOFF$bomber2 = VCNT$ - 10;
            VOFF$dorvalia$controller$BomberGameLogic$bomber1MovingKeys = VCNT$ - 9;
            VOFF$dorvalia$controller$BomberGameLogic$bomber2MovingKeys = VCNT$ - 8;
            VOFF$dorvalia$controller$BomberGameLogic$actBomber1KeyCodes = VCNT$ - 7;
            VOFF$dorvalia$controller$BomberGameLogic$actBomber2KeyCodes = VCNT$ - 6;
            VOFF$dorvalia$controller$BomberGameLogic$bomber1PlantBombActive = VCNT$ - 5;
            VOFF$dorvalia$controller$BomberGameLogic$bomber2PlantBombActive = VCNT$ - 4;
            VOFF$dorvalia$controller$BomberGameLogic$controlTimeline = VCNT$ - 3;
            VOFF$elapsedTime = VCNT$ - 2;
            VOFF$dorvalia$controller$BomberGameLogic$timer = VCNT$ - 1;
        }
        return VCNT$;
    }

    /**
     * Slot count of this object; the build loops use it as the length of the slot maps.
     */
    public int count$() {
        return VCNT$();
    }

    /**
     * Reads through the location when one exists, otherwise from the plain field.
     */
    @PublicReadable
    @ScriptPrivate
    public Field get$field() {
        if (loc$field != null) {
            return loc$field.get();
        }
        return $field;
    }

    @PublicReadable
    @ScriptPrivate
    public Field set$field(Field newValue) {
        // When a location exists, the value is written through it and whatever its set returns is
        // passed back. The flag bit is set on both paths, so applyDefaults$ will not replace the
        // value.
        if (loc$field != null) {
            newValue = loc$field.set(newValue);
            VFLGS$0 |= 1;
            return newValue;
        }
        $field = newValue;
        VFLGS$0 |= 1;
        return $field;
    }

    @PublicReadable
    @ScriptPrivate
    public ObjectVariable<Field> loc$field() {
        if (loc$field != null) {
            return loc$field;
        }
        // The current value is copied into the new location only if flag bit 1 shows it was set;
        // otherwise the location starts empty. $field is then cleared, so the location becomes the
        // only holder.
        loc$field = (VFLGS$0 & 1) != 0 ? ObjectVariable.make($field) : ObjectVariable.<Field>make();
        $field = null;
        return loc$field;
    }

    @PublicReadable
    @ScriptPrivate
    public FieldNode get$fieldNode() {
        // Reads the view through its location when one exists.
        if (loc$fieldNode != null) {
            return loc$fieldNode.get();
        }
        return $fieldNode;
    }

    @PublicReadable
    @ScriptPrivate
    public FieldNode set$fieldNode(FieldNode newValue) {
        // Same write path as set$field, with flag 2 marking the view as assigned.
        if (loc$fieldNode != null) {
            newValue = loc$fieldNode.set(newValue);
            VFLGS$0 |= 2;
            return newValue;
        }
        $fieldNode = newValue;
        VFLGS$0 |= 2;
        return $fieldNode;
    }

    @PublicReadable
    @ScriptPrivate
    public ObjectVariable<FieldNode> loc$fieldNode() {
        if (loc$fieldNode != null) {
            return loc$fieldNode;
        }
        // Carries the view over only when flag 2 says it was set, then clears $fieldNode.
        loc$fieldNode = (VFLGS$0 & 2) != 0 ? ObjectVariable.make($fieldNode) : ObjectVariable.<FieldNode>make();
        $fieldNode = null;
        return loc$fieldNode;
    }

    /**
     * gameOver is always a location, because applyDefaults$ binds it to the bomber count.
     */
    @Public
    public boolean get$gameOver() {
        return loc$gameOver.getAsBoolean();
    }

    @Public
    public boolean set$gameOver(boolean newValue) {
        // Writes into the location and marks flag 4, which also tells applyDefaults$ not to
        // install the binding.
        newValue = loc$gameOver.setAsBoolean(newValue);
        VFLGS$0 |= 4;
        return newValue;
    }

    @Public
    public BooleanVariable loc$gameOver() {
        return loc$gameOver;
    }

    /**
     * Bomber accessors follow the field pattern: the location wins once created, and flag 8 marks
     * an assignment.
     */
    @Public
    public Bomber get$bomber1() {
        if (loc$bomber1 != null) {
            return loc$bomber1.get();
        }
        return $bomber1;
    }

    @Public
    public Bomber set$bomber1(Bomber newValue) {
        if (loc$bomber1 != null) {
            // Writes through the location and passes its result back.
            newValue = loc$bomber1.set(newValue);
            VFLGS$0 |= 8;
            return newValue;
        }
        $bomber1 = newValue;
        VFLGS$0 |= 8;
        return $bomber1;
    }

    @Public
    public ObjectVariable<Bomber> loc$bomber1() {
        if (loc$bomber1 != null) {
            return loc$bomber1;
        }
        // Copies $bomber1 into the new location only when flag 8 is set, then clears the plain
        // field.
        loc$bomber1 = (VFLGS$0 & 8) != 0 ? ObjectVariable.make($bomber1) : ObjectVariable.<Bomber>make();
        $bomber1 = null;
        return loc$bomber1;
    }

    @Public
    public Bomber get$bomber2() {
        // Same read path as get$bomber1.
        if (loc$bomber2 != null) {
            return loc$bomber2.get();
        }
        return $bomber2;
    }

    @Public
    public Bomber set$bomber2(Bomber newValue) {
        if (loc$bomber2 != null) {
            // Flag 0x10 marks bomber 2 as assigned.
            newValue = loc$bomber2.set(newValue);
            VFLGS$0 |= 0x10;
            return newValue;
        }
        $bomber2 = newValue;
        VFLGS$0 |= 0x10;
        return $bomber2;
    }

    @Public
    public ObjectVariable<Bomber> loc$bomber2() {
        if (loc$bomber2 != null) {
            return loc$bomber2;
        }
        // Same lazy creation as loc$bomber1, guarded by flag 0x10.
        loc$bomber2 = (VFLGS$0 & 0x10) != 0 ? ObjectVariable.make($bomber2) : ObjectVariable.<Bomber>make();
        $bomber2 = null;
        return loc$bomber2;
    }

    @Def
    @ScriptPrivate
    public SequenceVariable<KeyCode> loc$dorvalia$controller$BomberGameLogic$bomber1MovingKeys() {
        // Returns the single list object; callers read it by index 0..3 to map keys to directions.
        return loc$dorvalia$controller$BomberGameLogic$bomber1MovingKeys;
    }

    @Def
    @ScriptPrivate
    public SequenceVariable<KeyCode> loc$dorvalia$controller$BomberGameLogic$bomber2MovingKeys() {
        return loc$dorvalia$controller$BomberGameLogic$bomber2MovingKeys;
    }

    @ScriptPrivate
    public SequenceVariable<KeyCode> loc$dorvalia$controller$BomberGameLogic$actBomber1KeyCodes() {
        // The same list is mutated by the key handlers and observed by listener id 1.
        return loc$dorvalia$controller$BomberGameLogic$actBomber1KeyCodes;
    }

    @ScriptPrivate
    public SequenceVariable<KeyCode> loc$dorvalia$controller$BomberGameLogic$actBomber2KeyCodes() {
        // Mutated by the key handlers and observed by listener id 2.
        return loc$dorvalia$controller$BomberGameLogic$actBomber2KeyCodes;
    }

    @ScriptPrivate
    public boolean get$dorvalia$controller$BomberGameLogic$bomber1PlantBombActive() {
        // Plain field with no location; the control timeline reads it on each tick.
        return $dorvalia$controller$BomberGameLogic$bomber1PlantBombActive;
    }

    @ScriptPrivate
    public boolean set$dorvalia$controller$BomberGameLogic$bomber1PlantBombActive(boolean newValue) {
        // Flag 0x200 marks the value as assigned.
        $dorvalia$controller$BomberGameLogic$bomber1PlantBombActive = newValue;
        VFLGS$0 |= 0x200;
        return $dorvalia$controller$BomberGameLogic$bomber1PlantBombActive;
    }

    @ScriptPrivate
    public BooleanVariable loc$dorvalia$controller$BomberGameLogic$bomber1PlantBombActive() {
        // Builds a new variable from the current value on each call; it is not stored in this
        // object, so writing to it does not change the flag.
        return BooleanVariable.make($dorvalia$controller$BomberGameLogic$bomber1PlantBombActive);
    }

    @ScriptPrivate
    public boolean get$dorvalia$controller$BomberGameLogic$bomber2PlantBombActive() {
        // Read by the control timeline on each tick to decide whether bomber 2 plants.
        return $dorvalia$controller$BomberGameLogic$bomber2PlantBombActive;
    }

    @ScriptPrivate
    public boolean set$dorvalia$controller$BomberGameLogic$bomber2PlantBombActive(boolean newValue) {
        // Flag 0x400 marks the value as assigned.
        $dorvalia$controller$BomberGameLogic$bomber2PlantBombActive = newValue;
        VFLGS$0 |= 0x400;
        return $dorvalia$controller$BomberGameLogic$bomber2PlantBombActive;
    }

    /**
     * A fresh variable on each call, like the bomber 1 variant.
     */
    @ScriptPrivate
    public BooleanVariable loc$dorvalia$controller$BomberGameLogic$bomber2PlantBombActive() {
        return BooleanVariable.make($dorvalia$controller$BomberGameLogic$bomber2PlantBombActive);
    }

    @ScriptPrivate
    public Timeline get$dorvalia$controller$BomberGameLogic$controlTimeline() {
        // May be null if construction skipped the default; startGame and the listener check for
        // that.
        return $dorvalia$controller$BomberGameLogic$controlTimeline;
    }

    @ScriptPrivate
    public Timeline set$dorvalia$controller$BomberGameLogic$controlTimeline(Timeline newValue) {
        // Flag 0x800 keeps applyDefaults$ from building its own timeline.
        $dorvalia$controller$BomberGameLogic$controlTimeline = newValue;
        VFLGS$0 |= 0x800;
        return $dorvalia$controller$BomberGameLogic$controlTimeline;
    }

    @ScriptPrivate
    public ObjectVariable<Timeline> loc$dorvalia$controller$BomberGameLogic$controlTimeline() {
        // New wrapper on every call, holding the current timeline.
        return ObjectVariable.make($dorvalia$controller$BomberGameLogic$controlTimeline);
    }

    @Public
    public int get$elapsedTime() {
        // Reads through the location when present, otherwise the plain int.
        if (loc$elapsedTime != null) {
            return loc$elapsedTime.getAsInt();
        }
        return $elapsedTime;
    }

    @Public
    public int set$elapsedTime(int newValue) {
        if (loc$elapsedTime != null) {
            // Writes into the location when present. Flag 0x1000 is set on both paths.
            newValue = loc$elapsedTime.setAsInt(newValue);
            VFLGS$0 |= 0x1000;
            return newValue;
        }
        $elapsedTime = newValue;
        VFLGS$0 |= 0x1000;
        return $elapsedTime;
    }

    @Public
    public IntVariable loc$elapsedTime() {
        if (loc$elapsedTime != null) {
            return loc$elapsedTime;
        }
        // Seeds the location with $elapsedTime only if flag 0x1000 shows it was assigned;
        // otherwise the location starts at its default.
        loc$elapsedTime = (VFLGS$0 & 0x1000) != 0 ? IntVariable.make($elapsedTime) : IntVariable.make();
        return loc$elapsedTime;
    }

    @ScriptPrivate
    public Timeline get$dorvalia$controller$BomberGameLogic$timer() {
        // Returns the one-second timeline, or null if none was set.
        return $dorvalia$controller$BomberGameLogic$timer;
    }

    @ScriptPrivate
    public Timeline set$dorvalia$controller$BomberGameLogic$timer(Timeline newValue) {
        // Flag 0x2000 keeps applyDefaults$ from creating the default timer.
        $dorvalia$controller$BomberGameLogic$timer = newValue;
        VFLGS$0 |= 0x2000;
        return $dorvalia$controller$BomberGameLogic$timer;
    }

    @ScriptPrivate
    public ObjectVariable<Timeline> loc$dorvalia$controller$BomberGameLogic$timer() {
        // Builds a new variable around the current timer on each call.
        return ObjectVariable.make($dorvalia$controller$BomberGameLogic$timer);
    }

    @Static
    @Def
    @ScriptPrivate
    public static String get$__FILE__() {
        // Static values with plain storage, set once in the static initializer.
        return $__FILE__;
    }

    @Static
    @Def
    @ScriptPrivate
    public static String set$__FILE__(String newValue) {
        $__FILE__ = newValue;
        return newValue;
    }

    @Static
    @Def
    @ScriptPrivate
    public static ObjectVariable<String> loc$__FILE__() {
        // Builds a new variable from the current string on each call.
        return ObjectVariable.make($__FILE__);
    }

    @Static
    @Def
    @ScriptPrivate
    public static String get$__DIR__() {
        return $__DIR__;
    }

    @Static
    @Def
    @ScriptPrivate
    public static String set$__DIR__(String newValue) {
        $__DIR__ = newValue;
        return newValue;
    }

    @Static
    @Def
    @ScriptPrivate
    public static ObjectVariable<String> loc$__DIR__() {
        // New variable on each call, holding the current directory.
        return ObjectVariable.make($__DIR__);
    }

    @Static
    @Def
    @Public
    public static int get$BLOCK_SIZE() {
        // Reads through the static location once loc$BLOCK_SIZE() has created it.
        if (loc$BLOCK_SIZE != null) {
            return loc$BLOCK_SIZE.getAsInt();
        }
        return $BLOCK_SIZE;
    }

    @Static
    @Def
    @Public
    public static int set$BLOCK_SIZE(int newValue) {
        if (loc$BLOCK_SIZE != null) {
            // Writes into the location when present and passes its result back.
            return loc$BLOCK_SIZE.setAsInt(newValue);
        }
        $BLOCK_SIZE = newValue;
        return newValue;
    }

    @Static
    @Def
    @Public
    public static IntVariable loc$BLOCK_SIZE() {
        if (loc$BLOCK_SIZE != null) {
            return loc$BLOCK_SIZE;
        }
        // Created from the current value on first request and kept, so later writes go through it.
        loc$BLOCK_SIZE = IntVariable.make($BLOCK_SIZE);
        return loc$BLOCK_SIZE;
    }

    @Static
    @Def
    @Public
    public static int get$HORIZONTAL_SIZE() {
        // Plain static storage; the grid-building loops read it directly.
        return $HORIZONTAL_SIZE;
    }

    @Static
    @Def
    @Public
    public static int set$HORIZONTAL_SIZE(int newValue) {
        $HORIZONTAL_SIZE = newValue;
        return newValue;
    }

    @Static
    @Def
    @Public
    public static IntVariable loc$HORIZONTAL_SIZE() {
        // Returns a new variable on each call, so changes to it do not reach $HORIZONTAL_SIZE.
        return IntVariable.make($HORIZONTAL_SIZE);
    }

    @Static
    @Def
    @Public
    public static int get$VERTICAL_SIZE() {
        // Plain static storage for the row count.
        return $VERTICAL_SIZE;
    }

    @Static
    @Def
    @Public
    public static int set$VERTICAL_SIZE(int newValue) {
        $VERTICAL_SIZE = newValue;
        return newValue;
    }

    @Static
    @Def
    @Public
    public static IntVariable loc$VERTICAL_SIZE() {
        // A new wrapper on each call, like loc$HORIZONTAL_SIZE.
        return IntVariable.make($VERTICAL_SIZE);
    }

    @Static
    @Def
    @Public
    public static int get$HUD_SIZE() {
        // Uses the location once it exists, like BLOCK_SIZE.
        if (loc$HUD_SIZE != null) {
            return loc$HUD_SIZE.getAsInt();
        }
        return $HUD_SIZE;
    }

    @Static
    @Def
    @Public
    public static int set$HUD_SIZE(int newValue) {
        if (loc$HUD_SIZE != null) {
            // Writes through the location when present.
            return loc$HUD_SIZE.setAsInt(newValue);
        }
        $HUD_SIZE = newValue;
        return newValue;
    }

    @Static
    @Def
    @Public
    public static IntVariable loc$HUD_SIZE() {
        if (loc$HUD_SIZE != null) {
            return loc$HUD_SIZE;
        }
        // Created lazily from the current value and kept afterwards.
        loc$HUD_SIZE = IntVariable.make($HUD_SIZE);
        return loc$HUD_SIZE;
    }

    @Static
    @Def
    @PublicReadable
    @ScriptPrivate
    public static String get$JAR_FILE_DIR() {
        // Image directory computed in the static initializer.
        return $JAR_FILE_DIR;
    }

    @Static
    @Def
    @PublicReadable
    @ScriptPrivate
    public static String set$JAR_FILE_DIR(String newValue) {
        $JAR_FILE_DIR = newValue;
        return newValue;
    }

    @Static
    @Def
    @PublicReadable
    @ScriptPrivate
    public static ObjectVariable<String> loc$JAR_FILE_DIR() {
        // A new variable on each call.
        return ObjectVariable.make($JAR_FILE_DIR);
    }

    @Override
    public boolean isInitialized$(int varNum) {
        // localNum is the slot's index within this class. A negative value means the slot belongs
        // to FXBase and is answered there.
        int localNum = varNum - (VCNT$ - 14);
        if (localNum < 0) {
            return super.isInitialized$(varNum);
        }
        // Example: elapsedTime is slot VCNT$-2, so localNum is 12 and the test reads bit 0x1000.
        // Fourteen slots fit in the one int word.
        int bit = localNum & 0x1f;
        int word = VFLGS$0;
        return (word & 1 << bit) != 0;
    }

    @Override
    public void applyDefaults$(int varNum) {
        // Own slots give -14..-1 here; everything else goes to FXBase in the default branch.
        switch (varNum - VCNT$) {
            case -14:
                if ((VFLGS$0 & 1) == 0) {
                    // A fresh Field, unless one was assigned before defaults were applied.
                    set$field(new Field());
                }
                return;
            case -13:
                if ((VFLGS$0 & 2) == 0) {
                    // The view is built with the current field and this logic object, so field
                    // must already hold its value at this point.
                    FieldNode fieldNode = new FieldNode(true);
                    fieldNode.addTriggers$();
                    int varCount = fieldNode.count$();
                    short[] initMap = GETMAP$dorvalia$view$FieldNode();
                    for (int varIndex = 0; varIndex < varCount; varIndex++) {
                        switch (initMap[varIndex]) {
                            case 1:
                                fieldNode.set$field(get$field());
                                break;
                            case 2:
                                fieldNode.set$bomberGameLogic(this);
                                break;
                            default:
                                fieldNode.applyDefaults$(varIndex);
                                break;
                        }
                    }
                    fieldNode.complete$();
                    set$fieldNode(fieldNode);
                }
                return;
            case -12:
                // Binds gameOver to the size of the field's bomber list, computed by listener id 0
                // as size < 2. With a null field, an empty sequence stands in, so the size is 0
                // and gameOver is true.
                if ((VFLGS$0 & 4) == 0) {
                    // gameOver = Anzahl der Bomber im Field < 2 (gebunden)
                    loc$gameOver()
                            .bind(false,
                            new GameLogicListener(0,
                            BoundSequences.sizeof(false,
                            get$field() != null ? get$field().loc$bombers()
                            : SequenceVariable.make(TypeInfo.<Bomber>getTypeInfo(),
                            TypeInfo.<Bomber>getTypeInfo().emptySequence)),
                            null, null, 1), new DependencySource[0]);
                }
                return;
            case -11:
                if ((VFLGS$0 & 8) == 0) {
                    // Bombers start as null until addBombers creates them.
                    set$bomber1(null);
                }
                return;
            case -10:
                if ((VFLGS$0 & 0x10) == 0) {
                    set$bomber2(null);
                }
                return;
            case -9:
                {
                    // Set with no flag check. The order UP, DOWN, LEFT, RIGHT must match indexes
                    // 0..3 in the control timeline, which map to moveUp, moveDown, moveLeft and
                    // moveRight.
                    SequenceVariable<KeyCode> variable = loc$dorvalia$controller$BomberGameLogic$bomber1MovingKeys();
                    ObjectArraySequence<KeyCode> keys = new ObjectArraySequence<KeyCode>(4, TypeInfo.<KeyCode>getTypeInfo());
                    keys.add(KeyCode.VK_UP);
                    keys.add(KeyCode.VK_DOWN);
                    keys.add(KeyCode.VK_LEFT);
                    keys.add(KeyCode.VK_RIGHT);
                    variable.setAsSequence(keys);
                    return;
                }
            case -8:
                {
                    // Bomber 2's keys in the same index order: W is up, S down, A left, D right.
                    SequenceVariable<KeyCode> variable = loc$dorvalia$controller$BomberGameLogic$bomber2MovingKeys();
                    ObjectArraySequence<KeyCode> keys = new ObjectArraySequence<KeyCode>(4, TypeInfo.<KeyCode>getTypeInfo());
                    keys.add(KeyCode.VK_W);
                    keys.add(KeyCode.VK_S);
                    keys.add(KeyCode.VK_A);
                    keys.add(KeyCode.VK_D);
                    variable.setAsSequence(keys);
                    return;
                }
            case -7:
                if ((VFLGS$0 & 0x80) == 0) {
                    // Both active-key lists start empty, so no bomber moves until a key is
                    // pressed.
                    loc$dorvalia$controller$BomberGameLogic$actBomber1KeyCodes()
                            .setAsSequence(TypeInfo.<KeyCode>getTypeInfo().emptySequence);
                }
                return;
            case -6:
                if ((VFLGS$0 & 0x100) == 0) {
                    loc$dorvalia$controller$BomberGameLogic$actBomber2KeyCodes()
                            .setAsSequence(TypeInfo.<KeyCode>getTypeInfo().emptySequence);
                }
                return;
            case -5:
                if ((VFLGS$0 & 0x200) == 0) {
                    // Bomb flags start false.
                    set$dorvalia$controller$BomberGameLogic$bomber1PlantBombActive(false);
                }
                return;
            case -4:
                if ((VFLGS$0 & 0x400) == 0) {
                    set$dorvalia$controller$BomberGameLogic$bomber2PlantBombActive(false);
                }
                return;
            case -3:
                if ((VFLGS$0 & 0x800) == 0) {
                    // Control timeline: repeats without end, and its single key frame at 40 ms
                    // runs the tick below, about 25 times per second.
                    Timeline timeline = new Timeline(true);
                    timeline.addTriggers$();
                    int timelineCount = timeline.count$();
                    short[] timelineMap = GETMAP$javafx$animation$Timeline();
                    for (int timelineIndex = 0; timelineIndex < timelineCount; timelineIndex++) {
                        switch (timelineMap[timelineIndex]) {
                            case 1:
                                timeline.set$repeatCount(Timeline.get$INDEFINITE());
                                break;
                            case 2:
                                {
                                    SequenceVariable<KeyFrame> variable = timeline.loc$keyFrames();
                                    ObjectArraySequence<KeyFrame> keyFrames = new ObjectArraySequence<KeyFrame>(1,
                                            TypeInfo.<KeyFrame>getTypeInfo());
                                    KeyFrame keyFrame = new KeyFrame(true);
                                    keyFrame.addTriggers$();
                                    int frameCount = keyFrame.count$();
                                    short[] frameMap = GETMAP$javafx$animation$KeyFrame();
                                    for (int frameIndex = 0; frameIndex < frameCount; frameIndex++) {
                                        switch (frameMap[frameIndex]) {
                                            case 1:
                                                keyFrame.set$action(new Function0<Void>() {
                                                    @com.sun.javafx.runtime.annotation.Package
                                                    public void lambda() {
                                                        // Only element 0 of the held-key list is looked at,
                                                        // the oldest key still down. An empty list means
                                                        // bomber 1 does not move on this tick.
                                                        if (Sequences.size(BomberGameLogic.this.loc$dorvalia$controller$BomberGameLogic$actBomber1KeyCodes()
                                                                .getAsSequence()) > 0) {
                                                            // Element 0 of the moving-key list is the up key.
                                                            if (Checks.equals(BomberGameLogic.this.loc$dorvalia$controller$BomberGameLogic$actBomber1KeyCodes()
                                                                    .getAsSequence().get(0),
                                                                    BomberGameLogic.this.loc$dorvalia$controller$BomberGameLogic$bomber1MovingKeys()
                                                                    .getAsSequence().get(0))) {
                                                                if (BomberGameLogic.this.get$bomber1() != null) {
                                                                    BomberGameLogic.this.get$bomber1().moveUp();
                                                                }
                                                            } else if (Checks.equals(BomberGameLogic.this.loc$dorvalia$controller$BomberGameLogic$actBomber1KeyCodes()
                                                                    .getAsSequence().get(0),
                                                                    BomberGameLogic.this.loc$dorvalia$controller$BomberGameLogic$bomber1MovingKeys()
                                                                    .getAsSequence().get(1))) {
                                                                // Index 1 of the moving keys is the down key.
                                                                if (BomberGameLogic.this.get$bomber1() != null) {
                                                                    BomberGameLogic.this.get$bomber1().moveDown();
                                                                }
                                                            } else if (Checks.equals(BomberGameLogic.this.loc$dorvalia$controller$BomberGameLogic$actBomber1KeyCodes()
                                                                    .getAsSequence().get(0),
                                                                    BomberGameLogic.this.loc$dorvalia$controller$BomberGameLogic$bomber1MovingKeys()
                                                                    .getAsSequence().get(2))) {
                                                                // Index 2 is the left key.
                                                                if (BomberGameLogic.this.get$bomber1() != null) {
                                                                    BomberGameLogic.this.get$bomber1().moveLeft();
                                                                }
                                                            } else if (Checks.equals(BomberGameLogic.this.loc$dorvalia$controller$BomberGameLogic$actBomber1KeyCodes()
                                                                    .getAsSequence().get(0),
                                                                    BomberGameLogic.this.loc$dorvalia$controller$BomberGameLogic$bomber1MovingKeys()
                                                                    .getAsSequence().get(3))
                                                                    && BomberGameLogic.this.get$bomber1() != null) {
                                                                // Index 3 is the right key; the null check is folded
                                                                // into the condition.
                                                                BomberGameLogic.this.get$bomber1().moveRight();
                                                            }
                                                        }
                                                        // Bomber 2 is handled the same way with its own
                                                        // lists.
                                                        if (Sequences.size(BomberGameLogic.this.loc$dorvalia$controller$BomberGameLogic$actBomber2KeyCodes()
                                                                .getAsSequence()) > 0) {
                                                            if (Checks.equals(BomberGameLogic.this.loc$dorvalia$controller$BomberGameLogic$actBomber2KeyCodes()
                                                                    .getAsSequence().get(0),
                                                                    BomberGameLogic.this.loc$dorvalia$controller$BomberGameLogic$bomber2MovingKeys()
                                                                    .getAsSequence().get(0))) {
                                                                if (BomberGameLogic.this.get$bomber2() != null) {
                                                                    BomberGameLogic.this.get$bomber2().moveUp();
                                                                }
                                                            } else if (Checks.equals(BomberGameLogic.this.loc$dorvalia$controller$BomberGameLogic$actBomber2KeyCodes()
                                                                    .getAsSequence().get(0),
                                                                    BomberGameLogic.this.loc$dorvalia$controller$BomberGameLogic$bomber2MovingKeys()
                                                                    .getAsSequence().get(1))) {
                                                                if (BomberGameLogic.this.get$bomber2() != null) {
                                                                    BomberGameLogic.this.get$bomber2().moveDown();
                                                                }
                                                            } else if (Checks.equals(BomberGameLogic.this.loc$dorvalia$controller$BomberGameLogic$actBomber2KeyCodes()
                                                                    .getAsSequence().get(0),
                                                                    BomberGameLogic.this.loc$dorvalia$controller$BomberGameLogic$bomber2MovingKeys()
                                                                    .getAsSequence().get(2))) {
                                                                if (BomberGameLogic.this.get$bomber2() != null) {
                                                                    BomberGameLogic.this.get$bomber2().moveLeft();
                                                                }
                                                            } else if (Checks.equals(BomberGameLogic.this.loc$dorvalia$controller$BomberGameLogic$actBomber2KeyCodes()
                                                                    .getAsSequence().get(0),
                                                                    BomberGameLogic.this.loc$dorvalia$controller$BomberGameLogic$bomber2MovingKeys()
                                                                    .getAsSequence().get(3))
                                                                    && BomberGameLogic.this.get$bomber2() != null) {
                                                                BomberGameLogic.this.get$bomber2().moveRight();
                                                            }
                                                        }
                                                        // plantBomb is called on every tick while the flag
                                                        // is true. Whether a bomb appears each time is left
                                                        // to Bomber.
                                                        if (BomberGameLogic.this.get$dorvalia$controller$BomberGameLogic$bomber1PlantBombActive()
                                                                && BomberGameLogic.this.get$bomber1() != null) {
                                                            BomberGameLogic.this.get$bomber1().plantBomb();
                                                        }
                                                        if (BomberGameLogic.this.get$dorvalia$controller$BomberGameLogic$bomber2PlantBombActive()
                                                                && BomberGameLogic.this.get$bomber2() != null) {
                                                            BomberGameLogic.this.get$bomber2().plantBomb();
                                                        }
                                                    }

                                                    public Void invoke() {
                                                        lambda();
                                                        return null;
                                                    }
                                                });
                                                break;
                                            case 2:
                                                // The action fires 40 ms into each cycle.
                                                keyFrame.set$time(Duration.valueOf(40.0F));
                                                break;
                                            default:
                                                keyFrame.applyDefaults$(frameIndex);
                                                break;
                                        }
                                    }
                                    keyFrame.complete$();
                                    keyFrames.add(keyFrame);
                                    variable.setAsSequence(keyFrames);
                                    break;
                                }
                            default:
                                timeline.applyDefaults$(timelineIndex);
                                break;
                        }
                    }
                    timeline.complete$();
                    set$dorvalia$controller$BomberGameLogic$controlTimeline(timeline);
                }
                return;
            case -2:
                if ((VFLGS$0 & 0x1000) == 0) {
                    // The seconds counter starts at 0 unless a value was assigned first.
                    set$elapsedTime(0);
                }
                return;
            case -1:
                if ((VFLGS$0 & 0x2000) == 0) {
                    // Timer timeline: repeats without end, and its single key frame at 1000 ms
                    // adds one to elapsedTime.
                    Timeline timeline = new Timeline(true);
                    timeline.addTriggers$();
                    int timelineCount = timeline.count$();
                    short[] timelineMap = GETMAP$javafx$animation$Timeline();
                    for (int timelineIndex = 0; timelineIndex < timelineCount; timelineIndex++) {
                        switch (timelineMap[timelineIndex]) {
                            case 1:
                                timeline.set$repeatCount(Timeline.get$INDEFINITE());
                                break;
                            case 2:
                                {
                                    SequenceVariable<KeyFrame> variable = timeline.loc$keyFrames();
                                    ObjectArraySequence<KeyFrame> keyFrames = new ObjectArraySequence<KeyFrame>(1,
                                            TypeInfo.<KeyFrame>getTypeInfo());
                                    KeyFrame keyFrame = new KeyFrame(true);
                                    keyFrame.addTriggers$();
                                    int frameCount = keyFrame.count$();
                                    short[] frameMap = GETMAP$javafx$animation$KeyFrame();
                                    for (int frameIndex = 0; frameIndex < frameCount; frameIndex++) {
                                        switch (frameMap[frameIndex]) {
                                            case 1:
                                                keyFrame.set$action(new Function0<Void>() {
                                                    @com.sun.javafx.runtime.annotation.Package
                                                    public void lambda() {
                                                        // Adds one second per cycle, so after 90 cycles
                                                        // elapsedTime reads 90.
                                                        BomberGameLogic.this.set$elapsedTime(BomberGameLogic.this.get$elapsedTime() + 1);
                                                    }

                                                    public Void invoke() {
                                                        lambda();
                                                        return null;
                                                    }
                                                });
                                                break;
                                            case 2:
                                                // One cycle per second.
                                                keyFrame.set$time(Duration.valueOf(1000.0F));
                                                break;
                                            default:
                                                keyFrame.applyDefaults$(frameIndex);
                                                break;
                                        }
                                    }
                                    keyFrame.complete$();
                                    keyFrames.add(keyFrame);
                                    variable.setAsSequence(keyFrames);
                                    break;
                                }
                            default:
                                timeline.applyDefaults$(timelineIndex);
                                break;
                        }
                    }
                    timeline.complete$();
                    set$dorvalia$controller$BomberGameLogic$timer(timeline);
                }
                return;
            default:
                // Slots of FXBase get their defaults there.
                super.applyDefaults$(varNum);
                return;
        }
    }

    @Override
    public Location loc$(int varNum) {
        // Maps own slot numbers to their location objects, creating lazy ones on demand.
        switch (varNum - VCNT$) {
            case -14:
                return loc$field();
            case -13:
                return loc$fieldNode();
            case -12:
                return loc$gameOver();
            case -11:
                return loc$bomber1();
            case -10:
                return loc$bomber2();
            case -9:
                return loc$dorvalia$controller$BomberGameLogic$bomber1MovingKeys();
            case -8:
                return loc$dorvalia$controller$BomberGameLogic$bomber2MovingKeys();
            case -7:
                return loc$dorvalia$controller$BomberGameLogic$actBomber1KeyCodes();
            case -6:
                return loc$dorvalia$controller$BomberGameLogic$actBomber2KeyCodes();
            case -5:
                return loc$dorvalia$controller$BomberGameLogic$bomber1PlantBombActive();
            case -4:
                return loc$dorvalia$controller$BomberGameLogic$bomber2PlantBombActive();
            case -3:
                return loc$dorvalia$controller$BomberGameLogic$controlTimeline();
            case -2:
                return loc$elapsedTime();
            case -1:
                return loc$dorvalia$controller$BomberGameLogic$timer();
            default:
                return super.loc$(varNum);
        }
    }

    /**
     * Each GETMAP$ builds its map once and caches it in the static field. The callers' switch
     * cases 1, 2, ... follow the order of the VOFF list given here: for FieldNode, 1 is field and
     * 2 is bomberGameLogic.
     */
    public static short[] GETMAP$dorvalia$view$FieldNode() {
        return MAP$dorvalia$view$FieldNode == null
                ? (MAP$dorvalia$view$FieldNode = FXBase.makeInitMap$(FieldNode.VCNT$(),
                new int[]{FieldNode.VOFF$field, FieldNode.VOFF$bomberGameLogic})) : MAP$dorvalia$view$FieldNode;
    }

    /**
     * Order here fixes the cases in addLooseObstacles: 1 goodyType, 2 field, 3 x, 4 y.
     */
    public static short[] GETMAP$dorvalia$model$LooseObstacle() {
        return MAP$dorvalia$model$LooseObstacle == null
                ? (MAP$dorvalia$model$LooseObstacle = FXBase.makeInitMap$(LooseObstacle.VCNT$(),
                new int[]{LooseObstacle.VOFF$goodyType, LooseObstacle.VOFF$field, LooseObstacle.VOFF$x,
                LooseObstacle.VOFF$y})) : MAP$dorvalia$model$LooseObstacle;
    }

    /**
     * Order gives the cases in addFixedObstacles: 1 field, 2 x, 3 y.
     */
    public static short[] GETMAP$dorvalia$model$FixedObstacle() {
        return MAP$dorvalia$model$FixedObstacle == null
                ? (MAP$dorvalia$model$FixedObstacle = FXBase.makeInitMap$(FixedObstacle.VCNT$(),
                new int[]{FixedObstacle.VOFF$field, FixedObstacle.VOFF$x, FixedObstacle.VOFF$y}))
                : MAP$dorvalia$model$FixedObstacle;
    }

    /**
     * Key frame map: 1 is action and 2 is time, used by both timelines.
     */
    public static short[] GETMAP$javafx$animation$KeyFrame() {
        return MAP$javafx$animation$KeyFrame == null
                ? (MAP$javafx$animation$KeyFrame = FXBase.makeInitMap$(KeyFrame.VCNT$(),
                new int[]{KeyFrame.VOFF$action, KeyFrame.VOFF$time})) : MAP$javafx$animation$KeyFrame;
    }

    /**
     * Bomber map: 1 bomberGameLogic, 2 bomberprefix, 3 field, 4 x, 5 y. Reordering this list
     * changes which value each case in addBombers writes.
     */
    public static short[] GETMAP$dorvalia$model$Bomber() {
        return MAP$dorvalia$model$Bomber == null
                ? (MAP$dorvalia$model$Bomber = FXBase.makeInitMap$(Bomber.VCNT$(),
                new int[]{Bomber.VOFF$bomberGameLogic, Bomber.VOFF$bomberprefix, Bomber.VOFF$field, Bomber.VOFF$x,
                Bomber.VOFF$y})) : MAP$dorvalia$model$Bomber;
    }

    /**
     * Timeline map: 1 repeatCount and 2 keyFrames.
     */
    public static short[] GETMAP$javafx$animation$Timeline() {
        return MAP$javafx$animation$Timeline == null
                ? (MAP$javafx$animation$Timeline = FXBase.makeInitMap$(Timeline.VCNT$(),
                new int[]{Timeline.VOFF$repeatCount, Timeline.VOFF$keyFrames})) : MAP$javafx$animation$Timeline;
    }

    public void initialize$() {
        // Listeners are added before the defaults are applied, so the gameOver binding and the
        // default key lists already report their changes to the GameLogicListener.
        addTriggers$();
        applyDefaults$();
        // Runs after all defaults, so the object is finished only once field, view, binding and
        // timelines exist.
        complete$();
    }

    /**
     * The no-argument constructor runs the full setup; the boolean constructor does not.
     */
    public BomberGameLogic() {
        this(false);
        initialize$();
    }

    @Override
    public void addTriggers$() {
        super.addTriggers$();
        // The listener ids must match the cases in GameLogicListener.onChange: 0 for the gameOver
        // switch, 1 and 2 for the two lists of active keys. Id 0 is also used by the binding built in
        // applyDefaults$, but there it runs through compute, not onChange.
        loc$gameOver().addChangeListener(new GameLogicListener<Boolean>(0, this, null, null));
        loc$dorvalia$controller$BomberGameLogic$actBomber1KeyCodes()
                .addSequenceChangeListener(new GameLogicListener<KeyCode>(1, this, null, null));
        loc$dorvalia$controller$BomberGameLogic$actBomber2KeyCodes()
                .addSequenceChangeListener(new GameLogicListener<KeyCode>(2, this, null, null));
    }

    /**
     * Only forwards the flag and skips initialize$. A caller using it must run addTriggers$, set
     * the values, apply defaults and call complete$ itself, as this class does for the objects it
     * builds.
     */
    public BomberGameLogic(boolean dummy) {
        super(dummy);
    }

    /**
     * Casting to a type variable lets any throwable, checked or not, be thrown without wrapping.
     * The RuntimeException return type exists only so callers can write throw rethrow$(...).
     */
    @SuppressWarnings("unchecked")
    private static <T extends Throwable> RuntimeException rethrow$(Throwable thrown) throws T {
        throw (T) thrown;
    }

    /**
     * One listener class serves every binding and change listener in this file. The id chosen at
     * construction selects the behavior, and arg$0 carries the first argument: the bomber count
     * for id 0 in the binding, the logic object for the change listeners.
     */
    private static class GameLogicListener<T> extends SBECL<T> {
        /**
         * For the binding with id 0, gameOver is the bomber count below two: 2 gives false, 1 or 0
         * gives true.
         */
        public void compute() {
            switch (id) {
                case 0:
                    pushValue(((IntLocation) arg$0).getAsInt() < 2);
                    break;
                default:
                    break;
            }
        }

        /**
         * Constructor with a dependents count, used by the gameOver binding in applyDefaults$.
         */
        private GameLogicListener(int id, Object arg0, Object arg1, Object[] moreArgs, int dependents) {
            super(id, arg0, arg1, moreArgs, dependents);
        }

        /**
         * Only a change to true acts. A later change back to false does not restart the timelines;
         * startGame does that.
         */
        @Override
        public void onChange(boolean oldValue, boolean newValue) {
            switch (id) {
                case 0:
                    {
                        // Spielende: Steuerung und Uhr anhalten
                        BomberGameLogic logic = (BomberGameLogic) arg$0;
                        // Stops the control timeline first, so no bomber moves or plants after
                        // game over, then stops the seconds counter.
                        if (newValue) {
                            if (logic.get$dorvalia$controller$BomberGameLogic$controlTimeline() != null) {
                                logic.get$dorvalia$controller$BomberGameLogic$controlTimeline().stop();
                            }
                            if (logic.get$dorvalia$controller$BomberGameLogic$timer() != null) {
                                logic.get$dorvalia$controller$BomberGameLogic$timer().stop();
                            }
                        }
                        break;
                    }
                default:
                    super.onChange(oldValue, newValue);
                    break;
            }
        }

        /**
         * Runs whenever a held-key list changes. Id 1 watches bomber 1's list and id 2 watches
         * bomber 2's.
         */
        @Override
        public void onChange(ArraySequence<T> buffer, Sequence<? extends T> oldValue, int firstIndex, int lastIndex,
                Sequence<? extends T> newElements) {
            switch (id) {
                case 1:
                    {
                        // Bomber 1 bewegt sich, solange einer seiner Bewegungs-keys aktiv ist
                        BomberGameLogic logic = (BomberGameLogic) arg$0;
                        // isMoving becomes true if any held code is among the bomber's moving
                        // keys. Because the pressed handler inserts only moving keys, this amounts
                        // to "the list is not empty".
                        boolean moving = false;
                        Sequence<? extends KeyCode> activeCodes = logic.loc$dorvalia$controller$BomberGameLogic$actBomber1KeyCodes()
                                .getAsSequence();
                        int activeCount = Sequences.size(activeCodes);
                        for (int activeIndex = 0; activeIndex < activeCount; activeIndex++) {
                            KeyCode actCode = activeCodes.get(activeIndex);
                            ObjectArraySequence<KeyCode> matches = new ObjectArraySequence<KeyCode>(TypeInfo.<KeyCode>getTypeInfo());
                            Sequence<? extends KeyCode> movingKeys = logic.loc$dorvalia$controller$BomberGameLogic$bomber1MovingKeys()
                                    .getAsSequence();
                            int keyCount = Sequences.size(movingKeys);
                            for (int keyIndex = 0; keyIndex < keyCount; keyIndex++) {
                                KeyCode key = movingKeys.get(keyIndex);
                                if (Checks.equals(key, actCode)) {
                                    matches.add(key);
                                }
                            }
                            if (Sequences.size(matches) > 0) {
                                moving = true;
                            }
                        }
                        // The flag is written on every change, so releasing the last held key sets
                        // it back to false.
                        if (logic.get$bomber1() != null) {
                            logic.get$bomber1().set$isMoving(moving);
                        }
                        break;
                    }
                case 2:
                    {
                        // Bomber 2 bewegt sich, solange einer seiner Bewegungs-keys aktiv ist
                        BomberGameLogic logic = (BomberGameLogic) arg$0;
                        // Same computation for bomber 2 with its own lists.
                        boolean moving = false;
                        Sequence<? extends KeyCode> activeCodes = logic.loc$dorvalia$controller$BomberGameLogic$actBomber2KeyCodes()
                                .getAsSequence();
                        int activeCount = Sequences.size(activeCodes);
                        for (int activeIndex = 0; activeIndex < activeCount; activeIndex++) {
                            KeyCode actCode = activeCodes.get(activeIndex);
                            ObjectArraySequence<KeyCode> matches = new ObjectArraySequence<KeyCode>(TypeInfo.<KeyCode>getTypeInfo());
                            Sequence<? extends KeyCode> movingKeys = logic.loc$dorvalia$controller$BomberGameLogic$bomber2MovingKeys()
                                    .getAsSequence();
                            int keyCount = Sequences.size(movingKeys);
                            for (int keyIndex = 0; keyIndex < keyCount; keyIndex++) {
                                KeyCode key = movingKeys.get(keyIndex);
                                if (Checks.equals(key, actCode)) {
                                    matches.add(key);
                                }
                            }
                            if (Sequences.size(matches) > 0) {
                                moving = true;
                            }
                        }
                        // Bomber 2's flag follows its list in the same way.
                        if (logic.get$bomber2() != null) {
                            logic.get$bomber2().set$isMoving(moving);
                        }
                        break;
                    }
                default:
                    super.onChange(buffer, oldValue, firstIndex, lastIndex, newElements);
                    break;
            }
        }

        /**
         * Constructor without dependents, used by the change listeners registered in addTriggers$.
         */
        private GameLogicListener(int id, Object arg0, Object arg1, Object[] moreArgs) {
            super(id, arg0, arg1, moreArgs);
        }
    }
}
