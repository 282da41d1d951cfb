/*
 * Holds one shared constant int array, whose values are used as given.
 */
package app.theme;

public abstract class ThemeAttrs {
    public static final int[] attributes = {16842948, 16842987, 16842993, 2130903549, 2130903550, 2130903551, 2130903552, 2130903553, 2130903729, 2130904094, 2130904168, 2130904183};
}
