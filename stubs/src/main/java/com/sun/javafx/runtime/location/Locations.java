/* Stand-in for the JavaFX 1.2 runtime: casts and bound selects over locations. */
package com.sun.javafx.runtime.location;

import com.sun.javafx.runtime.FXObject;
import com.sun.javafx.runtime.TypeInfo;

import java.util.function.Function;

public final class Locations {
    private Locations() {
    }

    /** The same location seen as a wider type. */
    @SuppressWarnings("unchecked")
    public static <T> ObjectLocation<T> upcast(TypeInfo<T> type, ObjectLocation<? extends T> location) {
        return (ObjectLocation<T>) location;
    }

    /**
     * Follows object.loc$(varNum), both when the object is replaced and when that slot changes; the
     * type's default while the object is null. For Integer, Float and Boolean it is an Int, Float or
     * Boolean variable.
     */
    public static <T> ObjectLocation<T> makeBoundSelect(TypeInfo<T> type, ObjectLocation<?> object, int varNum) {
        return select(type, object, selected -> ((FXObject) selected).loc$(varNum));
    }

    /** Follows the location that the expression pushes. */
    public static <T> ObjectLocation<T> makeBoundSelect(TypeInfo<T> type, boolean lazy, SBECL<?> expression) {
        ObjectVariable<Object> selected = ObjectVariable.make();
        selected.bind(lazy, expression);
        return select(type, selected, location -> (Location) location);
    }

    /** makeBoundSelect as a binding expression. */
    public static <T> SBECL<T> makeBoundSelectBE(TypeInfo<T> type, ObjectLocation<?> object, int varNum) {
        return new SBECL<T>(0, makeBoundSelect(type, object, varNum), null, null, 1) {
            @Override
            public void compute() {
                pushValue(((Location) arg$0).value$());
            }
        };
    }

    /** a && b as a binding expression. */
    public static SBECL<Boolean> makeBoundAndBE(BooleanVariable a, BooleanVariable b) {
        return new SBECL<Boolean>(0, a, b, null, 3) {
            @Override
            public void compute() {
                pushValue(((BooleanVariable) arg$0).getAsBoolean() && ((BooleanVariable) arg$1).getAsBoolean());
            }
        };
    }

    @SuppressWarnings("unchecked")
    private static <T> ObjectLocation<T> select(TypeInfo<T> type, ObjectLocation<?> selector,
            Function<Object, Location> resolve) {
        AbstractVariable<?> result = type == TypeInfo.Integer ? IntVariable.make()
                : type == TypeInfo.Float ? FloatVariable.make()
                : type == TypeInfo.Boolean ? BooleanVariable.make() : ObjectVariable.make();
        Location[] followed = new Location[1];
        Runnable pull = () -> result.push$(followed[0] == null ? null : followed[0].value$());
        Runnable retarget = () -> {
            if (followed[0] != null) {
                followed[0].removeDependent$(pull);
            }
            Object selected = selector.get();
            followed[0] = selected == null ? null : resolve.apply(selected);
            if (followed[0] != null) {
                followed[0].addDependent$(pull);
            }
            pull.run();
        };
        result.keep$(new Runnable[] {pull, retarget});
        selector.addDependent$(retarget);
        retarget.run();
        return (ObjectLocation<T>) result;
    }
}
