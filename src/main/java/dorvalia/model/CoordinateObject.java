/*
 * Abstract base for objects with a field reference and integer x and y coordinates. Each variable
 * lives in a plain field until its location is requested, and from then on reads and writes go
 * through that location. VFLGS$0 records which variables were set, so applyDefaults$ leaves them
 * alone and isInitialized$ can report them. Subclasses such as Bomb add their slots on top of
 * VCNT$ and pass isInitialized$, applyDefaults$ and loc$ calls for lower numbers back to this
 * class.
 */
package dorvalia.model;

@com.sun.javafx.runtime.annotation.Public
public abstract class CoordinateObject extends com.sun.javafx.runtime.FXBase implements com.sun.javafx.runtime.FXObject {
    /**
     * Variable count including FXBase's, computed by VCNT$(); the VOFF starting values are
     * replaced when it runs.
     */
    public static int VCNT$ = -1;
    public static int VOFF$field = 0;
    public static int VOFF$x = 1;
    public static int VOFF$y = 2;
    /**
     * Bits 1 field, 2 x, 4 y. A subclass's own VFLGS$0 is a separate field that hides this one, so
     * each class tracks only its own variables.
     */
    int VFLGS$0 = 0;
    @com.sun.javafx.runtime.annotation.SourceName(value = "field")
    @com.sun.javafx.runtime.annotation.Public
    public dorvalia.model.Field $field = null;
    @com.sun.javafx.runtime.annotation.SourceName(value = "field")
    @com.sun.javafx.runtime.annotation.Public
    public com.sun.javafx.runtime.location.ObjectVariable<dorvalia.model.Field> loc$field;
    @com.sun.javafx.runtime.annotation.SourceName(value = "x")
    @com.sun.javafx.runtime.annotation.Public
    public int $x = 0;
    @com.sun.javafx.runtime.annotation.SourceName(value = "x")
    @com.sun.javafx.runtime.annotation.Public
    public com.sun.javafx.runtime.location.IntVariable loc$x;
    @com.sun.javafx.runtime.annotation.SourceName(value = "y")
    @com.sun.javafx.runtime.annotation.Public
    public int $y = 0;
    @com.sun.javafx.runtime.annotation.SourceName(value = "y")
    @com.sun.javafx.runtime.annotation.Public
    public com.sun.javafx.runtime.location.IntVariable loc$y;
    /**
     * True when both objects share x and y. A null argument counts as (0,0), so intersects(null)
     * is true for an object at (0,0); a non-null argument that is not a CoordinateObject throws
     * ClassCastException.
     */
    @com.sun.javafx.runtime.annotation.Public
    public boolean intersects(final java.lang.Object other) { 
                return ((other == null ? 0 : ((dorvalia.model.CoordinateObject) other).get$x()) == get$x() && (other == null ? 0 : ((dorvalia.model.CoordinateObject) other).get$y()) == get$y());
    }
    /**
     * Computed once as the parent's count plus three, with field, x and y in the last three slots.
     */
    public static int VCNT$() {
        if (dorvalia.model.CoordinateObject.VCNT$ == -1) { 
            dorvalia.model.CoordinateObject.VCNT$ = com.sun.javafx.runtime.FXBase.VCNT$() + 3;
            VOFF$field = dorvalia.model.CoordinateObject.VCNT$ - 3;
            VOFF$x = dorvalia.model.CoordinateObject.VCNT$ - 2;
            VOFF$y = dorvalia.model.CoordinateObject.VCNT$ - 1;
        }
        return dorvalia.model.CoordinateObject.VCNT$;
    }
    public int count$() {
        return dorvalia.model.CoordinateObject.VCNT$();
    }
    @com.sun.javafx.runtime.annotation.Public
    public dorvalia.model.Field get$field() {
        return (loc$field != null)? loc$field.get(): this.$field;
    }
    @com.sun.javafx.runtime.annotation.Public
    public dorvalia.model.Field set$field(dorvalia.model.Field value) {
        if (loc$field != null) {
            value = loc$field.set(value);
            this.VFLGS$0 |= 1;
            return value;
        }
        this.VFLGS$0 |= 1;
        return this.$field = value;
    }
    /**
     * Creates the location lazily, seeded with the current value only if field was set, then
     * clears the plain field; later reads use the location.
     */
    @com.sun.javafx.runtime.annotation.Public
    public com.sun.javafx.runtime.location.ObjectVariable<dorvalia.model.Field> loc$field() {
        if (loc$field != null) return loc$field;
        com.sun.javafx.runtime.location.ObjectVariable<dorvalia.model.Field> loc$field = (this.VFLGS$0 & 0x01) != 0
                ? com.sun.javafx.runtime.location.ObjectVariable.<dorvalia.model.Field>make(this.$field)
                : com.sun.javafx.runtime.location.ObjectVariable.<dorvalia.model.Field>make();
        this.$field = null;
        return this.loc$field = loc$field;
    }
    @com.sun.javafx.runtime.annotation.Public
    public int get$x() {
        return (loc$x != null)? loc$x.getAsInt(): this.$x;
    }
    @com.sun.javafx.runtime.annotation.Public
    public int set$x(int value) {
        if (loc$x != null) {
            value = loc$x.setAsInt(value);
            this.VFLGS$0 |= 2;
            return value;
        }
        this.VFLGS$0 |= 2;
        return this.$x = value;
    }
    /**
     * Like loc$field, but the int field is kept rather than cleared.
     */
    @com.sun.javafx.runtime.annotation.Public
    public com.sun.javafx.runtime.location.IntVariable loc$x() {
        if (loc$x != null) return loc$x;
        com.sun.javafx.runtime.location.IntVariable loc$x = (this.VFLGS$0 & 0x02) != 0
                ? com.sun.javafx.runtime.location.IntVariable.make(this.$x)
                : com.sun.javafx.runtime.location.IntVariable.make();
        return this.loc$x = loc$x;
    }
    @com.sun.javafx.runtime.annotation.Public
    public int get$y() {
        return (loc$y != null)? loc$y.getAsInt(): this.$y;
    }
    @com.sun.javafx.runtime.annotation.Public
    public int set$y(int value) {
        if (loc$y != null) {
            value = loc$y.setAsInt(value);
            this.VFLGS$0 |= 4;
            return value;
        }
        this.VFLGS$0 |= 4;
        return this.$y = value;
    }
    @com.sun.javafx.runtime.annotation.Public
    public com.sun.javafx.runtime.location.IntVariable loc$y() {
        if (loc$y != null) return loc$y;
        com.sun.javafx.runtime.location.IntVariable loc$y = (this.VFLGS$0 & 0x04) != 0
                ? com.sun.javafx.runtime.location.IntVariable.make(this.$y)
                : com.sun.javafx.runtime.location.IntVariable.make();
        return this.loc$y = loc$y;
    }
    /**
     * Subtracting VCNT$ and adding 3 maps field, x and y to bits 0..2; a negative result is a
     * parent variable.
     */
    public boolean isInitialized$(final int varNum) {
        int arg$ = varNum - dorvalia.model.CoordinateObject.VCNT$ + 3;
        if (arg$ < 0)
            return super.isInitialized$(varNum);
        int bitnum = arg$ & (32 - 1);
        return (this.VFLGS$0 & (1 << bitnum)) != 0;
    }
    /**
     * For each own variable not yet set, resets its location to the default if one exists,
     * otherwise reassigns the current value through the setter, which only marks it initialized.
     */
    public void applyDefaults$(final int varNum) {
        switch (varNum - dorvalia.model.CoordinateObject.VCNT$) {
            case -3: 
                if ((this.VFLGS$0 & 0x01) == 0)
                    if (loc$field != null) {
                        loc$field.setDefault();
                    }
                    else {
                        set$field(this.$field);
                    }
                break;
            case -2: 
                if ((this.VFLGS$0 & 0x02) == 0)
                    if (loc$x != null) {
                        loc$x.setDefault();
                    }
                    else {
                        set$x(this.$x);
                    }
                break;
            case -1: 
                if ((this.VFLGS$0 & 0x04) == 0)
                    if (loc$y != null) {
                        loc$y.setDefault();
                    }
                    else {
                        set$y(this.$y);
                    }
                break;
            default: 
                super.applyDefaults$(varNum);
        }
    }
    /**
     * Returns the location for field, x or y, creating it on demand; other numbers go to the
     * parent.
     */
    public com.sun.javafx.runtime.location.Location loc$(final int varNum) {
        switch (varNum - dorvalia.model.CoordinateObject.VCNT$) {
            case -3: 
                return loc$field();
            case -2: 
                return loc$x();
            case -1: 
                return loc$y();
            default: return super.loc$(varNum);
        }
    }
    /**
     * Triggers, then defaults for unset variables, then complete$; subclasses repeat this order in
     * their own initialize$.
     */
    public void initialize$() {
        this.addTriggers$();
        this.applyDefaults$();
        this.complete$();
    }
    /**
     * Bomb chains through the boolean constructor instead, so initialization runs once, from
     * Bomb's own constructor.
     */
    public CoordinateObject() {
        this(false);
        initialize$();
    }
    public CoordinateObject(final boolean dummy) {
        super(dummy);
    }
}
