package arrays;

/**
 * Base of the array helpers; it holds no members of its own.
 */
public abstract class ArrayUtilsBase {
}
