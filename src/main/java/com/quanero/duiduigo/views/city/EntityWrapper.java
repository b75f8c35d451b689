package com.quanero.duiduigo.views.city;

/**
 * One row of the indexed city list, wrapping an entity of type T.
 */
public class EntityWrapper<T> {
    private final String indexTitle;
    /**
     * Upper-case pinyin of the entity's name; for a title row, the index letter itself.
     */
    private final String pinyin;
    private final T data;
    private final int originalPosition;

    /** A row of the entity, or, with no entity, the title row of its index letter. */
    EntityWrapper(String indexTitle, String pinyin, T data, int originalPosition) {
        this.indexTitle = indexTitle;
        this.pinyin = pinyin;
        this.data = data;
        this.originalPosition = originalPosition;
    }

    public String getIndexTitle() {
        return indexTitle;
    }

    public String getPinyin() {
        return pinyin;
    }

    public T getData() {
        return data;
    }

    /** Where the entity stood in the list handed to the adapter; -1 for a title row. */
    public int getOriginalPosition() {
        return originalPosition;
    }

    /**
     * Title rows are told apart only by having no entity, so every content row must carry one.
     */
    public boolean isTitle() {
        return data == null;
    }
}
