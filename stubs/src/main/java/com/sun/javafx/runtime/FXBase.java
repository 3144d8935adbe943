/*
 * Stand-in for the JavaFX 1.2 runtime: the base of every script object. A class numbers its
 * variables ("slots") after its parent's; building runs addTriggers$, then a set or
 * applyDefaults$(i) for every slot, then complete$, which ends with postInit$.
 */
package com.sun.javafx.runtime;

import com.sun.javafx.runtime.location.Location;

public class FXBase implements FXObject {
    public FXBase(boolean dummy) {
    }

    /** FXBase itself has no slots. */
    public static int VCNT$() {
        return 0;
    }

    public int count$() {
        return VCNT$();
    }

    public void addTriggers$() {
    }

    public void applyDefaults$() {
        for (int varNum = 0, count = count$(); varNum < count; varNum++) {
            applyDefaults$(varNum);
        }
    }

    public void applyDefaults$(int varNum) {
    }

    public boolean isInitialized$(int varNum) {
        return false;
    }

    public Location loc$(int varNum) {
        return null;
    }

    /** Ends construction. */
    public void complete$() {
        postInit$();
    }

    public void postInit$() {
    }

    /** map[offsets[k]] = k + 1, 0 elsewhere: the init loops switch on it. */
    public static short[] makeInitMap$(int count, int[] offsets) {
        short[] map = new short[count];
        for (int k = 0; k < offsets.length; k++) {
            map[offsets[k]] = (short) (k + 1);
        }
        return map;
    }
}
