// Stand-in for the ToBid mediation SDK's bid price: the price an adapter bids, as the network reports it.
package com.velrilio.sdk.models;

public class BidPrice {
    private final String price;

    public BidPrice(String price) {
        this.price = price;
    }

    public String getPrice() {
        return price;
    }

    @Override
    public String toString() {
        return "BidPrice{" + price + "}";
    }
}
