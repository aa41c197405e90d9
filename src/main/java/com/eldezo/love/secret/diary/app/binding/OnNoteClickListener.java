/*
 * Callbacks for clicking, deleting or sharing the note at a list position.
 */
package com.eldezo.love.secret.diary.app.binding;

public interface OnNoteClickListener {
    void onNoteClick(int position);

    void onNoteDelete(int position);

    void onNoteShare(int position);
}
