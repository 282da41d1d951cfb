/*
 * Sorts upgrade script file names by the two groups that pattern captures, compared as numbers:
 * the first group decides and the second breaks ties. A name that pattern does not fully match is
 * logged under the DatabaseHelper tag and rejected with UpgradeScriptException, which aborts any
 * sort in progress.
 */
package app.db.migration;

import android.util.Log;

import java.util.Comparator;
import java.util.regex.Matcher;
import java.util.regex.Pattern;

import database.DatabaseHelper;

/** Orders upgrade script file names by their two numeric version groups. */
public final class UpgradeScriptComparator implements Comparator {
    public static final String tag = DatabaseHelper.class.getSimpleName();
    /**
     * Must be set before compare runs. Its groups 1 and 2 must capture digits that fit an int, or
     * Integer.valueOf throws NumberFormatException.
     */
    public Pattern pattern;

    @Override
    public final int compare(Object left, Object right) {
        String lhs = (String) left;
        String rhs = (String) right;
        int result;
        Pattern pattern = this.pattern;
        Matcher m1 = pattern.matcher(lhs);
        Matcher m2 = pattern.matcher(rhs);
        if (!m1.matches()) {
            Log.w(tag, "could not parse upgrade script file: "+lhs);
            throw new UpgradeScriptException("Invalid upgrade script file");
        }
        if (!m2.matches()) {
            Log.w(tag, "could not parse upgrade script file: "+rhs);
            throw new UpgradeScriptException("Invalid upgrade script file");
        }
        int lhsMajor = Integer.valueOf(m1.group(1));
        int rhsMajor = Integer.valueOf(m2.group(1));
        int lhsMinor = Integer.valueOf(m1.group(2));
        int rhsMinor = Integer.valueOf(m2.group(2));
        // Comparing numbers rather than text orders groups (2, 10) after (2, 9), because 10 > 9
        // gives 1. Equal pairs give 0.
        if (lhsMajor != rhsMajor) {
            result = lhsMajor >= rhsMajor ? 1 : -1;
        } else if (lhsMinor != rhsMinor) {
            result = lhsMinor >= rhsMinor ? 1 : -1;
        } else {
            result = 0;
        }
        return result;
    }
}
