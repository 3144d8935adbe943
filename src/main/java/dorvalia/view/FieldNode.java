/*
 * Draws the game board as a custom scene node: a root group whose content is bound, in a fixed
 * layering order, to one fixed-obstacle node, five sequences of per-object view nodes and a
 * status-bar group. A controller fills and empties those sequences through the set, add and remove
 * methods, each of which wraps a model object in its matching view node; because the group content
 * is bound, those changes reach the scene without rebuilding it. Each variable lives in a plain
 * field until a location is asked for, then in an observable variable, and a bit in VFLGS$0
 * records that it was assigned so defaults do not overwrite it. Every object here is built the
 * same way: create with the dummy flag, add triggers, set or default each variable offset, then
 * complete.
 */
package dorvalia.view;

import dorvalia.controller.BomberGameLogic;
import dorvalia.model.Bomb;
import dorvalia.model.Bomber;
import dorvalia.model.Field;
import dorvalia.model.FixedObstacle;
import dorvalia.model.Flame;
import dorvalia.model.Goody;
import dorvalia.model.LooseObstacle;

import com.sun.javafx.runtime.Checks;
import com.sun.javafx.runtime.FXBase;
import com.sun.javafx.runtime.FXObject;
import com.sun.javafx.runtime.TypeInfo;
import com.sun.javafx.runtime.annotation.Def;
import com.sun.javafx.runtime.annotation.Protected;
import com.sun.javafx.runtime.annotation.Public;
import com.sun.javafx.runtime.annotation.PublicInitable;
import com.sun.javafx.runtime.annotation.PublicReadable;
import com.sun.javafx.runtime.annotation.ScriptPrivate;
import com.sun.javafx.runtime.annotation.SourceName;
import com.sun.javafx.runtime.location.DependencySource;
import com.sun.javafx.runtime.location.IntLocation;
import com.sun.javafx.runtime.location.IntVariable;
import com.sun.javafx.runtime.location.Location;
import com.sun.javafx.runtime.location.Locations;
import com.sun.javafx.runtime.location.ObjectVariable;
import com.sun.javafx.runtime.location.SBECL;
import com.sun.javafx.runtime.location.SequenceVariable;
import com.sun.javafx.runtime.sequence.BoundSequenceBuilder;
import com.sun.javafx.runtime.sequence.ObjectArraySequence;
import com.sun.javafx.runtime.sequence.Sequence;
import com.sun.javafx.runtime.sequence.Sequences;

import javafx.scene.CustomNode;
import javafx.scene.Group;
import javafx.scene.Node;
import javafx.scene.image.Image;
import javafx.scene.image.ImageView;
import javafx.scene.paint.Color;
import javafx.scene.shape.Rectangle;
import javafx.scene.text.Font;
import javafx.scene.text.Text;

