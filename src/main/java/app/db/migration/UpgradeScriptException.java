/*
 * A SQLiteException subtype carrying the message for an unparsable upgrade script name.
 */
package app.db.migration;

import android.database.sqlite.SQLiteException;

public final class UpgradeScriptException extends SQLiteException {
    public UpgradeScriptException(String message) {
        super(message);
    }
}
