/*
 * Binds the note details screen's views from a root view into fields of NoteDetailsActivity, and
 * wires six of them to the activity's single onViewClicked handler, which receives the clicked
 * view. The constructor looks up each view by resource id and assigns it to the activity's field.
 * For each clickable view it also installs a debouncing click listener and keeps its own reference
 * to that view. unbind reverses this: it nulls the activity's fields and detaches the six
 * listeners through the kept references, and it can run only once per binding.
 */
package com.velreza.auction.ui.activity.mysell;

import android.support.annotation.CallSuper;
import android.support.annotation.UiThread;
import android.support.v7.widget.RecyclerView;
import android.view.View;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.velreza.auction.R;
import com.velreza.auction.view.RoundImageView;

public class NoteDetailsActivity_ViewBinding implements Unbinder {
  /**
   * Set by the constructor and cleared by unbind; a null value here marks the binding as released,
   * so a second unbind throws.
   */
  private NoteDetailsActivity target;

  /**
   * Kept only so unbind can remove this view's click listener; the five view fields below serve
   * the same purpose for the other clickable views.
   */
  private View noteBackView;

  private View shareView;

  private View attentionView;

  private View messageView;

  private View writeView;

  private View praiseView;

  @UiThread
  public NoteDetailsActivity_ViewBinding(NoteDetailsActivity target) {
    // Uses the window's decor view as the search root, so each id is looked up across the whole
    // activity layout.
    this(target, target.getWindow().getDecorView());
  }

  @UiThread
  public NoteDetailsActivity_ViewBinding(final NoteDetailsActivity target, View source) {
    this.target = target;

    View view;
    // The required lookups fail with an error naming the field when the id is missing or the view
    // has another type, rather than leaving the field null.
    target.mRvNoteDetails = Utils.findRequiredViewAsType(source, R.id.rv_note_details, "field 'mRvNoteDetails'", RecyclerView.class);
    // The description names both the field and the method, so an error for a missing view points
    // at both bindings.
    view = Utils.findRequiredView(source, R.id.iv_note_back, "field 'mIvNoteBack' and method 'onViewClicked'");
    target.mIvNoteBack = Utils.castView(view, R.id.iv_note_back, "field 'mIvNoteBack'", ImageView.class);
    noteBackView = view;
    // All six clickable views forward to the same handler, so onViewClicked must tell them apart
    // by the view it is passed, for example by its id; the debouncing base class swallows a rapid
    // second click.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    target.mRivFatherNoteIcon = Utils.findRequiredViewAsType(source, R.id.riv_father_note_icon, "field 'mRivFatherNoteIcon'", RoundImageView.class);
    target.mTvNoteTit = Utils.findRequiredViewAsType(source, R.id.tv_note_tit, "field 'mTvNoteTit'", TextView.class);
    view = Utils.findRequiredView(source, R.id.iv_notes_share, "field 'mIvNotesShare' and method 'onViewClicked'");
    target.mIvNotesShare = Utils.castView(view, R.id.iv_notes_share, "field 'mIvNotesShare'", ImageView.class);
    shareView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    target.mTvNoteTitLine = Utils.findRequiredViewAsType(source, R.id.tv_note_tit_line, "field 'mTvNoteTitLine'", TextView.class);
    target.mLlTitle = Utils.findRequiredViewAsType(source, R.id.ll_title_, "field 'mLlTitle'", LinearLayout.class);
    view = Utils.findRequiredView(source, R.id.iv_note_attention, "field 'mIvNoteAttention' and method 'onViewClicked'");
    target.mIvNoteAttention = Utils.castView(view, R.id.iv_note_attention, "field 'mIvNoteAttention'", ImageView.class);
    attentionView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    view = Utils.findRequiredView(source, R.id.tv_notes_message, "field 'mTvNotesMessage' and method 'onViewClicked'");
    target.mTvNotesMessage = Utils.castView(view, R.id.tv_notes_message, "field 'mTvNotesMessage'", TextView.class);
    messageView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    view = Utils.findRequiredView(source, R.id.tv_notes_write, "field 'mTvNotesWrite' and method 'onViewClicked'");
    target.mTvNotesWrite = Utils.castView(view, R.id.tv_notes_write, "field 'mTvNotesWrite'", TextView.class);
    writeView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    view = Utils.findRequiredView(source, R.id.tv_notes_praise, "field 'mTvNotesPraise' and method 'onViewClicked'");
    target.mTvNotesPraise = Utils.castView(view, R.id.tv_notes_praise, "field 'mTvNotesPraise'", TextView.class);
    praiseView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    target.mRlNoteBottom = Utils.findRequiredViewAsType(source, R.id.rl_note_bottom, "field 'mRlNoteBottom'", RelativeLayout.class);
  }

  @Override
  @CallSuper
  public void unbind() {
    NoteDetailsActivity target = this.target;
    // Clearing target right after this check makes any later call fail here instead of nulling
    // fields twice.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.mRvNoteDetails = null;
    target.mIvNoteBack = null;
    target.mRivFatherNoteIcon = null;
    target.mTvNoteTit = null;
    target.mIvNotesShare = null;
    target.mTvNoteTitLine = null;
    target.mLlTitle = null;
    target.mIvNoteAttention = null;
    target.mTvNotesMessage = null;
    target.mTvNotesWrite = null;
    target.mTvNotesPraise = null;
    target.mRlNoteBottom = null;

    // Each listener captures target, so leaving them attached would keep the activity reachable
    // from its views after unbinding.
    noteBackView.setOnClickListener(null);
    noteBackView = null;
    shareView.setOnClickListener(null);
    shareView = null;
    attentionView.setOnClickListener(null);
    attentionView = null;
    messageView.setOnClickListener(null);
    messageView = null;
    writeView.setOnClickListener(null);
    writeView = null;
    praiseView.setOnClickListener(null);
    praiseView = null;
  }
}
