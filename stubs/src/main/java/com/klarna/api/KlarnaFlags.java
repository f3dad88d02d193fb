/*
 * Stand-in for the Klarna Java API (vendor library outside this program, served by no registry):
 * the flags the payment solution uses.
 */
package com.klarna.api;

public final class KlarnaFlags {

    private KlarnaFlags() {
    }

    /** The status of a reservation. */
    public enum OrderStatus {
        ACCEPTED(1), PENDING(2), DENIED(3);

        private final int value;

        OrderStatus(int value) {
            this.value = value;
        }

        public int intVal() {
            return value;
        }

        /** The status of that value, or null. */
        public static OrderStatus get(int value) {
            for (OrderStatus status : values()) {
                if (status.value == value) {
                    return status;
                }
            }
            return null;
        }
    }

    /** Article flags. */
    public enum Goods {
        INC_VAT(32);

        private final int value;

        Goods(int value) {
            this.value = value;
        }

        public int intVal() {
            return value;
        }
    }

    /** Which address of an order. */
    public static final class Address {
        public static final int IS_SHIPPING = 1;
        public static final int IS_BILLING = 2;

        private Address() {
        }
    }
}
