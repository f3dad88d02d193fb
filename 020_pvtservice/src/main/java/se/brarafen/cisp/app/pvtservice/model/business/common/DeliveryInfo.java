/*
 * Serializable holder for when a delivery is expected: a day and an hour as nullable Integers,
 * plus Saturday and delayed flags, filled either through the four-argument constructor or through
 * setters.
 */
package se.brarafen.cisp.app.pvtservice.model.business.common;

import java.io.Serializable;

public class DeliveryInfo  implements Serializable {

    private Integer deliveryDay;
    private Integer deliveryHour;

    private boolean delayed;

    public boolean isDelayed() {
        return delayed;
    }

    public void setDelayed(boolean delayed) {
        this.delayed = delayed;
    }

    private boolean saturday;

    /**
     * Starts day and hour at -1 rather than null, so an unset value reads as -1 here but may be
     * null after the four-argument constructor.
     */
    public DeliveryInfo(){
        super();
        deliveryHour = -1;
        deliveryDay = -1;
        saturday = false;
        delayed = false;
    }
    public  DeliveryInfo(Integer deliveryDay, Integer deliveryHour, boolean saturday, boolean delayed ){
        super();
        this.deliveryHour = deliveryHour;
        this.deliveryDay  = deliveryDay;
        this.saturday    = saturday;
        this.delayed = delayed;
    }

    public Integer getDeliveryDay() {
        return deliveryDay;
    }


    public void setDeliveryDay(Integer delayedDay) {
        this.deliveryDay = delayedDay;
    }

    public Integer getDeliveryHour() {
        return deliveryHour;
    }

    /**
     * The argument is stored as the delivery hour.
     */
    public void setDeliveryHour(Integer delayedMin) {
        this.deliveryHour = delayedMin;
    }

    public boolean isSaturday() {
        return saturday;
    }

    public void setSaturday(boolean saturday) {
        this.saturday = saturday;
    }


}
