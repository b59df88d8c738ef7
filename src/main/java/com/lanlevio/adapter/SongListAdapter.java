/*
 * Lists songs and lets the user mark each one as a favourite, storing favourites as rows in the
 * song content provider. On each bind it loads a thumbnail built from the song's link and sets the
 * ShineButton from isFavourite. The button adds or removes the provider row for that song id;
 * tapping the item calls CallBack. The list can be replaced from an ArrayList, or rebuilt from a
 * provider cursor whose columns follow SongEntry.SONG_COLUMNS.
 */
package com.lanlevio.adapter;

import android.content.ContentValues;
import android.content.Context;
import android.database.Cursor;
import android.os.AsyncTask;
import androidx.recyclerview.widget.RecyclerView;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.TextView;
import android.widget.Toast;

import butterknife.Bind;
import butterknife.ButterKnife;

import com.data.SongContract;
import com.data.SongContract.SongEntry;
import com.pojo.SongInfo;
import com.sackcentury.shinebuttonlib.ShineButton;
import com.squareup.picasso.Picasso;
import com.norrolix.mastivideos.R;

import java.util.ArrayList;

public class SongListAdapter extends RecyclerView.Adapter<SongListAdapter.ViewHolder> {

    public ArrayList<SongInfo> songInfoArrayList;
    public Context context;
    public CallBack callBack;

    public SongListAdapter(Context context,CallBack callBack,ArrayList<SongInfo> songInfoArrayList){
        this.callBack = callBack;
        this.songInfoArrayList= songInfoArrayList;
        this.context = context;

    }

    @Override
    public ViewHolder onCreateViewHolder(ViewGroup parent, int viewType) {
        // The layout is inflated with no parent, so the root's layout_width and layout_height from
        // song_list_item are not used as layout params.
        View view = LayoutInflater.from(parent.getContext()).inflate(R.layout.song_list_item,null);
        ViewHolder viewHolder = new ViewHolder(view);
        return viewHolder;
    }

    @Override
    public void onBindViewHolder(final ViewHolder holder, int position) {
        final SongInfo songInfo = songInfoArrayList.get(position);
        // Builds the thumbnail address by putting the song's link value between a fixed prefix and
        // suffix.
        String thumbnailUrl = "http://img.youtube.com/vi/"+songInfo.getLink()+"/0.jpg";
        Picasso.with(context).load(thumbnailUrl).into(holder.thumbnil);
        holder.title.setText("Title: "+songInfo.getTitle());
        holder.movie_name.setText("Movie Name: "+songInfo.getMovieName());
        // isFavourite queries the provider on the calling thread for every bind. Both branches set
        // the checked state because a recycled holder still carries the previous item's state.
        if(isFavourite(songInfo.getId())){
            holder.shineButton.setChecked(true);
            if (holder.shineButton.isChecked()) {
                holder.shineButton.setBtnFillColor(context.getResources().getColor(R.color.btn_fill_color));
            }
        } else {
            holder.shineButton.setChecked(false);
        }
        holder.shineButton.setOnClickListener(new View.OnClickListener() {
             @Override
            public void onClick(View view) {
                // The button's state at click time decides the action: unchecked deletes the
                // song's row, checked inserts one.
                if(!holder.shineButton.isChecked()) {
                  new AsyncTask<Void,Void,Void>(){

                     @Override
                     protected Void doInBackground(Void... params) {
                         // Runs on the thread pool and matches on the id column. Every stored row
                         // with that id is removed, including duplicates left by repeated inserts.
                         context.getContentResolver().delete(SongEntry.CONTENT_URI,SongEntry.SONG_ID+" = ?",new String[]{songInfo.getId()});
                         return null;
                     }
                 }.executeOnExecutor(AsyncTask.THREAD_POOL_EXECUTOR);
             }
             else {
                  // The insert runs on the calling thread and fills all four NOT NULL columns. If
                  // the database rejects the row, the provider throws SQLException here.
                  ContentValues values = new ContentValues();
                  values.put(SongContract.SongEntry.TITLE, songInfo.getTitle());
                  values.put(SongContract.SongEntry.MOVIE_NAME, songInfo.getMovieName());
                  values.put(SongContract.SongEntry.SONG_ID,songInfo.getId());
                  values.put(SongEntry.SONG_LINK,songInfo.getLink());
                  context.getContentResolver().insert(SongContract.SongEntry.CONTENT_URI, values);
                  Toast.makeText(context,"Added to Favourite",Toast.LENGTH_SHORT).show();
              }
          }
      });
       // As with the button, the position is read when the item is clicked rather than when it is
       // bound.
       holder.view.setOnClickListener(new View.OnClickListener() {
                  @Override
                  public void onClick(View v) {
                      callBack.show(songInfo,holder.getAdapterPosition());
                  }
              });
             }

    @Override
    public int getItemCount() {
        return songInfoArrayList.size();
    }
    public ArrayList<SongInfo> getSongs(){
        return songInfoArrayList;
    }

    /**
     * Swaps in a new copy of the given list, unlike add(Cursor), which clears and refills the
     * current list in place.
     */
    public void add(ArrayList<SongInfo> songInfos){
        songInfoArrayList = new ArrayList<>();
        songInfoArrayList.addAll(songInfos);
        notifyDataSetChanged();
    }

    /**
     * A song counts as a favourite if at least one row has this id. Only the id column is fetched,
     * the cursor is closed before returning, and a null cursor counts as not a favourite.
     */
    public boolean isFavourite(String id){
        Cursor cursor = context.getContentResolver().query(SongEntry.CONTENT_URI,new String[]{SongEntry.SONG_ID},SongEntry.SONG_ID+" = ?",new String[]{id},null);
        boolean available = false;
        if(cursor!=null){
          if(cursor.moveToFirst()) {
              available = true;
          }
          cursor.close();
        }
        return available;
    }

    /**
     * Reads cells by the COL_ indices, so data must have been queried with SONG_COLUMNS or the
     * same column order. An empty cursor leaves an empty list. Clearing in place also empties the
     * list passed to the constructor, unless add(ArrayList) has already replaced it. The cursor is
     * not closed here.
     */
    public void add(Cursor data){
        songInfoArrayList.clear();
        if(data.moveToFirst()){
           do{
             String songid = data.getString(SongEntry.COL_SONG_ID);
             String songTitle = data.getString(SongEntry.COL_SONG_TITLE);
             String movieTitle = data.getString(SongEntry.COL_MOVIE_TITLE);
             String songLink = data.getString(SongEntry.COL_SONG_LINK);
             // SongInfo takes title, movie name, link and then id, an order that differs from the
             // cursor columns.
             SongInfo songInfo  = new SongInfo(songTitle,movieTitle,songLink,songid);
             songInfoArrayList.add(songInfo);
           }while(data.moveToNext())  ;
          }
         notifyDataSetChanged();
      }


    public class ViewHolder extends RecyclerView.ViewHolder{

        /**
         * These fields are package-private so the binder class in this package can assign them.
         */
        @Bind(R.id.ittitle) TextView title;
        @Bind(R.id.image_view) ImageView thumbnil;
        @Bind(R.id.movie_name)TextView movie_name;
        @Bind(R.id.po_image0)ShineButton shineButton;
        public  View view;
        public ViewHolder(View itemView) {
            super(itemView);
            view = itemView;
            // Fills the @Bind fields from the item view; view is assigned first and does not
            // depend on this call.
            ButterKnife.bind(this,itemView);
        }
    }

    public interface CallBack{
        public void show(SongInfo songInfo, int position);
    }
}
