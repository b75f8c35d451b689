/*
 * Lists cities in card rows and reports a tapped card's City to one registered listener. The list
 * is supplied after construction through setData. Until then the adapter reports zero items, so
 * nothing is bound.
 */
package com.quanero.duiduigo.ui.adapter;

import android.content.Context;
import android.support.annotation.NonNull;
import android.support.v7.widget.CardView;
import android.support.v7.widget.RecyclerView;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import com.quanero.duiduigo.R;
import com.quanero.duiduigo.model.City;

import java.util.List;

public class CityListAdapter extends RecyclerView.Adapter<CityListAdapter.CityViewHolder> {

    private Context mContext;
    private List<City> mData;
    private OnItemClickListener mListener;

    public CityListAdapter(Context mContext) {
        this.mContext = mContext;
    }

    /**
     * The given list is kept by reference and the whole list is redrawn. Changes made to that list
     * later show up only after another notify call.
     */
    public void setData(List<City> data) {
        mData = data;
        notifyDataSetChanged();
    }

    @NonNull
    @Override
    public CityViewHolder onCreateViewHolder(@NonNull ViewGroup viewGroup, int i) {
        // Inflating with a null parent means the row root's layout_width and layout_height from
        // XML are not applied.
        View view = View.inflate(mContext,R.layout.item_city_list,null);
        return new CityViewHolder(view);
    }

    @Override
    public void onBindViewHolder(@NonNull CityViewHolder viewHolder, int i) {
        // Safe only because getItemCount returns 0 while mData is null, so onBindViewHolder is not
        // called before setData.
        City city = mData.get(i);
        viewHolder.textView.setText(city.getCity());
        // A new click listener is made on each bind, capturing this position's city. A recycled
        // card therefore reports the city it currently shows.
        viewHolder.cardView.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                if (mListener!=null){
                    mListener.onItemClickListener(city);
                }
            }
        });

    }

    @Override
    public int getItemCount() {
        // A null list counts as empty rather than failing.
        return mData==null?0:mData.size();
    }

    public class CityViewHolder extends RecyclerView.ViewHolder {

        public TextView textView;
        public CardView cardView;
        public CityViewHolder(@NonNull View itemView) {
            super(itemView);
            textView = (TextView)itemView.findViewById(R.id.tv_city);
            cardView = (CardView) itemView.findViewById(R.id.cardview);
        }
    }

    /**
     * Receives the City bound to the tapped card.
     */
    public interface OnItemClickListener{
        void onItemClickListener(City city);
    }
    public void setOnItemClickListener(OnItemClickListener listener){
        mListener = listener;
    }
}
