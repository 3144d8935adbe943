/* Stand-in for the JavaFX 1.2 runtime: the pointer entering, leaving or clicking a node. */
package javafx.scene.input;

public class MouseEvent {
}
