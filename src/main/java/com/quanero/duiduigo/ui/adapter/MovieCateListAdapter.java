/*
 * Shows a list of MovieCate names in RecyclerView cards and reports taps through an optional
 * listener. Data arrives through setData, which swaps in the list and redraws everything. Each
 * name is colored dark or gray from its can_choose flag.
 */
package com.quanero.duiduigo.ui.adapter;

import android.content.Context;
import android.support.v7.widget.CardView;
import android.support.v7.widget.RecyclerView;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import com.quanero.duiduigo.R;
import com.quanero.duiduigo.model.MovieCate;

import java.util.List;

public class MovieCateListAdapter extends RecyclerView.Adapter<MovieCateListAdapter.CityViewHolder> {

    private List<MovieCate> mData;
    private Context mContext;
    private OnItemClickListener mListener;

    public MovieCateListAdapter(Context mContext) {
        this.mContext = mContext;
    }

    /**
     * Keeps the caller's list by reference and refreshes every row. Changes made to that list
     * later are not shown until the adapter is notified again.
     */
    public void setData(List<MovieCate> data) {
        mData = data;
        notifyDataSetChanged();
    }

    @Override
    public CityViewHolder onCreateViewHolder(ViewGroup parent, int viewType) {
        return new CityViewHolder(View.inflate(mContext, R.layout.item_city_list, null));
    }

    @Override
    public void onBindViewHolder(CityViewHolder holder, int position) {
        final MovieCate movieCate = mData.get(position);
        // can_choose == 1 uses the dark app color; any other value uses gray. Only the color
        // changes, and the card still accepts taps.
        holder.textView.setTextColor(movieCate.getCan_choose()==1?mContext.getResources().getColor(R.color.color_app_blac):mContext.getResources().getColor(R.color.color_app_gray));
        holder.textView.setText(movieCate.getName());
        holder.cardView.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                // Taps made before setOnItemClickListener is called are silently ignored.
                if (mListener != null) {
                    mListener.onItemClickListener(movieCate);
                }
            }
        });
    }

    @Override
    public int getItemCount() {
        // Before setData is called, or after it is given null, the list reports zero items, so
        // onBindViewHolder never reads a null mData.
        return mData == null ? 0 : mData.size();
    }

    public void setOnItemClickListener(OnItemClickListener listener) {
        mListener = listener;
    }

    public interface OnItemClickListener {
        void onItemClickListener(MovieCate movieCate);
    }

    /**
     * Looks up the city-named text view and card view once, so each bind does not repeat the
     * findViewById calls.
     */
    public class CityViewHolder extends RecyclerView.ViewHolder {

        public TextView textView;
        public CardView cardView;

        public CityViewHolder(View itemView) {
            super(itemView);
            textView = (TextView) itemView.findViewById(R.id.tv_city);
            cardView = (CardView) itemView.findViewById(R.id.cardview);
        }
    }
}
