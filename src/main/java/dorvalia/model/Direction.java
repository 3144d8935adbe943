/*
 * Four grid directions, declared in order right, left, up, down.
 */
package dorvalia.model;

public enum Direction {
    RIGHT,
    LEFT,
    UP,
    DOWN
}
