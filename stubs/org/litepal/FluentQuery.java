// Stand-in for LitePal's fluent query (org.litepal.FluentQuery), not served by any registry.
package org.litepal;

import android.database.Cursor;

import java.util.ArrayList;
import java.util.List;

public class FluentQuery {
    private String where;
    private String[] args;
    private String order;

    /** conditions[0] is the where fragment as written; the rest are its "?" values. */
    public FluentQuery where(String... conditions) {
        where = conditions.length == 0 ? null : conditions[0];
        args = LitePal.args(conditions);
        return this;
    }

    public FluentQuery order(String column) {
        order = column;
        return this;
    }

    public <T> List<T> find(Class<T> c) {
        List<T> list = new ArrayList<>();
        String table = LitePal.table(c);
        try (Cursor cu = LitePal.getDatabase().query(table, null, where, args, null, null, order)) {
            while (cu.moveToNext()) list.add(LitePal.read(c, cu));
        }
        return list;
    }
}
