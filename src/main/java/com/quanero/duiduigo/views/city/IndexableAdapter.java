/*
 * Builds the rows of an indexed city list. setDatas turns each city's name into upper-case pinyin
 * and files it under its first letter, or "#". It then sorts the cities by that letter with "#"
 * last and inserts a title row before each letter's group. The rows live in mDatas, which
 * IndexableLayout also reads to build its letter bar and to find where to scroll. Subclasses
 * create and bind the two row types, and clicks go to the content or title listener with the row's
 * positions.
 */
package com.quanero.duiduigo.views.city;

import android.support.v7.widget.RecyclerView;
import android.view.View;
import android.view.ViewGroup;

import com.github.promeg.pinyinhelper.Pinyin;
import com.quanero.duiduigo.ui.city.CityEntity;

import java.util.ArrayList;
import java.util.Collections;
import java.util.List;

/**
 * Adapter of an IndexableLayout: sorts the cities by the first letter of their names' pinyin
 * (TinyPinyin, with the dictionaries given to Pinyin.init; names not starting with a letter go under
 * "#", last) and puts a title row before each letter's cities. Subclasses create and bind the two
 * kinds of rows.
 */
public abstract class IndexableAdapter<T extends CityEntity> extends RecyclerView.Adapter<RecyclerView.ViewHolder> {
    /**
     * View types returned by getItemViewType; IndexableLayout uses TYPE_TITLE to give a title row
     * a whole grid row.
     */
    static final int TYPE_TITLE = 0;
    static final int TYPE_CONTENT = 1;

    /**
     * Title rows and city rows in display order, package-private so IndexableLayout can read it;
     * it is rebuilt from scratch on each setDatas.
     */
    final List<EntityWrapper<T>> mDatas = new ArrayList<>();
    /** 0 sorts by the index letter alone, keeping the given order inside a letter; else by the whole pinyin too. */
    int mCompareMode;
    private OnItemContentClickListener<T> mContentClickListener;
    private OnItemTitleClickListener mTitleClickListener;

    public abstract RecyclerView.ViewHolder onCreateTitleViewHolder(ViewGroup parent);

    public abstract RecyclerView.ViewHolder onCreateContentViewHolder(ViewGroup parent);

    public abstract void onBindTitleViewHolder(RecyclerView.ViewHolder holder, String indexTitle);

    public abstract void onBindContentViewHolder(RecyclerView.ViewHolder holder, T entity);

    /** Indexes and shows the entities, then hands the rows to the callback. */
    public void setDatas(List<T> datas, IndexCallback<T> callback) {
        List<EntityWrapper<T>> contents = new ArrayList<>();
        for (int i = 0; i < datas.size(); i++) {
            // The empty separator joins the syllables into one word, e.g. 北京 gives BEIJING and so
            // the index B.
            String pinyin = Pinyin.toPinyin(datas.get(i).getName(), "").toUpperCase();
            // An empty name gives an empty pinyin, which is filed under "#" instead of failing on
            // charAt(0).
            char first = pinyin.isEmpty() ? '#' : pinyin.charAt(0);
            String index = first >= 'A' && first <= 'Z' ? String.valueOf(first) : "#";
            contents.add(new EntityWrapper<>(index, pinyin, datas.get(i), i));
        }
        // Collections.sort is stable, which is what keeps the given order within one letter when
        // mCompareMode is 0.
        Collections.sort(contents, (a, b) -> {
            int byIndex = compareIndex(a.getIndexTitle(), b.getIndexTitle());
            return byIndex != 0 || mCompareMode == 0 ? byIndex : a.getPinyin().compareTo(b.getPinyin());
        });
        mDatas.clear();
        String lastIndex = null;
        for (EntityWrapper<T> wrapper : contents) {
            // Sorting put equal letters next to each other, so each change of letter starts a new
            // group, and lastIndex starting at null gives the first city a title too. A title row
            // uses its letter as both index and pinyin, has no data and has original position -1.
            if (!wrapper.getIndexTitle().equals(lastIndex)) {
                lastIndex = wrapper.getIndexTitle();
                mDatas.add(new EntityWrapper<T>(lastIndex, lastIndex, null, -1));
            }
            mDatas.add(wrapper);
        }
        // When the adapter is attached to an IndexableLayout, this also fires its observer, which
        // rebuilds the letter bar from mDatas.
        notifyDataSetChanged();
        if (callback != null) {
            // The callback receives mDatas itself, so changing that list changes the adapter's
            // rows.
            callback.onFinished(mDatas);
        }
    }

    private static int compareIndex(String a, String b) {
        if (a.equals(b)) {
            return 0;
        }
        // Puts "#" after every letter and otherwise compares alphabetically: ("#","A") gives 1,
        // ("A","#") gives -1 and ("B","C") a negative number.
        return "#".equals(a) ? 1 : "#".equals(b) ? -1 : a.compareTo(b);
    }

    public void setOnItemContentClickListener(OnItemContentClickListener<T> listener) {
        mContentClickListener = listener;
    }

    public void setOnItemTitleClickListener(OnItemTitleClickListener listener) {
        mTitleClickListener = listener;
    }

    @Override
    public int getItemCount() {
        return mDatas.size();
    }

    @Override
    public int getItemViewType(int position) {
        return mDatas.get(position).isTitle() ? TYPE_TITLE : TYPE_CONTENT;
    }

    @Override
    public RecyclerView.ViewHolder onCreateViewHolder(ViewGroup parent, int viewType) {
        final RecyclerView.ViewHolder holder = viewType == TYPE_TITLE
                ? onCreateTitleViewHolder(parent) : onCreateContentViewHolder(parent);
        // One listener per holder; it reads the position at click time, since the row a holder
        // shows changes as it is recycled.
        holder.itemView.setOnClickListener(v -> {
            int position = holder.getAdapterPosition();
            // A holder has no position while it is being removed or while the data is changing,
            // and then the click is ignored.
            if (position == RecyclerView.NO_POSITION) {
                return;
            }
            EntityWrapper<T> wrapper = mDatas.get(position);
            if (wrapper.isTitle()) {
                if (mTitleClickListener != null) {
                    mTitleClickListener.onItemClick(v, position, wrapper.getIndexTitle());
                }
            } else if (mContentClickListener != null) {
                // Content clicks report both the city's index in the list given to setDatas and
                // its row in the adapter; these differ because of sorting and title rows.
                mContentClickListener.onItemClick(v, wrapper.getOriginalPosition(), position, wrapper.getData());
            }
        });
        return holder;
    }

    @Override
    public void onBindViewHolder(RecyclerView.ViewHolder holder, int position) {
        EntityWrapper<T> wrapper = mDatas.get(position);
        if (wrapper.isTitle()) {
            onBindTitleViewHolder(holder, wrapper.getIndexTitle());
        } else {
            onBindContentViewHolder(holder, wrapper.getData());
        }
    }

    public interface IndexCallback<T> {
        void onFinished(List<EntityWrapper<T>> datas);
    }

    public interface OnItemContentClickListener<T> {
        void onItemClick(View v, int originalPosition, int currentPosition, T entity);
    }

    public interface OnItemTitleClickListener {
        void onItemClick(View v, int currentPosition, String indexTitle);
    }
}
