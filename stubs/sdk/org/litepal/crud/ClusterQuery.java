// Stand-in for LitePal's ClusterQuery: the query that DataSupport.where(..) builds.
package org.litepal.crud;

import java.util.List;

public class ClusterQuery {

    private final String[] conditions;

    ClusterQuery(String[] conditions) {
        this.conditions = conditions;
    }

    /** Rows of the class's table matching the where clause, oldest first. */
    public <T> List<T> find(Class<T> modelClass) {
        // Always sorts by id, where LitePal adds no order unless order(..) is called.
        return DataSupport.query(modelClass, conditions, "id", null);
    }
}
