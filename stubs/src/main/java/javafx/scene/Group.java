/* Stand-in for the JavaFX 1.2 runtime: a node that shows its content, later nodes on top. */
package javafx.scene;

import com.sun.javafx.runtime.TypeInfo;
import com.sun.javafx.runtime.location.SequenceVariable;

import java.util.List;

public class Group extends Node {
    public static int VCNT$ = -1;
    public static int VOFF$content;

    public Group(boolean dummy) {
        super(dummy);
    }

    public static int VCNT$() {
        if (VCNT$ == -1) {
            VOFF$content = Node.VCNT$();
            VCNT$ = VOFF$content + 1;
        }
        return VCNT$;
    }

    @Override
    public int count$() {
        return VCNT$();
    }

    @Override
    protected Object default$(int varNum) {
        return varNum == VOFF$content ? TypeInfo.getTypeInfo().emptySequence : super.default$(varNum);
    }

    @SuppressWarnings("unchecked")
    public SequenceVariable<Node> loc$content() {
        return (SequenceVariable<Node>) loc$(VOFF$content);
    }

    @Override
    protected List<Node> children$() {
        return nodes$(loc$content().getAsSequence());
    }
}
