/* Stand-in for the JavaFX 1.2 runtime: a sans-serif font of a size, bold when emboldened. */
package javafx.scene.text;

import com.sun.javafx.runtime.SlotObject;

public class Font extends SlotObject {
    public static int VCNT$ = -1;
    public static int VOFF$size;
    public static int VOFF$embolden;

    public Font(boolean dummy) {
        super(dummy);
    }

    public static int VCNT$() {
        if (VCNT$ == -1) {
            VOFF$size = SlotObject.VCNT$();
            VOFF$embolden = VOFF$size + 1;
            VCNT$ = VOFF$size + 2;
        }
        return VCNT$;
    }

    @Override
    public int count$() {
        return VCNT$();
    }

    @Override
    protected Object default$(int varNum) {
        return varNum == VOFF$size ? (Object) 12.0f : false;
    }

    public float set$size(float size) {
        return set$(VOFF$size, size);
    }

    public boolean set$embolden(boolean embolden) {
        return set$(VOFF$embolden, embolden);
    }

    java.awt.Font awt$() {
        // The family is always sans-serif here; the real Font takes its family from its name.
        return new java.awt.Font(java.awt.Font.SANS_SERIF, this.<Boolean>get$(VOFF$embolden) ? java.awt.Font.BOLD
                : java.awt.Font.PLAIN, 1).deriveFont(this.<Float>get$(VOFF$size));
    }
}
