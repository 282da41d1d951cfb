package views;

import util.ViewBindingUtils;

/**
 * The view lookup of the list rows; util.ViewBindingUtils does the work.
 */
public abstract class ViewLookup extends ViewBindingUtils {
}
