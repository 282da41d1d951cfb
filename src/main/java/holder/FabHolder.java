package holder;

/**
 * A view binding that holds a floating action button.
 */
public class FabHolder {
    public final Object fab;

    public FabHolder(Object fab) {
        this.fab = fab;
    }
}
