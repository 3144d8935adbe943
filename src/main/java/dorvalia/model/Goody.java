/*
 * Models a collectible item with a string type at a position; consume removes it from the game
 * logic of the bomber that picks it up. Its single variable, type, is held in $type until
 * loc$type() is requested, after which a variable with default "" holds it and $type is set to
 * null. Bit 1 of VFLGS$0 marks type as assigned, and applyDefaults$ uses that bit to skip slots
 * that were already set.
 */
package dorvalia.model;

import dorvalia.controller.BomberGameLogic;

import com.sun.javafx.runtime.FXObject;
import com.sun.javafx.runtime.annotation.Public;
import com.sun.javafx.runtime.annotation.SourceName;
import com.sun.javafx.runtime.location.Location;
import com.sun.javafx.runtime.location.ObjectVariable;

/**
 * An object in the game
 */
@Public
public class Goody
      extends CoordinateObject
      implements FXObject
{
    /**
     * Removes this goody from the game logic of the consuming bomber
     * 
     * @param bomber the bomber that picks up the goody
     */
    @Public
    public void consume(final Bomber bomber)
    {
        // A null bomber, or a bomber with no logic, leaves the goody where it is without error.
        BomberGameLogic logic = null;
        if (null != bomber) {
            logic = bomber.get$bomberGameLogic();
        }
        if (null != logic) {
            logic.removeGoody(this);
        }
    }

    public static int VCNT$ = -1;
    int VFLGS$0 = 0;

    public static int VCNT$() {
        if (VCNT$ == -1) {
            // One slot is added after the parent's, so type's offset is the parent count.
            VCNT$ = CoordinateObject.VCNT$() + 1;
            Goody.VOFF$type = VCNT$ - 1;
        }

        return VCNT$;
    }

    @Override
    public int count$() {
        return VCNT$();
    }

    public static int VOFF$type = 0;

    @Public
    @SourceName("type")
    public String $type = "";

    @Public
    @SourceName("type")
    public ObjectVariable<String> loc$type;

    @Public
    public String get$type() {
        // After loc$type() has run, $type is null, so reads must go through the variable.
        if (loc$type != null) {
            return loc$type.get();
        }
        return $type;
    }

    @Public
    public String set$type(String newValue) {
        if (loc$type != null) {
            newValue = loc$type.set(newValue);
            VFLGS$0 |= 1;
            return newValue;
        }
        $type = newValue;
        VFLGS$0 |= 1;
        return $type;
    }

    @Public
    public ObjectVariable<String> loc$type() {
        if (loc$type != null) {
            return loc$type;
        }
        // If type was already assigned, the new variable keeps that value with "" as its default;
        // otherwise it starts at the default "".
        loc$type = (VFLGS$0 & 1) != 0 ? ObjectVariable.makeWithDefault("", $type) : ObjectVariable.makeWithDefault("");
        // Clearing the field leaves the variable as the only holder of the value.
        $type = null;
        return loc$type;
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

                if ((VFLGS$0 & 1) == 0) {
                    // With a variable present, setDefault restores "". Without one, re-assigning
                    // $type only raises the assigned bit.
                    if (loc$type != null) {
                        loc$type.setDefault();
                    } else {
                        this.set$type($type);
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
                return this.loc$type();
        }

        return super.loc$(varNum);
    }

    @Override
    public void initialize$() {
        addTriggers$();
        applyDefaults$();
        complete$();
    }

    public Goody(final boolean dummy) {
        super(dummy);
    }

    /**
     * The no-argument constructor initialises fully, while Goody(true) leaves the initialisation
     * steps to the caller.
     */
    public Goody() {
        this(false);
        initialize$();
    }
}
