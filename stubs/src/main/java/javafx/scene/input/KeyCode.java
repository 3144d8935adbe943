/* Stand-in for the JavaFX 1.2 runtime: the key codes the game reads, each with its AWT code. */
package javafx.scene.input;

public enum KeyCode {
    VK_UP(java.awt.event.KeyEvent.VK_UP),
    VK_DOWN(java.awt.event.KeyEvent.VK_DOWN),
    VK_LEFT(java.awt.event.KeyEvent.VK_LEFT),
    VK_RIGHT(java.awt.event.KeyEvent.VK_RIGHT),
    VK_W(java.awt.event.KeyEvent.VK_W),
    VK_S(java.awt.event.KeyEvent.VK_S),
    VK_A(java.awt.event.KeyEvent.VK_A),
    VK_D(java.awt.event.KeyEvent.VK_D),
    VK_ENTER(java.awt.event.KeyEvent.VK_ENTER),
    VK_Q(java.awt.event.KeyEvent.VK_Q),
    VK_ESCAPE(java.awt.event.KeyEvent.VK_ESCAPE);

    private final int awtCode;

    KeyCode(int awtCode) {
        this.awtCode = awtCode;
    }

    /** The key code of an AWT key, or null for a key the game does not read. */
    public static KeyCode of$(int awtCode) {
        for (KeyCode code : values()) {
            if (code.awtCode == awtCode) {
                return code;
            }
        }
        return null;
    }
}
