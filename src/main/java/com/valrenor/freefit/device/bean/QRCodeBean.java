/*
 * Groups two sets of presence flags with an id: one set under ReceiptCode and one under MyQRCode.
 * The outer constructor creates both nested objects, so receiptCode and myQRCode start non-null,
 * and every flag starts false. All fields are public, so callers can still replace either object.
 */
package com.valrenor.freefit.device.bean;

public class QRCodeBean {
    public Long id;

    public ReceiptCode receiptCode;
    public MyQRCode myQRCode;

    public static class ReceiptCode {
        /**
         * isHasWechat and isHasOther exist in both nested classes as separate fields, so setting
         * one copy leaves the other unchanged.
         */
        public boolean isHasWechat;
        public boolean isHasAli;
        public boolean isHasPaypal;
        public boolean isHasOther;

        /**
         * The explicit false assignments match Java's default for boolean fields.
         */
        public ReceiptCode() {
            isHasWechat = false;
            isHasAli = false;
            isHasPaypal = false;
            isHasOther =false;
        }
    }

    public static class MyQRCode {
        public boolean isHasWechat ;
        public boolean isHasQQ ;
        public boolean isHasFacebook ;
        public boolean isHasWhatsApp ;
        public boolean isHasTwitter;
        public boolean isHasOther;

        public MyQRCode() {
            isHasWechat = false;
            isHasQQ = false;
            isHasFacebook = false;
            isHasWhatsApp = false;
            isHasTwitter = false;
            isHasOther =false;
        }
    }

    public QRCodeBean() {
        receiptCode = new ReceiptCode();
        myQRCode = new MyQRCode();
    }
}
