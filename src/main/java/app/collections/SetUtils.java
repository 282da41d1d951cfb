package app.collections;

import app.ads.ipc2.NavHelper;
import checks.NullChecks;
import element.SetElement;

import java.util.LinkedHashSet;
import java.util.Set;

public abstract class SetUtils extends NavHelper {
    /**
     * Builds a new insertion-ordered set sized for one more entry; the input set is left
     * unchanged.
     */
    public static LinkedHashSet plus(Set set, SetElement element) {
        NullChecks.checkNotNullParameter(set, "<this>");
        LinkedHashSet linkedHashSet = new LinkedHashSet(MapUtils.mapCapacity(set.size() + 1));
        linkedHashSet.addAll(set);
        linkedHashSet.add(element);
        return linkedHashSet;
    }
}
