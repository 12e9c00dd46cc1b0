/*
 * Callbacks a view holder can implement so DragCallback can tell it when a drag gesture begins and
 * ends.
 */
package app.ui.swipe;

public interface DragStateListener {
    public void onDragStart();
    public void onDragEnd();
}
