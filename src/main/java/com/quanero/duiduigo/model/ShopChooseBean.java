/*
 * Holds one space listing: title, images, area and room area, price, address and a list of labels,
 * each private behind a getter and setter.
 */
package com.quanero.duiduigo.model;

import java.io.Serializable;
import java.util.List;

/**
 * A shop space offered for rent.
 */
public class ShopChooseBean implements Serializable {
    private String title;
    /**
     * images is a single string, not a list like label below; any split into several images has to
     * happen outside this class.
     */
    private String images;
    private String area;
    private String room_area;
    /**
     * Area, room area and price are all text, so numeric filters or sorts must parse them first.
     */
    private String price;
    private String address;
    private List<String> label;

    public String getTitle() {
        return title;
    }

    public void setTitle(String title) {
        this.title = title;
    }

    public String getImages() {
        return images;
    }

    public void setImages(String images) {
        this.images = images;
    }

    public String getArea() {
        return area;
    }

    public void setArea(String area) {
        this.area = area;
    }

    public String getRoom_area() {
        return room_area;
    }

    public void setRoom_area(String room_area) {
        this.room_area = room_area;
    }

    public String getPrice() {
        return price;
    }

    public void setPrice(String price) {
        this.price = price;
    }

    public String getAddress() {
        return address;
    }

    public void setAddress(String address) {
        this.address = address;
    }

    public List<String> getLabel() {
        return label;
    }

    public void setLabel(List<String> label) {
        this.label = label;
    }
}
