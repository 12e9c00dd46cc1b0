/*
 * Empty marker type that DragCallback accepts and later casts to the concrete adapter it reorders.
 */
package app.ui.swipe;

public interface SwappableAdapter {
}
