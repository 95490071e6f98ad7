/*
 * Shows a list of videos in a RecyclerView, each row with a Glide-loaded thumbnail, a name and a
 * duration taken from a VideoClassModel. A tap passes the row's current position and a File built
 * from its path to the FileListClickInterface. A long press opens a popup menu whose delete action
 * removes the matching row from the MediaStore video table by its DATA path, then drops the entry
 * from the list and tells the adapter. Binding, the item count and both handlers all read the one
 * list field.
 */
package com.zalvavik.fastdownloader.adapter;

import android.annotation.SuppressLint;
import android.content.Context;
import android.graphics.Color;
import android.provider.MediaStore;
import android.text.SpannableString;
import android.text.style.ForegroundColorSpan;
import android.view.Gravity;
import android.view.LayoutInflater;
import android.view.MenuItem;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.PopupMenu;
import android.widget.TextView;
import android.widget.Toast;

import androidx.annotation.NonNull;
import androidx.recyclerview.widget.RecyclerView;

import com.bumptech.glide.Glide;
import com.zalvavik.fastdownloader.R;
import com.zalvavik.fastdownloader.interfaces.FileListClickInterface;
import com.zalvavik.fastdownloader.model.VideoClassModel;

import java.io.File;
import java.util.List;

public class VideoAdapter extends RecyclerView.Adapter<VideoAdapter.VideoViewHolder> {
    /**
     * This adapter's own list; the click and delete handlers read this field at event time.
     */
    public List<VideoClassModel> videoModelList;
    /**
     * Used by Glide, the popup menu, the content resolver and the toast.
     */
    Context context;
    String layout;
    String activity;
    private final FileListClickInterface fileListClickInterface;

    /**
     * The list is stored by reference, so a removal made by the delete handler also changes the
     * caller's list.
     */
    public VideoAdapter(Context context, List<VideoClassModel> videoModelList, String layout, String activity, FileListClickInterface fileListClickInterface) {
        this.context = context;
        this.videoModelList = videoModelList;
        this.layout = layout;
        this.activity = activity;
        this.fileListClickInterface = fileListClickInterface;
    }



    @NonNull
    @Override
    public VideoViewHolder onCreateViewHolder(@NonNull ViewGroup parent, int viewType) {

        // One row layout serves every view type; attachToRoot is false because RecyclerView
        // attaches the row itself.
        View view = LayoutInflater.from(parent.getContext()).inflate(R.layout.video_row_item, parent, false);
        return new VideoViewHolder(view);
    }


    @Override
    public void onBindViewHolder(@NonNull VideoAdapter.VideoViewHolder holder, int position) {

        if (videoModelList.size() > 0) {
            VideoClassModel videoClassModel = videoModelList.get(position);


            // Glide loads the local video path into the image view; thumbnail(0.9f) also requests
            // a copy at 90% of the size, which can show before the full load finishes.
            Glide.with(context).load(videoClassModel.getVideo_path()).thumbnail(0.9f).into(holder.video_img);
            holder.video_name.setText(videoClassModel.getVideo_name());
            holder.video_duration.setText(videoClassModel.getVideo_duration());

        }

    }

    @Override
    public int getItemCount() {
        // The count reads the live list, so after a removal it is already one smaller when
        // notifyItemRemoved is handled.
        return videoModelList.size();
    }


    /**
     * Views are looked up once per holder and the listeners are set here, not in onBindViewHolder,
     * so each listener finds its item through the holder's adapter position.
     */
    class VideoViewHolder extends RecyclerView.ViewHolder {

        ImageView video_img;
        TextView video_name, video_duration;

        public VideoViewHolder(@NonNull View itemView) {
            super(itemView);


            video_img = itemView.findViewById(R.id.video_img);
            video_name = itemView.findViewById(R.id.video_name);
            video_duration = itemView.findViewById(R.id.video_duration);

            itemView.setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View view) {

                    // The position is read when the tap happens, not captured at bind, so it
                    // reflects moves and removals made after binding. A row being removed has none.
                    if (getAdapterPosition() == RecyclerView.NO_POSITION) {
                        return;
                    }
                    // The interface gets both the position and a File for the path stored on the
                    // model at that position.
                    fileListClickInterface.getPosition(getAdapterPosition(), new File(videoModelList.get(getAdapterPosition()).getVideo_path()));

                }
            });
            itemView.setOnLongClickListener(new View.OnLongClickListener() {
                @Override
                public boolean onLongClick(View view) {
                    // The menu is anchored to the pressed row.
                    @SuppressLint("NonConstantResourceId") PopupMenu popupMenu = new PopupMenu(context, view);
                    popupMenu.getMenuInflater().inflate(R.menu.del_item_menu, popupMenu.getMenu());
                    popupMenu.show();
                    popupMenu.setGravity(Gravity.CENTER);
                    //getting the menu item
                    MenuItem item = popupMenu.getMenu().getItem(0);

                    // The first menu item is taken to be the delete entry and gets the system
                    // delete icon.
                    item.setIcon(android.R.drawable.ic_menu_delete);

                    //setting color of the items
                    SpannableString whiteSpannableText = new SpannableString("Delete Video");
                    // The span covers the whole text, from 0 to its length, so the full title
                    // shows in white.
                    whiteSpannableText.setSpan(new ForegroundColorSpan(Color.WHITE), 0, whiteSpannableText.length(), 0);
                    item.setTitle(whiteSpannableText);

                    popupMenu.setOnMenuItemClickListener(new PopupMenu.OnMenuItemClickListener() {
                        @Override
                        public boolean onMenuItemClick(MenuItem menuItem) {
                            //delete action
                            if (menuItem.getItemId() == R.id.del) {

                                // Path and name are read before anything is removed, so the toast
                                // can still name the file.
                                String file_path = videoModelList.get(getAdapterPosition()).getVideo_path();
                                String file_name = videoModelList.get(getAdapterPosition()).getVideo_name();

                                // The path goes in as a selection argument matched against the
                                // DATA column, so it is not parsed as part of the SQL; the result
                                // is the number of rows deleted.
                                int deleted = context.getContentResolver().delete(MediaStore.Video.Media.EXTERNAL_CONTENT_URI,
                                        MediaStore.Video.Media.DATA + "=?",
                                        new String[]{file_path});


                                // The list entry is removed first and then announced, so the
                                // adapter count matches the list when RecyclerView asks. With no
                                // row deleted, the video stays listed.
                                if (deleted > 0) {
                                    videoModelList.remove(getAdapterPosition());
                                    notifyItemRemoved(getAdapterPosition());
                                    Toast.makeText(context, file_name + " Deleted Successfully", Toast.LENGTH_SHORT).show();
                                }

                            }
                            // Returns false whether or not a delete ran.
                            return false;
                        }
                    });

                    // Returning true consumes the long press, so no ordinary click is delivered
                    // after it.
                    return true;
                }
            });
        }
    }
}
