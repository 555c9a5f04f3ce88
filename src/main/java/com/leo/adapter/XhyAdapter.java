/*
 * Feeds a list of Xhy items into a recycler list, one card per row with question, answer, favorite
 * toggle and an ad slot. When the library's custom header view is set, positions shift by one, so
 * getItem and the bind guards remove that offset before reading data. Favorite taps write to the
 * SQLite file and redraw the icon, and tapping the card opens DetailActivity with the item's id.
 */
package com.leo.adapter;

import android.app.Activity;
import android.content.Context;
import android.content.Intent;
import android.database.sqlite.SQLiteDatabase;
import android.support.v7.widget.CardView;
import android.support.v7.widget.RecyclerView;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;

import butterknife.Bind;
import butterknife.ButterKnife;

import com.leo.model.Xhy;
import com.leo.xhy.DetailActivity;
import com.leo.xhy.R;
import com.leo.xhy.XhyApp;
import com.marshalchen.ultimaterecyclerview.UltimateRecyclerviewViewHolder;
import com.marshalchen.ultimaterecyclerview.UltimateViewAdapter;
import com.qhad.ads.sdk.adcore.Qhad;

import java.util.List;

public class XhyAdapter extends UltimateViewAdapter<XhyAdapter.SimpleAdapterViewHolder> {

    private List<Xhy> data;
    private Context context;
    /**
     * Read once from the "answer" preference in the constructor, so a changed setting only applies
     * to adapters built afterwards.
     */
    private boolean showAnswer;
    private SQLiteDatabase db;

    public XhyAdapter(Context ctx, List<Xhy> items) {
        data = items;
        context = ctx;
        showAnswer = XhyApp.perferences.getBoolean("answer", false);
    }

    @Override
    public void onBindViewHolder(SimpleAdapterViewHolder holder, final int position) {

        if (position >= getItemCount())
            return;

        // Rows that count as data: with a header, 10 items give dataLength 11, and position 0 is
        // the header, so it is skipped below.
        int dataLength;
        if (customHeaderView != null)
            dataLength = data.size() + 1;
        else
            dataLength = data.size();

        if (position >= dataLength)
            return;
        if (customHeaderView != null && position <= 0)
            return;
        final Xhy cmt = getItem(position);
        holder.question.setText(cmt.question);
        if (showAnswer) {
            holder.answer.setText(cmt.key);
        } else {
            // Hidden mode shows placeholder text and reveals the answer only in the view that is
            // tapped.
            holder.answer.setText("等你来猜");
            holder.answer.setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View v) {
                    ((TextView) v).setText(cmt.key);
                }
            });
        }
        if (cmt.fav == 1) {
            holder.imgFav.setImageResource(R.mipmap.fav);
        } else {
            holder.imgFav.setImageResource(R.mipmap.fav_blank);
        }

        holder.llFav.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                // Flips the in-memory item so later rebinds show the same state as the database
                // row.
                cmt.fav = (cmt.fav == 1) ? 0 : 1;
                // Opens and closes the database file on each tap rather than holding a connection;
                // the update passes fav and id as bound string arguments.
                db = SQLiteDatabase.openOrCreateDatabase(XhyApp.dbfile, null);
                db.execSQL("UPDATE funny SET fav=? WHERE id=?", new String[]{cmt.fav + "", cmt.id});
                db.close();
                if (cmt.fav == 1) {
                    holder.imgFav.setImageResource(R.mipmap.fav);
                } else {
                    holder.imgFav.setImageResource(R.mipmap.fav_blank);
                }
            }
        });

        holder.item.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                Intent i = new Intent(context, DetailActivity.class);
                i.putExtra("id", cmt.id);
                context.startActivity(i);
            }
        });

        // Every fifth row gets a banner, at positions 4, 9, 14 and so on; other rows clear the
        // slot so a recycled holder does not keep an earlier banner.
        if (position % 5 == 4) {
            Qhad.showBanner(holder.llad, (Activity) context, "AD_SPACE_ID", false);
        } else {
            holder.llad.removeAllViews();
        }
    }

    @Override
    public int getAdapterItemCount() {
        return data.size();
    }

    @Override
    public SimpleAdapterViewHolder getViewHolder(View view) {
        // Built with isItem false, so ButterKnife binding is skipped and the holder's view fields
        // stay null.
        return new SimpleAdapterViewHolder(view, false);
    }

    @Override
    public SimpleAdapterViewHolder onCreateViewHolder(ViewGroup parent) {
        View v = LayoutInflater.from(parent.getContext())
                .inflate(R.layout.list_item, parent, false);
        return new SimpleAdapterViewHolder(v, true);
    }

    @Override
    public long generateHeaderId(int position) {
        // Groups rows by the char code of the question's first character, so "abc" gives 97; an
        // empty question gives -1.
        return getItem(position).question.length() > 0 ? getItem(position).question.charAt(0) : -1;
    }

    @Override
    public RecyclerView.ViewHolder onCreateHeaderViewHolder(ViewGroup parent) {
        return null;
    }

    @Override
    public void onBindHeaderViewHolder(RecyclerView.ViewHolder viewholder, int position) {

    }

    /**
     * Maps an adapter position to a data index by removing the header offset; positions past the
     * end return null.
     */
    public Xhy getItem(int position) {
        if (customHeaderView != null)
            position -= 1;
        return position < data.size() ? data.get(position) : null;
    }

    public class SimpleAdapterViewHolder extends UltimateRecyclerviewViewHolder {
        @Bind(R.id.question)
        TextView question;
        @Bind(R.id.answer)
        TextView answer;
        @Bind(R.id.ad)
        RelativeLayout llad;
        @Bind(R.id.img_fav)
        ImageView imgFav;
        @Bind(R.id.ll_fav)
        LinearLayout llFav;
        @Bind(R.id.item)
        CardView item;

        public SimpleAdapterViewHolder(View view, boolean isItem) {
            super(view);
            if (isItem)
                ButterKnife.bind(this, view);
        }

        @Override
        public void onItemSelected() {

        }

        @Override
        public void onItemClear() {

        }
    }
}
