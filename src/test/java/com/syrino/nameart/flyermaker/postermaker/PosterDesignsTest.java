/*
 * Exercises the two lists of saved posters. In MyDesignActivity's list, a saved poster is
 * duplicated and deleted until the empty view shows. In DraftFragment's list, an editor session
 * saved as a draft is reopened through RePosterEditViewActivity into PosterMakerActivity and then
 * deleted. The editor helpers come from PosterEditorTest. row lays a RecyclerView out at a fixed
 * size so its view holders exist, and confirm presses btnDelete on the latest dialog, which both
 * the duplicate and the delete prompt use. Each step checks the adapter count, the database rows
 * and which of the list or its empty layout is visible.
 */
package com.syrino.nameart.flyermaker.postermaker;

import static com.syrino.nameart.flyermaker.postermaker.PosterEditorTest.addText;
import static com.syrino.nameart.flyermaker.postermaker.PosterEditorTest.openOn;
import static com.syrino.nameart.flyermaker.postermaker.PosterEditorTest.openTemplate;
import static com.syrino.nameart.flyermaker.postermaker.PosterEditorTest.picture;
import static com.syrino.nameart.flyermaker.postermaker.PosterEditorTest.pickFont;
import static com.syrino.nameart.flyermaker.postermaker.PosterEditorTest.savePng;
import static com.syrino.nameart.flyermaker.postermaker.PosterEditorTest.texts;
import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNotNull;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.content.Intent;
import android.graphics.Color;
import android.os.Looper;
import android.view.View;

import androidx.recyclerview.widget.RecyclerView;

import com.syrino.nameart.R;
import com.syrino.nameart.flyermaker.postermaker.database.PosterDatabase;
import com.syrino.nameart.flyermaker.postermaker.fragments.DraftFragment;
import com.syrino.nameart.flyermaker.postermaker.fragments.MyDesignFragment;
import com.syrino.nameart.flyermaker.postermaker.helper.AppUtils;
import com.syrino.nameart.flyermaker.postermaker.sticker.TextSticker;
import com.xiaopo.flying.sticker.Sticker;

import java.io.File;
import java.util.List;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.annotation.GraphicsMode;
import org.robolectric.shadows.ShadowDialog;

@RunWith(RobolectricTestRunner.class)
@GraphicsMode(GraphicsMode.Mode.NATIVE)
public class PosterDesignsTest {

    /**
     * Measuring and laying out at 720 by 2000 pixels binds the visible holders; without it
     * findViewHolderForAdapterPosition returns null and reading itemView throws.
     */
    static View row(RecyclerView list, int position) {
        list.measure(View.MeasureSpec.makeMeasureSpec(720, View.MeasureSpec.EXACTLY), View.MeasureSpec.makeMeasureSpec(2000, View.MeasureSpec.EXACTLY));
        list.layout(0, 0, 720, 2000);
        return list.findViewHolderForAdapterPosition(position).itemView;
    }

    /**
     * Clicks btnDelete on whichever dialog was shown last, so it must follow the click that opened
     * the prompt.
     */
    static void confirm() {
        ShadowDialog.getLatestDialog().findViewById(R.id.btnDelete).performClick();
    }

    @Test
    public void duplicateAndDeleteADesign() throws Exception {
        // One poster is saved as a PNG from a 300 by 300 green picture, so the design list starts
        // with exactly one row.
        savePng(openOn(picture(300, 300, Color.GREEN)));
        MyDesignActivity designs = Robolectric.buildActivity(MyDesignActivity.class).setup().get();
        // Idling the main looper lets the fragment finish loading its list before the adapter
        // count is read.
        shadowOf(Looper.getMainLooper()).idle();
        MyDesignFragment fragment = (MyDesignFragment) designs.getSupportFragmentManager().findFragmentById(R.id.framelayout);
        RecyclerView list = fragment.binding.rvPoster;
        assertEquals(1, list.getAdapter().getItemCount());

        row(list, 0).findViewById(R.id.action_duplicate).performClick();
        confirm();
        // Duplicating adds a second non-draft row; the database is read only after the adapter
        // shows two.
        StandIn.waitUntil(() -> list.getAdapter().getItemCount() == 2);
        assertEquals(2, new PosterDatabase(designs).getNonDraftPosters().size());

        row(list, 0).findViewById(R.id.action_delete).performClick();
        confirm();
        StandIn.waitUntil(() -> list.getAdapter().getItemCount() == 1);
        assertEquals(1, new PosterDatabase(designs).getNonDraftPosters().size());
        // With one design left the list stays visible; only deleting the last one swaps it for
        // lnrNoImage.
        assertEquals(View.VISIBLE, list.getVisibility());

        row(list, 0).findViewById(R.id.action_delete).performClick();
        confirm();
        StandIn.waitUntil(() -> list.getVisibility() == View.GONE);
        assertEquals(View.GONE, list.getVisibility());
        assertEquals(View.VISIBLE, fragment.binding.lnrNoImage.getVisibility());
    }

