/*
 * Holds a fixed array of two attribute resource ids.
 */
package app.res;

public final class AttrIds {

    public static final int[] attrs = {2130968860, 2130968861};
}
