package com.quanero.duiduigo.views.city;

/**
 * One row of an indexed list: either an index title or an entity with its pinyin and index letter.
 * originalPosition is the entity's place in the list handed to the adapter, -1 for rows not from it.
 */
public class EntityWrapper<T> {
    public static final int TYPE_TITLE = Integer.MAX_VALUE;
    public static final int TYPE_CONTENT = Integer.MAX_VALUE - 1;

    private T data;
    private String index;
    private String indexTitle;
    private String pinyin;
    private int originalPosition = -1;
    private int itemType = TYPE_CONTENT;

    public T getData() {
        return data;
    }

    public void setData(T data) {
        this.data = data;
    }

    public String getIndex() {
        return index;
    }

    public void setIndex(String index) {
        this.index = index;
    }

    public String getIndexTitle() {
        return indexTitle;
    }

    public void setIndexTitle(String indexTitle) {
        this.indexTitle = indexTitle;
    }

    public String getPinyin() {
        return pinyin;
    }

    public void setPinyin(String pinyin) {
        this.pinyin = pinyin;
    }

    public int getOriginalPosition() {
        return originalPosition;
    }

    public void setOriginalPosition(int originalPosition) {
        this.originalPosition = originalPosition;
    }

    public int getItemType() {
        return itemType;
    }

    public void setItemType(int itemType) {
        this.itemType = itemType;
    }

    public boolean isTitle() {
        return itemType == TYPE_TITLE;
    }
}