@Public
public class FieldNode extends CustomNode implements FXObject {
/**
 * -1 marks that the variable count has not been computed yet; the first call to VCNT$() replaces
 * it and every VOFF$ offset below.
 */
public static int VCNT$ = -1;
public static int VOFF$bomberGameLogic = 0;
public static int VOFF$field = 1;
public static int VOFF$WIDTH = 2;
public static int VOFF$HEIGHT = 3;
public static int VOFF$dorvalia$view$FieldNode$fixedObstacleNode = 4;
public static int VOFF$dorvalia$view$FieldNode$looseObstacleNodes = 5;
public static int VOFF$dorvalia$view$FieldNode$bomberNodes = 6;
public static int VOFF$dorvalia$view$FieldNode$bombNodes = 7;
public static int VOFF$dorvalia$view$FieldNode$flameNodes = 8;
public static int VOFF$dorvalia$view$FieldNode$goodyNodes = 9;
public static int VOFF$dorvalia$view$FieldNode$hud = 10;
/**
 * One assigned-bit per own variable in declaration order: 0x1 bomberGameLogic, 0x2 field, 0x4
 * WIDTH, 0x8 HEIGHT, 0x10 the fixed-obstacle node, 0x20 to 0x200 the five node sequences, 0x400
 * the HUD; read by the loc$ accessors, isInitialized$ and applyDefaults$.
 */
int VFLGS$0 = 0;
/**
 * Each single value has a plain field and a location field; get and set use the plain field until
 * the loc$ accessor creates the location, and from then on both go through the location.
 */
@PublicInitable @ScriptPrivate @SourceName("bomberGameLogic")
public BomberGameLogic $bomberGameLogic = null;
@PublicInitable @ScriptPrivate @SourceName("bomberGameLogic")
public ObjectVariable<BomberGameLogic> loc$bomberGameLogic;
@Public @SourceName("field")
public Field $field = null;
@Public @SourceName("field")
public ObjectVariable<Field> loc$field;
/**
 * Pixel width of the board, computed in applyDefaults$ from the board size in blocks times the
 * block size; the HUD layout below is derived from it.
 */
@Def @PublicReadable @ScriptPrivate @SourceName("WIDTH")
public int $WIDTH = 0;
@Def @PublicReadable @ScriptPrivate @SourceName("WIDTH")
public IntVariable loc$WIDTH;
@Def @PublicReadable @ScriptPrivate @SourceName("HEIGHT")
public int $HEIGHT = 0;
@Def @PublicReadable @ScriptPrivate @SourceName("HEIGHT")
public IntVariable loc$HEIGHT;
@ScriptPrivate @SourceName("fixedObstacleNode")
public FixedObstacleNode $dorvalia$view$FieldNode$fixedObstacleNode = null;
@ScriptPrivate @SourceName("fixedObstacleNode")
public ObjectVariable<FixedObstacleNode> loc$dorvalia$view$FieldNode$fixedObstacleNode;
/**
 * The node sequences are created when the object is created, so their loc$ accessors simply return
 * them and never need the lazy path used by single values.
 */
@ScriptPrivate @SourceName("looseObstacleNodes")
public SequenceVariable<LooseObstacleNode> loc$dorvalia$view$FieldNode$looseObstacleNodes = SequenceVariable.make(TypeInfo.<LooseObstacleNode>getTypeInfo());
@ScriptPrivate @SourceName("bomberNodes")
public SequenceVariable<BomberNode> loc$dorvalia$view$FieldNode$bomberNodes = SequenceVariable.make(TypeInfo.<BomberNode>getTypeInfo());
@ScriptPrivate @SourceName("bombNodes")
public SequenceVariable<BombNode> loc$dorvalia$view$FieldNode$bombNodes = SequenceVariable.make(TypeInfo.<BombNode>getTypeInfo());
@ScriptPrivate @SourceName("flameNodes")
public SequenceVariable<FlameNode> loc$dorvalia$view$FieldNode$flameNodes = SequenceVariable.make(TypeInfo.<FlameNode>getTypeInfo());
@ScriptPrivate @SourceName("goodyNodes")
public SequenceVariable<GoodyNode> loc$dorvalia$view$FieldNode$goodyNodes = SequenceVariable.make(TypeInfo.<GoodyNode>getTypeInfo());
@ScriptPrivate @SourceName("hud")
public Group $dorvalia$view$FieldNode$hud = null;
@ScriptPrivate @SourceName("hud")
public ObjectVariable<Group> loc$dorvalia$view$FieldNode$hud;
/**
 * Offset-to-case maps for the child types, built once by the GETMAP$ methods and cached here.
 */
static short[] MAP$javafx$scene$text$Text;
static short[] MAP$javafx$scene$shape$Rectangle;
static short[] MAP$javafx$scene$text$Font;
static short[] MAP$javafx$scene$image$ImageView;
/**
 * Hands the obstacle list to the fixed-obstacle node's own sequence and returns what setAsSequence
 * returns; when no fixed-obstacle node exists, the list goes into a fresh variable that nothing
 * else holds, so nothing on screen changes.
 */
@Public public Sequence<? extends FixedObstacle> setFixedObstacles(final Sequence<? extends FixedObstacle> fixedObstacles) {
fixedObstacles.incrementSharing();
return ((get$dorvalia$view$FieldNode$fixedObstacleNode() != null) ? get$dorvalia$view$FieldNode$fixedObstacleNode().loc$fixedObstacles() : SequenceVariable.<FixedObstacle>make(TypeInfo.<FixedObstacle>getTypeInfo(), TypeInfo.<FixedObstacle>getTypeInfo().emptySequence)).setAsSequence(fixedObstacles);
}
/**
 * Replaces all loose-obstacle nodes with one new node per obstacle, in input order; an empty input
 * leaves the layer empty and a repeated obstacle gets two nodes.
 */
@Public public void setLooseObstacleNodes(final Sequence<? extends LooseObstacle> looseObstacles) {
looseObstacles.incrementSharing();
// Emptying first makes the call a replacement rather than an append, so calling it again for a new
// round does not pile up old nodes.
loc$dorvalia$view$FieldNode$looseObstacleNodes().setAsSequence(TypeInfo.<LooseObstacleNode>getTypeInfo().emptySequence);
{
int size$ = Sequences.size(looseObstacles);
for (int i = 0; i < size$; ++i) {
LooseObstacle looseObstacle = looseObstacles.get(i);
{
// Standard construction order: the dummy constructor skips initialisation, triggers are added,
// each variable offset gets either the given value or its default, and complete$ finishes the node
// before it is inserted.
LooseObstacleNode elem$ = new LooseObstacleNode(true);
elem$.addTriggers$();
{
int count$ = elem$.count$();
int index$ = LooseObstacleNode.VOFF$looseObstacle;
// Walking every offset up to count$ lets exactly one offset take the obstacle while all others,
// including those inherited, receive their defaults.
for (int i$ = 0; i$ < count$; ++i$) {
if (i$ == index$) {
elem$.set$looseObstacle(looseObstacle);
} else {
elem$.applyDefaults$(i$);
}
}
}
elem$.complete$();
loc$dorvalia$view$FieldNode$looseObstacleNodes().insert(elem$);
}
}
}
}
/**
 * Deletes every loose-obstacle node whose obstacle equals the argument by Checks.equals; a node
 * that is null is compared as holding null.
 */
@Public public void removeLooseObstacleNode(final LooseObstacle looseObstacle) {
{
Sequence<? extends LooseObstacleNode> nodeSeq = loc$dorvalia$view$FieldNode$looseObstacleNodes().getAsSequence();
int size$ = Sequences.size(nodeSeq);
for (int i = 0; i < size$; ++i) {
LooseObstacleNode node = nodeSeq.get(i);
if (Checks.equals(((node != null) ? node.get$looseObstacle() : null), looseObstacle)) {
loc$dorvalia$view$FieldNode$looseObstacleNodes().deleteValue(node);
}
}
}
}
/**
 * Same replace-all scheme as for loose obstacles, but each bomber is bound into its node through a
 * new variable holding that bomber instead of being set as a plain value.
 */
@Public public void setBomberNodes(final Sequence<? extends Bomber> bombers) {
bombers.incrementSharing();
loc$dorvalia$view$FieldNode$bomberNodes().setAsSequence(TypeInfo.<BomberNode>getTypeInfo().emptySequence);
{
int size$ = Sequences.size(bombers);
for (int i = 0; i < size$; ++i) {
Bomber bomber = bombers.get(i);
{
BomberNode elem$ = new BomberNode(true);
elem$.addTriggers$();
{
int count$ = elem$.count$();
int index$ = BomberNode.VOFF$bomber;
for (int i$ = 0; i$ < count$; ++i$) {
if (i$ == index$) {
elem$.loc$bomber().bind(false, ObjectVariable.make(bomber));
} else {
elem$.applyDefaults$(i$);
}
}
}
elem$.complete$();
loc$dorvalia$view$FieldNode$bomberNodes().insert(elem$);
}
}
}
}
/**
 * Deletes each bomber node whose bomber equals the argument; bombers with no node are ignored
 * without error.
 */
@Public public void removeBomberNode(final Bomber bomber) {
{
Sequence<? extends BomberNode> nodeSeq = loc$dorvalia$view$FieldNode$bomberNodes().getAsSequence();
int size$ = Sequences.size(nodeSeq);
for (int i = 0; i < size$; ++i) {
BomberNode node = nodeSeq.get(i);
if (Checks.equals(((node != null) ? node.get$bomber() : null), bomber)) {
loc$dorvalia$view$FieldNode$bomberNodes().deleteValue(node);
}
}
}
}
/**
 * Adds one bomb node to the end of the bomb layer; unlike the set methods it keeps existing nodes,
 * so adding the same bomb twice yields two nodes.
 */
@Public public void addBombNode(final Bomb bomb) {
{
BombNode elem$ = new BombNode(true);
elem$.addTriggers$();
{
int count$ = elem$.count$();
int index$ = BombNode.VOFF$bomb;
for (int i$ = 0; i$ < count$; ++i$) {
if (i$ == index$) {
elem$.loc$bomb().bind(false, ObjectVariable.make(bomb));
} else {
elem$.applyDefaults$(i$);
}
}
}
elem$.complete$();
loc$dorvalia$view$FieldNode$bombNodes().insert(elem$);
}
}
/**
 * Deletes each bomb node whose bomb equals the argument, matching by Checks.equals on the node's
 * bound bomb.
 */
@Public public void removeBombNode(final Bomb bomb) {
{
Sequence<? extends BombNode> nodeSeq = loc$dorvalia$view$FieldNode$bombNodes().getAsSequence();
int size$ = Sequences.size(nodeSeq);
for (int i = 0; i < size$; ++i) {
BombNode node = nodeSeq.get(i);
if (Checks.equals(((node != null) ? node.get$bomb() : null), bomb)) {
loc$dorvalia$view$FieldNode$bombNodes().deleteValue(node);
}
}
}
}
/**
 * Adds one flame node built the same way as a bomb node; existing flames stay.
 */
@Public public void addFlameNode(final Flame flame) {
{
FlameNode elem$ = new FlameNode(true);
elem$.addTriggers$();
{
int count$ = elem$.count$();
int index$ = FlameNode.VOFF$flame;
for (int i$ = 0; i$ < count$; ++i$) {
if (i$ == index$) {
elem$.loc$flame().bind(false, ObjectVariable.make(flame));
} else {
elem$.applyDefaults$(i$);
}
}
}
elem$.complete$();
loc$dorvalia$view$FieldNode$flameNodes().insert(elem$);
}
}
/**
 * Deletes each flame node whose flame equals the argument.
 */
@Public public void removeFlameNode(final Flame flame) {
{
Sequence<? extends FlameNode> nodeSeq = loc$dorvalia$view$FieldNode$flameNodes().getAsSequence();
int size$ = Sequences.size(nodeSeq);
for (int i = 0; i < size$; ++i) {
FlameNode node = nodeSeq.get(i);
if (Checks.equals(((node != null) ? node.get$flame() : null), flame)) {
loc$dorvalia$view$FieldNode$flameNodes().deleteValue(node);
}
}
}
}
/**
 * Adds one goody node; goodies are drawn above loose obstacles but below bombs because of the
 * layer order set in create.
 */
@Public public void addGoodyNode(final Goody goody) {
{
GoodyNode elem$ = new GoodyNode(true);
elem$.addTriggers$();
{
int count$ = elem$.count$();
int index$ = GoodyNode.VOFF$goody;
for (int i$ = 0; i$ < count$; ++i$) {
if (i$ == index$) {
elem$.loc$goody().bind(false, ObjectVariable.make(goody));
} else {
elem$.applyDefaults$(i$);
}
}
}
elem$.complete$();
loc$dorvalia$view$FieldNode$goodyNodes().insert(elem$);
}
}
/**
 * Deletes each goody node whose goody equals the argument.
 */
@Public public void removeGoodyNode(final Goody goody) {
{
Sequence<? extends GoodyNode> nodeSeq = loc$dorvalia$view$FieldNode$goodyNodes().getAsSequence();
int size$ = Sequences.size(nodeSeq);
for (int i = 0; i < size$; ++i) {
GoodyNode node = nodeSeq.get(i);
if (Checks.equals(((node != null) ? node.get$goody() : null), goody)) {
loc$dorvalia$view$FieldNode$goodyNodes().deleteValue(node);
}
}
}
}
/**
 * Empties the fixed obstacles and all five node sequences; the fixed-obstacle node itself and the
 * HUD stay in place, so the board can be refilled with the set and add methods.
 */
@Public public void clearAll() {
((get$dorvalia$view$FieldNode$fixedObstacleNode() != null) ? get$dorvalia$view$FieldNode$fixedObstacleNode().loc$fixedObstacles() : SequenceVariable.<FixedObstacle>make(TypeInfo.<FixedObstacle>getTypeInfo(), TypeInfo.<FixedObstacle>getTypeInfo().emptySequence)).deleteAll();
loc$dorvalia$view$FieldNode$bomberNodes().deleteAll();
loc$dorvalia$view$FieldNode$looseObstacleNodes().deleteAll();
loc$dorvalia$view$FieldNode$bombNodes().deleteAll();
loc$dorvalia$view$FieldNode$flameNodes().deleteAll();
loc$dorvalia$view$FieldNode$goodyNodes().deleteAll();
}
/**
 * Builds the root group once; its content is bound to the layer variables rather than copied, so
 * later inserts and deletes in any layer appear in the scene.
 */
@Protected public Node create() {
{
Group elem$ = new Group(true);
elem$.addTriggers$();
{
int count$ = elem$.count$();
int index$ = Group.VOFF$content;
for (int i$ = 0; i$ < count$; ++i$) {
if (i$ == index$) {
SequenceVariable<Node> loc$ = elem$.loc$content();
// layers are drawn in this order, the HUD on top
BoundSequenceBuilder<Node> builder = new BoundSequenceBuilder<Node>(false, 7, TypeInfo.<Node>getTypeInfo());
// Single-valued variables are upcast to Node locations so they can sit in the same bound builder
// as the sequences; the builder was sized for these seven parts.
builder.add(Locations.upcast(TypeInfo.<Node>getTypeInfo(), loc$dorvalia$view$FieldNode$fixedObstacleNode()));
builder.add(loc$dorvalia$view$FieldNode$looseObstacleNodes());
builder.add(loc$dorvalia$view$FieldNode$goodyNodes());
builder.add(loc$dorvalia$view$FieldNode$bombNodes());
builder.add(loc$dorvalia$view$FieldNode$flameNodes());
builder.add(loc$dorvalia$view$FieldNode$bomberNodes());
builder.add(Locations.upcast(TypeInfo.<Node>getTypeInfo(), loc$dorvalia$view$FieldNode$hud()));
// Binding instead of setting keeps the group content following every later change to the seven
// layers.
loc$.bind(false, builder.toSequence());
} else {
elem$.applyDefaults$(i$);
}
}
}
elem$.complete$();
return elem$;
}
}
/**
 * Computes the offsets once, after the parent's: if CustomNode.VCNT$() returned N, the count
 * becomes N+11, bomberGameLogic gets offset N and hud gets N+10.
 */
public static int VCNT$() {
if (VCNT$ == -1) {
VCNT$ = CustomNode.VCNT$() + 11;
VOFF$bomberGameLogic = VCNT$ - 11;
VOFF$field = VCNT$ - 10;
VOFF$WIDTH = VCNT$ - 9;
VOFF$HEIGHT = VCNT$ - 8;
VOFF$dorvalia$view$FieldNode$fixedObstacleNode = VCNT$ - 7;
VOFF$dorvalia$view$FieldNode$looseObstacleNodes = VCNT$ - 6;
VOFF$dorvalia$view$FieldNode$bomberNodes = VCNT$ - 5;
VOFF$dorvalia$view$FieldNode$bombNodes = VCNT$ - 4;
VOFF$dorvalia$view$FieldNode$flameNodes = VCNT$ - 3;
VOFF$dorvalia$view$FieldNode$goodyNodes = VCNT$ - 2;
VOFF$dorvalia$view$FieldNode$hud = VCNT$ - 1;
}
return VCNT$;
}
/**
 * Instance view of the count, used by the offset loops and by isInitialized$.
 */
public int count$() { return VCNT$(); }
/**
 * Reads through the location when one exists, else the plain field.
 */
@PublicInitable @ScriptPrivate public BomberGameLogic get$bomberGameLogic() {
if (loc$bomberGameLogic != null) {
return loc$bomberGameLogic.get();
} else {
return $bomberGameLogic;
}
}
/**
 * Both branches set bit 0x1, so a later applyDefaults$ leaves this value alone; with a location,
 * the location's return value is passed back.
 */
@PublicInitable @ScriptPrivate public BomberGameLogic set$bomberGameLogic(BomberGameLogic value) {
if (loc$bomberGameLogic != null) {
value = loc$bomberGameLogic.set(value); VFLGS$0 |= 0x00000001;
return value;
} else {
$bomberGameLogic = value; VFLGS$0 |= 0x00000001;
return $bomberGameLogic;
}
}
/**
 * Creates the location on first request, seeded with the plain value only if bit 0x1 shows it was
 * assigned; otherwise the location starts unset.
 */
@PublicInitable @ScriptPrivate public ObjectVariable<BomberGameLogic> loc$bomberGameLogic() {
if (loc$bomberGameLogic != null) {
return loc$bomberGameLogic;
}
loc$bomberGameLogic = (VFLGS$0 & 0x00000001) != 0   ?   ObjectVariable.make($bomberGameLogic)   :   ObjectVariable.<BomberGameLogic>make();
// Clearing the plain field leaves the location as the single holder of the value.
$bomberGameLogic = null;
return loc$bomberGameLogic;
}
/**
 * Same field-or-location read as for the game logic.
 */
@Public public Field get$field() {
if (loc$field != null) {
return loc$field.get();
} else {
return $field;
}
}
/**
 * Marks bit 0x2 whether the value goes to the field or the location.
 */
@Public public Field set$field(Field value) {
if (loc$field != null) {
value = loc$field.set(value); VFLGS$0 |= 0x00000002;
return value;
} else {
$field = value; VFLGS$0 |= 0x00000002;
return $field;
}
}
/**
 * Lazily creates the field location, seeded only when bit 0x2 is set.
 */
@Public public ObjectVariable<Field> loc$field() {
if (loc$field != null) {
return loc$field;
}
loc$field = (VFLGS$0 & 0x00000002) != 0   ?   ObjectVariable.make($field)   :   ObjectVariable.<Field>make();
$field = null;
return loc$field;
}
@Def @PublicReadable @ScriptPrivate public int get$WIDTH() {
if (loc$WIDTH != null) {
return loc$WIDTH.getAsInt();
} else {
return $WIDTH;
}
}
/**
 * Marks bit 0x4; applyDefaults$ still recomputes WIDTH regardless of this bit.
 */
@Def @PublicReadable @ScriptPrivate public int set$WIDTH(int value) {
if (loc$WIDTH != null) {
value = loc$WIDTH.setAsInt(value); VFLGS$0 |= 0x00000004;
return value;
} else {
$WIDTH = value; VFLGS$0 |= 0x00000004;
return $WIDTH;
}
}
/**
 * Creates the WIDTH location on first request, seeded from $WIDTH only if bit 0x4 was set.
 */
@Def @PublicReadable @ScriptPrivate public IntVariable loc$WIDTH() {
if (loc$WIDTH != null) {
return loc$WIDTH;
}
loc$WIDTH = (VFLGS$0 & 0x00000004) != 0   ?   IntVariable.make($WIDTH)   :   IntVariable.make();
return loc$WIDTH;
}
@Def @PublicReadable @ScriptPrivate public int get$HEIGHT() {
if (loc$HEIGHT != null) {
return loc$HEIGHT.getAsInt();
} else {
return $HEIGHT;
}
}
/**
 * Marks bit 0x8 in either branch.
 */
@Def @PublicReadable @ScriptPrivate public int set$HEIGHT(int value) {
if (loc$HEIGHT != null) {
value = loc$HEIGHT.setAsInt(value); VFLGS$0 |= 0x00000008;
return value;
} else {
$HEIGHT = value; VFLGS$0 |= 0x00000008;
return $HEIGHT;
}
}
/**
 * Creates the HEIGHT location on first request, seeded only if bit 0x8 was set.
 */
@Def @PublicReadable @ScriptPrivate public IntVariable loc$HEIGHT() {
if (loc$HEIGHT != null) {
return loc$HEIGHT;
}
loc$HEIGHT = (VFLGS$0 & 0x00000008) != 0   ?   IntVariable.make($HEIGHT)   :   IntVariable.make();
return loc$HEIGHT;
}
@ScriptPrivate public FixedObstacleNode get$dorvalia$view$FieldNode$fixedObstacleNode() {
if (loc$dorvalia$view$FieldNode$fixedObstacleNode != null) {
return loc$dorvalia$view$FieldNode$fixedObstacleNode.get();
} else {
return $dorvalia$view$FieldNode$fixedObstacleNode;
}
}
/**
 * Marks bit 0x10, which stops applyDefaults$ from creating a second fixed-obstacle node.
 */
@ScriptPrivate public FixedObstacleNode set$dorvalia$view$FieldNode$fixedObstacleNode(FixedObstacleNode value) {
if (loc$dorvalia$view$FieldNode$fixedObstacleNode != null) {
value = loc$dorvalia$view$FieldNode$fixedObstacleNode.set(value); VFLGS$0 |= 0x00000010;
return value;
} else {
$dorvalia$view$FieldNode$fixedObstacleNode = value; VFLGS$0 |= 0x00000010;
return $dorvalia$view$FieldNode$fixedObstacleNode;
}
}
/**
 * create calls this accessor, so after create the fixed-obstacle node always lives in this
 * location and later sets reach the bound group.
 */
@ScriptPrivate public ObjectVariable<FixedObstacleNode> loc$dorvalia$view$FieldNode$fixedObstacleNode() {
if (loc$dorvalia$view$FieldNode$fixedObstacleNode != null) {
return loc$dorvalia$view$FieldNode$fixedObstacleNode;
}
loc$dorvalia$view$FieldNode$fixedObstacleNode = (VFLGS$0 & 0x00000010) != 0   ?   ObjectVariable.make($dorvalia$view$FieldNode$fixedObstacleNode)   :   ObjectVariable.<FixedObstacleNode>make();
$dorvalia$view$FieldNode$fixedObstacleNode = null;
return loc$dorvalia$view$FieldNode$fixedObstacleNode;
}
/**
 * The sequence accessors return the variables made at construction; no flag or seeding is needed.
 */
@ScriptPrivate public SequenceVariable<LooseObstacleNode> loc$dorvalia$view$FieldNode$looseObstacleNodes() {
return loc$dorvalia$view$FieldNode$looseObstacleNodes;
}
@ScriptPrivate public SequenceVariable<BomberNode> loc$dorvalia$view$FieldNode$bomberNodes() {
return loc$dorvalia$view$FieldNode$bomberNodes;
}
@ScriptPrivate public SequenceVariable<BombNode> loc$dorvalia$view$FieldNode$bombNodes() {
return loc$dorvalia$view$FieldNode$bombNodes;
}
@ScriptPrivate public SequenceVariable<FlameNode> loc$dorvalia$view$FieldNode$flameNodes() {
return loc$dorvalia$view$FieldNode$flameNodes;
}
@ScriptPrivate public SequenceVariable<GoodyNode> loc$dorvalia$view$FieldNode$goodyNodes() {
return loc$dorvalia$view$FieldNode$goodyNodes;
}
@ScriptPrivate public Group get$dorvalia$view$FieldNode$hud() {
if (loc$dorvalia$view$FieldNode$hud != null) {
return loc$dorvalia$view$FieldNode$hud.get();
} else {
return $dorvalia$view$FieldNode$hud;
}
}
/**
 * Bit 0x400 is bit 10, the HUD's place in the own-variable order.
 */
@ScriptPrivate public Group set$dorvalia$view$FieldNode$hud(Group value) {
if (loc$dorvalia$view$FieldNode$hud != null) {
value = loc$dorvalia$view$FieldNode$hud.set(value); VFLGS$0 |= 0x00000400;
return value;
} else {
$dorvalia$view$FieldNode$hud = value; VFLGS$0 |= 0x00000400;
return $dorvalia$view$FieldNode$hud;
}
}
/**
 * create asks for this location, so the HUD slot in the root group follows later changes to the
 * HUD.
 */
@ScriptPrivate public ObjectVariable<Group> loc$dorvalia$view$FieldNode$hud() {
if (loc$dorvalia$view$FieldNode$hud != null) {
return loc$dorvalia$view$FieldNode$hud;
}
loc$dorvalia$view$FieldNode$hud = (VFLGS$0 & 0x00000400) != 0   ?   ObjectVariable.make($dorvalia$view$FieldNode$hud)   :   ObjectVariable.<Group>make();
$dorvalia$view$FieldNode$hud = null;
return loc$dorvalia$view$FieldNode$hud;
}
/**
 * Own variables map to local numbers 0 to 10 and to that bit of VFLGS$0: with count C, hud at C-1
 * gives local 10 and tests 0x400; anything below this class's range is answered by the superclass.
 */
@Override
public boolean isInitialized$(final int varNum$) { 
int varLocalNum$ = varNum$ - (VCNT$ - 11);
if (varLocalNum$ < 0) { return super.isInitialized$(varNum$); }
int varBit$ = (varLocalNum$ & 0x1f) ; 
int varWord$ = VFLGS$0; 
return (varWord$  &   (1 << varBit$) ) != 0;
}
@Override
public void applyDefaults$(final int varNum$) { 
// Subtracting the count gives -11 to -1 for this class's variables in declaration order; any other
// offset falls to the superclass default.
switch (varNum$ - VCNT$) {
case -11:
// Only an unassigned value is defaulted; with no location, re-setting the current field value
// still sets bit 0x1.
if ((VFLGS$0 & 0x00000001) == 0) {
if (loc$bomberGameLogic != null ) {
loc$bomberGameLogic.setDefault();
} else {
set$bomberGameLogic($bomberGameLogic);
}
}
return;
case -10:
if ((VFLGS$0 & 0x00000002) == 0) {
if (loc$field != null ) {
loc$field.setDefault();
} else {
set$field($field);
}
}
return;
case -9:
// Recomputed on every default pass; if the board were 15 blocks wide at 40 pixels, WIDTH would be
// 600.
set$WIDTH(BomberGameLogic.get$HORIZONTAL_SIZE() * BomberGameLogic.get$BLOCK_SIZE());
return;
case -8:
set$HEIGHT(BomberGameLogic.get$VERTICAL_SIZE() * BomberGameLogic.get$BLOCK_SIZE());
return;
case -7:
if ((VFLGS$0 & 0x00000010) == 0) {
// Creates the fixed-obstacle node only when none was assigned before defaults ran.
set$dorvalia$view$FieldNode$fixedObstacleNode(new FixedObstacleNode());
}
return;
case -6:
if ((VFLGS$0 & 0x00000020) == 0) {
// Each layer starts empty unless its bit says it was assigned.
loc$dorvalia$view$FieldNode$looseObstacleNodes().setAsSequence(TypeInfo.<LooseObstacleNode>getTypeInfo().emptySequence);
}
return;
case -5:
if ((VFLGS$0 & 0x00000040) == 0) {
loc$dorvalia$view$FieldNode$bomberNodes().setAsSequence(TypeInfo.<BomberNode>getTypeInfo().emptySequence);
}
return;
case -4:
if ((VFLGS$0 & 0x00000080) == 0) {
loc$dorvalia$view$FieldNode$bombNodes().setAsSequence(TypeInfo.<BombNode>getTypeInfo().emptySequence);
}
return;
case -3:
if ((VFLGS$0 & 0x00000100) == 0) {
loc$dorvalia$view$FieldNode$flameNodes().setAsSequence(TypeInfo.<FlameNode>getTypeInfo().emptySequence);
}
return;
case -2:
if ((VFLGS$0 & 0x00000200) == 0) {
loc$dorvalia$view$FieldNode$goodyNodes().setAsSequence(TypeInfo.<GoodyNode>getTypeInfo().emptySequence);
}
return;
case -1:
if ((VFLGS$0 & 0x00000400) == 0) {
// status bar: bombs and explosive force of both bombers plus the elapsed time
Group elem$ = new Group(true);
elem$.addTriggers$();
{
int count$ = elem$.count$();
int index$ = Group.VOFF$content;
for (int i$ = 0; i$ < count$; ++i$) {
if (i$ == index$) {
SequenceVariable<Node> loc$ = elem$.loc$content();
// Capacity 13 matches the thirteen children added below: two backdrop rectangles, four icons per
// side with their two texts each, and the elapsed-time text.
ObjectArraySequence<Node> hudContent = new ObjectArraySequence<Node>(13, TypeInfo.<Node>getTypeInfo());
{
Rectangle white = new Rectangle(true);
white.addTriggers$();
int n$ = white.count$();
short[] map$ = GETMAP$javafx$scene$shape$Rectangle();
for (int j$ = 0; j$ < n$; ++j$) {
switch (map$[j$]) {
// Case numbers come from the Rectangle map: 1 to 6 are x, y, width, height, fill and opacity in
// the order listed in GETMAP$, and every other offset keeps its default.
case 1: white.set$x(2.0F); break;
case 2: white.set$y(2.0F); break;
// Integer division: with WIDTH 600 each half backdrop is 600/2-25 = 275 pixels wide.
case 3: white.set$width(get$WIDTH() / 2 - 25); break;
case 4: white.set$height(BomberGameLogic.get$HUD_SIZE() - 4); break;
case 5: white.set$fill(Color.get$WHITE()); break;
case 6: white.set$opacity(0.2F); break;
default: white.applyDefaults$(j$); break;
}
}
white.complete$();
hudContent.add(white);
}
{
Rectangle black = new Rectangle(true);
black.addTriggers$();
int n$ = black.count$();
short[] map$ = GETMAP$javafx$scene$shape$Rectangle();
for (int j$ = 0; j$ < n$; ++j$) {
switch (map$[j$]) {
// With WIDTH 600 the black backdrop starts at (600-40)/2-2 = 278 and ends at 553, leaving room for
// the elapsed time at 560.
case 1: black.set$x((get$WIDTH() - 40) / 2 - 2); break;
case 2: black.set$y(2.0F); break;
case 3: black.set$width(get$WIDTH() / 2 - 25); break;
case 4: black.set$height(BomberGameLogic.get$HUD_SIZE() - 4); break;
case 5: black.set$fill(Color.get$BLACK()); break;
case 6: black.set$opacity(0.2F); break;
default: black.applyDefaults$(j$); break;
}
}
black.complete$();
hudContent.add(black);
}
{
ImageView whiteBomber = new ImageView(true);
whiteBomber.addTriggers$();
int n$ = whiteBomber.count$();
short[] map$ = GETMAP$javafx$scene$image$ImageView();
for (int j$ = 0; j$ < n$; ++j$) {
switch (map$[j$]) {
// The image is built with the same offset loop; only its url is set, formed from the jar directory
// and the file name.
case 1: {
Image image = new Image(true);
image.addTriggers$();
int m$ = image.count$();
int urlOffset = Image.VOFF$url;
for (int k$ = 0; k$ < m$; ++k$) {
if (k$ == urlOffset) {
image.set$url(String.format("%s/bwhite_down_stand.png", BomberGameLogic.get$JAR_FILE_DIR()));
} else {
image.applyDefaults$(k$);
}
}
image.complete$();
whiteBomber.set$image(image);
break;
}
case 2: whiteBomber.set$x(4.0F); break;
case 3: whiteBomber.set$y(4.0F); break;
default: whiteBomber.applyDefaults$(j$); break;
}
}
whiteBomber.complete$();
hudContent.add(whiteBomber);
}
{
Text bomber1Bombs = new Text(true);
bomber1Bombs.addTriggers$();
int n$ = bomber1Bombs.count$();
short[] map$ = GETMAP$javafx$scene$text$Text();
for (int j$ = 0; j$ < n$; ++j$) {
switch (map$[j$]) {
// Bound, not set, so the text follows bomber 1's possibleBombs; SelectBinding id 0 renders a value
// of 3 as "3x".
case 1:
// "Bomber.VCNT$() * 0" only makes sure Bomber's offsets are initialised
bomber1Bombs.loc$content().bind(false, new SelectBinding<String>(0, Locations.makeBoundSelect(TypeInfo.Integer, get$bomberGameLogic() != null ? get$bomberGameLogic().loc$bomber1() : ObjectVariable.<Bomber>make(null), Bomber.VCNT$() * 0 + Bomber.VOFF$possibleBombs), null, null, 1), new DependencySource[0]);
break;
case 2: {
Font font = new Font(true);
font.addTriggers$();
int m$ = font.count$();
short[] fontMap$ = GETMAP$javafx$scene$text$Font();
for (int k$ = 0; k$ < m$; ++k$) {
switch (fontMap$[k$]) {
case 1: font.set$size(20.0F); break;
case 2: font.set$embolden(true); break;
default: font.applyDefaults$(k$); break;
}
}
font.complete$();
bomber1Bombs.set$font(font);
break;
}
case 3: bomber1Bombs.set$x(30.0F); break;
// Baseline at 80% of the HUD height so the text sits inside the backdrop.
case 4: bomber1Bombs.set$y(BomberGameLogic.get$HUD_SIZE() * 0.8F); break;
default: bomber1Bombs.applyDefaults$(j$); break;
}
}
bomber1Bombs.complete$();
hudContent.add(bomber1Bombs);
}
{
ImageView bombGoody = new ImageView(true);
bombGoody.addTriggers$();
int n$ = bombGoody.count$();
short[] map$ = GETMAP$javafx$scene$image$ImageView();
for (int j$ = 0; j$ < n$; ++j$) {
switch (map$[j$]) {
case 1: {
Image image = new Image(true);
image.addTriggers$();
int m$ = image.count$();
int urlOffset = Image.VOFF$url;
for (int k$ = 0; k$ < m$; ++k$) {
if (k$ == urlOffset) {
image.set$url(String.format("%s/goody_bomb.png", BomberGameLogic.get$JAR_FILE_DIR()));
} else {
image.applyDefaults$(k$);
}
}
image.complete$();
bombGoody.set$image(image);
break;
}
case 2: bombGoody.set$x(60.0F); break;
case 3: bombGoody.set$y(3.0F); break;
default: bombGoody.applyDefaults$(j$); break;
}
}
bombGoody.complete$();
hudContent.add(bombGoody);
}
{
Text bomber1Force = new Text(true);
bomber1Force.addTriggers$();
int n$ = bomber1Force.count$();
short[] map$ = GETMAP$javafx$scene$text$Text();
for (int j$ = 0; j$ < n$; ++j$) {
switch (map$[j$]) {
case 1:
// SelectBinding id 1 renders bomber 1's explosiveForce the same way, e.g. 2 as "2x".
bomber1Force.loc$content().bind(false, new SelectBinding<String>(1, Locations.makeBoundSelect(TypeInfo.Integer, get$bomberGameLogic() != null ? get$bomberGameLogic().loc$bomber1() : ObjectVariable.<Bomber>make(null), Bomber.VCNT$() * 0 + Bomber.VOFF$explosiveForce), null, null, 1), new DependencySource[0]);
break;
case 2: {
Font font = new Font(true);
font.addTriggers$();
int m$ = font.count$();
short[] fontMap$ = GETMAP$javafx$scene$text$Font();
for (int k$ = 0; k$ < m$; ++k$) {
switch (fontMap$[k$]) {
case 1: font.set$size(20.0F); break;
case 2: font.set$embolden(true); break;
default: font.applyDefaults$(k$); break;
}
}
font.complete$();
bomber1Force.set$font(font);
break;
}
case 3: bomber1Force.set$x(90.0F); break;
case 4: bomber1Force.set$y(BomberGameLogic.get$HUD_SIZE() * 0.8F); break;
default: bomber1Force.applyDefaults$(j$); break;
}
}
bomber1Force.complete$();
hudContent.add(bomber1Force);
}
{
ImageView explosiveGoody = new ImageView(true);
explosiveGoody.addTriggers$();
int n$ = explosiveGoody.count$();
short[] map$ = GETMAP$javafx$scene$image$ImageView();
for (int j$ = 0; j$ < n$; ++j$) {
switch (map$[j$]) {
case 1: {
Image image = new Image(true);
image.addTriggers$();
int m$ = image.count$();
int urlOffset = Image.VOFF$url;
for (int k$ = 0; k$ < m$; ++k$) {
if (k$ == urlOffset) {
image.set$url(String.format("%s/goody_explosive.png", BomberGameLogic.get$JAR_FILE_DIR()));
} else {
image.applyDefaults$(k$);
}
}
image.complete$();
explosiveGoody.set$image(image);
break;
}
case 2: explosiveGoody.set$x(120.0F); break;
case 3: explosiveGoody.set$y(3.0F); break;
default: explosiveGoody.applyDefaults$(j$); break;
}
}
explosiveGoody.complete$();
hudContent.add(explosiveGoody);
}
{
ImageView blackBomber = new ImageView(true);
blackBomber.addTriggers$();
int n$ = blackBomber.count$();
short[] map$ = GETMAP$javafx$scene$image$ImageView();
for (int j$ = 0; j$ < n$; ++j$) {
switch (map$[j$]) {
case 1: {
Image image = new Image(true);
image.addTriggers$();
int m$ = image.count$();
int urlOffset = Image.VOFF$url;
for (int k$ = 0; k$ < m$; ++k$) {
if (k$ == urlOffset) {
image.set$url(String.format("%s/bblack_down_stand.png", BomberGameLogic.get$JAR_FILE_DIR()));
} else {
image.applyDefaults$(k$);
}
}
image.complete$();
blackBomber.set$image(image);
break;
}
// The right-hand group is offset by (WIDTH-40)/2: with WIDTH 600 the black bomber icon sits at
// 280, and its texts and icons at 310, 340, 370 and 400.
case 2: blackBomber.set$x((get$WIDTH() - 40) / 2); break;
case 3: blackBomber.set$y(4.0F); break;
default: blackBomber.applyDefaults$(j$); break;
}
}
blackBomber.complete$();
hudContent.add(blackBomber);
}
{
Text bomber2Bombs = new Text(true);
bomber2Bombs.addTriggers$();
int n$ = bomber2Bombs.count$();
short[] map$ = GETMAP$javafx$scene$text$Text();
for (int j$ = 0; j$ < n$; ++j$) {
switch (map$[j$]) {
case 1:
// Same as bomber 1's bomb count, but on bomber2 with SelectBinding id 2.
bomber2Bombs.loc$content().bind(false, new SelectBinding<String>(2, Locations.makeBoundSelect(TypeInfo.Integer, get$bomberGameLogic() != null ? get$bomberGameLogic().loc$bomber2() : ObjectVariable.<Bomber>make(null), Bomber.VCNT$() * 0 + Bomber.VOFF$possibleBombs), null, null, 1), new DependencySource[0]);
break;
case 2: {
Font font = new Font(true);
font.addTriggers$();
int m$ = font.count$();
short[] fontMap$ = GETMAP$javafx$scene$text$Font();
for (int k$ = 0; k$ < m$; ++k$) {
switch (fontMap$[k$]) {
case 1: font.set$size(20.0F); break;
case 2: font.set$embolden(true); break;
default: font.applyDefaults$(k$); break;
}
}
font.complete$();
bomber2Bombs.set$font(font);
break;
}
case 3: bomber2Bombs.set$x((get$WIDTH() - 40) / 2 + 30); break;
case 4: bomber2Bombs.set$y(BomberGameLogic.get$HUD_SIZE() * 0.8F); break;
default: bomber2Bombs.applyDefaults$(j$); break;
}
}
bomber2Bombs.complete$();
hudContent.add(bomber2Bombs);
}
{
ImageView bomber2BombGoody = new ImageView(true);
bomber2BombGoody.addTriggers$();
int n$ = bomber2BombGoody.count$();
short[] map$ = GETMAP$javafx$scene$image$ImageView();
for (int j$ = 0; j$ < n$; ++j$) {
switch (map$[j$]) {
case 1: {
Image image = new Image(true);
image.addTriggers$();
int m$ = image.count$();
int urlOffset = Image.VOFF$url;
for (int k$ = 0; k$ < m$; ++k$) {
if (k$ == urlOffset) {
image.set$url(String.format("%s/goody_bomb.png", BomberGameLogic.get$JAR_FILE_DIR()));
} else {
image.applyDefaults$(k$);
}
}
image.complete$();
bomber2BombGoody.set$image(image);
break;
}
case 2: bomber2BombGoody.set$x((get$WIDTH() - 40) / 2 + 60); break;
case 3: bomber2BombGoody.set$y(3.0F); break;
default: bomber2BombGoody.applyDefaults$(j$); break;
}
}
bomber2BombGoody.complete$();
hudContent.add(bomber2BombGoody);
}
{
Text bomber2Force = new Text(true);
bomber2Force.addTriggers$();
int n$ = bomber2Force.count$();
short[] map$ = GETMAP$javafx$scene$text$Text();
for (int j$ = 0; j$ < n$; ++j$) {
switch (map$[j$]) {
case 1:
// SelectBinding id 3 shows bomber 2's explosive force.
bomber2Force.loc$content().bind(false, new SelectBinding<String>(3, Locations.makeBoundSelect(TypeInfo.Integer, get$bomberGameLogic() != null ? get$bomberGameLogic().loc$bomber2() : ObjectVariable.<Bomber>make(null), Bomber.VCNT$() * 0 + Bomber.VOFF$explosiveForce), null, null, 1), new DependencySource[0]);
break;
case 2: {
Font font = new Font(true);
font.addTriggers$();
int m$ = font.count$();
short[] fontMap$ = GETMAP$javafx$scene$text$Font();
for (int k$ = 0; k$ < m$; ++k$) {
switch (fontMap$[k$]) {
case 1: font.set$size(20.0F); break;
case 2: font.set$embolden(true); break;
default: font.applyDefaults$(k$); break;
}
}
font.complete$();
bomber2Force.set$font(font);
break;
}
case 3: bomber2Force.set$x((get$WIDTH() - 40) / 2 + 90); break;
case 4: bomber2Force.set$y(BomberGameLogic.get$HUD_SIZE() * 0.8F); break;
default: bomber2Force.applyDefaults$(j$); break;
}
}
bomber2Force.complete$();
hudContent.add(bomber2Force);
}
{
ImageView bomber2ExplosiveGoody = new ImageView(true);
bomber2ExplosiveGoody.addTriggers$();
int n$ = bomber2ExplosiveGoody.count$();
short[] map$ = GETMAP$javafx$scene$image$ImageView();
for (int j$ = 0; j$ < n$; ++j$) {
switch (map$[j$]) {
case 1: {
Image image = new Image(true);
image.addTriggers$();
int m$ = image.count$();
int urlOffset = Image.VOFF$url;
for (int k$ = 0; k$ < m$; ++k$) {
if (k$ == urlOffset) {
image.set$url(String.format("%s/goody_explosive.png", BomberGameLogic.get$JAR_FILE_DIR()));
} else {
image.applyDefaults$(k$);
}
}
image.complete$();
bomber2ExplosiveGoody.set$image(image);
break;
}
case 2: bomber2ExplosiveGoody.set$x((get$WIDTH() - 40) / 2 + 120); break;
case 3: bomber2ExplosiveGoody.set$y(3.0F); break;
default: bomber2ExplosiveGoody.applyDefaults$(j$); break;
}
}
bomber2ExplosiveGoody.complete$();
hudContent.add(bomber2ExplosiveGoody);
}
{
Text elapsedText = new Text(true);
elapsedText.addTriggers$();
int n$ = elapsedText.count$();
short[] map$ = GETMAP$javafx$scene$text$Text();
for (int j$ = 0; j$ < n$; ++j$) {
switch (map$[j$]) {
case 1:
// SelectBinding id 4 adds an "s" suffix, so 45 elapsed units show as "45s"; without a game logic
// it binds to a fixed 0 and shows "0s".
elapsedText.loc$content().bind(false, new SelectBinding<String>(4, get$bomberGameLogic() != null ? get$bomberGameLogic().loc$elapsedTime() : IntVariable.make(0), null, null, 1), new DependencySource[0]);
break;
case 2: {
Font font = new Font(true);
font.addTriggers$();
int m$ = font.count$();
short[] fontMap$ = GETMAP$javafx$scene$text$Font();
for (int k$ = 0; k$ < m$; ++k$) {
switch (fontMap$[k$]) {
case 1: font.set$size(16.0F); break;
case 2: font.set$embolden(true); break;
default: font.applyDefaults$(k$); break;
}
}
font.complete$();
elapsedText.set$font(font);
break;
}
// Starts 40 pixels from the right edge, the space the black backdrop leaves free.
case 3: elapsedText.set$x(get$WIDTH() - 40); break;
case 4: elapsedText.set$y(BomberGameLogic.get$HUD_SIZE() * 0.7F); break;
default: elapsedText.applyDefaults$(j$); break;
}
}
elapsedText.complete$();
hudContent.add(elapsedText);
}
// The HUD child list is set once and not bound; only the texts inside it change.
loc$.setAsSequence(hudContent);
} else {
elem$.applyDefaults$(i$);
}
}
}
elem$.complete$();
// Storing through the setter sets bit 0x400, so a second default pass keeps this HUD.
set$dorvalia$view$FieldNode$hud(elem$);
}
return;
default:
super.applyDefaults$(varNum$); 
}
}
@Override
public Location loc$(final int varNum$) {
// Maps an absolute offset to its location using the same -11 to -1 scheme as applyDefaults$.
switch (varNum$ - VCNT$) {
case -11:
return loc$bomberGameLogic();
case -10:
return loc$field();
case -9:
return loc$WIDTH();
case -8:
return loc$HEIGHT();
case -7:
return loc$dorvalia$view$FieldNode$fixedObstacleNode();
case -6:
return loc$dorvalia$view$FieldNode$looseObstacleNodes();
case -5:
return loc$dorvalia$view$FieldNode$bomberNodes();
case -4:
return loc$dorvalia$view$FieldNode$bombNodes();
case -3:
return loc$dorvalia$view$FieldNode$flameNodes();
case -2:
return loc$dorvalia$view$FieldNode$goodyNodes();
case -1:
return loc$dorvalia$view$FieldNode$hud();
default:
return super.loc$(varNum$);
}
}
/**
 * Builds the Text map once from the four listed offsets; their list order gives the case numbers 1
 * to 4 used by the HUD text loops.
 */
public static short[] GETMAP$javafx$scene$text$Text() {
return (MAP$javafx$scene$text$Text == null  ?   (MAP$javafx$scene$text$Text = FXBase.makeInitMap$(Text.VCNT$(), 
new int[] {
Text.VOFF$content, Text.VOFF$font, Text.VOFF$x, Text.VOFF$y} )) : MAP$javafx$scene$text$Text);
}
/**
 * List order gives the Rectangle cases 1 to 6: x, y, width, height, fill, opacity.
 */
public static short[] GETMAP$javafx$scene$shape$Rectangle() {
return (MAP$javafx$scene$shape$Rectangle == null  ?   (MAP$javafx$scene$shape$Rectangle = FXBase.makeInitMap$(Rectangle.VCNT$(), 
new int[] {
Rectangle.VOFF$x, Rectangle.VOFF$y, Rectangle.VOFF$width, Rectangle.VOFF$height, Rectangle.VOFF$fill, Rectangle.VOFF$opacity} )) : MAP$javafx$scene$shape$Rectangle);
}
/**
 * Font cases: 1 is size, 2 is embolden.
 */
public static short[] GETMAP$javafx$scene$text$Font() {
return (MAP$javafx$scene$text$Font == null  ?   (MAP$javafx$scene$text$Font = FXBase.makeInitMap$(Font.VCNT$(), 
new int[] {
Font.VOFF$size, Font.VOFF$embolden} )) : MAP$javafx$scene$text$Font);
}
/**
 * ImageView cases: 1 is image, 2 is x, 3 is y.
 */
public static short[] GETMAP$javafx$scene$image$ImageView() {
return (MAP$javafx$scene$image$ImageView == null  ?   (MAP$javafx$scene$image$ImageView = FXBase.makeInitMap$(ImageView.VCNT$(), 
new int[] {
ImageView.VOFF$image, ImageView.VOFF$x, ImageView.VOFF$y} )) : MAP$javafx$scene$image$ImageView);
}
/**
 * Triggers must be added before defaults are applied, and complete$ runs last once every variable
 * has a value.
 */
public void initialize$() { 
addTriggers$();
applyDefaults$();
complete$();
}
/**
 * Public entry point: builds with the dummy path, then runs the full initialisation.
 */
public FieldNode() { 
this(false);
initialize$();
}
/**
 * Skips initialisation; a caller using this constructor must itself add triggers, set or default
 * the variables and call complete$.
 */
public FieldNode(final boolean dummy) {
super(dummy);
}
/**
 * Turns an integer location into HUD text; the id chooses the format, and ids 0 to 4 match the
 * five bound HUD texts.
 */
private static class SelectBinding<T>  extends SBECL<T>  { 
public void compute() {
switch (id) {
// arg$0 is the bound integer location; its current value is formatted with a trailing "x".
case 0:pushValue((T)(String.format("%sx", Integer.valueOf(((IntLocation)arg$0).getAsInt()))));break;
case 1:pushValue((T)(String.format("%sx", Integer.valueOf(((IntLocation)arg$0).getAsInt()))));break;
case 2:pushValue((T)(String.format("%sx", Integer.valueOf(((IntLocation)arg$0).getAsInt()))));break;
case 3:pushValue((T)(String.format("%sx", Integer.valueOf(((IntLocation)arg$0).getAsInt()))));break;
// Elapsed time uses an "s" suffix instead.
case 4:pushValue((T)(String.format("%ss", Integer.valueOf(((IntLocation)arg$0).getAsInt()))));break;
default:break;
}
}
/**
 * Passes the id, the bound location and the dependent count through to the base binding.
 */
private SelectBinding(int id, Object arg$0, Object arg$1, Object[] moreArgs, int dependents) { 
super(id, arg$0, arg$1, moreArgs, dependents);
}
}

}
