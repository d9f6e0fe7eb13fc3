/*
 * Exercises the note screens against ApiStandIn: reaching a note from the home screen, liking it
 * and commenting on it, liking a comment, deleting one's own comment and replying to another's
 * from a popup menu, and checking that a liked note reopens with its liked icon. number() turns
 * the counters on the note detail into integers, so the tests can assert exact increments. popup()
 * fetches the view of the latest popup window for the 删除 and 回复 menus. Comment texts carry a
 * numeric suffix so rows can be found by text. Several tests post comments by building
 * ReplyCommentWriteActivity directly with tag and note_id extras instead of navigating to it.
 */
package com.velreza.auction.ui.activity.mysell;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.content.Context;
import android.content.Intent;
import android.graphics.drawable.Drawable;
import android.support.v7.widget.RecyclerView;
import android.view.View;
import android.widget.EditText;
import android.widget.TextView;

import com.velreza.auction.R;
import com.velreza.auction.ui.IkanMainActivity;
import com.velreza.auction.ui.fragment.mainpage.HomeFragment;

import org.junit.BeforeClass;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.shadows.ShadowToast;

import testsupport.Accounts;
import testsupport.ApiStandIn;
import testsupport.ScreenViews;

/** Job 28: notes from the home screen: the list, a note's detail, liking it, commenting, the comments and liking one. */
@RunWith(RobolectricTestRunner.class)
public class NotesTest {

    /**
     * Runs once for the class, so all four tests share the ApiStandIn started here.
     */
    @BeforeClass
    public static void startServer() throws Exception {
        ApiStandIn.start();
    }

    /**
     * Trims before parsing, so " 12 " gives 12; empty text or any non-digit makes parseInt throw
     * NumberFormatException, which fails the test.
     */
    private static int number(TextView view) {
        return Integer.parseInt(view.getText().toString().trim());
    }

    @Test
    public void userReadsLikesAndCommentsOnANote() throws Exception {
        // A new account is made here, so the tap on the like counter below is this account's first
        // like of the note.
        Accounts.newAccount(RuntimeEnvironment.getApplication(), "123456");
        String comment = "三远法讲得清楚 " + System.nanoTime() % 100000;

        IkanMainActivity main = ScreenViews.startMain();
        // The home advert view is tapped only after HomeFragment is visible, so the view exists to
        // receive the tap.
        ApiStandIn.awaitMain(() -> ScreenViews.visible(main, HomeFragment.class) != null, 20);
        ScreenViews.tap(main.findViewById(R.id.xc_iv_advert3));
        NoteListActivity notes = ScreenViews.open(NoteListActivity.class);
        ScreenViews.tapRow(notes.findViewById(R.id.rv_sell_order), "如何欣赏山水画");

        NoteDetailsActivity note = ScreenViews.open(NoteDetailsActivity.class);
        TextView likes = note.findViewById(R.id.tv_notes_praise);
        TextView comments = note.findViewById(R.id.tv_notes_message);
        // The wait also needs non-empty likes text, because number() below would throw on an empty
        // counter.
        ApiStandIn.awaitMain(() -> ScreenViews.shows(note, "如何欣赏山水画") && likes.getText().length() > 0, 20);
        int likedBefore = number(likes);
        int commentsBefore = number(comments);

        ScreenViews.tap(likes);
        ApiStandIn.awaitMain(() -> "点赞成功".equals(ScreenViews.toastText()), 20);
        // A count of 7 before the tap must read 8 after the 点赞成功 toast.
        assertEquals(likedBefore + 1, number(likes));

        // write a comment; the note reloads with one more
        ScreenViews.tap(note.findViewById(R.id.tv_notes_write));
        ReplyCommentWriteActivity write = ScreenViews.open(ReplyCommentWriteActivity.class);
        write.<EditText>findViewById(R.id.edt_content).setText(comment);
        ScreenViews.tap(write.findViewById(R.id.menu_text));
        ApiStandIn.awaitMain(write::isFinishing, 20);
        // The detail's comment counter is polled until it reaches the earlier count plus one after
        // the write screen finishes.
        ApiStandIn.awaitMain(() -> number(comments) == commentsBefore + 1, 20);

        // all comments: the new one is there, and can be liked
        ScreenViews.userPause();
        ScreenViews.tap(comments);
        NotesCommentList list = ScreenViews.open(NotesCommentList.class);
        RecyclerView commentRows = list.findViewById(R.id.rv_sell_order);
        // Clears the earlier 点赞成功 toast, so the wait below passes only on the toast from liking
        // the comment.
        ShadowToast.reset();
        // inRow finds the iv_agent_like view inside the row that holds this run's comment text.
        ScreenViews.tap(ScreenViews.inRow(commentRows, comment, R.id.iv_agent_like));
        ApiStandIn.awaitMain(() -> "点赞成功".equals(ScreenViews.toastText()), 20);
        assertTrue(ScreenViews.row(commentRows, comment) != null);
    }

    /**
     * Content view of the most recent popup window on the shadow application; it is meaningful
     * only right after the tap that opened the popup.
     */
    private static View popup() {
        return shadowOf(RuntimeEnvironment.getApplication()).getLatestPopupWindow().getContentView();
    }

