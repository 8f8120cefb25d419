/*
 * Holds one runtime permission string, external storage write access, as an array.
 */
package app.album;

public final class Permissions {
    public static final String[] PERMISSIONS = new String[]{"android.permission.WRITE_EXTERNAL_STORAGE"};
}
