/*
 * A product entry giving a count and an expiry value as a Long.
 */
package zw.lsd.oke.data

data class Product(
    val num: Int,
    val expireAt: Long,
)
