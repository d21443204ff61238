/*
 * Holds one purchase record as public mutable fields with matching getters and setters, so callers
 * may read or write either way. The two boolean flags are independent; nothing here ties them to
 * each other or to the other fields.
 */
package com.valrenor.freefit.payment.google;

public class GoogleOrderBean {

    /**
     * Boxed, so it can be null, as after the no-argument constructor until setId runs.
     */
    public Long id;

    public String purchaseToken;

    public String productId;

    /**
     * Primitive, so an unset value reads as 0 rather than null; backgroundId behaves the same.
     */
    public int orderId;

    public int backgroundId;

    /**
     * A String, unlike the int orderId, so the two order identifiers are separate fields of
     * different types.
     */
    public String googleOrderId;

    public long purchaseTime;

    public boolean isAcknowledged;

    public boolean isUploaded;

    public GoogleOrderBean(Long id, String purchaseToken, String productId, int orderId, int backgroundId, String googleOrderId, long purchaseTime, boolean isAcknowledged, boolean isUploaded) {
        this.id = id;
        this.purchaseToken = purchaseToken;
        this.productId = productId;
        this.orderId = orderId;
        this.backgroundId = backgroundId;
        this.googleOrderId = googleOrderId;
        this.purchaseTime = purchaseTime;
        this.isAcknowledged = isAcknowledged;
        this.isUploaded = isUploaded;
    }

    /**
     * Leaves each field at its Java default: null references, 0 for numbers, false for flags.
     */
    public GoogleOrderBean() {
    }

    @Override
    public String toString() {
        // Concatenates raw field values for debugging; backgroundId is the one field not written
        // out.
        return "GoogleOrderBean{" +
                "id=" + id +
                ", purchaseToken=" + purchaseToken +
                ", productId=" + productId +
                ", orderId=" + orderId +
                ", googleOrderId=" + googleOrderId +
                ", purchaseTime=" + purchaseTime +
                ", acknowledged=" + isAcknowledged +
                ", isUploaded=" + isUploaded +
                "}";
    }

    public Long getId() {
        return this.id;
    }

    public void setId(Long id) {
        this.id = id;
    }

    public String getPurchaseToken() {
        return this.purchaseToken;
    }

    public void setPurchaseToken(String purchaseToken) {
        this.purchaseToken = purchaseToken;
    }

    public String getProductId() {
        return this.productId;
    }

    public void setProductId(String productId) {
        this.productId = productId;
    }

    public int getOrderId() {
        return this.orderId;
    }

    public void setOrderId(int orderId) {
        this.orderId = orderId;
    }

    public String getGoogleOrderId() {
        return this.googleOrderId;
    }

    public void setGoogleOrderId(String googleOrderId) {
        this.googleOrderId = googleOrderId;
    }

    public long getPurchaseTime() {
        return this.purchaseTime;
    }

    public void setPurchaseTime(long purchaseTime) {
        this.purchaseTime = purchaseTime;
    }

    /**
     * Getter names keep the field's is prefix, so the boolean accessors are getIsAcknowledged and
     * getIsUploaded.
     */
    public boolean getIsAcknowledged() {
        return this.isAcknowledged;
    }

    public void setIsAcknowledged(boolean isAcknowledged) {
        this.isAcknowledged = isAcknowledged;
    }

    public boolean getIsUploaded() {
        return this.isUploaded;
    }

    public void setIsUploaded(boolean isUploaded) {
        this.isUploaded = isUploaded;
    }

    public int getBackgroundId() {
        return this.backgroundId;
    }

    public void setBackgroundId(int backgroundId) {
        this.backgroundId = backgroundId;
    }
}
