// Stand-in for LitePal's model base class (org.litepal.crud.LitePalSupport), not served by any registry.
package org.litepal.crud;

import android.content.ContentValues;

import org.litepal.LitePal;

public class LitePalSupport {
    /** Row id for models that declare no "id" field; not a column. */
    private long baseObjId;

    /** Inserts the model when its id is 0, else updates that row. */
    public boolean save() {
        long id;
        try {
            id = ((Number) LitePal.idField(getClass()).get(this)).longValue();
        } catch (IllegalAccessException e) {
            // Throws in this stub; LitePal's save() returns false instead.
            throw new RuntimeException(e);
        }
        if (id != 0) return update(id) > 0;
        ContentValues values = LitePal.values(this);
        id = LitePal.getDatabase().insert(LitePal.table(getClass()), null, values);
        if (id == -1) return false;
        LitePal.setId(this, id);
        return true;
    }

    public int update(long id) {
        return LitePal.update(getClass(), LitePal.values(this), id);
    }
}
