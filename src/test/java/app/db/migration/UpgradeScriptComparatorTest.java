/*
 * Checks that UpgradeScriptComparator orders names like upgrade-A-B.sql by the first number and
 * then the second, comparing them as numbers. It also checks that comparing against a name that
 * fails the pattern throws UpgradeScriptException.
 */
package app.db.migration;

import static org.junit.Assert.assertEquals;

import java.util.ArrayList;
import java.util.List;
import java.util.regex.Pattern;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;

@RunWith(RobolectricTestRunner.class)
public class UpgradeScriptComparatorTest {

    private static UpgradeScriptComparator comparator() {
        UpgradeScriptComparator comparator = new UpgradeScriptComparator();
        // The pattern is assigned directly; its two capture groups supply the two numbers that are
        // compared.
        comparator.pattern = Pattern.compile("upgrade-(\\d+)-(\\d+)\\.sql");
        return comparator;
    }

    @Test
    public void ordersByBothNumbersNumerically() {
        // Text order would put 2-10 before 2-9. Numeric order gives 1-20, 2-9, 2-10, 3-1.
        List<String> names = new ArrayList<>(List.of("upgrade-2-10.sql", "upgrade-3-1.sql", "upgrade-2-9.sql", "upgrade-1-20.sql"));
        names.sort(comparator());
        assertEquals(List.of("upgrade-1-20.sql", "upgrade-2-9.sql", "upgrade-2-10.sql", "upgrade-3-1.sql"), names);
        assertEquals(0, comparator().compare("upgrade-2-9.sql", "upgrade-2-9.sql"));
    }

    @Test(expected = UpgradeScriptException.class)
    public void rejectsANameThatDoesNotMatch() {
        comparator().compare("upgrade-2-9.sql", "notes.txt");
    }
}
