// Stand-in for org.litepal.crud.LitePalSupport (LitePal ORM, not served): base of the models stored
// in LitePal tables; a saved row's id is written to the model's own id field.
package org.litepal.crud;

import org.litepal.LitePal;

import java.util.Collections;

public class LitePalSupport {
    public boolean save() {
        // Always inserts a new row, where LitePal updates the row of a model already saved.
        return LitePal.saveAll(Collections.singletonList(this));
    }
}
