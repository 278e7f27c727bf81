// Stand-in for LitePal's org.litepal.crud.ClusterQuery: select(..) and where(..) chained before find/findLast.
package org.litepal.crud;

import java.util.ArrayList;
import java.util.Arrays;
import java.util.List;

public class ClusterQuery {

    private String[] columns;
    private String[] conditions;

    /** The id column is always read as well, so found rows can be saved again. */
    public ClusterQuery select(String... columns) {
        if (columns != null && columns.length > 0) {
            List<String> list = new ArrayList<>(Arrays.asList(columns));
            list.add("id");
            this.columns = list.toArray(new String[0]);
        }
        return this;
    }

    public ClusterQuery where(String... conditions) {
        this.conditions = conditions;
        return this;
    }

    public <T> List<T> find(Class<T> modelClass) {
        return DataSupport.query(modelClass, columns, DataSupport.clause(conditions), DataSupport.args(conditions), "id", null);
    }

    public <T> T findLast(Class<T> modelClass) {
        List<T> list = DataSupport.query(modelClass, columns, DataSupport.clause(conditions), DataSupport.args(conditions), "id DESC", "1");
        return list.isEmpty() ? null : list.get(0);
    }
}
