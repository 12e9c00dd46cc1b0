/*
 * Declares no methods; it can only be used as a type to implement.
 */
package calendar.ui;

public interface ConfirmListener {

}