    /** On a note's comments, 删除 deletes the reader's own comment and 回复 answers another reader's. */
    @Test
    public void ownCommentIsDeletedAndAnothersIsAnswered() throws Exception {
        Context app = RuntimeEnvironment.getApplication();
        Accounts.signIn(app, "13800000004");
        String mine = "用笔有力 " + System.nanoTime() % 100000;
        // Builds the write screen with the extras tag=1 and note_id="1", so the comment is posted
        // on note 1 without opening that note first.
        ReplyCommentWriteActivity write = Robolectric.buildActivity(ReplyCommentWriteActivity.class,
                new Intent(app, ReplyCommentWriteActivity.class).putExtra("tag", 1).putExtra("note_id", "1")).setup().get();
        write.<EditText>findViewById(R.id.edt_content).setText(mine);
        write.findViewById(R.id.menu_text).performClick();
        ApiStandIn.awaitMain(write::isFinishing, 20);

        NotesCommentList list = Robolectric.buildActivity(NotesCommentList.class,
                new Intent(app, NotesCommentList.class).putExtra("note_id", "1")).setup().get();
        RecyclerView rows = list.findViewById(R.id.rv_sell_order);
        // Waits for both this account's comment and the other reader's 受教了！ before tapping either
        // row.
        ApiStandIn.awaitMain(() -> ScreenViews.shows(rows, mine) && ScreenViews.shows(rows, "受教了！"), 20);
        ScreenViews.tap(rows, mine);
        // On this account's own comment, the popup offers 删除, and the row must disappear after it
        // is tapped.
        ScreenViews.tap(popup(), "删除");
        ApiStandIn.awaitMain(() -> !ScreenViews.shows(rows, mine), 20);

        ScreenViews.tap(rows, "受教了！");
        ScreenViews.tap(popup(), "回复");
        // The reply screen is started for a result; only its target class is checked, not its
        // extras.
        Intent reply = shadowOf(list).getNextStartedActivityForResult().intent;
        assertEquals(ReplyCommentWriteActivity.class.getName(), reply.getComponent().getClassName());
    }

    private static NoteDetailsActivity openNote(String noteId, String title) throws Exception {
        Context app = RuntimeEnvironment.getApplication();
        NoteDetailsActivity note = Robolectric.buildActivity(NoteDetailsActivity.class,
                new Intent(app, NoteDetailsActivity.class).putExtra("note_id", noteId)).setup().get();
        // Returns only after the title shows, so callers get a screen whose note has loaded.
        ApiStandIn.awaitMain(() -> ScreenViews.shows(note, title), 20);
        return note;
    }

    /** A note the reader liked shows as liked when it is opened again. */
    @Test
    public void aLikedNoteOpensAsLiked() throws Exception {
        // A new account, so this tap is that account's first like of note 2.
        Accounts.newAccount(RuntimeEnvironment.getApplication(), "123456");
        NoteDetailsActivity note = openNote("2", "青花瓷的发色");
        ScreenViews.tap(note.findViewById(R.id.tv_notes_praise));
        ApiStandIn.awaitMain(() -> "点赞成功".equals(ScreenViews.toastText()), 20);

        // A second detail screen for the same note is built and must show the liked state on first
        // load.
        TextView likes = openNote("2", "青花瓷的发色").findViewById(R.id.tv_notes_praise);
        // Index 0 of getCompoundDrawables() is the left drawable, where the like icon sits.
        Drawable icon = likes.getCompoundDrawables()[0];
        assertTrue("no like icon", icon != null);
        // The check compares the resource id the drawable was created from, not its pixels.
        assertEquals(R.mipmap.big_notes_praise_ok, shadowOf(icon).getCreatedFromResId());
    }

    /** Of two own comments on a note's page, 删除 on the second takes that one off and keeps the first. */
    @Test
    public void deletingOneOfTwoOwnCommentsKeepsTheOther() throws Exception {
        Context app = RuntimeEnvironment.getApplication();
        Accounts.newAccount(app, "123456");
        String first = "釉色温润 " + System.nanoTime() % 100000;
        String second = "发色沉稳 " + System.nanoTime() % 100000;
        // Posts both comments in turn, waiting for each write screen to finish before building the
        // next one.
        for (String text : new String[] {first, second}) {
            ReplyCommentWriteActivity write = Robolectric.buildActivity(ReplyCommentWriteActivity.class,
                    new Intent(app, ReplyCommentWriteActivity.class).putExtra("tag", 1).putExtra("note_id", "2")).setup().get();
            write.<EditText>findViewById(R.id.edt_content).setText(text);
            write.findViewById(R.id.menu_text).performClick();
            ApiStandIn.awaitMain(write::isFinishing, 20);
        }

        NoteDetailsActivity note = openNote("2", "青花瓷的发色");
        RecyclerView rows = note.findViewById(R.id.rv_note_details);
        // Waiting for the first comment's row makes sure the list has loaded before the second row
        // is tapped.
        ApiStandIn.awaitMain(() -> ScreenViews.row(rows, first) != null, 20);
        ScreenViews.tapRow(rows, second);
        ScreenViews.tap(popup(), "删除");
        ApiStandIn.awaitMain(() -> ScreenViews.row(rows, second) == null, 20);
        // After the second comment is deleted, the first must still be listed.
        assertTrue(ScreenViews.row(rows, first) != null);
    }
}
