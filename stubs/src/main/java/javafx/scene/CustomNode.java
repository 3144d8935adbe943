/* Stand-in for the JavaFX 1.2 runtime: a node that calls create() once, when built, and shows what it returns. */
package javafx.scene;

import java.util.List;

public abstract class CustomNode extends Node {
    private Node content;

    protected CustomNode(boolean dummy) {
        super(dummy);
    }

    protected abstract Node create();

    @Override
    public void postInit$() {
        super.postInit$();
        content = create();
    }

    @Override
    protected List<Node> children$() {
        return content == null ? List.of() : List.of(content);
    }
}
