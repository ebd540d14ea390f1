/*
 * Holds an int image value and a crop name for one production crop entry.
 */
package com.belnorel.pulse.model;

public class ProductionModel {

    private int productionCropImage;
    private String productionCropName;

    /**
     * The name stays null until setProductionCropName is called, because the constructor sets only
     * the image.
     */
    public ProductionModel(int productionCropImage) {
        this.productionCropImage = productionCropImage;
    }

    public int getProductionImage() {
        return productionCropImage;
    }

    public void setProductionImage(int productionCropImage) {
        this.productionCropImage = productionCropImage;
    }

    public String getProductionCropName() {
        return productionCropName;
    }

    public void setProductionCropName(String productionCropName) {
        this.productionCropName = productionCropName;
    }
}
