/*
 * Models a destructible obstacle that may carry a goody type. explode removes it from the game
 * logic reached through flame, bomb and bomber, and unless the goody type checks as null, it
 * builds a Goody at the same field, x and y and adds it to that same logic. goodyType is stored
 * like Goody's type: in a plain field until loc$goodyType() creates a variable with default "",
 * after which the field is set to null and all reads and writes go through the variable.
 */
package dorvalia.model;

import dorvalia.controller.BomberGameLogic;

import com.sun.javafx.runtime.Checks;
import com.sun.javafx.runtime.FXBase;
import com.sun.javafx.runtime.FXObject;
import com.sun.javafx.runtime.annotation.Public;
import com.sun.javafx.runtime.annotation.SourceName;
import com.sun.javafx.runtime.location.Location;
import com.sun.javafx.runtime.location.ObjectVariable;

/**
 * A destructible obstacle in the game, which may leave a goody behind
 */
@Public
public class LooseObstacle
      extends CoordinateObject
      implements FXObject
{
    /**
     * Removes this obstacle and, if it carries a goody type, drops a goody
     * at the same position
     * 
     * @param flame the flame that hit the obstacle
     */
    @Public
    public void explode(final Flame flame)
    {
        // The walk stops at the first null link, and if no logic is found, the obstacle is not
        // removed.
        BomberGameLogic logic = null;
        Bomber bomber = null;
        Bomb bomb = null;
        if (null != flame) {
            bomb = flame.get$bomb();
        }
        if (null != bomb) {
            bomber = bomb.get$bomber();
        }
        if (null != bomber) {
            logic = bomber.get$bomberGameLogic();
        }
        if (null != logic) {
            logic.removeLooseObstacle(this);
        }

        // Removal happens before this check, so an obstacle is removed whether or not a goody
        // follows.
        if (!Checks.isNull(get$goodyType())) {

            // Goody(true) skips initialize$, so this method performs addTriggers$, the
            // slot-by-slot assignment and complete$ itself.
            Goody goody = new Goody(true);
            goody.addTriggers$();

            int count = goody.count$();
            // Entries 1 to 4 follow the array order in GETMAP$dorvalia$model$Goody: type, field,
            // x, y. Any other slot gets its default.
            final short[] offsets = GETMAP$dorvalia$model$Goody();

            for (int index = 0; index < count; index++) {
                switch (offsets[index]) {
                    case 1:
                        goody.set$type(get$goodyType());
                        break;
                    case 2:
                        goody.set$field(get$field());
                        break;
                    case 3:
                        goody.set$x(get$x());
                        break;
                    case 4:
                        goody.set$y(get$y());
                        break;
                    default:
                        goody.applyDefaults$(index);
                        break;
                }
            }

            // complete$ must follow the assignments so that the goody is finished before it is
            // handed to the logic.
            goody.complete$();

            // The logic is looked up again along the same chain. If none is found, the goody is
            // built but never added anywhere.
            BomberGameLogic goodyLogic = null;
            Bomber goodyBomber = null;
            Bomb goodyBomb = null;
            if (null != flame) {
                goodyBomb = flame.get$bomb();
            }
            if (null != goodyBomb) {
                goodyBomber = goodyBomb.get$bomber();
            }
            if (null != goodyBomber) {
                goodyLogic = goodyBomber.get$bomberGameLogic();
            }
            if (null != goodyLogic) {
                goodyLogic.addGoody(goody);
            }
        }
    }

    public static int VCNT$ = -1;
    int VFLGS$0 = 0;

    public static int VCNT$() {
        if (VCNT$ == -1) {
            // One slot is added after the parent's, so goodyType's offset is the parent count.
            VCNT$ = CoordinateObject.VCNT$() + 1;
            LooseObstacle.VOFF$goodyType = VCNT$ - 1;
        }

        return VCNT$;
    }

    @Override
    public int count$() {
        return VCNT$();
    }

    public static int VOFF$goodyType = 0;

    @Public
    @SourceName("goodyType")
    public String $goodyType = "";

    @Public
    @SourceName("goodyType")
    public ObjectVariable<String> loc$goodyType;

    @Public
    public String get$goodyType() {
        // After loc$goodyType() has run, the field is null, so the variable is the only place to
        // read from.
        if (loc$goodyType != null) {
            return loc$goodyType.get();
        }
        return $goodyType;
    }

    @Public
    public String set$goodyType(String newValue) {
        if (loc$goodyType != null) {
            newValue = loc$goodyType.set(newValue);
            VFLGS$0 |= 1;
            return newValue;
        }
        $goodyType = newValue;
        VFLGS$0 |= 1;
        return $goodyType;
    }

    @Public
    public ObjectVariable<String> loc$goodyType() {
        if (loc$goodyType != null) {
            return loc$goodyType;
        }
        // A goody type assigned earlier carries over into the new variable; otherwise the variable
        // starts at "".
        loc$goodyType = (VFLGS$0 & 1) != 0 ? ObjectVariable.makeWithDefault("", $goodyType)
                : ObjectVariable.makeWithDefault("");
        $goodyType = null;
        return loc$goodyType;
    }

    @Override
    public boolean isInitialized$(final int varNum) {
        int localNum = varNum - (VCNT$ - 1);
        if (localNum < 0) {
            return super.isInitialized$(varNum);
        }
        return (VFLGS$0 & 1 << (localNum & 0x1f)) != 0;
    }

    @Override
    public void applyDefaults$(final int varNum) {
        switch (varNum - VCNT$) {
            case -1:

                // An assigned goody type is left alone. Otherwise the variable is reset to "", or
                // the field value is re-assigned to raise bit 1.
                if ((VFLGS$0 & 1) == 0) {
                    if (loc$goodyType != null) {
                        loc$goodyType.setDefault();
                    } else {
                        this.set$goodyType($goodyType);
                    }
                }

                return;
        }

        super.applyDefaults$(varNum);
    }

    @Override
    public Location loc$(final int varNum) {
        switch (varNum - VCNT$) {
            case -1:
                return this.loc$goodyType();
        }

        return super.loc$(varNum);
    }

    static short[] MAP$dorvalia$model$Goody;

    /**
     * The map is built once, on the first explode that drops a goody, and is reused afterwards.
     */
    public static short[] GETMAP$dorvalia$model$Goody() {
        return (MAP$dorvalia$model$Goody == null) ? MAP$dorvalia$model$Goody = FXBase.makeInitMap$(Goody.VCNT$(), new int[] {
            Goody.VOFF$type,
            Goody.VOFF$field,
            Goody.VOFF$x,
            Goody.VOFF$y}) : MAP$dorvalia$model$Goody;
    }

    @Override
    public void initialize$() {
        addTriggers$();
        applyDefaults$();
        complete$();
    }

    public LooseObstacle(final boolean dummy) {
        super(dummy);
    }

    /**
     * Initialises fully, so goodyType ends at "" unless it is assigned later through
     * set$goodyType.
     */
    public LooseObstacle() {
        this(false);
        initialize$();
    }
}
