package app.listeners;

/**
 * The two buttons of a confirm dialog: the primary and the secondary action.
 */
public interface ActionListener {
    void onPrimary();

    void onSecondary();
}
