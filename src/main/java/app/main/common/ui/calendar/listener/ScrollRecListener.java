/*
 * Has a single method, so a lambda can implement it.
 */
package app.main.common.ui.calendar.listener;

/** Told the position of the entry chosen in the right-hand list. */
public interface ScrollRecListener {
    void scrollTo(int position);
}
