package com.belnorel.pulse.model;

/**
 * Holds one drawable resource id, or -1 if the array entry was not a resource.
 */
public class CommonModel {

    private int pestImage;

    public CommonModel(int pestImage) {
        this.pestImage = pestImage;
    }

    public int getPestImage() {
        return pestImage;
    }

    public void setPestImage(int pestImage) {
        this.pestImage = pestImage;
    }
}
