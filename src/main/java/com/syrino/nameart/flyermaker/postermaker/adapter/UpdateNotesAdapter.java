/*
 * Shows each string of a fixed array as one text row, with no click handling.
 */
package com.syrino.nameart.flyermaker.postermaker.adapter;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import androidx.recyclerview.widget.RecyclerView;

import com.syrino.nameart.R;
import androidx.annotation.NonNull;

/**
 * Minimal RecyclerView adapter showing a list of update notes.
 */
public class UpdateNotesAdapter extends RecyclerView.Adapter<UpdateNotesAdapter.NoteHolder> {

    /**
     * Both the row count and the text come straight from this array, and the adapter never changes
     * it.
     */
    public final String[] notes;

    public UpdateNotesAdapter(String[] notes) {
        this.notes = notes;
    }

    @Override
    public void onBindViewHolder(@NonNull NoteHolder holder, int position) {
        holder.noteText.setText(notes[position]);
    }

    @NonNull
    @Override
    public NoteHolder onCreateViewHolder(ViewGroup parent, int viewType) {
        // Inflating against the parent with attachToRoot false gives the row the RecyclerView's
        // layout params without attaching it here.
        View view = LayoutInflater.from(parent.getContext()).inflate(R.layout.row_update_notes, parent, false);
        return new NoteHolder(view);
    }

    @Override
    public int getItemCount() {
        return notes.length;
    }

    public static class NoteHolder extends RecyclerView.ViewHolder {
        public TextView noteText;

        public NoteHolder(View itemView) {
            super(itemView);
            noteText = itemView.findViewById(R.id.txt_update_notes);
        }
    }
}
