/*
 * Exposes one public static array of thirteen int values. The abstract class has no other members.
 */
package app.attrs;

public abstract class StyleAttrs {
  public static final int[] attributes = {
    16843071,
    16843072,
    2130903209,
    2130903210,
    2130903211,
    2130903213,
    2130903214,
    2130903215,
    2130903379,
    2130903380,
    2130903382,
    2130903383,
    2130903385,
  };
}
