package bindings;

/**
 * The view lookup of the screens; util.ViewBindingUtils does the work.
 */
public abstract class ViewBindingUtils extends util.ViewBindingUtils {
}
