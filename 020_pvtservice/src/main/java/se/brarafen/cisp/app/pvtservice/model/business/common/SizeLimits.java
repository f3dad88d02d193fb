/*
 * Serializable group of three Size values, min, max and skrymmande, set together through the
 * constructor or one at a time through setters.
 */
package se.brarafen.cisp.app.pvtservice.model.business.common;

import java.io.Serializable;

public class SizeLimits implements Serializable {
    private Size min;
    private Size max;
    private Size skrymmande;

    /**
     * Leaves all three sizes null until they are set.
     */
    public SizeLimits(){
        super();
    }
    /**
     * Stores the three sizes as given; nothing here checks that min does not exceed max.
     */
    public SizeLimits(Size min, Size max, Size skrymmande){
        super();
        this.min = min;
        this.max = max;
        this.skrymmande = skrymmande;
    }

    public Size getMin() {
        return min;
    }
    public void setMin(Size min) {
        this.min = min;
    }
    public Size getMax() {
        return max;
    }
    public void setMax(Size max) {
        this.max = max;
    }
    public Size getSkrymmande() {
        return skrymmande;
    }
    public void setSkrymmande(Size skrymmande) {
        this.skrymmande = skrymmande;
    }
}