    @Test
    public void saveReopenAndDeleteADraft() throws Exception {
        // The template editor gets two added texts, with a font picked for the first one in
        // between.
        PosterMakerActivity editor = openTemplate(1);
        addText(editor, "Draft one");
        String font = pickFont(editor).getAbsolutePath();
        addText(editor, "Draft two");
        // Back closes the text's panel, then slides in the leave panel; its Save draft keeps the poster and leaves
        editor.onBackPressed();
        editor.onBackPressed();
        StandIn.waitUntil(() -> editor.binding.lnrLeave.getVisibility() == View.VISIBLE);
        StandIn.tap(editor.binding.btndraft);
        StandIn.waitUntil(editor::isFinishing);
        // The draft save leaves the static AppUtils.refreshDrafts flag set.
        assertTrue(AppUtils.refreshDrafts);

        HomeActivity home = Robolectric.buildActivity(HomeActivity.class).setup().get();
        DraftFragment drafts = new DraftFragment();
        // commitNow attaches the fragment synchronously, so its binding and adapter exist on the
        // next line.
        home.getSupportFragmentManager().beginTransaction().add(android.R.id.content, drafts).commitNow();
        RecyclerView list = drafts.binding.recyclerView;
        assertEquals(1, list.getAdapter().getItemCount());

        // Drops any activities HomeActivity started during setup, so the next one read is the one
        // started by the row's click.
        shadowOf(home).clearNextStartedActivities();
        row(list, 0).performClick();
        shadowOf(Looper.getMainLooper()).idle();
        Intent reopen = shadowOf(home).getNextStartedActivity();
        assertEquals(RePosterEditViewActivity.class.getName(), reopen.getComponent().getClassName());
        // The preview is built from the captured intent; its relBottom click starts the editor,
        // whose intent StandIn.start is given.
        RePosterEditViewActivity preview = Robolectric.buildActivity(RePosterEditViewActivity.class, reopen).setup().get();
        preview.binding.relBottom.performClick();
        shadowOf(Looper.getMainLooper()).idle();
        PosterMakerActivity reopened = StandIn.start(PosterMakerActivity.class, shadowOf(preview).getNextStartedActivity());
        // Four texts: the template's two plus the two added before the draft was saved.
        StandIn.waitUntil(() -> texts(reopened).size() == 4);
        assertTrue(texts(reopened).containsAll(List.of("Draft one", "Draft two")));
        // The font picked for the first text is the one a new text is added in, and it is kept;
        // the template's own texts come back in the font the preview downloaded for them.
        for (Sticker sticker : reopened.binding.centerRel.getStickers()) {
            if (!(sticker instanceof TextSticker)) continue;
            TextSticker text = (TextSticker) sticker;
            // The expected label is chosen by each text's prefix: a "Draft" text must carry the
            // picked font's path, a template text the path of dejavusans.ttf in the folder from
            // AppUtils.getFolderPath.
            assertEquals(text.getText().startsWith("Draft") ? font : new File(AppUtils.getFolderPath(home, "fonts"), "dejavusans.ttf").getAbsolutePath(), text.getLabel());
            assertNotNull(text.getTypeface());
        }

        // The same list object is reused; row lays it out again so the first holder's delete icon
        // exists to click.
        row(list, 0).findViewById(R.id.img_delete).performClick();
        confirm();
        // the list is hidden when the reload after the delete finds none left
        StandIn.waitUntil(() -> list.getVisibility() == View.GONE);
        // No drafts remain in the database, and noImageLayout shows in place of the list.
        assertEquals(0, new PosterDatabase(home).getDraftPosters().size());
        assertEquals(View.GONE, list.getVisibility());
        assertEquals(View.VISIBLE, drafts.binding.noImageLayout.getVisibility());
    }
}
