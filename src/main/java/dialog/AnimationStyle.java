package dialog;

/**
 * How a dialog enters the screen.
 */
public enum AnimationStyle {
    Slidetop
}
