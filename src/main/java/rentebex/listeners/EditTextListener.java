/*
 * Receives the text entered in KengSDK's input dialog on confirm.
 */
package rentebex.listeners;

public interface EditTextListener {
    void getText(String updataText);
}
