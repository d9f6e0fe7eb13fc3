package dialog;

/**
 * The dialog entrance animations under the name the wallet screens use.
 */
public final class DialogAnimation {

    public static final AnimationStyle Slidetop = AnimationStyle.Slidetop;

    private DialogAnimation() {
    }
}
