/* Stand-in for the JavaFX 1.2 runtime: a picture loaded from its url; one that fails to load shows nothing. */
package javafx.scene.image;

import com.sun.javafx.runtime.SlotObject;

import java.awt.image.BufferedImage;
import java.net.URL;
import java.util.HashMap;
import java.util.Map;
import javax.imageio.ImageIO;

public class Image extends SlotObject {
    public static int VCNT$ = -1;
    public static int VOFF$url;
    /** Pictures by url, read once; null for one that failed. */
    private static final Map<String, BufferedImage> LOADED = new HashMap<>();

    public Image(boolean dummy) {
        super(dummy);
    }

    public static int VCNT$() {
        if (VCNT$ == -1) {
            VOFF$url = SlotObject.VCNT$();
            VCNT$ = VOFF$url + 1;
        }
        return VCNT$;
    }

    @Override
    public int count$() {
        return VCNT$();
    }

    @Override
    protected Object default$(int varNum) {
        return "";
    }

    public String set$url(String url) {
        return set$(VOFF$url, url);
    }

    /** The picture, or null when it can't be read. */
    BufferedImage picture$() {
        String url = get$(VOFF$url);
        if (!LOADED.containsKey(url)) {
            BufferedImage picture = null;
            try {
                picture = ImageIO.read(new URL(url));
            } catch (Exception e) {
                // a picture that can't be read shows nothing
            }
            LOADED.put(url, picture);
        }
        return LOADED.get(url);
    }
}
