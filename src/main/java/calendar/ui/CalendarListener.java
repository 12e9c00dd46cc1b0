/*
 * Empty interface with no methods, so implementing it requires nothing.
 */
package calendar.ui;

public interface CalendarListener {
}
