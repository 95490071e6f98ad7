/*
 * Fills rows of a RecyclerView from a list shared with the caller and passes the song of a tapped
 * row to the click listener. Each bind writes the title, artist, formatted duration and album art
 * into the row's SongItemBinding. The adapter keeps the caller's list itself, so it shows the
 * caller's later changes once notified.
 */
package com.zalvavik.fastdownloader.adapter;

import android.content.Context;
import android.graphics.Bitmap;
import android.view.LayoutInflater;
import android.view.ViewGroup;

import androidx.annotation.NonNull;
import androidx.recyclerview.widget.RecyclerView;

import com.zalvavik.fastdownloader.R;
import com.zalvavik.fastdownloader.databinding.SongItemBinding;
import com.zalvavik.fastdownloader.interfaces.OnAdapterItemClickListener;
import com.zalvavik.fastdownloader.model.SongsModel;
import com.zalvavik.fastdownloader.util.Constants;

import java.util.List;

/**
 * Shows the list it is given; the caller refills that same list and calls notifyDataSetChanged.
 */
public class SongsAdapter extends RecyclerView.Adapter<SongsAdapter.SongViewHolder> {
    /**
     * Used to load album art for each row.
     */
    private final Context context;
    private final List<SongsModel> songsModels;
    /**
     * Read only when a row is tapped, so it can be set after the rows are created.
     */
    private OnAdapterItemClickListener onItemClickListener;

    public SongsAdapter(Context context, List<SongsModel> songsModels) {
        this.context = context;
        this.songsModels = songsModels;
    }

    public void setOnItemClickListener(OnAdapterItemClickListener onItemClickListener) {
        this.onItemClickListener = onItemClickListener;
    }

    @NonNull
    @Override
    public SongViewHolder onCreateViewHolder(@NonNull ViewGroup parent, int viewType) {
        // attachToParent false leaves adding the row to the RecyclerView.
        return new SongViewHolder(SongItemBinding.inflate(LayoutInflater.from(parent.getContext()), parent, false));
    }

    @Override
    public void onBindViewHolder(@NonNull SongViewHolder holder, int position) {
        SongsModel songsModel = songsModels.get(position);
        holder.binding.songName.setText(songsModel.getTitle());
        holder.binding.songArtist.setText(songsModel.getArtist());
        // The duration is in milliseconds and convertMilliseconds turns it into text.
        holder.binding.songDuration.setText(Constants.convertMilliseconds(songsModel.getDuration()));
        // Art is looked up on every bind; without art the row gets the default music icon, so a
        // reused row never keeps another song's image.
        Bitmap albumArt = Constants.getAlbumArt(context, songsModel.getAlbumId());
        if (albumArt != null) {
            holder.binding.songAlbumArtIcon.setImageBitmap(albumArt);
        } else {
            holder.binding.songAlbumArtIcon.setImageResource(R.drawable.musicicn);
        }
    }

    @Override
    public int getItemCount() {
        // The count comes straight from the shared list, so the caller must notify after changing
        // it.
        return songsModels.size();
    }

    class SongViewHolder extends RecyclerView.ViewHolder {
        final SongItemBinding binding;

        SongViewHolder(SongItemBinding binding) {
            super(binding.getRoot());
            this.binding = binding;
            // The position is read at tap time, so the row reports the song now bound to it, not
            // the one it was made for.
            itemView.setOnClickListener(view -> onItemClickListener.onItemClick(songsModels.get(getAdapterPosition())));
        }
    }
}
