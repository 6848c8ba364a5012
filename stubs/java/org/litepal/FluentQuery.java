// Stand-in for org.litepal.FluentQuery (LitePal ORM, not served): a query built from where
// conditions ("column = ?", args...), run by find.
package org.litepal;

import java.util.List;

public class FluentQuery {
    final String selection;
    final String[] args;

    FluentQuery(String... conditions) {
        selection = conditions == null || conditions.length == 0 ? null : conditions[0];
        args = conditions == null || conditions.length < 2 ? null
                : java.util.Arrays.copyOfRange(conditions, 1, conditions.length);
    }

    public <T> List<T> find(Class<T> modelClass) {
        return LitePal.query(modelClass, selection, args);
    }
}
