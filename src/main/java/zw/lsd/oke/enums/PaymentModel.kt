/*
 * Payment models: 0 for end-user payment, 1 for license codes.
 */
package zw.lsd.oke.enums

enum class PaymentModel(val value: Int) {

    /**
     * C端付费
     */
    C_END_PAY(0),

    /**
     * 授权码付费
     */
    LICENSE_PAY(1)
}
