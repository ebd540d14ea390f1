/*
 * Wraps one int image value; WeedActivity fills it with resource ids from typed arrays.
 */
package com.belnorel.pulse.model;

public class CommonModel {

    private int image;

    public CommonModel(int image) {
        this.image = image;
    }

    public int getImage() {
        return image;
    }

    public void setImage(int image) {
        this.image = image;
    }
}
