// Stand-in for org.litepal.crud.LitePalSupport (LitePal ORM, not served): base of the models stored
// in LitePal tables; a saved row's id is kept in baseObjId.
package org.litepal.crud;

import org.litepal.LitePal;

import java.util.Collections;

public class LitePalSupport {
    protected transient long baseObjId;

    public long getBaseObjId() {
        return baseObjId;
    }

    public boolean isSaved() {
        return baseObjId > 0;
    }

    public boolean save() {
        return LitePal.saveAll(Collections.singletonList(this));
    }

    public void assignBaseObjId(long id) {
        baseObjId = id;
    }
}
