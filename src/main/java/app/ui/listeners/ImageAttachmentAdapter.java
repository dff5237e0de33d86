/*
 * Shows image files by path, decoding each one when its row is bound, with a remove icon on every
 * row. items is the owner's list, not a copy, so the owner removes a path from it and then
 * notifies the adapter to update the view. callback is kept only as an Object.
 */
package app.ui.listeners;

import android.graphics.BitmapFactory;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;

import androidx.recyclerview.widget.RecyclerView;

import app.chat.ListItemClickListener;

import deep.ai.art.chat.assistant.R;

import java.util.ArrayList;

/** Feedback attachments: one row per image file path; a row's remove icon hands (path, position) to callback. */
public final class ImageAttachmentAdapter extends RecyclerView.Adapter<ImageAttachmentAdapter.Holder> {
    /**
     * A path's index here is the row position passed to the remove listener.
     */
    public final ArrayList<String> items;
    public final Object callback;

    public ImageAttachmentAdapter(ArrayList<String> items, Object callback) {
        this.items = items;
        this.callback = callback;
    }

    @Override
    public Holder onCreateViewHolder(ViewGroup parent, int viewType) {
        return new Holder(LayoutInflater.from(parent.getContext()).inflate(R.layout.item_attachment, parent, false));
    }

    @Override
    public void onBindViewHolder(Holder holder, int position) {
        // The file is decoded on every bind. decodeFile gives null for a path it can't read, and a
        // null bitmap leaves the image empty.
        holder.image.setImageBitmap(BitmapFactory.decodeFile(items.get(position)));
        // The listener gets this adapter, the bound position and kind 2. A full
        // notifyDataSetChanged after a removal rebinds all rows, so later rows get their new
        // positions.
        holder.remove.setOnClickListener(new ListItemClickListener(this, position, 2));
    }

    @Override
    public int getItemCount() {
        return items.size();
    }

    public static final class Holder extends RecyclerView.ViewHolder {
        public final ImageView image;
        public final ImageView remove;

        public Holder(View view) {
            super(view);
            image = view.findViewById(R.id.attachmentImage);
            remove = view.findViewById(R.id.removeAttachment);
        }
    }
}
